/*
 * Shows a training plan detail screen and starts the next step of the flow. onCreate binds the
 * views, hides the subtitle, sets the toolbar title and adjusts the status bar, then fills the
 * training list through a FreePlanListAdapter. Tapping the start view opens
 * FirstTrainFinishActivity with a scene transition. Views are bound before initData, because
 * initData uses the bound list.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.FreePlanListAdapter;

public class FreePlanDetailActivity extends BaseActivity {
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.tv_plan_create_time)
    TextView tvPlanCreateTime;
    @BindView(R.id.tv_plan_train_count)
    TextView tvPlanTrainCount;
    @BindView(R.id.tv_plan_train_desc)
    TextView tvPlanTrainDesc;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_instrument)
    TextView tvInstrument;
    @BindView(R.id.tv_action_count)
    TextView tvActionCount;
    @BindView(R.id.tv_cycle_count)
    TextView tvCycleCount;
    @BindView(R.id.tv_time_count)
    TextView tvTimeCount;
    @BindView(R.id.cy_train_list)
    RecyclerView cyTrainList;
    @BindView(R.id.tv_start_train)
    TextView tvStartTrain;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_plan_detail_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initData, which dereferences cyTrainList.
        ButterKnife.bind(this);
        // The base toolbar views may be null, so each one is checked before use.
        if(getSubTitle() != null){
            getSubTitle().setVisibility(View.GONE);
        }
        if(getToolbarTitle() !=null){
            getToolbarTitle().setText("减肥燃脂");
        }
        // The light status bar flag needs API 23 (M). It gives dark status icons, and
        // LAYOUT_FULLSCREEN lets the content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        initData();
    }

    private void initData(){
        // A RecyclerView shows no rows until it has a layout manager. A LinearLayoutManager built
        // from a context alone stacks the rows vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cyTrainList.setLayoutManager(layoutManager);
        // The adapter gets only the context, so the rows it shows come from the adapter itself.
        FreePlanListAdapter trainListAdapter = new FreePlanListAdapter(this);
        cyTrainList.setAdapter(trainListAdapter);
    }

    @OnClick(R.id.tv_start_train)
    public void onViewClicked() {
       // The options bundle asks for a scene transition from this window into the new activity.
       startActivity(new Intent(this,FirstTrainFinishActivity.class), ActivityOptions.makeSceneTransitionAnimation(FreePlanDetailActivity.this).toBundle());
   }
}
