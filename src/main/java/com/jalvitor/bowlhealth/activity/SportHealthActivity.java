/*
 * Shows today's sport data. Each time the screen resumes, it fetches a record with OkGo, decrypts
 * and parses it, and fills in the burned-energy count, the energy still to burn or to add back,
 * and one inflated row per sport entry. The loading dialog created in onCreate is dismissed when a
 * request finishes, whether it succeeded or failed. The write button opens AddSportActivity, and
 * coming back from it triggers onResume and a new fetch.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.SpostTodayDataResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.view.RoundView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SportHealthActivity extends BaseActivity {


    @BindView(R.id.progress)
    RoundView progress;
    @BindView(R.id.tv_ingestion_today)
    TextView tvIngestionToday;
    @BindView(R.id.tv_ingestion_today_count)
    TextView tvIngestionTodayCount;
    @BindView(R.id.tv_need_cost_heat)
    TextView tvNeedCostHeat;
    @BindView(R.id.ll_sport_layout)
    LinearLayout llSportLayout;
    @BindView(R.id.tv_want_write)
    TextView tvWantWrite;
    @BindView(R.id.sm_layout)
    SmartRefreshLayout smLayout;

    /**
     * Created and shown once in onCreate. Each onResume request dismisses it, but nothing shows it
     * again afterwards.
     */
    private LoadingDialogUtil loadingDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("运动健康");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // With both gestures off, no pull action reloads data.
        smLayout.setEnableLoadMore(false);
        smLayout.setEnableRefresh(false);
        // The ring starts at zero, and nothing in this class changes it afterwards.
        progress.setAngle(0);
        loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_health_page;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate.
        OkGo.get("http://api.example:8081/sport/data/get").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If the reply fails to parse or lacks data or rows, the views stay as they were
                // and only the loading dialog closes.
                SpostTodayDataResponsBean sportDataResponsBean = JsonUtils.getSportDataResponsBean(JsonUtils.getDecryptJson(response.body()));
                if (sportDataResponsBean != null && sportDataResponsBean.data != null && sportDataResponsBean.data.rows != null) {
                    // The burned count is shown as the raw server string, without being parsed.
                    tvIngestionTodayCount.setText(sportDataResponsBean.data.costEnergyConsume);
                    // The server string must parse as an integer. A positive value is energy still
                    // to burn. Zero or negative is energy to add back, shown as its absolute
                    // value, e.g. "-250" gives 250. Values above 9999 either way show 9999+.
                    Integer needEnergyConsume = Integer.valueOf(sportDataResponsBean.data.needEnergyConsume);
                    if (needEnergyConsume > 0) {
                        if (needEnergyConsume > 9999) {
                            tvNeedCostHeat.setText("需要消耗9999+千卡");
                        } else {
                            // Within range, the raw string is shown rather than the parsed value,
                            // so "0300" would appear as 0300.
                            tvNeedCostHeat.setText("需要消耗" + sportDataResponsBean.data.needEnergyConsume + "千卡");
                        }
                    } else {
                        // Zero falls into this branch, so a need of zero is shown as adding back
                        // 0.
                        int againstNeedEnergyConsume = Math.abs(needEnergyConsume);
                        if (againstNeedEnergyConsume > 9999) {
                            tvNeedCostHeat.setText("需要补充9999+千卡");
                        } else {
                            tvNeedCostHeat.setText("需要补充" + againstNeedEnergyConsume + "千卡");
                        }
                    }

                    // Old rows are cleared first so that repeated resumes do not stack duplicate
                    // rows.
                    llSportLayout.removeAllViews();
                    for (int i = 0; i < sportDataResponsBean.data.rows.size(); i++) {
                        // Inflated with no parent, so the item root's layout attributes are
                        // dropped and the container's defaults apply.
                        View inflate = View.inflate(SportHealthActivity.this, R.layout.item_sport_layout, null);
                        ImageView ivSport = (ImageView) inflate.findViewById(R.id.iv_sport);
                        // Glide rejects a finishing or destroyed activity, so row building
                        // stops here, keeping any rows already added.
                        if (SportHealthActivity.this.isFinishing() || SportHealthActivity.this.isDestroyed())
                            break;

                        Glide.with(SportHealthActivity.this).load(sportDataResponsBean.data.rows.get(i).icon).into(ivSport);

                        TextView tvDietTitle = (TextView) inflate.findViewById(R.id.tv_diet_title);
                        tvDietTitle.setText(sportDataResponsBean.data.rows.get(i).sportName);

                        TextView tvDietHeight = (TextView) inflate.findViewById(R.id.tv_diet_height);
                        tvDietHeight.setText(sportDataResponsBean.data.rows.get(i).sportTime + "分钟");

                        TextView tvHeat = (TextView) inflate.findViewById(R.id.tv_heat);
                        tvHeat.setText(sportDataResponsBean.data.rows.get(i).energyConsume + "千卡");

                        llSportLayout.addView(inflate);
                    }
                }
                // Dismissed whether or not the reply was usable.
                loadingDialogUtil.dismiss();

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On error only the dialog closes, and any data shown earlier stays on screen.
                loadingDialogUtil.dismiss();
            }
        });
    }

    @OnClick(R.id.tv_want_write)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_want_write:
                // When the user returns from this screen, onResume runs the fetch again.
                startActivity(new Intent(this, AddSportActivity.class));
                break;
        }
    }
}
