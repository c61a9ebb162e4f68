/*
 * Connects a BlackMoneyShopAdapterViewHolder to the nine views of its order row. The constructor
 * looks up each id under the given root, casts the view to the expected widget type and stores it
 * in the matching holder field, and unbind clears the same fields. ButterKnife.bind in the
 * holder's constructor creates this object, so the field names here must match those declared in
 * the holder.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class BlackMoneyAdapter$BlackMoneyShopAdapterViewHolder_ViewBinding implements Unbinder {
  private BlackMoneyAdapter.BlackMoneyShopAdapterViewHolder target;

  @UiThread
  public BlackMoneyAdapter$BlackMoneyShopAdapterViewHolder_ViewBinding(
      BlackMoneyAdapter.BlackMoneyShopAdapterViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing from the inflated
    // layout or the view has another type, so a layout lacking any of these nine ids cannot be
    // bound.
    target.llProductItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_item_layout, "field 'llProductItemLayout'", LinearLayout.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvPayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_count, "field 'tvPayOrderCount'", TextView.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvGoToPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    target.tvConfimOrder = Utils.findRequiredViewAsType(source, R.id.tv_confim_order, "field 'tvConfimOrder'", TextView.class);
    target.llMyOrderContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_order_content_layout, "field 'llMyOrderContentLayout'", LinearLayout.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlackMoneyAdapter.BlackMoneyShopAdapterViewHolder target = this.target;
    // Bindings can be cleared once; a second unbind finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llProductItemLayout = null;
    target.tvPayStatus = null;
    target.tvPayOrderCount = null;
    target.tvPayPrice = null;
    target.tvGoToPay = null;
    target.tvConfimOrder = null;
    target.llMyOrderContentLayout = null;
    target.tvOrderCreateTime = null;
    target.rlContentLayout = null;
  }
}
