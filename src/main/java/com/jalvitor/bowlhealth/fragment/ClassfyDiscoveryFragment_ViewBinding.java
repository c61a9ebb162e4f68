/*
 * Binds the fragment's RecyclerView and refresh layout to its fields by id, with no listeners. The
 * constructor throws if either id is missing from `source`. `unbind` nulls both fields and clears
 * its own reference, so a second call throws `IllegalStateException`.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassfyDiscoveryFragment_ViewBinding implements Unbinder {
  private ClassfyDiscoveryFragment target;

  @UiThread
  public ClassfyDiscoveryFragment_ViewBinding(ClassfyDiscoveryFragment target, View source) {
    this.target = target;

    target.cyDiscoveryClassfyList = Utils.findRequiredViewAsType(source, R.id.cy_discovery_classfy_list, "field 'cyDiscoveryClassfyList'", RecyclerView.class);
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfyDiscoveryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyDiscoveryClassfyList = null;
    target.smLayout = null;
  }
}
