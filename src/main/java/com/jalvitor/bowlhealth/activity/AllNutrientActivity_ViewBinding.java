/*
 * Links AllNutrientActivity's RecyclerView field to the view with id cy_all_nutrient_list and
 * clears it on unbind. Binding calls BaseActivity_ViewBinding first, and unbinding calls it last.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class AllNutrientActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AllNutrientActivity target;

  @UiThread
  public AllNutrientActivity_ViewBinding(AllNutrientActivity target) {
    // With no view given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllNutrientActivity_ViewBinding(AllNutrientActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cyAllNutrientList = Utils.findRequiredViewAsType(source, R.id.cy_all_nutrient_list, "field 'cyAllNutrientList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AllNutrientActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyAllNutrientList = null;

    super.unbind();
  }
}
