/*
 * Connects the fragment's annotated fields to views found in an inflated layout, and releases them
 * again. The constructor looks up each id in the source view and assigns the result to the
 * matching field; unbind nulls every one of those fields so the fragment stops holding those
 * views.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.github.mikephil.charting.charts.LineChart;

public class HIstoryBurnFatFragment_ViewBinding implements Unbinder {
  private HIstoryBurnFatFragment target;

  @UiThread
  public HIstoryBurnFatFragment_ViewBinding(HIstoryBurnFatFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that error message.
    target.lineChart1 = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'lineChart1'", LineChart.class);
    target.llRecentLayout = Utils.findRequiredViewAsType(source, R.id.ll_recent_layout, "field 'llRecentLayout'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart2, "field 'mChart'", LineChart.class);
    target.tvStatue = Utils.findRequiredViewAsType(source, R.id.tv_statue, "field 'tvStatue'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.llHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_layout, "field 'llHistoryLayout'", LinearLayout.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HIstoryBurnFatFragment target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks the binding as released before the fields are
    // nulled.
    this.target = null;

    target.lineChart1 = null;
    target.llRecentLayout = null;
    target.mChart = null;
    target.tvStatue = null;
    target.tvWeight = null;
    target.llHistoryLayout = null;
    target.rlContentLayout = null;
    target.rlEmptyLayout = null;
  }
}
