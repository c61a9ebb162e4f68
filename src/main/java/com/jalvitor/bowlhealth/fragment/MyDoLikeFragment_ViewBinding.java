/*
 * Connects the five views that MyDoLikeFragment uses to its fields by resource id, and clears them
 * on unbind. Each lookup goes through findRequiredViewAsType, which fails if the id is missing
 * from source or the view has the wrong type. These ids are the same ones the collection binding
 * uses, because both fragments inflate the same layout. unbind first takes and nulls the stored
 * target, so a second call throws, and then resets all five fields to null.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyDoLikeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private MyDoLikeFragment target;

  @UiThread
  public MyDoLikeFragment_ViewBinding(MyDoLikeFragment target, View source) {
    this.target = target;

    target.cyCollectVideo = Utils.findRequiredViewAsType(source, R.id.cy_collect_video, "field 'cyCollectVideo'", RecyclerView.class);
    target.smCollectVideoLayout = Utils.findRequiredViewAsType(source, R.id.sm_collect_video_layout, "field 'smCollectVideoLayout'", SmartRefreshLayout.class);
    target.rlNoCollectVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_collect_video_layout, "field 'rlNoCollectVideoLayout'", RelativeLayout.class);
    target.ivCollectVideoBg = Utils.findRequiredViewAsType(source, R.id.iv_collect_video_bg, "field 'ivCollectVideoBg'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDoLikeFragment target = this.target;
    // A repeated unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment must be bound again before its views are used.
    target.cyCollectVideo = null;
    target.smCollectVideoLayout = null;
    target.rlNoCollectVideoLayout = null;
    target.ivCollectVideoBg = null;
    target.tvTips = null;
  }
}
