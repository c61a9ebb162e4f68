/*
 * Binds the view fields of MonthFocusStaticsFragment to views under a given root and clears them
 * again. The constructor looks up each id in source and assigns it to the target's field, failing
 * if an id is absent or of another type. unbind nulls the same fields and may run only once per
 * binding.
 */
package com.jalvitor.bowlhealth.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.haibin.calendarview.CalendarView;

public class MonthFocusStaticsFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null means the binding has already been cleared.
     */
    private MonthFocusStaticsFragment target;

    @UiThread
    public MonthFocusStaticsFragment_ViewBinding(MonthFocusStaticsFragment target, View source) {
        this.target = target;

        target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
        target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
        target.rlSleepAttentionLyout = Utils.findRequiredViewAsType(source, R.id.rl_sleep_attention_layout, "field 'rlSleepAttentionLyout'", RelativeLayout.class);
        target.rlSleepImproveLayout = Utils.findRequiredViewAsType(source, R.id.rl_sleep_improve_layout, "field 'rlSleepImproveLayout'", RelativeLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MonthFocusStaticsFragment target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views once they are unbound.
        target.calendarView = null;
        target.tvCurrentDay = null;
        target.rlSleepAttentionLyout = null;
        target.rlSleepImproveLayout = null;

    }
}
