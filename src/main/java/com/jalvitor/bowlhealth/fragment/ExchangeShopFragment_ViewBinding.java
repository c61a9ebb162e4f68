/*
 * Links the three view fields of ExchangeShopFragment to views found by id in the given root view
 * and clears them again on unbind. findRequiredViewAsType requires each id to exist with the
 * expected type, using the quoted field name in its error message.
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

public class ExchangeShopFragment_ViewBinding implements Unbinder {
  private ExchangeShopFragment target;

  @UiThread
  public ExchangeShopFragment_ViewBinding(ExchangeShopFragment target, View source) {
    this.target = target;

    target.cyOrderList = Utils.findRequiredViewAsType(source, R.id.cy_order_list, "field 'cyOrderList'", RecyclerView.class);
    target.smOrderLayout = Utils.findRequiredViewAsType(source, R.id.sm_order_layout, "field 'smOrderLayout'", SmartRefreshLayout.class);
    target.rlNoOrderLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_order_layout, "field 'rlNoOrderLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeShopFragment target = this.target;
    // unbind works once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // fragment.
    this.target = null;

    target.cyOrderList = null;
    target.smOrderLayout = null;
    target.rlNoOrderLayout = null;
  }
}
