/*
 * Connects the five views that MyCollectionFragment uses to its fields by resource id, and clears
 * them on unbind. The constructor takes each view from source through findRequiredViewAsType,
 * which fails if the id is missing or the view has the wrong type. unbind first takes and nulls
 * the stored target, so a second call throws, and then sets every bound field of that fragment to
 * null. The image and tips fields are bound here even though the collection fragment does not
 * write to them.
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

public class MyCollectionFragment_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, which uses null as its marker for bindings that are already
   * cleared.
   */
  private MyCollectionFragment target;

  @UiThread
  public MyCollectionFragment_ViewBinding(MyCollectionFragment target, View source) {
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
    MyCollectionFragment target = this.target;
    // Guards against a second unbind, which would otherwise clear fields that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields go back to null, so any later use before a new bind fails with a
    // NullPointerException.
    target.cyCollectVideo = null;
    target.smCollectVideoLayout = null;
    target.rlNoCollectVideoLayout = null;
    target.ivCollectVideoBg = null;
    target.tvTips = null;
  }
}
