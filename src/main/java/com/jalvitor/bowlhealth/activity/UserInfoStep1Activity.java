/*
 * Collects the first step of the health profile: a sex choice and a birthday picked on three
 * linked wheels and shown as "yyyy-MM-dd" in tvBirthday. onCreate calls setDate, which fills the
 * year, month and day wheels, preselects January 1 of the year 18 years back, and then attaches
 * the wheel listeners. The year and month listeners call updateDay, so the day wheel always fits
 * the chosen month and year. The select* fields hold the current picks, and their two-digit *Str
 * forms build the birthday text. On "next", onViewClicked packs sex and that text into a
 * CompleteUserinfoRequestBean and hands it to UserInfoStep2Activity as an intent extra.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.request.CompleteUserinfoRequestBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 完善健康资料
 */

public class UserInfoStep1Activity extends BaseActivity {
    @BindView(R.id.tv_women)
    TextView tvWomen;
    @BindView(R.id.rl_woman_layout)
    RelativeLayout rlWomanLayout;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.rl_man_layout)
    RelativeLayout rlManLayout;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;
    /**
     * Upper bound of the year wheel, read from the calendar in setDate; initYear needs it set
     * first.
     */
    private int curYear;
    /**
     * Chosen values as plain numbers; selectMonth and selectDay start at 1 to match the January 1
     * preselection.
     */
    private int selectYear;
    private String selectYearStr;
    private int selectMonth = 1;
    /**
     * Zero-padded forms used to build the birthday text; setDate fills them before any listener is
     * attached.
     */
    private String selectMonthStr;
    private int selectDay = 1;
    private String selectDayStr;

    /**
     * Sex code for the request: "1" for the man layout (the default) or "2" for the woman layout,
     * set in onViewClicked.
     */
    private String sex = "1";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_step1_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of the annotated fields, including setDate below.
        ButterKnife.bind(this);

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("完善健康资料1/3");
        }


        // On API 23 and up, lets the content draw under the status bar and asks for dark status
        // bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setDate();

        // Registers this screen in the static list kept by AppUtil.
        AppUtil.activityList.add(this);

    }

    private void setDate() {

        Calendar c = Calendar.getInstance();
        curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1;//通过Calendar算出的月数要+1

        // The year wheel spans 1940 to curYear, so index i shows year 1940 + i; the preselection
        // below depends on that offset.
        initYear();
        initMonth();
        // The day count comes from the preselected year and month when the screen opens.
        initDay(curYear - 18, selectMonth);

        // preselect the year 18 years before the current one
        year.setCurrentItem(curYear - 1940 - (curYear - (curYear - 18)));
        // The inner expression reduces to 18, so the index is curYear - 1958, which the 1940-based
        // wheel shows as curYear - 18. The listeners are attached only afterwards, so this field
        // and the texts are set by hand.
        selectYear = curYear - 18;
        month.setCurrentItem(0);
        day.setCurrentItem(0);
        // The month and day are written literally as "01", matching selectMonth and selectDay of
        // 1.
        tvBirthday.setText(selectYear + "-" + "01" + "-" + "01");
        // The "00" pattern pads to two digits, e.g. 7 becomes "07" and 12 stays "12".
        DecimalFormat df = new DecimalFormat("00");
        selectDayStr = df.format(selectDay);
        selectMonthStr = df.format(selectMonth);

        year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // The adapter turns the position into a year, e.g. position 0 is 1940.
                selectYear = (int) year.getAdapter().getItem(i);
                // The year decides whether February has 28 or 29 days, so the day range is
                // rebuilt.
                updateDay();
                tvBirthday.setText(selectYear + "-" + selectMonthStr + "-" + selectDayStr);
            }
        });

        month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // The day wheel range is rebuilt for the chosen month.
                selectMonth = (int) month.getAdapter().getItem(i);
                DecimalFormat df = new DecimalFormat("00");
                selectMonthStr = df.format(selectMonth);
                updateDay();
                tvBirthday.setText(selectYear + "-" + selectMonthStr + "-" + selectDayStr);
            }
        });

        day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                // A day pick changes only the birthday text; the other wheels stay as they are.
                selectDay = (int) day.getAdapter().getItem(i);
                DecimalFormat df = new DecimalFormat("00");
                selectDayStr = df.format(selectDay);
                tvBirthday.setText(selectYear + "-" + selectMonthStr + "-" + selectDayStr);
            }
        });
    }


    private void initYear() {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1940, curYear);
        year.setAdapter(numericWheelAdapter);
        // Cyclic wheels wrap, so scrolling past the last year comes back to 1940.
        year.setCyclic(true);
    }


    private void initMonth() {
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, 12);
        month.setAdapter(numericWheelAdapter);
        month.setCyclic(true);
    }

    private void initDay(int year, int month) {
        // The range runs from 1 to the month length from getDay, e.g. April gives 1 to 30.
        NumericWheelAdapter numericWheelAdapter = new NumericWheelAdapter(1, getDay(year, month));
        day.setAdapter(numericWheelAdapter);
        day.setCyclic(true);
    }

    /**
     * Rebuilds the day wheel for the current year and month, clamps the day to fit and reselects
     * it. For example, day 31 followed by a switch to April becomes 30, at wheel index 29.
     * selectDayStr is refreshed too, so callers can rebuild the birthday text right after.
     */
    private void updateDay() {
        int maxDay = getDay(selectYear, selectMonth);
        initDay(selectYear, selectMonth);
        if (selectDay > maxDay) {
            selectDay = maxDay;
        }
        day.setCurrentItem(selectDay - 1);
        selectDayStr = new DecimalFormat("00").format(selectDay);
    }


    /**
     * Returns 31 for months 1, 3, 5, 7, 8, 10 and 12, and 30 for the others. February gets 29 when
     * year % 4 is 0 and 28 otherwise.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        switch (month) {
            // The empty case 1 falls through to the 31-day branch.
            case 1:

            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                day = 31;
                break;
            case 2:
                day = flag ? 29 : 28;
                break;
            default:
                day = 30;
                break;
        }
        return day;
    }

    @OnClick({R.id.rl_woman_layout, R.id.rl_man_layout, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Picking a layout sets the code, swaps the two backgrounds and raises the chosen
            // layout above the other.
            case R.id.rl_woman_layout:
                sex = "2";
                tvMan.setBackgroundResource(R.drawable.shape_default_sex);
                tvWomen.setBackgroundResource(R.drawable.shape_red_woman);
                rlWomanLayout.bringToFront();
                break;
            case R.id.rl_man_layout:
                sex = "1";
                tvMan.setBackgroundResource(R.drawable.shape_man);
                tvWomen.setBackgroundResource(R.drawable.shape_default_sex);
                rlManLayout.bringToFront();
                break;
            case R.id.tv_next:
                CompleteUserinfoRequestBean completeUserinfoRequestBean = new CompleteUserinfoRequestBean();
                completeUserinfoRequestBean.sex = sex;
                // The birthday is taken from the displayed text, so it keeps the "yyyy-MM-dd" form
                // only as long as every listener writes that format.
                completeUserinfoRequestBean.birthday = tvBirthday.getText().toString().trim();

                Intent intent = new Intent(this, UserInfoStep2Activity.class);
                // This key must match the one UserInfoStep2Activity reads in onCreate.
                intent.putExtra("CompleteUserinfoRequestBean", completeUserinfoRequestBean);
                startActivity(intent);
                break;
        }
    }

}
