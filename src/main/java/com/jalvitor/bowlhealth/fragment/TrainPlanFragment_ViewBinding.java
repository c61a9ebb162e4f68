/*
 * Looks up the plan RecyclerView by id in the source view and assigns it to TrainPlanFragment's
 * field; unbind nulls that field and throws if the binding was already cleared.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TrainPlanFragment_ViewBinding implements Unbinder {
  private TrainPlanFragment target;

  @UiThread
  public TrainPlanFragment_ViewBinding(TrainPlanFragment target, View source) {
    this.target = target;

    // Fails with the field description in its message when the layout lacks this id.
    target.cyTrainPlanList = Utils.findRequiredViewAsType(source, R.id.cy_train_plan_list, "field 'cyTrainPlanList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyTrainPlanList = null;
  }
}
