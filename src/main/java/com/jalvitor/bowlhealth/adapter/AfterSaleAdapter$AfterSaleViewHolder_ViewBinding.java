/*
 * Assigns the four view fields of an AfterSaleAdapter row holder from the row's item view, and
 * clears them on unbind. Each lookup throws if the id is missing or the view is not of the
 * declared type. After unbind the holder's fields are null, and a second unbind throws.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class AfterSaleAdapter$AfterSaleViewHolder_ViewBinding implements Unbinder {
  private AfterSaleAdapter.AfterSaleViewHolder target;

  @UiThread
  public AfterSaleAdapter$AfterSaleViewHolder_ViewBinding(
      AfterSaleAdapter.AfterSaleViewHolder target, View source) {
    // Kept until unbind, which nulls it first so that a repeat call can be detected.
    this.target = target;

    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.llProductItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_item_layout, "field 'llProductItemLayout'", LinearLayout.class);
    target.tvOrderDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    target.llMyOrderContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_order_content_layout, "field 'llMyOrderContentLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleAdapter.AfterSaleViewHolder target = this.target;
    // A null target means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRefundStatus = null;
    target.llProductItemLayout = null;
    target.tvOrderDetail = null;
    target.llMyOrderContentLayout = null;
  }
}
