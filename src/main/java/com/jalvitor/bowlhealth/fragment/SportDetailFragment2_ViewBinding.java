/*
 * Assigns SportDetailFragment2's thirteen view fields from the source view in the constructor and
 * sets them back to null in unbind. It attaches no listeners; the fragment sets up its own tab
 * handlers later. unbind may run only once.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SportDetailFragment2_ViewBinding implements Unbinder {
  private SportDetailFragment2 target;

  @UiThread
  public SportDetailFragment2_ViewBinding(SportDetailFragment2 target, View source) {
    this.target = target;

    target.tvTraningPosition = Utils.findRequiredViewAsType(source, R.id.tv_traning_position, "field 'tvTraningPosition'", TextView.class);
    target.ivHardLevel1 = Utils.findRequiredViewAsType(source, R.id.iv_hard_level1, "field 'ivHardLevel1'", ImageView.class);
    target.ivHardLevel2 = Utils.findRequiredViewAsType(source, R.id.iv_hard_level2, "field 'ivHardLevel2'", ImageView.class);
    target.ivHardLevel3 = Utils.findRequiredViewAsType(source, R.id.iv_hard_level3, "field 'ivHardLevel3'", ImageView.class);
    target.ivHardLevel4 = Utils.findRequiredViewAsType(source, R.id.iv_hard_level4, "field 'ivHardLevel4'", ImageView.class);
    target.ivHardLevel5 = Utils.findRequiredViewAsType(source, R.id.iv_hard_level5, "field 'ivHardLevel5'", ImageView.class);
    // The two tabs are only bound here. Their click listeners come from the fragment's
    // onActivityCreated, so unbind leaves them attached.
    target.tvHasInstrument = Utils.findRequiredViewAsType(source, R.id.tv_has_instrument, "field 'tvHasInstrument'", TextView.class);
    target.tvNoInstrument = Utils.findRequiredViewAsType(source, R.id.tv_no_instrument, "field 'tvNoInstrument'", TextView.class);
    target.llSportLayout = Utils.findRequiredViewAsType(source, R.id.ll_sport_layout, "field 'llSportLayout'", LinearLayout.class);
    target.tvTotalSport = Utils.findRequiredViewAsType(source, R.id.tv_total_sport, "field 'tvTotalSport'", TextView.class);
    target.tvTotalSportTips = Utils.findRequiredViewAsType(source, R.id.tv_total_sport_tips, "field 'tvTotalSportTips'", TextView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws instead of clearing the fields twice.
    SportDetailFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the bound fields are cleared. The fragment's hardImageList still holds the five icons
    // afterwards, because this class never touches it.
    target.tvTraningPosition = null;
    target.ivHardLevel1 = null;
    target.ivHardLevel2 = null;
    target.ivHardLevel3 = null;
    target.ivHardLevel4 = null;
    target.ivHardLevel5 = null;
    target.tvHasInstrument = null;
    target.tvNoInstrument = null;
    target.llSportLayout = null;
    target.tvTotalSport = null;
    target.tvTotalSportTips = null;
    target.rlEmptyLayout = null;
    target.scroll_view = null;
  }
}
