/*
 * Shows one exercise plan, chosen by the planId extra, and lets the user move the plan's start
 * date. onCreate binds views with ButterKnife, sizes the header to the screen and calls initData.
 * initData's GET fills todaySportDetailResponseBean and sets labels and header image by plan type.
 * That bean is shared state: the update button waits for it, showStartDialog reads the start date
 * and plan type from it, and the picker's callback posts the chosen date back. Back, by button or
 * key, opens HomePageActivity.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.TodaySportDetailResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 计划详情类
 */
public class SportDetail2Activity extends Activity {

    @BindView(R.id.iv_top_sport_detail)
    ImageView ivTopSportDetail;
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.tv_plan_type_desc)
    TextView tvPlanTypeDesc;
    @BindView(R.id.tv_plan_day)
    TextView tvPlanDay;
    @BindView(R.id.tv_plan_current_kcal)
    TextView tvPlanCurrentKcal;
    @BindView(R.id.tv_plan_total_kcal)
    TextView tvPlanTotalKcal;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_update_plan_layout)
    RelativeLayout rlUpdatePlanLayout;
    @BindView(R.id.tv_start_time_detail)
    TextView tvStartTimeDetail;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.rl_share_layout)
    RelativeLayout rlShareLayout;
    @BindView(R.id.rl_setting_layout)
    RelativeLayout rlSettingLayout;

    /**
     * Sent in the GET query and the update POST, and passed on to the settings screen.
     */
    private String planId;
    /**
     * Stays null until the first GET succeeds; the update tap and showStartDialog depend on it and
     * its data.
     */
    private TodaySportDetailResponseBean todaySportDetailResponseBean;
    /**
     * Rebuilt on each showStartDialog call, so the picker always starts at the plan's current
     * start date.
     */
    private TimePickerView mStartDatePickerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_detail2_page);
        planId = getIntent().getStringExtra("planId");
        // Must follow setContentView, because the binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // The light-status-bar flag exists from API 23. It gives dark status icons over the
        // full-screen header.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // 按宽375、高260的比例设置顶部背景的高度
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlTopLayout.getLayoutParams(); //取顶部布局当前的布局参数
        // Multiplying before dividing keeps precision: a 1080 px wide screen gives 1080*260/375 =
        // 748 px, while dividing first would give 2*260 = 520. The cast requires the header's
        // parent to be a LinearLayout.
        linearParams.height = ((AppUtil.getScreenWidth(this) * 260) / 375);
        rlTopLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到顶部布局

        initData();
    }

    @OnClick({R.id.rl_update_plan_layout, R.id.rl_back_layout, R.id.rl_share_layout, R.id.rl_setting_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_update_plan_layout:
                // Before the plan has loaded, a tap on update is ignored.
                if (todaySportDetailResponseBean != null && todaySportDetailResponseBean.data != null) {
                    //弹出开始日期选择
                    showStartDialog();
                }
                break;
            case R.id.rl_back_layout:
                // Opens home without finishing this screen.
                Intent intent = new Intent(this, HomePageActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_share_layout:
                // Share has no action.
                break;
            case R.id.rl_setting_layout:
                Intent intent2 = new Intent(this, SportDetailSettingActivity.class);
                intent2.putExtra("planId", planId);
                startActivity(intent2);
                break;
            default:
                break;
        }
    }

    private void initData() {
        String url = "http://service.example:8081/plan/todayplan" + "?planId=" + planId;

        // The dialog stays up until one of the two callbacks dismisses it.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(SportDetail2Activity.this);
        loadingDialogUtil.show();
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                String body = response.body();
                String json = JsonUtils.getDecryptJson(body);
                todaySportDetailResponseBean = JsonUtils.getTodaySportDetailResponseBean(json);
                if (todaySportDetailResponseBean != null && todaySportDetailResponseBean.data != null) {
                    // These three views are hidden for every plan type, so the description text
                    // set below is not shown.
                    tvPlanTypeDesc.setVisibility(View.GONE);
                    tvPlanCurrentKcal.setVisibility(View.GONE);
                    tvPlanTotalKcal.setVisibility(View.GONE);
                    // planType arrives as a string. "1", "2" and "3" choose the title, summary and
                    // header image; any other value leaves the layout defaults.
                    if (todaySportDetailResponseBean.data.planType.equals("1")) {
                        ivTopSportDetail.setImageResource(R.mipmap.ic_sport_detail_top_bg);
                        tvPlanType.setText("减重方案");
                        tvPlanTypeDesc.setText("能量缺口");
                        tvStartTimeDetail.setText("您已经定制了" + todaySportDetailResponseBean.data.totalDay + "天的减重方案");
                    } else
                        if (todaySportDetailResponseBean.data.planType.equals("2")) {

                            tvPlanType.setText("增肌方案");
                            tvPlanTypeDesc.setText("能量剩余");
                            tvStartTimeDetail.setText("您已经定制了" + todaySportDetailResponseBean.data.totalDay + "天的增肌方案");

                            ivTopSportDetail.setImageResource(R.mipmap.ic_sport_detail_top_bg2);
                        } else
                            if (todaySportDetailResponseBean.data.planType.equals("3")) {

                                tvPlanType.setText("塑形方案");
                                tvStartTimeDetail.setText("您已经定制了" + todaySportDetailResponseBean.data.totalDay + "天的塑形方案");
                                ivTopSportDetail.setImageResource(R.mipmap.ic_sport_detail_top_bg3);
                            }

                    // Remaining days and start date are set for every plan type, including
                    // unrecognised ones.
                    tvPlanDay.setText(todaySportDetailResponseBean.data.surplusDay + "天后开始");

                    tvStartTime.setText(todaySportDetailResponseBean.data.planStartTime + "开始");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure only the dialog is closed; the labels keep their layout text.
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * The plan's parsed start date, used as the picker's default selection. Being a field, it
     * keeps its last value between calls.
     */
    Date suggestDate;

    private void showStartDialog() {
        // planStartTime must be a four-digit year, month and day separated by hyphens.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            suggestDate = simpleDateFormat.parse(todaySportDetailResponseBean.data.planStartTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar selectedDate = Calendar.getInstance();//默认选中计划开始日期
        selectedDate.setTime(suggestDate);
        // 可选范围：今天起15天内
        Calendar endDate = Calendar.getInstance();
        // Calendar is lenient by default, so adding past the year end rolls over: day 360 of a
        // 365-day year plus 15 becomes day 10 of the next year.
        int day = endDate.get(Calendar.DAY_OF_YEAR);
        endDate.set(Calendar.DAY_OF_YEAR, day + 15);

        // The range starts now, so the picker allows only today through fifteen days ahead.
        Calendar startDate = Calendar.getInstance();
        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(SportDetail2Activity.this);
                loadingDialogUtil.show();
                // This String shadows the enclosing Calendar startDate inside the callback; the
                // date is formatted the same way the start time is parsed.
                String startDate = new SimpleDateFormat("yyyy-MM-dd").format(date);
                String url = "http://service.example:8081/plan/new/plan";
                // The request body carries the chosen date, the plan id and the plan type loaded
                // by initData.
                String s = UploadParamsUtils.createPlanStartTime(startDate, planId, todaySportDetailResponseBean.data.planType);
                OkGo.<String>post(url).upJson(s).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        String body = response.body();
                        String json = JsonUtils.getDecryptJson(body);
                        BaseResponseBean specByEnBean = JsonUtils.getSuccessJsonBean(json);
                        // Code 200 confirms and opens home. Any other parsed reply shows the
                        // server's message and keeps this screen. A reply that cannot be parsed
                        // only closes the dialog.
                        if (specByEnBean != null && specByEnBean.code == 200) {
                            Toast.makeText(SportDetail2Activity.this, "更新成功", Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(SportDetail2Activity.this, HomePageActivity.class);
                            startActivity(intent);
                            return;

                        } else
                            if (specByEnBean != null) {
                                Toast.makeText(SportDetail2Activity.this, specByEnBean.msg, Toast.LENGTH_SHORT).show();
                            }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                        Toast.makeText(SportDetail2Activity.this, "更新失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("开始日期")
                .setTitleSize(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setLineSpacingMultiplier((float) 1.8)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        mStartDatePickerView.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Opens home on back, then passes the key to the default handling.
            Intent intent = new Intent(this, HomePageActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
