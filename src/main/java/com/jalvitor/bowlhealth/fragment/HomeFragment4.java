/*
 * Drives a home dashboard screen that shows today's health figures, counts steps through a bound
 * step service, estimates sleep hours from step timestamps, and opens a slide-down calendar of
 * past diet records. Each resume loads the summary from the server into the text views and binds
 * the step service; each pause stops the step polling and unbinds. A Handler re-reads the
 * service's step total every ten seconds, and each change is shown, uploaded, and used to
 * recompute and upload the sleep estimate. The calendar is filled once from a month-overview
 * request, and the chosen date is kept in three fields so the calendar can reopen on it. Taps on
 * the tiles open the matching screens, and the water icon adds a cup up to a limit of eight.
 */
package com.jalvitor.bowlhealth.fragment;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AddFoodActivity;
import com.jalvitor.bowlhealth.activity.AddSportActivity;
import com.jalvitor.bowlhealth.activity.AlertWaterTimeActivity;
import com.jalvitor.bowlhealth.activity.BmiH5Activity;
import com.jalvitor.bowlhealth.activity.BuringFatActivty2;
import com.jalvitor.bowlhealth.activity.DialyAnalysisActivity2;
import com.jalvitor.bowlhealth.activity.HeartRateMeasureActivity;
import com.jalvitor.bowlhealth.activity.HistoryFoodSportActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.MineInfoActivity;
import com.jalvitor.bowlhealth.activity.TodatStepActivty;
import com.jalvitor.bowlhealth.bean.CarlenBefooreResponseBean;
import com.jalvitor.bowlhealth.bean.HomeHealthDataResponseBean;
import com.jalvitor.bowlhealth.bean.StepListBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment4 extends BaseFragment {
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_totay)
    TextView tvTotay;
    @BindView(R.id.tv_back_today)
    TextView tvBackToday;
    @BindView(R.id.rl_today_layout)
    RelativeLayout rlTodayLayout;
    @BindView(R.id.rl_info_word_layout)
    RelativeLayout rlInfoWordLayout;
    @BindView(R.id.iv_health_top)
    ImageView ivHealthTop;
    @BindView(R.id.tv_today_step_count)
    TextView tvTodayStepCount;
    @BindView(R.id.ll_intake_layout)
    LinearLayout llIntakeLayout;
    @BindView(R.id.ll_coustom_layout)
    LinearLayout llCoustomLayout;
    @BindView(R.id.tv_intake)
    TextView tvIntake;
    @BindView(R.id.tv_coustom)
    TextView tvCoustom;
    @BindView(R.id.rl_burn_fat_layout)
    LinearLayout rlBurnFatLayout;
    @BindView(R.id.rl_sleep_layout)
    LinearLayout rlSleepLayout;
    @BindView(R.id.tv_burn_fat)
    TextView tvBurnFat;
    @BindView(R.id.rl_heart_rate_layout)
    LinearLayout rlHeartRateLayout;
    @BindView(R.id.tv_heart_rate_count)
    TextView tvHeartRateCount;
    @BindView(R.id.rl_body_rate_layout)
    LinearLayout rlBodyRateLayout;
    @BindView(R.id.tv_body_rate)
    TextView tvBodyRate;
    @BindView(R.id.rl_water_layout)
    LinearLayout rlWaterLayout;
    @BindView(R.id.iv_line1)
    ImageView ivLine1;
    @BindView(R.id.iv_line2)
    ImageView ivLine2;
    @BindView(R.id.iv_line3)
    ImageView ivLine3;
    @BindView(R.id.iv_line4)
    ImageView ivLine4;
    @BindView(R.id.iv_line5)
    ImageView ivLine5;
    @BindView(R.id.iv_line6)
    ImageView ivLine6;
    @BindView(R.id.iv_bmi)
    ImageView ivBmi;
    @BindView(R.id.iv_water)
    ImageView ivWater;
    @BindView(R.id.iv_sleep)
    ImageView ivSleep;
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;
    @BindView(R.id.iv_heart_rate)
    ImageView ivHeartRate;
    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_bmi_tips)
    TextView tvBmiTips;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_water_count)
    TextView tvWaterCount;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;
    @BindView(R.id.ll_calendarview_layout)
    LinearLayout llCalendarviewLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_burn)
    TextView tvBurn;
    @BindView(R.id.iv_burn)
    ImageView ivBurn;
    @BindView(R.id.iv_dianly)
    ImageView ivDianly;
    @BindView(R.id.tv_dianly)
    TextView tvDianly;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.rl_bmi_layout)
    LinearLayout rlBmiLayout;
    @BindView(R.id.rl_device_layout)
    RelativeLayout rlDeviceLayout;
    @BindView(R.id.rl_left_month_layout)
    RelativeLayout rlLeftMonthLayout;
    @BindView(R.id.rl_right_month_layout)
    RelativeLayout rlRightMonthLayout;
    @BindView(R.id.lv_line)
    ImageView lvLine;
    @BindView(R.id.rl_dianly_layout)
    RelativeLayout rlDianlyLayout;
    @BindView(R.id.tv_water)
    TextView tvWater;
    /**
     * The inflated root is kept across view recreation, so the same widgets and their listeners
     * come back when the fragment is shown again.
     */
    private View view;
    /**
     * Cups drunk today: set from the server's water value on each resume, then raised by taps on
     * the water icon.
     */
    private int waterCount;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only the first time; after that the cached view is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.home_fragment_layout4, container, false);
        }
        // A reused view may still be attached to its old container, and returning it while it has
        // a parent would make the framework throw when it adds the view again, so it is detached
        // first.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // Binding runs on every call so the annotated fields and click handlers point at the view
        // being returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The animated water image is loaded again on every resume, with the source file kept in
        // Glide's disk cache.
        Glide.with(getContext()).load(R.mipmap.ic_water_loading).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivWater);
        // Fetches the day's summary. The callback runs after the request finishes, so the fields
        // below are only filled once it has succeeded.
        OkGo.<String>get("http://api.example:8081/home/home").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is decrypted first and then parsed. A null bean or null data leaves
                // every view as it was.
                String oldJson = JsonUtils.getDecryptJson(response.body());
                // This bean is shared state: starBmiActivity reads it later, so the BMI screens
                // open only after this request has succeeded once.
                homeHealthDataResponseBean = JsonUtils.getHomeHealthDataResponseBean(oldJson);
                if (homeHealthDataResponseBean != null) {
                    if (homeHealthDataResponseBean.data != null) {
                        tvIntake.setText(homeHealthDataResponseBean.data.intakeHeat + "");
                        tvCoustom.setText(homeHealthDataResponseBean.data.consumptionHeat + "");
                        // A positive reduceFat is shown as is in one color. Zero or negative is
                        // shown as its absolute value in the color also used for quantityFlag 0 on
                        // the calendar, so -120 shows "120".
                        if (homeHealthDataResponseBean.data.reduceFat > 0) {
                            tvBurnFat.setText(homeHealthDataResponseBean.data.reduceFat + "");
                            tvBurnFat.setTextColor(Color.parseColor("#F46285"));
                        } else {
                            tvBurnFat.setText(Math.abs(homeHealthDataResponseBean.data.reduceFat) + "");
                            tvBurnFat.setTextColor(Color.parseColor("#41B054"));
                        }
                        tvHeartRateCount.setText(homeHealthDataResponseBean.data.rateNum + "");
                        tvBmi.setText(homeHealthDataResponseBean.data.BMI);
                        tvBodyRate.setText(homeHealthDataResponseBean.data.bod + "%");
                        // The shown value is the cup count times 0.25, so 3 cups show "0.75". The
                        // raw count is stored in waterCount for the tap handler.
                        tvWaterCount.setText(homeHealthDataResponseBean.data.water * 0.25 + "");
                        waterCount = homeHealthDataResponseBean.data.water;
                    }
                }
            }
        });
        // Called on every resume, paired with the unbind in onPause, so the service connection
        // lives only while the fragment is in the foreground.
        setupService();
    }

    private HomeHealthDataResponseBean homeHealthDataResponseBean;

    /**
     * Message code for the periodic step refresh, and the only case handled by
     * TodayStepCounterCall.
     */
    static final private int REFRESH_STEP_WHAT = 0;
    /**
     * Latest total read from the step service. It is compared with each new reading so that only
     * changes trigger an update.
     */
    private int mStepSum;
    private int mstepCount;//运动记录
    /**
     * Delay between step polls, in milliseconds (ten seconds).
     */
    private long TIME_INTERVAL_REFRESH = 10000;

    /**
     * The callback is passed in at construction, so every REFRESH_STEP_WHAT message posted to this
     * handler goes to TodayStepCounterCall.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    private ISportStepInterface iSportStepInterface;
    /**
     * Step timestamps from the service, split into yesterday's and today's entries. Both are
     * rebuilt on every updateStepCount.
     */
    private List<Long> beforeDayStepList = new ArrayList<>();
    private List<Long> currentDayStepList = new ArrayList<>();
    /**
     * Sleep estimate in whole hours, kept between 5 and 9 by updateStepCount.
     */
    private int sleepTimeHour;
    private long beforeDayL, currentDayL;
    /**
     * Holds the current connection so onPause can unbind it, and is reset to null so a second
     * pause does not unbind again.
     */
    private ServiceConnection mStepConnection;

    @Override
    public void onPause() {
        super.onPause();
        // Stops pending polls first, so the handler does not query the service after it has been
        // unbound.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        if (mStepConnection != null) {
            getContext().unbindService(mStepConnection);
            mStepConnection = null;
        }
    }

    /**
     * Starts the step service and binds to it. Once connected, it reads the current total, updates
     * the views, and starts the polling loop.
     */
    private void setupService() {
        Intent intent = new Intent(getContext(), TodayStepService.class);
        // Starting the service as well as binding keeps it running when onPause unbinds, so steps
        // can still be counted while this screen is not shown.
        getContext().startService(intent);
        getContext().bindService(intent, mStepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // The binder is wrapped in the AIDL interface. Every later read from the service
                // goes through this field.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // The first poll is scheduled even if the read above failed, so polling begins on
                // each new connection.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * Shows the current step total and uploads it, then estimates sleep from the gap between
     * yesterday's last step entry and today's first one and uploads that too. It runs on connect
     * and on each change in the step total, so both uploads repeat as steps change.
     */
    private void updateStepCount() {
        mstepCount = mStepSum;
        tvTodayStepCount.setText(mstepCount + "");
        //上传步数到接口。
        String setStepCountParams = UploadParamsUtils.setStepCount(mstepCount + "");
        // The step count is posted as JSON built by UploadParamsUtils.
        OkGo.<String>post("http://api.example:8081/memberSteps.html")
                .upJson(setStepCountParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String oldJson = JsonUtils.getDecryptJson(response.body());
            }
        });

        // The lists are cleared so that each run works only from the service's latest data.
        beforeDayStepList.clear();
        currentDayStepList.clear();
        SimpleDateFormat dateformat1 = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // Yesterday is taken as now minus 24 hours, formatted as yyyy-MM-dd to match the service's
        // day strings.
        String beforeTime = dateformat1.format(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
        String currentTime = dateformat1.format(new Date(System.currentTimeMillis()));// new Date()为获取当前系统时间

        if (iSportStepInterface != null) {
            try {
                // Asks for two days of step records starting at yesterday, returned as a JSON
                // array parsed into StepListBean.
                String begin_time = iSportStepInterface.getTodaySportStepArrayByStartDateAndDays(beforeTime, 2);
                Gson gson = new Gson();
                List<StepListBean> list = gson.fromJson(begin_time, new TypeToken<List<StepListBean>>() {
                }.getType());

                if (list != null) {
                    // Each record goes to yesterday's or today's list by its today string. A
                    // record matching neither date is skipped.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).today.equals(beforeTime)) {
                            beforeDayStepList.add(list.get(i).sportDate);
                        } else if (list.get(i).today.equals(currentTime)) {
                            currentDayStepList.add(list.get(i).sportDate);
                        }
                    }
                    // Without entries on both days there is no gap to measure, so the sleep text
                    // and the upload are left as they were.
                    if (beforeDayStepList.isEmpty() || currentDayStepList.isEmpty()) {
                        return;
                    }
                    if (beforeDayStepList != null && beforeDayStepList.size() > 0) {
                        // The last record in yesterday's list, in the order the service returned
                        // them.
                        beforeDayL = beforeDayStepList.get(beforeDayStepList.size() - 1);
                    }
                    if (currentDayStepList != null && currentDayStepList.size() > 0) {
                        // The first record in today's list, in that same order.
                        currentDayL = currentDayStepList.get(0);
                    }
                    // The gap in milliseconds is divided by 3,600,000 and truncated to whole
                    // hours, then clamped to between 5 and 9. An 8 h 40 min gap gives 8, 11 h
                    // gives 9, and 3 h gives 5.
                    sleepTimeHour = (int) ((currentDayL - beforeDayL) / (60 * 60 * 1000));
                    if (((currentDayL - beforeDayL) / (60 * 60 * 1000)) >= 9) {
                        sleepTimeHour = 9;
                    }
                    if (((currentDayL - beforeDayL) / (60 * 60 * 1000)) <= 5) {
                        sleepTimeHour = 5;
                    }
                    tvSleepTime.setText(sleepTimeHour + "");
                    //上传睡眠记录
                    String submitSleepTimeParams = UploadParamsUtils.submitSleepTime(sleepTimeHour + "");
                    OkGo.<String>post("http://api.example:8081/sleep/time/save")
                            .upJson(submitSleepTimeParams).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String oldJson = JsonUtils.getDecryptJson(response.body());

                        }
                    });

                }

            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Handles the repeating refresh message: it re-reads the service total and reschedules itself,
     * which keeps polling going while the fragment is resumed.
     */
    public class TodayStepCounterCall implements Handler.Callback {
        @Override
        public boolean handleMessage(Message message) {
            int stepCount_tmp;
            switch (message.what) {

                case REFRESH_STEP_WHAT: {
                    if (iSportStepInterface != null) {
                        try {
                            // A failed remote call falls back to the last known total, so that
                            // poll counts as unchanged.
                            stepCount_tmp = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            stepCount_tmp = mStepSum;
                        }
                        // 把新的步数赋给全局变量.
                        if (mStepSum != stepCount_tmp) {
                            // Updating only on change means an idle user triggers no step or sleep
                            // uploads.
                            mStepSum = stepCount_tmp;
                            updateStepCount();
                        }
                    }

                    // The next poll is queued even while the interface is still null, so polling
                    // keeps going until onPause removes the messages.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT,
                            TIME_INTERVAL_REFRESH);
                    break;
                }
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    }

    /**
     * Runs after onCreateView, so the bound views exist. It sizes the header image, sets the
     * number font, sets up the calendar and its selection handling, requests the month overview,
     * and attaches the tap handlers.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivHealthTop.getLayoutParams();
        layoutParams.width = AppUtil.getScreenWidth(getContext());
        // The header height keeps a 195:375 ratio to the screen width. A 1080-pixel-wide screen
        // gives 1080 * 195 / 375 = 561 after integer division.
        layoutParams.height = AppUtil.getScreenWidth(getContext()) * 195 / 375;
        ivHealthTop.setLayoutParams(layoutParams);
        // Loads a font from the app's assets and applies it to the numeric text views.
        Typeface type = Typeface.createFromAsset(getContext().getAssets(), "hzgb.ttf");
        tvTodayStepCount.setTypeface(type);
        tvIntake.setTypeface(type);
        tvCoustom.setTypeface(type);
        tvBurnFat.setTypeface(type);
        tvSleepTime.setTypeface(type);
        tvBodyRate.setTypeface(type);
        tvBmi.setTypeface(type);
        tvBodyRate.setTypeface(type);
        tvWaterCount.setTypeface(type);
        tvHeartRateCount.setTypeface(type);

        // The initial selected date is today, so the calendar opens on today until the user picks
        // another day.
        int year = mCalendarView.getCurYear();
        int day = mCalendarView.getCurDay();
        int month = mCalendarView.getCurMonth();
        lastHistoryYear = year;
        lastHistoryMonth = month;
        lastHistoryDay = day;

        // Days can be chosen from January 1 of last year up to today.
        mCalendarView.setRange(mCalendarView.getCurYear() - 1, 1, 1, mCalendarView.getCurYear(),
                mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only a tap records the date and acts on it; selections made by scrolling just
                // update the date label.
                if (isClick) {
                    lastHistoryYear = calendar.getYear();
                    lastHistoryMonth = calendar.getMonth();
                    lastHistoryDay = calendar.getDay();
                    // Tapping today sets the label to "today". Tapping any other day opens the
                    // history screen for that date.
                    if (calendar.isCurrentDay()) {
                        tvTotay.setText("今天");
                    } else {
                        Intent intent = new Intent(getContext(), HistoryFoodSportActivity.class);
                        intent.putExtra("year", calendar.getYear());
                        intent.putExtra("month", calendar.getMonth());
                        intent.putExtra("selectDay", calendar.getDay());
                        // The date string is not zero-padded, so month 3 and day 7 produce
                        // "year-3-7".
                        intent.putExtra("day", calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                        // The context is cast to HomePageActivity for the shared transition, so
                        // this fragment has to be hosted by that activity.
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                    }
                    tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    startUpAnimation();
                } else {
                    tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                }
            }
        });
        //获取日历中有饮食记录的日子。
        String getHostoryFoodParams = UploadParamsUtils.getHostoryFood("");
        // Requests the days that have diet records, to mark them on the calendar. The parameters
        // are built from an empty string.
        OkGo.<String>post("http://api.example:8081/monthoverview").upJson(getHostoryFoodParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String oldJson = JsonUtils.getDecryptJson(response.body());
                CarlenBefooreResponseBean carlenBefooreResponseBean = JsonUtils.getCarlenBefooreResponseBean(oldJson);
                if (carlenBefooreResponseBean != null) {
                    if (carlenBefooreResponseBean.data != null) {
                        if (carlenBefooreResponseBean.data.overviewList != null) {
                            // Keyed by the marked Calendar's toString. Two entries for the same
                            // date share a key, so the later one replaces the earlier.
                            Map<String, Calendar> map = new HashMap<>();
                            for (int i = 0; i < carlenBefooreResponseBean.data.overviewList.size(); i++) {
                                CarlenBefooreResponseBean.CalenBeforeBean.OverviewListBean overviewListBean = carlenBefooreResponseBean.data.overviewList.get(i);
                                String dataTimeString = overviewListBean.dateStr;
                                // quantityFlag 0, 1 and 2 each mark the day in a different color.
                                // Any other flag leaves the day unmarked.
                                if (overviewListBean.quantityFlag == 0) {
                                    // dateStr is read as yyyy-MM-dd: characters 0 to 4 are the
                                    // year, 5 to 7 the month, and 8 to the end the day. A string
                                    // in another layout throws when parsed.
                                    map.put(getSchemeCalendar(Integer.valueOf(dataTimeString.substring(0, 4)), Integer.valueOf(dataTimeString.substring(5, 7)),
                                            Integer.valueOf(dataTimeString.substring(8, dataTimeString.length())), Color.parseColor("#41B054"), "").toString(),
                                            getSchemeCalendar(Integer.valueOf(dataTimeString.substring(0, 4)), Integer.valueOf(dataTimeString.substring(5, 7)),
                                                    Integer.valueOf(dataTimeString.substring(8, dataTimeString.length())), Color.parseColor("#41B054"), ""));
                                } else if (overviewListBean.quantityFlag == 1) {
                                    map.put(getSchemeCalendar(Integer.valueOf(dataTimeString.substring(0, 4)), Integer.valueOf(dataTimeString.substring(5, 7)),
                                            Integer.valueOf(dataTimeString.substring(8, dataTimeString.length())), Color.parseColor("#43C6EE"), "").toString(),
                                            getSchemeCalendar(Integer.valueOf(dataTimeString.substring(0, 4)), Integer.valueOf(dataTimeString.substring(5, 7)),
                                                    Integer.valueOf(dataTimeString.substring(8, dataTimeString.length())), Color.parseColor("#43C6EE"), ""));
                                } else if (overviewListBean.quantityFlag == 2) {
                                    map.put(getSchemeCalendar(Integer.valueOf(dataTimeString.substring(0, 4)), Integer.valueOf(dataTimeString.substring(5, 7)),
                                            Integer.valueOf(dataTimeString.substring(8, dataTimeString.length())), Color.parseColor("#F65C26"), "").toString(),
                                            getSchemeCalendar(Integer.valueOf(dataTimeString.substring(0, 4)), Integer.valueOf(dataTimeString.substring(5, 7)),
                                                    Integer.valueOf(dataTimeString.substring(8, dataTimeString.length())), Color.parseColor("#F65C26"), ""));
                                }
                            }
                            // All marks are applied at once after the loop.
                            mCalendarView.setSchemeDate(map);
                        }
                    }
                }
            }
        });

        // The burn, heart rate, BMI, water-reminder and daily-analysis icons and labels are given
        // the same actions as their tiles in onViewClicked.
        ivBurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BuringFatActivty2.class));
            }
        });

        tvBurn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BuringFatActivty2.class));
            }
        });

        tvHeartRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMeauseHeartRate();
            }
        });
        tvHeartRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMeauseHeartRate();
            }
        });
        ivHeartRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMeauseHeartRate();
            }
        });
        rlBodyRateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starBmiActivity();
            }
        });
        ivBmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starBmiActivity();
            }
        });
        tvBmiTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                starBmiActivity();
            }
        });
        tvWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AlertWaterTimeActivity.class);
                startActivity(intent);

            }
        });
        ivDianly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getContext(), DialyAnalysisActivity2.class));
            }
        });
        tvDianly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), DialyAnalysisActivity2.class));
            }
        });


    }

    /**
     * 开启Bmi界面
     */
    private void starBmiActivity() {
        // Opens the BMI page only once the summary has loaded, passing the data's toolUrl under
        // the extra key "eightWater". Before that, a tap does nothing.
        if (homeHealthDataResponseBean != null) {
            if (homeHealthDataResponseBean.data != null) {
                Intent intent = new Intent(getContext(), BmiH5Activity.class);
                intent.putExtra("eightWater", homeHealthDataResponseBean.data.toolUrl);
                startActivity(intent);
            }
        }
    }

    /**
     * 开始测量心跳数。
     */
    private void startMeauseHeartRate() {
        // Asks for the camera permission before heart-rate measurement. On denial nothing happens.
        AndPermission
                .with(getContext())
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The measuring screen is opened only if the camera permission is among
                        // those granted.
                        for (int i = 0; i < permissions.size(); i++) {
                            if (permissions.get(i).equals(Manifest.permission.CAMERA)) {
                                Intent intent = new Intent(getContext(), HeartRateMeasureActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                    }
                }).start();

    }

    /**
     * One handler for the bound tiles and buttons, chosen by view id.
     */
    @OnClick({R.id.rl_today_layout, R.id.rl_infoq_word_layout, R.id.tv_today_step_count,
            R.id.ll_intake_layout, R.id.ll_coustom_layout, R.id.rl_info_word_layout, R.id.rl_left_month_layout, R.id.rl_right_month_layout,
            R.id.rl_bmi_layout, R.id.tv_back_today, R.id.ll_calendarview_layout, R.id.iv_water, R.id.tv_burn, R.id.rl_burn_fat_layout, R.id.rl_device_layout, R.id.rl_water_layout,
            R.id.rl_heart_rate_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back_today:
                // Going back to today resets the remembered date, so the next time the calendar
                // opens it shows today.
                lastHistoryYear = mCalendarView.getCurYear();
                lastHistoryMonth = mCalendarView.getCurMonth();
                lastHistoryDay = mCalendarView.getCurDay();
                startUpAnimation();
                tvTotay.setText("今天");
                mCalendarView.scrollToCurrent(true);
                break;
            case R.id.rl_left_month_layout:
                mCalendarView.scrollToPre(true);
                break;
            case R.id.rl_right_month_layout:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.tv_today_step_count:
                // The step screen gets the current count as a string under the key "setpNumber".
                Intent intent = new Intent(getContext(), TodatStepActivty.class);
                intent.putExtra("setpNumber", mstepCount + "");
                startActivity(intent);
                break;
            case R.id.rl_today_layout:
                // Toggles the calendar panel. It counts as closed only once the slide-up has
                // finished and set it to GONE.
                if (llCalendarviewLayout.getVisibility() == View.GONE) {
                    startDownAnimation();
                } else {
                    startUpAnimation();
                }
                break;
            case R.id.ll_calendarview_layout:
                startUpAnimation();
                break;
            case R.id.ll_intake_layout:
                Intent intent2 = new Intent(getContext(), AddFoodActivity.class);
                intent2.putExtra("addFoodType", "1");
                // Opens the food screen with addFoodType "1", using the same host-activity cast as
                // the calendar tap.
                startActivity(intent2, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.ll_coustom_layout:
                startActivity(new Intent(getContext(), AddSportActivity.class), ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.rl_info_word_layout:
                startActivity(new Intent(getContext(), MineInfoActivity.class));
                break;
            case R.id.iv_water:

                // The count is raised before the check. With the server reporting 7, a tap gives
                // 8, which is posted and shown as 2.0; the next tap gives 9 and only shows the
                // limit toast.
                waterCount++;
                if (waterCount > 8) {
                    //提示喝够了。明天继续加油。
                    Toast.makeText(getContext(), "今日已喝完8杯，明天继续加油哦！", Toast.LENGTH_SHORT).show();
                } else {
                    //喝水接口。
                    drinkWater();
                    // The display is updated right away rather than waiting for the server reply.
                    tvWaterCount.setText(waterCount * 0.25 + "");
                }

                break;
            case R.id.rl_burn_fat_layout:
                startActivity(new Intent(getContext(), BuringFatActivty2.class));
                break;
            case R.id.rl_bmi_layout:
                starBmiActivity();
                break;
            case R.id.rl_heart_rate_layout:
                startMeauseHeartRate();
                break;
            case R.id.rl_water_layout:
                startActivity(new Intent(getContext(), AlertWaterTimeActivity.class));
                break;
        }
    }

    /**
     * 提交喝水接口。
     */
    private void drinkWater() {
        // Posts the total cups so far, not a single cup, because waterCount was already
        // incremented by the caller.
        String getDrinkWaterParams = UploadParamsUtils.getDrinkWater(waterCount + "");
        OkGo.<String>post("http://api.example:8081/diet/nutrientwater/save").upJson(getDrinkWaterParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String oldJson = JsonUtils.getDecryptJson(response.body());

            }
        });

    }

    /**
     * The last date chosen on the calendar. The panel reopens on it in startDownAnimation, and it
     * is set on setup, on tap and on going back to today.
     */
    private int lastHistoryYear;
    private int lastHistoryMonth;
    private int lastHistoryDay;

    //上滑关闭

    private void startUpAnimation() {
        // The dimmed backdrop is cleared before the slide, so only the calendar moves and no tint
        // stays behind.
        llCalendarviewLayout.setBackgroundColor(0X00000000);
        // Moves the panel from its place to one full own height upward, over 300 ms.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        animation.setDuration(300);
        llCalendarviewLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden only after the slide ends. The view stays VISIBLE during the
                // animation, and the toggle in onViewClicked checks that.
                llCalendarviewLayout.setVisibility(View.GONE);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    //下滑打开

    private void startDownAnimation() {

        // Scrolls to the remembered date, sets a half-transparent black backdrop and shows the
        // panel, then slides it down from one own height above into place over 300 ms.
        mCalendarView.scrollToCalendar(lastHistoryYear, lastHistoryMonth, lastHistoryDay);
        llCalendarviewLayout.setBackgroundColor(Color.parseColor("#80000000"));
        llCalendarviewLayout.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        llCalendarviewLayout.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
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
     * Builds a calendar day with the given color and scheme text. The month overview calls it
     * twice per record, once for the map key and once for the value.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

}
