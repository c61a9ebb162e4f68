/*
 * Shows the user's past health answer records in a list. onCreate binds the views, hides the
 * subtitle, sets a fixed toolbar title, adjusts the status bar, gives the RecyclerView a layout
 * manager and then calls initData. initData shows a loading dialog and issues a GET request. The
 * response body passes through JsonUtils.getDecryptJson and is then parsed into a history bean,
 * whose data either goes to HealthAnswerHistoryAdapter or, if empty, makes the no-content layout
 * visible.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.HealthAnswerHistoryAdapter;
import com.jalvitor.bowlhealth.bean.HealthTestPagerHistoryListResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HeatlthAnswerHistoryListActivity extends BaseActivity {

    @BindView(R.id.cy_history_list)
    RecyclerView cyHistoryList;

    @BindView(R.id.rl_no_content_layout)
    RelativeLayout rlNoContentLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_answer_history_list_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this call, so it must come before any
        // use of cyHistoryList.
        ButterKnife.bind(this);

        // Both toolbar views are null-checked, so a layout without them is skipped instead of
        // crashing.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("历史记录");
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M); the flags lay content out
        // behind the status bar and switch to dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Without a layout manager the RecyclerView lays out no items, so it is set before
        // initData attaches an adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cyHistoryList.setLayoutManager(layoutManager);

        initData();
    }

    private void initData() {
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        OkGo.<String>get("http://api.example:8081/estimate/estimate/record")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null bean is allowed here; both branches below check for it.
                        HealthTestPagerHistoryListResponsBean mHealthTestPagerHistoryListResponsBean = JsonUtils.getHealthTestPagerHistoryListResponsBean(JsonUtils.getDecryptJson(response.body()));
                        if (mHealthTestPagerHistoryListResponsBean != null && mHealthTestPagerHistoryListResponsBean.data != null) {
                            // A list with one or more records gets an adapter; an empty list shows
                            // the no-content layout instead.
                            if (mHealthTestPagerHistoryListResponsBean.data.size() > 0) {
                                HealthAnswerHistoryAdapter healthAnswerHistoryAdapter = new HealthAnswerHistoryAdapter(HeatlthAnswerHistoryListActivity.this, mHealthTestPagerHistoryListResponsBean.data);
                                cyHistoryList.setAdapter(healthAnswerHistoryAdapter);
                            } else {
                                rlNoContentLayout.setVisibility(View.VISIBLE);
                            }
                        }else if(mHealthTestPagerHistoryListResponsBean!=null && mHealthTestPagerHistoryListResponsBean.code!=200){
                            Toast.makeText(HeatlthAnswerHistoryListActivity.this,mHealthTestPagerHistoryListResponsBean.msg,Toast.LENGTH_SHORT).show();
                        }
                        // Reached on every success path, so the dialog closes whatever the
                        // response held.
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On error the dialog is closed and the user sees no message from this
                        // class.
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });
    }
}
