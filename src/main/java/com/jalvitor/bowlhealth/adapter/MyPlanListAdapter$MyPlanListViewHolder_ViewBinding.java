/*
 * Looks up the three text views of a plan-list row inside the item view and stores them on
 * MyPlanListViewHolder, whose constructor runs this through ButterKnife.bind; unbind sets them
 * back to null.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MyPlanListAdapter$MyPlanListViewHolder_ViewBinding implements Unbinder {
  private MyPlanListAdapter.MyPlanListViewHolder target;

  @UiThread
  public MyPlanListAdapter$MyPlanListViewHolder_ViewBinding(
      MyPlanListAdapter.MyPlanListViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if source has no view with that id or
    // the view is not a TextView.
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    target.tvPlanStatue = Utils.findRequiredViewAsType(source, R.id.tv_plan_statue, "field 'tvPlanStatue'", TextView.class);
    target.tvPlanTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_time, "field 'tvPlanTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPlanListAdapter.MyPlanListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind fails at the check above instead of
    // running again.
    this.target = null;

    target.tvPlanType = null;
    target.tvPlanStatue = null;
    target.tvPlanTime = null;
  }
}
