/*
 * Connects SportDetail2Activity's views and clicks for ButterKnife. The constructor finds each
 * required view by id under the source view, checks its type and writes it into the activity's
 * fields. It also gives the four clickable layouts listeners that forward to onViewClicked. unbind
 * undoes all of this and may be called only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SportDetail2Activity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null here marks the bindings as already cleared.
   */
  private SportDetail2Activity target;

  /**
   * Kept apart from the activity's fields so that unbind can still remove the listeners after
   * those fields are nulled.
   */
  private View rlUpdatePlanLayoutView;
  private View rlBackLayoutView;
  private View rlShareLayoutView;
  private View rlSettingLayoutView;

  @UiThread
  public SportDetail2Activity_ViewBinding(SportDetail2Activity target) {
    // Searches from the window's decor view, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportDetail2Activity_ViewBinding(final SportDetail2Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup fail with an exception naming the
    // field.
    target.ivTopSportDetail = Utils.findRequiredViewAsType(source, R.id.iv_top_sport_detail, "field 'ivTopSportDetail'", ImageView.class);
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    target.tvPlanTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_plan_type_desc, "field 'tvPlanTypeDesc'", TextView.class);
    target.tvPlanDay = Utils.findRequiredViewAsType(source, R.id.tv_plan_day, "field 'tvPlanDay'", TextView.class);
    target.tvPlanCurrentKcal = Utils.findRequiredViewAsType(source, R.id.tv_plan_current_kcal, "field 'tvPlanCurrentKcal'", TextView.class);
    target.tvPlanTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_plan_total_kcal, "field 'tvPlanTotalKcal'", TextView.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    // The view is found first and then cast, because the same view is stored in a field and also
    // kept for listener removal.
    view = Utils.findRequiredView(source, R.id.rl_update_plan_layout, "field 'rlUpdatePlanLayout' and method 'onViewClicked'");
    target.rlUpdatePlanLayout = Utils.castView(view, R.id.rl_update_plan_layout, "field 'rlUpdatePlanLayout'", RelativeLayout.class);
    rlUpdatePlanLayoutView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked;
    // the other three layouts use the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartTimeDetail = Utils.findRequiredViewAsType(source, R.id.tv_start_time_detail, "field 'tvStartTimeDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_layout, "field 'rlShareLayout' and method 'onViewClicked'");
    target.rlShareLayout = Utils.castView(view, R.id.rl_share_layout, "field 'rlShareLayout'", RelativeLayout.class);
    rlShareLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_layout, "field 'rlSettingLayout' and method 'onViewClicked'");
    target.rlSettingLayout = Utils.castView(view, R.id.rl_setting_layout, "field 'rlSettingLayout'", RelativeLayout.class);
    rlSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportDetail2Activity target = this.target;
    // A second call fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.ivTopSportDetail = null;
    target.tvPlanType = null;
    target.tvPlanTypeDesc = null;
    target.tvPlanDay = null;
    target.tvPlanCurrentKcal = null;
    target.tvPlanTotalKcal = null;
    target.rlTopLayout = null;
    target.tvStartTime = null;
    target.rlUpdatePlanLayout = null;
    target.tvStartTimeDetail = null;
    target.rlBackLayout = null;
    target.rlShareLayout = null;
    target.rlSettingLayout = null;

    // Listeners are removed through the kept references, so the views no longer call back into the
    // activity.
    rlUpdatePlanLayoutView.setOnClickListener(null);
    rlUpdatePlanLayoutView = null;
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
    rlShareLayoutView.setOnClickListener(null);
    rlShareLayoutView = null;
    rlSettingLayoutView.setOnClickListener(null);
    rlSettingLayoutView = null;
  }
}
