/*
 * Binds the seven annotated view fields of DietaryAdviceFragment to the views with matching ids
 * under a root view, and clears them again in unbind. Each lookup requires its id to be present
 * and casts the view to the field's type. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.PieChartView;

public class DietaryAdviceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to detect a repeated call.
   */
  private DietaryAdviceFragment target;

  @UiThread
  public DietaryAdviceFragment_ViewBinding(DietaryAdviceFragment target, View source) {
    this.target = target;

    // Throws if chart_food_view is missing or is not a PieChartView; every lookup below follows
    // the same rule for its own id and type.
    target.chartFoodView = Utils.findRequiredViewAsType(source, R.id.chart_food_view, "field 'chartFoodView'", PieChartView.class);
    target.tvWaterPer = Utils.findRequiredViewAsType(source, R.id.tv_water_per, "field 'tvWaterPer'", TextView.class);
    target.tvProteinPer = Utils.findRequiredViewAsType(source, R.id.tv_protein_per, "field 'tvProteinPer'", TextView.class);
    target.tvFatPer = Utils.findRequiredViewAsType(source, R.id.tv_fat_per, "field 'tvFatPer'", TextView.class);
    target.tvWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_water_count, "field 'tvWaterCount'", TextView.class);
    target.tvPerionCount = Utils.findRequiredViewAsType(source, R.id.tv_perion_count, "field 'tvPerionCount'", TextView.class);
    target.tvFatCount = Utils.findRequiredViewAsType(source, R.id.tv_fat_count, "field 'tvFatCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DietaryAdviceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are nulled; no listeners were attached here, so there is nothing else to
    // detach.
    target.chartFoodView = null;
    target.tvWaterPer = null;
    target.tvProteinPer = null;
    target.tvFatPer = null;
    target.tvWaterCount = null;
    target.tvPerionCount = null;
    target.tvFatCount = null;
  }
}
