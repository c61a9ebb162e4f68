/*
 * Lets the user pick a courier company and returns the choice to the screen that opened it.
 * onCreate requests the company list, fills mList and hands it to LogisticeCOmpanyAdapter together
 * with mHandler. The adapter reports a tapped row through that handler, which sends the chosen
 * entry back as a result and closes the screen. BaseActivity provides the toolbar and receives the
 * layout through getLayoutId.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.LogisticeCOmpanyAdapter;
import com.jalvitor.bowlhealth.bean.LogisticsCompanyResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LogisticsComapnyActivity extends BaseActivity {

    @BindView(R.id.cy_logistice_company_list)
    RecyclerView cLlogisticeCompanyList;

    private List<LogisticsCompanyResponseBean.LogisticsCompanyBean> mList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding follows super.onCreate, so the views from getLayoutId must already exist.
        ButterKnife.bind(this);
        // The toolbar views may be absent, hence the null checks before hiding the subtitle and
        // setting the title.
        if (getSubTitle() != null)
            getSubTitle().setVisibility(View.GONE);

        if (getToolbarTitle() != null)
            getToolbarTitle().setText("选择物流");

        // A light status bar with content drawn behind it is only available from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(LogisticsComapnyActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>post("http://api.backend.example:8810/courier/list.html")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        LogisticsCompanyResponseBean logisticsCompany = JsonUtils.getLogisticsCompany(decryptJson);
                        // The list is filled only for code 200 with at least one company; code 205
                        // restarts login, and any other answer leaves the list empty.
                        if (logisticsCompany != null && logisticsCompany.code == 200 && logisticsCompany.data != null && logisticsCompany.data.size() >
                                0) {
                            mList.addAll(logisticsCompany.data);
                            LogisticeCOmpanyAdapter logisticeCOmpanyAdapter = new LogisticeCOmpanyAdapter(LogisticsComapnyActivity.this, mList, mHandler);
                            cLlogisticeCompanyList.setAdapter(logisticeCOmpanyAdapter);
                        } else { // 解析错误
                            if (logisticsCompany != null && logisticsCompany.code == 205) {
                                AppUtil.reStartLogin(LogisticsComapnyActivity.this);
                            }
                        }
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });

        // Set right after the request is issued; the adapter arrives later in the callback.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cLlogisticeCompanyList.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logistice_company_page;
    }


    /**
     * 物流公司条目的点击回调，返回所选公司
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj carries the tapped row's index into mList.
            int position = (int) msg.obj;
            // 返回上一级页面，并携带数据
            Intent intent = new Intent();
            intent.putExtra("logsticsCompany", (Serializable) mList.get(position));
            // The chosen company goes back under the key "logsticsCompany" with result code 0, so
            // the caller must read results with code 0.
            setResult(0, intent);
            finish();
        }
    };
}
