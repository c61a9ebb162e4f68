/*
 * Connects the three views that MyAttentionFragment uses to its fields by resource id, and clears
 * them again. The constructor looks up each view in source with findRequiredViewAsType, which
 * fails if the id is missing or the view has the wrong type. unbind nulls the stored target before
 * clearing the fields, so a second unbind call throws.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAttentionFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks bindings that are already cleared.
   */
  private MyAttentionFragment target;

  @UiThread
  public MyAttentionFragment_ViewBinding(MyAttentionFragment target, View source) {
    this.target = target;

    target.cyMineAttentionList = Utils.findRequiredViewAsType(source, R.id.cy_mine_attention_list, "field 'cyMineAttentionList'", RecyclerView.class);
    target.smMineAttentionLayout = Utils.findRequiredViewAsType(source, R.id.sm_mine_attention_layout, "field 'smMineAttentionLayout'", SmartRefreshLayout.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionFragment target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyMineAttentionList = null;
    target.smMineAttentionLayout = null;
    target.rlEmptyLayout = null;
  }
}
