/*
 * Connects a WorksFragment to its layout: the constructor finds four views in the given root by
 * id, checks their types and stores them in the fragment's fields, and unbind sets those fields
 * back to null.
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

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  @UiThread
  public WorksFragment_ViewBinding(WorksFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from source or the view has
    // another type.
    target.cyWorksList = Utils.findRequiredViewAsType(source, R.id.cy_works_list, "field 'cyWorksList'", RecyclerView.class);
    target.smWorksLayout = Utils.findRequiredViewAsType(source, R.id.sm_works_layout, "field 'smWorksLayout'", SmartRefreshLayout.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding works once: target is nulled first, so a second call throws IllegalStateException
    // instead of clearing the fields again.
    WorksFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyWorksList = null;
    target.smWorksLayout = null;
    target.tvEmptyTips = null;
    target.rlEmptyLayout = null;
  }
}
