/*
 * Connects AlbumFragment's four view fields to views inside an inflated layout and disconnects
 * them again. The constructor looks up each view by its id in source, checked against the expected
 * type, and assigns it to the matching field of target; unbind sets those fields back to null.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AlbumFragment_ViewBinding implements Unbinder {
  private AlbumFragment target;

  @UiThread
  public AlbumFragment_ViewBinding(AlbumFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails instead of returning null when the id is absent, so the
    // fragment can use these fields without null checks.
    target.cyWorksList = Utils.findRequiredViewAsType(source, R.id.cy_works_list, "field 'cyWorksList'", RecyclerView.class);
    target.smWorksLayout = Utils.findRequiredViewAsType(source, R.id.sm_works_layout, "field 'smWorksLayout'", SmartRefreshLayout.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumFragment target = this.target;
    // unbind runs once: target is cleared first, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyWorksList = null;
    target.smWorksLayout = null;
    target.tvEmptyTips = null;
    target.rlEmptyLayout = null;
  }
}
