/*
 * Attaches the eight view fields of a MyAddTrainAdapter.MyAddMyTrainHolder to views found by id in
 * the item view, and releases them in unbind. All lookups happen in the constructor, so a layout
 * change that drops or retypes any id shows up as soon as a holder is created. After unbind the
 * binding is spent, and a second call throws.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MyAddTrainAdapter$MyAddMyTrainHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on this.
   */
  private MyAddTrainAdapter.MyAddMyTrainHolder target;

  @UiThread
  public MyAddTrainAdapter$MyAddMyTrainHolder_ViewBinding(MyAddTrainAdapter.MyAddMyTrainHolder target, View source) {
    this.target = target;

    // Each call throws, naming the field in quotes, if the view is absent or is not of the given
    // class.
    target.ivTrainLogo = Utils.findRequiredViewAsType(source, R.id.iv_train_logo, "field 'ivTrainLogo'", ImageView.class);
    target.tvRestTime = Utils.findRequiredViewAsType(source, R.id.tv_rest_time, "field 'tvRestTime'", TextView.class);
    target.tvTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_train_title, "field 'tvTrainTitle'", TextView.class);
    target.tvTrainCount = Utils.findRequiredViewAsType(source, R.id.tv_train_count, "field 'tvTrainCount'", TextView.class);
    target.ivEditorTrainCount = Utils.findRequiredViewAsType(source, R.id.iv_editor_train_count, "field 'ivEditorTrainCount'", ImageView.class);
    target.ivChangeTrain = Utils.findRequiredViewAsType(source, R.id.iv_change_train, "field 'ivChangeTrain'", ImageView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
    target.llResetTimeLayout = Utils.findRequiredViewAsType(source, R.id.ll_reset_time_layout, "field 'llResetTimeLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddTrainAdapter.MyAddMyTrainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the item views.
    target.ivTrainLogo = null;
    target.tvRestTime = null;
    target.tvTrainTitle = null;
    target.tvTrainCount = null;
    target.ivEditorTrainCount = null;
    target.ivChangeTrain = null;
    target.rlItemLayout = null;
    target.llResetTimeLayout = null;
  }
}
