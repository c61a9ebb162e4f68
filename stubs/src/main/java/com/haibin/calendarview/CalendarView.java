// Stand-in for HaiBin CalendarView's CalendarView: a month grid of day cells (Sunday first) that colours scheme days and reports taps.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int TEXT = 0xFF333333;
    private static final int TEXT_DISABLED = 0xFFBBBBBB;
    private static final int TEXT_TODAY = 0xFF41B054;
    private static final int SELECTED_RING = 0xFF41B054;

    private final TextView[] mCells = new TextView[42];
    private Map<String, Calendar> mSchemes = new HashMap<>();
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;
    private int mMinDate = 0;
    private int mMaxDate = 99991231;
    private int mShownYear;
    private int mShownMonth;
    private Calendar mSelected;

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int cellHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        for (String name : WEEK) {
            TextView label = new TextView(context);
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(TEXT_DISABLED);
            header.addView(label, new LayoutParams(0, cellHeight * 3 / 4, 1));
        }
        addView(header);
        for (int row = 0; row < 6; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClick((Calendar) v.getTag());
                    }
                });
                mCells[row * 7 + col] = cell;
                line.addView(cell, new LayoutParams(0, cellHeight, 1));
            }
            addView(line);
        }
        mSelected = today();
        showMonth(mSelected.getYear(), mSelected.getMonth());
    }

    private static Calendar of(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    private static int key(Calendar calendar) {
        return Integer.parseInt(calendar.toString());
    }

    private boolean inRange(Calendar calendar) {
        int key = key(calendar);
        return key >= mMinDate && key <= mMaxDate;
    }

    private boolean intercepted(Calendar calendar) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(calendar);
    }

    private void onCellClick(Calendar calendar) {
        if (calendar == null) return;
        if (intercepted(calendar)) {
            mInterceptListener.onCalendarInterceptClick(calendar, true);
        } else if (!inRange(calendar)) {
            if (mSelectListener != null) mSelectListener.onCalendarOutOfRange(calendar);
        } else {
            mSelected = calendar;
            refresh();
            if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, true);
        }
    }

    private void showMonth(int year, int month) {
        mShownYear = year;
        mShownMonth = month;
        refresh();
    }

    private void refresh() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShownYear, mShownMonth - 1, 1);
        int offset = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < mCells.length; i++) {
            TextView cell = mCells[i];
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setTag(null);
                cell.setText("");
                cell.setBackground(null);
                continue;
            }
            Calendar calendar = of(mShownYear, mShownMonth, day);
            Calendar scheme = mSchemes.get(calendar.toString());
            if (scheme != null) {
                calendar.setScheme(scheme.getScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
            }
            cell.setTag(calendar);
            cell.setText(String.valueOf(day));
            boolean selected = mSelected != null && key(mSelected) == key(calendar);
            GradientDrawable mark = null;
            if (scheme != null || selected) {
                mark = new GradientDrawable();
                mark.setShape(GradientDrawable.OVAL);
                mark.setColor(scheme != null ? scheme.getSchemeColor() : Color.TRANSPARENT);
                if (selected) mark.setStroke((int) (2 * density), SELECTED_RING);
            }
            cell.setBackground(mark);
            if (!inRange(calendar) || intercepted(calendar)) cell.setTextColor(TEXT_DISABLED);
            else if (scheme != null) cell.setTextColor(Color.WHITE);
            else if (calendar.isCurrentDay()) cell.setTextColor(TEXT_TODAY);
            else cell.setTextColor(TEXT);
            cell.setTypeface(null, calendar.isCurrentDay() ? Typeface.BOLD : Typeface.NORMAL);
        }
    }

    /** Shows the month of the given day, selects it and reports it as not clicked. */
    private void select(int year, int month, int day) {
        mSelected = of(year, month, day);
        showMonth(year, month);
        Calendar selected = (Calendar) mCells[indexOf(day)].getTag();
        if (mSelectListener != null) mSelectListener.onCalendarSelect(selected, false);
    }

    private int indexOf(int day) {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(mShownYear, mShownMonth - 1, 1);
        return first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + day - 1;
    }

    private void scrollMonths(int delta) {
        int index = mShownYear * 12 + mShownMonth - 1 + delta;
        int year = index / 12;
        int month = index % 12 + 1;
        if (year * 100 + month < mMinDate / 100 || year * 100 + month > mMaxDate / 100) return;
        Calendar today = today();
        int day = today.getYear() == year && today.getMonth() == month ? today.getDay() : 1;
        if (key(of(year, month, day)) < mMinDate) day = mMinDate % 100;
        select(year, month, day);
    }

    public int getCurYear() {
        return today().getYear();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurDay() {
        return today().getDay();
    }

    public void setRange(int minYear, int minYearMonth, int minYearDay, int maxYear, int maxYearMonth, int maxYearDay) {
        mMinDate = key(of(minYear, minYearMonth, minYearDay));
        mMaxDate = key(of(maxYear, maxYearMonth, maxYearDay));
        refresh();
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes = schemes == null ? new HashMap<String, Calendar>() : schemes;
        refresh();
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        // Only stores the listener; the library also reports the current selection to it at once,
        // with isClick false.
        mSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
        refresh();
    }

    public void scrollToCalendar(int year, int month, int day) {
        // Selects the date without checking the range or asking the intercept listener; the
        // library skips out-of-range dates and reports intercepted ones through
        // onCalendarInterceptClick.
        select(year, month, day);
    }

    public void scrollToCurrent(boolean smoothScroll) {
        // smoothScroll is ignored here and in scrollToNext and scrollToPre, so the month changes
        // at once; the library animates the page change when it is true.
        Calendar today = today();
        select(today.getYear(), today.getMonth(), today.getDay());
    }

    public void scrollToNext(boolean smoothScroll) {
        scrollMonths(1);
    }

    public void scrollToPre(boolean smoothScroll) {
        scrollMonths(-1);
    }

    /** Months change only through the scrollTo methods here; the grid takes no swipes. */
    public void setMonthViewScrollable(boolean monthViewScrollable) {
    }

    /** The grid only ever shows the days of the shown month. */
    public void setOnlyCurrentMode() {
    }
}
