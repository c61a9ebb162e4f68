/*
 * Assigns the four FreePlanListAdapter.FreePlanHolder view fields from an item view and clears
 * them on unbind. Each lookup throws if its id is missing from source or the view has another
 * type. unbind forgets the holder before clearing its fields, so a second call throws
 * IllegalStateException.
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

public class FreePlanListAdapter$FreePlanHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the second-call check relies on that null.
   */
  private FreePlanListAdapter.FreePlanHolder target;

  @UiThread
  public FreePlanListAdapter$FreePlanHolder_ViewBinding(FreePlanListAdapter.FreePlanHolder target,
      View source) {
    this.target = target;

    // Each id must exist in item_plan_list_layout with the stated view class, or the constructor
    // fails.
    target.ivTrainLogo = Utils.findRequiredViewAsType(source, R.id.iv_train_logo, "field 'ivTrainLogo'", ImageView.class);
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'tvTrainName'", TextView.class);
    target.tvTrainCount = Utils.findRequiredViewAsType(source, R.id.tv_train_count, "field 'tvTrainCount'", TextView.class);
    target.tvRestTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'tvRestTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreePlanListAdapter.FreePlanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrainLogo = null;
    target.tvTrainName = null;
    target.tvTrainCount = null;
    target.tvRestTime = null;
  }
}
