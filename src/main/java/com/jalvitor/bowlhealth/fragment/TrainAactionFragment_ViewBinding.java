/*
 * Binds a TrainAactionFragment's action-count text and training-action list from the source view
 * by id, and clears both fields in unbind, which throws IllegalStateException on a second call.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TrainAactionFragment_ViewBinding implements Unbinder {
  private TrainAactionFragment target;

  @UiThread
  public TrainAactionFragment_ViewBinding(TrainAactionFragment target, View source) {
    this.target = target;

    target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
    target.cyTrainActionList = Utils.findRequiredViewAsType(source, R.id.cy_train_action_list, "field 'cyTrainActionList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainAactionFragment target = this.target;
    // Clearing target before the fields means a repeated unbind fails at the check above rather
    // than touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvActionCount = null;
    target.cyTrainActionList = null;
  }
}
