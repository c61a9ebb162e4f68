/*
 * Fills OrderDetailActivity's fields from a source view: the base bindings first, then eighteen
 * order-detail views, each looked up by id and type. tv_go_to_pay and tv_confim_order also get
 * debounced click listeners. Both listeners call onViewClicked with the tapped view, so the
 * activity tells them apart by that view. unbind nulls all eighteen fields, detaches the two
 * listeners and then unbinds the base; it may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderDetailActivity target;

  /**
   * Kept apart from the target fields so unbind can remove their listeners after those fields are
   * nulled.
   */
  private View tvGoToPayView;
  private View tvConfimOrderView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches the activity's whole decor view, so its content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for the two clickable views, which each need both a field and a listener.
    View view;
    // Each lookup throws if its id is missing or the view is not the given type, so the layout
    // must contain all eighteen views.
    target.tvShopReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_shop_receiver_name, "field 'tvShopReceiverName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    target.rlSelectShopAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_select_shop_address_layout, "field 'rlSelectShopAddressLayout'", RelativeLayout.class);
    target.tvWaitSendShop = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_shop, "field 'tvWaitSendShop'", TextView.class);
    target.llProductItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_item_layout, "field 'llProductItemLayout'", LinearLayout.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvFreightCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_freight_company_name, "field 'tvFreightCompanyName'", TextView.class);
    target.tvShopPriceCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_price_count, "field 'tvShopPriceCount'", TextView.class);
    target.tvShopTransPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_trans_price, "field 'tvShopTransPrice'", TextView.class);
    target.tvTotalOrderPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_total_order_price1, "field 'tvTotalOrderPrice1'", TextView.class);
    target.tvTotalOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_order_price, "field 'tvTotalOrderPrice'", TextView.class);
    // One lookup serves both the field and the listener; the message names both uses so a missing
    // id reports each.
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onViewClicked'");
    target.tvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    tvGoToPayView = view;
    // p0 is the tapped view, passed on so that the shared onViewClicked can branch on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim_order, "field 'tvConfimOrder' and method 'onViewClicked'");
    target.tvConfimOrder = Utils.castView(view, R.id.tv_confim_order, "field 'tvConfimOrder'", TextView.class);
    tvConfimOrderView = view;
    // Same handler as the pay button, again with the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWaritPayTime = Utils.findRequiredViewAsType(source, R.id.tv_warit_pay_time, "field 'tvWaritPayTime'", TextView.class);
    target.rlWaritPayLayout = Utils.findRequiredViewAsType(source, R.id.rl_warit_pay_layout, "field 'rlWaritPayLayout'", RelativeLayout.class);
    target.tvShopReceiverMobile = Utils.findRequiredViewAsType(source, R.id.tv_shop_receiver_mobile, "field 'tvShopReceiverMobile'", TextView.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws before any field or listener is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopReceiverName = null;
    target.tvShopAddress = null;
    target.rlSelectShopAddressLayout = null;
    target.tvWaitSendShop = null;
    target.llProductItemLayout = null;
    target.tvOrderNumber = null;
    target.tvOrderCreateTime = null;
    target.tvFreightCompanyName = null;
    target.tvShopPriceCount = null;
    target.tvShopTransPrice = null;
    target.tvTotalOrderPrice1 = null;
    target.tvTotalOrderPrice = null;
    target.tvGoToPay = null;
    target.tvConfimOrder = null;
    target.tvWaritPayTime = null;
    target.rlWaritPayLayout = null;
    target.tvShopReceiverMobile = null;
    target.tvFreightPrice = null;

    // Listeners are removed through the kept views, since the matching target fields are already
    // null at this point.
    tvGoToPayView.setOnClickListener(null);
    tvGoToPayView = null;
    tvConfimOrderView.setOnClickListener(null);
    tvConfimOrderView = null;

    // Base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
