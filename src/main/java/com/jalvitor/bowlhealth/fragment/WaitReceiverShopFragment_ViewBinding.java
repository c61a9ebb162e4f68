/*
 * Binds WaitReceiverShopFragment's list, refresh layout and empty-state layout to views looked up
 * by id in the given root. unbind clears them and drops the fragment reference, so a second unbind
 * throws.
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

public class WaitReceiverShopFragment_ViewBinding implements Unbinder {
  private WaitReceiverShopFragment target;

  @UiThread
  public WaitReceiverShopFragment_ViewBinding(WaitReceiverShopFragment target, View source) {
    this.target = target;

    // These lookups fail when an id is missing or the view has another type. The field name is
    // carried in the message.
    target.cyOrderList = Utils.findRequiredViewAsType(source, R.id.cy_order_list, "field 'cyOrderList'", RecyclerView.class);
    target.smOrderLayout = Utils.findRequiredViewAsType(source, R.id.sm_order_layout, "field 'smOrderLayout'", SmartRefreshLayout.class);
    target.rlNoOrderLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_order_layout, "field 'rlNoOrderLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitReceiverShopFragment target = this.target;
    // The guard means unbind can succeed only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled through the local copy, because the target field was already cleared.
    target.cyOrderList = null;
    target.smOrderLayout = null;
    target.rlNoOrderLayout = null;
  }
}
