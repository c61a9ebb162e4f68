/*
 * Collects a return or exchange request for one ordered product and posts it to the server.
 * onCreate reads the product from the launching intent, shows it as a card, and wires the
 * proof-image grid to mHandler. The user then picks a service type, gets a reason back through an
 * EventBus message, enters a quantity and adds images. Submitting checks those three inputs and
 * shows a loading dialog. When images exist it hands them to OssClientUtil along with
 * uploadImageHandler, whose what 1 message joins the paths into picPaths and then calls
 * applyRetutnShop; with no images it calls applyRetutnShop directly.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.jalvitor.bowlhealth.adapter.UpLoadCertificateAdapter;
import com.jalvitor.bowlhealth.bean.ApplyReturnShopBean;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ProvinceAndCityBean;
import com.jalvitor.bowlhealth.fragment.CancleOrerReasonFragmnet;
import com.jalvitor.bowlhealth.message.ReturnShopMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.OssClientUtil;
import com.jalvitor.bowlhealth.util.PickerViewUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.MyGridView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReturnShopActivity extends BaseActivity {
    @BindView(R.id.activity_rootview)
    RelativeLayout activity_rootview;
    @BindView(R.id.ll_product_item_layout)
    LinearLayout llProductItemLayout;
    @BindView(R.id.tv_service_type)
    TextView tvServiceType;
    @BindView(R.id.rl_service_layout)
    RelativeLayout rlServiceLayout;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.rl_refund_reason_layout)
    RelativeLayout rlRefundReasonLayout;
    @BindView(R.id.edt_refund_count)
    EditText edtRefundCount;
    @BindView(R.id.gv_certificate)
    MyGridView gvCertificate;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read from the "orderProduct" extra in onCreate; when it is null no product card is shown and
     * applyRetutnShop sends nothing.
     */
    private ApplyReturnShopBean.ApplyReturnShop orderProduct;
    private int orderId;
    private UpLoadCertificateAdapter upLoadCertificateAdapter;
    /**
     * Set only by the service-type picker callback; submission stops with a toast while it is
     * false.
     */
    private boolean isSewlectSericeTpye = false;
    public static final int IMAGE_PICKER = 1;
    /**
     * imagePathList and imagePathStrList are kept index-aligned: the string list is rebuilt from
     * the items after each pick, and a delete removes the same index from both, so a position from
     * the grid means the same image in either list.
     */
    private List<ImageItem> imagePathList = new ArrayList<>();
    private ArrayList<String> imagePathStrList = new ArrayList<>();
    /**
     * Handler given to the certificate grid adapter; msg.obj is unboxed to an int grid position,
     * so it must hold an Integer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://添加本地图片
                    int tag = (int) msg.obj;
                    // Below 8 images, a tag equal to the image count opens the picker, and any
                    // other tag opens the full-size viewer at that index with all paths. Once 8
                    // images exist, every tag opens the viewer. For example, with 3 images tag 3
                    // opens the picker and tag 1 previews the second image.
                    if (imagePathList.size() < 8) {
                        if (tag == imagePathList.size()) {
                            Intent intent = new Intent(ReturnShopActivity.this, ImageGridActivity.class);
                            startActivityForResult(intent, IMAGE_PICKER);
                        } else {
                            Intent intent = new Intent(ReturnShopActivity.this, SeeBigPicActivity.class);
                            intent.putExtra("img_list", imagePathStrList);
                            intent.putExtra("pos", tag);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(ReturnShopActivity.this, SeeBigPicActivity.class);
                        intent.putExtra("img_list", imagePathStrList);
                        intent.putExtra("pos", tag);
                        startActivity(intent);
                    }
                    break;
                case 2:
                    int position = (int) msg.obj;
                    // Removes the tapped index from both lists so they stay aligned, then
                    // refreshes the grid; nothing happens while either list is empty.
                    if (imagePathList.size() > 0) {
                        if (upLoadCertificateAdapter != null) {
                            if (imagePathStrList.size() > 0) {
                                imagePathList.remove(position);
                                imagePathStrList.remove(position);
                                upLoadCertificateAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                    break;
            }
        }
    };
    private LoadingDialogUtil loadingDialogUtil;
    /**
     * Handles the result of the image upload started on submit; message 1 carries the list of
     * uploaded paths.
     */
    private Handler uploadImageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://上传成功
                    List<String> imagePaths = (List<String>) msg.obj;
                    if (imagePaths != null && imagePaths.size() > 0) {
                        // Joins the paths with commas. For example, ["a.jpg","b.jpg"] becomes
                        // "a.jpg,b.jpg," and the trailing comma is cut below, giving
                        // "a.jpg,b.jpg". A null or empty list leaves picPaths at its previous
                        // value.
                        picPaths = "";
                        for (int i = 0; i < imagePaths.size(); i++) {
                            picPaths += imagePaths.get(i) + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(picPaths)) {
                        picPaths = picPaths.substring(0, picPaths.length() - 1);
                    }
                    // The request goes out only after the upload result arrives, so it carries the
                    // uploaded paths rather than the local ones.
                    applyRetutnShop();
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("申请退换货");
        }
        // On API 23 and above this draws dark status-bar icons and lets the layout extend behind
        // the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Paired with the unregister in onDestroy; while registered, onMoonEvent receives the
        // chosen reason.
        EventBus.getDefault().register(this);
        orderProduct = (ApplyReturnShopBean.ApplyReturnShop) getIntent().getSerializableExtra("orderProduct");
        orderId = getIntent().getIntExtra("orderId", -1);
        if (orderProduct != null) {
            View view = View.inflate(this, R.layout.item_confim_order_layout, null);
            // Tapping the product card opens the detail page for the same productId.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ReturnShopActivity.this, ProductDetailActivity.class);
                    intent.putExtra("productId", orderProduct.productId);
                    startActivity(intent);
                }
            });
            ImageView product_logo = (ImageView) view.findViewById(R.id.iv_product_logo);
            // If the activity is already destroyed, onCreate returns here. That skips the image
            // load and also the grid adapter and content-click setup further down.
            if (isDestroyed()) {
                return;
            }
            Glide.with(this).load(orderProduct.productLeadLittle).placeholder(R.mipmap.ic_small_square).into(product_logo);
            TextView tv_product_title = (TextView) view.findViewById(R.id.tv_product_title);
            tv_product_title.setText(orderProduct.productName);
            TextView tv_product_desc = (TextView) view.findViewById(R.id.tv_product_desc);
            tv_product_desc.setText(orderProduct.normName);
            TextView tv_product_price = (TextView) view.findViewById(R.id.tv_product_price);
            tv_product_price.setText("¥ " + orderProduct.moneyPriceString);
            TextView tv_specification = (TextView) view.findViewById(R.id.tv_specification);
            tv_specification.setText("x " + orderProduct.number);
            llProductItemLayout.addView(view);
        }
        // The adapter is built on imagePathList itself, so the removals made in mHandler show up
        // after notifyDataSetChanged.
        upLoadCertificateAdapter = new UpLoadCertificateAdapter(ReturnShopActivity.this, imagePathList, mHandler);
        gvCertificate.setAdapter(upLoadCertificateAdapter);
        // Tapping blank content hides the keyboard opened by the quantity field.
        llContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.hideSoftInput(ReturnShopActivity.this, edtRefundCount);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_page;
    }

    @OnClick({R.id.rl_service_layout, R.id.rl_refund_reason_layout, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_service_layout://选择服务类型
                PickerViewUtils pickerViewUtils = new PickerViewUtils(ReturnShopActivity.this,
                        new PickerViewUtils.onPreViewListener() {
                            @Override
                            public void onPreviewBack(String provinceName, String cityName, int selectYear) {
                                tvServiceType.setText(provinceName);
                                isSewlectSericeTpye = true;
                            }

                            @Override
                            public void onPreviewProvinceAndCity(ProvinceAndCityBean.ProvinceBean provinceBean, ProvinceAndCityBean.ProvinceBean.CityBean cityBean, ProvinceAndCityBean.ProvinceBean.CityBean.AreaBean areaBean) {

                            }
                        }, activity_rootview);
                pickerViewUtils.showReturnShopTpye();
                break;
            case R.id.rl_refund_reason_layout://选择退款原因
                // The chosen reason comes back asynchronously through onMoonEvent, not as a return
                // value here.
                CancleOrerReasonFragmnet.newInstance("2", "2").show(getSupportFragmentManager(), CancleOrerReasonFragmnet.class.getSimpleName());
                break;
            case R.id.tv_submit://提交申请
                // Checks run in order: service type, reason, then quantity. The first failure
                // shows a toast and returns before any dialog or upload starts.
                if (!isSewlectSericeTpye) {
                    Toast.makeText(ReturnShopActivity.this, "请选择服务类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(reason)) {
                    Toast.makeText(ReturnShopActivity.this, "请选择问题描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(edtRefundCount.getText().toString().trim())) {
                    Toast.makeText(ReturnShopActivity.this, "请填写数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A fresh dialog is made on each submit; the request callbacks in applyRetutnShop
                // dismiss it.
                loadingDialogUtil = new LoadingDialogUtil(ReturnShopActivity.this);
                loadingDialogUtil.show();
                // With images, posting waits for uploadImageHandler to deliver the uploaded paths.
                // Without images, picPaths keeps its current value and the post goes out at once.
                if (imagePathStrList.size() > 0) {
                    new OssClientUtil().initOssClient(ReturnShopActivity.this, uploadImageHandler, imagePathStrList);
                } else {
                    applyRetutnShop();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that carry items for the IMAGE_PICKER request are handled; cancelled
        // picks change nothing.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == IMAGE_PICKER) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // New items are appended to the existing ones, and the string list is rebuilt from
                // scratch so it mirrors the item order. A new adapter is then set on the grid.
                if (imagePathList.size() <= 8) {
                    imagePathList.addAll(images);
                    imagePathStrList.clear();
                    for (int i = 0; i < imagePathList.size(); i++) {
                        imagePathStrList.add(imagePathList.get(i).path);
                    }
                    upLoadCertificateAdapter = new UpLoadCertificateAdapter(ReturnShopActivity.this, imagePathList, mHandler);
                    gvCertificate.setAdapter(upLoadCertificateAdapter);
                }
            }
        }
    }

    /**
     * reason is filled by onMoonEvent and must be non-empty to submit. picPaths holds the uploaded
     * image paths as one comma-separated string.
     */
    private String reason = "";
    private String picPaths = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ReturnShopMessage ReturnShopMessage) {
        // Null or empty messages are ignored, so an earlier reason stays in place. The reason is
        // also shown in the tvRefundMoney view.
        if (ReturnShopMessage != null && !TextUtils.isEmpty(ReturnShopMessage.returnShopMessage)) {
            reason = ReturnShopMessage.returnShopMessage;
            tvRefundMoney.setText(reason);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the request body from the form and shared state and posts it to the return or
     * exchange endpoint. It does nothing when orderProduct is null.
     */
    public void applyRetutnShop() {
        //根据输入框获取总金额
        if (orderProduct != null) {
            // The amount is quantity times unit price, rounded half-up to two decimals through
            // BigDecimal. For example, 3 × 19.9 gives the double 59.699999999999996, which becomes
            // "59.70".
            int number = Integer.valueOf(edtRefundCount.getText().toString().trim());
            Double dMoneyPrice = Double.valueOf(orderProduct.moneyPriceString);
            Double dAmout = number * dMoneyPrice;
            String amout = new BigDecimal(dAmout + "").setScale(2, RoundingMode.HALF_UP).toString();
            // A service type text equal to "退货" uses the return endpoint and sends the computed
            // amount; any other text falls to the exchange branch, which sends no amount.
            if (tvServiceType.getText().toString().trim().equals("退货")) {//商品退货
                String postData = UploadParamsUtils.reatureShopApply(orderProduct.ordersId + "", orderProduct.productId + "",
                        edtRefundCount.getText().toString().trim(), reason, picPaths, amout);
                PostRequest postRequest = OkGo.post("http://api.shop.example:8810/app/member/product/back/productbacksummit.html").upJson(postData);
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is decrypted before parsing. Code 200 shows a toast and opens
                        // the home page, another parsed code shows the server's msg, and a null
                        // bean shows nothing. The dialog is dismissed in every case.
                        BaseResponseBean jsonSuccessBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (jsonSuccessBean != null && jsonSuccessBean.code == 200) {//退货申请成功
                            Toast.makeText(ReturnShopActivity.this, "退货申请已提交", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ReturnShopActivity.this, HomePageActivity.class);
                            startActivity(intent);
                        } else if (jsonSuccessBean != null) {
                            Toast.makeText(ReturnShopActivity.this, jsonSuccessBean.msg, Toast.LENGTH_SHORT).show();
                        }

                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });
            } else {//商品换货
                // Sends the same order, product, quantity, reason and image fields as a return,
                // without the amount.
                String postData = UploadParamsUtils.extangeShopApply(orderProduct.ordersId + "", orderProduct.productId + "",
                        edtRefundCount.getText().toString().trim(), reason, picPaths);
                PostRequest postRequest = OkGo.post("http://api.shop.example:8810/app/member/product/exchange/productexchangesummit.html").upJson(postData);
                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Same handling as the return branch: decrypt, parse, and on code 200
                        // confirm and go home, otherwise show the server message.
                        BaseResponseBean jsonSuccessBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (jsonSuccessBean != null && jsonSuccessBean.code == 200) {//换货申请成功
                            Toast.makeText(ReturnShopActivity.this, "换货申请已提交", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(ReturnShopActivity.this, HomePageActivity.class);
                            startActivity(intent);
                        } else if (jsonSuccessBean != null) {
                            Toast.makeText(ReturnShopActivity.this, jsonSuccessBean.msg, Toast.LENGTH_SHORT).show();
                        }

                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The dialog also closes on failure here; nothing else changes.
                        loadingDialogUtil.dismiss();
                    }
                });
            }
        }

    }
}
