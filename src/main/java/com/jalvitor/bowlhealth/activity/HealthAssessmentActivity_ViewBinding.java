/*
 * Binds the assessment list RecyclerView into HealthAssessmentActivity's field, searching the
 * decor view when no source is given, and nulls it on unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class HealthAssessmentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthAssessmentActivity target;

  @UiThread
  public HealthAssessmentActivity_ViewBinding(HealthAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthAssessmentActivity_ViewBinding(HealthAssessmentActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the quoted field name if the layout lacks this id or the view is not a
    // RecyclerView.
    target.cyAllNutrientList = Utils.findRequiredViewAsType(source, R.id.cy_all_nutrient_list, "field 'cyAllNutrientList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HealthAssessmentActivity target = this.target;
    // Guards against unbinding twice; the target is cleared before the fields, so a repeat call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyAllNutrientList = null;

    super.unbind();
  }
}
