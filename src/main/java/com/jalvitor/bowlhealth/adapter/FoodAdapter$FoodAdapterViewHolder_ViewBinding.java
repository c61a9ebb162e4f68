/*
 * Connects each FoodAdapter.FoodAdapterViewHolder field to its view in an item layout, and later
 * clears those references. The constructor looks up every view by id under the given root and
 * assigns it to the holder. unbind nulls the fields again and can succeed only once per binding,
 * because it drops the stored holder first and throws if that holder is already gone.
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

public class FoodAdapter$FoodAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields receive the views. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private FoodAdapter.FoodAdapterViewHolder target;

  @UiThread
  public FoodAdapter$FoodAdapterViewHolder_ViewBinding(FoodAdapter.FoodAdapterViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws, naming the quoted field, if the id is absent from
    // source or the view is not of the given class. Every id below must therefore exist in the
    // item layout with the matching view type.
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_unit, "field 'tvFoodUnit'", TextView.class);
    target.tvFoodHeat = Utils.findRequiredViewAsType(source, R.id.tv_food_heat, "field 'tvFoodHeat'", TextView.class);
    target.rlFoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_food_layout, "field 'rlFoodLayout'", RelativeLayout.class);
    target.rlAutoAdFoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_auto_ad_food_layout, "field 'rlAutoAdFoodLayout'", RelativeLayout.class);
    target.tvHoodDefalutName = Utils.findRequiredViewAsType(source, R.id.tv_food_defalut_name, "field 'tvHoodDefalutName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodAdapter.FoodAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call hits the null check above.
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
