/*
 * Binds StartBodyCustomActivity for ButterKnife. The constructor finds each view in the source
 * view, casts it and writes it into the activity's fields. It attaches debounced click listeners
 * to the four clickable views, and each listener forwards to onViewClicked. The binding keeps its
 * own references to those four views so that unbind can detach their listeners after it nulls the
 * activity's fields. unbind works once; a second call throws.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class StartBodyCustomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; the null value is what marks the bindings as cleared.
   */
  private StartBodyCustomActivity target;

  /**
   * Held apart from the activity's fields, which unbind nulls first, so each listener can still be
   * removed.
   */
  private View tvSeePlanDetailView;
  private View rlBackLayoutView;
  private View rlShareLayoutView;

  private View tvStartTrainView;

  @UiThread
  public StartBodyCustomActivity_ViewBinding(StartBodyCustomActivity target) {
    // Using the decor view as the root lets the lookup reach every view in the activity's window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartBodyCustomActivity_ViewBinding(final StartBodyCustomActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error message.
    target.ivTopSportDetail = Utils.findRequiredViewAsType(source, R.id.iv_top_sport_detail, "field 'ivTopSportDetail'", ImageView.class);
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    target.tvPlanIndex = Utils.findRequiredViewAsType(source, R.id.tv_plan_index, "field 'tvPlanIndex'", TextView.class);
    // Clickable views are found and cast in two steps so that the raw View can be kept for
    // attaching and later removing the listener.
    view = Utils.findRequiredView(source, R.id.tv_see_plan_detail, "field 'tvSeePlanDetail' and method 'onViewClicked'");
    target.tvSeePlanDetail = Utils.castView(view, R.id.tv_see_plan_detail, "field 'tvSeePlanDetail'", TextView.class);
    tvSeePlanDetailView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession. For example,
    // a double tap on start training opens TrainVideoActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onViewClicked can tell the four sources apart by
        // getId.
        target.onViewClicked(p0);
      }
    });
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvBurnKcal = Utils.findRequiredViewAsType(source, R.id.tv_burn_kcal, "field 'tvBurnKcal'", TextView.class);
    target.cyPlanList = Utils.findRequiredViewAsType(source, R.id.cy_plan_list, "field 'cyPlanList'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.tv_start_train, "field 'tvStartTrain' and method 'onViewClicked'");
    target.tvStartTrain = Utils.castView(view, R.id.tv_start_train, "field 'tvStartTrain'", TextView.class);
    tvStartTrainView = view;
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
    StartBodyCustomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast at the check above.
    this.target = null;

    target.ivTopSportDetail = null;
    target.tvPlanType = null;
    target.tvPlanIndex = null;
    target.tvSeePlanDetail = null;
    target.rlTopLayout = null;
    target.tvTime = null;
    target.tvBurnKcal = null;
    target.cyPlanList = null;
    target.rlBackLayout = null;
    target.rlShareLayout = null;
    target.tvStartTrain = null;

    // Removing each listener drops the anonymous class's reference to target, so the views no
    // longer keep the activity reachable.
    tvSeePlanDetailView.setOnClickListener(null);
    tvSeePlanDetailView = null;
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
    rlShareLayoutView.setOnClickListener(null);
    rlShareLayoutView = null;

    tvStartTrainView.setOnClickListener(null);
    tvStartTrainView = null;
  }
}
