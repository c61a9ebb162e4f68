/*
 * Shows the user's cart as a list, keeps a select-all toggle and the order total in step with each
 * item's selection, and starts checkout for the chosen items. Data enters through requestData,
 * which fetches and decrypts the cart, preselects each item with status 6 and gives the list to
 * ShopCarListAdapter. Updates run as an EventBus chain. A SelectShopCountMessage syncs the
 * select-all state and calls totalPrice, which posts a TotalPriceMessage that updates the total
 * label and the freight banners. Delete and remove messages reload the whole cart, and the
 * subscription lasts from onCreate to onDestroy.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.ShopCarListAdapter;
import com.jalvitor.bowlhealth.bean.ConfimOrderResponsBean;
import com.jalvitor.bowlhealth.bean.ShopCarListResopnseBean;
import com.jalvitor.bowlhealth.bean.request.ConfimOrderRequestBean;
import com.jalvitor.bowlhealth.message.BuyProductMessage;
import com.jalvitor.bowlhealth.message.DeleteShopCarMessage;
import com.jalvitor.bowlhealth.message.RemoveShopCarMessage;
import com.jalvitor.bowlhealth.message.SelectShopCountMessage;
import com.jalvitor.bowlhealth.message.TotalPriceMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCarActivity extends BaseActivity {


    @BindView(R.id.cy_sop_car_list)
    RecyclerView cySopCarList;
    private ShopCarListAdapter shopCarListAdapter;
    /**
     * Last parsed cart response, null until the first successful fetch; the freight check reads
     * its fullReduction threshold.
     */
    private ShopCarListResopnseBean mshopCarListResopnseBean;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;
    @BindView(R.id.rl_empty_content_layout)
    RelativeLayout rlEmptyContentLayout;
    @BindView(R.id.tv_go_to_buy)
    TextView tvGoToBuy;
    @BindView(R.id.rl_select_all_product_layout)
    RelativeLayout rlSelectAllProductLayout;
    @BindView(R.id.tv_total_order_price)
    TextView tvTotalOrderPrice;
    @BindView(R.id.tv_go_to_settlement)
    TextView tvGoToSettlement;
    @BindView(R.id.rl_full_freight_layout)
    RelativeLayout rlFullFreightLayout;
    @BindView(R.id.rl_no_full_freight_layout)
    RelativeLayout rlNoFullFreightLayout;
    @BindView(R.id.tv_full_freight_price)
    TextView tvFullFreightPrice;
    @BindView(R.id.tv_no_full_freight_price)
    TextView tvNoFullFreightPrice;
    @BindView(R.id.rl_remove_full_freight_layout)
    RelativeLayout rlRemoveFullFreightLayout;
    @BindView(R.id.rl_remove_no_full_freight_layout)
    RelativeLayout rlRemoveNoFullFreightLayout;
    @BindView(R.id.rl_freight_tips_layout)
    RelativeLayout rlFreightTipsLayout;
    @BindView(R.id.sm_shop_car_list)
    SmartRefreshLayout smShopCarList;
    @BindView(R.id.iv_select_total_price)
    ImageView ivSelectTotalPrice;
    private LoadingDialogUtil loadingDialogUtil;
    /**
     * Cart items included in the latest settlement attempt, cleared and refilled on each tap of
     * the settlement button.
     */
    private List<ShopCarListResopnseBean.DataBean.CartListBean> confimOrderList = new ArrayList<>();
    /**
     * Items of the current cart, replaced each time a fetch returns a non-empty cart and null
     * before that.
     */
    private List<ShopCarListResopnseBean.DataBean.CartListBean> cartListBeanList;
    /**
     * Recomputed on each select-all tap: true when at least one item has status 6.
     */
    private boolean hasCanBuyShop = false;
    /**
     * Indices of selected items, rebuilt on each SelectShopCountMessage and compared by size with
     * munInvalidShopCountList2, which holds the indices of status-6 items.
     */
    private List<Integer> selectShopCountList = new ArrayList<>();
    private List<Integer> munInvalidShopCountList2 = new ArrayList<>();
    /**
     * Passed with the order payload to UploadParamsUtils.getCreateOrderShopInfo when settling.
     */
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_car_list_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any @BindView field is touched below.
        ButterKnife.bind(this);
        if (getSubTitle() != null)
            getSubTitle().setVisibility(View.GONE);
        if (getToolbarTitle() != null)
            getToolbarTitle().setText("购物车");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Registers for the events handled by the onMoonEvent methods; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // Pull-to-refresh and load-more are both off, so the list only reloads through
        // requestData.
        smShopCarList.setEnableLoadMore(false);
        smShopCarList.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cySopCarList.setLayoutManager(linearLayoutManager);
        loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        // The content stays hidden behind the loading dialog until requestData chooses between the
        // list and the empty-cart layout.
        rlContentLayout.setVisibility(View.GONE);
        requestData();
        // The tag holds the select-all state as a Boolean; the click handler casts and unboxes it,
        // so it has to be set here before any tap.
        rlSelectAllProductLayout.setTag(false);
    }


    /**
     * A single handler switches on the view id for the buy, select-all, settlement and two
     * freight-banner close buttons.
     */
    @OnClick({R.id.tv_go_to_buy, R.id.rl_select_all_product_layout, R.id.tv_go_to_settlement, R.id.rl_remove_full_freight_layout, R.id.rl_remove_no_full_freight_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_to_buy:
                EventBus.getDefault().post(new BuyProductMessage());
                startActivity(new Intent(this, HomePageActivity.class));
                break;
            case R.id.rl_select_all_product_layout:
                // Select-all only acts when some item has status 6; a cart holding only items with
                // other statuses leaves the checkbox and total unchanged.
                hasCanBuyShop = false;
                if (cartListBeanList != null && cartListBeanList.size() > 0) {
                    for (int i = 0; i < cartListBeanList.size(); i++) {
                        if (cartListBeanList.get(i).status == 6) {
                            hasCanBuyShop = true;
                            break;
                        }
                    }
                }

                if (hasCanBuyShop) {
                    // The tag flips. From false, every status-6 item is selected and the pressed
                    // icon shows. From true, every selection is cleared. totalPrice then posts the
                    // new sum.
                    boolean selectAll = (boolean) rlSelectAllProductLayout.getTag();
                    if (!selectAll) {
                        rlSelectAllProductLayout.setTag(true);
                        selectAllOrCanclleSelect(true);
                        ivSelectTotalPrice.setImageResource(R.mipmap.ic_select_checkbox_press);
                    } else {
                        rlSelectAllProductLayout.setTag(false);
                        selectAllOrCanclleSelect(false);
                        ivSelectTotalPrice.setImageResource(R.mipmap.ic_select_checkbox_normal);
                    }
                    totalPrice();
                }
                break;
            case R.id.tv_go_to_settlement:
                // Rebuilt from scratch on each tap so items deselected since the last attempt are
                // dropped.
                confimOrderList.clear();
                if (cartListBeanList != null && cartListBeanList.size() > 0) {
                    List<ConfimOrderRequestBean.ConfimBean.ConfimOrderBean> confimOrderBeanList = new ArrayList<>();
                    for (int i = 0; i < cartListBeanList.size(); i++) {
                        ShopCarListResopnseBean.DataBean.CartListBean cartListBean = cartListBeanList.get(i);
                        // Only selected items with status 6 go into the order; a selected item
                        // with any other status is skipped.
                        if (cartListBean.isSelectProduct && cartListBean.status == 6) {
                            ConfimOrderRequestBean.ConfimBean.ConfimOrderBean confimOrderBean = new ConfimOrderRequestBean.ConfimBean.ConfimOrderBean();
                            confimOrderBean.goodId = cartListBean.productGoodId;
                            confimOrderBean.number = cartListBean.getNumber();
                            confimOrderBeanList.add(confimOrderBean);
                            confimOrderList.add(cartListBean);
                        }
                    }
                    // With nothing eligible selected, a toast asks the user to pick goods and no
                    // request is sent.
                    if (confimOrderBeanList.size() > 0) {
                        ConfimOrderRequestBean confimOrderRequestBean = new ConfimOrderRequestBean();
                        ConfimOrderRequestBean.ConfimBean confimBean = new ConfimOrderRequestBean.ConfimBean();
                        confimBean.goodList = confimOrderBeanList;
                        confimOrderRequestBean.goods = confimBean;
                        Gson gson = new Gson();
                        // The same JSON goes both to the server check and, as the
                        // confimOrderRequestBeanJson extra, to ConfimOrderActivity.
                        String json = gson.toJson(confimOrderRequestBean);
                        Intent intent = new Intent(ShopCarActivity.this, ConfimOrderActivity.class);
                        intent.putExtra("confimOrderRequestBeanJson", json);
                        String confimOrderShopInfo = UploadParamsUtils.getCreateOrderShopInfo(json, addressId);
                        // A separate dialog from the page's loadingDialogUtil, closed in both
                        // callbacks below.
                        LoadingDialogUtil loadingDialog = new LoadingDialogUtil(this);
                        loadingDialog.show();
                        OkGo.<String>post("http://api.backend.example:8810/order/info.html")
                                .upJson(confimOrderShopInfo)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                                        ConfimOrderResponsBean confimOrderResponsBean = JsonUtils.getConfimOrderResponsBean(decryptJson);
                                        // ConfimOrderActivity opens only when the decrypted reply
                                        // has code 200; other codes toast the server's msg, and a
                                        // reply that fails to parse shows nothing.
                                        if (confimOrderResponsBean != null && confimOrderResponsBean.code == 200) {
                                            startActivity(intent);
                                        } else {
                                            if (confimOrderResponsBean != null)
                                                Toast.makeText(ShopCarActivity.this, confimOrderResponsBean.msg, Toast.LENGTH_SHORT).show();
                                        }
                                        loadingDialog.dismiss();
                                    }

                                    @Override
                                    public void onError(Response<String> response) {
                                        super.onError(response);
                                        // On a network error the dialog closes and the user stays
                                        // on the cart with no message.
                                        loadingDialog.dismiss();
                                    }
                                });
                    } else {
                        Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.rl_remove_full_freight_layout:
                hideFreightTipsLayoyut(rlFullFreightLayout);
                break;
            case R.id.rl_remove_no_full_freight_layout:
                hideFreightTipsLayoyut(rlNoFullFreightLayout);
                break;
            default:
                break;
        }
    }

    /**
     * Slides the banner right by its own width over 300 ms, then sets it GONE in onAnimationEnd.
     * TranslateAnimation moves only the drawing, so without that step the banner would snap back
     * into place.
     */
    private void hideFreightTipsLayoyut(RelativeLayout hideTipsLyout) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(300);
        hideTipsLyout.startAnimation(translateAnimation);

        // The listener is attached after startAnimation, but the animation only begins on the next
        // frame, so onAnimationEnd still fires.
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                hideTipsLyout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Selecting all marks status-6 items selected and clears every other item, so items with other
     * statuses never count toward the total. Cancelling clears every item. Nothing happens before
     * the adapter exists.
     */
    private void selectAllOrCanclleSelect(boolean isSelectAll) {
        if (shopCarListAdapter != null) {
            if (isSelectAll) {
                for (int i = 0; i < cartListBeanList.size(); i++) {
                    if (cartListBeanList.get(i).status == 6) {
                        cartListBeanList.get(i).isSelectProduct = true;
                    } else {
                        cartListBeanList.get(i).isSelectProduct = false;
                    }
                }
            } else {
                for (int i = 0; i < cartListBeanList.size(); i++) {
                    cartListBeanList.get(i).isSelectProduct = false;
                }
            }
            // Redraws every row so the checkboxes match the new flags.
            shopCarListAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Fetches the cart, decrypts the body through JsonUtils and parses it. A null response,
     * missing data or an empty list shows the empty-cart layout instead of the list. Delete and
     * remove events call it again, and each successful load builds a new adapter.
     */
    public void requestData() {
        OkGo.<String>post("http://api.backend.example:8810/cart/detail.html").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                mshopCarListResopnseBean = JsonUtils.getShopCarListResopnseBean(decryptJson);
                if (mshopCarListResopnseBean != null && mshopCarListResopnseBean.getData() != null && mshopCarListResopnseBean.getData().getCartList() != null && mshopCarListResopnseBean.getData().getCartList().size() > 0) {
                    rlContentLayout.setVisibility(View.VISIBLE);
                    rlEmptyContentLayout.setVisibility(View.GONE);
                    cartListBeanList = mshopCarListResopnseBean.getData().getCartList();
                    // Status-6 items start selected and others keep the flag as parsed;
                    // originNumber records the quantity as loaded. For example, statuses 6, 6, 3
                    // start as selected, selected and as parsed.
                    for (int i = 0; i < cartListBeanList.size(); i++) {
                        if (cartListBeanList.get(i).status == 6) {
                            cartListBeanList.get(i).isSelectProduct = true;
                        }
                        cartListBeanList.get(i).originNumber = cartListBeanList.get(i).getNumber();
                    }
                    shopCarListAdapter = new ShopCarListAdapter(ShopCarActivity.this, cartListBeanList);
                    cySopCarList.setAdapter(shopCarListAdapter);
                    // Starts the select-all sync and the first total calculation through
                    // onMoonEvent(SelectShopCountMessage).
                    EventBus.getDefault().post(new SelectShopCountMessage());
                } else {
                    rlContentLayout.setVisibility(View.GONE);
                    rlEmptyContentLayout.setVisibility(View.VISIBLE);
                }
                // Dismissed on both success and error.
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(TotalPriceMessage totalPriceMessage) {
        tvTotalOrderPrice.setText("合计：¥" + totalPriceMessage.totalPrice);
        if (mshopCarListResopnseBean != null && mshopCarListResopnseBean.getData() != null && mshopCarListResopnseBean.getData().getCartList() != null && mshopCarListResopnseBean.getData().getCartList().size() > 0) {
            double fullFreightPrice = 0;
            for (int i = 0; i < cartListBeanList.size(); i++) {
                ShopCarListResopnseBean.DataBean.CartListBean cartListBean = cartListBeanList.get(i);
                //判断是否满额
                if (cartListBean.isFull == 1 && cartListBean.status == 6 && cartListBean.isSelectProduct) {
                    if (!TextUtils.isEmpty(cartListBean.getPraice())) {
                        // Quantity times the price string parsed as a double; items with an empty
                        // price add nothing.
                        fullFreightPrice = fullFreightPrice + (cartListBean.getNumber() * Double.valueOf(cartListBean.getPraice()));
                    }
                }
            }
            // Both banners are hidden first so the previous state never lingers; this also brings
            // back a banner the user closed once a new total arrives.
            rlFullFreightLayout.setVisibility(View.GONE);
            rlNoFullFreightLayout.setVisibility(View.GONE);
            if (fullFreightPrice > 0) {
                if (fullFreightPrice >= mshopCarListResopnseBean.getData().fullReduction) {
                    rlFullFreightLayout.setVisibility(View.VISIBLE);
                } else {
                    rlNoFullFreightLayout.setVisibility(View.VISIBLE);
                    tvFullFreightPrice.setText(AppUtil.formatMoney(mshopCarListResopnseBean.getData().fullReduction));
                    tvNoFullFreightPrice.setText(AppUtil.formatMoney(mshopCarListResopnseBean.getData().fullReduction - fullFreightPrice));
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(SelectShopCountMessage selectShopCountMessage) {
        if (selectShopCountMessage != null) {
            if (shopCarListAdapter != null && shopCarListAdapter.shopCarListResopnseBeanList != null) {
                selectShopCountList.clear();
                munInvalidShopCountList2.clear();
                for (int i = 0; i < shopCarListAdapter.shopCarListResopnseBeanList.size(); i++) {
                    ShopCarListResopnseBean.DataBean.CartListBean cartListBean = shopCarListAdapter.shopCarListResopnseBeanList.get(i);
                    if (cartListBean.isSelectProduct) {
                        selectShopCountList.add(i);
                    }
                    if (cartListBean.status == 6) {
                        munInvalidShopCountList2.add(i);
                    }
                }

                if (selectShopCountList.size() == munInvalidShopCountList2.size()) {
                    ivSelectTotalPrice.setImageResource(R.mipmap.ic_select_checkbox_press);
                    rlSelectAllProductLayout.setTag(true);
                } else {
                    rlSelectAllProductLayout.setTag(false);
                    ivSelectTotalPrice.setImageResource(R.mipmap.ic_select_checkbox_normal);
                }

                totalPrice();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(DeleteShopCarMessage deleteShopCarMessage) {
        // Reloads the whole cart so the list, selections and totals are rebuilt from the server's
        // state.
        requestData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(RemoveShopCarMessage removeShopCarMessage) {
        // Same full reload as after a delete.
        requestData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this destroyed activity's views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sums number × price for selected status-6 items and formats the result with
     * AppUtil.formatMoney. The result is posted as a TotalPriceMessage instead of being set on the
     * label directly, so the freight banners refresh in the same handler. Example: 2 × "12.5" plus
     * 1 × "3" gives 28.0. Expects cartListBeanList to be loaded.
     */
    public void totalPrice() {
        double totalPrice = 0;
        for (int i = 0; i < cartListBeanList.size(); i++) {
            ShopCarListResopnseBean.DataBean.CartListBean cartListBean = cartListBeanList.get(i);
            if (cartListBean.status == 6 && cartListBean.isSelectProduct) {
                if (!TextUtils.isEmpty(cartListBean.getPraice())) {
                    totalPrice = totalPrice + (cartListBean.getNumber() * Double.valueOf(cartListBean.getPraice()));
                }
            }
        }
        String formatTotalPrice = AppUtil.formatMoney(totalPrice);
        EventBus.getDefault().post(new TotalPriceMessage(formatTotalPrice));
    }

}
