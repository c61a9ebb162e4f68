/*
 * Binds the single video-thumbnail ImageView of a hot-video holder on creation and nulls it on
 * unbind. unbind() throws if the binding was already cleared.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class HotVideoAdapter$HotVideoHolder_ViewBinding implements Unbinder {
  private HotVideoAdapter.HotVideoHolder target;

  @UiThread
  public HotVideoAdapter$HotVideoHolder_ViewBinding(HotVideoAdapter.HotVideoHolder target,
      View source) {
    this.target = target;

    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotVideoAdapter.HotVideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call hit the check above and throw.
    this.target = null;

    target.ivVideoPic = null;
  }
}
