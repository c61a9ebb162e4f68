/*
 * Binds the logo, name and count views of one plan row to a PlanListHolder's fields and clears
 * them again. The constructor looks up each view by id in the row's root view. unbind nulls the
 * fields and throws on any call after the first.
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

public class PlanListAdapter$PlanListHolder_ViewBinding implements Unbinder {
  private PlanListAdapter.PlanListHolder target;

  @UiThread
  public PlanListAdapter$PlanListHolder_ViewBinding(PlanListAdapter.PlanListHolder target,
      View source) {
    this.target = target;

    // Required lookups: a missing id or a view of another type throws, naming the field in the
    // quoted text.
    target.ivTrainLogo = Utils.findRequiredViewAsType(source, R.id.iv_train_logo, "field 'ivTrainLogo'", ImageView.class);
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'tvTrainName'", TextView.class);
    target.tvTrainCount = Utils.findRequiredViewAsType(source, R.id.tv_train_count, "field 'tvTrainCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanListAdapter.PlanListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.ivTrainLogo = null;
    target.tvTrainName = null;
    target.tvTrainCount = null;
  }
}
