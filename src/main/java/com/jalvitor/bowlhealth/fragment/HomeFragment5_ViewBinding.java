/*
 * Binds the views of an inflated layout to the fields of a HomeFragment5, wires up click handling,
 * and later undoes both on request. The constructor looks up each required view in the given
 * source view and assigns it to the fragment's field. For fifteen of those views it also installs
 * a debouncing click listener that forwards every click to the fragment's single onViewClicked
 * method. Each clickable view is kept in a private field of this binder so that unbind can later
 * detach its listener. The constructor must run first, on the UI thread, and unbind may then be
 * called once; a second call throws.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.haibin.calendarview.CalendarView;

/**
 * Implements Unbinder so the owner can hold this object and release the bindings when its view
 * goes away, without knowing the individual fields.
 */
public class HomeFragment5_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is non-null from construction until unbind, which sets it to
     * null so that a repeated unbind can be detected.
     */
    private HomeFragment5 target;

    /**
     * Each of these fields keeps one clickable view whose listener was set in the constructor. The
     * fragment's own fields could be reassigned by the fragment, so unbind uses these private
     * copies to reach exactly the views that got listeners.
     */
    private View view7f090243;
    private View view7f09020d;
    private View view7f0903d0;
    private View view7f090288;
    private View view7f090202;
    private View view7f090214;
    private View view7f090205;
    private View view7f090277;
    private View view7f09022b;
    private View view7f090357;
    private View view7f0903cd;
    private View view7f09035d;
    private View view7f09039e;
    private View view7f090489;
    private View view7f090207;

    /**
     * Runs on the UI thread because it reads and mutates views. If a lookup finds no view with the
     * requested id, or finds a view of the wrong type, it throws instead of leaving a null field.
     * So a layout missing one of these ids fails here at bind time rather than later in the
     * fragment.
     */
    @UiThread
    public HomeFragment5_ViewBinding(final HomeFragment5 target, View source) {
        this.target = target;

        // findRequiredViewAsType does the lookup and the cast in one step; the quoted description
        // only feeds the exception message if the view is absent or mistyped.
        target.tvIntake = Utils.findRequiredViewAsType(source, R.id.tv_intake, "field 'tvIntake'", TextView.class);
        // One local is reused for every clickable view. It holds the raw View through the lookup,
        // the typed cast into the fragment field, the copy into the binder field and the listener
        // registration.
        View view;
        // The description names both the field and the handler because a missing view here breaks
        // both the field binding and the click wiring.
        view = Utils.findRequiredView(source, R.id.ll_intake_layout, "field 'llIntakeLayout' and method 'onViewClicked'");
        target.llIntakeLayout = Utils.castView(view, R.id.ll_intake_layout, "field 'llIntakeLayout'", LinearLayout.class);
        // Saved before the listener is attached so that unbind can find the same instance.
        view7f090243 = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still within its short lockout, so a rapid double tap reaches the fragment once. The
        // anonymous class captures the final target parameter, so the listener holds a reference
        // to the fragment until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All fifteen listeners call the same method with the clicked view, so
                // onViewClicked has to tell them apart by that view, for example by its id.
                target.onViewClicked(p0);
            }
        });
        target.tvCoustom = Utils.findRequiredViewAsType(source, R.id.tv_coustom, "field 'tvCoustom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_coustom_layout, "field 'llCoustomLayout' and method 'onViewClicked'");
        target.llCoustomLayout = Utils.castView(view, R.id.ll_coustom_layout, "field 'llCoustomLayout'", LinearLayout.class);
        view7f09020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTodayStepCount = Utils.findRequiredViewAsType(source, R.id.tv_today_step_count, "field 'tvTodayStepCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_top_water_layout, "field 'rlTopWaterLayout' and method 'onViewClicked'");
        target.rlTopWaterLayout = Utils.castView(view, R.id.rl_top_water_layout, "field 'rlTopWaterLayout'", RelativeLayout.class);
        view7f0903d0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_water_count, "field 'tvWaterCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_water_layout, "field 'llWaterLayout' and method 'onViewClicked'");
        target.llWaterLayout = Utils.castView(view, R.id.ll_water_layout, "field 'llWaterLayout'", LinearLayout.class);
        view7f090288 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvBodyRate = Utils.findRequiredViewAsType(source, R.id.tv_body_rate, "field 'tvBodyRate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_bmi_layout, "field 'llBmiLayout' and method 'onViewClicked'");
        target.llBmiLayout = Utils.castView(view, R.id.ll_bmi_layout, "field 'llBmiLayout'", LinearLayout.class);
        view7f090202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvEatCount = Utils.findRequiredViewAsType(source, R.id.tv_eat_count, "field 'tvEatCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_dialy_layout, "field 'llDialyLayout' and method 'onViewClicked'");
        target.llDialyLayout = Utils.castView(view, R.id.ll_dialy_layout, "field 'llDialyLayout'", LinearLayout.class);
        view7f090214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a field only. No listener is set, so this view is not among the ones unbind
        // detaches.
        target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
        target.tvBurnFat = Utils.findRequiredViewAsType(source, R.id.tv_burn_fat, "field 'tvBurnFat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_burn_fat_layout, "field 'llBurnFatLayout' and method 'onViewClicked'");
        target.llBurnFatLayout = Utils.castView(view, R.id.ll_burn_fat_layout, "field 'llBurnFatLayout'", LinearLayout.class);
        view7f090205 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_sleep_layout, "field 'llSleepLayout' and method 'onViewClicked'");
        target.llSleepLayout = Utils.castView(view, R.id.ll_sleep_layout, "field 'llSleepLayout'", LinearLayout.class);
        view7f090277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvHeartRateCount = Utils.findRequiredViewAsType(source, R.id.tv_heart_rate_count, "field 'tvHeartRateCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_heart_layout, "field 'llHeartLayout' and method 'onViewClicked'");
        target.llHeartLayout = Utils.castView(view, R.id.ll_heart_layout, "field 'llHeartLayout'", LinearLayout.class);
        view7f09022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A clickable container with no text view looked up next to it; only the layout and its
        // listener are bound.
        view = Utils.findRequiredView(source, R.id.rl_info_word_layout, "field 'rlInfoWordLayout' and method 'onViewClicked'");
        target.rlInfoWordLayout = Utils.castView(view, R.id.rl_info_word_layout, "field 'rlInfoWordLayout'", RelativeLayout.class);
        view7f090357 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTotay = Utils.findRequiredViewAsType(source, R.id.tv_totay, "field 'tvTotay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_today_layout, "field 'rlTodayLayout' and method 'onViewClicked'");
        target.rlTodayLayout = Utils.castView(view, R.id.rl_today_layout, "field 'rlTodayLayout'", RelativeLayout.class);
        view7f0903cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_left_month_layout, "field 'rlLeftMonthLayout' and method 'onViewClicked'");
        target.rlLeftMonthLayout = Utils.castView(view, R.id.rl_left_month_layout, "field 'rlLeftMonthLayout'", RelativeLayout.class);
        view7f09035d = view;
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
        // The CalendarView widget is bound by type like the plain views, so a layout whose
        // calendarView id holds a different class fails the cast here.
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        // Here a TextView, not a layout, is clickable; the same found view serves as both the
        // tvBackToday field and the click source.
        view = Utils.findRequiredView(source, R.id.tv_back_today, "field 'tvBackToday' and method 'onViewClicked'");
        target.tvBackToday = Utils.castView(view, R.id.tv_back_today, "field 'tvBackToday'", TextView.class);
        view7f090489 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_calendarview_layout, "field 'llCalendarviewLayout' and method 'onViewClicked'");
        target.llCalendarviewLayout = Utils.castView(view, R.id.ll_calendarview_layout, "field 'llCalendarviewLayout'", LinearLayout.class);
        view7f090207 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last seven lookups bind display-only views, and none of them gets a listener.
        target.tvEatTips = Utils.findRequiredViewAsType(source, R.id.tv_eat_tips, "field 'tvEatTips'", TextView.class);
        target.ivHealthBottomBg = Utils.findRequiredViewAsType(source, R.id.iv_health_bottom_bg, "field 'ivHealthBottomBg'", ImageView.class);
        target.llFatLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_fat_layout1, "field 'llFatLayout1'", LinearLayout.class);
        target.tvFatTips = Utils.findRequiredViewAsType(source, R.id.tv_fat_tips, "field 'tvFatTips'", TextView.class);
        target.llFatLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_fat_layout2, "field 'llFatLayout2'", LinearLayout.class);
        target.tvBurnFat2 = Utils.findRequiredViewAsType(source, R.id.tv_burn_fat2, "field 'tvBurnFat2'", TextView.class);
        target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    }

    /**
     * Marked CallSuper so any subclass that overrides it must still run this body, which clears
     * the fields and detaches the listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local first so the rest of the method can keep working on the
        // fragment after the field is cleared.
        HomeFragment5 target = this.target;
        // A second call, or a call after the target was already cleared, ends here with an
        // exception rather than clearing anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the binder itself no longer references the fragment.
        this.target = null;

        // Nulling every fragment field drops the fragment's references to the view tree, so the
        // views can be collected while the fragment object lives on. Any fragment code that
        // touches these fields after unbind will see null.
        target.tvIntake = null;
        target.llIntakeLayout = null;
        target.tvCoustom = null;
        target.llCoustomLayout = null;
        target.tvTodayStepCount = null;
        target.rlTopWaterLayout = null;
        target.tvWaterCount = null;
        target.llWaterLayout = null;
        target.tvBodyRate = null;
        target.llBmiLayout = null;
        target.tvEatCount = null;
        target.llDialyLayout = null;
        target.rlBottomLayout = null;
        target.tvBurnFat = null;
        target.llBurnFatLayout = null;
        target.tvSleepTime = null;
        target.llSleepLayout = null;
        target.tvHeartRateCount = null;
        target.llHeartLayout = null;
        target.rlInfoWordLayout = null;
        target.tvTotay = null;
        target.rlTodayLayout = null;
        target.rlLeftMonthLayout = null;
        target.tvMonthDay = null;
        target.rlRightMonthLayout = null;
        target.mCalendarView = null;
        target.tvBackToday = null;
        target.llCalendarviewLayout = null;
        target.tvEatTips = null;
        target.ivHealthBottomBg = null;
        target.llFatLayout1 = null;
        target.tvFatTips = null;
        target.llFatLayout2 = null;
        target.tvBurnFat2 = null;
        target.tvPlanType = null;

        // Removing each listener breaks the link from the view back to the fragment through the
        // captured target. The field is then nulled so the binder drops the view too. A view left
        // out of this list would keep the fragment reachable for as long as the view lives.
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        view7f09020d.setOnClickListener(null);
        view7f09020d = null;
        view7f0903d0.setOnClickListener(null);
        view7f0903d0 = null;
        view7f090288.setOnClickListener(null);
        view7f090288 = null;
        view7f090202.setOnClickListener(null);
        view7f090202 = null;
        view7f090214.setOnClickListener(null);
        view7f090214 = null;
        view7f090205.setOnClickListener(null);
        view7f090205 = null;
        view7f090277.setOnClickListener(null);
        view7f090277 = null;
        view7f09022b.setOnClickListener(null);
        view7f09022b = null;
        view7f090357.setOnClickListener(null);
        view7f090357 = null;
        view7f0903cd.setOnClickListener(null);
        view7f0903cd = null;
        view7f09035d.setOnClickListener(null);
        view7f09035d = null;
        view7f09039e.setOnClickListener(null);
        view7f09039e = null;
        view7f090489.setOnClickListener(null);
        view7f090489 = null;
        view7f090207.setOnClickListener(null);
        view7f090207 = null;
    }
}
