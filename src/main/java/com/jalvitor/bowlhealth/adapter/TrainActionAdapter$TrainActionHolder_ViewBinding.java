/*
 * Binds the three views of a TrainActionAdapter row to the holder's fields by resource id, and
 * unbind clears them again. The constructor fills the fields, and unbind may then run only once
 * per instance.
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

public class TrainActionAdapter$TrainActionHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. Unbind sets this to null so that a second unbind call can
   * be detected.
   */
  private TrainActionAdapter.TrainActionHolder target;

  @UiThread
  public TrainActionAdapter$TrainActionHolder_ViewBinding(TrainActionAdapter.TrainActionHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row or the view has another
    // class. The quoted field name goes into that error message.
    target.ivTrainLogo = Utils.findRequiredViewAsType(source, R.id.iv_train_logo, "field 'ivTrainLogo'", ImageView.class);
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'tvTrainName'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainActionAdapter.TrainActionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrainLogo = null;
    target.tvTrainName = null;
    target.rlItemLayout = null;
  }
}
