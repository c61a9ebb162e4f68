/*
 * Binds the fourteen view fields of AttentionDataAdapter's row holder to views in its item layout,
 * and releases them. The constructor resolves each field by resource id and type and writes it
 * into the holder. unbind clears the same fields and nulls target, so the binding cannot be
 * released twice.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class AttentionDataAdapter$AttentionDataHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is null after unbind, which marks the binding as spent.
   */
  private AttentionDataAdapter.AttentionDataHolder target;

  @UiThread
  public AttentionDataAdapter$AttentionDataHolder_ViewBinding(
      AttentionDataAdapter.AttentionDataHolder target, View source) {
    this.target = target;

    // Every view is required. A missing id, or a view of another class, makes ButterKnife throw
    // with the quoted field text, so the layout must define all fourteen ids.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
    target.ivShareVideo = Utils.findRequiredViewAsType(source, R.id.iv_share_video, "field 'ivShareVideo'", ImageView.class);
    target.tvShareVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_share_video_count, "field 'tvShareVideoCount'", TextView.class);
    target.rlShareVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_video_layout, "field 'rlShareVideoLayout'", RelativeLayout.class);
    target.ivCommentVideo = Utils.findRequiredViewAsType(source, R.id.iv_comment_video, "field 'ivCommentVideo'", ImageView.class);
    // The spelling tvCommetVideoCount must match the holder's field name exactly, because the
    // assignment is a direct field write.
    target.tvCommetVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_commet_video_count, "field 'tvCommetVideoCount'", TextView.class);
    target.rlCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_comment_layout, "field 'rlCommentLayout'", RelativeLayout.class);
    target.ivCollectVideo = Utils.findRequiredViewAsType(source, R.id.iv_collect_video, "field 'ivCollectVideo'", ImageView.class);
    target.tvCollectVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_video_count, "field 'tvCollectVideoCount'", TextView.class);
    target.rlCollectLayout = Utils.findRequiredViewAsType(source, R.id.rl_collect_layout, "field 'rlCollectLayout'", RelativeLayout.class);
    target.tvVideoDesc = Utils.findRequiredViewAsType(source, R.id.tv_video_desc, "field 'tvVideoDesc'", TextView.class);
    target.llItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'llItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionDataAdapter.AttentionDataHolder target = this.target;
    // Calling unbind a second time throws instead of nulling fields on a holder that is already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
    this.target = null;

    // Nulling the fields drops the holder's references to the views.
    target.ivUserHead = null;
    target.tvVideoTitle = null;
    target.ivVideoPic = null;
    target.ivShareVideo = null;
    target.tvShareVideoCount = null;
    target.rlShareVideoLayout = null;
    target.ivCommentVideo = null;
    target.tvCommetVideoCount = null;
    target.rlCommentLayout = null;
    target.ivCollectVideo = null;
    target.tvCollectVideoCount = null;
    target.rlCollectLayout = null;
    target.tvVideoDesc = null;
    target.llItemLayout = null;
  }
}
