/*
 * Binds the views of a MyPauchPageActivity layout to the activity's fields and routes clicks on
 * its two month layouts to the activity's onViewClicked(View) handler. The two-argument
 * constructor runs the base binding first. It then looks up each required view in the source
 * hierarchy and casts it to its field's type. It keeps the clickable views in view7f09035d and
 * view7f09039e so their listeners can be removed later. unbind reverses these steps in the
 * opposite order: it clears the fields and listeners before the base unbind runs.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.haibin.calendarview.CalendarView;

public class MyPauchPageActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyPauchPageActivity target;
    private View view7f09035d;
    private View view7f09039e;

    @UiThread
    public MyPauchPageActivity_ViewBinding(MyPauchPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPauchPageActivity_ViewBinding(final MyPauchPageActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rl_left_month_layout, "field 'rlLeftMonthLayout' and method 'onViewClicked'");
        target.rlLeftMonthLayout = Utils.castView(view, R.id.rl_left_month_layout, "field 'rlLeftMonthLayout'", RelativeLayout.class);
        // Kept so unbind can detach this listener later.
        view7f09035d = view;
        // Both month layouts share one handler, which receives the clicked view so the activity
        // can tell left from right.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_right_month_layout, "field 'rlRightMonthLayout' and method 'onViewClicked'");
        target.rlRightMonthLayout = Utils.castView(view, R.id.rl_right_month_layout, "field 'rlRightMonthLayout'", RelativeLayout.class);
        view7f09039e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.tvPanchRecodTime = Utils.findRequiredViewAsType(source, R.id.tv_panch_recod_time, "field 'tvPanchRecodTime'", TextView.class);
    }

    @Override
    public void unbind() {
        MyPauchPageActivity target = this.target;
        // Bindings can be cleared only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLeftMonthLayout = null;
        target.tvMonthDay = null;
        target.rlRightMonthLayout = null;
        target.mCalendarView = null;
        target.tvPanchRecodTime = null;

        // Detaching the listeners drops their captured reference to the activity.
        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
        view7f09039e.setOnClickListener(null);
        view7f09039e = null;

        super.unbind();
    }
}
