/*
 * Shows a training detail screen with several text views, a list and a start button. onCreate
 * binds the views, hides the subtitle, blanks the title and sets the status-bar flags. initData
 * then attaches a vertical layout manager and a FreePlanListAdapter built from the activity alone.
 * The bound text views receive no text in this class.
 */
package com.jalvitor.bowlhealth.activity;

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

public class MyTrainDetailActivity extends BaseActivity {

    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.tv_plan_create_time)
    TextView tvPlanCreateTime;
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
        return R.layout.activity_my_train_detail_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Must run after ButterKnife.bind, because cyTrainList is still null before the binding.
        initData();
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyTrainList.setLayoutManager(linearLayoutManager);
        // The adapter gets only a context, so this class passes no items to it.
        FreePlanListAdapter freePlanListAdapter = new FreePlanListAdapter(this);
        cyTrainList.setAdapter(freePlanListAdapter);
    }

    @OnClick(R.id.tv_start_train)
    public void onViewClicked() {
    }
}
