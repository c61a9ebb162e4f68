/*
 * Drives a home dashboard screen that fills health tiles from a home-data request and keeps a live
 * step count from a bound step-counting service. On each resume it requests the home data and
 * binds the service. Once connected, a handler polls the step total every ten seconds; each change
 * is shown, uploaded, and used to estimate sleep hours from two days of step records. In
 * onActivityCreated the tiles are sized from screen width, a year-long calendar is configured and
 * coloured from a month-overview request, and the calendar panel slides open and closed. onPause
 * stops polling and unbinds, so resume and pause must stay paired.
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
import android.text.TextUtils;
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

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AddFoodActivity;
import com.jalvitor.bowlhealth.activity.AddSportActivity;
import com.jalvitor.bowlhealth.activity.AlertWaterTimeActivity;
import com.jalvitor.bowlhealth.activity.BmiH5Activity;
import com.jalvitor.bowlhealth.activity.BuringFatFirstActivty;
import com.jalvitor.bowlhealth.activity.DialyAnalysisActivity2;
import com.jalvitor.bowlhealth.activity.HeartRateMeasureActivity;
import com.jalvitor.bowlhealth.activity.HistoryFoodSportActivity;
import com.jalvitor.bowlhealth.activity.MineInfoActivity;
import com.jalvitor.bowlhealth.activity.SportDetail2Activity;
import com.jalvitor.bowlhealth.activity.SportDetailActivity;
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
import com.lzy.okgo.request.PostRequest;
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

public class HomeFragment5 extends BaseFragment {


    /**
     * Inflated layout kept across onCreateView calls so the same view tree is reused when the
     * fragment's view is rebuilt.
     */
    private View view;
    @BindView(R.id.rl_top_water_layout)
    RelativeLayout rlTopWaterLayout;
    @BindView(R.id.rl_info_word_layout)
    RelativeLayout rlInfoWordLayout;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rl_left_month_layout)
    RelativeLayout rlLeftMonthLayout;
    @BindView(R.id.rl_right_month_layout)
    RelativeLayout rlRightMonthLayout;
    @BindView(R.id.ll_calendarview_layout)
    public LinearLayout llCalendarviewLayout;
    @BindView(R.id.rl_today_layout)
    RelativeLayout rlTodayLayout;
    @BindView(R.id.tv_back_today)
    TextView tvBackToday;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.tv_coustom)
    TextView tvCoustom;
    @BindView(R.id.iv_health_bottom_bg)
    ImageView ivHealthBottomBg;
    @BindView(R.id.tv_eat_count)
    TextView tvEatCount;
    @BindView(R.id.tv_eat_tips)
    TextView tvEatTips;
    @BindView(R.id.tv_burn_fat)
    TextView tvBurnFat;

    @BindView(R.id.tv_fat_tips)
    TextView tvFatTips;
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;

    @BindView(R.id.tv_body_rate)
    TextView tvBodyRate;
    @BindView(R.id.tv_water_count)
    TextView tvWaterCount;

    @BindView(R.id.ll_water_layout)
    LinearLayout llWaterLayout;
    @BindView(R.id.tv_today_step_count)
    TextView tvTodayStepCount;
    @BindView(R.id.ll_burn_fat_layout)
    LinearLayout llBurnFatLayout;

    @BindView(R.id.ll_sleep_layout)
    LinearLayout llSleepLayout;
    @BindView(R.id.tv_heart_rate_count)
    TextView tvHeartRateCount;
    @BindView(R.id.ll_heart_layout)
    LinearLayout llHeartLayout;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;

    @BindView(R.id.ll_bmi_layout)
    LinearLayout llBmiLayout;
    @BindView(R.id.ll_dialy_layout)
    LinearLayout llDialyLayout;

    @BindView(R.id.ll_intake_layout)
    LinearLayout llIntakeLayout;
    @BindView(R.id.tv_intake)
    TextView tvIntake;
    @BindView(R.id.ll_coustom_layout)
    LinearLayout llCoustomLayout;
    @BindView(R.id.ll_fat_layout1)
    LinearLayout llFatLayout1;
    @BindView(R.id.ll_fat_layout2)
    LinearLayout llFatLayout2;
    /**
     * Date the calendar returns to when the panel is slid open again; set to today at start, then
     * updated by a calendar tap or by the back-to-today button.
     */
    private int lastHistoryYear;
    private int lastHistoryMonth;
    private int lastHistoryDay;
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    /**
     * Polling period for the step handler in milliseconds, so the service is queried every 10
     * seconds while bound.
     */
    private long TIME_INTERVAL_REFRESH = 10000;
    private static final int REFRESH_STEP_WHAT = 0;
    /**
     * Set in onServiceConnected and never cleared, so after a pause it still refers to the old
     * binder until the next connection replaces it.
     */
    private ISportStepInterface iSportStepInterface;//计步接口
    /**
     * Latest step total read from the service; the handler compares new readings with it and only
     * refreshes when they differ.
     */
    private int mStepSum;
    /**
     * Cups of water for today, first taken from the server's home data and then raised by one on
     * each water-tile tap.
     */
    private int waterCount;
    /**
     * Copy of mStepSum taken in updateStepCount, used for the step label and passed to the
     * step-detail screen.
     */
    private int mstepCount;
    @BindView(R.id.tv_totay)
    TextView tvTotay;
    /**
     * Stays null until the first home-data response parses, so the burn-fat and BMI taps do
     * nothing before then.
     */
    private HomeHealthDataResponseBean homeHealthDataResponseBean;
    @BindView(R.id.tv_burn_fat2)
    TextView tvBurnFat2;

    /**
     * Step-record times for yesterday and today, rebuilt on each updateStepCount call and used to
     * estimate sleep.
     */
    private List<Long> beforeDayStepList = new ArrayList<>();
    private List<Long> currentDayStepList = new ArrayList<>();
    private long beforeDayL;
    private long currentDayL;
    /**
     * Last estimated sleep length in whole hours, held between 5 and 9 by updateStepCount.
     */
    private int sleepTimeHour;

    //计步
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Non-null only while bound; onPause uses it to decide whether to unbind and then clears it so
     * the next setupService binds again.
     */
    private ServiceConnection mStepServiceConnection;

    /**
     * Inflates the layout once, then detaches the cached view from any earlier parent, because a
     * view that still has a parent cannot be added to a new container. ButterKnife binding is
     * repeated each time so the annotated fields point at this view tree.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.home_fragment_layout5, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);

        }
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Starts the home-data request and binds the step service on every resume. The response is
     * handled asynchronously, so the tiles show earlier values until it arrives and nothing
     * changes if the body does not parse.
     */
    @Override
    public void onResume() {
        super.onResume();
        //获取首页数据
        OkGo.<String>get("http://app-server.example:8081/home/home").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is decrypted first and the plain JSON is then mapped to the bean; a
                // null bean or null data leaves every tile as it was.
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                homeHealthDataResponseBean = JsonUtils.getHomeHealthDataResponseBean(decryptJson);
                if (homeHealthDataResponseBean != null) {
                    if (homeHealthDataResponseBean.data != null) {
                        // Numbers are joined to an empty string so setText receives text rather
                        // than an int, which it would treat as a resource id.
                        tvIntake.setText("" + homeHealthDataResponseBean.data.intakeHeat);
                        tvCoustom.setText("" + homeHealthDataResponseBean.data.consumptionHeat);
                        tvHeartRateCount.setText("" + homeHealthDataResponseBean.data.rateNum);
                        tvBodyRate.setText(homeHealthDataResponseBean.data.bod);
                        // Shows water as cups times 0.25, for example 3 cups gives "0.75" and 4
                        // gives "1.0"; the raw count is also kept in waterCount so later taps
                        // continue from the server value.
                        tvWaterCount.setText("" + homeHealthDataResponseBean.data.water * 0.25);
                        waterCount = homeHealthDataResponseBean.data.water;
                        tvEatCount.setText(homeHealthDataResponseBean.data.energyConsume);
                        // Only types "1", "2" and "3" set a tip; any other value leaves the
                        // previous tip text unchanged.
                        if (homeHealthDataResponseBean.data.type.equals("1")) {
                            tvEatTips.setText("还可以吃");
                        } else if (homeHealthDataResponseBean.data.type.equals("2")) {
                            tvEatTips.setText("合适");
                        } else if (homeHealthDataResponseBean.data.type.equals("3")) {
                            tvEatTips.setText("多吃了");
                        }
                        // With a plan whose id is not empty, the first fat layout shows its day,
                        // description and a label chosen by planType "1", "2" or "3". An empty id
                        // shows the second layout with a fixed label, and a missing plan shows the
                        // second layout with the label left unchanged.
                        if (homeHealthDataResponseBean.data.planInfo != null) {
                            if (!TextUtils.isEmpty(homeHealthDataResponseBean.data.planInfo.planId)) {
                                llFatLayout1.setVisibility(View.VISIBLE);
                                llFatLayout2.setVisibility(View.GONE);
                                tvBurnFat.setText(homeHealthDataResponseBean.data.planInfo.day);
                                tvFatTips.setText(homeHealthDataResponseBean.data.planInfo.discript);
                                if (homeHealthDataResponseBean.data.planInfo.planType.equals("1")) {
                                    tvPlanType.setText("减重");
                                } else if (homeHealthDataResponseBean.data.planInfo.planType.equals("2")) {
                                    tvPlanType.setText("增肌");
                                } else if (homeHealthDataResponseBean.data.planInfo.planType.equals("3")) {
                                    tvPlanType.setText("塑形");
                                }
                            } else {
                                tvPlanType.setText("身材");
                                llFatLayout1.setVisibility(View.GONE);
                                llFatLayout2.setVisibility(View.VISIBLE);
                            }

                        } else {
                            // No plan at all: only the layouts switch, and tvPlanType keeps
                            // whatever text it had before.
                            llFatLayout1.setVisibility(View.GONE);
                            llFatLayout2.setVisibility(View.VISIBLE);
                        }
                    }


                }

            }
        });

        // Binding happens here rather than in onCreateView so each resume pairs with the unbind in
        // onPause.
        setupService();

    }

    /**
     * Stops the polling chain and unbinds the step service. The service itself was started with
     * startService, so it keeps running after unbinding.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Removing pending messages here matters because the handler reposts itself on every
        // message and would otherwise keep polling while paused.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        // The null check keeps a second onPause from unbinding a connection that was already
        // released, which would throw.
        if (mStepServiceConnection != null) {
            getContext().unbindService(mStepServiceConnection);
            mStepServiceConnection = null;
        }
    }

    /**
     * 绑定开启计步服务
     */
    private void setupService() {
        // Starting the service as well as binding it lets it keep counting after onPause unbinds.
        Intent intent = new Intent(getContext(), TodayStepService.class);
        // The connection object is stored in mStepServiceConnection in the same expression, so
        // onPause can unbind exactly this connection.
        getContext().startService(intent);
        //计步Service连接
        getContext().bindService(intent, mStepServiceConnection = new ServiceConnection() {
            /**
             * 在建立起于Service的连接时会调用该方法，目前Android是通过IBind机制实现与服务的连接。
             * @param name 实际所连接到的Service组件名称
             * @param service 服务的通信信道的IBind，可以通过Service访问对应服务
             */
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Wraps the binder in the AIDL interface so step totals can be read across the
                // process boundary.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    // Reads and shows the step total at once rather than waiting for the first
                    // ten-second tick; a RemoteException skips only this first update.
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Clearing pending messages before posting keeps a single polling chain even if
                // the service reconnects while a message is queued.
                mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            //在丢失与服务的连接时会调用该方法
            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * 刷新步数
     */
    public class TodayStepCounterCall implements Handler.Callback {

        /**
         * Each REFRESH_STEP_WHAT message reads the step total, calls updateStepCount only when it
         * changed, and posts the next message ten seconds later. Returning false lets the Handler
         * run its own handleMessage too.
         */
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT: {
                    if (null != iSportStepInterface) {
                        // Starts from the old total so a failed remote call leaves step equal to
                        // mStepSum and no update follows.
                        int step = mStepSum;
                        try {

                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }

                        // Avoids re-uploading and recomputing sleep when the count has not moved
                        // between polls; for example 1200 then 1200 does nothing, while 1200 then
                        // 1250 updates once.
                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();
                        }
                    }
                    // Reposted even when the interface is still null, so polling continues until
                    // onPause removes the messages.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;
                }
            }
            // Returning false also passes the message to the Handler's default handleMessage,
            // which the plain Handler used here leaves empty.
            return false;
        }
    }

    /**
     * 修改步数
     */
    private void updateStepCount() {
        // Shows and uploads the step total, then estimates sleep from the gap between the last
        // step record of yesterday and the first of today, shows it and uploads it. Upload
        // responses are decrypted and otherwise ignored.
        mstepCount = mStepSum;
        tvTodayStepCount.setText(mstepCount + "");
        // The parameter builder turns the count into the JSON body; the body is sent with upJson,
        // so its format comes from UploadParamsUtils.
        String stepCount = UploadParamsUtils.setStepCount(mstepCount + "");
        OkGo.<String>post("http://app-server.example:8081/memberSteps.html").upJson(stepCount).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
            }
        });

        //获取睡眠
        beforeDayStepList.clear();
        // Both lists are cleared first because this method runs on every step change and the lists
        // would otherwise grow with each call.
        currentDayStepList.clear();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Yesterday is taken as now minus 86,400,000 ms, which fits in an int, and both dates use
        // the same yyyy-MM-dd pattern that the records' today field is compared against.
        String beforeDay = simpleDateFormat.format(new Date(System.currentTimeMillis() - 1000 * 60 * 60 * 24));
        String currentDay = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        if (null != iSportStepInterface) {
            try {
                // Asks for two days of records starting yesterday, returned as a JSON array that
                // Gson maps to StepListBean items.
                String todaySportStepArrayByStartDateAndDays = iSportStepInterface.getTodaySportStepArrayByStartDateAndDays(beforeDay, 2);
                Gson mGson = new Gson();
                List<StepListBean> stepList = mGson.fromJson(todaySportStepArrayByStartDateAndDays, new TypeToken<List<StepListBean>>() {
                }.getType());
                if (stepList != null) {
                    // Records are grouped by exact string match of their today field; a record for
                    // any other date falls into neither list.
                    for (int i = 0; i < stepList.size(); i++) {
                        if (stepList.get(i).today.equals(beforeDay)) {
                            beforeDayStepList.add(stepList.get(i).sportDate);
                        } else if (stepList.get(i).today.equals(currentDay)) {
                            currentDayStepList.add(stepList.get(i).sportDate);
                        }

                    }
                    // Sleep is only estimated when both days have records; otherwise the method
                    // returns and the sleep tile keeps its previous value.
                    if (beforeDayStepList.isEmpty() || currentDayStepList.isEmpty()) {
                        return;
                    }
                    // Takes the final entry of yesterday's list and the first entry of today's
                    // list, in the order the service returned them.
                    if (beforeDayStepList != null && beforeDayStepList.size() > 0) {
                        beforeDayL = beforeDayStepList.get(beforeDayStepList.size() - 1);
                    }
                    if (currentDayStepList != null && currentDayStepList.size() > 0) {
                        currentDayL = currentDayStepList.get(0);
                    }
                    // sportDate values are treated as milliseconds and divided down with integer
                    // division, then clamped to 5..9. For example, a gap of 8.5 hours gives 8, 4
                    // hours gives 5, and 11 hours gives 9.
                    sleepTimeHour = (int) ((currentDayL - beforeDayL) / (3600 * 1000));
                    if ((currentDayL - beforeDayL) / (3600 * 1000) >= 9) {
                        sleepTimeHour = 9;
                    }
                    if ((currentDayL - beforeDayL) / (3600 * 1000) <= 5) {
                        sleepTimeHour = 5;
                    }
                    // The estimate is shown before the upload, so the tile updates even if the
                    // request fails.
                    tvSleepTime.setText("" + sleepTimeHour);
                    //睡眠汇报
                    String submitSleepTime = UploadParamsUtils.submitSleepTime("" + sleepTimeHour);
                    // Reports the clamped hour count; the response is only decrypted and has no
                    // effect on the screen.
                    OkGo.<String>post("http://app-server.example:8081/sleep/time/save").upJson(submitSleepTime).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String decryptJson = JsonUtils.getDecryptJson(response.body());
                        }
                    });
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Routes taps on the dashboard tiles and the calendar controls through one switch on the view
     * id; ids not listed in the annotation never reach it.
     */
    @OnClick({R.id.ll_dialy_layout, R.id.rl_info_word_layout,
            R.id.rl_left_month_layout, R.id.rl_right_month_layout,
            R.id.rl_today_layout, R.id.ll_intake_layout,
            R.id.ll_coustom_layout, R.id.tv_back_today,
            R.id.ll_bmi_layout,R.id.ll_calendarview_layout,
            R.id.rl_top_water_layout,R.id.ll_burn_fat_layout,
            R.id.ll_heart_layout,R.id.ll_water_layout,
            R.id.ll_sleep_layout})
    public void onViewClicked(View view) {
        // The toggle tile checks visibility: a hidden calendar slides down to the last selected
        // date, and a shown one slides up.
        switch (view.getId()) {
            case R.id.rl_info_word_layout:
                //个人信息页面
                startActivity(new Intent(getContext(), MineInfoActivity.class));

                break;
            case R.id.rl_left_month_layout:
                //日历上月
                mCalendarView.scrollToPre(true);
                break;
            case R.id.rl_right_month_layout:
                //日历下月
                mCalendarView.scrollToNext(true);
                break;
            case R.id.rl_today_layout:
                //日历上下动画
                if (llCalendarviewLayout.getVisibility()==View.GONE){
                    startDownAnimation();
                }else {
                    startUpAnimation();
                }

                break;
            // Resets the remembered date to today before closing, so the next open scrolls the
            // calendar back to today.
            case R.id.tv_back_today:
                lastHistoryYear = mCalendarView.getCurYear();
                lastHistoryMonth = mCalendarView.getCurMonth();
                lastHistoryDay = mCalendarView.getCurDay();
                startUpAnimation();
                tvTotay.setText("今天");
                mCalendarView.scrollToCurrent(true);
                break;
            case R.id.ll_intake_layout:
                //摄入
                Intent intent1 = new Intent(getContext(), AddFoodActivity.class);
                intent1.putExtra("addFoodType", "1");
                startActivity(intent1, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                break;
            case R.id.ll_coustom_layout:
                //消耗
                startActivity(new Intent(getContext(), AddSportActivity.class), ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                break;
            case R.id.ll_bmi_layout:
                //bmi,8杯水
                starBmiActivity();
                break;
            case R.id.ll_dialy_layout:
                //日报
                startActivity(new Intent(getContext(), DialyAnalysisActivity2.class));
                break;
            case R.id.ll_calendarview_layout:
                //收回
                startUpAnimation();
                break;
            case R.id.rl_top_water_layout:
                //喝水提醒
                startActivity(new Intent(getContext(), AlertWaterTimeActivity.class));
                break;
            case R.id.ll_burn_fat_layout:
                //燃脂计划
                if (homeHealthDataResponseBean != null) {
                    // Chooses the destination from the loaded plan. With no plan or an empty plan
                    // id it opens the plan-choice screen. With a plan id, type "0" opens
                    // SportDetail2Activity and any other type opens SportDetailActivity, both
                    // carrying planId.
                    if (homeHealthDataResponseBean.data != null) {
                        if (homeHealthDataResponseBean.data.planInfo == null) {
                            //没有计划，跳到选择减重、增肌等计划页面
                            startActivity(new Intent(getContext(), BuringFatFirstActivty.class));
                        } else {
                            if (!TextUtils.isEmpty(homeHealthDataResponseBean.data.planInfo.planId)) {
                                // planInfo.type is compared as a string, so a null type would
                                // throw here.
                                if (homeHealthDataResponseBean.data.planInfo.type.equals("0")) {
                                    Intent intent2 = new Intent(getContext(), SportDetail2Activity.class);
                                    intent2.putExtra("planId", homeHealthDataResponseBean.data.planInfo.planId);
                                    startActivity(intent2);
                                } else {
                                    Intent intent2 = new Intent(getContext(), SportDetailActivity.class);
                                    intent2.putExtra("planId", homeHealthDataResponseBean.data.planInfo.planId);
                                    startActivity(intent2);
                                }

                            } else {
                                startActivity(new Intent(getContext(), BuringFatFirstActivty.class));
                            }
                        }

                    }

                }

                break;
            case R.id.ll_heart_layout:
                //心率
                startMeauseHeartRate();
                break;
            case R.id.ll_water_layout:
                //喝水
                if (!AppUtil.isNetworkConnected(getContext())) {
                    // The tap is refused while offline, so the count does not change and nothing
                    // is uploaded.
                    Toast.makeText(getContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The count is raised before the limit check, so a ninth tap shows a message and
                // stops without uploading or updating the label.
                waterCount++;
                if (waterCount > 8) {
                    Toast.makeText(getContext(), "今日已喝完8杯，明天继续加油哦！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Uploads the new total first, then shows it as cups times 0.25, for example 5
                // cups gives "1.25".
                drinkWater();
                tvWaterCount.setText("" + waterCount * 0.25);
                break;

        }
    }

    /**
     * Runs once the views are bound. It sets the custom font, sizes the tiles from screen width,
     * limits the calendar to dates from January 1 of last year through today, sets the date-tap
     * handling, colours dates from the month overview, and opens the step screen when the count is
     * tapped.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //设置字体样式
        Typeface typeFace =Typeface.createFromAsset(getContext().getAssets(),"hzgb.ttf");
        // The font is loaded from the assets folder on each call; tvBodyRate receives it twice,
        // which has no extra effect.
        tvTodayStepCount.setTypeface(typeFace);
        tvEatCount.setTypeface(typeFace);
        tvIntake.setTypeface(typeFace);
        tvCoustom.setTypeface(typeFace);
        tvBurnFat.setTypeface(typeFace);
        tvSleepTime.setTypeface(typeFace);
        tvBodyRate.setTypeface(typeFace);
        tvBodyRate.setTypeface(typeFace);
        tvWaterCount.setTypeface(typeFace);
        tvHeartRateCount.setTypeface(typeFace);



        //自定义宽高比
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) llBurnFatLayout.getLayoutParams();
        // Square tiles three to a row: screen width minus 36 dp, split in three. For example, on a
        // 1080 px screen where dip2px returns 108 for 36 dp, each tile is 324 px.
        layoutParams1.width = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 36)) / 3;
        layoutParams1.height = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 36)) / 3;
        llBurnFatLayout.setLayoutParams(layoutParams1);
        // The same LayoutParams object, including any positioning rules it carries from
        // llBurnFatLayout, is handed to llWaterLayout; the other tile pairs below share their
        // objects the same way.
        llWaterLayout.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) llSleepLayout.getLayoutParams();
        layoutParams2.width = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 36)) / 3;
        layoutParams2.height = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 36)) / 3;
        llSleepLayout.setLayoutParams(layoutParams2);
        llHeartLayout.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) llBmiLayout.getLayoutParams();
        layoutParams3.width = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 36)) / 3;
        layoutParams3.height = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 36)) / 3;
        llBmiLayout.setLayoutParams(layoutParams3);
        llDialyLayout.setLayoutParams(layoutParams3);

        RelativeLayout.LayoutParams layoutParams4 = (RelativeLayout.LayoutParams) llIntakeLayout.getLayoutParams();
        // The intake and consumption tiles split the width left after 140 dp in two; with 420 px
        // for 140 dp on a 1080 px screen each is 330 px wide.
        layoutParams4.width = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 140)) / 2;
        llIntakeLayout.setLayoutParams(layoutParams4);

        RelativeLayout.LayoutParams layoutParams5 = (RelativeLayout.LayoutParams) llCoustomLayout.getLayoutParams();
        layoutParams5.width = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 140)) / 2;
        llCoustomLayout.setLayoutParams(layoutParams5);

        RelativeLayout.LayoutParams layoutParams6 = (RelativeLayout.LayoutParams) ivHealthBottomBg.getLayoutParams();
        // Background height covers two tile rows plus 21 dp. With 324 px tiles and 63 px for 21 dp
        // that gives 324 * 2 + 63 = 711 px.
        layoutParams6.height = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 36)) / 3 * 2 + AppUtil.dip2px(getContext(), 21);
        ivHealthBottomBg.setLayoutParams(layoutParams6);

        int curYear = mCalendarView.getCurYear();
        int curDay = mCalendarView.getCurDay();
        int curMonth = mCalendarView.getCurMonth();
        lastHistoryYear = curYear;
        lastHistoryMonth = curMonth;
        lastHistoryDay = curDay;
        // The calendar range runs from January 1 of the previous year to today, so future dates
        // cannot be selected.
        mCalendarView.setRange(mCalendarView.getCurYear() - 1, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        // Handles both taps and scroll-driven selection. A tap on today only relabels; a tap on
        // another day opens HistoryFoodSportActivity with that date as separate year, month and
        // day extras plus an unpadded "year-month-day" string. Any tap also closes the panel.
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Only taps update the remembered date, so scrolling months does not change where
                // the panel reopens.
                if (isClick) {
                    lastHistoryYear = calendar.getYear();
                    lastHistoryMonth = calendar.getMonth();
                    lastHistoryDay = calendar.getDay();

                    if (calendar.isCurrentDay()) {
                        tvTotay.setText("今天");
                    } else {
                        Intent intent = new Intent(getContext(), HistoryFoodSportActivity.class);
                        intent.putExtra("year", calendar.getYear());
                        intent.putExtra("month", calendar.getMonth());
                        intent.putExtra("selectDay", calendar.getDay());
                        // The date string is not zero-padded, so month 3 and day 7 give "-3-7" at
                        // its end.
                        intent.putExtra("day", calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    }

                    tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    startUpAnimation();
                } else {
                    // Selection without a click, for example from scrolling, only updates the
                    // header date.
                    tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());

                }

            }
        });
        //月运动概览
        String historyFood = UploadParamsUtils.getHostoryFood("");
        // Requests the month overview and colours each listed date by quantityFlag 0, 1 or 2; any
        // other flag leaves the date unmarked.
        OkGo.<String>post("http://app-server.example:8081/monthoverview").upJson(historyFood).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                CarlenBefooreResponseBean carlenBefooreResponseBean = JsonUtils.getCarlenBefooreResponseBean(decryptJson);
                if (carlenBefooreResponseBean != null) {
                    if (carlenBefooreResponseBean.data != null) {
                        if (carlenBefooreResponseBean.data.overviewList != null) {
                            // Keys are the toString of a Calendar built with the same arguments as
                            // the value; the calendar view uses these keys to find scheme dates.
                            Map<String, Calendar> map = new HashMap<>();
                            for (int i = 0; i < carlenBefooreResponseBean.data.overviewList.size(); i++) {
                                CarlenBefooreResponseBean.CalenBeforeBean.OverviewListBean overviewListBean = carlenBefooreResponseBean.data.overviewList.get(i);
                                String dateStr = overviewListBean.dateStr;
                                // dateStr is cut by fixed positions: characters 0–3 are the year,
                                // 5–6 the month and 8 onward the day, so only yyyy-MM-dd shaped
                                // strings parse and other shapes throw.
                                if (overviewListBean.quantityFlag == 0) {
                                    map.put(getSchemeCalendar(
                                            Integer.valueOf(dateStr.substring(0, 4)),
                                            Integer.valueOf(dateStr.substring(5, 7)),
                                            Integer.valueOf(dateStr.substring(8, dateStr.length())), Color.parseColor("#41B054"), "").toString(),
                                            getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                                    Integer.valueOf(dateStr.substring(5, 7)),
                                                    Integer.valueOf(dateStr.substring(8, dateStr.length())), Color.parseColor("#41B054"), ""));
                                } else if (overviewListBean.quantityFlag == 1) {
                                    map.put(getSchemeCalendar(
                                            Integer.valueOf(dateStr.substring(0, 4)),
                                            Integer.valueOf(dateStr.substring(5, 7)),
                                            Integer.valueOf(dateStr.substring(8, dateStr.length())), Color.parseColor("#43C6EE"), "").toString(),
                                            getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                                    Integer.valueOf(dateStr.substring(5, 7)),
                                                    Integer.valueOf(dateStr.substring(8, dateStr.length())), Color.parseColor("#43C6EE"), ""));
                                } else if (overviewListBean.quantityFlag == 2) {
                                    map.put(getSchemeCalendar(
                                            Integer.valueOf(dateStr.substring(0, 4)),
                                            Integer.valueOf(dateStr.substring(5, 7)),
                                            Integer.valueOf(dateStr.substring(8, dateStr.length())), Color.parseColor("#F65C26"), "").toString(),
                                            getSchemeCalendar(Integer.valueOf(dateStr.substring(0, 4)),
                                                    Integer.valueOf(dateStr.substring(5, 7)),
                                                    Integer.valueOf(dateStr.substring(8, dateStr.length())), Color.parseColor("#F65C26"), ""));
                                }
                            }
                            // The whole map replaces the calendar's scheme dates at once after the
                            // loop.
                            mCalendarView.setSchemeDate(map);
                        }
                    }
                }
            }
        });


        //点击计步
        tvTodayStepCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), TodatStepActivty.class);
                // The extra holds the last displayed count as text, so it is "0" until the service
                // has reported.
                intent.putExtra("setpNumber", "" + mstepCount);
                startActivity(intent);
            }
        });


    }

    /**
     * Opens the BMI page with the tool address from the home data under the "eightWater" key;
     * before home data loads, the tap is ignored.
     */
    private void starBmiActivity() {
        if (homeHealthDataResponseBean != null) {
            if (homeHealthDataResponseBean.data != null) {
                Intent intent = new Intent(getContext(), BmiH5Activity.class);
                intent.putExtra("eightWater", homeHealthDataResponseBean.data.toolUrl);
                startActivity(intent);
            }

        }
    }

    //测量心率
    private void startMeauseHeartRate() {
        // Asks for camera permission and opens the heart-rate measurement only if it is granted; a
        // denial does nothing.
        AndPermission.with(getContext()).permission(Manifest.permission.CAMERA).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // The loop opens the measurement screen once for each granted entry equal to
                // CAMERA, and only CAMERA is requested here.
                for (int i = 0; i < permissions.size(); i++) {
                    if (permissions.get(i).equals(Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(getContext(), HeartRateMeasureActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {

            }
        }).start();
    }

    /**
     * 喝水上传
     */
    private void drinkWater() {
        // Sends the already incremented waterCount as the day's total; the response is decrypted
        // and otherwise ignored.
        String drinkWater = UploadParamsUtils.getDrinkWater(waterCount + "");
        OkGo.<String>post("http://app-server.example:8081/diet/nutrientwater/save").upJson(drinkWater).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String decryptJson = JsonUtils.getDecryptJson(response.body());
            }
        });
    }

    /**
     * 向上动画
     */
    public void startUpAnimation() {
        // Slides the calendar panel up by its own height in 300 ms and hides it when the animation
        // ends. The null check covers calls made when no view is bound.
        if (llCalendarviewLayout!=null){
            llCalendarviewLayout.setBackgroundColor(Color.TRANSPARENT);
            // Only the Y value changes, from 0 to -1 of the panel's own height, which moves it
            // fully above its resting position.
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1);
            translateAnimation.setDuration(300);
            llCalendarviewLayout.startAnimation(translateAnimation);
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding the panel at the end rather than the start keeps it visible while it
                    // slides; onViewClicked reads this GONE state to decide the next toggle.
                    llCalendarviewLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

    }

    /**
     * 向下动画
     */
    public void startDownAnimation() {
        // Scrolls the calendar to the remembered date, sets the panel background, makes it visible
        // and slides it down from one panel-height above into place over 300 ms.
        if (mCalendarView!=null&&llCalendarviewLayout!=null){
            // Scrolling before the panel becomes visible means it opens already on the last
            // selected or reset date.
            mCalendarView.scrollToCalendar(lastHistoryYear, lastHistoryMonth, lastHistoryDay);
            llCalendarviewLayout.setBackgroundColor(Color.parseColor("#80000000"));
            llCalendarviewLayout.setVisibility(View.VISIBLE);
            TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, -1, TranslateAnimation.RELATIVE_TO_SELF, 0);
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

    }

    /**
     * Builds a calendar-library date holding a scheme colour and text, used both as the marked
     * date and, through toString, as its key.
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
