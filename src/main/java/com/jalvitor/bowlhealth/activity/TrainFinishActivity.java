/*
 * Shows the screen displayed when a training session finishes. On creation it sets 200 ms slide
 * transitions for entering and leaving, binds the views and switches to full screen. On Android M
 * and later it also asks for dark status-bar icons over a layout that extends behind the status
 * bar. Both the back area and tv_known leave the screen through onBackPressed, so they behave like
 * the system back key.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;

public class TrainFinishActivity extends AppCompatActivity {
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.tv_class_desc)
    TextView tvClassDesc;
    @BindView(R.id.tv_action_count)
    TextView tvActionCount;
    @BindView(R.id.tv_burn_kcal)
    TextView tvBurnKcal;
    @BindView(R.id.tv_self_regulation_day)
    TextView tvSelfRegulationDay;
    @BindView(R.id.tv_adhere_to_day)
    TextView tvAdhereToDay;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_known)
    TextView tvKnown;
    @BindView(R.id.tv_action_time)
    TextView tvActionTime;
    @BindView(R.id.tv_action_burn_kcal)
    TextView tvActionBurnKcal;
    @BindView(R.id.tv_action_finish_time)
    TextView tvActionFinishTime;
    @BindView(R.id.rl_plan_finish_layout)
    RelativeLayout rlPlanFinishLayout;
    @BindView(R.id.rl_action_finish_layout)
    RelativeLayout rlActionFinishLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_share_wx1)
    ImageView ivShareWx1;
    @BindView(R.id.iv_share_friends1)
    ImageView ivShareFriends1;
    @BindView(R.id.iv_share_wx2)
    ImageView ivShareWx2;
    @BindView(R.id.iv_share_friends2)
    ImageView ivShareFriends2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_train_finish_page);
        //设置滑动进出场动画
        getWindow().setEnterTransition(new Slide().setDuration(200));
        getWindow().setExitTransition(new Slide().setDuration(200));

        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        //让状态栏字体变黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }


    }

    /**
     * One handler is registered for six ids, and view.getId() decides which branch runs. Only
     * rl_back_layout and tv_known are matched; any other id reaches the empty default branch.
     */
    @OnClick({R.id.rl_back_layout, R.id.tv_known, R.id.iv_share_wx1, R.id.iv_share_friends1, R.id.iv_share_wx2, R.id.iv_share_friends2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_layout:
            case R.id.tv_known:
                // Going through onBackPressed rather than finish lets the activity leave the same
                // way the system back key does.
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
