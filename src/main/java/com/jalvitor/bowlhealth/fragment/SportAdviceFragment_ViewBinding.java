/*
 * Binds a sport-advice fragment's views to its fields and sends taps on four layout rows to the
 * fragment's single onViewClicked handler. The constructor looks up each view by id in the source
 * view, checks its type and assigns it to the matching field. It also attaches a debouncing click
 * listener to each of the four rows. unbind reverses all of this and may run only once, because a
 * second call finds target already null and throws. The handler receives the tapped view, so
 * onViewClicked must tell the four rows apart by id.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvitor.bowlhealth.R;

public class SportAdviceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null value here marks the bindings as cleared and makes a
   * second unbind throw.
   */
  private SportAdviceFragment target;

  /**
   * Keeps the first row's view apart from the fragment's field, so unbind can still detach its
   * listener after it has set that field to null; the next three fields do the same for rows two
   * to four.
   */
  private View rlBmiInstutionLayout1View;

  private View rlBmiInstutionLayout2View;

  private View rlBmiInstutionLayout3View;

  private View rlBmiInstutionLayout4View;

  @UiThread
  public SportAdviceFragment_ViewBinding(final SportAdviceFragment target, View source) {
    this.target = target;

    // A reused scratch variable: each clickable row is first fetched as a plain View, so the same
    // object can be cast into its field, stored for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_bmi_instution_layout1, "field 'rlBmiInstutionLayout1' and method 'onViewClicked'");
    target.rlBmiInstutionLayout1 = Utils.castView(view, R.id.rl_bmi_instution_layout1, "field 'rlBmiInstutionLayout1'", RelativeLayout.class);
    rlBmiInstutionLayout1View = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind removes
    // it. DebouncingOnClickListener ignores taps that arrive in quick succession, so a burst of
    // taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSportStep1Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step1_time, "field 'tvSportStep1Time'", TextView.class);
    target.tvSportStep1Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step1_purpose, "field 'tvSportStep1Purpose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bmi_instution_layout2, "field 'rlBmiInstutionLayout2' and method 'onViewClicked'");
    target.rlBmiInstutionLayout2 = Utils.castView(view, R.id.rl_bmi_instution_layout2, "field 'rlBmiInstutionLayout2'", RelativeLayout.class);
    rlBmiInstutionLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSportStep2Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step2_time, "field 'tvSportStep2Time'", TextView.class);
    target.tvSportStep2Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step2_purpose, "field 'tvSportStep2Purpose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bmi_instution_layout3, "field 'rlBmiInstutionLayout3' and method 'onViewClicked'");
    target.rlBmiInstutionLayout3 = Utils.castView(view, R.id.rl_bmi_instution_layout3, "field 'rlBmiInstutionLayout3'", RelativeLayout.class);
    rlBmiInstutionLayout3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSportStep3Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step3_time, "field 'tvSportStep3Time'", TextView.class);
    target.tvSportStep3Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step3_purpose, "field 'tvSportStep3Purpose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bmi_instution_layout4, "field 'rlBmiInstutionLayout4' and method 'onViewClicked'");
    target.rlBmiInstutionLayout4 = Utils.castView(view, R.id.rl_bmi_instution_layout4, "field 'rlBmiInstutionLayout4'", RelativeLayout.class);
    rlBmiInstutionLayout4View = view;
    // The fourth row gets the same kind of listener as the first three, so all four rows share one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSportStep4Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step4_time, "field 'tvSportStep4Time'", TextView.class);
    target.tvSportStep4Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step4_purpose, "field 'tvSportStep4Purpose'", TextView.class);
    target.ivStep4Pic = Utils.findRequiredViewAsType(source, R.id.iv_step4_pic, "field 'ivStep4Pic'", ImageView.class);
    target.ivStep1Pic = Utils.findRequiredViewAsType(source, R.id.iv_step1_pic, "field 'ivStep1Pic'", ImageView.class);
    // The two animation views must really be LottieAnimationView in the layout, or the type check
    // throws.
    target.animation_view = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animation_view'", LottieAnimationView.class);
    target.animation_view2 = Utils.findRequiredViewAsType(source, R.id.animation_view2, "field 'animation_view2'", LottieAnimationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be cleared before any work, so a repeated unbind
    // fails at once instead of clearing the fields twice.
    SportAdviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fragment's fields to null lets the views be garbage-collected when the fragment
    // outlives its view; any later use of these fields throws NullPointerException.
    target.rlBmiInstutionLayout1 = null;
    target.tvSportStep1Time = null;
    target.tvSportStep1Purpose = null;
    target.rlBmiInstutionLayout2 = null;
    target.tvSportStep2Time = null;
    target.tvSportStep2Purpose = null;
    target.rlBmiInstutionLayout3 = null;
    target.tvSportStep3Time = null;
    target.tvSportStep3Purpose = null;
    target.rlBmiInstutionLayout4 = null;
    target.tvSportStep4Time = null;
    target.tvSportStep4Purpose = null;
    target.ivStep4Pic = null;
    target.ivStep1Pic = null;
    target.animation_view = null;
    target.animation_view2 = null;

    // Listeners are removed through the stored row views rather than the fragment's fields,
    // because those fields were just set to null.
    rlBmiInstutionLayout1View.setOnClickListener(null);
    rlBmiInstutionLayout1View = null;
    rlBmiInstutionLayout2View.setOnClickListener(null);
    rlBmiInstutionLayout2View = null;
    rlBmiInstutionLayout3View.setOnClickListener(null);
    rlBmiInstutionLayout3View = null;
    rlBmiInstutionLayout4View.setOnClickListener(null);
    rlBmiInstutionLayout4View = null;
  }
}
