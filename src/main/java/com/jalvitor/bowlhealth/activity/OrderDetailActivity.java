/*
 * Loads one order from the server by the integer id in the launching intent, decrypts and parses
 * the reply into orderDetail, and renders it through setData. setData fills the views and also
 * picks which two action buttons show, and what they say, for the current order state. Button
 * clicks go through onViewClicked to the payment, cancel, refund, confirm-receipt, logistics or
 * return-request flow. Each request that succeeds changes orderDetail.data.orderState locally and
 * calls setData again rather than reloading. Cancellation and payment outcomes arrive as EventBus
 * messages, so the activity registers in onCreate and unregisters in onDestroy.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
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
import com.jalvitor.bowlhealth.bean.ApplyReturnShopBean;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.OrderDetailResponseBean;
import com.jalvitor.bowlhealth.bean.PayOrderReslultResponseBean;
import com.jalvitor.bowlhealth.bean.PayOrderResponseBean;
import com.jalvitor.bowlhealth.bean.PayResult;
import com.jalvitor.bowlhealth.fragment.CancleOrerReasonFragmnet;
import com.jalvitor.bowlhealth.message.CancleOrderMessage;
import com.jalvitor.bowlhealth.message.PayResultMessage;
import com.jalvitor.bowlhealth.util.AliPayUtil;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.WXPayUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>描述：订单详情页</p>
 */
public class OrderDetailActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null until then, so setData
     * can only run after binding.
     */
    @BindView(R.id.tv_wait_send_shop)
    TextView tvWaitSendShop;//状态
    @BindView(R.id.rl_select_shop_address_layout)
    RelativeLayout rlSelectShopAddressLayout;
    @BindView(R.id.tv_shop_receiver_name)
    TextView tvShopReceiverName;//用户名
    @BindView(R.id.tv_shop_receiver_mobile)
    TextView tvShopReceiverMobile;//手机号
    @BindView(R.id.tv_shop_address)
    TextView tvShopAddress;//地址
    @BindView(R.id.rl_warit_pay_layout)
    RelativeLayout rlWaritPayLayout;//待支付
    @BindView(R.id.tv_warit_pay_time)
    TextView tvWaritPayTime;//剩余支付时间
    @BindView(R.id.ll_product_item_layout)
    LinearLayout llProductItemLayout;//产品列表容器
    @BindView(R.id.tv_freight_company_name)
    TextView tvFreightCompanyName;//物流公司
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;//运费
    @BindView(R.id.tv_shop_price_count)
    TextView tvShopPriceCount;//产品金额
    @BindView(R.id.tv_shop_trans_price)
    TextView tvShopTransPrice;//运费金额
    @BindView(R.id.tv_total_order_price)
    TextView tvTotalOrderPrice;//支付金额
    @BindView(R.id.tv_total_order_price1)
    TextView tvTotalOrderPrice1;//支付金额
    /**
     * setData reassigns this left button's label and visibility for each order state, and
     * onViewClicked picks its action from that same state.
     */
    @BindView(R.id.tv_confim_order)
    TextView tvConfimOrder;//取消订单
    /**
     * This right button is also relabelled for each state by setData, and its visibility decides
     * the left button's margin.
     */
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;//去支付
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;//订单号
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;//订单创建时间

    /**
     * Holds the last parsed order and is null until the detail request succeeds. setData and the
     * click handlers read orderDetail.data without null checks, so they depend on a successful
     * load first.
     */
    private OrderDetailResponseBean orderDetail;
    /**
     * Countdown for unpaid orders. setData cancels any previous Timer before scheduling a new one,
     * and onDestroy cancels it, so the ticks stop with the activity.
     */
    private Timer waritPayTimer;
    /**
     * Remaining payment time, handled as milliseconds. setData seeds it from remainingTime, and
     * each Timer tick lowers it by 1000.
     */
    private long waritPayTime;
    /**
     * Payment channel code sent with the pay request. It is set from the checked box when the user
     * confirms; if both boxes were checked, the Alipay code is assigned last and wins.
     */
    private String payTpye;

    /**
     * 订单id
     */
    private int orderId;

    /**
     * The handler is created while the activity is constructed, so it runs on that thread's
     * Looper. The Timer thread only posts messages, and all view updates happen here.
     */
    private Handler waritPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each message stands for one one-second Timer tick.
            waritPayTime -= 1000;

            // Once less than a second is left, the order is marked state 6 locally. setData then
            // cancels the Timer, hides the pending-payment panel and reseeds waritPayTime from the
            // stored remainingTime before the label below is computed.
            if (waritPayTime < 1000) {
                orderDetail.data.orderState = 6;
                setData();
            }


            // Worked example: 5,430,000 left becomes 5,429,000 after the tick. hour =
            // 5,429,000/1000/60/60 = 1 and minu = (5,429,000 − 3,600,000)/60,000 = 30, so the
            // label shows 1 hour 30 minutes. Seconds are truncated, and the value is cast to int
            // before the divisions.
            int hour = (int) waritPayTime / 1000 / 60 / 60;
            int minu = (int) ((waritPayTime - hour * 3600 * 1000) / 60000);
            tvWaritPayTime.setText("剩余" + hour + "小时" + minu + "分自动关闭");

        }


    };

    /**
     * Passed to AliPayUtil.aliPay as its result target. Only messages with what == 1 are read, and
     * their obj is cast to a Map of result fields. The outcome is re-posted as a PayResultMessage,
     * which this activity handles in onMoonEvent(PayResultMessage).
     */
    private Handler aliPayResult = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The strings "success" and "faild" must match the spellings compared in
                    // onMoonEvent, or the message is ignored there.
                    EventBus.getDefault().post(new PayResultMessage("success"));
                } else {
                    // 判断resultStatus 为非9000则代表可能支付失败
                    EventBus.getDefault().post(new PayResultMessage("faild"));
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binds the annotated view fields and the @OnClick handler to this activity, and
        // everything later in the class reads those fields.
        ButterKnife.bind(this);

        // The toolbar accessors from BaseActivity are null-checked before use.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("订单详情");
        }

        // From API 23, lets the layout extend under the status bar and asks for dark status-bar
        // icons. The light-status-bar flag needs that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        // Falls back to -1 when the extra is absent, and that value is still sent to the server.
        // The id goes as an int to the detail and receipt helpers and as a string elsewhere.
        orderId = getIntent().getIntExtra("orderId", -1);
        // Registers before any request is made, so cancel and payment messages posted later reach
        // the @Subscribe methods. onDestroy balances this with unregister.
        EventBus.getDefault().register(this);
        initData();


    }


    /**
     * Builds the body with UploadParamsUtils, posts it, decrypts the reply and parses it into
     * orderDetail. Code 200 with data renders the order, 205 restarts login, another parsed code
     * shows the server message, and an unparsable reply shows nothing. The loading dialog closes
     * in both callbacks. This method also runs again when a payment-result query fails.
     */
    private void initData() {
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();

        String json = UploadParamsUtils.getOrderDetail(orderId);

        PostRequest<String> orderdetail = OkGo.<String>post("http://api.shop.example:8810/member/orderdetail.html");
        orderdetail.upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Every reply body in this class is decrypted by JsonUtils before it is parsed.
                String decryptJson = JsonUtils.getDecryptJson(response.body());

                orderDetail = JsonUtils.getOrderDetail(decryptJson);

                if (orderDetail != null && orderDetail.code == 200 && orderDetail.data != null) {
                    setData();
                } else if (orderDetail != null && orderDetail.code == 205) {
                    AppUtil.reStartLogin(OrderDetailActivity.this);
                } else if (orderDetail != null) {
                    Toast.makeText(OrderDetailActivity.this, orderDetail.msg, Toast.LENGTH_SHORT).show();
                }

                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                loadingDialogUtil.dismiss();

            }
        });


    }

    /**
     * Renders orderDetail into every view and runs after the first load and after every local
     * state change. It resets the countdown, hides the pending-payment panel by default, and sets
     * each button per state: 1 pending payment, 3 awaiting shipment, 4 shipped, 5 completed, 6
     * cancelled. For any other state the buttons keep their earlier text and visibility.
     */
    private void setData() {

        // 先停止上一个倒计时，避免重复计时
        if (waritPayTimer != null) {
            waritPayTimer.cancel();
        }
        // Nulling the field makes the check below create a fresh Timer, because a cancelled
        // java.util.Timer throws IllegalStateException on schedule.
        waritPayTimer = null;
        // Reseeded from the server value on every render, including the render triggered by the
        // countdown's own expiry.
        waritPayTime = orderDetail.data.remainingTime;

        tvFreightPrice.setText("¥ " + orderDetail.data.moneyLogisticsString);

        //地址
        tvShopReceiverName.setText(orderDetail.data.name);
        tvShopReceiverMobile.setText(orderDetail.data.mobile);
        tvShopAddress.setText(orderDetail.data.addressAll + orderDetail.data.addressInfo);

        //待支付订单
        rlWaritPayLayout.setVisibility(View.GONE);

        //设置订单状态
        if (orderDetail.data.orderState == 1) {
            //待支付
            tvWaitSendShop.setText("待支付");
            tvGoToPay.setVisibility(View.VISIBLE);
            tvGoToPay.setText("去支付");
            tvConfimOrder.setVisibility(View.VISIBLE);
            tvConfimOrder.setText("取消订单");
            rlWaritPayLayout.setVisibility(View.VISIBLE);
            // Always true here after the reset above, so each state-1 render gets its own Timer.
            if (waritPayTimer == null) {
                waritPayTimer = new Timer();
            }

            // Starts at once, with delay 0, and repeats every 1000 ms on the Timer's own thread.
            // The task only sends a message, which moves the work to waritPayHandler.
            waritPayTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    waritPayHandler.sendEmptyMessage(0x00);
                }
            }, 0, 1 * 1000);

        } else if (orderDetail.data.orderState == 3) {
            //待发货
            tvWaitSendShop.setText("待发货");
            // Hidden in state 3; the text is still set to the logistics label, which matches what
            // onViewClicked opens for this button in state 3.
            tvGoToPay.setVisibility(View.GONE);
            tvGoToPay.setText("查看物流");
            tvConfimOrder.setVisibility(View.VISIBLE);
            tvConfimOrder.setText("退款");
        } else if (orderDetail.data.orderState == 4) {
            //已发货
            tvWaitSendShop.setText("已发货");
            // The confirm-receipt button shows only when isLogistics is 1. onViewClicked uses the
            // same condition, and values other than 0 or 1 leave the visibility unchanged.
            if (orderDetail.data.isLogistics == 0) {
                tvGoToPay.setVisibility(View.GONE);
            } else if (orderDetail.data.isLogistics == 1) {
                tvGoToPay.setVisibility(View.VISIBLE);
            }
            tvGoToPay.setText("确认收货");
            tvConfimOrder.setVisibility(View.VISIBLE);
            tvConfimOrder.setText("查看物流");
        } else if (orderDetail.data.orderState == 5) {
            tvConfimOrder.setVisibility(View.VISIBLE);
            tvConfimOrder.setText("查看物流");
            tvWaitSendShop.setText("交易成功");
            tvGoToPay.setVisibility(View.VISIBLE);
            tvGoToPay.setText("申请退换货");
        } else if (orderDetail.data.orderState == 6) {
            // Cancelled orders show no action buttons.
            tvWaitSendShop.setText("已取消");
            tvGoToPay.setVisibility(View.GONE);
            tvConfimOrder.setVisibility(View.GONE);
        }
        // The left button gets a right margin of 16 dp when the right button is gone and 106 dp
        // otherwise. AppUtil.dip2px converts the value to pixels.
        if (tvGoToPay.getVisibility() == View.GONE) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvConfimOrder.getLayoutParams();
            layoutParams.rightMargin = AppUtil.dip2px(OrderDetailActivity.this, 16);
            tvConfimOrder.setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvConfimOrder.getLayoutParams();
            layoutParams.rightMargin = AppUtil.dip2px(OrderDetailActivity.this, 106);
            tvConfimOrder.setLayoutParams(layoutParams);
        }
        //设置列表
        if (orderDetail.data.orderProductList != null && orderDetail.data.orderProductList.size() > 0) {
            // Old rows are cleared only when the new list is non-empty. A null or empty list
            // leaves the rows from the previous render in place.
            llProductItemLayout.removeAllViews();
            for (int i = 0; i < orderDetail.data.orderProductList.size(); i++) {
                View inflate = View.inflate(this, R.layout.item_confim_order_layout, null);
                // The row index is stored as the view tag so the click listener can find which
                // product was tapped.
                inflate.setTag(i);
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The product is looked up in orderDetail at click time, not when the row
                        // was built.
                        int index = (Integer) v.getTag();
                        Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
                        intent.putExtra("productId", orderDetail.data.orderProductList.get(index).productId);
                        startActivity(intent);
                    }
                });
                ImageView ivProductLogo = (ImageView) inflate.findViewById(R.id.iv_product_logo);
                TextView tvProductTitle = (TextView) inflate.findViewById(R.id.tv_product_title);
                tvProductTitle.setText(orderDetail.data.orderProductList.get(i).productName);

                TextView tvProductDesc = (TextView) inflate.findViewById(R.id.tv_product_desc);
                tvProductDesc.setText(orderDetail.data.orderProductList.get(i).normName);

                TextView tvProductPrice = (TextView) inflate.findViewById(R.id.tv_product_price);
                tvProductPrice.setText("¥ " + orderDetail.data.orderProductList.get(i).moneyPriceString);

                TextView tvSpecfication = (TextView) inflate.findViewById(R.id.tv_specification);
                tvSpecfication.setText("x " + orderDetail.data.orderProductList.get(i).number);

                // Glide rejects a destroyed activity, so this returns early. That return also
                // skips the remaining rows and everything after the loop, including the order
                // number, time and prices.
                if (isDestroyed()) {
                    return;
                }
                Glide.with(this).load(orderDetail.data.orderProductList.get(i).productLeadLittle)
                        .placeholder(R.mipmap.ic_small_square)
                        .into(ivProductLogo);

                llProductItemLayout.addView(inflate);
            }
        }

        //订单编号
        tvOrderNumber.setText(orderDetail.data.orderSn);

        //订单创建时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String format = sdf.format(new Date(orderDetail.data.createTime));
        // createTime is treated as epoch milliseconds and formatted in the device's default time
        // zone and locale.
        tvOrderCreateTime.setText(format);

        //物流公司
        tvFreightCompanyName.setText(orderDetail.data.courier + "");

        //设置金钱
        tvShopPriceCount.setText("¥ " + orderDetail.data.moneyProductString);
        tvShopTransPrice.setText("¥ " + orderDetail.data.moneyLogisticsString);
        tvTotalOrderPrice.setText("¥ " + orderDetail.data.moneyOrderString);
        tvTotalOrderPrice1.setText("¥ " + orderDetail.data.moneyOrderString);
    }


    /**
     * Dispatches by button id and then by orderState, mirroring the labels setData chose. Every
     * branch reads orderDetail.data, so it assumes the order has loaded.
     */
    @OnClick({R.id.tv_confim_order, R.id.tv_go_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confim_order:
                // Only opens the reason picker. The cancel request is sent from
                // onMoonEvent(CancleOrderMessage) once a message with a non-empty reason arrives.
                if (orderDetail.data.orderState == 1) {
                    //取消订单

                    CancleOrerReasonFragmnet
                            .newInstance("1", "1")
                            .show(getSupportFragmentManager(), CancleOrerReasonFragmnet.class.getSimpleName());
                } else if (orderDetail.data.orderState == 3) {
                    //退款订单
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
                    loadingDialogUtil.show();

                    // The refund body is built with the same helper as the payment-result query,
                    // using the id as a string.
                    String json = UploadParamsUtils.getPayResule(orderId + "");
                    PostRequest<String> orderrefund = OkGo.<String>post("http://api.shop.example:8810/app/member/order/refund/orderrefund.html");

                    orderrefund.upJson(json).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String decryptJson = JsonUtils.getDecryptJson(response.body());
                            BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(decryptJson);
                            if (successJsonBean != null && successJsonBean.code == 200) {
                                Toast.makeText(OrderDetailActivity.this, "退款申请已提交", Toast.LENGTH_SHORT).show();
                                // A submitted refund is shown as state 6 locally, without fetching
                                // the order again.
                                orderDetail.data.orderState = 6;
                                setData();
                            } else if (successJsonBean != null && successJsonBean.code == 205) {
                                AppUtil.reStartLogin(OrderDetailActivity.this);
                                //未登录
                            } else if (successJsonBean != null) {
                                Toast.makeText(OrderDetailActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            loadingDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                        }
                    });

                } else if (orderDetail.data.orderState == 4 || orderDetail.data.orderState == 5) {
                    // Shipped and completed orders both open logistics with the carrier id, the
                    // tracking number and the order id as a string.
                    Intent intent = new Intent(this, LogisticsActivity.class);
                    intent.putExtra("logisticsId", orderDetail.data.logisticsId);
                    intent.putExtra("logisticsNumber", orderDetail.data.logisticsNumber);
                    intent.putExtra("orderId", orderId + "");
                    startActivity(intent);
                }
                break;
            case R.id.tv_go_to_pay:
                if (orderDetail.data.orderState == 1) {
                    showSelectPayDialog();
                } else if (orderDetail.data.orderState == 3) {
                    Intent intent = new Intent(this, LogisticsActivity.class);
                    intent.putExtra("logisticsId", orderDetail.data.logisticsId);
                    intent.putExtra("logisticsNumber", orderDetail.data.logisticsNumber);
                    intent.putExtra("orderId", orderId + "");
                    startActivity(intent);
                } else if (orderDetail.data.orderState == 4 && orderDetail.data.isLogistics == 1) {
                    // Runs only for state 4 with isLogistics 1, the same case in which setData
                    // shows the button. The body reuses the detail helper with the int id.
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
                    loadingDialogUtil.show();

                    String json = UploadParamsUtils.getOrderDetail(orderId);
                    PostRequest<String> goodreceive = OkGo.<String>post("http://api.shop.example:8810/member/goodreceive.html");

                    goodreceive.upJson(json).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String decryptJson = JsonUtils.getDecryptJson(response.body());
                            BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(decryptJson);
                            if (successJsonBean != null && successJsonBean.code == 200) {
                                Toast.makeText(OrderDetailActivity.this, "确认收货成功", Toast.LENGTH_SHORT).show();
                                // Moving to state 5 locally makes setData relabel the buttons to
                                // logistics and return request.
                                orderDetail.data.orderState = 5;
                                setData();
                            } else if (successJsonBean != null && successJsonBean.code == 205) {
                                AppUtil.reStartLogin(OrderDetailActivity.this);
                                //未登录
                            } else if (successJsonBean != null) {
                                Toast.makeText(OrderDetailActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            loadingDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                        }
                    });

                } else if (orderDetail.data.orderState == 5) {
                    // Copies each order line into the return bean, which is passed as the
                    // "returnShopList" extra. Nothing is launched when the product list is null or
                    // empty.
                    ApplyReturnShopBean applyReturnShop = new ApplyReturnShopBean();
                    List<ApplyReturnShopBean.ApplyReturnShop> returnShopData = new ArrayList<>();
                    if (orderDetail != null && orderDetail.data != null
                            && orderDetail.data.orderProductList != null
                            && orderDetail.data.orderProductList.size() > 0) {
                        for (int i = 0; i < orderDetail.data.orderProductList.size(); i++) {

                            ApplyReturnShopBean.ApplyReturnShop returnShopBean = new ApplyReturnShopBean.ApplyReturnShop();
                            returnShopBean.id = orderDetail.data.orderProductList.get(i).id;

                            returnShopBean.moneyPriceString = orderDetail.data.orderProductList.get(i).moneyPriceString;

                            returnShopBean.normName = orderDetail.data.orderProductList.get(i).normName;

                            returnShopBean.number = orderDetail.data.orderProductList.get(i).number;

                            returnShopBean.backNumber = orderDetail.data.orderProductList.get(i).backNumber;

                            returnShopBean.exchangeNumber = orderDetail.data.orderProductList.get(i).exchangeNumber;

                            returnShopBean.productGoodsId = orderDetail.data.orderProductList.get(i).productGoodsId;

                            returnShopBean.productId = orderDetail.data.orderProductList.get(i).productId;

                            returnShopBean.productLeadLittle = orderDetail.data.orderProductList.get(i).productLeadLittle;
                            returnShopBean.productName = orderDetail.data.orderProductList.get(i).productName;

                            returnShopBean.ordersId = orderDetail.data.orderProductList.get(i).ordersId;

                            returnShopData.add(returnShopBean);

                        }

                        applyReturnShop.data = returnShopData;

                        Intent intent = new Intent(this, ApplyReturnShopListActivity.class);
                        intent.putExtra("returnShopList", applyReturnShop);
                        // Passed here as an int, unlike the string form the logistics and
                        // pay-result screens receive.
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    }


                }
                break;
        }
    }

    /**
     * Builds the payment chooser. Two checkboxes are kept mutually exclusive and each row toggles
     * its box. The confirm button posts the pay request and hands a code-200 reply to the WeChat
     * or Alipay helper.
     */
    private void showSelectPayDialog() {
        final AlertDialog create = new AlertDialog.Builder(this, R.style.transparentFrameWindowStyle).create();
        View inflate = View.inflate(OrderDetailActivity.this, R.layout.dialog_item_select_pay_layout, null);

        // The custom view is set after show() because an AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        create.show();
        create.setContentView(inflate);
        ImageView close = (ImageView) inflate.findViewById(R.id.iv_close_dialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                create.dismiss();
            }
        });
        final CheckBox cbWxPay = (CheckBox) inflate.findViewById(R.id.cb_wx_pay);
        final CheckBox cbAliPay = (CheckBox) inflate.findViewById(R.id.cb_ali_pay);

        // Checking either box unchecks the other, so at most one channel is selected.
        cbAliPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbWxPay.setChecked(false);
                }
            }
        });

        cbWxPay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    cbAliPay.setChecked(false);
                }
            }
        });
        RelativeLayout rlWxPayLayout = (RelativeLayout) inflate.findViewById(R.id.rl_wx_pay_layout);
        rlWxPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap clears the other channel and toggles this one. Tapping the
                // already-selected row therefore leaves neither box checked.
                cbAliPay.setChecked(false);
                if (cbWxPay.isChecked()) {
                    cbWxPay.setChecked(false);
                } else {
                    cbWxPay.setChecked(true);
                }
            }
        });
        RelativeLayout rlAliPayLayout = (RelativeLayout) inflate.findViewById(R.id.rl_ali_pay_layout);
        rlAliPayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWxPay.setChecked(false);
                if (cbAliPay.isChecked()) {
                    cbAliPay.setChecked(false);
                } else {
                    cbAliPay.setChecked(true);
                }
            }
        });
        TextView confimPay = (TextView) inflate.findViewById(R.id.tv_confim_pay);
        confimPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //选择了支付
                if (!cbAliPay.isChecked() && !cbWxPay.isChecked()) {
                    // With no channel chosen, the dialog stays open and only this toast appears.
                    Toast.makeText(OrderDetailActivity.this, "请选择支付方式", Toast.LENGTH_LONG).show();
                } else {
                    if (cbWxPay.isChecked()) {
                        payTpye = "APPWXPAY";
                    }
                    if (cbAliPay.isChecked()) {
                        payTpye = "APPALIPAY";
                    }
                    create.dismiss();

                    // payTpye is a field, so the last chosen channel stays set across dialogs
                    // until it is assigned again.
                    String json = UploadParamsUtils.getPayJson(orderId + "", payTpye);

                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(OrderDetailActivity.this);
                    loadingDialogUtil.show();
                    PostRequest<String> payjosn = OkGo.<String>post("http://api.shop.example:8810/payorder.html");
                    payjosn.upJson(json).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String decryptJson = JsonUtils.getDecryptJson(response.body());
                            PayOrderResponseBean aPay = JsonUtils.getPay(decryptJson);
                            if (aPay != null && aPay.code == 200 && aPay.data != null) {
                                // The channel is read again from the checkboxes when the reply
                                // arrives. The dialog is dismissed by then, but the checkbox
                                // objects keep their checked state.
                                if (cbWxPay.isChecked()) {
                                    WXPayUtil.wxPay(OrderDetailActivity.this, aPay);
                                }
                                if (cbAliPay.isChecked()) {
                                    AliPayUtil.aliPay(OrderDetailActivity.this, aPay.data.alipayOrder, aliPayResult);
                                }


                            } else {
                                Toast.makeText(OrderDetailActivity.this, aPay != null ? aPay.msg : "支付请求失败", Toast.LENGTH_SHORT).show();
                            }
                            loadingDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                        }
                    });

                }
            }
        });
    }

    /**
     * Cancelling the Timer stops ticks from posting into handlers after the views are gone.
     * Unregistering matches the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (waritPayTimer != null) {
            waritPayTimer.cancel();
            waritPayTimer = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the cancellation with the chosen reason and ignores a null message or an empty reason.
     * On code 200 the order is shown as state 6 locally, and 205 restarts login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CancleOrderMessage cancleOrderMessage) {
        if (cancleOrderMessage != null && !TextUtils.isEmpty(cancleOrderMessage.cancleReason)) {
            String cancleReason = cancleOrderMessage.cancleReason;

            final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
            loadingDialogUtil.show();

            String json = UploadParamsUtils.cancleOrder(orderId + "", cancleReason);

            PostRequest<String> cancalorder = OkGo.<String>post("http://api.shop.example:8810/member/cancalorder.html");
            cancalorder.upJson(json).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String decryptJson = JsonUtils.getDecryptJson(response.body());
                    BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(decryptJson);
                    if (successJsonBean != null && successJsonBean.code == 200) {
                        orderDetail.data.orderState = 6;
                        setData();
                        Toast.makeText(OrderDetailActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                    } else if (successJsonBean != null && successJsonBean.code == 205) {
                        AppUtil.reStartLogin(OrderDetailActivity.this);
                        //未登录
                    } else if (successJsonBean != null) {
                        Toast.makeText(OrderDetailActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                    }
                    loadingDialogUtil.dismiss();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    loadingDialogUtil.dismiss();
                }
            });

        }
    }

    /**
     * For "success", the result is checked with the server, and only a tradeState of "SUCCESS"
     * opens the result screen as a success. Any other code-200 reply opens it as failed. "faild"
     * opens the failed screen directly, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PayResultMessage payResultMessage) {
        if (!TextUtils.isEmpty(payResultMessage.payResult)) {
            if (payResultMessage.payResult.equals("success")) {

                String json = UploadParamsUtils.getPayResule(orderId + "");
                PostRequest<String> payresultquery = OkGo.<String>post("http://api.shop.example:8810/payresultquery.html");
                payresultquery.upJson(json).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        PayOrderReslultResponseBean payResult = JsonUtils.getPayResult(decryptJson);

                        // A reply that does not parse, or lacks code 200 or data, opens no screen
                        // and leaves this one as it is.
                        if (payResult != null && payResult.code == 200 && payResult.data != null) {
                            if (!TextUtils.isEmpty(payResult.data.tradeState) && payResult.data.tradeState.equals("SUCCESS")) {
                                Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                                intent.putExtra("payresult", "success");
                                intent.putExtra("orderId", orderId + "");
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                                intent.putExtra("payresult", "faild");
                                intent.putExtra("orderId", orderId + "");
                                startActivity(intent);
                            }

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        Toast.makeText(OrderDetailActivity.this, "支付结果查询失败", Toast.LENGTH_SHORT).show();
                        // After a network error the order is reloaded, so the screen shows the
                        // server's current state.
                        initData();
                    }
                });


            } else if (payResultMessage.payResult.equals("faild")) {
                Intent intent = new Intent(OrderDetailActivity.this, PayResultActivity.class);
                intent.putExtra("payresult", "faild");
                intent.putExtra("orderId", orderId + "");
                startActivity(intent);
            }
        }
    }
}
