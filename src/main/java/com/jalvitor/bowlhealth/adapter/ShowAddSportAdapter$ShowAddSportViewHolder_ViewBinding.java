/*
 * Connects the six view fields of a sport-row holder to views in its inflated row, and releases
 * them on unbind. Lookups go by resource id in the source view. Unbind nulls the holder reference
 * first, then each field.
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

public class ShowAddSportAdapter$ShowAddSportViewHolder_ViewBinding implements Unbinder {
  private ShowAddSportAdapter.ShowAddSportViewHolder target;

  @UiThread
  public ShowAddSportAdapter$ShowAddSportViewHolder_ViewBinding(
      ShowAddSportAdapter.ShowAddSportViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, throws IllegalStateException naming the field. So
    // the sport row layout must hold all six ids, including the food-named ones.
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodUnitName = Utils.findRequiredViewAsType(source, R.id.tv_food_unit_name, "field 'tvFoodUnitName'", TextView.class);
    target.tvFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_unit, "field 'tvFoodUnit'", TextView.class);
    target.rlDeleteAddFoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_delete_add_food_layout, "field 'rlDeleteAddFoodLayout'", RelativeLayout.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAddSportAdapter.ShowAddSportViewHolder target = this.target;
    // A second unbind call hits this check because the reference was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFood = null;
    target.tvFoodName = null;
    target.tvFoodUnitName = null;
    target.tvFoodUnit = null;
    target.rlDeleteAddFoodLayout = null;
    target.rlContentLayout = null;
  }
}
