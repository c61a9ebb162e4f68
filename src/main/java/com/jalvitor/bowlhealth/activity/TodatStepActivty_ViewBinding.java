/*
 * Connects TodatStepActivty to its layout: the constructor finds every required view under a root
 * view, casts it to the field's type and assigns it to the activity's field. It also attaches a
 * debounced click listener on the back area that calls onViewClicked. unbind reverses all of this
 * by nulling each field and the listener, and it may be called only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TodatStepActivty_ViewBinding implements Unbinder {
  private TodatStepActivty target;

  /**
   * The back view is kept here so that unbind can remove the listener it was given.
   */
  private View backLayoutView;

  @UiThread
  public TodatStepActivty_ViewBinding(TodatStepActivty target) {
    // When no root is given, lookups start from the window's decor view, so views anywhere in the
    // content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodatStepActivty_ViewBinding(final TodatStepActivty target, View source) {
    this.target = target;

    View view;
    // A missing view fails immediately with the quoted description, which names both the field and
    // the method that rely on it.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    backLayoutView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked, and therefore finish, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Each lookup below also checks that the found view has the expected class, so a layout whose
    // view type differs from the field fails here, when the binding is created.
    target.tvTodayStep = Utils.findRequiredViewAsType(source, R.id.tv_today_step, "field 'tvTodayStep'", TextView.class);
    target.tvTodayKm = Utils.findRequiredViewAsType(source, R.id.tv_today_km, "field 'tvTodayKm'", TextView.class);
    target.tvTodayKmDesc = Utils.findRequiredViewAsType(source, R.id.tv_today_km_desc, "field 'tvTodayKmDesc'", TextView.class);
    target.tvTodayKcal = Utils.findRequiredViewAsType(source, R.id.tv_today_kcal, "field 'tvTodayKcal'", TextView.class);
    target.tvTodayKcalDesc = Utils.findRequiredViewAsType(source, R.id.tv_today_kcal_desc, "field 'tvTodayKcalDesc'", TextView.class);
    target.tvTotalStep = Utils.findRequiredViewAsType(source, R.id.tv_total_step, "field 'tvTotalStep'", TextView.class);
    target.tvTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_kcal, "field 'tvTotalKcal'", TextView.class);
    target.tvWeekStepDesc = Utils.findRequiredViewAsType(source, R.id.tv_week_step_desc, "field 'tvWeekStepDesc'", TextView.class);
    target.tvMonthStepDesc = Utils.findRequiredViewAsType(source, R.id.tv_month_step_desc, "field 'tvMonthStepDesc'", TextView.class);
    target.llDialayout = Utils.findRequiredViewAsType(source, R.id.ll_dialayout, "field 'llDialayout'", LinearLayout.class);
    target.ivQcode = Utils.findRequiredViewAsType(source, R.id.iv_qcode, "field 'ivQcode'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llShareLayout = Utils.findRequiredViewAsType(source, R.id.ll_share_layout, "field 'llShareLayout'", RelativeLayout.class);
    target.llTitleLayout = Utils.findRequiredViewAsType(source, R.id.ll_title_layout, "field 'llTitleLayout'", RelativeLayout.class);
    target.tvTodayStep2 = Utils.findRequiredViewAsType(source, R.id.tv_today_step2, "field 'tvTodayStep2'", TextView.class);
    target.tvTodayKm2 = Utils.findRequiredViewAsType(source, R.id.tv_today_km2, "field 'tvTodayKm2'", TextView.class);
    target.tvTodayKmDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_today_km_desc2, "field 'tvTodayKmDesc2'", TextView.class);
    target.tvTodayKcal2 = Utils.findRequiredViewAsType(source, R.id.tv_today_kcal2, "field 'tvTodayKcal2'", TextView.class);
    target.tvTodayKcalDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_today_kcal_desc2, "field 'tvTodayKcalDesc2'", TextView.class);
    target.tvTotalStep2 = Utils.findRequiredViewAsType(source, R.id.tv_total_step2, "field 'tvTotalStep2'", TextView.class);
    target.tvWeekStepDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_week_step_desc2, "field 'tvWeekStepDesc2'", TextView.class);
    target.tvTotalKcal2 = Utils.findRequiredViewAsType(source, R.id.tv_total_kcal2, "field 'tvTotalKcal2'", TextView.class);
    target.tvMonthStepDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_month_step_desc2, "field 'tvMonthStepDesc2'", TextView.class);
    target.llDialayout2 = Utils.findRequiredViewAsType(source, R.id.ll_dialayout2, "field 'llDialayout2'", LinearLayout.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scroll_view2, "field 'scrollView2'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodatStepActivty target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLayout = null;
    target.tvTodayStep = null;
    target.tvTodayKm = null;
    target.tvTodayKmDesc = null;
    target.tvTodayKcal = null;
    target.tvTodayKcalDesc = null;
    target.tvTotalStep = null;
    target.tvTotalKcal = null;
    target.tvWeekStepDesc = null;
    target.tvMonthStepDesc = null;
    target.llDialayout = null;
    target.ivQcode = null;
    target.scrollView = null;
    target.llShareLayout = null;
    target.llTitleLayout = null;
    target.tvTodayStep2 = null;
    target.tvTodayKm2 = null;
    target.tvTodayKmDesc2 = null;
    target.tvTodayKcal2 = null;
    target.tvTodayKcalDesc2 = null;
    target.tvTotalStep2 = null;
    target.tvWeekStepDesc2 = null;
    target.tvTotalKcal2 = null;
    target.tvMonthStepDesc2 = null;
    target.llDialayout2 = null;
    target.scrollView2 = null;

    // Clearing the listener drops the anonymous class's reference to the target activity, which
    // would otherwise remain reachable through the view.
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
  }
}
