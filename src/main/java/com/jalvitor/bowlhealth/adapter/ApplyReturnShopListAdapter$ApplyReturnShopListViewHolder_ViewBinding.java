/*
 * Binds the nine view fields of ApplyReturnShopListAdapter's row holder to views inside its item
 * layout, and clears them again. The constructor looks each view up by resource id and assigns it
 * straight into the holder's package-visible fields. unbind nulls the same fields and may run only
 * once per binding.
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

public class ApplyReturnShopListAdapter$ApplyReturnShopListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, and that is how a second unbind
   * call is detected.
   */
  private ApplyReturnShopListAdapter.ApplyReturnShopListViewHolder target;

  @UiThread
  public ApplyReturnShopListAdapter$ApplyReturnShopListViewHolder_ViewBinding(
      ApplyReturnShopListAdapter.ApplyReturnShopListViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is missing from source, or the view is not of the given
    // class, ButterKnife throws and uses the quoted field text in its message.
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
    ApplyReturnShopListAdapter.ApplyReturnShopListViewHolder target = this.target;
    // A second unbind fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call.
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
