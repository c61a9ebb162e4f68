/*
 * Looks up the five view fields of a nutrient row holder by id under a root view when the binding
 * is built, and sets them back to null on unbind. Reading the holder's fields before construction,
 * or unbinding twice, is not supported.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class AllNutrientAdapter$AllNutrientViewHoler_ViewBinding implements Unbinder {
  private AllNutrientAdapter.AllNutrientViewHoler target;

  @UiThread
  public AllNutrientAdapter$AllNutrientViewHoler_ViewBinding(
      AllNutrientAdapter.AllNutrientViewHoler target, View source) {
    this.target = target;

    target.tvNutrientName = Utils.findRequiredViewAsType(source, R.id.tv_nutrient_name, "field 'tvNutrientName'", TextView.class);
    target.tvNutrientNamePer = Utils.findRequiredViewAsType(source, R.id.tv_nutrient_name_per, "field 'tvNutrientNamePer'", TextView.class);
    // ivSelfProien is the full-width track and ivSelfProienPer is the bar drawn over it. A missing
    // id or wrong view type throws here, naming the field.
    target.ivSelfProien = Utils.findRequiredViewAsType(source, R.id.iv_self_proien, "field 'ivSelfProien'", ImageView.class);
    target.ivSelfProienPer = Utils.findRequiredViewAsType(source, R.id.iv_self_proien_per, "field 'ivSelfProienPer'", ImageView.class);
    target.tvRequirment1 = Utils.findRequiredViewAsType(source, R.id.tv_requirment1, "field 'tvRequirment1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllNutrientAdapter.AllNutrientViewHoler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target first makes any repeat call fail on the check above instead of
    // clearing fields again.
    this.target = null;

    target.tvNutrientName = null;
    target.tvNutrientNamePer = null;
    target.ivSelfProien = null;
    target.ivSelfProienPer = null;
    target.tvRequirment1 = null;
  }
}
