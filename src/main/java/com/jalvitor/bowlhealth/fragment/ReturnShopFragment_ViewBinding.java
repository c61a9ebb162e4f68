/*
 * Binds the list, the refresh layout and the empty-result layout of ReturnShopFragment into its
 * fields from a source view, and sets them to null again on unbind.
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

public class ReturnShopFragment_ViewBinding implements Unbinder {
  private ReturnShopFragment target;

  @UiThread
  public ReturnShopFragment_ViewBinding(ReturnShopFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view with this id is missing or is not of the given
    // class, so the layout must contain all three views.
    target.cyOrderList = Utils.findRequiredViewAsType(source, R.id.cy_order_list, "field 'cyOrderList'", RecyclerView.class);
    target.smOrderLayout = Utils.findRequiredViewAsType(source, R.id.sm_order_layout, "field 'smOrderLayout'", SmartRefreshLayout.class);
    target.rlNoOrderLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_order_layout, "field 'rlNoOrderLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnShopFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyOrderList = null;
    target.smOrderLayout = null;
    target.rlNoOrderLayout = null;
  }
}
