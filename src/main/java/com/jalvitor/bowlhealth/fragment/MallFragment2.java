/*
 * Shows the mall screen. It locates the device once, posts that location and any chosen warehouse
 * to the mall index endpoint, and uses the reply to pick between a product list and several
 * empty-state panels. The one-shot AMap callback fills the latitude, longitude and area-code
 * fields that loadMallData reads. The city picker result and the ResetMallLocationMessage event
 * overwrite those same fields, while pull-to-refresh reuses them unchanged. warehourseId narrows
 * the product query, and shopCarWareHouseId chooses which cart's count is fetched and which cart
 * opens. Add-to-cart taps come back from the list adapter through the handler and end in a
 * cart-count refresh.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.NearbyWareHouseActivity;
import com.jalvitor.bowlhealth.activity.SelectAddressActivity;
import com.jalvitor.bowlhealth.activity.ShopCarActivity;
import com.jalvitor.bowlhealth.adapter.MallProductAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.MallProductListResponseBean;
import com.jalvitor.bowlhealth.bean.ShopCarCountResponsBean;
import com.jalvitor.bowlhealth.message.ResetMallLocationMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商城Fragment
 */
public class MallFragment2 extends BaseFragment2 {
    /**
     * Count badge. getShopCarCount shows it with the number only when the count is above zero and
     * hides it otherwise.
     */
    @BindView(R.id.tv_mall_shop_car_count)
    TextView tvMallShopCarCount;
    @BindView(R.id.cy_mall_product_list)
    RecyclerView cyMallProductList;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls every bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.ll_delivery_address_layout)
    LinearLayout llDeliveryAddressLayout;
    @BindView(R.id.iv_mall_shoping_car)
    ImageView ivMallShopingCar;
    @BindView(R.id.rl_shoping_car_count_layout)
    RelativeLayout rlShopingCarCountLayout;
    @BindView(R.id.rl_no_micro_house_layout)
    RelativeLayout rlNoMicroHouseLayout;
    @BindView(R.id.rl_no_product_layout)
    RelativeLayout rlNoProductLayout;
    @BindView(R.id.tv_delivery_address)
    TextView tvDeliveryAddress;
    @BindView(R.id.tv_defalut_micro_house_name)
    TextView tvDefalutMicroHouseName;
    @BindView(R.id.rl_switch_micro_house_layout)
    RelativeLayout rlSwitchMicroHouseLayout;
    @BindView(R.id.rl_nonactivated_micro_house_layout)
    RelativeLayout rlNonactivatedMicroHouseLayout;
    @BindView(R.id.mall_product_layout)
    SmartRefreshLayout mallProductLayout;

    /**
     * Cached root view, so the layout is inflated only on the first createView call and reused
     * afterwards.
     */
    private View view;
    /**
     * Last parsed index reply. It is stored even when its data is incomplete, so the
     * switch-warehouse click re-checks every level before using warehourseList.
     */
    private MallProductListResponseBean mallProductListResponseBean;
    /**
     * Each message must carry a ProductListBean in obj. The cast throws ClassCastException for any
     * other object, and the product is added to the cart with quantity 1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MallProductListResponseBean.MallProductListBean.MallProductResultBean.ProductListBean productListBean = (MallProductListResponseBean.MallProductListBean.MallProductResultBean.ProductListBean) msg.obj;
            addToShopCar(productListBean);
        }
    };

    /**
     * The product id and goods id are parsed with Integer.valueOf, which throws
     * NumberFormatException on non-numeric text. The reply is decrypted and parsed. Code 200
     * refreshes the badge and shows a success toast, code 205 sends the user to login, and any
     * other code shows the server's msg. A null parse result gives no feedback.
     */
    private void addToShopCar(MallProductListResponseBean.MallProductListBean.MallProductResultBean.ProductListBean productListBean) {
        String jsonData = UploadParamsUtils.addToShopCar(Integer.valueOf(productListBean.id), Integer.valueOf(productListBean.goods.goodsId), 1);
        PostRequest request = OkGo.<String>post("http://api.mall.example:8810/WarehouseCart/addtocart.html");
        request.upJson(jsonData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String jsonResponseData = JsonUtils.getDecryptJson(response.body());
                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(jsonResponseData);
                if (baseResponseBean != null && baseResponseBean.code == 200) {
                    getShopCarCount();
                    Toast.makeText(getContext(), "添加购物车成功", Toast.LENGTH_SHORT).show();
                } else if (baseResponseBean != null && baseResponseBean.code == 205) {
                    // 重新登录
                    AppUtil.reStartLogin(getContext());
                } else if (baseResponseBean != null) {
                    Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Location state starts as empty strings. loadMallData sends whatever these fields hold when
     * it runs, even if no fix has arrived yet.
     */
    private String latitude = "";
    private String longitude = "";
    private String cityCode = "";
    private String cityName = "";
    /**
     * Empty means no warehouse is chosen. The nearby-warehouse picker sets it, a city change
     * clears it, and the reset event overwrites it.
     */
    private String warehourseId = "";
    /**
     * Taken from the reply's default warehouse, or empty when there is none. It is used for the
     * cart count request and passed to the cart screen.
     */
    private String shopCarWareHouseId = "";
    /**
     * These two request codes let onActivityResult tell the city picker result from the warehouse
     * picker result.
     */
    private static int REQUEST_SELECT_CITY_NAME_CODE = 100;
    private static int REQUEST_MEARBY_WARE_HOUSE_CODE = 90;

    @Override
    protected void initListener() {
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragemnt_mall_layout2, container, false);
        }
        // 缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，否则会发生这个rootView已经有parent的错误
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // EventBus rejects registering the same subscriber twice, and createView can run again
        // with the cached view, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Fields must be bound before the layout manager is set on cyMallProductList below.
        ButterKnife.bind(this, view);
        // 初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        cyMallProductList.setLayoutManager(layoutManager);

        // 1、定位
        getLocation();
        // The first mall load does not start here. It starts only when the asynchronous location
        // callback fires.
        return view;
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        // Pull-to-refresh reloads with the current location and warehouse fields and does not
        // request a new location fix.
        mallProductLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 加载商城数据
                loadMallData();
            }
        });
    }

    //声明AMapLocationClient类对象
    private AMapLocationClient mlocationClient;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption mLocationOption;

    /**
     * Any earlier client is stopped and destroyed first, so only the newest client delivers
     * callbacks. With setOnceLocation(true) each call yields a single fix, which is forwarded to
     * loadMallProduct.
     */
    private void getLocation() {
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();
        //单次定位
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                loadMallProduct(amapLocation);
            }
        });
    }


    /**
     * Coordinates become strings by concatenation, so 30.5 turns into "30.5". The area code is
     * used as cityCode. The address text falls back from POI name to street to district when each
     * is empty. Error code 0 means success. The mall load runs in both branches, so a failed fix
     * still sends a request with whatever values the location object returned.
     */
    private void loadMallProduct(AMapLocation amapLocation) {
        //定位回调信息，设置相关消息
        latitude = amapLocation.getLatitude() + "";//获取纬度
        longitude = amapLocation.getLongitude() + "";//获取经度
        float acc = amapLocation.getAccuracy();//获取精度信息
        cityCode = amapLocation.getAdCode();//获取区域编码
        String poiName = amapLocation.getPoiName();
        if(TextUtils.isEmpty(poiName)){
            // 如果没有兴趣点,则取所在街道作为地址
            poiName = amapLocation.getStreet();
        }
        if(TextUtils.isEmpty(poiName)){
            poiName = amapLocation.getDistrict();
        }
        if (amapLocation.getErrorCode() == 0) {
            //解析定位结果
            tvDeliveryAddress.setText("配送至：" + poiName);
        } else {
            tvDeliveryAddress.setText("定位失败");
            //定位失败
            Log.e("AmapError", "location Error, ErrCode:"
                    + amapLocation.getErrorCode() + ", errInfo:"
                    + amapLocation.getErrorInfo());
        }
        // 加载商城信息
        loadMallData();
    }

    /**
     * The request body uses the current cityCode, longitude, latitude and warehourseId. The
     * refresh spinner is stopped on both success and error. The page is re-rendered only when the
     * reply has both data and result.
     */
    private void loadMallData() {
        // 拼接数据
        String mallProductUrlData = UploadParamsUtils.getMallProductData(cityCode, longitude, latitude, warehourseId);
        // 请求网络
        PostRequest request = OkGo.<String>post("http://api.mall.example:8810/index/index.html");
        request.upJson(mallProductUrlData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after onDestroyView has unbound the views, which leaves
                // these fields null.
                if (mallProductLayout == null) {
                    return;
                }
                mallProductLayout.finishRefresh();
                String jsonData = JsonUtils.getDecryptJson(response.body());
                mallProductListResponseBean = JsonUtils.getMallProductListResponseBean(jsonData);
                if (mallProductListResponseBean != null && mallProductListResponseBean.data != null && mallProductListResponseBean.data.result != null) {
                    // 根据情况加载页面
                    loadPageData(mallProductListResponseBean);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mallProductLayout == null) {
                    return;
                }
                mallProductLayout.finishRefresh();
            }
        });
    }

    /**
     * 获得购物车的数量
     */
    private void getShopCarCount() {
        // An empty shopCarWareHouseId is sent as is when the reply had no default warehouse.
        String shopCarCountJsonData = UploadParamsUtils.getShopCarCount(shopCarWareHouseId);
        PostRequest request = OkGo.<String>post("http://api.mall.example:8810/cart/cartproductnumber.html");
        request.upJson(shopCarCountJsonData).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The views may already be unbound when the reply arrives.
                if (tvMallShopCarCount == null) {
                    return;
                }
                String jsonData = JsonUtils.getDecryptJson(response.body());
                ShopCarCountResponsBean shopCarCountResponsBean = JsonUtils.getShopCarCountResponsBean(jsonData);
                if(shopCarCountResponsBean != null && shopCarCountResponsBean.data > 0){
                    tvMallShopCarCount.setText(shopCarCountResponsBean.data + "");
                    tvMallShopCarCount.setVisibility(View.VISIBLE);
                }else {
                    tvMallShopCarCount.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 根据特殊情况加载页面
     */
    private void loadPageData(MallProductListResponseBean mallProductListResponseBean) {

        // 隐藏默认微仓和切换微仓布局
        rlSwitchMicroHouseLayout.setVisibility(View.GONE);
        // 隐藏产品列表
        cyMallProductList.setVisibility(View.GONE);
        // 隐藏没有开通微仓
        rlNoMicroHouseLayout.setVisibility(View.GONE);
        // 隐藏没有激活微仓
        rlNonactivatedMicroHouseLayout.setVisibility(View.GONE);
        // 隐藏没有开通商品
        rlNoProductLayout.setVisibility(View.GONE);

        // 判断该地区（cityHasWarehouse）是否有微仓
        if (mallProductListResponseBean.data.result.cityHasWarehouse) {
            // 判断是否有默认的微仓
            if (mallProductListResponseBean.data.result.defaultWarehourse != null) {
                // The switch-warehouse row appears only when a default warehouse exists. Its id
                // then becomes the cart's warehouse id, so both the badge and the cart screen
                // follow that warehouse.
                rlSwitchMicroHouseLayout.setVisibility(View.VISIBLE);
                // 设置默认微仓名
                tvDefalutMicroHouseName.setText(mallProductListResponseBean.data.result.defaultWarehourse.warehourseName);
                // 设置购物车的微仓ID
                shopCarWareHouseId = mallProductListResponseBean.data.result.defaultWarehourse.warehourseid;
                // 获取当前微仓的购物车商品数量
                getShopCarCount();
            } else {
                // 设置购物车的微仓ID
                shopCarWareHouseId = "";
                // 获取购物车商品数量
                getShopCarCount();
            }
            // 判断该地区是否有产品，显示产品信息
            if (mallProductListResponseBean.data.result.warehourseList == null || mallProductListResponseBean.data.result.warehourseList.size() <= 0) {
                // 显示没有开通微仓
                rlNoMicroHouseLayout.setVisibility(View.VISIBLE);
            } else {
                // 判断二级列表里有没有商品
                if (mallProductListResponseBean.data.result.productList == null || mallProductListResponseBean.data.result.productList.size() <= 0) {
                    // 显示该微仓没有售卖的商品
                    rlNoProductLayout.setVisibility(View.VISIBLE);
                } else {
                    // 显示二级列表
                    cyMallProductList.setVisibility(View.VISIBLE);
                    // 绑定适配器
                    MallProductAdapter mallProductAdapter = new MallProductAdapter(getContext(), handler, mallProductListResponseBean.data.result.productList);
                    // A new adapter is built on every load and shares the fragment's handler, so
                    // row taps reach addToShopCar.
                    cyMallProductList.setAdapter(mallProductAdapter);
                }
            }
        } else {
            // 显示没有激活微仓
            rlNonactivatedMicroHouseLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the Unbinder that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, which is why the network callbacks null-check
        // views before touching them.
        unbinder.unbind();
    }

    /**
     * resultCode is not checked, and only a non-null data intent is acted on. The warehouse result
     * keeps the location and narrows the query. The city result replaces the coordinates, city
     * code, city name and address text, and clears warehourseId so the new query is not narrowed
     * to a warehouse picked for the previous place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MEARBY_WARE_HOUSE_CODE && data != null) {
            // 获取到微仓ID
            String warehourseId = data.getStringExtra("warehourseId");
            this.warehourseId = warehourseId;
            loadMallData();
        } else if (requestCode == REQUEST_SELECT_CITY_NAME_CODE && data != null) {
            // 获取到城市名
            cityName = data.getStringExtra("cityName");
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            cityCode = data.getStringExtra("cityCode");
            String addressName = data.getStringExtra("poiName");
            tvDeliveryAddress.setText("配送至：" + addressName);
            warehourseId = "";
            //加载url
            loadMallData();
        }
    }

    /**
     * Runs on the main thread because it updates the address text. It replaces all location
     * fields, including warehourseId, before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMoonEvent(ResetMallLocationMessage resetMallLocationMessage) {
        latitude = resetMallLocationMessage.latitude;
        longitude = resetMallLocationMessage.longitude;
        cityCode = resetMallLocationMessage.cityCode;
        warehourseId = resetMallLocationMessage.warehourseId;
        cityName = resetMallLocationMessage.cityName;
        tvDeliveryAddress.setText("配送至：" + resetMallLocationMessage.addressName);
        //加载url
        loadMallData();
    }

    /**
     * Unregisters from EventBus and shuts down the location client created in getLocation.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mlocationClient.stopLocation();//停止定位
        mlocationClient.onDestroy();//销毁定位客户端。
    }

    /**
     * The address row opens the city picker with the current city name. The cart row opens the
     * cart with shopCarWareHouseId, which may be empty.
     */
    @OnClick({R.id.ll_delivery_address_layout, R.id.rl_shoping_car_count_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_delivery_address_layout:
                // 跳转到选择城市界面
                Intent selectCityIntent = new Intent(getContext(), SelectAddressActivity.class);
                selectCityIntent.putExtra("cityName", cityName);
                startActivityForResult(selectCityIntent, REQUEST_SELECT_CITY_NAME_CODE);
                break;
            case R.id.rl_shoping_car_count_layout:
                // 跳转至购物车
                Intent intent = new Intent(getContext(), ShopCarActivity.class);
                intent.putExtra("warehouseIds", shopCarWareHouseId);
                startActivity(intent);
                break;
        }
    }

    /**
     * Clicks are ignored until a reply with a non-empty warehouse list has arrived. That list is
     * cast to Serializable so it can travel as an intent extra.
     */
    @OnClick(R.id.rl_switch_micro_house_layout)
    public void onViewClicked() {
        if (mallProductListResponseBean == null ||
                mallProductListResponseBean.data == null ||
                mallProductListResponseBean.data.result == null ||
                mallProductListResponseBean.data.result.warehourseList == null ||
                mallProductListResponseBean.data.result.warehourseList.size() <= 0) {
            return;
        }
        // 跳转到切换微仓界面
        Intent nearbyWareHouseIntent = new Intent(getContext(), NearbyWareHouseActivity.class);
        nearbyWareHouseIntent.putExtra("nearbyWareHouse", (Serializable) mallProductListResponseBean.data.result.warehourseList);
        startActivityForResult(nearbyWareHouseIntent, REQUEST_MEARBY_WARE_HOUSE_CODE);
    }
}
