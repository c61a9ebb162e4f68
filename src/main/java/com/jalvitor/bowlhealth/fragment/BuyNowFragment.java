/*
 * Shows a bottom sheet for buying a single product right away. The product id given to newInstance
 * is read in onCreate. onActivityCreated fetches and decrypts the product detail, and setData
 * displays it. buyCount holds the quantity, and the add and remove handlers change it. On confirm,
 * buyNow wraps the first goods entry and buyCount into an order request and posts it. It then
 * hides the sheet, and on result code 200 it opens the order confirmation activity with the same
 * request JSON.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ConfimOrderActivity;
import com.jalvitor.bowlhealth.bean.ConfimOrderResponsBean;
import com.jalvitor.bowlhealth.bean.ProductDetailBean;
import com.jalvitor.bowlhealth.bean.request.ConfimOrderRequestBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class BuyNowFragment extends BaseBottomSheetFragment {
    @BindView(R.id.iv_close_dialog)
    RelativeLayout ivCloseDialog;
    @BindView(R.id.product_logo)
    ImageView productLogo;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_product_specification)
    TextView tvProductSpecification;
    @BindView(R.id.rl_remove_dpoduct_count)
    RelativeLayout rlRemoveDpoductCount;
    @BindView(R.id.tv_buy_product_count)
    TextView tvBuyProductCount;
    @BindView(R.id.iv_add_dpoduct_count)
    ImageView ivAddDpoductCount;
    @BindView(R.id.rl_add_dpoduct_count)
    RelativeLayout rlAddDpoductCount;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    private ProductDetailBean productDetailBean;
    private String productId;
    /**
     * Quantity to order. It starts at 1, and the remove handler never lowers it below 1.
     */
    private int buyCount=1;
    /**
     * Root view cached across onCreateView calls, so the layout is inflated only once for this
     * instance.
     */
    private View view;
    private String addressId;
    @BindView(R.id.iv_remove_dpoduct_count)
    ImageView ivRemoveDpoductCount;

    /**
     * Stores the id in the arguments bundle so it survives fragment re-creation. onCreate reads it
     * back under the same "productId" key.
     */
    public static BuyNowFragment newInstance(String productId) {
        BuyNowFragment fragment = new BuyNowFragment();
        Bundle bundle =new Bundle();
        bundle.putString("productId",productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the arguments set by newInstance. Without them, getArguments() returns null
        // and this line throws.
        productId =getArguments().getString("productId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view ==null){
            view = inflater.inflate(R.layout.buy_now_fragment_layout, container, false);
        }
        //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every onCreateView, so the cached view's children are bound to this
        // instance again each time.
        ButterKnife.bind(this, view);
        // Leaves a 60dp gap above the sheet, converted to pixels for the current screen density.
        setTopOffset(AppUtil.dip2px(getActivity(),60));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Integer.valueOf throws NumberFormatException if productId is not a decimal integer.
        String upLoadJson = UploadParamsUtils.getProductDetail(Integer.valueOf(productId));
        OkGo.<String>post("http://api.shop-backend.example:8810/product/detail.html")
                .upJson(upLoadJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is decrypted first and only then parsed into the detail bean.
                        String jsonString  =JsonUtils.getDecryptJson(response.body());
                        productDetailBean =JsonUtils.getProductDetailBean(jsonString);
                        // Fields are filled only when the data part is present. A bean without
                        // data shows the server's msg instead, and a null bean is ignored.
                        if (null!=productDetailBean&&productDetailBean.getData()!=null){
                            setData();
                        }else {
                            if (null!=productDetailBean){
                                Toast.makeText(getContext(), productDetailBean.msg , Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    private void setData() {
        // Loads the first lead picture, so the list must hold at least one entry, with a
        // placeholder shown until it arrives.
        Glide.with(getContext()).load(productDetailBean.getData().getProductLeadPicList().get(0)).placeholder(R.mipmap.ic_small_square).into(productLogo);
        tvProductTitle.setText(productDetailBean.getData().getName1());
        tvProductPrice.setText(productDetailBean.getData().getPraice());
        tvProductSpecification.setText(productDetailBean.getData().getName2());
    }

    @OnClick({R.id.iv_close_dialog, R.id.rl_remove_dpoduct_count, R.id.tv_confim, R.id.rl_add_dpoduct_count})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_dialog:
                if (getBehavior()!=null){
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                break;
            case R.id.rl_remove_dpoduct_count://移除购买数量
                // At the minimum of 1 the count stays put; only the remove icon switches to its
                // disabled look.
                if (buyCount<=1){
                    ivRemoveDpoductCount.setImageResource(R.mipmap.ic_not_remove_shop_count);
                }else {
                    removeShopCarCount();
                }
                break;
            case R.id.tv_confim://确定
                // Confirm does nothing until the detail has loaded with a goods list, because
                // buyNow reads that list's first entry.
                if (productDetailBean!=null&&productDetailBean.getData()!=null&&productDetailBean.getData().getProductGoodsList()!=null){
                    buyNow();
                }
                break;
            case R.id.rl_add_dpoduct_count://添加购买数量
                addShopCarCount();
                break;
        }
    }

    private void buyNow() {//确认订单
        // Only the first goods entry is ordered, with buyCount as its number. For example, three
        // taps on add give number 4.
        ProductDetailBean.DataBean.ProductGoodsListBean productDetailDataBean = productDetailBean.getData().getProductGoodsList().get(0);
        ConfimOrderRequestBean confimOrderRequestBean =new ConfimOrderRequestBean();
        ConfimOrderRequestBean.ConfimBean confimBean =new ConfimOrderRequestBean.ConfimBean();
        ConfimOrderRequestBean.ConfimBean.ConfimOrderBean  confimOrderBean=new ConfimOrderRequestBean.ConfimBean.ConfimOrderBean();
        confimOrderBean.goodId =productDetailDataBean.getId();
        confimOrderBean.number =buyCount;
        List<ConfimOrderRequestBean.ConfimBean.ConfimOrderBean> confimOrderBeanList =new ArrayList<>();
        confimOrderBeanList.add(confimOrderBean);
        confimBean.goodList =confimOrderBeanList;
        confimOrderRequestBean.goods =confimBean;
        Gson gson =new Gson();
        // The serialized request is kept so the same JSON can also go to the confirmation screen
        // below.
        String  confimOrderRequestBeanJson =gson.toJson(confimOrderRequestBean);
        String upLoadJson = UploadParamsUtils.getCreateOrderShopInfo(confimOrderRequestBeanJson,addressId);
        OkGo.<String>post("http://api.shop-backend.example:8810/order/info.html")
                .upJson(upLoadJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The sheet is hidden on any successful HTTP response, before the result
                        // code is checked.
                        if (getBehavior()!=null){
                            getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                        String jsonString  =JsonUtils.getDecryptJson(response.body());
                        ConfimOrderResponsBean confimOrderResponsBean =JsonUtils.getConfimOrderResponsBean(jsonString);
                        // Only code 200 counts as success. Any other code toasts the server msg,
                        // and a null bean shows nothing.
                        if (null!=confimOrderResponsBean&&confimOrderResponsBean.code ==200){
                            Intent intent = new Intent(getContext(), ConfimOrderActivity.class);
                            intent.putExtra("confimOrderRequestBeanJson",confimOrderRequestBeanJson);
                            // Tags the intent with the page it came from, under the "fromPage"
                            // key.
                            intent.putExtra("fromPage","buyNowFragment");
                            startActivity(intent);
                        }else {
                            if (null!=confimOrderResponsBean){
                                Toast.makeText(getContext(), confimOrderResponsBean.msg , Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a request error the sheet is hidden without showing any message.
                        if (getBehavior()!=null){
                            getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                        }
                    }
                });
    }

    /**
     * Going from 1 to 2 switches the remove icon back to its enabled look. The count label is
     * refreshed on every call.
     */
    public void addShopCarCount(){
        buyCount+=1;
        if (buyCount>1){
            ivRemoveDpoductCount.setImageResource(R.mipmap.ic_remove_pruduct);
        }
        tvBuyProductCount.setText(""+buyCount);
    }

    /**
     * The click handler calls this only when buyCount is above 1. For example, 2 becomes 1 and the
     * remove icon turns to its disabled look.
     */
    public void removeShopCarCount(){
        buyCount-=1;
        if (buyCount<=1){
            ivRemoveDpoductCount.setImageResource(R.mipmap.ic_not_remove_shop_count);

        }
        tvBuyProductCount.setText(""+buyCount);
        ivAddDpoductCount.setImageResource(R.mipmap.ic_add_product);
    }
}
