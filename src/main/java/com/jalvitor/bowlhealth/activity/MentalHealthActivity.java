/*
 * Shows the mental-health hub screen. On creation it sizes the stress-test banner to the screen
 * width and shows a loading dialog. On every resume it fetches the latest stress result over HTTP,
 * decrypts and parses it, and then shows either the result card or the test banner, along with a
 * tip image and text. The banner, the result card and the reliever, breath, focus and knowledge
 * entries all open their screens through one shared click handler. The loading dialog created in
 * onCreate is dismissed by whichever response callback runs.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.StressResultResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MentalHealthActivity extends BaseActivity {

    @BindView(R.id.iv_pressure_test_pager)
    ImageView ivPressureTestPager;
    @BindView(R.id.ll_stress_reliever_layout)
    LinearLayout llStressRelieverLayout;
    @BindView(R.id.rl_focus_layout)
    RelativeLayout rlFocusLayout;
    @BindView(R.id.rl_breath_layout)
    RelativeLayout rlBreathLayout;
    @BindView(R.id.rl_know_things_layout)
    RelativeLayout rlKnowThingsLayout;
    @BindView(R.id.iv_tips_logo)
    ImageView ivTipsLogo;
    @BindView(R.id.tv_content_tips)
    TextView tvContentTips;
    @BindView(R.id.rl_test_pager_layout)
    RelativeLayout rlTestPagerLayout;
    @BindView(R.id.tv_text_result)
    TextView tvTextResult;
    @BindView(R.id.tv_text_consult)
    TextView tvTextConsult;
    /**
     * Created and shown in onCreate before the first fetch, then dismissed in both the success and
     * error callbacks, so it must exist before onResume runs.
     */
    private LoadingDialogUtil loadingDialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mental_health_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData and the network callbacks, which read the bound view
        // fields; until then those fields are null.
        ButterKnife.bind(this);
        // The base toolbar's subtitle and title may be absent, so each is null-checked before use.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("心理健康");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons, content laid out behind the status bar
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // onCreate runs before onResume, so the dialog is up when the first request fires; later
        // resumes refetch without showing it again.
        loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        initData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Issued on each resume, not once, so coming back from the test screen refreshes the
        // result card.
        OkGo.<String>get("http://service.example:8099/home/stree/get")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The body is decrypted before being parsed into the bean; a null bean
                        // skips every branch below and only dismisses the dialog.
                        String jsonString = JsonUtils.getDecryptJson(body);
                        StressResultResponsBean stressResultResponsBean = JsonUtils.getStressResultResponsBean(jsonString);
                        if (stressResultResponsBean != null && stressResultResponsBean.data != null) {
                            // A non-empty conclusionType means a result exists, so the card shows
                            // the type and conclusion and the banner is hidden; otherwise the
                            // banner is shown instead.
                            if (!TextUtils.isEmpty(stressResultResponsBean.data.conclusionType)) {
                                rlTestPagerLayout.setVisibility(View.VISIBLE);
                                ivPressureTestPager.setVisibility(View.GONE);
                                tvTextResult.setText(stressResultResponsBean.data.conclusionType);
                                tvTextConsult.setText(stressResultResponsBean.data.conclusion);
                            } else {
                                rlTestPagerLayout.setVisibility(View.GONE);
                                ivPressureTestPager.setVisibility(View.VISIBLE);
                            }
                            if (stressResultResponsBean.data.knowledge != null) {
                                // Glide refuses to start a load for a destroyed activity, so the
                                // image is skipped here; this path also skips the tip text and
                                // dismisses the dialog itself.
                                if (isFinishing() || isDestroyed()) {
                                    loadingDialogUtil.dismiss();
                                    return;
                                }
                                Glide.with(MentalHealthActivity.this)
                                        .load(stressResultResponsBean.data.knowledge.tipsImage)
                                        .placeholder(R.mipmap.ic_banner_defalut)
                                        .dontAnimate().into(ivTipsLogo);
                                tvContentTips.setText(stressResultResponsBean.data.knowledge.tipsContent);
                            }
                        } else if (stressResultResponsBean != null && stressResultResponsBean.code == 200) {
                            rlTestPagerLayout.setVisibility(View.GONE);
                            ivPressureTestPager.setVisibility(View.VISIBLE);
                        } else if (stressResultResponsBean != null) {
                            Toast.makeText(MentalHealthActivity.this, stressResultResponsBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        // Reached on every path except the early return above, which dismisses on
                        // its own.
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });

    }

    /**
     * Runs after binding, and the cast assumes the banner sits in a RelativeLayout. Multiplying
     * before dividing keeps integer precision: a 1080 px screen gives 1080*200/375 = 576 px, and
     * 720 px gives 384 px.
     */
    private void initData() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPressureTestPager.getLayoutParams();
        int screenWidth = AppUtil.getScreenWidth(this);
        // Keep the banner at a 375:200 aspect ratio
        int height = screenWidth * 200 / 375;
        layoutParams.height = height;
        ivPressureTestPager.setLayoutParams(layoutParams);
    }


    /**
     * Six views share this handler: the reliever and knowledge entries both open
     * StressRelieverTipsActivity, while the banner and the result card both open
     * PressureTestPagerActivity.
     */
    @OnClick({R.id.iv_pressure_test_pager, R.id.ll_stress_reliever_layout, R.id.rl_breath_layout,
            R.id.rl_test_pager_layout, R.id.rl_focus_layout, R.id.rl_know_things_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pressure_test_pager:
                startActivity(new Intent(this, PressureTestPagerActivity.class));
                break;
            case R.id.ll_stress_reliever_layout:
            case R.id.rl_know_things_layout:
                startActivity(new Intent(this, StressRelieverTipsActivity.class));
                break;
            case R.id.rl_breath_layout:
                startActivity(new Intent(this,BreathActivity.class));
                break;
            case R.id.rl_focus_layout:
                startActivity(new Intent(this, FocusActivity.class));
                break;
            case R.id.rl_test_pager_layout:
                startActivity(new Intent(this, PressureTestPagerActivity.class));
                break;
        }
    }
}
