/*
 * Assigns VideoFragment's three view fields from a layout by id when constructed, and clears them
 * on unbind. After that first unbind, the binding is spent.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.video.view.MyVerticalViewPager;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Every lookup is required and checks its type: RelativeLayout, MyVerticalViewPager and
    // ImageView, in that order.
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mVerticalViewPager'", MyVerticalViewPager.class);
    target.ivDefalutVideo = Utils.findRequiredViewAsType(source, R.id.iv_defalut_video, "field 'ivDefalutVideo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A cleared binding cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled after the target reference is dropped. This local copy keeps access to
    // them.
    target.rlTopLayout = null;
    target.mVerticalViewPager = null;
    target.ivDefalutVideo = null;
  }
}
