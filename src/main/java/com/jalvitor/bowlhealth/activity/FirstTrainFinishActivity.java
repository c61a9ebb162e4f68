/*
 * Full-screen completion screen that slides in and out over 200ms and sends clicks on its back and
 * share views through one bound click method.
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

public class FirstTrainFinishActivity extends AppCompatActivity {
    @BindView(R.id.iv_share_wx1)
    ImageView ivShareWx1;
    @BindView(R.id.iv_share_friends1)
    ImageView ivShareFriends1;
    @BindView(R.id.tv_action_finish_time)
    TextView tvActionFinishTime;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_train_finish_page);
        // Both window transitions are set right after setContentView and before binding, each as a
        // Slide lasting 200ms.
        getWindow().setEnterTransition(new Slide().setDuration(200));
        getWindow().setExitTransition(new Slide().setDuration(200));
        ButterKnife.bind(this);
        // AppUtil.fullScreen runs first. On API 23 and above the flags then lay content behind the
        // status bar and draw dark status icons.
        AppUtil.fullScreen(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @OnClick({R.id.rl_back_layout, R.id.iv_share_wx1, R.id.iv_share_friends1})
    public void onViewClicked(View view) {
        // Only the back view triggers navigation here, calling onBackPressed just as the system
        // back key would.
        switch (view.getId()) {
            case R.id.iv_share_wx1:
                break;
            case R.id.rl_back_layout:
                onBackPressed();
                break;
        }
    }
}
