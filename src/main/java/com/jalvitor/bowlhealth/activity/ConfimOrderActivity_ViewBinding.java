/*
 * Connects the order confirmation screen's layout views to the activity's fields and sends taps on
 * six of them to the activity's single onViewClicked handler. Construction looks up every view by
 * id, stores it in the activity, and attaches a debouncing listener to the address selector, both
 * payment rows, the pay button and the two freight-removal rows. The binding keeps its own
 * references to those six views so that unbind can detach their listeners. unbind must be called
 * at most once and clears this class's bindings before handing off to the base binding.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ConfimOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ConfimOrderActivity target;
  /**
   * Views that received click listeners, each kept only so unbind can remove its listener.
   */
  private View selectShopAddressLayoutView;
  private View wxPayLayoutView;
  private View aliPayLayoutView;
  private View goToPayView;
  private View removeFullFreightView;
  private View removeNoFullFreightView;

  @UiThread
  public ConfimOrderActivity_ViewBinding(ConfimOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must be found somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfimOrderActivity_ViewBinding(ConfimOrderActivity target, View source) {
    // The base binding is constructed first; only after it returns does this class fill in its own
    // fields.
    super(target, source);

    this.target = target;

    View view;
    // The quoted text only labels the error: a missing id throws an IllegalStateException, and a
    // view of another type fails the cast, so a layout change surfaces here rather than as a later
    // null field.
    target.tvShopReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_shop_receiver_name, "field 'tvShopReceiverName'", TextView.class);
    target.tvShopAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tvShopAddress'", TextView.class);
    // Clickable views are looked up once and then cast, so that the same View object serves as
    // both the typed field and the listener holder kept in selectShopAddressLayoutView.
    view = Utils.findRequiredView(source, R.id.rl_select_shop_address_layout, "field 'rlSelectShopAddressLayout' and method 'onViewClicked'");
    target.rlSelectShopAddressLayout = Utils.castView(view, R.id.rl_select_shop_address_layout, "field 'rlSelectShopAddressLayout'", RelativeLayout.class);
    selectShopAddressLayoutView = view;
    // The debouncing listener drops a tap that arrives while an earlier one is still pending, so a
    // quick double tap results in one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view itself, so one handler serves all six views.
        target.onViewClicked(v);
      }
    });
    target.llProductItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_item_layout, "field 'llProductItemLayout'", LinearLayout.class);
    target.tvDeliverCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_deliver_company_name, "field 'tvDeliverCompanyName'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTotalOrderPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_total_order_price1, "field 'tvTotalOrderPrice1'", TextView.class);
    target.cbWxPay = Utils.findRequiredViewAsType(source, R.id.cb_wx_pay, "field 'cbWxPay'", CheckBox.class);
    // Same find, cast, store and listen sequence as the address selector, here for the WeChat pay
    // row.
    view = Utils.findRequiredView(source, R.id.rl_wx_pay_layout, "field 'rlWxPayLayout' and method 'onViewClicked'");
    target.rlWxPayLayout = Utils.castView(view, R.id.rl_wx_pay_layout, "field 'rlWxPayLayout'", RelativeLayout.class);
    wxPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbAliPay = Utils.findRequiredViewAsType(source, R.id.cb_ali_pay, "field 'cbAliPay'", CheckBox.class);
    // Same pattern for the Alipay row; its checkbox, cbAliPay, is bound separately as a plain
    // field without a listener.
    view = Utils.findRequiredView(source, R.id.rl_ali_pay_layout, "field 'rlAliPayLayout' and method 'onViewClicked'");
    target.rlAliPayLayout = Utils.castView(view, R.id.rl_ali_pay_layout, "field 'rlAliPayLayout'", RelativeLayout.class);
    aliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_order_price, "field 'tvTotalOrderPrice'", TextView.class);
    // The pay button is a TextView, so castView checks against TextView here instead of
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tvGoToPay' and method 'onViewClicked'");
    target.tvGoToPay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tvGoToPay'", TextView.class);
    goToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_receiver_phone, "field 'tvShopReceiverPhone'", TextView.class);
    target.tvAddressTips = Utils.findRequiredViewAsType(source, R.id.tv_address_tips, "field 'tvAddressTips'", TextView.class);
    // The first of two freight-removal rows; they are bound independently and report to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_remove_full_freight_layout, "field 'rlRemoveFullFreightLayout' and method 'onViewClicked'");
    target.rlRemoveFullFreightLayout = Utils.castView(view, R.id.rl_remove_full_freight_layout, "field 'rlRemoveFullFreightLayout'", RelativeLayout.class);
    removeFullFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlFullFreightLayout = Utils.findRequiredViewAsType(source, R.id.rl_full_freight_layout, "field 'rlFullFreightLayout'", RelativeLayout.class);
    target.tvNoFullFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_full_freight_price, "field 'tvNoFullFreightPrice'", TextView.class);
    target.tvFullFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_full_freight_price, "field 'tvFullFreightPrice'", TextView.class);
    // Second freight-removal row, paired with rlNoFullFreightLayout bound just below.
    view = Utils.findRequiredView(source, R.id.rl_remove_no_full_freight_layout, "field 'rlRemoveNoFullFreightLayout' and method 'onViewClicked'");
    target.rlRemoveNoFullFreightLayout = Utils.castView(view, R.id.rl_remove_no_full_freight_layout, "field 'rlRemoveNoFullFreightLayout'", RelativeLayout.class);
    removeNoFullFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlNoFullFreightLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_full_freight_layout, "field 'rlNoFullFreightLayout'", RelativeLayout.class);
    target.rlFreightTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_freight_tips_layout, "field 'rlFreightTipsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local and nulls the field before any other clearing, so a repeated
    // call throws right away instead of clearing views a second time.
    ConfimOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each activity field drops the activity's references to the views.
    target.tvShopReceiverName = null;
    target.tvShopAddress = null;
    target.rlSelectShopAddressLayout = null;
    target.llProductItemLayout = null;
    target.tvDeliverCompanyName = null;
    target.tvOrderPrice = null;
    target.tvFreight = null;
    target.tvTotalOrderPrice1 = null;
    target.cbWxPay = null;
    target.rlWxPayLayout = null;
    target.cbAliPay = null;
    target.rlAliPayLayout = null;
    target.tvTotalOrderPrice = null;
    target.tvGoToPay = null;
    target.tvShopReceiverPhone = null;
    target.tvAddressTips = null;
    target.rlRemoveFullFreightLayout = null;
    target.rlFullFreightLayout = null;
    target.tvNoFullFreightPrice = null;
    target.tvFullFreightPrice = null;
    target.rlRemoveNoFullFreightLayout = null;
    target.rlNoFullFreightLayout = null;
    target.rlFreightTipsLayout = null;

    // Listener removal needs the saved view fields, because the activity's own fields were already
    // nulled above; the anonymous listeners capture target, so clearing them releases the activity
    // from these views.
    selectShopAddressLayoutView.setOnClickListener(null);
    selectShopAddressLayoutView = null;
    wxPayLayoutView.setOnClickListener(null);
    wxPayLayoutView = null;
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
    goToPayView.setOnClickListener(null);
    goToPayView = null;
    removeFullFreightView.setOnClickListener(null);
    removeFullFreightView = null;
    removeNoFullFreightView.setOnClickListener(null);
    removeNoFullFreightView = null;

    // The base binding is released last, after all of this class's state is gone.
    super.unbind();
  }
}
