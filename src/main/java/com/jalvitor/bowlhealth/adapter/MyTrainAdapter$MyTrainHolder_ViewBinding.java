/*
 * Stores the four views of a training row on MyTrainHolder: three TextViews and the RelativeLayout
 * that the adapter puts its click listener on. unbind sets them back to null.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MyTrainAdapter$MyTrainHolder_ViewBinding implements Unbinder {
  private MyTrainAdapter.MyTrainHolder target;

  @UiThread
  public MyTrainAdapter$MyTrainHolder_ViewBinding(MyTrainAdapter.MyTrainHolder target,
      View source) {
    this.target = target;

    // A lookup that finds no view for its id, or finds one of another class, throws with the
    // quoted field name.
    target.tvMyTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_train_title, "field 'tvMyTrainTitle'", TextView.class);
    target.tvMyTrainDesc = Utils.findRequiredViewAsType(source, R.id.tv_my_train_desc, "field 'tvMyTrainDesc'", TextView.class);
    target.tvMyTrainCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_my_train_create_time, "field 'tvMyTrainCreateTime'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrainAdapter.MyTrainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, unbinding twice fails at the check above instead of
    // repeating.
    this.target = null;

    target.tvMyTrainTitle = null;
    target.tvMyTrainDesc = null;
    target.tvMyTrainCreateTime = null;
    target.rlItemLayout = null;
  }
}
