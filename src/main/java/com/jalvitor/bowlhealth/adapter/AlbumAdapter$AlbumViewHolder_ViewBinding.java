/*
 * Binds the five view fields of an album row holder to views looked up by id under a given root
 * view, and clears them again on unbind. The constructor has to run before any of the holder's
 * fields are read, and unbind may be called once after that.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class AlbumAdapter$AlbumViewHolder_ViewBinding implements Unbinder {
  private AlbumAdapter.AlbumViewHolder target;

  @UiThread
  public AlbumAdapter$AlbumViewHolder_ViewBinding(AlbumAdapter.AlbumViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a layout change shows up at bind time instead of as a later null
    // field.
    target.tvAlbumTitle = Utils.findRequiredViewAsType(source, R.id.tv_album_title, "field 'tvAlbumTitle'", TextView.class);
    target.tvAlbumTime = Utils.findRequiredViewAsType(source, R.id.tv_album_time, "field 'tvAlbumTime'", TextView.class);
    target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvAlbumCount'", TextView.class);
    target.rlAlbumLayout = Utils.findRequiredViewAsType(source, R.id.rl_album_layout, "field 'rlAlbumLayout'", RelativeLayout.class);
    target.llAlbumLayout = Utils.findRequiredViewAsType(source, R.id.ll_album_layout, "field 'llAlbumLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumAdapter.AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the fields, so a second unbind call hits the check above
    // and throws.
    this.target = null;

    target.tvAlbumTitle = null;
    target.tvAlbumTime = null;
    target.tvAlbumCount = null;
    target.rlAlbumLayout = null;
    target.llAlbumLayout = null;
  }
}
