/*
 * Connects WeekFocusStaticsFragment's frameNewBase and chart fields to the views with those ids
 * inside the given root, as ButterKnife.bind does for the fragment, and nulls them again in
 * unbind.
 */
package com.jalvitor.bowlhealth.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.LBarChartView;

import lecho.lib.hellocharts.view.ColumnChartView;

public class WeekFocusStaticsFragment_ViewBinding implements Unbinder {
  private WeekFocusStaticsFragment target;

  @UiThread
  public WeekFocusStaticsFragment_ViewBinding(WeekFocusStaticsFragment target, View source) {
    this.target = target;

    // Throws if a view with this id is missing or has another type, so a layout without both views
    // fails at bind time.
    target.frameNewBase = Utils.findRequiredViewAsType(source, R.id.frameNewBase, "field 'frameNewBase'", LBarChartView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", ColumnChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekFocusStaticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of silently running again.
    this.target = null;

    target.frameNewBase = null;
    target.chart = null;
  }
}
