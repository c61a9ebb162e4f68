/*
 * Binds the three view fields of a MoreAlbumAdapter.MoreAlubmViewHolder to the item view's
 * children and clears them in unbind. If any id is missing from the layout, the constructor
 * throws; calling unbind twice throws IllegalStateException.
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

public class MoreAlbumAdapter$MoreAlubmViewHolder_ViewBinding implements Unbinder {
  private MoreAlbumAdapter.MoreAlubmViewHolder target;

  @UiThread
  public MoreAlbumAdapter$MoreAlubmViewHolder_ViewBinding(MoreAlbumAdapter.MoreAlubmViewHolder target, View source) {
    this.target = target;

    // Lookups fail fast, naming the quoted field, when an id is absent or its view is of another
    // type.
    target.ivAlbumVideoLogo = Utils.findRequiredViewAsType(source, R.id.iv_album_video_logo, "field 'ivAlbumVideoLogo'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAlbumAdapter.MoreAlubmViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeat call hits the null check above.
    this.target = null;

    target.ivAlbumVideoLogo = null;
    target.tvAlbumName = null;
    target.rlItemLayout = null;
  }
}
