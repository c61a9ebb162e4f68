/*
 * Connects an AutoSearchVideoAdapterHolder to the two views in its row. The constructor looks up
 * each id under the given root and stores the view in the holder's field, and unbind clears those
 * fields again. ButterKnife.bind in the holder's constructor creates this object.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class AutoSearchVideoAdapter$AutoSearchVideoAdapterHolder_ViewBinding implements Unbinder {
  private AutoSearchVideoAdapter.AutoSearchVideoAdapterHolder target;

  @UiThread
  public AutoSearchVideoAdapter$AutoSearchVideoAdapterHolder_ViewBinding(AutoSearchVideoAdapter.AutoSearchVideoAdapterHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is missing or the view
    // has another type, so the row layout must contain both ids.
    target.tvSearchVideoName = Utils.findRequiredViewAsType(source, R.id.tv_search_video_name, "field 'tvSearchVideoName'", TextView.class);
    target.rlSearchVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_video_layout, "field 'rlSearchVideoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSearchVideoAdapter.AutoSearchVideoAdapterHolder target = this.target;
    // Bindings can be cleared only once: a second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchVideoName = null;
    target.rlSearchVideoLayout = null;
  }
}
