/*
 * Binds a DiscoveryClassfyAdapter.DiscoveryClassfyHolder with ButterKnife. The constructor finds
 * each of the six annotated views by id in the row view and assigns it to the holder field. unbind
 * sets them back to null. The holder's fields must stay non-private so this class can assign them.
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

public class DiscoveryClassfyAdapter$DiscoveryClassfyHolder_ViewBinding implements Unbinder {
  private DiscoveryClassfyAdapter.DiscoveryClassfyHolder target;

  @UiThread
  public DiscoveryClassfyAdapter$DiscoveryClassfyHolder_ViewBinding(
      DiscoveryClassfyAdapter.DiscoveryClassfyHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field in the given description when
    // the id is missing from the layout or the view has a different type.
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCollectVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_collect_video_title, "field 'tvCollectVideoTitle'", TextView.class);
    target.tvCollectVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_video_count, "field 'tvCollectVideoCount'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoveryClassfyAdapter.DiscoveryClassfyHolder target = this.target;
    // A second call to unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views are nulled, so the holder is no longer referenced
    // even if the call is repeated.
    this.target = null;

    target.ivVideoPic = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvCollectVideoTitle = null;
    target.tvCollectVideoCount = null;
    target.rlItemLayout = null;
  }
}
