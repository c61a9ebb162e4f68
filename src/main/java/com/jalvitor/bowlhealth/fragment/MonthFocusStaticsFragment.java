/*
 * Marks days of the current month on a calendar, coloring each by how many focus sessions the
 * response from the hosting FoucsStaticsActivity records for it. onCreateView inflates the layout
 * once and reuses it. onViewCreated first spaces two legend blocks across the screen, then builds
 * a map of scheme calendars from monthList and hands it to the calendar view. It finally locks the
 * calendar to the current month and writes the header date. The calendar reports back through
 * onCalendarIntercept, which marks a fixed set of days; the other listener methods are empty.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.FoucsStaticsActivity;
import com.jalvitor.bowlhealth.bean.FoucsStaticsResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

public class MonthFocusStaticsFragment extends BaseFragment implements
        CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarInterceptListener,DialogInterface.OnClickListener,
        View.OnClickListener{

    /**
     * Root view kept across onCreateView calls so the layout is inflated only once per fragment
     * instance.
     */
    private View view;
    @BindView(R.id.tv_current_day)
    TextView tvCurrentDay;
    @BindView(R.id.rl_sleep_attention_layout) RelativeLayout rlSleepAttentionLyout;
    @BindView(R.id.rl_sleep_improve_layout) RelativeLayout rlSleepImproveLayout;
    @BindView(R.id.calendarView) CalendarView calendarView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Later calls reuse this tree, detached from its old parent first because a view can have
        // only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.month_focus_statics_fragment_layout, container, false);

        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast requires this fragment to be hosted by FoucsStaticsActivity.
        FoucsStaticsActivity activity = (FoucsStaticsActivity) getActivity();

        // Leaves three equal gaps after subtracting two 20dp side paddings and four 69dp blocks:
        // gap = (screen - 2*pad - 4*block) / 3. With a 1080 px screen and dip2px giving 60 and
        // 207, that is (1080 - 120 - 828) / 3 = 44 px.
        int marginParams = (AppUtil.getScreenWidth(activity) - AppUtil.dip2px(activity, 20) * 2 - AppUtil.dip2px(activity, 69) * 4 )  / 3;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSleepAttentionLyout.getLayoutParams();
        layoutParams.leftMargin = marginParams;
        rlSleepAttentionLyout.setLayoutParams(layoutParams);

        // The second block gets the same left margin, so both sit one gap from their left
        // neighbours.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlSleepImproveLayout.getLayoutParams();
        layoutParams1.leftMargin = marginParams;
        rlSleepImproveLayout.setLayoutParams(layoutParams1);

        // If any link down to monthList is null, no schemes are set, but the calendar setup after
        // this block still runs.
        if (activity != null && activity.sleepStaticsResponsBean != null && activity.sleepStaticsResponsBean.data != null &&activity.sleepStaticsResponsBean.data.month != null
                && activity.sleepStaticsResponsBean.data.month.monthList != null){

            // Keyed by each Calendar's toString, so two entries that produce the same string
            // collapse into one, and the later entry wins.
            Map<String, Calendar> map = new HashMap<>();

            for (int i = 0; i < activity.sleepStaticsResponsBean.data.month.monthList.size(); i++){

                FoucsStaticsResponsBean.FoucsStaticsResponsDataBean.FoucsStaticsMonthBean.MonthListBean monthDataSleppBean = activity.sleepStaticsResponsBean.data.month.monthList.get(i);

                String currentCardlerDay = monthDataSleppBean.day;
                // day is read by fixed positions: characters 5–6 hold the month and the last two
                // the day, as in a yyyy-MM-dd form. Integer.valueOf drops a leading zero, so "04"
                // becomes "4" and matches getCurMonth() 4. A shorter or non-numeric string throws.
                String currentMonth = Integer.valueOf(currentCardlerDay.substring(5,7)) + "";
                String currentDay = currentCardlerDay.substring(currentCardlerDay.length() - 2, currentCardlerDay.length());
                // Year and month come from the calendar's current date, not from the string. Only
                // entries in the current month are marked, and they are placed in the current
                // year.
                int year = calendarView.getCurYear();
                int month = calendarView.getCurMonth();

                if (currentMonth.equals(month + "")){
                    // time must parse as an integer. The buckets are 10 and up, 6–9, 3–5 and below
                    // 3, each with its own color and scheme text; for example, "7" falls in the
                    // second bucket. Each Calendar is built twice, once for the key and once as
                    // the value.
                    if (Integer.valueOf(monthDataSleppBean.time) >= 10){
                        map.put(getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#5BB430"), "10次以上").toString(),
                                getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#5BB430"), "10次以上"));

                    }else if (Integer.valueOf(monthDataSleppBean.time) < 10 &&  Integer.valueOf(monthDataSleppBean.time) >= 6){
                        map.put(getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#29B6F6"), "10次以下").toString(),
                                getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#29B6F6"), "10次以下"));

                    }else if (Integer.valueOf(monthDataSleppBean.time) < 6 && Integer.valueOf(monthDataSleppBean.time) >= 3){
                        map.put(getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#FFB300"), "6次以下").toString(),
                                getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#FFB300"), "6次以下"));

                    } else if (Integer.valueOf(monthDataSleppBean.time) < 3){
                        map.put(getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#EF4757"), "3次以下").toString(),
                                getSchemeCalendar(year, month,Integer.valueOf(currentDay), Color.parseColor("#EF4757"), "3次以下"));
                    }
                }
            }
            // The collected map replaces the calendar's scheme data, which is what draws the
            // colored days.
            calendarView.setSchemeDate(map);
        }

        // Keeps the view on the current month, matching the month filter applied above.
        calendarView.setMonthViewScrollable(false);
        calendarView.setOnlyCurrentMode();
        // Makes the calendar consult onCalendarIntercept for each day and send clicks on
        // intercepted days to onCalendarInterceptClick.
        calendarView.setOnCalendarInterceptListener(this);

        // Header text is built from the calendar's current year, month and day with Chinese unit
        // suffixes.
        tvCurrentDay.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");

    }

    /**
     * Empty: clicks on intercepted days do nothing.
     */
    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returns true only for days 1, 3, 6, 11, 12, 15, 20 and 26 of any month, regardless of
        // the response data.
        int day = calendar.getDay();
        if (day == 1 || day == 3 || day == 6 || day == 11 || day == 12 || day == 15 || day == 20 || day == 26){
            return true;
        }else
            return false;
    }

    /**
     * Empty; present only to satisfy DialogInterface.OnClickListener.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Empty: selecting a day has no effect here.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Builds a Calendar holding only the date, scheme color and scheme text, which setSchemeDate
     * uses to draw a marked day. logLevel becomes the scheme text.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String logLevel) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(logLevel);
        return calendar;
    }
}
