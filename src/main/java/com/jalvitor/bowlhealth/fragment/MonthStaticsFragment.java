/*
 * Marks days of the current month on a calendar, coloring each by a sleep-quality category from
 * the response held by the hosting StatisticsActivity. onCreateView inflates the layout once and
 * reuses it. onViewCreated spaces two legend blocks, then walks each category group in dataList
 * and every day string in its dayList, building scheme calendars into a map for the calendar view.
 * It finally locks the calendar to the current month and writes the header date.
 * onCalendarIntercept marks a fixed set of days; the other listener methods are empty.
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
import com.jalvitor.bowlhealth.activity.StatisticsActivity;
import com.jalvitor.bowlhealth.bean.SleepStaticsResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.Map;

public class MonthStaticsFragment extends BaseFragment implements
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
            view = inflater.inflate(R.layout.month_statics_fragment_layout, container, false);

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

        // The cast requires this fragment to be hosted by StatisticsActivity.
        StatisticsActivity activity = (StatisticsActivity) getActivity();

        // Same spacing rule as the focus calendar, but with 47dp blocks: with a 1080 px screen and
        // dip2px giving 60 and 141, the gap is (1080 - 120 - 564) / 3 = 132 px.
        int marginParams = (AppUtil.getScreenWidth(activity) - AppUtil.dip2px(activity, 20) * 2 - AppUtil.dip2px(activity, 47) * 4 )  / 3;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSleepAttentionLyout.getLayoutParams();
        layoutParams.leftMargin = marginParams;
        rlSleepAttentionLyout.setLayoutParams(layoutParams);

        // The second block gets the same left margin, so both sit one gap from their left
        // neighbours.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rlSleepImproveLayout.getLayoutParams();
        layoutParams1.leftMargin = marginParams;
        rlSleepImproveLayout.setLayoutParams(layoutParams1);

        // If any link down to dataList is null, no schemes are set, but the calendar setup after
        // this block still runs.
        if (activity != null && activity.sleepStaticsResponsBean != null && activity.sleepStaticsResponsBean.data != null &&activity.sleepStaticsResponsBean.data.month != null
                && activity.sleepStaticsResponsBean.data.month.dataList != null){

            // Keyed by each Calendar's toString. A day listed under two groups collapses to one
            // entry and keeps the color of the group processed last.
            Map<String, Calendar> map = new HashMap<>();

            for (int i = 0; i < activity.sleepStaticsResponsBean.data.month.dataList.size(); i++){

                SleepStaticsResponsBean.SleepStaticsBean.MonthSleppBean.MonthDataSleppBean monthDataSleppBean = activity.sleepStaticsResponsBean.data.month.dataList.get(i);

                // A group with a null dayList is skipped; an empty one adds nothing.
                if (monthDataSleppBean.dayList != null){
                    for (int j = 0; j < monthDataSleppBean.dayList.size(); j ++){

                        String currentCardlerDay = monthDataSleppBean.dayList.get(j);
                        // Characters 5–6 are parsed as the month and the last two characters as
                        // the day. "04" becomes "4" so it can match getCurMonth() 4. A shorter or
                        // non-numeric string throws.
                        String currentMonth = Integer.valueOf(currentCardlerDay.substring(5,7)) + "";
                        String currentDay = currentCardlerDay.substring(currentCardlerDay.length() - 2, currentCardlerDay.length());
                        // Year and month come from the calendar's current date. Days are therefore
                        // placed in the current year, and only strings whose month matches are
                        // used.
                        int year = calendarView.getCurYear();
                        int month = calendarView.getCurMonth();

                        // The group's type picks the color and scheme text, and type must be
                        // non-null. A type other than the four listed values adds nothing. The
                        // month test sits in every branch, so a day outside the current month is
                        // skipped whatever its type.
                        if (monthDataSleppBean.type.equals("优秀") && currentMonth.equals(month + "")){
                            map.put(getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#5BB430"), "优秀").toString(),
                                    getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#5BB430"), "优秀"));

                        }else if (monthDataSleppBean.type.equals("合格") && currentMonth.equals(month + "")){
                            map.put(getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#29B6F6"), "合格").toString(),
                                    getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#29B6F6"), "合格"));

                        }else if (monthDataSleppBean.type.equals("注意") && currentMonth.equals(month + "")){
                            map.put(getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#FFB300"), "注意").toString(),
                                    getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#FFB300"), "注意"));

                        } else if (monthDataSleppBean.type.equals("改善") && currentMonth.equals(month + "")){
                            map.put(getSchemeCalendar(year, month, Integer.valueOf(currentDay), Color.parseColor("#EF4757"), "改善").toString(),
                            getSchemeCalendar(year, month,Integer.valueOf(currentDay), Color.parseColor("#EF4757"), "改善"));
                        }
                    }
                }
            }
            // The collected map replaces the calendar's scheme data, which draws the colored days.
            calendarView.setSchemeDate(map);
        }

        // Keeps the view on the current month, matching the month filter applied above.
        calendarView.setMonthViewScrollable(false);
        calendarView.setOnlyCurrentMode();
        // Makes the calendar consult onCalendarIntercept for each day.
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
     * Builds a Calendar holding only the date, scheme color and scheme text used by setSchemeDate.
     * logLevel becomes the scheme text.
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
