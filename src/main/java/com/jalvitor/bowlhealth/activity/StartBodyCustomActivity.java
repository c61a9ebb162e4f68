/*
 * Shows the screen for starting a custom body-training plan. It fills the window, sets a light
 * status bar on API 23+ and finishes every activity held in AppUtil.closePlanResigstActivityList.
 * It then fills the plan RecyclerView with PlanListAdapter. Clicks on back, plan detail, start
 * training and share are all wired by ButterKnife to the one handler, onViewClicked, which
 * switches on the clicked view's id.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.PlanListAdapter;
import com.jalvitor.bowlhealth.util.AppUtil;

public class StartBodyCustomActivity extends AppCompatActivity {

    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.rl_share_layout)
    RelativeLayout rlShareLayout;
    @BindView(R.id.iv_top_sport_detail)
    ImageView ivTopSportDetail;
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.tv_plan_index)
    TextView tvPlanIndex;
    @BindView(R.id.tv_see_plan_detail)
    TextView tvSeePlanDetail;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_burn_kcal)
    TextView tvBurnKcal;
    @BindView(R.id.cy_plan_list)
    RecyclerView cyPlanList;
    @BindView(R.id.tv_start_train)
    TextView tvStartTrain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_body_custom_page);
        // Binding must come after setContentView, because the lookup searches the inflated layout;
        // any @BindView field used before this line is still null.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), so older devices skip it
        // and keep the default status bar icons.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            StartBodyCustomActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        //关闭计划登记流程中记录的界面
        for (int i=0; i<AppUtil.closePlanResigstActivityList.size(); i++){
            // Finishing these activities removes the earlier plan-registration screens from the
            // back stack, so pressing back here does not return into that flow. The list itself is
            // not emptied by this loop.
            AppUtil.closePlanResigstActivityList.get(i).finish();
        }

        initView();
    }

    private void initView() {
        // A LinearLayoutManager built with only a context lays items out vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cyPlanList.setLayoutManager(layoutManager);
        PlanListAdapter adapter = new PlanListAdapter(this);
        cyPlanList.setAdapter(adapter);
    }

    @OnClick({R.id.rl_back_layout, R.id.tv_see_plan_detail, R.id.tv_start_train, R.id.rl_share_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_layout:
                finish();
                break;
            case R.id.tv_see_plan_detail:
                // Opens the detail screen with the extra key "seeTrain", whose value is the same
                // string.
                Intent intent = new Intent(this, BodyCustomDetailActivity.class);
                intent.putExtra("seeTrain", "seeTrain");
                startActivity(intent);
                break;
            case R.id.tv_start_train:
                Intent intent1 = new Intent(this, TrainVideoActivity.class);
                startActivity(intent1);
                break;
            // The share area is bound and clickable, but its case does nothing.
            case R.id.rl_share_layout:
                break;
        }
    }
}
