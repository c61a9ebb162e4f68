/*
 * Binds each view field of a SportAdapter view holder to the child view with the matching id
 * inside the item view, and clears those fields again on unbind. The constructor looks up all
 * seven views and fails if any id is missing or has the wrong type. Unbind may run only once per
 * binding.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SportAdapter$SportAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the holder's fields; set to null by unbind, which marks this binding
   * as cleared.
   */
  private SportAdapter.SportAdapterViewHolder target;

  @UiThread
  public SportAdapter$SportAdapterViewHolder_ViewBinding(SportAdapter.SportAdapterViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used in the exception message thrown when the id is missing or
    // the view has another type.
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_unit, "field 'tvFoodUnit'", TextView.class);
    target.tvFoodHeat = Utils.findRequiredViewAsType(source, R.id.tv_food_heat, "field 'tvFoodHeat'", TextView.class);
    target.rlFoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_food_layout, "field 'rlFoodLayout'", RelativeLayout.class);
    target.rlAutoAdFoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_auto_ad_food_layout, "field 'rlAutoAdFoodLayout'", RelativeLayout.class);
    // The field tvHoodDefalutName takes the view whose id is tv_food_defalut_name.
    target.tvHoodDefalutName = Utils.findRequiredViewAsType(source, R.id.tv_food_defalut_name, "field 'tvHoodDefalutName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportAdapter.SportAdapterViewHolder target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFood = null;
    target.tvFoodName = null;
    target.tvFoodUnit = null;
    target.tvFoodHeat = null;
    target.rlFoodLayout = null;
    target.rlAutoAdFoodLayout = null;
    target.tvHoodDefalutName = null;
  }
}
