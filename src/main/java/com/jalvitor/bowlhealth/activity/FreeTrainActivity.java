/*
 * Training list screen with three filter rows. onCreate binds the views, hides the subtitle, sets
 * the toolbar title and adjusts the status bar, then fills the list with a FreeTrainAdapter.
 * Tapping any filter row opens FreeTrainActivity1 for a result under one request code. Results
 * come back through onActivityResult.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.FreeTrainAdapter;

/**
 * 自由训练
 */
public class FreeTrainActivity extends BaseActivity {
    @BindView(R.id.tv_part)
    TextView tvPart;
    @BindView(R.id.rl_part_layout)
    RelativeLayout rlPartLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_time_layout)
    RelativeLayout rlTimeLayout;
    @BindView(R.id.tv_hard)
    TextView tvHard;
    @BindView(R.id.rl_hard_layout)
    RelativeLayout rlHardLayout;
    @BindView(R.id.cy_train_list)
    RecyclerView cyTrainList;
    /**
     * Request code sent with every filter launch; the system hands it back to onActivityResult as
     * requestCode.
     */
    private static int REQUEST_FREE_TRAIN_CODE = 2;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_train_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if(getSubTitle() != null){
            getSubTitle().setVisibility(View.GONE);
        }
        if(getToolbarTitle() !=null){
            getToolbarTitle().setText("自由训练");
        }
        // The light status bar flag needs API 23 (M). LAYOUT_FULLSCREEN lets the content extend
        // under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        initData();
    }

    private void initData(){
        // The list gets a vertical linear layout manager before its adapter, so rows can be laid
        // out once the adapter supplies them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cyTrainList.setLayoutManager(layoutManager);
        FreeTrainAdapter trainListAdapter = new FreeTrainAdapter(this);
        cyTrainList.setAdapter(trainListAdapter);
    }

    /**
     * The binding calls this method with the tapped view, so the switch on its id selects the
     * branch.
     */
    @OnClick({R.id.rl_part_layout, R.id.rl_time_layout, R.id.rl_hard_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All three branches open the same screen with the same request code, so requestCode
            // alone does not show which row was tapped.
            case R.id.rl_part_layout:
                startActivityForResult(new Intent(FreeTrainActivity.this, FreeTrainActivity1.class), REQUEST_FREE_TRAIN_CODE);
                break;
            case R.id.rl_time_layout:
                startActivityForResult(new Intent(FreeTrainActivity.this, FreeTrainActivity1.class), REQUEST_FREE_TRAIN_CODE);
                break;
            case R.id.rl_hard_layout:
                startActivityForResult(new Intent(FreeTrainActivity.this, FreeTrainActivity1.class), REQUEST_FREE_TRAIN_CODE);
                break;
        }
    }

    /**
     * Passes the result to the superclass only; resultCode and data are not read here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
