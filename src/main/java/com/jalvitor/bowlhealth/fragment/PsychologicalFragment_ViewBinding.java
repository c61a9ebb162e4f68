/*
 * Binds ten views of a PsychologicalFragment to its fields. Six of them also get a click listener
 * that forwards to the fragment's onViewClicked. Clickable views are looked up raw, cast to their
 * field type, and remembered in fields here so unbind can remove their listeners. The other four
 * are looked up and type-checked in one step. unbind clears all fields and listeners and forgets
 * the target, so it works only once.
 */
package com.jalvitor.bowlhealth.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class PsychologicalFragment_ViewBinding implements Unbinder {
  private PsychologicalFragment target;

  /**
   * These six keep the raw clickable views, so unbind can detach listeners even after the
   * fragment's own fields are nulled.
   */
  private View ivPressureTestPagerView;
  private View llStressRelieverLayoutView;
  private View rlFocusLayoutView;
  private View rlBreathLayoutView;
  private View rlKnowThingsLayoutView;
  private View rlTestPagerLayoutView;

  @UiThread
  public PsychologicalFragment_ViewBinding(final PsychologicalFragment target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split so the same raw view can be kept and given a listener. The
    // description string names both the field and the method, and appears in the error if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.iv_pressure_test_pager, "field 'ivPressureTestPager' and method 'onViewClicked'");
    target.ivPressureTestPager = Utils.castView(view, R.id.iv_pressure_test_pager, "field 'ivPressureTestPager'", ImageView.class);
    ivPressureTestPagerView = view;
    // ButterKnife's debouncing listener ignores a click that arrives right after one it has just
    // handled, so a fast double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the single onViewClicked, which tells them apart by view
        // id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stress_reliever_layout, "field 'llStressRelieverLayout' and method 'onViewClicked'");
    target.llStressRelieverLayout = Utils.castView(view, R.id.ll_stress_reliever_layout, "field 'llStressRelieverLayout'", LinearLayout.class);
    llStressRelieverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_focus_layout, "field 'rlFocusLayout' and method 'onViewClicked'");
    target.rlFocusLayout = Utils.castView(view, R.id.rl_focus_layout, "field 'rlFocusLayout'", RelativeLayout.class);
    rlFocusLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_breath_layout, "field 'rlBreathLayout' and method 'onViewClicked'");
    target.rlBreathLayout = Utils.castView(view, R.id.rl_breath_layout, "field 'rlBreathLayout'", RelativeLayout.class);
    rlBreathLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_know_things_layout, "field 'rlKnowThingsLayout' and method 'onViewClicked'");
    target.rlKnowThingsLayout = Utils.castView(view, R.id.rl_know_things_layout, "field 'rlKnowThingsLayout'", RelativeLayout.class);
    rlKnowThingsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and type-checked in a single call.
    target.ivTipsLogo = Utils.findRequiredViewAsType(source, R.id.iv_tips_logo, "field 'ivTipsLogo'", ImageView.class);
    target.tvContentTips = Utils.findRequiredViewAsType(source, R.id.tv_content_tips, "field 'tvContentTips'", TextView.class);
    // The result card is wired exactly like the banner, so both reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_test_pager_layout, "field 'rlTestPagerLayout' and method 'onViewClicked'");
    target.rlTestPagerLayout = Utils.castView(view, R.id.rl_test_pager_layout, "field 'rlTestPagerLayout'", RelativeLayout.class);
    rlTestPagerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The result and consult texts are filled in from the server reply, so they only need field
    // bindings.
    target.tvTextResult = Utils.findRequiredViewAsType(source, R.id.tv_text_result, "field 'tvTextResult'", TextView.class);
    target.tvTextConsult = Utils.findRequiredViewAsType(source, R.id.tv_text_consult, "field 'tvTextConsult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsychologicalFragment target = this.target;
    // A second unbind throws rather than nulling fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views of a layout that may be
    // discarded.
    target.ivPressureTestPager = null;
    target.llStressRelieverLayout = null;
    target.rlFocusLayout = null;
    target.rlBreathLayout = null;
    target.rlKnowThingsLayout = null;
    target.ivTipsLogo = null;
    target.tvContentTips = null;
    target.rlTestPagerLayout = null;
    target.tvTextResult = null;
    target.tvTextConsult = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the fragment. Each view field is then nulled too.
    ivPressureTestPagerView.setOnClickListener(null);
    ivPressureTestPagerView = null;
    llStressRelieverLayoutView.setOnClickListener(null);
    llStressRelieverLayoutView = null;
    rlFocusLayoutView.setOnClickListener(null);
    rlFocusLayoutView = null;
    rlBreathLayoutView.setOnClickListener(null);
    rlBreathLayoutView = null;
    rlKnowThingsLayoutView.setOnClickListener(null);
    rlKnowThingsLayoutView = null;
    rlTestPagerLayoutView.setOnClickListener(null);
    rlTestPagerLayoutView = null;
  }
}
