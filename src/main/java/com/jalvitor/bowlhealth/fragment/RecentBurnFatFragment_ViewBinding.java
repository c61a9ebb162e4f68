/*
 * Connects the view fields of a RecentBurnFatFragment to views found by id in an inflated layout,
 * and clears them again on unbind. The constructor looks up all five views at once, and unbind may
 * run only once per binding.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.github.mikephil.charting.charts.LineChart;

public class RecentBurnFatFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets this to null to mark the binding as
     * cleared.
     */
    private RecentBurnFatFragment target;

    @UiThread
    public RecentBurnFatFragment_ViewBinding(RecentBurnFatFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the given type. It fails with an error
        // naming the field if the view is missing or has another type.
        target.mChart = Utils.findRequiredViewAsType(source, R.id.lineChart1, "field 'mChart'", LineChart.class);
        target.llRecentLayout = Utils.findRequiredViewAsType(source, R.id.ll_recent_layout, "field 'llRecentLayout'", LinearLayout.class);
        target.llHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_layout, "field 'llHistoryLayout'", LinearLayout.class);
        target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
        target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecentBurnFatFragment target = this.target;
        // A second unbind finds target already null and throws, so unbind must be called only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mChart = null;
        target.llRecentLayout = null;
        target.llHistoryLayout = null;
        target.rlContentLayout = null;
        target.rlEmptyLayout = null;
    }
}
