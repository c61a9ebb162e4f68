/*
 * Connects TrainReportFragment's eight annotated TextView fields to views in a given layout. The
 * constructor looks each one up by id and assigns it. unbind nulls all of them and forgets the
 * fragment. Once that is done, the binding cannot be used again.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TrainReportFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and the guard in unbind relies on that.
   */
  private TrainReportFragment target;

  @UiThread
  public TrainReportFragment_ViewBinding(TrainReportFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view is not a TextView.
    // The quoted field name goes into that message.
    target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
    target.tvBodyStatus = Utils.findRequiredViewAsType(source, R.id.tv_body_status, "field 'tvBodyStatus'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvHeight1 = Utils.findRequiredViewAsType(source, R.id.tv_height1, "field 'tvHeight1'", TextView.class);
    target.tvHeight2 = Utils.findRequiredViewAsType(source, R.id.tv_height2, "field 'tvHeight2'", TextView.class);
    target.tvHeight3 = Utils.findRequiredViewAsType(source, R.id.tv_height3, "field 'tvHeight3'", TextView.class);
    target.tvHeight4 = Utils.findRequiredViewAsType(source, R.id.tv_height4, "field 'tvHeight4'", TextView.class);
    target.tvHeight5 = Utils.findRequiredViewAsType(source, R.id.tv_height5, "field 'tvHeight5'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainReportFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding holds no fragment even while the
    // fields are being nulled.
    this.target = null;

    // Nulling every field stops the fragment from holding views of a layout that has been torn
    // down.
    target.tvBmi = null;
    target.tvBodyStatus = null;
    target.tvHeight = null;
    target.tvHeight1 = null;
    target.tvHeight2 = null;
    target.tvHeight3 = null;
    target.tvHeight4 = null;
    target.tvHeight5 = null;
  }
}
