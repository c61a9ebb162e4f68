/*
 * Fetches the assessment list and shows it: onCreate binds the RecyclerView, configures the
 * toolbar with a history link that opens HeatlthAnswerHistoryListActivity, then requests the list
 * endpoint once and installs a HealthAssessmentAdapter over the decrypted data. A loading dialog
 * covers the request and is dismissed in both the success and the error callback.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.HealthAssessmentAdapter;
import com.jalvitor.bowlhealth.bean.HealthAssessmentResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HealthAssessmentActivity extends BaseActivity {

    @BindView(R.id.cy_all_nutrient_list)
    RecyclerView cyAllNutrientList;

    @Override
    protected int getLayoutId() {
        // Reuses the all-nutrient page layout, which must contain the cy_all_nutrient_list view
        // the binding requires.
        return R.layout.activity_all_nutrient_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("历史记录");
            getSubTitle().setTextColor(Color.parseColor("#333333"));
            getSubTitle().setTextSize(14);
            // Tapping the subtitle opens the history list without finishing this page, so back
            // returns here.
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(HealthAssessmentActivity.this, HeatlthAnswerHistoryListActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("健康评估");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The layout manager is set before the request, so the adapter added in the callback can
        // lay out at once.
        cyAllNutrientList.setLayoutManager(manager);
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(HealthAssessmentActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>get("http://api.server.example:8081/estimate/estimate/list").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                HealthAssessmentResponsBean healthAssessmentResponsBean = JsonUtils.getHealthAssessmentResponsBean(decryptJson);
                // An adapter is installed only for a non-empty list; an empty or missing list with
                // a parsed bean shows the bean's msg as a toast, and the list stays without an
                // adapter.
                if (healthAssessmentResponsBean != null && healthAssessmentResponsBean.data != null && healthAssessmentResponsBean.data.size() > 0) {
                    HealthAssessmentAdapter healthAssessmentAdapter = new HealthAssessmentAdapter(HealthAssessmentActivity.this, healthAssessmentResponsBean.data);
                    cyAllNutrientList.setAdapter(healthAssessmentAdapter);
                } else if (healthAssessmentResponsBean != null) {
                    Toast.makeText(HealthAssessmentActivity.this, healthAssessmentResponsBean.msg, Toast.LENGTH_SHORT).show();
                }
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Error replies only close the dialog; nothing is shown beyond what the base
                // callback does.
                loadingDialogUtil.dismiss();
            }
        });
    }
}
