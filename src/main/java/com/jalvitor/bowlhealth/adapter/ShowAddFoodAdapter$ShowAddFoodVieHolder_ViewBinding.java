/*
 * Connects the nine view fields of a food-row holder to views in its inflated row, and releases
 * them later. The constructor looks up each view by its resource id in the source view and assigns
 * it to the holder. `unbind` clears the same fields and may run only once per binding.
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
import com.jalvitor.bowlhealth.view.FlowLayout;

public class ShowAddFoodAdapter$ShowAddFoodVieHolder_ViewBinding implements Unbinder {
  private ShowAddFoodAdapter.ShowAddFoodVieHolder target;

  @UiThread
  public ShowAddFoodAdapter$ShowAddFoodVieHolder_ViewBinding(ShowAddFoodAdapter.ShowAddFoodVieHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field, such as field 'ivFood', when the
    // id is absent from the row or the view is not of the requested class. So the row layout must
    // contain all nine ids.
    target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
    target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
    target.tvFoodUnitName = Utils.findRequiredViewAsType(source, R.id.tv_food_unit_name, "field 'tvFoodUnitName'", TextView.class);
    target.tvFoodUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_unit, "field 'tvFoodUnit'", TextView.class);
    target.rlDeleteAddFoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_delete_add_food_layout, "field 'rlDeleteAddFoodLayout'", RelativeLayout.class);
    target.tvFoodPerHot = Utils.findRequiredViewAsType(source, R.id.tv_food_per_hot, "field 'tvFoodPerHot'", TextView.class);
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FlowLayout.class);
    target.ivEstimate = Utils.findRequiredViewAsType(source, R.id.iv_estimate, "field 'ivEstimate'", ImageView.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowAddFoodAdapter.ShowAddFoodVieHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes a second unbind call fail with the exception
    // above rather than run again.
    this.target = null;

    target.ivFood = null;
    target.tvFoodName = null;
    target.tvFoodUnitName = null;
    target.tvFoodUnit = null;
    target.rlDeleteAddFoodLayout = null;
    target.tvFoodPerHot = null;
    target.flLayout = null;
    target.ivEstimate = null;
    target.rlContentLayout = null;
  }
}
