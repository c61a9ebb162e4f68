/*
 * Connects a HomeFragment3 to its inflated layout. The constructor looks up each required view
 * under the source view and stores it in the matching fragment field. Tappable views also get
 * click listeners that forward to the fragment's onViewClicked handlers. These views are kept in
 * this object's own fields, because unbind needs them to detach the listeners after the fragment's
 * fields are cleared. The constructor must run on the UI thread before the fragment uses its view
 * fields, and unbind is meant to run once, when that view is torn down.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.haibin.calendarview.CalendarView;

public class HomeFragment3_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private HomeFragment3 target;

  /**
   * These views are held only so unbind can remove their listeners. Each anonymous listener
   * captures target, so a listener left attached would keep the fragment reachable from the view.
   */
  private View foodLayoutView;

  private View sportLayoutView;

  private View sleepLayoutView;

  private View psychologicalLayoutView;

  private View infoWordLayoutView;

  private View todayLayoutView;

  private View leftMonthLayoutView;

  private View rightMonthLayoutView;

  private View backTodayView;

  private View calendarviewLayoutView;

  @UiThread
  public HomeFragment3_ViewBinding(final HomeFragment3 target, View source) {
    this.target = target;

    // Reused for each clickable view. It is fetched once untyped so the same instance can be cast
    // into the fragment field, remembered for unbind and given a listener.
    View view;
    // Each required lookup throws an IllegalStateException naming the field when the id is missing
    // under source or the view has a different type. A layout mismatch therefore fails here,
    // during binding, instead of later as a null field.
    target.tvFood = Utils.findRequiredViewAsType(source, R.id.tv_food, "field 'tvFood'", TextView.class);
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_food_layout, "field 'rlFoodLayout' and method 'onViewClicked'");
    target.rlFoodLayout = Utils.castView(view, R.id.rl_food_layout, "field 'rlFoodLayout'", RelativeLayout.class);
    foodLayoutView = view;
    // The debouncing listener drops further clicks on any debounced view until a re-enable posted
    // to the main thread has run. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets one shared handler branch on its id. The food, sport,
        // sleep and psychological tiles, the today and month arrows, back-to-today and the
        // calendar container all route here.
        target.onViewClicked(v);
      }
    });
    target.tvSport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tvSport'", TextView.class);
    target.ivSport = Utils.findRequiredViewAsType(source, R.id.iv_sport, "field 'ivSport'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sport_layout, "field 'rlSportLayout' and method 'onViewClicked'");
    target.rlSportLayout = Utils.castView(view, R.id.rl_sport_layout, "field 'rlSportLayout'", RelativeLayout.class);
    sportLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSleep = Utils.findRequiredViewAsType(source, R.id.tv_sleep, "field 'tvSleep'", TextView.class);
    target.ivSleep = Utils.findRequiredViewAsType(source, R.id.iv_sleep, "field 'ivSleep'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_sleep_layout, "field 'rlSleepLayout' and method 'onViewClicked'");
    target.rlSleepLayout = Utils.castView(view, R.id.rl_sleep_layout, "field 'rlSleepLayout'", RelativeLayout.class);
    sleepLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPsychological = Utils.findRequiredViewAsType(source, R.id.tv_psychological, "field 'tvPsychological'", TextView.class);
    target.ivPsychological = Utils.findRequiredViewAsType(source, R.id.iv_psychological, "field 'ivPsychological'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_psychological_layout, "field 'rlPsychologicalLayout' and method 'onViewClicked'");
    target.rlPsychologicalLayout = Utils.castView(view, R.id.rl_psychological_layout, "field 'rlPsychologicalLayout'", RelativeLayout.class);
    psychologicalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The pager is only assigned to its field; no listener is attached to it here.
    target.viewPagerContent = Utils.findRequiredViewAsType(source, R.id.viewPager_content, "field 'viewPagerContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_info_word_layout, "field 'rlInfoWordLayout' and method 'onViewClicked'");
    target.rlInfoWordLayout = Utils.castView(view, R.id.rl_info_word_layout, "field 'rlInfoWordLayout'", RelativeLayout.class);
    infoWordLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike the other listeners, this one calls the no-argument onViewClicked overload. That
        // handler receives no view and is reached only from the info word layout.
        target.onViewClicked();
      }
    });
    target.tvTotay = Utils.findRequiredViewAsType(source, R.id.tv_totay, "field 'tvTotay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_today_layout, "field 'rlTodayLayout' and method 'onViewClicked'");
    target.rlTodayLayout = Utils.castView(view, R.id.rl_today_layout, "field 'rlTodayLayout'", RelativeLayout.class);
    todayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_left_month_layout, "field 'rlLeftMonthLayout' and method 'onViewClicked'");
    target.rlLeftMonthLayout = Utils.castView(view, R.id.rl_left_month_layout, "field 'rlLeftMonthLayout'", RelativeLayout.class);
    leftMonthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_month_layout, "field 'rlRightMonthLayout' and method 'onViewClicked'");
    target.rlRightMonthLayout = Utils.castView(view, R.id.rl_right_month_layout, "field 'rlRightMonthLayout'", RelativeLayout.class);
    rightMonthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The calendar itself only gets a field. The ll_calendarview_layout container bound below is
    // the view that receives a click listener.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_today, "field 'tvBackToday' and method 'onViewClicked'");
    target.tvBackToday = Utils.castView(view, R.id.tv_back_today, "field 'tvBackToday'", TextView.class);
    backTodayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_calendarview_layout, "field 'llCalendarviewLayout' and method 'onViewClicked'");
    target.llCalendarviewLayout = Utils.castView(view, R.id.ll_calendarview_layout, "field 'llCalendarviewLayout'", LinearLayout.class);
    calendarviewLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fragment's fields can still be cleared after this.target has been
    // set to null.
    HomeFragment3 target = this.target;
    // Since this.target is nulled on the next line, any second call to unbind stops at this check
    // with an exception instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected while the
    // fragment object itself stays alive.
    target.tvFood = null;
    target.ivFood = null;
    target.rlFoodLayout = null;
    target.tvSport = null;
    target.ivSport = null;
    target.rlSportLayout = null;
    target.tvSleep = null;
    target.ivSleep = null;
    target.rlSleepLayout = null;
    target.tvPsychological = null;
    target.ivPsychological = null;
    target.rlPsychologicalLayout = null;
    target.viewPagerContent = null;
    target.rlInfoWordLayout = null;
    target.tvTotay = null;
    target.rlTodayLayout = null;
    target.rlLeftMonthLayout = null;
    target.tvMonthDay = null;
    target.rlRightMonthLayout = null;
    target.mCalendarView = null;
    target.tvBackToday = null;
    target.llCalendarviewLayout = null;

    // Each listener is removed before its view reference is dropped. The views may outlive this
    // binding, and a listener left attached would still hold the fragment and could call
    // onViewClicked on a fragment whose fields are already null.
    foodLayoutView.setOnClickListener(null);
    foodLayoutView = null;
    sportLayoutView.setOnClickListener(null);
    sportLayoutView = null;
    sleepLayoutView.setOnClickListener(null);
    sleepLayoutView = null;
    psychologicalLayoutView.setOnClickListener(null);
    psychologicalLayoutView = null;
    infoWordLayoutView.setOnClickListener(null);
    infoWordLayoutView = null;
    todayLayoutView.setOnClickListener(null);
    todayLayoutView = null;
    leftMonthLayoutView.setOnClickListener(null);
    leftMonthLayoutView = null;
    rightMonthLayoutView.setOnClickListener(null);
    rightMonthLayoutView = null;
    backTodayView.setOnClickListener(null);
    backTodayView = null;
    calendarviewLayoutView.setOnClickListener(null);
    calendarviewLayoutView = null;
  }
}
