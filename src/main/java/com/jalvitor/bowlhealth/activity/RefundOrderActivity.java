/*
 * Shows the after-sale detail for one order in one of three modes, chosen by the "fromPage" extra:
 * "blackMoney", "black" or "exchange". Each mode sets its own toolbar title, visible rows, tips
 * label and a type string that is sent to the server. onCreate configures the mode, then posts a
 * JSON request through OkGo. The response is decrypted and parsed by JsonUtils into
 * afterSaleDetailResponsBean, which fills the status, times, money, receiver and product rows. The
 * tvSendShop click listener reads the same bean: state 5 posts a receive confirmation, and any
 * other state opens WriteNumberActivity.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.AfterSaleDetailResponsBean;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RefundOrderActivity extends BaseActivity {

    /**
     * Its text is the server's stateName. It is red by default and turns green only when the
     * mode-specific completion check in onSuccess passes.
     */
    @BindView(R.id.tv_refund_status)
    TextView tvRefundStatus;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    /**
     * After onSuccess it holds backMoneyPath when that is non-empty, otherwise receiveName.
     */
    @BindView(R.id.tv_refund_account_name)
    TextView tvRefundAccountName;
    @BindView(R.id.ll_product_item_layout)
    LinearLayout llProductItemLayout;
    @BindView(R.id.tv_refund_number)
    TextView tvRefundNumber;
    @BindView(R.id.tv_refund_apply_time)
    TextView tvRefundApplyTime;
    @BindView(R.id.ll_my_order_content_layout)
    LinearLayout llMyOrderContentLayout;
    /**
     * This is the action button. onSuccess hides it first and then shows it only for state 2,
     * state 5 (relabelled) or stateReturn 2.
     */
    @BindView(R.id.tv_send_shop)
    TextView tvSendShop;
    @BindView(R.id.rl_reason_layout)
    RelativeLayout rlReasonLayout;
    @BindView(R.id.rl_refund_money_count_layout)
    RelativeLayout rlRefundMoneyCountLayout;
    @BindView(R.id.tv_refund_acount_tips)
    TextView tvRefundAcountTips;
    @BindView(R.id.rl_receiver_phone_layout)
    RelativeLayout rlReceiverPhoneLayout;
    @BindView(R.id.rl_receiver_address_layout)
    RelativeLayout rlReceiverAddressLayout;
    @BindView(R.id.tv_shop_receiver_phone)
    TextView tvShopReceiverPhone;
    @BindView(R.id.tv_shop_receiver_address)
    TextView tvShopReceiverAddress;
    @BindView(R.id.rl_receive_user_layout)
    RelativeLayout rlReceiveUserLayout;
    @BindView(R.id.rl_empty_address_layout2)
    RelativeLayout rlEmptyAddressLayout2;
    @BindView(R.id.rl_freight_layout)
    RelativeLayout rlFreightLayout;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    /**
     * It is shown together with the green status colour when the mode-specific completion check
     * passes.
     */
    @BindView(R.id.iv_refund_success)
    ImageView ivRefundSuccess;
    /**
     * This is the mode key read from the intent. A missing or unrecognised value leaves type null
     * and keeps the layout's default row visibilities.
     */
    private String fromPage;
    /**
     * It is read from the "orderId" extra and is -1 when the extra is absent. It is sent to the
     * server as a decimal string.
     */
    private int productExchangeId;
    /**
     * This is the mode string passed to UploadParamsUtils.getAfterSaleDetail. It is set only by
     * the mode switch in onCreate.
     */
    private String type;
    /**
     * It is written by the detail request's onSuccess and read later by the tvSendShop click
     * listener. It stays null until a parseable response arrives.
     */
    private AfterSaleDetailResponsBean afterSaleDetailResponsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_order_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any bound view is used below, or those fields are still null.
        ButterKnife.bind(this);
        // The base class may have no subtitle view, so it is null-checked before hiding.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        fromPage = getIntent().getStringExtra("fromPage");
        productExchangeId = getIntent().getIntExtra("orderId", -1);
        // The mode is applied only when a toolbar title exists and fromPage is non-empty. Without
        // a toolbar, the mode-specific rows keep their layout defaults and type stays null.
        if (getToolbarTitle() != null && !TextUtils.isEmpty(fromPage)) {
            if (fromPage.equals("blackMoney")) {
                tvSendShop.setVisibility(View.GONE);
                getToolbarTitle().setText("退款详情");
                type = "refund";
                rlReasonLayout.setVisibility(View.GONE);
                rlRefundMoneyCountLayout.setVisibility(View.VISIBLE);
                tvRefundAcountTips.setText("返回账户");
            } else if (fromPage.equals("black")) {
                getToolbarTitle().setText("退货详情");
                type = "back";
                rlReasonLayout.setVisibility(View.VISIBLE);
                rlRefundMoneyCountLayout.setVisibility(View.GONE);
                tvRefundAcountTips.setText("收货人姓名");
            } else if (fromPage.equals("exchange")) {
                getToolbarTitle().setText("换货详情");
                type = "exchange";
                rlReasonLayout.setVisibility(View.VISIBLE);
                rlRefundMoneyCountLayout.setVisibility(View.GONE);
                tvRefundAcountTips.setText("收货人姓名");
            }
        }

        //透明状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_FULLSCREEN lets content draw under the status bar, and LIGHT_STATUS_BAR
            // switches its icons to a dark tint. That flag exists only from API 23 (M), hence the
            // version check.
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The dialog is dismissed in both onSuccess and onError, so it covers the whole request.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        // The id is concatenated into a string, so 42 becomes "42" and an absent extra becomes
        // "-1".
        final String afterSaleDetailParams = UploadParamsUtils.getAfterSaleDetail(type, productExchangeId + "");
        // execute returns at once and the result arrives in the callback. The tvSendShop listener
        // set below may therefore be clicked before the bean exists.
        OkGo.<String>post("http://api.shop-service.example:8810/app/memberServcieDetail/servicedetail.html").upJson(afterSaleDetailParams).execute(
                new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is decrypted before parsing. A parse result of null falls
                        // through both code checks, so only the dialog is dismissed.
                        String jsonDecryptStr = JsonUtils.getDecryptJson(response.body());
                        afterSaleDetailResponsBean = JsonUtils.getAfterSaleDetailResponsBean(jsonDecryptStr);
                        if (afterSaleDetailResponsBean != null && afterSaleDetailResponsBean.code == 200) {


                            if (afterSaleDetailResponsBean.data != null) {

                                // The button is reset to hidden so that it appears only when one
                                // of the checks below matches. Later checks can only show it,
                                // never hide it again.
                                tvSendShop.setVisibility(View.GONE);
                                if (afterSaleDetailResponsBean.data.state == 2)
                                    tvSendShop.setVisibility(View.VISIBLE);

                                // State 5 also relabels the button, which matches the click
                                // listener's state 5 branch that posts the receive confirmation.
                                if (afterSaleDetailResponsBean.data.state == 5) {
                                    tvSendShop.setVisibility(View.VISIBLE);
                                    tvSendShop.setText("确认收货");
                                }
                                if (afterSaleDetailResponsBean.data.stateReturn == 2)
                                    tvSendShop.setVisibility(View.VISIBLE);
                                // Red is the default. Each mode below has its own success test:
                                // status 3 for "blackMoney", stateMoney 2 or 3 for "black", and a
                                // stateName equal to the literal for "exchange".
                                tvRefundStatus.setTextColor(Color.parseColor("#FF3939"));
                                if (!TextUtils.isEmpty(fromPage)) {
                                    if (fromPage.equals("blackMoney")) {
                                        if (afterSaleDetailResponsBean.data.status == 3) {
                                            ivRefundSuccess.setVisibility(View.VISIBLE);
                                            tvRefundStatus.setTextColor(Color.parseColor("#41B054"));
                                        }
                                    } else if (fromPage.equals("black")) {
                                        if (afterSaleDetailResponsBean.data.stateMoney == 3 ||
                                                afterSaleDetailResponsBean.data.stateMoney == 2) {
                                            ivRefundSuccess.setVisibility(View.VISIBLE);
                                            tvRefundStatus.setTextColor(Color.parseColor("#41B054"));
                                        }
                                    } else if (fromPage.equals("exchange")) {
                                        if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.stateName) &&
                                                afterSaleDetailResponsBean.data.stateName.equals("已完成")) {
                                            ivRefundSuccess.setVisibility(View.VISIBLE);
                                            tvRefundStatus.setTextColor(Color.parseColor("#41B054"));
                                        }
                                    }
                                }
                                tvRefundStatus.setText(afterSaleDetailResponsBean.data.stateName);
                                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                // Date treats updateTime as milliseconds since the epoch, and the
                                // pattern renders it to the minute in the device's default time
                                // zone.
                                String timeStr = simpleDateFormat.format(new Date(afterSaleDetailResponsBean.data.updateTime));
                                tvRefundTime.setText(timeStr);
                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.question))
                                    tvRefundReason.setText(afterSaleDetailResponsBean.data.question);
                                // Together with the two checks that follow, the final account text
                                // is backMoneyPath if non-empty, otherwise receiveName. For
                                // example, if receiveName is empty and backMoneyPath is "X", the
                                // row is first hidden, then shown again with "X".
                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.backMoneyPath))
                                    tvRefundAccountName.setText(afterSaleDetailResponsBean.data.backMoneyPath);
                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.receiveName))
                                    tvRefundAccountName.setText(afterSaleDetailResponsBean.data.receiveName);
                                else
                                    rlReceiveUserLayout.setVisibility(View.GONE);

                                // The phone and address rows are only ever made visible here,
                                // never hidden, so their starting visibility comes from the
                                // layout.
                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.receiveMobile)) {
                                    rlReceiverPhoneLayout.setVisibility(View.VISIBLE);
                                    tvShopReceiverPhone.setText(afterSaleDetailResponsBean.data.receiveMobile);
                                }
                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.receiveAddress)) {
                                    rlReceiverAddressLayout.setVisibility(View.VISIBLE);
                                    rlEmptyAddressLayout2.setVisibility(View.VISIBLE);
                                    tvShopReceiverAddress.setText(afterSaleDetailResponsBean.data.receiveAddress);
                                }

                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.moneyLogisticsStr)) {
                                    rlFreightLayout.setVisibility(View.VISIBLE);
                                    tvFreight.setText(afterSaleDetailResponsBean.data.moneyLogisticsStr);
                                }
                                // The money string is shown as received, prefixed with the
                                // currency sign.
                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.backMoneyStr))
                                    tvRefundMoney.setText("¥ " + afterSaleDetailResponsBean.data.backMoneyStr);
                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.backMoneyPath)) {
                                    rlReceiveUserLayout.setVisibility(View.VISIBLE);
                                    tvRefundAccountName.setText(afterSaleDetailResponsBean.data.backMoneyPath);
                                }
                                // refundSn is preferred, and orderSn is the fallback when refundSn
                                // is empty.
                                if (!TextUtils.isEmpty(afterSaleDetailResponsBean.data.refundSn)) {
                                    tvRefundNumber.setText(afterSaleDetailResponsBean.data.refundSn);
                                } else {
                                    tvRefundNumber.setText(afterSaleDetailResponsBean.data.orderSn);
                                }
                                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                String timeStr1 = simpleDateFormat1.format(new Date(afterSaleDetailResponsBean.data.createTime));
                                tvRefundApplyTime.setText(timeStr1);
                                // A non-empty productList inflates one row per product. Otherwise
                                // a single row is built from the top-level data fields.
                                if (afterSaleDetailResponsBean.data.productList != null && afterSaleDetailResponsBean.data.productList.size() > 0) {
                                    for (int i = 0; i < afterSaleDetailResponsBean.data.productList.size(); i++) {
                                        View view = View.inflate(RefundOrderActivity.this, R.layout.item_confim_order_layout, null);
                                        // The tag stores the row index, so the listener can look
                                        // up the right product. For example, the third row has tag
                                        // 2 and opens productList.get(2).id.
                                        view.setTag(i);
                                        view.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                int tag = (int) v.getTag();
                                                Intent intent = new Intent(RefundOrderActivity.this, ProductDetailActivity.class);
                                                intent.putExtra("productId", afterSaleDetailResponsBean.data.productList.get(tag).id);
                                                startActivity(intent);
                                            }
                                        });
                                        ImageView ivProductLogo = (ImageView) view.findViewById(R.id.iv_product_logo);
                                        // Glide.with rejects a destroyed activity, so the callback
                                        // stops before loading images once the screen has closed.
                                        if (RefundOrderActivity.this.isDestroyed()) {
                                            return;
                                        }
                                        Glide.with(RefundOrderActivity.this).load(afterSaleDetailResponsBean.data.productList.get(i).imagePath).placeholder(R.mipmap.ic_small_square).into(ivProductLogo);
                                        TextView tvProductName = (TextView) view.findViewById(R.id.tv_product_title);
                                        tvProductName.setText(afterSaleDetailResponsBean.data.productList.get(i).name1);
                                        TextView tvProductDesc = (TextView) view.findViewById(R.id.tv_product_desc);
                                        tvProductDesc.setText(afterSaleDetailResponsBean.data.productList.get(i).normName);
                                        TextView tvProductPrice = (TextView) view.findViewById(R.id.tv_product_price);
                                        tvProductPrice.setText("¥ " + afterSaleDetailResponsBean.data.productList.get(i).price);
                                        TextView tvProductCount = (TextView) view.findViewById(R.id.tv_specification);
                                        tvProductCount.setText("x " + afterSaleDetailResponsBean.data.productList.get(i).buyNumber);
                                        llProductItemLayout.addView(view);
                                    }
                                } else {
                                    // This single-row fallback reads image, name, spec, price and
                                    // count straight from data and has no click listener.
                                    View view = View.inflate(RefundOrderActivity.this, R.layout.item_confim_order_layout, null);
                                    ImageView ivProductLogo = (ImageView) view.findViewById(R.id.iv_product_logo);
                                    if (RefundOrderActivity.this.isDestroyed()) {
                                        return;
                                    }
                                    Glide.with(RefundOrderActivity.this).load(afterSaleDetailResponsBean.data.imagePath).placeholder(R.mipmap.ic_small_square).into(ivProductLogo);
                                    TextView tvProductName = (TextView) view.findViewById(R.id.tv_product_title);
                                    tvProductName.setText(afterSaleDetailResponsBean.data.name1);
                                    TextView tvProductDesc = (TextView) view.findViewById(R.id.tv_product_desc);
                                    tvProductDesc.setText(afterSaleDetailResponsBean.data.normName);
                                    TextView tvProductPrice = (TextView) view.findViewById(R.id.tv_product_price);
                                    tvProductPrice.setText("¥ " + afterSaleDetailResponsBean.data.price);
                                    TextView tvProductCount = (TextView) view.findViewById(R.id.tv_specification);
                                    tvProductCount.setText("x " + afterSaleDetailResponsBean.data.buyNumber);
                                    llProductItemLayout.addView(view);
                                }
                            }
                        } else if (afterSaleDetailResponsBean != null && afterSaleDetailResponsBean.code == 205) {
                            AppUtil.reStartLogin(RefundOrderActivity.this);
                        }
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // onError only dismisses the dialog, so the screen stays in its
                        // pre-request state.
                        loadingDialogUtil.dismiss();
                    }
                }
        );
        tvSendShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guards clicks that arrive before the detail response, or after a response
                // that had no data.
                if (afterSaleDetailResponsBean == null || afterSaleDetailResponsBean.data == null) {
                    return;
                }
                if (afterSaleDetailResponsBean.data.state == 5) {
                    //确认收货
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(RefundOrderActivity.this);
                    loadingDialogUtil.show();
                    // The request uses the server's data.id, not the productExchangeId read from
                    // the intent.
                    String mInfoStr = UploadParamsUtils.confimReceiveReturnShop(afterSaleDetailResponsBean.data.id + "");
                    OkGo.<String>post("http://api.shop-service.example:8810/app/member/product/exchange/memberexchangereceive.html").upJson(mInfoStr).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String jsonDecryptStr = JsonUtils.getDecryptJson(response.body());
                            BaseResponseBean confimReceiveReturnShopBean = JsonUtils.getSuccessJsonBean(jsonDecryptStr);
                            // On code 200 it shows a toast and opens HomePageActivity. This
                            // activity is not finished here.
                            if (confimReceiveReturnShopBean != null && confimReceiveReturnShopBean.code == 200) {
                                Toast.makeText(RefundOrderActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(RefundOrderActivity.this, HomePageActivity.class);
                                startActivity(intent);
                            } else if (confimReceiveReturnShopBean != null && confimReceiveReturnShopBean.code == 205) {
                                AppUtil.reStartLogin(RefundOrderActivity.this);
                            } else {
                                if (confimReceiveReturnShopBean != null)
                                    Toast.makeText(RefundOrderActivity.this, confimReceiveReturnShopBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            loadingDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                        }
                    });
                } else {
                    // Every state other than 5 opens WriteNumberActivity with data.id and the
                    // current mode.
                    Intent intent = new Intent(RefundOrderActivity.this, WriteNumberActivity.class);
                    intent.putExtra("productExchangeId", afterSaleDetailResponsBean.data.id);
                    intent.putExtra("fromPage", fromPage);
                    startActivity(intent);
                }
            }
        });
    }
}
