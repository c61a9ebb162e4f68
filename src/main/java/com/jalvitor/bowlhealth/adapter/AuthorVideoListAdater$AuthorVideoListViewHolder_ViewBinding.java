/*
 * Binds and releases the single thumbnail field of AuthorVideoListAdater's row holder.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class AuthorVideoListAdater$AuthorVideoListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose field is bound; it is null once released.
   */
  private AuthorVideoListAdater.AuthorVideoListViewHolder target;

  @UiThread
  public AuthorVideoListAdater$AuthorVideoListViewHolder_ViewBinding(
      AuthorVideoListAdater.AuthorVideoListViewHolder target, View source) {
    this.target = target;

    // Required lookup. If iv_thumb is absent or is not an ImageView, ButterKnife throws and names
    // the field ivThumb.
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorVideoListAdater.AuthorVideoListViewHolder target = this.target;
    // A repeated unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumb = null;
  }
}
