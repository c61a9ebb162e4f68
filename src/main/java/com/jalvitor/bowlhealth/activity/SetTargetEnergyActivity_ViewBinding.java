/*
 * Binds the views of the target-energy screen to fields of a SetTargetEnergyActivity and sends
 * taps on the two option layouts and the confirm text to its onViewClicked. The constructor finds
 * each view by id under a source view, casts it and stores it on the target. It also keeps the
 * three clickable views so unbind can detach their listeners later. unbind clears the target's
 * fields, removes those listeners and then calls the base unbind, and it can succeed only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SetTargetEnergyActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; setting it to null is what marks this binding as
   * cleared.
   */
  private SetTargetEnergyActivity target;

  /**
   * Kept only so unbind can remove the click listener from the first option layout.
   */
  private View clickedSelfHeat1View;

  private View clickedSelfHeat2View;

  private View clickedConfimView;

  @UiThread
  public SetTargetEnergyActivity_ViewBinding(SetTargetEnergyActivity target) {
    // When only the activity is given, the window's decor view is the root under which every id is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetTargetEnergyActivity_ViewBinding(final SetTargetEnergyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvRecommandHeat = Utils.findRequiredViewAsType(source, R.id.tv_recommand_heat, "field 'tvRecommandHeat'", TextView.class);
    target.ivSelfHeat1 = Utils.findRequiredViewAsType(source, R.id.iv_self_heat1, "field 'ivSelfHeat1'", ImageView.class);
    View view;
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.rl_self_heat_layout1, "field 'rlSelfHeatLayout1' and method 'onViewClicked'");
    target.rlSelfHeatLayout1 = Utils.castView(view, R.id.rl_self_heat_layout1, "field 'rlSelfHeatLayout1'", RelativeLayout.class);
    clickedSelfHeat1View = view;
    // The debouncing listener drops taps that arrive before it re-enables itself, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRecommandHeatReason = Utils.findRequiredViewAsType(source, R.id.tv_recommand_heat_reason, "field 'tvRecommandHeatReason'", TextView.class);
    target.ivSelfHeat2 = Utils.findRequiredViewAsType(source, R.id.iv_self_heat2, "field 'ivSelfHeat2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_self_heat_layout2, "field 'rlSelfHeatLayout2' and method 'onViewClicked'");
    target.rlSelfHeatLayout2 = Utils.castView(view, R.id.rl_self_heat_layout2, "field 'rlSelfHeatLayout2'", RelativeLayout.class);
    clickedSelfHeat2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvSelfHeatReason = Utils.findRequiredViewAsType(source, R.id.tv_self_heat_reason, "field 'tvSelfHeatReason'", TextView.class);
    target.edtSelfHeat = Utils.findRequiredViewAsType(source, R.id.edt_self_heat, "field 'edtSelfHeat'", EditText.class);
    target.rlInputLayout = Utils.findRequiredViewAsType(source, R.id.rl_input_layout, "field 'rlInputLayout'", RelativeLayout.class);
    // The confirm view follows the same pattern as the two layouts, and all three share the
    // activity's single onViewClicked, which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    clickedConfimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SetTargetEnergyActivity target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommandHeat = null;
    target.ivSelfHeat1 = null;
    target.rlSelfHeatLayout1 = null;
    target.tvRecommandHeatReason = null;
    target.ivSelfHeat2 = null;
    target.rlSelfHeatLayout2 = null;
    target.tvSelfHeatReason = null;
    target.edtSelfHeat = null;
    target.rlInputLayout = null;
    target.tvConfim = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // listener classes.
    clickedSelfHeat1View.setOnClickListener(null);
    clickedSelfHeat1View = null;
    clickedSelfHeat2View.setOnClickListener(null);
    clickedSelfHeat2View = null;
    clickedConfimView.setOnClickListener(null);
    clickedConfimView = null;

    // The base class's bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
