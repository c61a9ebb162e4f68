/*
 * Second step of a multi-screen sequence: the user taps a sex image and picks a birth date on
 * three cyclic wheels. The year and month listeners rebuild the day wheel so it always has the
 * right number of days, and they clamp the chosen day to fit. Selections live in selectYear,
 * selectMonth and selectDay, plus zero-padded string copies kept up to date by the listeners. The
 * next button joins year, month and day into the "age" extra and opens BuringFatThridActivty with
 * the sex code.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.jalvitor.bowlhealth.R;

import java.text.DecimalFormat;
import java.util.Calendar;

public class BuringFatTwoActivty extends BaseActivity {

    @BindView(R.id.iv_man)
    ImageView ivMan;
    @BindView(R.id.iv_woman)
    ImageView ivWoman;
    @BindView(R.id.year)
    WheelView year;
    @BindView(R.id.month)
    WheelView month;
    @BindView(R.id.day)
    WheelView day;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Upper end of the year wheel and the base for the default year offset.
     */
    private int curYear;
    private int selectYear;
    /**
     * Month and day start at 1 to match the wheels being set to their first item.
     */
    private int selectMonth = 1;
    private int selectDay = 1;
    private String selectDayStr;
    private String selectMonthStr;
    private String selectYearStr;
    /**
     * "2" is what gets sent if neither image is tapped before pressing next.
     */
    private String sex = "2";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setData();
    }

    private void setData() {
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1;
        int curDate = calendar.get(Calendar.DATE);

        initYear();
        initMonth();
        // The day wheel is first built for the default year and January, giving 31 days.
        initDay(curYear - 31, selectMonth);
        // Index into a wheel that starts at 1940. The expression reduces to curYear - 1940 - 31.
        // For curYear 2024 that is index 53, which holds 1993 (2024 - 31), matching selectYear on
        // the next line.
        year.setCurrentItem(curYear - 1940 - (curYear - (curYear - 31)));
        selectYear = curYear - 31;
        month.setCurrentItem(0);
        day.setCurrentItem(0);

        // Pads to two digits, e.g. 1 becomes "01". This keeps the joined date string fixed-width.
        DecimalFormat decimalFormat = new DecimalFormat("00");
        selectDayStr = decimalFormat.format(selectDay);
        selectMonthStr = decimalFormat.format(selectMonth);

        year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The adapter returns the boxed number shown at that index. The day wheel is then
                // rebuilt, because February's length depends on the year.
                selectYear = (int) year.getAdapter().getItem(index);
                updateDay();
            }
        });
        month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectMonth = (int) month.getAdapter().getItem(index);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                selectMonthStr = decimalFormat.format(selectMonth);
                // A month change can shorten the month, so the day wheel is rebuilt and the day
                // clamped.
                updateDay();
            }
        });
        day.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selectDay = (int) day.getAdapter().getItem(index);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                selectDayStr = decimalFormat.format(selectDay);
            }
        });
    }

    /**
     * A single handler for all three clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_man, R.id.iv_woman, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_man:
                // Sex codes are "1" for man and "2" for woman. The two images are swapped between
                // pressed and normal so only the chosen one looks selected.
                sex = "1";
                ivMan.setImageResource(R.mipmap.ic_man_press);
                ivWoman.setImageResource(R.mipmap.ic_woman_normal);
                break;
            case R.id.iv_woman:
                sex = "2";
                ivMan.setImageResource(R.mipmap.ic_man_normal);
                ivWoman.setImageResource(R.mipmap.ic_woman_press);
                break;
            case R.id.tv_next:
                Intent intent = new Intent(BuringFatTwoActivty.this, BuringFatThridActivty.class);
                // Year, padded month and padded day are joined, e.g. 1993, 3, 7 gives "19930307".
                // The year needs no padding because the wheel only offers four-digit years.
                intent.putExtra("age", selectYear + selectMonthStr + selectDayStr);
                intent.putExtra("sex", sex);
                startActivity(intent);
                break;
        }
    }

    private void initYear() {
        // Covers 1940 through the current year. Cyclic scrolling wraps from the last year back to
        // 1940.
        NumericWheelAdapter yearAdapter = new NumericWheelAdapter(1940, curYear);
        year.setAdapter(yearAdapter);
        year.setCyclic(true);
    }

    private void initMonth() {
        NumericWheelAdapter monthAdapter = new NumericWheelAdapter(1, 12);
        month.setAdapter(monthAdapter);
        month.setCyclic(true);
    }

    /**
     * Replaces the day adapter on every call, so the wheel's length always matches the given year
     * and month.
     */
    private void initDay(int year, int month) {
        NumericWheelAdapter dayAdapter = new NumericWheelAdapter(1, getDay(year, month));
        day.setAdapter(dayAdapter);
        day.setCyclic(true);
    }

    /**
     * Rebuilds the day wheel, then clamps a day that no longer fits. Example: day 31 followed by a
     * switch to February 1993 gives maxDay 28, so selectDay becomes 28 and the wheel moves to
     * index 27.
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
     * Returns the number of days in a month.
     */
    private int getDay(int year, int month) {
        int day = 30;
        boolean flag = false;
        // Treats every year divisible by 4 as a leap year. That matches the calendar for all years
        // from 1940 through 2099.
        switch (year % 4) {
            case 0:
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        // January, March, May, July, August, October and December have 31 days; February has 29 or
        // 28; the remaining months have 30.
        switch (month) {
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buring_fat_two_page;
    }
}
