/*
 * Binds the three view fields of a hot-search row holder from its inflated row view, and clears
 * them again on unbind. The constructor looks up each view by id and checks its type, failing if
 * one is missing. unbind() nulls the same fields and can succeed only once per binding.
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

public class HotSearchDataAdapter$HotSearchHolder_ViewBinding implements Unbinder {
  private HotSearchDataAdapter.HotSearchHolder target;

  @UiThread
  public HotSearchDataAdapter$HotSearchHolder_ViewBinding(HotSearchDataAdapter.HotSearchHolder target,
      View source) {
    this.target = target;

    target.ivHotSearchNg = Utils.findRequiredViewAsType(source, R.id.iv_hot_search_ng, "field 'ivHotSearchNg'", ImageView.class);
    target.tvSearchVideoName = Utils.findRequiredViewAsType(source, R.id.tv_search_video_name, "field 'tvSearchVideoName'", TextView.class);
    target.rlSearchVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_video_layout, "field 'rlSearchVideoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchDataAdapter.HotSearchHolder target = this.target;
    // Because target is nulled on the first call, a second unbind() lands here and throws, so each
    // binding is released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHotSearchNg = null;
    target.tvSearchVideoName = null;
    target.rlSearchVideoLayout = null;
  }
}
