/*
 * Fills the bound fields of a `SportDetailFragment4` from an inflated layout and nulls them again
 * on unbind. Each field is found by its layout id and checked against the field's view type. The
 * stored target lets `unbind` detect a repeated call.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SportDetailFragment4_ViewBinding implements Unbinder {
  private SportDetailFragment4 target;

  @UiThread
  public SportDetailFragment4_ViewBinding(SportDetailFragment4 target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes this throw at bind time and not later in `setData`.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvSportStep1Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step1_time, "field 'tvSportStep1Time'", TextView.class);
    target.tvSportStep1Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step1_purpose, "field 'tvSportStep1Purpose'", TextView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDetailFragment4 target = this.target;
    // Clearing `this.target` first makes any later `unbind` throw instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvSportStep1Time = null;
    target.tvSportStep1Purpose = null;
    target.rlEmptyLayout = null;
    target.scroll_view = null;
  }
}
