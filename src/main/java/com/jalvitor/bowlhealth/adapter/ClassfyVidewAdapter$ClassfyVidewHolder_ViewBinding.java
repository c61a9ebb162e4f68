/*
 * Connects a ClassfyVidewHolder to the five views of its video tile. The constructor looks up each
 * id under the given root, casts the view to the expected type and assigns the matching holder
 * field, and unbind sets those five fields back to null. ButterKnife.bind in the holder's
 * constructor creates this object.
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

public class ClassfyVidewAdapter$ClassfyVidewHolder_ViewBinding implements Unbinder {
  private ClassfyVidewAdapter.ClassfyVidewHolder target;

  @UiThread
  public ClassfyVidewAdapter$ClassfyVidewHolder_ViewBinding(ClassfyVidewAdapter.ClassfyVidewHolder target,
      View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup fail with an error naming the
    // field, so the tile layout must provide all five.
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    target.tvClassfyName = Utils.findRequiredViewAsType(source, R.id.tv_classfy_name, "field 'tvClassfyName'", TextView.class);
    target.ivCollectVideo = Utils.findRequiredViewAsType(source, R.id.iv_collect_video, "field 'ivCollectVideo'", ImageView.class);
    target.tvCollectVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_video_count, "field 'tvCollectVideoCount'", TextView.class);
    target.rlItemClassfyVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_classfy_video_layout, "field 'rlItemClassfyVideoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfyVidewAdapter.ClassfyVidewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivVideoPic = null;
    target.tvClassfyName = null;
    target.ivCollectVideo = null;
    target.tvCollectVideoCount = null;
    target.rlItemClassfyVideoLayout = null;
  }
}
