/*
 * Finds the nine views of an order-style row inside the item view and stores them on
 * MyReturnShopAdapterViewHolder: two LinearLayouts, six TextViews and one RelativeLayout. The
 * holder's constructor runs this once through ButterKnife.bind, and unbind sets every field back
 * to null.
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

public class MyReturnShopAdapter$MyReturnShopAdapterViewHolder_ViewBinding implements Unbinder {
  private MyReturnShopAdapter.MyReturnShopAdapterViewHolder target;

  @UiThread
  public MyReturnShopAdapter$MyReturnShopAdapterViewHolder_ViewBinding(
      MyReturnShopAdapter.MyReturnShopAdapterViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, throws, and the quoted
    // text names the field in the error.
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
    MyReturnShopAdapter.MyReturnShopAdapterViewHolder target = this.target;
    // Because the first call clears target, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference stops the holder from keeping the row's views after unbinding.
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
