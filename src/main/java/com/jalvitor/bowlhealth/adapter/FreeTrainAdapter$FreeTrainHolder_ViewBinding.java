/*
 * Assigns the five FreeTrainAdapter.FreeTrainHolder view fields from an item view and nulls them
 * on unbind. The constructor throws, with the quoted field name in the message, if an id is
 * missing or its view differs from the given class. unbind can run once; after that, target is
 * null and a further call throws IllegalStateException.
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

public class FreeTrainAdapter$FreeTrainHolder_ViewBinding implements Unbinder {
  private FreeTrainAdapter.FreeTrainHolder target;

  @UiThread
  public FreeTrainAdapter$FreeTrainHolder_ViewBinding(FreeTrainAdapter.FreeTrainHolder target,
      View source) {
    this.target = target;

    target.ivTrainLogo = Utils.findRequiredViewAsType(source, R.id.iv_train_logo, "field 'ivTrainLogo'", ImageView.class);
    target.tvTrainTitle = Utils.findRequiredViewAsType(source, R.id.tv_train_title, "field 'tvTrainTitle'", TextView.class);
    target.tvTrainDesc = Utils.findRequiredViewAsType(source, R.id.tv_train_desc, "field 'tvTrainDesc'", TextView.class);
    target.tvTrainHard = Utils.findRequiredViewAsType(source, R.id.tv_train_hard, "field 'tvTrainHard'", TextView.class);
    // rlItemLayout is the row's click target in FreeTrainAdapter, so this id must exist in
    // item_free_train_layout.
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTrainAdapter.FreeTrainHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so a repeated unbind fails at the null check.
    this.target = null;

    target.ivTrainLogo = null;
    target.tvTrainTitle = null;
    target.tvTrainDesc = null;
    target.tvTrainHard = null;
    target.rlItemLayout = null;
  }
}
