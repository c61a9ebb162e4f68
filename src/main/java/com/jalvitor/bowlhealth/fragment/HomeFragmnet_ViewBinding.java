/*
 * Connects a HomeFragmnet to the views of its layout and undoes that connection later. The
 * constructor looks up each view by id in the given root and stores it in the fragment's matching
 * field. For nine of those views it also installs a click listener that forwards the click to the
 * fragment's single onViewClicked method, and it keeps each of these views in a private field of
 * its own. unbind clears every fragment field and detaches those nine listeners. It may run only
 * once per binding.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.Button;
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
import com.jalvitor.bowlhealth.view.RoundView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the binding state between construction and unbind: the fragment reference plus the views
 * that received a listener.
 */
public class HomeFragmnet_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this object fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private HomeFragmnet target;

  /**
   * This field and the eight view fields below each keep one view that got a click listener, so
   * unbind can remove exactly those listeners without looking the views up again.
   */
  private View view7f0904d6;

  private View view7f0903b4;

  private View view7f090216;

  private View view7f090277;

  private View view7f0901f5;

  private View view7f090261;

  private View view7f0903a6;

  private View view7f090570;

  private View view7f0901cc;

  /**
   * Must run on the main thread, after the layout that contains every id below has been inflated
   * into source. A required lookup fails with an exception that uses the description string to
   * name the missing field.
   */
  @UiThread
  public HomeFragmnet_ViewBinding(final HomeFragmnet target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, because that view is both stored in a
    // fragment field and given a listener.
    View view;
    target.tvIntakeCount = Utils.findRequiredViewAsType(source, R.id.tv_intake_count, "field 'tvIntakeCount'", TextView.class);
    target.tvIntakeTips = Utils.findRequiredViewAsType(source, R.id.tv_intake_tips, "field 'tvIntakeTips'", TextView.class);
    target.tvConsumptionCount = Utils.findRequiredViewAsType(source, R.id.tv_consumption_count, "field 'tvConsumptionCount'", TextView.class);
    target.tvConsumptionTips = Utils.findRequiredViewAsType(source, R.id.tv_consumption_tips, "field 'tvConsumptionTips'", TextView.class);
    target.tvDescTpye = Utils.findRequiredViewAsType(source, R.id.tv_desc_tpye, "field 'tvDescTpye'", TextView.class);
    target.tvTypeCount = Utils.findRequiredViewAsType(source, R.id.tv_type_count, "field 'tvTypeCount'", TextView.class);
    target.tvAimsCount = Utils.findRequiredViewAsType(source, R.id.tv_aims_count, "field 'tvAimsCount'", TextView.class);
    // Clickable views take two steps: the untyped lookup keeps the View for the listener, and
    // castView then checks and assigns the typed field. The description names both the field and
    // the method so that a failure message points at either.
    view = Utils.findRequiredView(source, R.id.tv_daily_analysis, "field 'tvDailyAnalysis' and method 'onViewClicked'");
    target.tvDailyAnalysis = Utils.castView(view, R.id.tv_daily_analysis, "field 'tvDailyAnalysis'", TextView.class);
    view7f0904d6 = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method with the clicked view, so onViewClicked has
        // to tell the nine sources apart from the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_layout, "field 'rlSettingLayout' and method 'onViewClicked'");
    target.rlSettingLayout = Utils.castView(view, R.id.rl_setting_layout, "field 'rlSettingLayout'", RelativeLayout.class);
    view7f0903b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diet_layout, "field 'llDietLayout' and method 'onViewClicked'");
    target.llDietLayout = Utils.castView(view, R.id.ll_diet_layout, "field 'llDietLayout'", LinearLayout.class);
    view7f090216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sleep_layout, "field 'llSleepLayout' and method 'onViewClicked'");
    target.llSleepLayout = Utils.castView(view, R.id.ll_sleep_layout, "field 'llSleepLayout'", LinearLayout.class);
    view7f090277 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_layout, "field 'llActionLayout' and method 'onViewClicked'");
    target.llActionLayout = Utils.castView(view, R.id.ll_action_layout, "field 'llActionLayout'", LinearLayout.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_psychological_layout, "field 'llPsychologicalLayout' and method 'onViewClicked'");
    target.llPsychologicalLayout = Utils.castView(view, R.id.ll_psychological_layout, "field 'llPsychologicalLayout'", LinearLayout.class);
    view7f090261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only bound as a field: it gets no listener, so no private view field keeps it.
    target.llHealthTutorial = Utils.findRequiredViewAsType(source, R.id.ll_health_tutorial, "field 'llHealthTutorial'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_see_more, "field 'rlSeeMore' and method 'onViewClicked'");
    target.rlSeeMore = Utils.castView(view, R.id.rl_see_more, "field 'rlSeeMore'", RelativeLayout.class);
    view7f0903a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout, the RoundView progress view and the views from here down are plain typed
    // lookups, except tvLogin and iv_test, which also forward clicks.
    target.smHealthLayout = Utils.findRequiredViewAsType(source, R.id.sm_health_layout, "field 'smHealthLayout'", SmartRefreshLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressView'", RoundView.class);
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    target.tvUnLoginTips = Utils.findRequiredViewAsType(source, R.id.tv_un_login_tips, "field 'tvUnLoginTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_test, "field 'iv_test' and method 'onViewClicked'");
    target.iv_test = Utils.castView(view, R.id.iv_test, "field 'iv_test'", ImageView.class);
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTestLayout = Utils.findRequiredViewAsType(source, R.id.ll_test_layout, "field 'llTestLayout'", LinearLayout.class);
    target.btn_get_step = Utils.findRequiredViewAsType(source, R.id.btn_get_step, "field 'btn_get_step'", Button.class);
    target.tv_step_count = Utils.findRequiredViewAsType(source, R.id.tv_step_count, "field 'tv_step_count'", TextView.class);
  }

  /**
   * Works in a fixed order: reject a repeat call, drop the fragment reference, null the fragment's
   * view fields, then detach the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragmnet target = this.target;
    // A second unbind on the same object lands here, because the first call already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so even a call that fails partway cannot be repeated.
    this.target = null;

    target.tvIntakeCount = null;
    target.tvIntakeTips = null;
    target.tvConsumptionCount = null;
    target.tvConsumptionTips = null;
    target.tvDescTpye = null;
    target.tvTypeCount = null;
    target.tvAimsCount = null;
    target.tvDailyAnalysis = null;
    target.rlSettingLayout = null;
    target.llDietLayout = null;
    target.llSleepLayout = null;
    target.llActionLayout = null;
    target.llPsychologicalLayout = null;
    target.llHealthTutorial = null;
    target.rlSeeMore = null;
    target.smHealthLayout = null;
    target.progressView = null;
    target.rlBottomLayout = null;
    target.tvUnLoginTips = null;
    target.tvLogin = null;
    target.iv_test = null;
    target.llTestLayout = null;
    target.btn_get_step = null;
    target.tv_step_count = null;

    // Removing each listener drops the anonymous listener that captured the fragment, so the views
    // stop referring to it, and the stored view is then released.
    view7f0904d6.setOnClickListener(null);
    view7f0904d6 = null;
    view7f0903b4.setOnClickListener(null);
    view7f0903b4 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090277.setOnClickListener(null);
    view7f090277 = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f090261.setOnClickListener(null);
    view7f090261 = null;
    view7f0903a6.setOnClickListener(null);
    view7f0903a6 = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
  }
}
