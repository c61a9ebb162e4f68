/*
 * Connects a CommanProblemViewHolder to its image and text views. The constructor looks up both
 * ids under the given root and assigns the views to the holder, and unbind nulls both fields and
 * throws if it is called a second time. ButterKnife.bind in the holder's constructor creates this
 * object.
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

public class CommanProblemAdapter$CommanProblemViewHolder_ViewBinding implements Unbinder {
  private CommanProblemAdapter.CommanProblemViewHolder target;

  @UiThread
  public CommanProblemAdapter$CommanProblemViewHolder_ViewBinding(
      CommanProblemAdapter.CommanProblemViewHolder target, View source) {
    this.target = target;

    // If either id is missing from the layout or belongs to another view type, binding fails with
    // an error naming the field.
    target.ivCommandProblem = Utils.findRequiredViewAsType(source, R.id.iv_command_problem, "field 'ivCommandProblem'", ImageView.class);
    target.tvCommanProblem = Utils.findRequiredViewAsType(source, R.id.tv_comman_problem, "field 'tvCommanProblem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommanProblemAdapter.CommanProblemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCommandProblem = null;
    target.tvCommanProblem = null;
  }
}
