/*
 * Shows one past day's activity, water and meal history, with a calendar panel for moving to other
 * days. onCreate reads the starting date from the Intent and sets up the calendar in initData.
 * initData also asks the month-overview endpoint for coloured day markers, and requestHistoryData
 * fills the step, fat, sleep, water, sport and food views for one date string. Clicking a calendar
 * day updates the lastHistory fields, reloads the data and slides the panel up; the header toggle
 * slides it back down at the last picked day. Both requests are tagged with the activity, so
 * onDestroy can cancel any still in flight.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.CarlenBefooreResponseBean;
import com.jalvitor.bowlhealth.bean.HistoryFoodSportResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.FlowLayout;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryFoodSportActivity extends Activity {
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.rl_left_month_layout)
    RelativeLayout rlLeftMonthLayout;
    @BindView(R.id.rl_today_layout)
    RelativeLayout rlTodayLayout;
    @BindView(R.id.rl_right_month_layout)
    RelativeLayout rlRightMonthLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.ll_calendarview_layout)
    LinearLayout llCalendarviewLayout;
    @BindView(R.id.tv_totay)
    TextView tvTotay;
    @BindView(R.id.tv_back_today)
    TextView tvBackToday;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.tv_totay_step)
    TextView tvTotayStep;
    @BindView(R.id.tv_burn_fat_kcal)
    TextView tvBurnFatKcal;
    @BindView(R.id.tv_sleep_hour)
    TextView tvSleepHour;
    @BindView(R.id.tv_history_water)
    TextView tvHistoryWater;
    @BindView(R.id.ll_history_water_layout)
    LinearLayout llHistoryWaterLayout;
    @BindView(R.id.rl_sport_layout)
    FlowLayout rlSportLayout;
    @BindView(R.id.iv_history_sport)
    ImageView ivHistorySport;
    @BindView(R.id.tv_history_sport)
    TextView tvHistorySport;
    @BindView(R.id.tv_history_sport_empty)
    TextView tvHistorySportEmpty;
    @BindView(R.id.iv_history_sport_line)
    ImageView ivHistorySportLine;
    @BindView(R.id.iv_history_food)
    ImageView ivHistoryFood;
    @BindView(R.id.tv_history_food)
    TextView tvHistoryFood;
    @BindView(R.id.tv_history_food_empty)
    TextView tvHistoryFoodEmpty;
    @BindView(R.id.iv_history_food_line)
    ImageView ivHistoryFoodLine;
    @BindView(R.id.rl_food_layout)
    FlowLayout rlFoodLayout;

    /**
     * Date string from the Intent; it is shown in the header and sent as the first history
     * request's parameter.
     */
    private String day;
    /**
     * Starting year, month and day from the Intent, each 0 when the extra is missing; used once to
     * scroll the calendar in initData.
     */
    private int year;
    private int month;
    private int selectDay;
    private List<ImageView> waterList = new ArrayList<>();
    /**
     * Last date the user tapped, seeded from the Intent date; startDownAnimation scrolls the
     * calendar back here each time the panel reopens.
     */
    private int lastHistoryYear;
    private int lastHistoryMonth;
    private int lastHistoryDay;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history_sport_page);
        // Enter and exit use 200 ms slide transitions.
        getWindow().setEnterTransition(new Slide().setDuration(200));
        getWindow().setExitTransition(new Slide().setDuration(200));
        AppUtil.fullScreen(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Binding must come before any use of the annotated views below, including in initData.
        ButterKnife.bind(this);
        day = getIntent().getStringExtra("day");
        year = getIntent().getIntExtra("year", 0);
        month = getIntent().getIntExtra("month", 0);
        selectDay = getIntent().getIntExtra("selectDay", 0);
        // Seed the last-picked date so opening the calendar before any tap returns to the starting
        // day.
        lastHistoryYear = year;
        lastHistoryMonth = month;
        lastHistoryDay = selectDay;
        tvTotay.setText(day);
        // Calendar setup comes before the history request, and both requests run in parallel;
        // neither waits on the other.
        initData();

        // Tapping the panel outside the calendar closes it without choosing a date.
        llCalendarviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpAnimation();
            }
        });

        requestHistoryData(day);

    }

    /**
     * Scrolls the calendar to the starting day, applies the asset font to the four metric views,
     * limits the calendar range, wires day selection and starts the month-overview request that
     * colours days.
     */
    private void initData() {
        mCalendarView.scrollToCalendar(year, month, selectDay);
        Typeface tf = Typeface.createFromAsset(getAssets(), "hzgb.ttf");
        tvTotayStep.setTypeface(tf);
        tvBurnFatKcal.setTypeface(tf);
        tvSleepHour.setTypeface(tf);
        tvHistoryWater.setTypeface(tf);

        // Selectable range runs from 1 January of the previous year up to today. For example, if
        // the library reports the current year as Y, the earliest day is Y-1, month 1, day 1.
        mCalendarView.setRange(mCalendarView.getCurYear() - 1, 1, 1,
                mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            // isClick is true for a user tap; for other selection changes, such as paging months,
            // only the header text is updated.
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                if (isClick) {
                    // Stored before branching, so even a tap on today is remembered for the next
                    // panel opening.
                    lastHistoryYear = calendar.getYear();
                    lastHistoryMonth = calendar.getMonth();
                    lastHistoryDay = calendar.getDay();
                    // Tapping the current day sets the header to "today" and closes this screen
                    // instead of loading data.
                    if (calendar.isCurrentDay()) {
                        tvTotay.setText("今天");
                        onBackPressed();
                    } else {
                        // Other days are formatted as year-month-day without zero padding, so
                        // month 4 day 7 gives "-4-7". The same string is sent to the history
                        // request.
                        tvTotay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                        requestHistoryData(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    }
                    tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    // The panel closes after any tapped day, including today.
                    startUpAnimation();
                } else {
                    tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                }
            }
        });

        // An empty day string is passed for the month overview, unlike the per-day request.
        String hostoryFood = UploadParamsUtils.getHostoryFood("");

        // The response is decrypted, then parsed; nothing is marked if the bean, its data or its
        // list is null.
        OkGo.<String>post("http://api.example:8081/monthoverview").tag(this).upJson(hostoryFood).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                String decryptJson = JsonUtils.getDecryptJson(json);
                CarlenBefooreResponseBean carlenBefooreResponseBean = JsonUtils.getCarlenBefooreResponseBean(decryptJson);

                if (carlenBefooreResponseBean != null && carlenBefooreResponseBean.data != null) {
                    if (carlenBefooreResponseBean.data.overviewList != null) {
                        Map<String, Calendar> map = new HashMap<>();
                        for (int i = 0; i < carlenBefooreResponseBean.data.overviewList.size(); i++) {
                            CarlenBefooreResponseBean.CalenBeforeBean.OverviewListBean overviewListBean = carlenBefooreResponseBean.data.overviewList.get(i);
                            // dateStr is read by fixed positions: characters 0–3 as year, 5–6 as
                            // month, and from 8 to the end as day. This expects a zero-padded
                            // year-MM-dd layout.
                            String dateStr = overviewListBean.dateStr;
                            //创建的标记类
                            if (overviewListBean.quantityFlag == 0) {
                                // The map key is the toString() of a Calendar built for the same
                                // day, so a date repeated in the list replaces its earlier entry.
                                map.put(getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                        Integer.valueOf(dateStr.substring(5, 7)),
                                        Integer.valueOf(dateStr.substring(8, dateStr.length())),
                                        Color.parseColor("#41B054"), "").toString(),
                                        getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                                Integer.valueOf(dateStr.substring(5, 7)),
                                                Integer.valueOf(dateStr.substring(8, dateStr.length())),
                                                Color.parseColor("#41B054"),
                                                ""));
                            } else if (overviewListBean.quantityFlag == 1) {
                                map.put(getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                        Integer.valueOf(dateStr.substring(5, 7)),
                                        Integer.valueOf(dateStr.substring(8, dateStr.length())),
                                        Color.parseColor("#43C6EE"), "").toString(),
                                        getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                                Integer.valueOf(dateStr.substring(5, 7)),
                                                Integer.valueOf(dateStr.substring(8, dateStr.length())),
                                                Color.parseColor("#43C6EE"),
                                                ""));
                            } else if (overviewListBean.quantityFlag == 2) {
                                map.put(getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                        Integer.valueOf(dateStr.substring(5, 7)),
                                        Integer.valueOf(dateStr.substring(8, dateStr.length())),
                                        Color.parseColor("#F65C26"), "").toString(),
                                        getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                                Integer.valueOf(dateStr.substring(5, 7)),
                                                Integer.valueOf(dateStr.substring(8, dateStr.length())),
                                                Color.parseColor("#F65C26"),
                                                ""));
                            }
                        }
                        // Markers are applied in one call after the whole list is processed.
                        mCalendarView.setSchemeDate(map);
                    }
                }
            }
        });

    }

    /**
     * Posts the day string and fills every summary view from the decrypted reply. Each call
     * rebuilds the water, sport and food rows from scratch, so repeated taps on different days do
     * not add up rows.
     */
    private void requestHistoryData(String day) {
        String hostoryFood = UploadParamsUtils.getHostoryFood(day);

        OkGo.<String>post("http://api.example:8081/histroy/intakecost").tag(this).upJson(hostoryFood).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                String decryptJson = JsonUtils.getDecryptJson(json);
                HistoryFoodSportResponseBean historyFoodSportResponseBean = JsonUtils.getHistoryFoodSportResponseBean(decryptJson);
                if (historyFoodSportResponseBean != null) {
                    if (historyFoodSportResponseBean.data != null) {
                        String stepNumber = historyFoodSportResponseBean.data.stepNumber;
                        // stepNumber is shown as received; a null value becomes the text "null".
                        tvTotayStep.setText(stepNumber + "");

                        int reduceFat = historyFoodSportResponseBean.data.reduceFat;
                        // Positive values and the rest take different colours; zero and negatives
                        // show their absolute value, so -120 displays as "120".
                        if (reduceFat > 0) {
                            tvBurnFatKcal.setText(reduceFat + "");
                            tvBurnFatKcal.setTextColor(Color.parseColor("#3BB14F"));
                        } else {
                            tvBurnFatKcal.setText(Math.abs(reduceFat) + "");
                            tvBurnFatKcal.setTextColor(Color.parseColor("#41B054"));
                        }
                        // A sleep time of "0" shows a placeholder dash instead of a number.
                        if (historyFoodSportResponseBean.data.sleepTime.equals("0")) {
                            tvSleepHour.setText("- -");
                        } else {
                            tvSleepHour.setText(historyFoodSportResponseBean.data.sleepTime + "");
                        }

                        if (historyFoodSportResponseBean.data.water == 0) {
                            tvHistoryWater.setText("- -");
                        } else {
                            // The water count is scaled by 0.25 before display, so 6 shows as
                            // "1.5" and 0 shows the dash placeholder.
                            tvHistoryWater.setText((historyFoodSportResponseBean.data.water * 0.25) + "");
                        }

                        // Clearing both the row and waterList keeps the eight icons in step with
                        // the list indexes that waterCount reads.
                        llHistoryWaterLayout.removeAllViews();
                        waterList.clear();

                        // Eight icons are always created, whatever the count.
                        for (int i = 0; i < 8; i++) {
                            View waterView = View.inflate(HistoryFoodSportActivity.this, R.layout.item_history_water_layout, null);
                            ImageView ivWater = waterView.findViewById(R.id.iv_water);
                            waterList.add(ivWater);
                            llHistoryWaterLayout.addView(waterView);
                        }
                        // This must run after the loop above, because it indexes waterList.
                        waterCount(historyFoodSportResponseBean.data.water);

                        // Old sport icons are removed first. A null or empty sportList shows the
                        // empty label instead of the flow layout.
                        rlSportLayout.removeAllViews();
                        if (historyFoodSportResponseBean.data.sportList != null) {
                            if (historyFoodSportResponseBean.data.sportList.size() > 0) {
                                tvHistorySportEmpty.setVisibility(View.GONE);
                                rlSportLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < historyFoodSportResponseBean.data.sportList.size(); i++) {
                                    HistoryFoodSportResponseBean.HistoryFoodSportBean.SportListBean sportListBean = historyFoodSportResponseBean.data.sportList.get(i);
                                    View sportView = View.inflate(HistoryFoodSportActivity.this, R.layout.item_history_sport_layout, null);
                                    ImageView iv_sport = sportView.findViewById(R.id.iv_sport);
                                    // One inflated item per sport, with its picture loaded into
                                    // the item's image without a fade.
                                    Glide.with(HistoryFoodSportActivity.this).load(sportListBean.sportPic).dontAnimate().into(iv_sport);
                                    rlSportLayout.addView(sportView);
                                }
                            } else {
                                tvHistorySportEmpty.setVisibility(View.VISIBLE);
                                rlSportLayout.setVisibility(View.GONE);
                            }
                        } else {
                            tvHistorySportEmpty.setVisibility(View.VISIBLE);
                            rlSportLayout.setVisibility(View.GONE);
                        }
                        // Height is only known after the next layout pass, so the line is sized in
                        // a posted runnable once the new icons are measured.
                        rlSportLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                int height = rlSportLayout.getHeight();
                                if (rlSportLayout.getVisibility() == View.VISIBLE) {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivHistorySportLine.getLayoutParams();
                                    // When icons are visible, the line is 15 dp shorter than the
                                    // flow layout. A 200 px layout at a density of 2 gives a 170
                                    // px line.
                                    layoutParams.height = height - AppUtil.dip2px(HistoryFoodSportActivity.this, 15);
                                    ivHistorySportLine.setLayoutParams(layoutParams);
                                } else {
                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivHistorySportLine.getLayoutParams();
                                    // With no sport shown, the line gets a fixed 37 dp.
                                    layoutParams.height = AppUtil.dip2px(HistoryFoodSportActivity.this, 37);
                                    ivHistorySportLine.setLayoutParams(layoutParams);
                                }
                            }
                        });

                        // Food reuses the sport item layout and image id. Here only an empty
                        // dietList shows the empty label; a null list leaves the visibility as it
                        // was.
                        rlFoodLayout.removeAllViews();
                        if (historyFoodSportResponseBean.data.dietList != null) {
                            if (historyFoodSportResponseBean.data.dietList.size() > 0) {
                                tvHistoryFoodEmpty.setVisibility(View.GONE);
                                rlFoodLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < historyFoodSportResponseBean.data.dietList.size(); i++) {
                                    HistoryFoodSportResponseBean.HistoryFoodSportBean.DietListBean dietListBean = historyFoodSportResponseBean.data.dietList.get(i);
                                    View sportView = View.inflate(HistoryFoodSportActivity.this, R.layout.item_history_sport_layout, null);
                                    ImageView iv_sport = sportView.findViewById(R.id.iv_sport);
                                    Glide.with(HistoryFoodSportActivity.this).load(dietListBean.foodPic).dontAnimate().into(iv_sport);
                                    rlFoodLayout.addView(sportView);
                                }
                            } else {
                                tvHistoryFoodEmpty.setVisibility(View.VISIBLE);
                                rlFoodLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
        );
    }

    /**
     * Fills the first count icons with the pressed water image, capped at the eight that exist. A
     * count of 11 fills all eight, 3 fills the first three, and 0 or below fills none.
     */
    private void waterCount(int count) {
        if (count > 8) {
            count = 8;
        }
        for (int i = 0; i < count; i++) {
            ImageView imageView = waterList.get(i);
            imageView.setBackgroundResource(R.mipmap.ic_history_water_press);
        }
    }

    /**
     * Cancelling by tag stops pending callbacks from touching views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
    }

    @OnClick(R.id.rl_back_layout)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The arrows page the calendar a month with animation. The header toggles the panel by its
     * current visibility, and the back-to-today text closes the screen.
     */
    @OnClick({R.id.rl_left_month_layout, R.id.rl_right_month_layout, R.id.rl_today_layout, R.id.tv_back_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_left_month_layout:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.rl_today_layout:
                if (llCalendarviewLayout.getVisibility() == View.GONE) {
                    startDownAnimation();
                } else {
                    startUpAnimation();
                }
                break;
            case R.id.rl_right_month_layout:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.tv_back_today:
                onBackPressed();
                break;
        }
    }

    /**
     * Slides the panel up by its own height over 300 ms. The background is cleared first so the
     * dim overlay does not stay behind during the slide.
     */
    private void startUpAnimation() {
        llCalendarviewLayout.setBackgroundColor(Color.TRANSPARENT);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translateAnimation.setDuration(300);
        llCalendarviewLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation does not move the real view, so the panel is hidden only once
                // the slide ends; otherwise it would snap back.
                llCalendarviewLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reopens the panel at the last tapped day, dims the area behind it, and slides it down from
     * one panel-height above over 300 ms.
     */
    private void startDownAnimation() {
        mCalendarView.scrollToCalendar(lastHistoryYear, lastHistoryMonth, lastHistoryDay);
        llCalendarviewLayout.setBackgroundColor(Color.parseColor("#80000000"));
        // Visibility is set before the animation starts so that it has something to draw.
        llCalendarviewLayout.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(300);
        llCalendarviewLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Builds a marker-only Calendar for setSchemeDate, carrying the day, its colour and the given
     * label text, which is passed empty here.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
}
