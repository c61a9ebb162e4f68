/*
 * Connects the four view fields of a MyAttentionAdapter.MyAttentionViewHolder to the item view's
 * children by id, and sets them back to null in unbind. A missing or wrongly typed id makes
 * construction throw. After unbind, the binding refuses a second call.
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

public class MyAttentionAdapter$MyAttentionViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only while the binding is live.
   */
  private MyAttentionAdapter.MyAttentionViewHolder target;

  @UiThread
  public MyAttentionAdapter$MyAttentionViewHolder_ViewBinding(MyAttentionAdapter.MyAttentionViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the lookup fails.
    target.ivAuthorHead = Utils.findRequiredViewAsType(source, R.id.iv_author_head, "field 'ivAuthorHead'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDesc'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionAdapter.MyAttentionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as used.
    this.target = null;

    target.ivAuthorHead = null;
    target.tvAuthorName = null;
    target.tvAuthorDesc = null;
    target.rlItemLayout = null;
  }
}
