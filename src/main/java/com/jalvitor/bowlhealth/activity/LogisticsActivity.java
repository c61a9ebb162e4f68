/*
 * Shows the shipment tracking for one order, using the logistics ID, tracking number and order ID
 * passed in the intent. A single request in onCreate fills the status, carrier name and tracking
 * number, then either lists the trace entries through TraceAdapter or shows an empty view. A
 * server code of 205 sends the user back to login instead. The phone icon asks for call permission
 * and then opens the dialer.
 */
package com.jalvitor.bowlhealth.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TraceAdapter;
import com.jalvitor.bowlhealth.bean.LogosticesInfoBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class LogisticsActivity extends Activity {

    @BindView(R.id.tv_send_status)
    TextView tvSendStatus;
    @BindView(R.id.tv_company_logo)
    ImageView tvCompanyLogo;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_logtiscs_number)
    TextView tvLogtiscsNumber;
    @BindView(R.id.iv_call_phone)
    ImageView ivCallPhone;
    @BindView(R.id.cy_logtisces_list)
    RecyclerView cyLogtiscesList;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.rl_no_content_layout)
    RelativeLayout rlNoContentLayout;

    /**
     * Created in onCreate but attached to the list only when there are trace entries to show.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Tracking number from the intent; it starts empty and is null if the extra is missing.
     */
    private String logisticsNumber = "";// 物流单号

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_logistics_page);

        ButterKnife.bind(this);

        AppUtil.fullScreen(LogisticsActivity.this);

        layoutManager = new LinearLayoutManager(this);

        Intent intent = getIntent();
        // Defaults to 0 when no "logisticsId" extra is present.
        int logisticsId = intent.getIntExtra("logisticsId", 0);
        logisticsNumber = intent.getStringExtra("logisticsNumber");
        final String orderId = intent.getStringExtra("orderId");

        String logisticeInfoParams = UploadParamsUtils.getLogisticeInfo(logisticsId, logisticsNumber, orderId);
        OkGo.<String>post("http://api.backend.example:8810/member/logistics.html")
                .upJson(logisticeInfoParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String logistice = response.body();
                        logistice = JsonUtils.getDecryptJson(logistice);

                        LogosticesInfoBean logosticesInfoBean = JsonUtils.getLogosticesInfoBean(logistice);
                        if (logosticesInfoBean != null && logosticesInfoBean.data != null) {
                            // An empty state string is shown as the "揽件中" placeholder, so the
                            // status line is never blank when data exists.
                            if (TextUtils.isEmpty(logosticesInfoBean.data.newState)) {
                                tvSendStatus.setText("揽件中");
                            } else {
                                tvSendStatus.setText(logosticesInfoBean.data.newState);
                            }
                            tvCompanyName.setText(logosticesInfoBean.data.logisticsName);
                            tvLogtiscsNumber.setText(logosticesInfoBean.data.logisticsNumber);

                        }

                        // The list is shown only when there is at least one trace entry; otherwise
                        // the empty view is shown unless the code is 205.
                        if (logosticesInfoBean != null && logosticesInfoBean.data != null && logosticesInfoBean.data.logisticsList != null && logosticesInfoBean.data.logisticsList.size()>0) {
                            rlNoContentLayout.setVisibility(View.GONE);
                            TraceAdapter adapter = new TraceAdapter(LogisticsActivity.this, logosticesInfoBean.data.logisticsList);
                            cyLogtiscesList.setLayoutManager(layoutManager);
                            cyLogtiscesList.setAdapter(adapter);
                        }else{
                            // Code 205 restarts the login flow rather than showing the empty view.
                            if (logosticesInfoBean != null && logosticesInfoBean.code == 205){
                                AppUtil.reStartLogin(LogisticsActivity.this);
                            }else {
                                rlNoContentLayout.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });
    }


    @OnClick({R.id.iv_call_phone, R.id.rl_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_call_phone:
                // The dialer opens only after CALL_PHONE is granted; a denial does nothing.
                AndPermission.with(this)
                        .permission(Manifest.permission.CALL_PHONE)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                callPhone("123");
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                            }
                        })
                        .start();
                break;
            case R.id.rl_back_layout:
                finish();
                break;
        }
    }

    @SuppressLint("MissingPermission")
    public void callPhone(String phone) {
        // 创建拨打电话的意图
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL only opens the dialer with the number filled in, here "tel:123"; the user
        // still has to place the call.
        intent.setData(Uri.parse("tel:" + phone));

        startActivity(intent);
    }
}
