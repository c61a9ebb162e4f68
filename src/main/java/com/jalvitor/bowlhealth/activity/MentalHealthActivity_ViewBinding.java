/*
 * Wires MentalHealthActivity's annotated fields and click handler to its layout. The constructor
 * looks up each required view under the source root, casts it to the field's type and stores it on
 * the target. For the six clickable views it also installs a debouncing listener that forwards to
 * onViewClicked, and keeps each of those views in its own field. unbind uses those fields to
 * detach the listeners, clears every target field, and can succeed only once.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MentalHealthActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bindings are live; unbind nulls it and uses that to reject a second call.
   */
  private MentalHealthActivity target;

  /**
   * Holds the banner view (see its assignment below) so unbind can remove its click listener; the
   * other view fields hold the remaining clickable views in the same way.
   */
  private View view2131296545;

  private View view2131296710;

  private View view2131296823;

  private View view2131296861;

  private View view2131296884;

  private View view2131296950;

  @UiThread
  public MentalHealthActivity_ViewBinding(MentalHealthActivity target) {
    // Binds against the window decor view, so the activity's content must already be set, or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MentalHealthActivity_ViewBinding(final MentalHealthActivity target, View source) {
    // The parent binding wires the base activity's views first.
    super(target, source);

    this.target = target;

    View view;
    // Fails with this description if the id is absent from the layout; castView then checks that
    // the view matches the field's type.
    view = Utils.findRequiredView(source, R.id.iv_pressure_test_pager, "field 'ivPressureTestPager' and method 'onViewClicked'");
    target.ivPressureTestPager = Utils.castView(view, R.id.iv_pressure_test_pager, "field 'ivPressureTestPager'", ImageView.class);
    view2131296545 = view;
    // The debouncing listener ignores a click that follows another too quickly, so a double tap
    // opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_stress_reliever_layout, "field 'llStressRelieverLayout' and method 'onViewClicked'");
    target.llStressRelieverLayout = Utils.castView(view, R.id.ll_stress_reliever_layout, "field 'llStressRelieverLayout'", LinearLayout.class);
    view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_focus_layout, "field 'rlFocusLayout' and method 'onViewClicked'");
    target.rlFocusLayout = Utils.castView(view, R.id.rl_focus_layout, "field 'rlFocusLayout'", RelativeLayout.class);
    view2131296861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_breath_layout, "field 'rlBreathLayout' and method 'onViewClicked'");
    target.rlBreathLayout = Utils.castView(view, R.id.rl_breath_layout, "field 'rlBreathLayout'", RelativeLayout.class);
    view2131296823 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_know_things_layout, "field 'rlKnowThingsLayout' and method 'onViewClicked'");
    target.rlKnowThingsLayout = Utils.castView(view, R.id.rl_know_things_layout, "field 'rlKnowThingsLayout'", RelativeLayout.class);
    view2131296884 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step; they get no listener and are not kept
    // in a field here.
    target.ivTipsLogo = Utils.findRequiredViewAsType(source, R.id.iv_tips_logo, "field 'ivTipsLogo'", ImageView.class);
    target.tvContentTips = Utils.findRequiredViewAsType(source, R.id.tv_content_tips, "field 'tvContentTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_test_pager_layout, "field 'rlTestPagerLayout' and method 'onViewClicked'");
    target.rlTestPagerLayout = Utils.castView(view, R.id.rl_test_pager_layout, "field 'rlTestPagerLayout'", RelativeLayout.class);
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTextResult = Utils.findRequiredViewAsType(source, R.id.tv_text_result, "field 'tvTextResult'", TextView.class);
    target.tvTextConsult = Utils.findRequiredViewAsType(source, R.id.tv_text_consult, "field 'tvTextConsult'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local lets the field be cleared before the views are released; a second call
    // sees null and throws.
    MentalHealthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops the views from referencing the target; each clickable view is
    // detached once, though not in binding order.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296710.setOnClickListener(null);
    view2131296710 = null;
    view2131296861.setOnClickListener(null);
    view2131296861 = null;
    view2131296823.setOnClickListener(null);
    view2131296823 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;

    // Base-class bindings are released last, after this class's own.
    super.unbind();
  }
}
