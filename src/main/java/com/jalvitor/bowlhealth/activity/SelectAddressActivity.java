/*
 * Lets the user pick a delivery location from saved addresses, from a fresh one-shot device
 * location, or by choosing a city from the open-city list. onCreate takes the current city name
 * from the intent and starts two network requests, for open cities and saved addresses, whose
 * decrypted JSON fills the two response-bean fields. It also starts an initial location fix.
 * Choosing a saved address posts a ResetMallLocationMessage on the EventBus and finishes. A
 * re-location returns coordinates through the activity result instead. Click handlers read the
 * response beans, so they act only after the matching request has succeeded.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.MyAddressListResponseBean;
import com.jalvitor.bowlhealth.bean.OpenCityListResponseBean;
import com.jalvitor.bowlhealth.message.ResetMallLocationMessage;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;

public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_current_address)
    TextView tvCurrentAddress;
    @BindView(R.id.ll_select_city_layout)
    LinearLayout llSelectCityLayout;
    @BindView(R.id.edt_search_shop)
    TextView edtSearchShop;
    @BindView(R.id.rl_search_address_layout)
    RelativeLayout rlSearchAddressLayout;
    @BindView(R.id.ll_reset_location)
    LinearLayout llResetLocation;
    @BindView(R.id.ll_mine_address_layout)
    LinearLayout llMineAddressLayout;
    @BindView(R.id.ll_see_more_address_layout)
    LinearLayout llSeeMoreAddressLayout;

    /**
     * Coordinates of the last fix, kept as strings because they are passed on as intent extras.
     */
    private String latitude="";
    private String longitude="";
    private String cityCode="";
    /**
     * City shown in the header. It comes from the intent, or else the first open city, or later
     * the city picked in OpenCityActivity, and it is forwarded to the address search screen.
     */
    private String cityName="";
    /**
     * Null until the address request succeeds; the see-more click handler also reads it.
     */
    private MyAddressListResponseBean myAddressListResponseBean;
    /**
     * Null until the open-city request succeeds; the city picker and the address search read it.
     */
    private OpenCityListResponseBean openCityListResponseBean;

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Request code that ties the OpenCityActivity result back to onActivityResult.
     */
    private static final int REQUEST_OPEN_CITY_CODE = 12;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("选择收货地址");
        }
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //布局延伸到状态栏，状态栏字体为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //获取当前定位城市名称
        cityName = getIntent().getStringExtra("cityName");
        initData();

        //获取当前定位
        getLocation("init");
    }

    /***
     * 初始化数据
     *
     */
    private void initData() {
        // An empty name leaves the header unset here; getOpenCity fills it with the first open
        // city when that response arrives.
        if (!TextUtils.isEmpty(cityName)){
            tvAddressName.setText(cityName);
        }
        //开通城市列表，用来选择其他城市
        getOpenCity();
        //我的地址列表
        getMyAddress();
    }

    /***
     * 获取我的地址列表
     *
     */
    private void getMyAddress() {
        // Tagging the request with this activity lets onDestroy cancel it. Only onSuccess is
        // handled, so a failed request leaves the address list empty.
        GetRequest<String> getMyAddressRequest = OkGo.<String>get("http://api.app.example:8810/member/address.html").tag(this);
        getMyAddressRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String myAddressListDataString = response.body();
                // The response body is decrypted before it is parsed into the bean.
                String myAddressListDecryptString = JsonUtils.getDecryptJson(myAddressListDataString);
                myAddressListResponseBean = JsonUtils.getMyAddressListResponseBean(myAddressListDecryptString);
                // An empty or unparsable response leaves the address section untouched.
                if (myAddressListResponseBean==null || myAddressListResponseBean.data==null || myAddressListResponseBean.data==null || myAddressListResponseBean.data.size() <=0)
                    return;
                // At most three addresses are shown at first. Example: with 5 saved addresses,
                // rows 0 to 2 appear along with the see-more row, and tapping that row shows all
                // 5.
                if (myAddressListResponseBean.data.size()>3){
                    llSeeMoreAddressLayout.setVisibility(View.VISIBLE);
                    setAddressData(3);
                }else {
                    setAddressData(myAddressListResponseBean.data.size());
                }
            }
        });
    }

    /**
     * 设置我的地址列表数据
     *
     */
    private void setAddressData(int addressSize) {
        // Clearing first lets the method run again with a larger count without duplicating rows.
        // addressSize must not exceed data.size().
        llMineAddressLayout.removeAllViews();
        for (int i = 0; i < addressSize; i++) {
            MyAddressListResponseBean.MyAddressListBean myAddressListBean = myAddressListResponseBean.data.get(i);
            View mineAddressView = View.inflate(this, R.layout.item_select_mine_address_layout, null);
            TextView tvAddressName = mineAddressView.findViewById(R.id.tv_address_name);
            tvAddressName.setText(myAddressListBean.addAll + myAddressListBean.addressInfo);
            TextView tvAddressUser = mineAddressView.findViewById(R.id.tv_address_user);
            tvAddressUser.setText(myAddressListBean.memberName + "：" + myAddressListBean.mobile);
            TextView tvAddressType = mineAddressView.findViewById(R.id.tv_address_type);
            // Only the three known labels (home, company, other) set text and a background; any
            // other label leaves the tag view as inflated.
            if (!TextUtils.isEmpty(myAddressListBean.label)) {
                if (myAddressListBean.label.equals("家")) {
                    tvAddressType.setText("家");
                    tvAddressType.setBackgroundResource(R.drawable.shape_address_home);
                } else if (myAddressListBean.label.equals("公司")) {
                    tvAddressType.setText("公司");
                    tvAddressType.setBackgroundResource(R.drawable.shape_address_company);
                } else if (myAddressListBean.label.equals("其他")) {
                    tvAddressType.setText("其他");
                    tvAddressType.setBackgroundResource(R.drawable.shape_address_other);
                }
            }
            RelativeLayout rlItemLayout = mineAddressView.findViewById(R.id.rl_item_layout);
            // The row's index is stored as its tag so the click handler can look up the matching
            // bean in data.
            rlItemLayout.setTag(i);
            rlItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int tag = (int) v.getTag();
                    MyAddressListResponseBean.MyAddressListBean selectAddressListBean=myAddressListResponseBean.data.get(tag);
                    // The fourth argument is an empty string and the rest come from the chosen
                    // address. The activity then finishes without setting an activity result.
                    EventBus.getDefault().post(new ResetMallLocationMessage(selectAddressListBean.latitude,selectAddressListBean.longitude
                            ,selectAddressListBean.adcode,"",selectAddressListBean.cityName,selectAddressListBean.addAll));
                    SelectAddressActivity.this.finish();
                }
            });
            llMineAddressLayout.addView(mineAddressView);
        }
    }

    /***
     * 获取开通的城市列表
     *
     */
    private void getOpenCity() {
        GetRequest<String> getOpenCityRequest = OkGo.<String>get("http://api.app.example:8810/citys/list.html").tag(this);
        getOpenCityRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String openCityDataString = response.body();
                String openCityDecryptString = JsonUtils.getDecryptJson(openCityDataString);
                openCityListResponseBean = JsonUtils.getOpenCityListResponseBean(openCityDecryptString);
                if (openCityListResponseBean==null || openCityListResponseBean.data==null || openCityListResponseBean.data==null || openCityListResponseBean.data.size() <=0)
                    return;
                // The first open city becomes the default only when no city name came in.
                if (TextUtils.isEmpty(cityName)) {
                    tvAddressName.setText(openCityListResponseBean.data.get(0).cityName);
                    cityName=openCityListResponseBean.data.get(0).cityName;
                }
            }
        });
    }

    @OnClick({R.id.ll_select_city_layout, R.id.rl_search_address_layout, R.id.ll_reset_location
            ,R.id.ll_see_more_address_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_city_layout:
                // The city picker does not open until the open-city list has loaded.
                if (openCityListResponseBean==null || openCityListResponseBean.data==null || openCityListResponseBean.data==null || openCityListResponseBean.data.size() <=0)
                    return;
                Intent selectOpenCityIntent = new Intent(this, OpenCityActivity.class);
                selectOpenCityIntent.putExtra("openCityName", (Serializable) openCityListResponseBean.data);
                startActivityForResult(selectOpenCityIntent, REQUEST_OPEN_CITY_CODE);
                break;
            case R.id.rl_search_address_layout:
                // The search screen gets the open-city list only once it has loaded, but always
                // gets the current city name. The search row acts as the shared transition element
                // named searchAddressLayout.
                Intent searchAddressIntent=new Intent(this,SearchAddressActivity.class);
                //开通城市列表
                if (openCityListResponseBean!=null && openCityListResponseBean.data!=null && openCityListResponseBean.data!=null && openCityListResponseBean.data.size()>0)
                    searchAddressIntent.putExtra("openCityName", (Serializable) openCityListResponseBean.data);
                //当前城市名称
                searchAddressIntent.putExtra("cityName",cityName);
                startActivity(searchAddressIntent, ActivityOptions.makeSceneTransitionAnimation(SelectAddressActivity.this,rlSearchAddressLayout,"searchAddressLayout").toBundle());
                break;
            case R.id.ll_reset_location:
                getLocation("reset");
                break;
            case R.id.ll_see_more_address_layout:
                if (myAddressListResponseBean==null || myAddressListResponseBean.data==null || myAddressListResponseBean.data==null || myAddressListResponseBean.data.size() <=0)
                    return;
                    // Hides the see-more row and re-renders every address.
                    llSeeMoreAddressLayout.setVisibility(View.GONE);
                    setAddressData(myAddressListResponseBean.data.size());
                break;
        }
    }

    /***
     * 获取当前高德地图定位数据
     */
    private void getLocation(String type) {
        // Any earlier client is stopped and destroyed first, so repeated resets leave only one
        // client reporting.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        // One-shot mode: the client reports a single fix for each call to this method.
        mLocationOption.setOnceLocation(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                latitude = "" + aMapLocation.getLatitude();
                longitude = "" + aMapLocation.getLongitude();
                cityCode = (aMapLocation.getAdCode());
                // The displayed name falls back from POI name to street to district, taking the
                // first non-empty one.
                String poiName=aMapLocation.getPoiName();
                if (TextUtils.isEmpty(poiName)){
                    poiName=aMapLocation.getStreet();
                }
                if (TextUtils.isEmpty(poiName)){
                    poiName=aMapLocation.getDistrict();
                }
                // Error code 0 means a successful fix; otherwise the label shows the failure text
                // and nothing is returned.
                if (aMapLocation.getErrorCode() == 0) {
                    tvCurrentAddress.setText(poiName);
                    // Only the "reset" call returns a result; the "init" call just updates the
                    // label.
                    if (type.equals("reset")) {
                        //说明点击了重新定位
                        Intent selectLocationPoiDataIntent = new Intent();
                        selectLocationPoiDataIntent.putExtra("latitude", latitude);
                        selectLocationPoiDataIntent.putExtra("longitude", longitude);
                        selectLocationPoiDataIntent.putExtra("cityCode", cityCode);
                        selectLocationPoiDataIntent.putExtra("cityName", aMapLocation.getCity());
                        selectLocationPoiDataIntent.putExtra("poiName", aMapLocation.getPoiName());
                        // The result is sent with RESULT_CANCELED, so the caller must read the
                        // extras without relying on RESULT_OK. The poiName extra is the raw POI
                        // name, not the fallback shown in the label.
                        setResult(RESULT_CANCELED, selectLocationPoiDataIntent);
                        SelectAddressActivity.this.finish();
                    }
                } else {
                    tvCurrentAddress.setText("定位失败");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_address_layout;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; any non-null data for this request is taken as the
        // chosen city.
        if (requestCode == REQUEST_OPEN_CITY_CODE && data != null) {
            OpenCityListResponseBean.OpenCityBean openCityBean = (OpenCityListResponseBean.OpenCityBean) data.getSerializableExtra("openCity");
            cityName=openCityBean.cityName;
            tvAddressName.setText(openCityBean.cityName);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the tagged requests stops their callbacks from touching this activity's views
        // after it is destroyed.
        OkGo.getInstance().cancelTag(this);
        mlocationClient.stopLocation();
        mlocationClient.onDestroy();
    }
}
