/*
 * Binds the views of HistoryFoodSportActivity's layout to the activity's fields and sends clicks
 * on five of them to the activity's onViewClicked handlers, using Butter Knife's runtime helpers.
 * The constructor looks up each required view by id, casts it to the field's declared type and
 * assigns it to the activity. Clickable views are also kept in this object so unbind can detach
 * their listeners later. unbind clears the activity's fields and those listeners once; a second
 * call throws.
 */
package com.jalvitor.bowlhealth.activity;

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
import com.jalvitor.bowlhealth.view.FlowLayout;
import com.haibin.calendarview.CalendarView;

public class HistoryFoodSportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks that bindings were already cleared.
   */
  private HistoryFoodSportActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view, but
   * unbind nulls that field first.
   */
  private View rlBackLayoutView;

  private View rlTodayLayoutView;

  private View rlLeftMonthLayoutView;

  private View rlRightMonthLayoutView;

  private View tvBackTodayView;

  @UiThread
  public HistoryFoodSportActivity_ViewBinding(HistoryFoodSportActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryFoodSportActivity_ViewBinding(final HistoryFoodSportActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that Butter Knife builds when the id
    // is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back layout calls the no-argument onViewClicked overload; the other four pass the
        // clicked view so one handler can branch on its id.
        target.onViewClicked();
      }
    });
    target.tvTotay = Utils.findRequiredViewAsType(source, R.id.tv_totay, "field 'tvTotay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_today_layout, "field 'rlTodayLayout' and method 'onViewClicked'");
    target.rlTodayLayout = Utils.castView(view, R.id.rl_today_layout, "field 'rlTodayLayout'", RelativeLayout.class);
    rlTodayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The today layout, both month arrows and the back-to-today text all share this
        // one-argument handler.
        target.onViewClicked(p0);
      }
    });
    target.tvTotayStep = Utils.findRequiredViewAsType(source, R.id.tv_totay_step, "field 'tvTotayStep'", TextView.class);
    target.tvBurnFatKcal = Utils.findRequiredViewAsType(source, R.id.tv_burn_fat_kcal, "field 'tvBurnFatKcal'", TextView.class);
    target.tvSleepHour = Utils.findRequiredViewAsType(source, R.id.tv_sleep_hour, "field 'tvSleepHour'", TextView.class);
    target.tvHistoryWater = Utils.findRequiredViewAsType(source, R.id.tv_history_water, "field 'tvHistoryWater'", TextView.class);
    target.ivHistorySport = Utils.findRequiredViewAsType(source, R.id.iv_history_sport, "field 'ivHistorySport'", ImageView.class);
    target.tvHistorySport = Utils.findRequiredViewAsType(source, R.id.tv_history_sport, "field 'tvHistorySport'", TextView.class);
    target.tvHistorySportEmpty = Utils.findRequiredViewAsType(source, R.id.tv_history_sport_empty, "field 'tvHistorySportEmpty'", TextView.class);
    // Sport and food containers are typed as the app's FlowLayout, so the cast fails if the layout
    // declares another view class there.
    target.rlSportLayout = Utils.findRequiredViewAsType(source, R.id.rl_sport_layout, "field 'rlSportLayout'", FlowLayout.class);
    target.ivHistoryFood = Utils.findRequiredViewAsType(source, R.id.iv_history_food, "field 'ivHistoryFood'", ImageView.class);
    target.tvHistoryFood = Utils.findRequiredViewAsType(source, R.id.tv_history_food, "field 'tvHistoryFood'", TextView.class);
    target.tvHistoryFoodEmpty = Utils.findRequiredViewAsType(source, R.id.tv_history_food_empty, "field 'tvHistoryFoodEmpty'", TextView.class);
    target.rlFoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_food_layout, "field 'rlFoodLayout'", FlowLayout.class);
    target.llHistoryWaterLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_water_layout, "field 'llHistoryWaterLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_left_month_layout, "field 'rlLeftMonthLayout' and method 'onViewClicked'");
    target.rlLeftMonthLayout = Utils.castView(view, R.id.rl_left_month_layout, "field 'rlLeftMonthLayout'", RelativeLayout.class);
    rlLeftMonthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_month_layout, "field 'rlRightMonthLayout' and method 'onViewClicked'");
    target.rlRightMonthLayout = Utils.castView(view, R.id.rl_right_month_layout, "field 'rlRightMonthLayout'", RelativeLayout.class);
    rlRightMonthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The calendar is the third-party CalendarView; the id here is camel-case, unlike the
    // snake-case ids around it.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_today, "field 'tvBackToday' and method 'onViewClicked'");
    target.tvBackToday = Utils.castView(view, R.id.tv_back_today, "field 'tvBackToday'", TextView.class);
    tvBackTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCalendarviewLayout = Utils.findRequiredViewAsType(source, R.id.ll_calendarview_layout, "field 'llCalendarviewLayout'", LinearLayout.class);
    target.ivHistorySportLine = Utils.findRequiredViewAsType(source, R.id.iv_history_sport_line, "field 'ivHistorySportLine'", ImageView.class);
    target.ivHistoryFoodLine = Utils.findRequiredViewAsType(source, R.id.iv_history_food_line, "field 'ivHistoryFoodLine'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFoodSportActivity target = this.target;
    // A second unbind throws instead of returning silently, which exposes double-unbind bugs in
    // the activity's lifecycle code.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call hits the check above.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected while the activity lives on,
    // and makes any use after unbind fail fast.
    target.rlBackLayout = null;
    target.tvTotay = null;
    target.rlTodayLayout = null;
    target.tvTotayStep = null;
    target.tvBurnFatKcal = null;
    target.tvSleepHour = null;
    target.tvHistoryWater = null;
    target.ivHistorySport = null;
    target.tvHistorySport = null;
    target.tvHistorySportEmpty = null;
    target.rlSportLayout = null;
    target.ivHistoryFood = null;
    target.tvHistoryFood = null;
    target.tvHistoryFoodEmpty = null;
    target.rlFoodLayout = null;
    target.llHistoryWaterLayout = null;
    target.rlLeftMonthLayout = null;
    target.tvMonthDay = null;
    target.rlRightMonthLayout = null;
    target.mCalendarView = null;
    target.tvBackToday = null;
    target.llCalendarviewLayout = null;
    target.ivHistorySportLine = null;
    target.ivHistoryFoodLine = null;

    // Each anonymous listener captures target, so removing the listeners drops the views'
    // references back to the activity.
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
    rlTodayLayoutView.setOnClickListener(null);
    rlTodayLayoutView = null;
    rlLeftMonthLayoutView.setOnClickListener(null);
    rlLeftMonthLayoutView = null;
    rlRightMonthLayoutView.setOnClickListener(null);
    rlRightMonthLayoutView = null;
    tvBackTodayView.setOnClickListener(null);
    tvBackTodayView = null;
  }
}
