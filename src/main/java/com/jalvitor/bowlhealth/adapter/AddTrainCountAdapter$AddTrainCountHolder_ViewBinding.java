/*
 * Fills each view field of an AddTrainCountAdapter row holder from the row's item view by id, and
 * nulls those fields on unbind. The constructor runs on the UI thread with the inflated row. Each
 * lookup throws if the id is missing or the view has another type. unbind can run only once.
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

public class AddTrainCountAdapter$AddTrainCountHolder_ViewBinding implements Unbinder {
  private AddTrainCountAdapter.AddTrainCountHolder target;

  @UiThread
  public AddTrainCountAdapter$AddTrainCountHolder_ViewBinding(
      AddTrainCountAdapter.AddTrainCountHolder target, View source) {
    // The holder is kept so unbind knows which object's fields to clear.
    this.target = target;

    target.ivTrainLogo = Utils.findRequiredViewAsType(source, R.id.iv_train_logo, "field 'ivTrainLogo'", ImageView.class);
    target.tvTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_train_title, "field 'tvTrainTitle'", TextView.class);
    target.rlAddCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_count_layout, "field 'rlAddCountLayout'", RelativeLayout.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rlRemoveCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_remove_count_layout, "field 'rlRemoveCountLayout'", RelativeLayout.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
    target.tvTrainTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_train_title2, "field 'tvTrainTitle2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTrainCountAdapter.AddTrainCountHolder target = this.target;
    // Clearing target before the fields means a repeat call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrainLogo = null;
    target.tvTrainTitle = null;
    target.rlAddCountLayout = null;
    target.tvCount = null;
    target.rlRemoveCountLayout = null;
    target.rlItemLayout = null;
    target.tvTrainTitle2 = null;
  }
}
