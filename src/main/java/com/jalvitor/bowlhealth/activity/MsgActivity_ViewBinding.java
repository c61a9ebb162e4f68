/*
 * Extends BaseActivity's view binding to also bind MsgActivity's empty-message text view, and
 * clears it again on unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MsgActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgActivity target;

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgActivity_ViewBinding(MsgActivity target, View source) {
    // The base class binds the shared views first, so they are available before the subclass
    // fields.
    super(target, source);

    this.target = target;

    target.tvEmptyMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_msg_content, "field 'tvEmptyMsgContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEmptyMsgContent = null;

    // Own fields are cleared before delegating, so the base bindings are released last.
    super.unbind();
  }
}
