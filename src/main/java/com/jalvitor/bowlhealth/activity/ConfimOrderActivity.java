/*
 * Runs the order checkout screen. Each time the screen resumes, it posts the request JSON from the
 * intent plus the current addressId to the order-info endpoint, decrypts the reply and rebuilds
 * the address, product rows, freight tips and totals from it. Tapping pay checks the address and
 * payment choice, then creates the order and asks the server for payment parameters, which go to
 * WXPayUtil or AliPayUtil. Payment outcomes arrive as PayResultMessage over EventBus; a success is
 * first checked with a server trade-state query before PayResultActivity opens. EventBus
 * registration in onCreate pairs with unregistering and cancelling tagged requests in onDestroy.
 */
package com.jalvitor.bowlhealth.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.ConfimOrderResponsBean;
import com.jalvitor.bowlhealth.bean.CreateOrderResponseBean;
import com.jalvitor.bowlhealth.bean.PayOrderReslultResponseBean;
import com.jalvitor.bowlhealth.bean.PayOrderResponseBean;
import com.jalvitor.bowlhealth.bean.PayResult;
import com.jalvitor.bowlhealth.message.PayResultMessage;
import com.jalvitor.bowlhealth.message.RemoveShopCarMessage;
import com.jalvitor.bowlhealth.message.SelectAddressMessage;
import com.jalvitor.bowlhealth.util.AliPayUtil;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.WXPayUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfimOrderActivity extends BaseActivity {

    @BindView(R.id.tv_address_tips)
    TextView tvAddressTips;
    @BindView(R.id.tv_shop_receiver_name)
    TextView tvShopReceiverName;
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;
    @BindView(R.id.tv_shop_receiver_phone)
    TextView tvShopReceiverPhone;
    @BindView(R.id.rl_select_shop_address_layout)
    RelativeLayout rlSelectShopAddressLayout;
    @BindView(R.id.ll_product_item_layout)
    LinearLayout llProductItemLayout;
    @BindView(R.id.tv_deliver_company_name)
    TextView tvDeliverCompanyName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_total_order_price)
    TextView tvTotalOrderPrice;
    @BindView(R.id.tv_total_order_price1)
    TextView tvTotalOrderPrice1;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.cb_wx_pay)
    CheckBox cbWxPay;
    @BindView(R.id.rl_wx_pay_layout)
    RelativeLayout rlWxPayLayout;
    @BindView(R.id.cb_ali_pay)
    CheckBox cbAliPay;
    @BindView(R.id.rl_ali_pay_layout)
    RelativeLayout rlAliPayLayout;
    @BindView(R.id.rl_freight_tips_layout)
    RelativeLayout rlFreightTipsLayout;
    @BindView(R.id.tv_full_freight_price)
    TextView tvFullFreightPrice;
    @BindView(R.id.tv_no_full_freight_price)
    TextView tvNoFullFreightPrice;
    @BindView(R.id.rl_remove_no_full_freight_layout)
    RelativeLayout rlRemoveNoFullFreightLayout;
    @BindView(R.id.rl_remove_full_freight_layout)
    RelativeLayout rlRemoveFullFreightLayout;
    @BindView(R.id.rl_no_full_freight_layout)
    RelativeLayout rlNoFullFreightLayout;
    @BindView(R.id.rl_full_freight_layout)
    RelativeLayout rlFullFreightLayout;
    /**
     * Latest order-info reply, replaced on every successful onResume request. setData reads the
     * address, cart and amounts from it, and the pay button reuses its cart and amounts for the
     * create-order request.
     */
    private ConfimOrderResponsBean confimOrderResponsBean;
    /**
     * Set only when pay is tapped. It is then sent in both the create-order body and the
     * pay-parameter body, so both requests carry the same method.
     */
    private String payTpye;
    /**
     * Null on the first onResume. It is later filled from the server's default memberAddress or
     * from a SelectAddressMessage, and is sent back in each order-info request and in the
     * create-order body.
     */
    private String addressId;
    /**
     * Create-order reply, kept in a field because the PayResultMessage subscriber needs its
     * orderid after the payment SDK returns.
     */
    private CreateOrderResponseBean createOrder1;
    /**
     * Gate for the pay button. It is true whenever an address is known, whether it came from the
     * server reply or from the user's pick.
     */
    private boolean isSelectAddress = false;
    /**
     * Shown in onCreate and dismissed when the order-info request ends. The pay flow uses its own
     * local dialog instead.
     */
    private LoadingDialogUtil loadingDialogUtil;
    /**
     * Intent extra. When it is null or empty, pay sends flag "1" and posts RemoveShopCarMessage
     * after the order is created; otherwise it sends "0" and leaves the cart alone. It is also
     * forwarded to PayResultActivity.
     */
    private String fromPage;

    @SuppressLint("HandlerLeak")
    private Handler aliPayResult = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 支付宝支付结果返回
                case 1:
                    // msg.obj must be a Map<String, String>; any other type fails this unchecked
                    // cast with a ClassCastException.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The strings "success" and "faild" must match exactly what
                        // onMoonEvent(PayResultMessage) compares against.
                        EventBus.getDefault().post(new PayResultMessage("success"));
                    } else {
                        // Any status other than the success code, including a null one, is
                        // reported as "faild".
                        EventBus.getDefault().post(new PayResultMessage("faild"));
                    }

                    break;

                default:
                    break;
            }
        }
    };
    /**
     * Once the user picks an address, this stays true for the life of the activity. It stops
     * setData from overwriting the picked address with the server default during the reload that
     * onResume runs on return.
     */
    private boolean isMySelectAddress = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs, so no view may be touched before
        // this line.
        ButterKnife.bind(this);

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("结算订单");
        }

        //设置状态栏字体颜色为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The light status bar flag needs API 23. The layout-fullscreen flag lets the content
            // draw behind the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);  //设置状态栏黑色字体
        }

        fromPage = getIntent().getStringExtra("fromPage");

        // Adds this instance to a static list in AppUtil, which keeps a reference to it from
        // outside the activity.
        AppUtil.closeConfimOrderActivityList.add(this);


        loadingDialogUtil = new LoadingDialogUtil(this);
        // Covers the first load; the onResume request that follows onCreate dismisses it on
        // success or error.
        loadingDialogUtil.show();

        // Registered before any address or payment event can be posted to it.
        EventBus.getDefault().register(this);

        // Only wires the checkbox listeners; the data itself loads in onResume.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sending the request in onResume means it runs again each time the screen returns, for
        // example from the address picker, with the newest addressId.
        final String url = "http://api.shop.example:8810/order/info.html";
        String confimOrderRequestBeanJson = getIntent().getStringExtra("confimOrderRequestBeanJson");
        // Merges the original request JSON with addressId, which is null on the first run.
        String shopInfo = UploadParamsUtils.getCreateOrderShopInfo(confimOrderRequestBeanJson, addressId);
        OkGo.<String>post(url)
                .upJson(shopInfo)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is decrypted before it is parsed.
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        confimOrderResponsBean = JsonUtils.getConfimOrderResponsBean(decryptJson);
                        // Code 200 with data redraws the screen and 205 restarts login. Any other
                        // code, or a reply that fails to parse, leaves the views as they were.
                        if (confimOrderResponsBean != null && confimOrderResponsBean.code == 200 && confimOrderResponsBean.data != null) {
                            setData();
                        } else if (confimOrderResponsBean != null && confimOrderResponsBean.code == 205) {
                            AppUtil.reStartLogin(ConfimOrderActivity.this);
                        }
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                        int code = response.code();
                        // A code of -1 is treated as no connection and shows a toast; other HTTP
                        // errors only dismiss the dialog.
                        if (code == -1){
                            Toast.makeText(ConfimOrderActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void setData() {
        // Both tips are hidden first, so a reload resets a tip the user slid away. hasFull "yes"
        // shows the no-full tip with fullPrice and desPrice, "content" shows the full tip, and any
        // other value shows neither.
        rlFullFreightLayout.setVisibility(View.GONE);
        rlNoFullFreightLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(confimOrderResponsBean.data.hasFull)) {
            if (confimOrderResponsBean.data.hasFull.equals("yes")) {
                rlNoFullFreightLayout.setVisibility(View.VISIBLE);
                tvFullFreightPrice.setText(confimOrderResponsBean.data.fullPrice);
                tvNoFullFreightPrice.setText(confimOrderResponsBean.data.desPrice);
            } else if (confimOrderResponsBean.data.hasFull.equals("content")) {
                rlFullFreightLayout.setVisibility(View.VISIBLE);
            }

        }

        // Without a user pick, the address is cleared and isSelectAddress reset, so pay stays
        // blocked unless this reply supplies memberAddress.
        if (!isMySelectAddress) {
            tvShopReceiverName.setText("");
            tvShopAddress.setText("");
            tvShopReceiverPhone.setText("");
            isSelectAddress = false;
        }
        // A server address marks the address as known even when the user has picked one; it only
        // fills the views when there is no pick.
        if (confimOrderResponsBean.data != null && confimOrderResponsBean.data.memberAddress != null) {
            isSelectAddress = true;
            if (!isMySelectAddress) {
                tvShopReceiverName.setText(confimOrderResponsBean.data.memberAddress.memberName);
                // The three parts are joined with no separator, and a null part prints as "null".
                tvShopAddress.setText(confimOrderResponsBean.data.memberAddress.addAll + confimOrderResponsBean.data.memberAddress.addArea +
                        confimOrderResponsBean.data.memberAddress.addressInfo);
                tvShopReceiverPhone.setText(confimOrderResponsBean.data.memberAddress.mobile);
                // Converts the numeric id to a string; the next onResume request sends it back.
                addressId = "" + confimOrderResponsBean.data.memberAddress.id;
            }

            tvAddressTips.setVisibility(View.GONE);
        } else {
            // The tip stays hidden when a user pick already set isSelectAddress.
            if (!isSelectAddress) {
                tvAddressTips.setVisibility(View.VISIBLE);
            }
        }
        // Old rows are removed first so that each reload does not add duplicate product rows.
        llProductItemLayout.removeAllViews();
        // The for loop is the only statement under this if, so an empty or null cart adds no rows.
        if (confimOrderResponsBean.data != null && confimOrderResponsBean.data.cartList != null && confimOrderResponsBean.data.cartList.size() > 0)
            for (int i = 0; i < confimOrderResponsBean.data.cartList.size(); i++) {
                View view = View.inflate(this, R.layout.item_confim_order_layout, null);
                ImageView ivProductLogo = (ImageView) view.findViewById(R.id.iv_product_logo);
                // The placeholder shows until Glide finishes loading the image.
                Glide.with(this).load(confimOrderResponsBean.data.cartList.get(i).productGoods.images).placeholder(R.mipmap.ic_small_square).into(ivProductLogo);
                TextView tvProductTitle = view.findViewById(R.id.tv_product_title);
                tvProductTitle.setText(confimOrderResponsBean.data.cartList.get(i).product.name1);
                TextView tvProductDesc = view.findViewById(R.id.tv_product_desc);
                tvProductDesc.setText(confimOrderResponsBean.data.cartList.get(i).productGoods.normName);
                TextView tvProductPrice = view.findViewById(R.id.tv_product_price);
                tvProductPrice.setText("¥ " + confimOrderResponsBean.data.cartList.get(i).productGoods.price);
                TextView tvSpecification = view.findViewById(R.id.tv_specification);
                // The quantity shows as "x " followed by the count, for example "x 2".
                tvSpecification.setText("x " + confimOrderResponsBean.data.cartList.get(i).productGoods.number);
                llProductItemLayout.addView(view);
            }

        if (confimOrderResponsBean.data != null) {
            // The "" + prefix turns a null courier into the text "null".
            tvDeliverCompanyName.setText("" + confimOrderResponsBean.data.courier);
            tvOrderPrice.setText("¥ " + confimOrderResponsBean.data.amount);

            // An empty or null freight shows 无 instead of a price.
            if (!TextUtils.isEmpty(confimOrderResponsBean.data.freight)) {
                tvFreight.setText("¥ " + confimOrderResponsBean.data.freight);
            } else {
                tvFreight.setText("无");
            }

            // Both total views show the same allMoney from the server; no total is computed on the
            // device.
            tvTotalOrderPrice1.setText("¥ " + confimOrderResponsBean.data.allMoney);
            tvTotalOrderPrice.setText("¥ " + confimOrderResponsBean.data.allMoney);
        }
    }

    /**
     * Checking either box unchecks the other. Unchecking does nothing, so both boxes can end up
     * unchecked, which the pay button rejects.
     */
    private void initData() {
        cbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbWxPay.setChecked(false);
                }
            }
        });
        cbWxPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cbAliPay.setChecked(false);
                }
            }
        });

    }


    @OnClick({R.id.rl_select_shop_address_layout, R.id.tv_go_to_pay, R.id.rl_wx_pay_layout, R.id.rl_ali_pay_layout,
            R.id.rl_remove_full_freight_layout, R.id.rl_remove_no_full_freight_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_remove_no_full_freight_layout:
                // Slides the tip out, then marks it GONE.
                hideFreightTipsLayoyut(rlNoFullFreightLayout);
                break;
            case R.id.rl_remove_full_freight_layout:
                hideFreightTipsLayoyut(rlFullFreightLayout);
                break;
            case R.id.rl_select_shop_address_layout:
                // The choice returns as a SelectAddressMessage, and onResume reloads the order
                // when this screen comes back.
                Intent intent = new Intent(ConfimOrderActivity.this, ShopAddresActivity.class);
                intent.putExtra("fromPage", "ConfimOrderActivity");
                startActivity(intent);
                break;
            case R.id.rl_ali_pay_layout:
                // The row toggles its own box and clears the other one, so a second tap on the
                // same row deselects it.
                cbWxPay.setChecked(false);
                if(cbAliPay.isChecked()){
                    cbAliPay.setChecked(false);
                }else{
                    cbAliPay.setChecked(true);
                }
                break;
            case R.id.rl_wx_pay_layout:
                cbAliPay.setChecked(false);
                if(cbWxPay.isChecked()){
                    cbWxPay.setChecked(false);
                }else{
                    cbWxPay.setChecked(true);
                }
                break;
            case R.id.tv_go_to_pay:

                // 立即支付逻辑
                if (!isSelectAddress) {
                    // Checks run in this order: address, payment method, then a non-empty cart.
                    // With a null or empty cart the tap does nothing and shows no message.
                    Toast.makeText(ConfimOrderActivity.this, "请选择收货地址", Toast.LENGTH_LONG).show();
                    return;
                }

                if (!cbAliPay.isChecked() && !cbWxPay.isChecked()) {
                    Toast.makeText(ConfimOrderActivity.this, "请选择支付方式", Toast.LENGTH_LONG).show();
                    return;
                }

                // If both boxes were somehow checked, the later Ali check would overwrite this
                // value.
                if (cbWxPay.isChecked()) {
                    payTpye = "APPWXPAY";
                }
                if (cbAliPay.isChecked()) {
                    payTpye = "APPALIPAY";
                }

                if (confimOrderResponsBean != null && confimOrderResponsBean.data != null && confimOrderResponsBean.data.cartList != null && !confimOrderResponsBean.data.cartList.isEmpty()) {
                    // Each id and quantity gets a leading comma. For example, ids 12 and 34 with
                    // quantities 2 and 1 give ",12,34" and ",2,1". substring(1) then yields
                    // "12,34" and "2,1"; the non-empty cart check guarantees there is a comma to
                    // drop.
                    String productIds = "";
                    String numbers = "";
                    for (int i = 0; i < confimOrderResponsBean.data.cartList.size(); i++) {
                        productIds += "," + confimOrderResponsBean.data.cartList.get(i).productGoods.id;
                        numbers += "," + confimOrderResponsBean.data.cartList.get(i).productGoods.number;
                    }

                    productIds = productIds.substring(1, productIds.length());
                    numbers = numbers.substring(1, numbers.length());

                    // "1" is sent when no fromPage was given, "0" otherwise.
                    String fromPageFlag = "1";
                    if (!TextUtils.isEmpty(fromPage)) {
                        fromPageFlag = "0";
                    }

                    // This local dialog shadows the field. It is shared by the three nested
                    // callbacks, and each ending path dismisses it.
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
                    loadingDialogUtil.show();

                    // Amount, freight and total are sent exactly as the order-info reply gave
                    // them.
                    String bodyStr = UploadParamsUtils.createOrder(productIds, numbers, addressId, payTpye,
                            confimOrderResponsBean.data.amount, confimOrderResponsBean.data.freight,
                            confimOrderResponsBean.data.allMoney, fromPageFlag);

                    final String url = "http://api.shop.example:8810/order/confim.html";

                    OkGo.<String>post(url)
                            .upJson(bodyStr)
                            .tag(this)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String decryptJson = JsonUtils.getDecryptJson(response.body());
                                    // Stored in the field so the payment-result subscriber can
                                    // read the orderid later.
                                    createOrder1 = JsonUtils.getCreateOrder(decryptJson);
                                    if (createOrder1 != null && createOrder1.code == 200 && createOrder1.data != null) {
                                        String payOrder = UploadParamsUtils.getPayJson(createOrder1.data.orderid, payTpye);
                                        // The cart is cleared once the order is created, before
                                        // payment runs, so it is emptied even if the payment then
                                        // fails.
                                        if (TextUtils.isEmpty(fromPage)) {
                                            //去结算清空购物车
                                            EventBus.getDefault().post(new RemoveShopCarMessage());
                                        }
                                        // Tagged with the activity so that onDestroy also cancels
                                        // this nested request.
                                        OkGo.<String>post("http://api.shop.example:8810/payorder.html")
                                                .upJson(payOrder)
                                                .tag(ConfimOrderActivity.this)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                                                        PayOrderResponseBean pay = JsonUtils.getPay(decryptJson);
                                                        if (pay != null && pay.code == 200 && pay.data != null) {
                                                            // The checkboxes are read again when the reply
                                                            // arrives, not payTpye, so the current box state
                                                            // decides which SDK is called.
                                                            if (cbWxPay.isChecked()) {
                                                                WXPayUtil.wxPay(ConfimOrderActivity.this, pay);
                                                            }
                                                            if (cbAliPay.isChecked()) {
                                                                // Passes the handler so the result comes back
                                                                // through handleMessage with what == 1.
                                                                AliPayUtil.aliPay(ConfimOrderActivity.this, pay.data.alipayOrder, aliPayResult);
                                                            }
                                                        } else if (pay != null) {
                                                            // A non-200 reply shows the server's message. A
                                                            // reply that cannot be parsed shows nothing.
                                                            Toast.makeText(ConfimOrderActivity.this, pay.msg, Toast.LENGTH_SHORT).show();
                                                        }

                                                        loadingDialogUtil.dismiss();

                                                    }

                                                    @Override
                                                    public void onError(Response<String> response) {
                                                        super.onError(response);
                                                        loadingDialogUtil.dismiss();
                                                        int code = response.code();
                                                        if (code == -1){
                                                            Toast.makeText(ConfimOrderActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                });

                                    } else if (createOrder1 != null && createOrder1.code == 205) {
                                        // Code 205 means the login must be restarted, the same
                                        // rule the order-info request uses.
                                        loadingDialogUtil.dismiss();
                                        AppUtil.reStartLogin(ConfimOrderActivity.this);
                                    } else if (createOrder1 != null) {
                                        loadingDialogUtil.dismiss();
                                        Toast.makeText(ConfimOrderActivity.this, createOrder1.msg, Toast.LENGTH_SHORT).show();
                                    } else {
                                        // A reply that cannot be parsed only closes the dialog.
                                        loadingDialogUtil.dismiss();
                                    }

                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    loadingDialogUtil.dismiss();
                                    int code = response.code();
                                    if (code == -1){
                                        Toast.makeText(ConfimOrderActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                }

                break;
        }
    }

    private void hideFreightTipsLayoyut(final RelativeLayout hideTipsLyout) {
        // Moves X from 0 to 1 times the view's own width, a full slide to the right, while Y stays
        // at 0.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(300);
        hideTipsLyout.startAnimation(translateAnimation);
        // The listener is set in the same call as startAnimation, before any frame of the
        // animation is drawn.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation has no fillAfter, so without GONE the view would jump back into
                // place when it ends.
                hideTipsLyout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected int getLayoutId() {
        // Layout resource for this screen.
        return R.layout.activity_confim_order_page;
    }

    /**
     * Address picked in ShopAddresActivity; it overrides the server default until the activity is
     * destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMoonEvent(SelectAddressMessage message) {
        if (message != null && message.selectAddressMsg != null) {
            tvAddressTips.setVisibility(View.GONE);
            isSelectAddress = true;
            isMySelectAddress = true;
            tvShopReceiverName.setText(message.selectAddressMsg.getMemberName());
            tvShopAddress.setText(message.selectAddressMsg.getAddAll() + message.selectAddressMsg.getAddArea() +
                    message.selectAddressMsg.getAddressInfo());
            tvShopReceiverPhone.setText(message.selectAddressMsg.getMobile());
            // The picked id is sent in the next order-info and create-order requests.
            addressId = "" + message.selectAddressMsg.getId();
        }
    }

    /**
     * Payment result from the Ali handler or any other poster of PayResultMessage.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMoonEvent(PayResultMessage payResultMessage) {
        // A null or empty result is ignored.
        if (!TextUtils.isEmpty(payResultMessage.payResult)) {
            // Prints the current orderid, or null, to stdout.
            System.out.println("payResultMessage.payResult；； " + (createOrder1 != null && createOrder1.data != null ? createOrder1.data.orderid : null));
            if (payResultMessage.payResult.equals("success")) {

                // A client-side success is confirmed by a server trade-state query, and only for
                // an order created with code 200.
                if (createOrder1 != null && createOrder1.code == 200 && createOrder1.data != null) {
                    String payResult = UploadParamsUtils.getPayResule(createOrder1.data.orderid);

                    final String url = "http://api.shop.example:8810/payresultquery.html";


                    OkGo.<String>post(url)
                            .upJson(payResult)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String decryptJson = JsonUtils.getDecryptJson(response.body());
                                    PayOrderReslultResponseBean payResult = JsonUtils.getPayResult(decryptJson);
                                    if (payResult != null && payResult.code == 200 && payResult.data != null) {
                                        // Only tradeState "SUCCESS" counts as paid; any other
                                        // state opens the result page as "faild". A non-200 query
                                        // reply opens no page.
                                        if (!TextUtils.isEmpty(payResult.data.tradeState) && payResult.data.tradeState.equals("SUCCESS")) {
                                            Intent intent = new Intent(ConfimOrderActivity.this, PayResultActivity.class);
                                            intent.putExtra("payresult", "success");
                                            intent.putExtra("orderId", "" + createOrder1.data.orderid);
                                            // fromPage is forwarded so the result page gets the
                                            // same origin marker.
                                            intent.putExtra("fromPage", fromPage);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(ConfimOrderActivity.this, PayResultActivity.class);
                                            intent.putExtra("payresult", "faild");
                                            intent.putExtra("orderId", "" + createOrder1.data.orderid);
                                            intent.putExtra("fromPage", fromPage);
                                            startActivity(intent);
                                        }
                                    }
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    // A failed query shows a toast and opens no result page.
                                    Toast.makeText(ConfimOrderActivity.this, "支付结果查询失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                }
            } else if (payResultMessage.payResult.equals("faild") && createOrder1 != null && createOrder1.data != null) {
                // A reported failure opens the result page directly, with no server query.
                Intent intent = new Intent(ConfimOrderActivity.this, PayResultActivity.class);
                intent.putExtra("payresult", "faild");
                intent.putExtra("orderId", "" + createOrder1.data.orderid);
                intent.putExtra("fromPage", fromPage);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity: the order-info, create-order and
        // pay-parameter requests.
        OkGo.getInstance().cancelTag(this);
        // Pairs with the register call in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
