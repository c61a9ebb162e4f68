/*
 * Wires the views of BodyCustomDetailActivity's layout into its fields and routes clicks on four
 * layouts to its onViewClicked, then undoes all of that in unbind. The constructors look up each
 * required view by id and assign it to the target. The four clickable views are also kept here so
 * unbind can detach their listeners. unbind nulls the target's fields and may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BodyCustomDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BodyCustomDetailActivity target;

  /**
   * Held only so unbind can clear its click listener; the same holds for the three fields below.
   */
  private View startPlanView;
  private View planView;
  private View shareView;
  private View settingView;

  @UiThread
  public BodyCustomDetailActivity_ViewBinding(BodyCustomDetailActivity target) {
    // With no explicit root, views are looked up in the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyCustomDetailActivity_ViewBinding(BodyCustomDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.ivTopSportDetail = Utils.findRequiredViewAsType(source, R.id.iv_top_sport_detail, "field 'ivTopSportDetail'", ImageView.class);
    target.ivStartPlan = Utils.findRequiredViewAsType(source, R.id.iv_start_plan, "field 'ivStartPlan'", ImageView.class);
    View view;
    // Looked up untyped first so the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_start_plan_layout, "field 'rlStartPlanLayout' and method 'onViewClicked'");
    target.rlStartPlanLayout = Utils.castView(view, R.id.rl_start_plan_layout, "field 'rlStartPlanLayout'", RelativeLayout.class);
    startPlanView = view;
    // The debouncing listener drops repeat clicks that arrive before the main thread has run again
    // after the first, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvHard = Utils.findRequiredViewAsType(source, R.id.tv_hard, "field 'tvHard'", TextView.class);
    target.tvBurnKcal = Utils.findRequiredViewAsType(source, R.id.tv_burn_kcal, "field 'tvBurnKcal'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    // The rl_back_layout view is kept in planView, and unbind clears its listener through that
    // field.
    planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_share_layout, "field 'rlShareLayout' and method 'onViewClicked'");
    target.rlShareLayout = Utils.castView(view, R.id.rl_share_layout, "field 'rlShareLayout'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_layout, "field 'rlSettingLayout' and method 'onViewClicked'");
    target.rlSettingLayout = Utils.castView(view, R.id.rl_setting_layout, "field 'rlSettingLayout'", RelativeLayout.class);
    settingView = view;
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
    BodyCustomDetailActivity target = this.target;
    // A second call throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopSportDetail = null;
    target.ivStartPlan = null;
    target.rlStartPlanLayout = null;
    target.tvPlanType = null;
    target.rlTopLayout = null;
    target.tvTime = null;
    target.tvHard = null;
    target.tvBurnKcal = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.rlBackLayout = null;
    target.rlShareLayout = null;
    target.rlSettingLayout = null;

    // Removing the listeners stops these views from keeping the target reachable through their
    // click callbacks.
    startPlanView.setOnClickListener(null);
    startPlanView = null;
    planView.setOnClickListener(null);
    planView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
