/*
 * Binds the eight views of the order row layout to an order holder and releases them again. The
 * constructor finds each id in the row view and casts it to its widget type. unbind nulls them all
 * and may be called only once.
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

public class MyOrderAdapter$MyOrderViewHolder_ViewBinding implements Unbinder {
    private MyOrderAdapter.MyOrderViewHolder target;

    @UiThread
    public MyOrderAdapter$MyOrderViewHolder_ViewBinding(MyOrderAdapter.MyOrderViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong widget type makes the lookup throw, with the field name in the
        // message.
        target.llProductItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_item_layout, "field 'llProductItemLayout'", LinearLayout.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvPayOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_pay_order_count, "field 'tvPayOrderCount'", TextView.class);
        target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
        target.tvGoToPay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
        target.tvConfimOrder = Utils.findRequiredViewAsType(source, R.id.tv_confim_order, "field 'tvConfimOrder'", TextView.class);
        target.llMyOrderContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_order_content_layout, "field 'llMyOrderContentLayout'", LinearLayout.class);
        target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyOrderAdapter.MyOrderViewHolder target = this.target;
        // The target is cleared before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the holder no longer refers to any of the row's views.
        target.llProductItemLayout = null;
        target.tvPayStatus = null;
        target.tvPayOrderCount = null;
        target.tvPayPrice = null;
        target.tvGoToPay = null;
        target.tvConfimOrder = null;
        target.llMyOrderContentLayout = null;
        target.tvOrderCreateTime = null;
    }
}
