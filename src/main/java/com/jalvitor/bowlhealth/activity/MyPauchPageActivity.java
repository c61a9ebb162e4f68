/*
 * Shows the user's clock-in history for one plan on a month calendar, with buttons to step between
 * months. onCreate reads planId from the launching intent and limits the calendar to the span from
 * the start of the previous year through today. It then fetches the plan's clock-ins and parses
 * each returned clockTime into a marked date. The dates go into a map handed to the calendar in
 * one setSchemeDate call, and the same reply fills a summary line with total days, current day and
 * clock-in count.
 */
package com.jalvitor.bowlhealth.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.PlanHistoryResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * @类的功能描述:  我的打卡界面
 */
public class MyPauchPageActivity extends BaseActivity {

    @BindView(R.id.tv_panch_recod_time)
    TextView tvPanchRecodTime;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rl_left_month_layout)
    RelativeLayout rlLeftMonthLayout;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.rl_right_month_layout)
    RelativeLayout rlRightMonthLayout;
    /**
     * Plan id from the intent extra "planId", appended to the query string of the clock-in
     * request.
     */
    private String planId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pauch_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            // The subtitle is made visible but left blank.
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("我的打卡记录");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        planId = getIntent().getStringExtra("planId");

        mCalendarView.setSelected(false);
        // The range runs from January 1 of the previous year to today, so the calendar covers no
        // future dates.
        mCalendarView.setRange(mCalendarView.getCurYear() - 1, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Shows the selected date as year-month-day without zero padding, because the
                // getters return ints; for example, month 4 and day 9 appear as 4 and 9.
                tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }
        });

        //添加打卡日期标记
        Map<String, Calendar> map = new HashMap<>();
        // Dismissed in both callbacks, so it closes on success and on error.
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        OkGo.<String>get("http://api.sample-server.example:8081/plan/clock/list?planId=" + planId).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                PlanHistoryResponseBean planHistoryResponseBean = JsonUtils.getPlanHistoryResponseBean(JsonUtils.getDecryptJson(response.body()));
                if (planHistoryResponseBean != null && planHistoryResponseBean.data != null) {
                    if (planHistoryResponseBean.data.clockIns != null) {
                        for (int i = 0; i < planHistoryResponseBean.data.clockIns.size(); i++) {
                            // clockTime is read by position: characters 0-3 are the year, 5-6 the
                            // month, and 8 to the end the day. It must therefore be a
                            // dash-separated year-month-day string, or Integer.valueOf throws.
                            String clockTimeStr = planHistoryResponseBean.data.clockIns.get(i).clockTime;
                            // Builds two equal Calendar objects: one supplies its string form as
                            // the map key and the other is stored as the value. Entries with the
                            // same key replace each other.
                            map.put(getSchemeCalendar(Integer.valueOf(clockTimeStr.substring(0, 4)), Integer.valueOf(clockTimeStr.substring(5, 7)),
                                    Integer.valueOf(clockTimeStr.substring(8, clockTimeStr.length())), Color.parseColor("#41B054"), "").toString(),
                                    getSchemeCalendar(Integer.valueOf(clockTimeStr.substring(0, 4)), Integer.valueOf(clockTimeStr.substring(5, 7)),
                                            Integer.valueOf(clockTimeStr.substring(8, clockTimeStr.length())), Color.parseColor("#41B054"), ""));
                        }
                        // A negative currentDays drops the current-day part of the summary. The
                        // clocked-in count is the size of clockIns, not a server field.
                        if (planHistoryResponseBean.data.currentDays < 0) {
                            tvPanchRecodTime.setText("本计划共" + planHistoryResponseBean.data.totalDays + "天，已经打卡" + planHistoryResponseBean.data.clockIns.size() + "天。");
                        } else {
                            tvPanchRecodTime.setText("本计划共" + planHistoryResponseBean.data.totalDays + "天，已到第" + planHistoryResponseBean.data.currentDays
                                    + "天，已经打卡" + planHistoryResponseBean.data.clockIns.size() + "天。");
                        }
                    }
                    // Runs whenever data is present, even when clockIns is null; the map is then
                    // empty and no day is marked.
                    mCalendarView.setSchemeDate(map);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });

    }


    /**
     * Each button moves the calendar one month back or forward, with animation.
     */
    @OnClick({R.id.rl_left_month_layout, R.id.rl_right_month_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left_month_layout:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.rl_right_month_layout:
                mCalendarView.scrollToNext(true);
                break;
        }
    }


    /**
     * 创建带标记颜色的日期
     *
     * @param year
     * @param month
     * @param day
     * @param color
     * @param text
     * @return
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // The scheme color overrides the default marker color for this one date, and text is the
        // marker label, which the caller passes empty.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
}
