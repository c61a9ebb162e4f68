/*
 * Shows a home screen with a tab row (food, sport, sleep, psychological) above a three-page
 * ViewPager and a calendar panel that slides open and closed. onActivityCreated builds the pages,
 * limits the calendar to the span from January 1 of last year through today, and posts a request
 * whose response marks days with colors. Tapping a past day opens HistoryFoodSportActivity for
 * that day. The chosen date is kept in the lastHistory fields so the panel reopens on it. Tab taps
 * and page swipes both go through clickTopLayout, which keeps the tab styling and the current page
 * in step.
 */
package com.jalvitor.bowlhealth.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.HistoryFoodSportActivity;
import com.jalvitor.bowlhealth.activity.MineInfoActivity;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.CarlenBefooreResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ButterKnife fills these fields in onCreateView, so every bound field is null until then. The
 * code below assumes the layout defines each of these ids.
 */
public class HomeFragment3 extends BaseFragment {


    @BindView(R.id.rl_food_layout)
    RelativeLayout rlFoodLayout;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    @BindView(R.id.tv_food)
    TextView tvFood;
    @BindView(R.id.rl_sport_layout)
    RelativeLayout rlSportLayout;
    @BindView(R.id.iv_sport)
    ImageView ivSport;
    @BindView(R.id.tv_sport)
    TextView tvSport;
    @BindView(R.id.rl_sleep_layout)
    RelativeLayout rlSleepLayout;
    @BindView(R.id.iv_sleep)
    ImageView ivSleep;
    @BindView(R.id.tv_sleep)
    TextView tvSleep;
    @BindView(R.id.rl_psychological_layout)
    RelativeLayout rlPsychologicalLayout;
    @BindView(R.id.iv_psychological)
    ImageView ivPsychological;
    @BindView(R.id.tv_psychological)
    TextView tvPsychological;
    @BindView(R.id.viewPager_content)
    ViewPager viewPagerContent;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.rl_left_month_layout)
    RelativeLayout rlLeftMonthLayout;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.rl_right_month_layout)
    RelativeLayout rlRightMonthLayout;
    @BindView(R.id.tv_totay)
    TextView tvTotay;
    @BindView(R.id.tv_back_today)
    TextView tvBackToday;
    @BindView(R.id.rl_today_layout)
    RelativeLayout rlTodayLayout;
    @BindView(R.id.rl_info_word_layout)
    RelativeLayout rlInfoWordLayout;
    @BindView(R.id.ll_calendarview_layout)
    LinearLayout llCalendarviewLayout;
    /**
     * The inflated layout is kept across view re-creations, so the same view tree and its current
     * state are reused instead of inflated again.
     */
    private View view;
    /**
     * Child pages in ViewPager order: index 0 is food, 1 is sport and 2 is psychological. initData
     * rebuilds this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The year, month and day last chosen on the calendar (or today). startDownAnimation reads
     * them to scroll the panel back to that date when it opens.
     */
    private int lastHistoryYear;
    private int lastHistoryMonth;
    private int lastHistoryDay;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only once; later calls return the cached tree.
        if (view == null) {
            view = inflater.inflate(R.layout.home_fragment_layout3, container, false);
        }
        // A cached view may still be attached to the container from an earlier creation. Adding a
        // view that already has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, including reuse, so the fields and click handlers point at
        // the view being returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Builds the three pages and attaches the adapter. It runs each time the activity is
        // created and clears the old list first.
        initData();
        int curYear = mCalendarView.getCurYear();
        int curDay = mCalendarView.getCurDay();
        int curMonth = mCalendarView.getCurMonth();
        // Today is the starting remembered date, so the first time the panel opens it lands on the
        // current day.
        lastHistoryYear = curYear;
        lastHistoryMonth = curMonth;
        lastHistoryDay = curDay;
        // The selectable range runs from January 1 of the previous year up to today. Later days
        // fall outside it and go to onCalendarOutOfRange, which does nothing.
        mCalendarView.setRange(mCalendarView.getCurYear() - 1, 1, 1, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // isClick separates a user tap from selections the view makes itself, such as
                // while scrolling months. Those selections only update the header text.
                if (isClick) {
                    // The tapped day is remembered before branching, so reopening the panel
                    // returns to it whether or not it is today.
                    lastHistoryYear = calendar.getYear();
                    lastHistoryMonth = calendar.getMonth();
                    lastHistoryDay = calendar.getDay();
                    // A tap on today stays on this screen and only resets the label.
                    if (calendar.isCurrentDay()) {
                        tvTotay.setText("今天");
                    } else {
                        Intent intent = new Intent(getContext(), HistoryFoodSportActivity.class);
                        // The date is sent unpadded as year-month-day; for example, month 3 and
                        // day 5 give a string ending in "-3-5". The header below shows the same
                        // format.
                        intent.putExtra("day", calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                        startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    }
                    tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                    // Every user tap collapses the panel, whichever branch ran above.
                    startUpAnimation();
                } else {
                    tvMonthDay.setText(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay());
                }
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });

        // The request body is built from an empty argument and posted as JSON. The reply arrives
        // asynchronously in onSuccess, so the marks may appear after the panel is already showing.
        String hostoryFood = UploadParamsUtils.getHostoryFood("");
        OkGo.<String>post("http://health.example:8081/diet/data/monthoverview")
                .upJson(hostoryFood)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is decrypted before parsing. A null bean, null data or null
                        // list returns early and leaves the calendar marks unchanged.
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        CarlenBefooreResponseBean responseBean = JsonUtils.getCarlenBefooreResponseBean(decryptJson);
                        if (responseBean == null || responseBean.data == null || responseBean.data.overviewList == null){
                            return;
                        }
                        //组装数据
                        Map<String, Calendar> map = new HashMap<>();
                        // Each usable entry becomes one marked day. Entries that are null, shorter
                        // than nine characters or not numeric are skipped without stopping the
                        // loop.
                        for (int i = 0; i < responseBean.data.overviewList.size(); i++) {
                            CarlenBefooreResponseBean.CalenBeforeBean.OverviewListBean overviewListBean = responseBean.data.overviewList.get(i);
                            if (overviewListBean == null) {
                                continue;
                            }
                            String dateStr = overviewListBean.dateStr;
                            // Nine characters is the shortest string the substrings below accept:
                            // four year digits, a separator, two month digits, a separator and at
                            // least one day digit.
                            if (dateStr == null || dateStr.length() < 9) {
                                continue;
                            }
                            int year;
                            int month;
                            int day;
                            try {
                                // The offsets are fixed: year at 0 to 3, month at 5 to 6, and day
                                // from 8 to the end. A nine-character string therefore yields a
                                // one-digit day.
                                year = Integer.valueOf(dateStr.substring(0, 4));
                                month = Integer.valueOf(dateStr.substring(5, 7));
                                day = Integer.valueOf(dateStr.substring(8, dateStr.length()));
                            } catch (NumberFormatException e) {
                                continue;
                            }
                            //按数量标记设置日期颜色
                            if (overviewListBean.quantityFlag == 0) {
                                map.put(getSchemeCalendar(year, month, day, Color.parseColor("#41B054"), "").toString(), getSchemeCalendar(year, month, day, Color.parseColor("#41B054"), ""));
                            } else if (overviewListBean.quantityFlag == 1) {
                                map.put(getSchemeCalendar(year, month, day, Color.parseColor("#43C6EE"), "").toString(), getSchemeCalendar(year, month, day, Color.parseColor("#43C6EE"), ""));
                            } else if (overviewListBean.quantityFlag == 2) {
                                map.put(getSchemeCalendar(year, month, day, Color.parseColor("#F65C26"), "").toString(), getSchemeCalendar(year, month, day, Color.parseColor("#F65C26"), ""));
                            }
                        }
                        // Hands the whole map to the calendar in one call after the loop ends.
                        mCalendarView.setSchemeDate(map);
                    }
                });
    }

    private void initData() {
        // Clearing first keeps the list at exactly three pages if the activity is re-created.
        fragmentList.clear();
        // The order of adds sets each page index that onPageSelected and clickTopLayout rely on.
        FoodFragment foodFragment = new FoodFragment();
        fragmentList.add(foodFragment);
        SportFragment sportFragment = new SportFragment();
        fragmentList.add(sportFragment);
        PsychologicalFragment psychologicalFragment = new PsychologicalFragment();
        fragmentList.add(psychologicalFragment);
        viewPagerContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only the food page shows the info text and the today bar. The other pages hide
                // both, which also hides the toggle that opens the calendar.
                if (i == 0) {
                    clickTopLayout("food");
                    rlInfoWordLayout.setVisibility(View.VISIBLE);
                    rlTodayLayout.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    rlInfoWordLayout.setVisibility(View.GONE);
                    rlTodayLayout.setVisibility(View.GONE);
                    clickTopLayout("sport");
                } else if (i == 2) {
                    clickTopLayout("psychological");
                    rlInfoWordLayout.setVisibility(View.GONE);
                    rlTodayLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPagerContent.setAdapter(adapter);
        // A limit of two on each side keeps all three pages alive, so switching tabs does not
        // rebuild them.
        viewPagerContent.setOffscreenPageLimit(2);
    }

    /**
     * Builds a Calendar holding only a date plus scheme color and text. Every caller here passes
     * empty text.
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

    @OnClick({R.id.rl_today_layout,R.id.rl_left_month_layout, R.id.rl_right_month_layout, R.id.rl_psychological_layout, R.id.rl_sport_layout, R.id.rl_food_layout, R.id.ll_calendarview_layout, R.id.rl_sleep_layout, R.id.tv_back_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //展开或收起日历
            case R.id.rl_today_layout:
                // This toggles the panel: a GONE panel slides down and a visible one slides up.
                if (llCalendarviewLayout.getVisibility() == View.GONE) {
                    startDownAnimation();
                } else {
                    startUpAnimation();
                }
                break;
            case R.id.rl_left_month_layout:
                // The month arrows scroll the calendar one month with animation.
                mCalendarView.scrollToPre(true);
                break;
            case R.id.rl_right_month_layout:
                mCalendarView.scrollToNext(true);
                break;
            case R.id.rl_psychological_layout:
                clickTopLayout("psychological");
                break;
            case R.id.rl_sport_layout:
                clickTopLayout("sport");
                break;
            case R.id.rl_food_layout:
                clickTopLayout("food");
                break;
            case R.id.rl_sleep_layout:
                clickTopLayout("sleep");
                break;
            // Tapping the panel's own container, such as the dimmed area around the calendar,
            // collapses it.
            case R.id.ll_calendarview_layout:
                startUpAnimation();
                break;
            //回到今天 并隐藏日历
            case R.id.tv_back_today:
                // The remembered date is reset to today before collapsing, so the next opening
                // starts on the current day again.
                lastHistoryYear = mCalendarView.getCurYear();
                lastHistoryMonth = mCalendarView.getCurMonth();
                lastHistoryDay = mCalendarView.getCurDay();
                startUpAnimation();
                tvTotay.setText("今天");
                mCalendarView.scrollToCurrent(true);
                break;
        }
    }

    private void clickTopLayout(String layoutName) {
        // All four tabs go back to the unselected look (grey text at 14sp, indicator hidden)
        // before one is highlighted, so only one tab looks selected at a time.
        ivFood.setVisibility(View.GONE);
        ivSleep.setVisibility(View.GONE);
        ivSport.setVisibility(View.GONE);
        ivPsychological.setVisibility(View.GONE);
        tvFood.setTextColor(Color.parseColor("#666666"));
        tvSport.setTextColor(Color.parseColor("#666666"));
        tvSleep.setTextColor(Color.parseColor("#666666"));
        tvPsychological.setTextColor(Color.parseColor("#666666"));
        // sp2px already returns pixels, so the size is set in pixel units to avoid scaling it
        // twice.
        tvSport.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(getContext(), 14));
        tvSleep.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(getContext(), 14));
        tvFood.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(getContext(), 14));
        tvPsychological.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(getContext(), 14));
        // The chosen tab gets its indicator, darker text and a 20sp size, and the pager moves to
        // its page. An unknown name leaves every tab unselected and the page unchanged.
        if (layoutName.equals("food")) {
            ivFood.setVisibility(View.VISIBLE);
            tvFood.setTextColor(Color.parseColor("#333333"));
            tvFood.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(getContext(), 20));
            viewPagerContent.setCurrentItem(0);
        } else if (layoutName.equals("sport")) {
            ivSport.setVisibility(View.VISIBLE);
            tvSport.setTextColor(Color.parseColor("#333333"));
            tvSport.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(getContext(), 20));
            viewPagerContent.setCurrentItem(1);
        }  else if (layoutName.equals("sleep")) {
            ivSleep.setVisibility(View.VISIBLE);
            tvSleep.setTextColor(Color.parseColor("#333333"));
            tvSleep.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(getContext(), 20));
            viewPagerContent.setCurrentItem(2);
        }  else if (layoutName.equals("psychological")) {
            ivPsychological.setVisibility(View.VISIBLE);
            tvPsychological.setTextColor(Color.parseColor("#333333"));
            tvPsychological.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(getContext(), 20));
            viewPagerContent.setCurrentItem(2);
        }
    }


    /**
     * Opens MineInfoActivity with no extras and no transition.
     */
    @OnClick(2131297111)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), MineInfoActivity.class));
    }

    private void startUpAnimation() {
        // The dimmed background is cleared first so the overlay does not darken the screen while
        // the panel slides away.
        llCalendarviewLayout.setBackgroundColor(Color.parseColor("#00000000"));
        // Moves the panel from where it sits up by its full height, so it ends fully above its
        // place, over 300 milliseconds.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(300);
        llCalendarviewLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is hidden only after the slide ends, since hiding it earlier would cut
                // the animation short. The GONE state set here is what the today toggle checks.
                llCalendarviewLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void startDownAnimation() {
        // The calendar scrolls before it is shown, so the panel opens on the remembered date
        // rather than the month it was last left at.
        mCalendarView.scrollToCalendar(lastHistoryYear, lastHistoryMonth, lastHistoryDay);
        // A half-transparent black background dims the page beneath while the panel is open.
        llCalendarviewLayout.setBackgroundColor(Color.parseColor("#80000000"));
        // The panel must be visible before the animation starts, because a GONE view is not drawn.
        llCalendarviewLayout.setVisibility(View.VISIBLE);
        // The panel starts one full height above its place and slides down into position over 300
        // milliseconds.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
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
