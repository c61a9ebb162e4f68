/*
 * Shows one shop on a 2D AMap map with its name, address and opening hours, all taken from the
 * agentShopVo object passed as a serializable intent extra. onCreate binds the views, forwards the
 * saved state to the MapView, places a marker and fills the text fields. The lifecycle overrides
 * pass resume, pause, save and destroy on to the MapView. A call button asks for the CALL_PHONE
 * permission and, once it is granted, opens the dialer with the shop's number. Without the extra,
 * the map gets no marker and the texts keep their layout values.
 */
package com.jalvitor.bowlhealth.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class ProbeShopMapAactivity extends AppCompatActivity {

    @BindView(R.id.map)
    MapView mMapView;
    private AMap aMap;//地图对象
    @BindView(R.id.tv_probe_shop_title)
    TextView tvProbeShopTitle;
    @BindView(R.id.tv_probe_shop_location)
    TextView tvProbeShopLocation;
    @BindView(R.id.tv_probe_shop_time)
    TextView tvProbeShopTime;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private ShortVideoListResponseBean.DataBean.VedioListBean.AgentShopVoBean agentShopVo;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_probe_shop_map_page);
        // The extra is read before binding and may be null, which each later use checks.
        agentShopVo = (ShortVideoListResponseBean.DataBean.VedioListBean.AgentShopVoBean) getIntent().getSerializableExtra("agentShopVo");
        ButterKnife.bind(this);
        //隐藏状态栏--手机顶部的电池显示栏
        AppUtil.fullScreen(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Forwarded before getMap and the marker setup below, both of which use the map.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        initMyMarketStyle();
        if (agentShopVo != null) {
            initData();
        }

        ivCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The permission is requested on each tap. When it is granted, the shop phone is
                // dialled only if agentShopVo is present, and a denial does nothing.
                AndPermission.with(ProbeShopMapAactivity.this)
                        .permission( Manifest.permission.CALL_PHONE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                if (agentShopVo != null) {
                                    callPhone(agentShopVo.phone);
                                }
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                            }
                        })
                        .start();
            }
        });
    }


    private void initData() {
        // With name "A" and street "B", the title reads "A(B)", while an empty or null street
        // shows the name alone. The location appends the street to the address with no separator,
        // and the hours join openTime and openEnd with a dash.
        if (!TextUtils.isEmpty(agentShopVo.street)) {
            tvProbeShopTitle.setText(agentShopVo.agentShopName + "(" + agentShopVo.street + ")");
        } else {
            tvProbeShopTitle.setText(agentShopVo.agentShopName);
        }
        tvProbeShopLocation.setText(TextUtils.isEmpty(agentShopVo.street) ? agentShopVo.address : agentShopVo.address + agentShopVo.street);
        tvProbeShopTime.setText("营业时间：" + agentShopVo.openTime + "-" + agentShopVo.openEnd);

    }

    private void initMyMarketStyle() {
        if (agentShopVo != null) {
            // latitude and longitude are strings, and Double.valueOf throws NumberFormatException
            // if either is not a decimal number, so bad coordinates fail during onCreate.
            final LatLng latLng = new LatLng(Double.valueOf(agentShopVo.latitude), Double.valueOf(agentShopVo.longitude));
            final MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            markerOption.draggable(true);//设置Marker可拖动
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_location_marker)));
            aMap.addMarker(markerOption);
            // The camera first centres on the marker, then zooms to level 20 in a separate update.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(20));
        }
    }


    /**
     * 拨打电话（跳转到拨号界面）
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each lifecycle override forwards the same event to the MapView after the activity's own
        // handling.
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // Reached through the binding's click listener on the back icon.
        finish();
    }
}
