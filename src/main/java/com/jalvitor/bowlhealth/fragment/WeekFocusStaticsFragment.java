/*
 * Draws a seven-bar weekly column chart from the week data held by the hosting
 * FoucsStaticsActivity. onCreateView inflates the layout once, reuses it, and lets ButterKnife
 * fill the chart fields. onViewCreated then queues a message, and the handler builds the chart. It
 * reads the seven day values from sleepStaticsResponsBean.data.week, Sunday first, into datas,
 * turns each value into a single-value column, and installs the columns with day labels. datas,
 * description and columnList are fields shared across builds, so each build clears them before
 * refilling. Binding happens in onCreateView, before the message is queued, so chart is set when
 * the handler runs.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.FoucsStaticsActivity;
import com.jalvitor.bowlhealth.view.LBarChartView;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.ColumnChartView;

public class WeekFocusStaticsFragment extends BaseFragment {

    @BindView(R.id.frameNewBase)
    LBarChartView frameNewBase;

    /**
     * Inflated root kept across view re-creations; onCreateView inflates only while it is null and
     * returns the same instance afterwards.
     */
    private View view;

    @BindView(R.id.chart)
    ColumnChartView chart;

    private ColumnChartData mColumnChartData;

    /**
     * One value per weekday, filled in Sunday-to-Saturday order by the handler; index i becomes
     * bar i.
     */
    final List<Float> datas = new ArrayList<>();
    final List<String> description = new ArrayList<>();

    /**
     * Bottom-axis labels; entry i is attached to x position i, matching the Sunday-first order of
     * datas.
     */
    public static final String[] xValues = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.week_focus_statics_fragment_layout, container, false);
        }
        // A reused view may still be attached to the container from an earlier pass, and Android
        // throws when a view that has a parent is added again, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        // Rebinds the @BindView fields to this view on every call, including when the cached view
        // is reused.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Queues the chart build rather than running it here, so it runs on a later pass of the
        // handler's message loop, after onViewCreated returns.
        handler.sendEmptyMessage(0);
    }

    /**
     * Reused between builds and cleared before each one, so a second message does not append seven
     * more columns to the previous seven.
     */
    List<Column> columnList = new ArrayList<Column>();//设置柱状列

    /**
     * Built with the no-argument constructor, so messages are handled on the looper of the thread
     * that constructs the fragment; the message's what value is not read.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            datas.clear();
            description.clear();
            // The cast throws ClassCastException if another activity hosts the fragment; a
            // detached fragment gets null here and leaves the chart unchanged.
            FoucsStaticsActivity foucsStaticsActivity = ((FoucsStaticsActivity) getActivity());
            // Any missing link in this chain stops the build: datas and description are already
            // empty by then, but columnList and the chart keep their previous contents.
            if (foucsStaticsActivity == null || foucsStaticsActivity.sleepStaticsResponsBean == null
                    || foucsStaticsActivity.sleepStaticsResponsBean.data == null
                    || foucsStaticsActivity.sleepStaticsResponsBean.data.week == null) {
                return;
            }
            columnList.clear();



            description.add("S");
            description.add("M");
            description.add("T");
            description.add("W");
            description.add("T");
            description.add("F");
            description.add("S");


            // Each index adds exactly one entry, using 0 for a day whose value is null, so datas
            // holds seven values after this loop even when some days are missing.
            for (int j = 0; j < 7; j++) {
                if (j == 0) {
                    if (foucsStaticsActivity.sleepStaticsResponsBean.data.week.sunday != null) {
                        datas.add(Float.valueOf(foucsStaticsActivity.sleepStaticsResponsBean.data.week.sunday));
                    }else {
                        datas.add((float) 0);
                    }
                } else if (j == 1) {
                    if (foucsStaticsActivity.sleepStaticsResponsBean.data.week.monday != null) {
                        datas.add(Float.valueOf(foucsStaticsActivity.sleepStaticsResponsBean.data.week.monday));
                    }else {
                        datas.add((float) 0);
                    }
                } else if (j == 2) {
                    if (foucsStaticsActivity.sleepStaticsResponsBean.data.week.tuesday != null) {
                        datas.add(Float.valueOf(foucsStaticsActivity.sleepStaticsResponsBean.data.week.tuesday));
                    }else {
                        datas.add((float) 0);
                    }
                } else if (j == 3) {
                    if (foucsStaticsActivity.sleepStaticsResponsBean.data.week.wednesday != null) {
                        datas.add(Float.valueOf(foucsStaticsActivity.sleepStaticsResponsBean.data.week.wednesday));
                    }else {
                        datas.add((float) 0);
                    }
                } else if (j == 4) {
                    if (foucsStaticsActivity.sleepStaticsResponsBean.data.week.thursday != null) {
                        datas.add(Float.valueOf(foucsStaticsActivity.sleepStaticsResponsBean.data.week.thursday));
                    }else {
                        datas.add((float) 0);
                    }
                } else if (j == 5) {
                    if (foucsStaticsActivity.sleepStaticsResponsBean.data.week.friday != null) {
                        datas.add(Float.valueOf(foucsStaticsActivity.sleepStaticsResponsBean.data.week.friday));
                    }else {
                        datas.add((float) 0);
                    }
                } else if (j == 6) {
                    if (foucsStaticsActivity.sleepStaticsResponsBean.data.week.saturday != null) {
                        datas.add(Float.valueOf(foucsStaticsActivity.sleepStaticsResponsBean.data.week.saturday));
                    }else {
                        datas.add((float) 0);
                    }
                }
            }


            for (int i = 0; i < datas.size(); ++i) {
                subcolumnValueList = new ArrayList<SubcolumnValue>();
                // Each bar has one sub-column whose height is the day's value; for example, datas
                // starting [0, 3] gives an empty first bar and a second bar of height 3.
                SubcolumnValue value = new SubcolumnValue(datas.get(i), Color.parseColor("#5BB430"));
                subcolumnValueList.add(value);

                Column column = new Column(subcolumnValueList);
                columnList.add(column);
            }
            mColumnChartData = new ColumnChartData(columnList);

            Axis axisY = new Axis().setHasLines(true);
            mColumnChartData.setAxisYLeft(axisY);

            List<Column> columns = new ArrayList<Column>();
            List<AxisValue> mAxisValues = new ArrayList<AxisValue>();
            for (int i = 0; i < xValues.length; i++) {

                List<SubcolumnValue> subcolumnValueList = new ArrayList<SubcolumnValue>();
                subcolumnValueList.add(new SubcolumnValue((float) Math.random() * 100, Color.parseColor("#ffffff")));

                Column column = new Column(subcolumnValueList);
                columns.add(column);

                // AxisValue(i) places the label at the x position of column i, which lines the day
                // names up under the bars built above.
                mAxisValues.add(new AxisValue(i).setLabel(xValues[i]));

            }

            Axis axisX = new Axis(mAxisValues);

            mColumnChartData.setAxisXBottom(axisX);

            chart.setColumnChartData(mColumnChartData);
            // Stops any running data animation so the new values appear at once.
            chart.cancelDataAnimation();

            chart.setZoomEnabled(false);

            // Uses the data's maximum viewport but with the top set to 24 as the visible range; a
            // day value of 30 would be drawn past the visible top.
            Viewport v = chart.getMaximumViewport();
            v.top = 24;
            chart.setCurrentViewport(v);

        }
    };

    List<SubcolumnValue> subcolumnValueList;

}
