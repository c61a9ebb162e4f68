/*
 * Binds BuringFatFifththActivty's six text views by id under a root view. The three plan options
 * (loss weight, muscle gain, shaping) get a click listener that forwards to the activity's
 * onViewClicked. The three tip views are bound only as fields. unbind clears the fields, removes
 * the three listeners and then calls the base binding's unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class BuringFatFifththActivty_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private BuringFatFifththActivty target;

  /**
   * Held so unbind can still reach the clickable views after it has nulled the activity's fields.
   */
  private View tvLossWeightClickView;

  private View tvMuscleGainClickView;

  private View tvShapingClickView;

  /**
   * Looks views up in the window's decor view, so the activity's content must exist before this
   * binding is created.
   */
  @UiThread
  public BuringFatFifththActivty_ViewBinding(BuringFatFifththActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuringFatFifththActivty_ViewBinding(BuringFatFifththActivty target, View source) {
    // The base binding is built first from the same root.
    super(target, source);

    this.target = target;

    View view;
    // The lookup throws when tv_loss_weight is missing, and castView throws when the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_loss_weight, "field 'tvLossWeight' and method 'onViewClicked'");
    target.tvLossWeight = Utils.castView(view, R.id.tv_loss_weight, "field 'tvLossWeight'", TextView.class);
    tvLossWeightClickView = view;
    // Debounced, so a fast double tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tip views have no listener; they are only looked up and type-checked.
    target.tvLossWeightTips = Utils.findRequiredViewAsType(source, R.id.tv_loss_weight_tips, "field 'tvLossWeightTips'", TextView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.tv_muscle_gain, "field 'tvMuscleGain' and method 'onViewClicked'");
    target.tvMuscleGain = Utils.castView(view2, R.id.tv_muscle_gain, "field 'tvMuscleGain'", TextView.class);
    tvMuscleGainClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMuscleGainTips = Utils.findRequiredViewAsType(source, R.id.tv_muscle_gain_tips, "field 'tvMuscleGainTips'", TextView.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.tv_shaping, "field 'tvShaping' and method 'onViewClicked'");
    target.tvShaping = Utils.castView(view3, R.id.tv_shaping, "field 'tvShaping'", TextView.class);
    tvShapingClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShapingTips = Utils.findRequiredViewAsType(source, R.id.tv_shaping_tips, "field 'tvShapingTips'", TextView.class);
  }

  @Override
  public void unbind() {
    BuringFatFifththActivty target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLossWeight = null;
    target.tvLossWeightTips = null;
    target.tvMuscleGain = null;
    target.tvMuscleGainTips = null;
    target.tvShaping = null;
    target.tvShapingTips = null;

    // Removing each listener releases its captured reference to target.
    tvLossWeightClickView.setOnClickListener(null);
    tvLossWeightClickView = null;
    tvMuscleGainClickView.setOnClickListener(null);
    tvMuscleGainClickView = null;
    tvShapingClickView.setOnClickListener(null);
    tvShapingClickView = null;

    // The base binding is unbound after this class has cleared its own views.
    super.unbind();
  }
}
