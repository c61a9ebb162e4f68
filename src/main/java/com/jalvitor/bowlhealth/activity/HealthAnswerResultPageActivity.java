/*
 * Shows the outcome of one health assessment identified by the estimateId extra: onCreate binds
 * views, reads the extras, sets up the toolbar and then calls initData, which posts a JSON body to
 * the detail endpoint and fills the score and tips from the decrypted reply. The fromPage extra
 * decides where back navigation leads: when it is absent or empty, both the toolbar arrow and the
 * back key open HealthAssessmentActivity before finishing, otherwise the page just closes.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.HealthTestPagerHistoryDetailResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class HealthAnswerResultPageActivity extends BaseActivity {
    @BindView(R.id.tv_result_score)
    TextView tvResultScore;
    @BindView(R.id.tv_tips1)
    TextView tvTips1;
    @BindView(R.id.tv_tips2)
    TextView tvTips2;
    @BindView(R.id.tv_tips3)
    TextView tvTips3;
    /**
     * Id of the assessment to show; read in onCreate before initData builds the request from it.
     */
    private String estimateId;
    /**
     * Any non-empty value means a plain close; null or empty sends the user to
     * HealthAssessmentActivity first.
     */
    private String fromPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_answer_result_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, whose callback writes to the bound text views.
        ButterKnife.bind(this);
        estimateId = getIntent().getStringExtra("estimateId");
        fromPage = getIntent().getStringExtra("fromPage");
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("评估结果");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Lets the layout draw under the status bar and switches status bar icons to dark;
            // applied only from API 23, where the light-status-bar flag exists.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initData();
        if (getToolbar() != null) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(fromPage)) {
                        HealthAnswerResultPageActivity.this.finish();
                    } else {
                        startActivity(new Intent(HealthAnswerResultPageActivity.this, HealthAssessmentActivity.class));
                        HealthAnswerResultPageActivity.this.finish();
                    }
                }
            });
        }
    }

    private void initData() {
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(HealthAnswerResultPageActivity.this);
        loadingDialogUtil.show();
        // The request body is built from estimateId, so the extra must already be read by this
        // point.
        String energyFormatContent = UploadParamsUtils.getHealthScoreResultDetail(estimateId);
        PostRequest healthScoreResult = OkGo.<String>post("http://api.server.example:8081/estimate/estimate/detail").upJson(energyFormatContent);
        healthScoreResult.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply body is decrypted first and the plain JSON then parsed into the detail
                // bean.
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                HealthTestPagerHistoryDetailResponsBean healthTestPagerHistoryDetailResponsBean = JsonUtils.getHealthTestPagerHistoryDetailResponsBean(decryptJson);
                // Only score, result and conclusion are shown; a bean without data shows its msg
                // as a toast, and a null bean shows nothing.
                if (healthTestPagerHistoryDetailResponsBean != null && healthTestPagerHistoryDetailResponsBean.data != null) {
                    tvResultScore.setText(healthTestPagerHistoryDetailResponsBean.data.score);
                    tvTips2.setText(healthTestPagerHistoryDetailResponsBean.data.result);
                    tvTips3.setText(healthTestPagerHistoryDetailResponsBean.data.conclusion);
                } else if (healthTestPagerHistoryDetailResponsBean != null) {
                    Toast.makeText(HealthAnswerResultPageActivity.this, healthTestPagerHistoryDetailResponsBean.msg, Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed in both the success and the error callback.
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: opened without fromPage, back opens HealthAssessmentActivity, finishes this
            // page and consumes the event by returning true; with fromPage set, the default back
            // handling runs.
            if (TextUtils.isEmpty(fromPage)) {
                startActivity(new Intent(HealthAnswerResultPageActivity.this, HealthAssessmentActivity.class));
                finish();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
