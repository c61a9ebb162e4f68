// Stand-in for Android-PickerView's TimePickerView: the framework DatePicker and/or TimePicker (per setType); submit reports the date.
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private DatePicker mDatePicker;
    private TimePicker mTimePicker;

    public TimePickerView(PickerOptions options) {
        super(options);
        addTitleBar();
        LinearLayout row = new LinearLayout(options.context);
        row.setGravity(Gravity.CENTER);
        boolean[] type = options.type;
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (type[0] || type[1] || type[2]) {
            mDatePicker = new DatePicker(options.context);
            if (options.startDate != null) mDatePicker.setMinDate(options.startDate.getTimeInMillis());
            if (options.endDate != null) mDatePicker.setMaxDate(options.endDate.getTimeInMillis());
            mDatePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            row.addView(mDatePicker);
        }
        // Only type[0] to type[4] are read; type[5], the seconds column in Android-PickerView, is
        // ignored, so the reported date always has zero seconds.
        if (type[3] || type[4]) {
            mTimePicker = new TimePicker(options.context);
            mTimePicker.setIs24HourView(true);
            mTimePicker.setHour(date.get(Calendar.HOUR_OF_DAY));
            mTimePicker.setMinute(date.get(Calendar.MINUTE));
            row.addView(mTimePicker);
        }
        mContent.addView(row);
    }

    @Override
    protected void onSubmit(View v) {
        Calendar selected = Calendar.getInstance();
        selected.clear();
        if (mDatePicker != null) {
            selected.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
        if (mTimePicker != null) {
            selected.set(Calendar.HOUR_OF_DAY, mTimePicker.getHour());
            selected.set(Calendar.MINUTE, mTimePicker.getMinute());
        }
        if (mOptions.timeSelectListener != null) mOptions.timeSelectListener.onTimeSelect(selected.getTime(), v);
        dismiss();
    }
}
