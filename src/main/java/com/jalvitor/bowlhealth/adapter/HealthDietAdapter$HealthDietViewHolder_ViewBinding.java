/*
 * Connects the twenty view fields of a HealthDietViewHolder to the views in its item layout and
 * releases them again. The constructor resolves each id inside the given source view and writes
 * the result into the holder. Unbind nulls every one of those fields and drops the reference to
 * the holder, and it may be called only once per binding.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class HealthDietAdapter$HealthDietViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which is how a repeated unbind is detected.
   */
  private HealthDietAdapter.HealthDietViewHolder target;

  @UiThread
  public HealthDietAdapter$HealthDietViewHolder_ViewBinding(
      HealthDietAdapter.HealthDietViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the named class,
    // and the quoted field name appears in the message, so the holder's layout must define all
    // twenty ids.
    target.tvRecommandHeat = Utils.findRequiredViewAsType(source, R.id.tv_recommand_heat, "field 'tvRecommandHeat'", TextView.class);
    target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
    target.llDietLayout = Utils.findRequiredViewAsType(source, R.id.ll_diet_layout, "field 'llDietLayout'", LinearLayout.class);
    // The four rl_dieat_layout sections, their heat texts, item containers and iv_blank images are
    // matched by the suffix 1 to 4; the first section's text and container ids carry no suffix.
    target.rlDieatLayout1 = Utils.findRequiredViewAsType(source, R.id.rl_dieat_layout1, "field 'rlDieatLayout1'", RelativeLayout.class);
    target.rlDieatLayout2 = Utils.findRequiredViewAsType(source, R.id.rl_dieat_layout2, "field 'rlDieatLayout2'", RelativeLayout.class);
    target.rlDieatLayout3 = Utils.findRequiredViewAsType(source, R.id.rl_dieat_layout3, "field 'rlDieatLayout3'", RelativeLayout.class);
    target.rlDieatLayout4 = Utils.findRequiredViewAsType(source, R.id.rl_dieat_layout4, "field 'rlDieatLayout4'", RelativeLayout.class);
    target.tvRecommandHeat2 = Utils.findRequiredViewAsType(source, R.id.tv_recommand_heat2, "field 'tvRecommandHeat2'", TextView.class);
    target.tvHeat2 = Utils.findRequiredViewAsType(source, R.id.tv_heat2, "field 'tvHeat2'", TextView.class);
    target.tvRecommandHeat3 = Utils.findRequiredViewAsType(source, R.id.tv_recommand_heat3, "field 'tvRecommandHeat3'", TextView.class);
    target.tvHeat3 = Utils.findRequiredViewAsType(source, R.id.tv_heat3, "field 'tvHeat3'", TextView.class);
    target.tvRecommandHeat4 = Utils.findRequiredViewAsType(source, R.id.tv_recommand_heat4, "field 'tvRecommandHeat4'", TextView.class);
    target.tvHeat4 = Utils.findRequiredViewAsType(source, R.id.tv_heat4, "field 'tvHeat4'", TextView.class);
    target.llDietLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_diet_layout2, "field 'llDietLayout2'", LinearLayout.class);
    target.llDietLayout3 = Utils.findRequiredViewAsType(source, R.id.ll_diet_layout3, "field 'llDietLayout3'", LinearLayout.class);
    target.llDietLayout4 = Utils.findRequiredViewAsType(source, R.id.ll_diet_layout4, "field 'llDietLayout4'", LinearLayout.class);
    target.ivBlank4 = Utils.findRequiredViewAsType(source, R.id.iv_blank4, "field 'ivBlank4'", ImageView.class);
    target.ivBlank3 = Utils.findRequiredViewAsType(source, R.id.iv_blank3, "field 'ivBlank3'", ImageView.class);
    target.ivBlank2 = Utils.findRequiredViewAsType(source, R.id.iv_blank2, "field 'ivBlank2'", ImageView.class);
    target.ivBlank1 = Utils.findRequiredViewAsType(source, R.id.iv_blank1, "field 'ivBlank1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDietAdapter.HealthDietViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields, so this binding no longer holds the
    // holder.
    this.target = null;

    // Nulling every field releases the holder's references to the view tree; any later read of
    // these fields returns null.
    target.tvRecommandHeat = null;
    target.tvHeat = null;
    target.llDietLayout = null;
    target.rlDieatLayout1 = null;
    target.rlDieatLayout2 = null;
    target.rlDieatLayout3 = null;
    target.rlDieatLayout4 = null;
    target.tvRecommandHeat2 = null;
    target.tvHeat2 = null;
    target.tvRecommandHeat3 = null;
    target.tvHeat3 = null;
    target.tvRecommandHeat4 = null;
    target.tvHeat4 = null;
    target.llDietLayout2 = null;
    target.llDietLayout3 = null;
    target.llDietLayout4 = null;
    target.ivBlank4 = null;
    target.ivBlank3 = null;
    target.ivBlank2 = null;
    target.ivBlank1 = null;
  }
}
