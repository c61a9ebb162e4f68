/*
 * Shows the outcome of a stress test passed in through the intent extra
 * "stressReliverResultResponsBean". The type, commit time and conclusion go into labels, and the
 * percentage becomes the angle of a RoundView. The toolbar's navigation button and the back key
 * both start HomePageActivity instead of closing this screen. Three tappable rows open
 * FocusActivity, BreathActivity or StressRelieverTipsActivity.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.StressReliverResultResponsBean;
import com.jalvitor.bowlhealth.view.RoundView;

import java.math.BigDecimal;

public class PressurePagerResultActivity extends BaseActivity {


    @BindView(R.id.progress)
    RoundView progress;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_submit_time)
    TextView tvSubmitTime;
    @BindView(R.id.tv_conclusion)
    TextView tvConclusion;
    @BindView(R.id.ll_try_focus_layout)
    LinearLayout llTryFocusLayout;
    @BindView(R.id.ll_contral_breath_layout)
    LinearLayout llContralBreathLayout;
    @BindView(R.id.ll_stress_reliever_layout)
    LinearLayout llStressRelieverLayout;

    /**
     * Result read from the intent in onCreate. If the extra or its data is missing, the labels
     * keep their layout text and the angle stays 0.
     */
    private StressReliverResultResponsBean stressReliverResultResponsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pressure_pager_result_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The base activity's subtitle, toolbar and title accessors may each return null, so each
        // one is changed only when present.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbar() != null) {
            // The navigation button starts the home page on top of this screen instead of
            // finishing it, matching what the back key does in onKeyDown.
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到首页
                    startActivity(new Intent(PressurePagerResultActivity.this, HomePageActivity.class));
                }
            });
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("压力测试");
        }
        // The light status bar flag exists from API 23, so older devices skip both flags.
        // LAYOUT_FULLSCREEN lets the layout draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏字体颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        stressReliverResultResponsBean = (StressReliverResultResponsBean) getIntent().getSerializableExtra("stressReliverResultResponsBean");

        // The angle is reset to 0 before the data check, so the ring shows no arc when data is
        // absent.
        progress.setAngle(0);
        if (stressReliverResultResponsBean != null && stressReliverResultResponsBean.data != null) {
            tvResult.setText(stressReliverResultResponsBean.data.type);
            tvSubmitTime.setText(stressReliverResultResponsBean.data.commitTime);
            tvConclusion.setText(stressReliverResultResponsBean.data.conclusion);

            // The percentage is treated as a fraction of 1: it is rounded half up to two decimals,
            // scaled to 0..100, mapped onto 360 degrees and truncated. For 0.456: it rounds to
            // 0.46, becomes about 46, and 360*46/100 = 165.6, so the angle is 165. new
            // BigDecimal(double) takes the exact binary value, so a value printed with a trailing
            // 5 can round either way.
            Double percentage = Double.valueOf(stressReliverResultResponsBean.data.percentage);
            double percentagevalue = new BigDecimal(percentage).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() * 100;
            int engle = (int) (360 * percentagevalue / 100);
            progress.setAngle(engle);
        }

    }


    /**
     * One handler serves all three rows, told apart by view id. Each row starts a new activity and
     * leaves this one on the stack.
     */
    @OnClick({R.id.ll_try_focus_layout, R.id.ll_contral_breath_layout, R.id.ll_stress_reliever_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_try_focus_layout:
                startActivity(new Intent(PressurePagerResultActivity.this,FocusActivity.class));
                break;
            case R.id.ll_contral_breath_layout:
                startActivity(new Intent(PressurePagerResultActivity.this,BreathActivity.class));
                break;
            case R.id.ll_stress_reliever_layout:
                startActivity(new Intent(PressurePagerResultActivity.this,StressRelieverTipsActivity.class));
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isKeyCodeBack = false;
        // Back starts the home page and returns true without calling super, so the default back
        // handling does not run. Every other key falls through to the base implementation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(PressurePagerResultActivity.this, HomePageActivity.class));
            isKeyCodeBack = true;
        }else {
            isKeyCodeBack = super.onKeyDown(keyCode, event);
        }
        return isKeyCodeBack;
    }
}
