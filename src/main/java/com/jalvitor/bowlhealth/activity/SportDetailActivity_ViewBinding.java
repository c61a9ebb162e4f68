/*
 * Wires a SportDetailActivity to its view tree. The constructor looks up each required view by
 * resource id, stores it in the activity's fields, and routes clicks on four of those views to the
 * activity's onViewClicked. Those four views are also kept in private fields so that unbind can
 * detach their listeners later. The object expects the constructor first and then a single unbind
 * call; the activity's view fields stay set between the two.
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

public class SportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Unbind uses a null here to spot a second call and
   * throw.
   */
  private SportDetailActivity target;

  /**
   * Clickable views are kept apart from the activity's fields because unbind clears those fields
   * before it removes the listeners.
   */
  private View rlBackLayoutView;

  private View rlShareLayoutView;

  private View rlSettingLayoutView;

  private View tvTodayPunchView;

  @UiThread
  public SportDetailActivity_ViewBinding(SportDetailActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // window by the time this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportDetailActivity_ViewBinding(final SportDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class. The quoted text names the field in that error.
    target.ivTopSportDetail = Utils.findRequiredViewAsType(source, R.id.iv_top_sport_detail, "field 'ivTopSportDetail'", ImageView.class);
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    target.tvPlanTypeDesc = Utils.findRequiredViewAsType(source, R.id.tv_plan_type_desc, "field 'tvPlanTypeDesc'", TextView.class);
    target.tvPlanDay = Utils.findRequiredViewAsType(source, R.id.tv_plan_day, "field 'tvPlanDay'", TextView.class);
    target.tvPlanCurrentKcal = Utils.findRequiredViewAsType(source, R.id.tv_plan_current_kcal, "field 'tvPlanCurrentKcal'", TextView.class);
    target.tvPlanTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_plan_total_kcal, "field 'tvPlanTotalKcal'", TextView.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.tvPerionCount = Utils.findRequiredViewAsType(source, R.id.tv_perion_count, "field 'tvPerionCount'", TextView.class);
    target.tvWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_water_count, "field 'tvWaterCount'", TextView.class);
    target.tvFatCount = Utils.findRequiredViewAsType(source, R.id.tv_fat_count, "field 'tvFatCount'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // For clickable views, the lookup and the cast are split so the same View reference can be
    // kept for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap runs
    // onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four views share one handler, so the activity has to tell them apart by the id of
        // the passed view.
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
    view = Utils.findRequiredView(source, R.id.tv_today_punch, "field 'tvTodayPunch' and method 'onViewClicked'");
    target.tvTodayPunch = Utils.castView(view, R.id.tv_today_punch, "field 'tvTodayPunch'", TextView.class);
    tvTodayPunchView = view;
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
    SportDetailActivity target = this.target;
    // A second unbind fails fast instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means any later unbind call hits the check above.
    this.target = null;

    target.ivTopSportDetail = null;
    target.tvPlanType = null;
    target.tvPlanTypeDesc = null;
    target.tvPlanDay = null;
    target.tvPlanCurrentKcal = null;
    target.tvPlanTotalKcal = null;
    target.rlTopLayout = null;
    target.tvPerionCount = null;
    target.tvWaterCount = null;
    target.tvFatCount = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.rlBackLayout = null;
    target.rlShareLayout = null;
    target.rlSettingLayout = null;
    target.tvTodayPunch = null;

    // The anonymous listeners hold the activity, so removing them stops these views from keeping
    // it reachable.
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
    rlShareLayoutView.setOnClickListener(null);
    rlShareLayoutView = null;
    rlSettingLayoutView.setOnClickListener(null);
    rlSettingLayoutView = null;
    tvTodayPunchView.setOnClickListener(null);
    tvTodayPunchView = null;
  }
}
