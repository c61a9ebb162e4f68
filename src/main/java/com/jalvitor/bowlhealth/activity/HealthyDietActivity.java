/*
 * Shows today's diet summary: onCreate binds views, sets up the toolbar, freezes the refresh
 * layout and prepares the list, while onResume reloads the day's data each time the page comes to
 * the foreground, such as when returning from a page it opened. The reply sets the intake count,
 * toggles between the empty placeholder and the meal list, and installs a fresh HealthDietAdapter
 * over the data. Tapping the science-meal image or a meal row opens another page, each meal row
 * passing its own addFoodType code to AddFoodActivity.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.HealthDietAdapter;
import com.jalvitor.bowlhealth.bean.TodayFoodDataResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.view.RoundView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthyDietActivity extends BaseActivity {

    @BindView(R.id.iv_ry_scienc_meal)
    ImageView ivRySciencMeal;
    @BindView(R.id.progress)
    RoundView progress;
    @BindView(R.id.tv_ingestion_today_count)
    TextView tvIngestionTodayCount;
    @BindView(R.id.tv_ingestion_today)
    TextView tvIngestionToday;
    @BindView(R.id.sm_layout)
    SmartRefreshLayout smLayout;
    @BindView(R.id.ll_breakfast_layout)
    LinearLayout llBreakfastLayout;
    @BindView(R.id.ll_lunch_layout)
    LinearLayout llLunchLayout;
    @BindView(R.id.ll_dinner_layout)
    LinearLayout llDinnerLayout;
    @BindView(R.id.ll_meal_layout)
    LinearLayout llMealLayout;
    @BindView(R.id.ll_bottom_layout)
    LinearLayout llBottomLayout;
    @BindView(R.id.cy_heat_list)
    RecyclerView cyHeatList;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;
    /**
     * Created and shown once in onCreate and dismissed by every onResume response, so later
     * resumes reload without showing it again.
     */
    private LoadingDialogUtil loadingDialogUtil;
    /**
     * Replaced with a new adapter on each successful load rather than updated in place.
     */
    private HealthDietAdapter healthDietAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_diet_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("膳食营养DRIs");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        loadingDialogUtil = new LoadingDialogUtil(HealthyDietActivity.this);
        loadingDialogUtil.show();
        // Pull-to-refresh and load-more are both switched off; data is reloaded only from
        // onResume.
        smLayout.setEnableRefresh(false);
        smLayout.setEnableLoadMore(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        cyHeatList.setLayoutManager(layoutManager);
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, and
        // disabling nested scrolling keeps the list out of nested scroll dispatch with its parent.
        cyHeatList.setHasFixedSize(true);
        cyHeatList.setNestedScrollingEnabled(false);
        // The progress view starts at angle 0; nothing in this class changes it afterwards.
        progress.setAngle(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the data is fetched again each time the page returns to the
        // foreground.
        OkGo.<String>get("http://api.server.example:8081/diet/data/get").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                TodayFoodDataResponsBean todayFoodDataResponsBean = JsonUtils.getTodayFoodDataResponsBean(decryptJson);
                if (todayFoodDataResponsBean != null && todayFoodDataResponsBean.data != null) {
                    // An empty or missing count leaves the previous text in place.
                    if (!TextUtils.isEmpty(todayFoodDataResponsBean.data.costEnergyConsume)) {
                        // Counts above 9999 are capped in the display: "12000" shows as "9999+",
                        // while "9999" or "850" is shown as sent.
                        if (Integer.valueOf(todayFoodDataResponsBean.data.costEnergyConsume) > 9999) {
                            tvIngestionTodayCount.setText("9999+");
                        } else {
                            tvIngestionTodayCount.setText(todayFoodDataResponsBean.data.costEnergyConsume);
                        }
                    }
                    // The list is shown if any one of the four meal lists has an entry; only when
                    // all four are null or empty does the placeholder appear.
                    if ((todayFoodDataResponsBean.data.masaList != null && todayFoodDataResponsBean.data.masaList.size() > 0)
                            || (todayFoodDataResponsBean.data.cinaList != null && todayFoodDataResponsBean.data.cinaList.size() > 0)
                            || (todayFoodDataResponsBean.data.micList != null && todayFoodDataResponsBean.data.micList.size() > 0)
                            || (todayFoodDataResponsBean.data.pranzList != null && todayFoodDataResponsBean.data.pranzList.size() > 0)) {
                        llEmptyLayout.setVisibility(View.GONE);
                        cyHeatList.setVisibility(View.VISIBLE);
                    } else {
                        llEmptyLayout.setVisibility(View.VISIBLE);
                        cyHeatList.setVisibility(View.GONE);
                    }
                    // The adapter gets the whole data object even when the placeholder is shown.
                    healthDietAdapter = new HealthDietAdapter(HealthyDietActivity.this, todayFoodDataResponsBean.data);
                    cyHeatList.setAdapter(healthDietAdapter);
                }
                // Dismissal happens whether or not data was present; on the first resume this
                // closes the dialog shown in onCreate.
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });
    }

    @OnClick({R.id.iv_ry_scienc_meal, R.id.ll_breakfast_layout, R.id.ll_lunch_layout, R.id.ll_dinner_layout, R.id.ll_meal_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The science-meal page gets a non-empty fromPage extra, set to the literal string
            // fromPage.
            case R.id.iv_ry_scienc_meal:
                Intent intent6 = new Intent(HealthyDietActivity.this, ScientificMealActivity.class);
                intent6.putExtra("fromPage", "fromPage");
                startActivity(intent6);
                break;
            // Meal rows map to addFoodType codes: breakfast 1, lunch 2, dinner 3, and the
            // ll_meal_layout row 4.
            case R.id.ll_breakfast_layout:
                Intent intent = new Intent(HealthyDietActivity.this, AddFoodActivity.class);
                intent.putExtra("addFoodType", "1");
                startActivity(intent);
                break;
            case R.id.ll_lunch_layout:
                Intent intent2 = new Intent(HealthyDietActivity.this, AddFoodActivity.class);
                intent2.putExtra("addFoodType", "2");
                startActivity(intent2);
                break;
            case R.id.ll_dinner_layout:
                Intent intent3 = new Intent(HealthyDietActivity.this, AddFoodActivity.class);
                intent3.putExtra("addFoodType", "3");
                startActivity(intent3);
                break;
            case R.id.ll_meal_layout:
                Intent intent4 = new Intent(HealthyDietActivity.this, AddFoodActivity.class);
                intent4.putExtra("addFoodType", "4");
                startActivity(intent4);
                break;
        }
    }
}
