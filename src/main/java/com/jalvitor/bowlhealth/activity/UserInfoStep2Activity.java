/*
 * Collects the second step: height and weight from two ruler views, plus one of three exercise
 * levels. onCreate takes the CompleteUserinfoRequestBean passed on by UserInfoStep1Activity and
 * attaches ruler listeners that keep heightScale, weightScale and the two value labels in step.
 * Tapping a level sets sportFrequency and redraws the options through selectMotionFrequency. The
 * next button checks the values, writes them into the same bean and forwards it to
 * UserInfoStep3Activity under the same extra key.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.request.CompleteUserinfoRequestBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.view.HorizontalScaleScrollView;
import com.jalvitor.bowlhealth.view.RuleView;

/**
 * 完善健康资料
 */

public class UserInfoStep2Activity extends BaseActivity {
    @BindView(R.id.tv_height)
    TextView tvHeight;
    @BindView(R.id.height_view)
    HorizontalScaleScrollView heightView;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.weight_view)
    HorizontalScaleScrollView weightView;
    @BindView(R.id.ruler_view)
    RuleView rulerView;
    @BindView(R.id.ruler_view2)
    RuleView rulerView2;
    @BindView(R.id.iv_want_not_move)
    ImageView ivWantNotMove;
    @BindView(R.id.tv_want_not_move)
    TextView tvWantNotMove;
    @BindView(R.id.ll_want_not_move)
    LinearLayout llWantNotMove;
    @BindView(R.id.iv_occasional_move)
    ImageView ivOccasionalMove;
    @BindView(R.id.tv_occasional_move)
    TextView tvOccasionalMove;
    @BindView(R.id.ll_occasional_move)
    LinearLayout llOccasionalMove;
    @BindView(R.id.iv_often_move)
    ImageView ivOftenMove;
    @BindView(R.id.tv_often_move)
    TextView tvOftenMove;
    @BindView(R.id.ll_often_move)
    LinearLayout llOftenMove;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Defaults used by the checks in onViewClicked until a ruler reports a value; the check
     * rejects only zero or negative values.
     */
    private float heightScale = 170;
    private float weightScale = 60;
    private CompleteUserinfoRequestBean completeUserinfoRequestBean;
    /**
     * "0" means no level has been chosen and blocks the next step; taps set "1", "2" or "3".
     */
    private String sportFrequency = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_step2_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("完善健康资料2/3");
        }


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        AppUtil.activityList.add(this);

        // This is null when the screen starts without the extra; onViewClicked then skips filling
        // it.
        completeUserinfoRequestBean = (CompleteUserinfoRequestBean) getIntent().getSerializableExtra("CompleteUserinfoRequestBean");

        //调用setOnValueChangedListener()方法设置监听
        rulerView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                // The float is kept for the checks, while the label gets its string form, e.g.
                // 170.5 becomes "170.5"; the label, not this field, goes into the request.
                heightScale = value;
                tvHeight.setText(value + "");
            }
        });
        rulerView2.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                weightScale = value;
                tvWeight.setText(value + "");
            }
        });
    }


    /**
     * Resets all three options to their plain icon and grey text, then marks the one named by
     * selectParam with the pressed icon and green text. An unrecognised name leaves all three
     * unmarked.
     */
    private void selectMotionFrequency(String selectParam) {
        ivWantNotMove.setBackgroundResource(R.mipmap.ic_want_not_move);
        ivOccasionalMove.setBackgroundResource(R.mipmap.ic_occasional_move);
        ivOftenMove.setBackgroundResource(R.mipmap.ic_often_move);
        tvWantNotMove.setTextColor(Color.parseColor("#979797"));
        tvOccasionalMove.setTextColor(Color.parseColor("#979797"));
        tvOftenMove.setTextColor(Color.parseColor("#979797"));
        if (selectParam.equals("want_not_move")) {
            ivWantNotMove.setBackgroundResource(R.mipmap.ic_want_not_move_press);
            tvWantNotMove.setTextColor(Color.parseColor("#41A854"));
        } else if (selectParam.equals("occasional_move")) {
            ivOccasionalMove.setBackgroundResource(R.mipmap.ic_occasional_move_press);
            tvOccasionalMove.setTextColor(Color.parseColor("#41A854"));
        } else if (selectParam.equals("often_move")) {
            ivOftenMove.setBackgroundResource(R.mipmap.ic_often_move_press);
            tvOftenMove.setTextColor(Color.parseColor("#41A854"));
        }
    }


    @OnClick({R.id.ll_want_not_move, R.id.ll_occasional_move, R.id.ll_often_move, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_want_not_move:
                // Each option sets its code and its highlight together, so the two cannot
                // disagree.
                sportFrequency = "1";
                selectMotionFrequency("want_not_move");
                break;
            case R.id.ll_occasional_move:
                sportFrequency = "2";
                selectMotionFrequency("occasional_move");
                break;
            case R.id.ll_often_move:
                sportFrequency = "3";
                selectMotionFrequency("often_move");
                break;
            case R.id.tv_next:
                // The checks run in the order height, weight, level; the first failure shows its
                // toast and returns before the intent is built.
                if (heightScale <= 0) {
                    Toast.makeText(this, "请选择正确的身高", Toast.LENGTH_SHORT).show();
                    return;
                } else if (weightScale <= 0) {
                    Toast.makeText(this, "请选择正确的体重", Toast.LENGTH_SHORT).show();
                    return;
                } else if (sportFrequency.equals("0")) {
                    Toast.makeText(this, "请选择运动频率", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With a null bean the next screen still opens, but it receives a null extra.
                if (completeUserinfoRequestBean != null) {
                    completeUserinfoRequestBean.sportFrequency = sportFrequency;
                    // Height and weight come from the label text, so if a ruler was never moved,
                    // the request gets whatever text the layout gave the label.
                    completeUserinfoRequestBean.height = tvHeight.getText().toString().trim();
                    completeUserinfoRequestBean.weight = tvWeight.getText().toString().trim();
                }
                Intent intent = new Intent(this, UserInfoStep3Activity.class);
                // Uses the same key as the one read in onCreate.
                intent.putExtra("CompleteUserinfoRequestBean", completeUserinfoRequestBean);
                startActivity(intent);
                break;
        }
    }
}
