/*
 * Copies views from an inflated layout into the fields of a `SportDetailFragment3`, and clears
 * them again when unbound. The constructor looks up each view by id and casts it to the field's
 * type. `unbind` nulls the same six fields and drops the target, so it can run only once per
 * binding.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SportDetailFragment3_ViewBinding implements Unbinder {
  private SportDetailFragment3 target;

  @UiThread
  public SportDetailFragment3_ViewBinding(SportDetailFragment3 target, View source) {
    this.target = target;

    // `findRequiredViewAsType` fails with an exception naming the field if the id is missing from
    // `source` or the view has a different type. The quoted text only labels that error.
    target.rlSportLayout = Utils.findRequiredViewAsType(source, R.id.rl_sport_layout, "field 'rlSportLayout'", RelativeLayout.class);
    target.tvDurtion = Utils.findRequiredViewAsType(source, R.id.tv_durtion, "field 'tvDurtion'", TextView.class);
    target.tvNofition = Utils.findRequiredViewAsType(source, R.id.tv_nofition, "field 'tvNofition'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDetailFragment3 target = this.target;
    // A second `unbind` call throws here, because the target is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlSportLayout = null;
    target.tvDurtion = null;
    target.tvNofition = null;
    target.tvTips = null;
    target.rlEmptyLayout = null;
    target.scroll_view = null;
  }
}
