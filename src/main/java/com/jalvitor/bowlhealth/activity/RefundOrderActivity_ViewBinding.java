/*
 * Connects RefundOrderActivity's @BindView fields to views in its layout and later releases them.
 * The constructor lets the base binding run first, then resolves each id under the given root view
 * and assigns it to the matching activity field. unbind nulls the same fields and then hands off
 * to the base unbind. Both lists must stay in step with the fields declared in the activity.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class RefundOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The target is held until unbind. Null here marks the binding as already cleared.
   */
  private RefundOrderActivity target;

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target) {
    // The single-argument form uses the window's decor view as root, so the activity's content
    // view must already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundOrderActivity_ViewBinding(RefundOrderActivity target, View source) {
    // The base class binds its own views before this class assigns the activity's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // has another view type. The quoted field name goes into that message, so every id below must
    // exist with the declared type.
    target.tvRefundStatus = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tvRefundStatus'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.tvRefundMoney = Utils.findRequiredViewAsType(source, R.id.tv_refund_money, "field 'tvRefundMoney'", TextView.class);
    target.tvRefundAccountName = Utils.findRequiredViewAsType(source, R.id.tv_refund_account_name, "field 'tvRefundAccountName'", TextView.class);
    target.llProductItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_product_item_layout, "field 'llProductItemLayout'", LinearLayout.class);
    target.tvRefundNumber = Utils.findRequiredViewAsType(source, R.id.tv_refund_number, "field 'tvRefundNumber'", TextView.class);
    target.tvRefundApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_apply_time, "field 'tvRefundApplyTime'", TextView.class);
    target.llMyOrderContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_my_order_content_layout, "field 'llMyOrderContentLayout'", LinearLayout.class);
    target.tvSendShop = Utils.findRequiredViewAsType(source, R.id.tv_send_shop, "field 'tvSendShop'", TextView.class);
    target.rlReasonLayout = Utils.findRequiredViewAsType(source, R.id.rl_reason_layout, "field 'rlReasonLayout'", RelativeLayout.class);
    target.rlRefundMoneyCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_refund_money_count_layout, "field 'rlRefundMoneyCountLayout'", RelativeLayout.class);
    target.tvRefundAcountTips = Utils.findRequiredViewAsType(source, R.id.tv_refund_acount_tips, "field 'tvRefundAcountTips'", TextView.class);
    target.rlReceiverPhoneLayout = Utils.findRequiredViewAsType(source, R.id.rl_receiver_phone_layout, "field 'rlReceiverPhoneLayout'", RelativeLayout.class);
    target.rlReceiverAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_receiver_address_layout, "field 'rlReceiverAddressLayout'", RelativeLayout.class);
    target.tvShopReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_receiver_phone, "field 'tvShopReceiverPhone'", TextView.class);
    target.tvShopReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_shop_receiver_address, "field 'tvShopReceiverAddress'", TextView.class);
    target.rlReceiveUserLayout = Utils.findRequiredViewAsType(source, R.id.rl_receive_user_layout, "field 'rlReceiveUserLayout'", RelativeLayout.class);
    target.rlEmptyAddressLayout2 = Utils.findRequiredViewAsType(source, R.id.rl_empty_address_layout2, "field 'rlEmptyAddressLayout2'", RelativeLayout.class);
    target.rlFreightLayout = Utils.findRequiredViewAsType(source, R.id.rl_freight_layout, "field 'rlFreightLayout'", RelativeLayout.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.ivRefundSuccess = Utils.findRequiredViewAsType(source, R.id.iv_refund_success, "field 'ivRefundSuccess'", ImageView.class);
  }

  @Override
  public void unbind() {
    RefundOrderActivity target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a failure part way through still counts as unbound.
    this.target = null;

    // Nulling every field drops the activity's references to its views. Any access after unbind
    // then fails rather than touching a detached view.
    target.tvRefundStatus = null;
    target.tvRefundTime = null;
    target.tvRefundReason = null;
    target.tvRefundMoney = null;
    target.tvRefundAccountName = null;
    target.llProductItemLayout = null;
    target.tvRefundNumber = null;
    target.tvRefundApplyTime = null;
    target.llMyOrderContentLayout = null;
    target.tvSendShop = null;
    target.rlReasonLayout = null;
    target.rlRefundMoneyCountLayout = null;
    target.tvRefundAcountTips = null;
    target.rlReceiverPhoneLayout = null;
    target.rlReceiverAddressLayout = null;
    target.tvShopReceiverPhone = null;
    target.tvShopReceiverAddress = null;
    target.rlReceiveUserLayout = null;
    target.rlEmptyAddressLayout2 = null;
    target.rlFreightLayout = null;
    target.tvFreight = null;
    target.ivRefundSuccess = null;

    // The base fields are cleared last, mirroring the constructor's order in reverse.
    super.unbind();
  }
}
