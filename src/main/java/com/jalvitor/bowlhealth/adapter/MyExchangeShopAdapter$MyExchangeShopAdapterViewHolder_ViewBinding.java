/*
 * Connects ten views of the order row layout to the fields of an exchange-list holder and later
 * releases them. The constructor finds each id inside the given row view and casts it to the
 * declared widget type. unbind drops every reference exactly once and refuses a second call.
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

public class MyExchangeShopAdapter$MyExchangeShopAdapterViewHolder_ViewBinding implements Unbinder {
    private MyExchangeShopAdapter.MyExchangeShopAdapterViewHolder target;

    @UiThread
    public MyExchangeShopAdapter$MyExchangeShopAdapterViewHolder_ViewBinding(MyExchangeShopAdapter.MyExchangeShopAdapterViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing from the row or the view has
        // another type. The layout must therefore contain all ten ids with matching widget types.
        target.llProductItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_item_layout, "field 'llProductItemLayout'", LinearLayout.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvPayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_count, "field 'tvPayOrderCount'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvGoToPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
        target.tvConfimOrder = Utils.findRequiredViewAsType(source, R.id.tv_confim_order, "field 'tvConfimOrder'", TextView.class);
        target.llMyOrderContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_order_content_layout, "field 'llMyOrderContentLayout'", LinearLayout.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
        target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
        target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyExchangeShopAdapter.MyExchangeShopAdapterViewHolder target = this.target;
        // The target is copied to a local and the field is nulled first, so a repeated unbind
        // throws rather than working on an already cleared holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the holder from keeping the row's views alive after unbinding.
        target.llProductItemLayout = null;
        target.tvPayStatus = null;
        target.tvPayOrderCount = null;
        target.tvPayPrice = null;
        target.tvGoToPay = null;
        target.tvConfimOrder = null;
        target.llMyOrderContentLayout = null;
        target.tvOrderCreateTime = null;
        target.rlContentLayout = null;
        target.tvRefundStatus = null;
    }
}
