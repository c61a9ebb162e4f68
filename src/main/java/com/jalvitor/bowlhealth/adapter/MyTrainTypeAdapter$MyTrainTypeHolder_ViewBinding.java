/*
 * Looks up the selection marker, name text, count text and row layout of a training-type row. It
 * stores them on MyTrainTypeHolder, whose constructor runs this through ButterKnife.bind, and
 * unbind nulls them.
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

public class MyTrainTypeAdapter$MyTrainTypeHolder_ViewBinding implements Unbinder {
  private MyTrainTypeAdapter.MyTrainTypeHolder target;

  @UiThread
  public MyTrainTypeAdapter$MyTrainTypeHolder_ViewBinding(MyTrainTypeAdapter.MyTrainTypeHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type.
    target.ivSelectLine = Utils.findRequiredViewAsType(source, R.id.iv_select_line, "field 'ivSelectLine'", ImageView.class);
    target.tvTrainName = Utils.findRequiredViewAsType(source, R.id.tv_train_name, "field 'tvTrainName'", TextView.class);
    target.tvTrainCount = Utils.findRequiredViewAsType(source, R.id.tv_train_count, "field 'tvTrainCount'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTrainTypeAdapter.MyTrainTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeated unbind throw at the check above.
    this.target = null;

    target.ivSelectLine = null;
    target.tvTrainName = null;
    target.tvTrainCount = null;
    target.rlItemLayout = null;
  }
}
