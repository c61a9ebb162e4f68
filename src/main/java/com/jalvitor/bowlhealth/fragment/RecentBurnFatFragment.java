/*
 * Shows a line chart of recent fat-change values downloaded from a backend endpoint, or an
 * empty-state layout when there are none. onCreateView inflates and caches the layout and raises
 * the loading dialog, and onActivityCreated hides the history section and issues the GET request.
 * On a non-empty reply, generateLineData turns each record into a chart point whose x is the
 * record's position and stores the points in entriesList. The x-axis setup that follows reads
 * entriesList and the records' dates for its labels, so generateLineData must run before the axis
 * is configured.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.BuringFatActivty;
import com.jalvitor.bowlhealth.bean.RecntBurnFatResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

public class RecentBurnFatFragment extends BaseFragment {
    @BindView(R.id.lineChart1)
    LineChart mChart;
    @BindView(R.id.ll_recent_layout)
    LinearLayout llRecentLayout;
    @BindView(R.id.ll_history_layout)
    LinearLayout llHistoryLayout;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;


    private View view;
    private LoadingDialogUtil loadingDialogUtil;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in a field, so the layout is inflated only once and reused
        // afterwards.
        if (view == null) {
            view = inflater.inflate(R.layout.recent_burn_fat_fragment_layout, container, false);
        }
        // A reused view can still belong to an earlier container and a view can have only one
        // parent, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);

        // The cast requires BuringFatActivty as the host, otherwise it throws ClassCastException.
        // The dialog shown here is closed by either request callback.
        loadingDialogUtil = new LoadingDialogUtil((BuringFatActivty) getContext());
        loadingDialogUtil.show();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the recent section of this layout is used; the history section stays hidden for
        // this fragment.
        llHistoryLayout.setVisibility(View.GONE);
        OkGo.<String>get("http://health.app-backend.example:8081/diet/userDateFatChange/userRecnetFatChange").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog closes before parsing, so it goes away whether the reply holds data
                // or not.
                loadingDialogUtil.dismiss();
                RecntBurnFatResponseBean recntBurnFatResponseBean = JsonUtils.getRecntBurnFatResponseBean(JsonUtils.getDecryptJson(response.body()));
                // The chart is built only when the decrypted, parsed reply has at least one
                // record; no status code is checked here.
                if (recntBurnFatResponseBean != null && recntBurnFatResponseBean.data != null && recntBurnFatResponseBean.data.size() > 0) {
                    llRecentLayout.setVisibility(View.VISIBLE);
                    rlEmptyLayout.setVisibility(View.GONE);

                    mChart.getDescription().setEnabled(false);

                    mChart.setDrawGridBackground(false);

                    // This must come before the x-axis setup below, because it assigns
                    // entriesList, which setLabelCount reads.
                    LineData data = generateLineData(recntBurnFatResponseBean);

                    mChart.setData(data);

                    // Animates the line drawing along the x axis over 1000 milliseconds.
                    mChart.animateX(1000);

                    mChart.setDragEnabled(false);// 是否可以拖动
                    mChart.setDrawGridBackground(false);
                    mChart.setTouchEnabled(false);// 设置是否可以触摸
                    mChart.setScaleEnabled(false);// 是否可以缩放
                    mChart.setPinchZoom(false);
                    mChart.getLegend().setEnabled(false);

                    YAxis leftAxis = mChart.getAxisLeft();
                    leftAxis.setAxisLineColor(Color.parseColor("#ffffff"));
                    // Widths and spacing are given in dp and converted to pixels through
                    // AppUtil.dip2px, so they scale with screen density.
                    leftAxis.setAxisLineWidth(AppUtil.dip2px(getContext(), 1));
                    leftAxis.setGridColor(Color.parseColor("#EBEBEB"));//网格线颜色
                    leftAxis.needsOffset();
                    // A zero baseline is drawn with its own colour and width, separate from the
                    // grid lines.
                    leftAxis.setDrawZeroLine(true);
                    leftAxis.setSpaceTop(AppUtil.dip2px(getContext(), 10));
                    leftAxis.setSpaceBottom(AppUtil.dip2px(getContext(), 10));
                    leftAxis.setZeroLineColor(Color.parseColor("#D8D8D8"));
                    leftAxis.setZeroLineWidth(AppUtil.dip2px(getContext(), 1.5f));
                    leftAxis.setTextColor(Color.parseColor("#666666"));


                    YAxis rightAxis = mChart.getAxisRight();
                    // Only the left axis carries values; the right one is hidden.
                    rightAxis.setEnabled(false);

                    XAxis xAxis = mChart.getXAxis();
                    xAxis.setEnabled(true);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setDrawGridLines(false);
                    xAxis.setAxisLineColor(Color.parseColor("#ffffff"));
                    xAxis.setAxisLineWidth(AppUtil.dip2px(getContext(), 1));
                    xAxis.setTextColor(Color.parseColor("#333333"));
                    // Forces exactly one label per data point, and granularity 1 keeps the labels
                    // on whole x values. For 4 records the labels sit at x = 0, 1, 2 and 3.
                    xAxis.setLabelCount(entriesList.size(), true);
                    xAxis.setGranularity(1f);
                    // Labels are the records' fatChangeDate values in the same order as the
                    // entries, so IndexAxisValueFormatter maps x = i to the date of record i.
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < recntBurnFatResponseBean.data.size(); i++) {
                        strings.add(recntBurnFatResponseBean.data.get(i).fatChangeDate);
                    }
                    xAxis.setValueFormatter(new IndexAxisValueFormatter(strings));

                } else {
                    // An empty or unparsable reply swaps the chart section for the empty layout.
                    rlEmptyLayout.setVisibility(View.VISIBLE);
                    llRecentLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure only the dialog is closed; the chart and empty layouts keep whatever
                // visibility they already had.
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Points of the current chart. Each generateLineData call rebuilds them, and the x-axis setup
     * reads them afterwards for its label count.
     */
    private ArrayList<Entry> entriesList;

    /**
     * Builds a single-series LineData in which entry i has x = i and y = the record's
     * fatChangeNumber converted with Float.valueOf. For example, records with values 1.5 and -0.8
     * give the points (0, 1.5) and (1, -0.8).
     */
    private LineData generateLineData(RecntBurnFatResponseBean data) {

        ArrayList<ILineDataSet> sets = new ArrayList<>();

        entriesList = new ArrayList<>();

        for (int i = 0; i < data.data.size(); i++) {
            entriesList.add(new Entry(i, Float.valueOf(data.data.get(i).fatChangeNumber)));
        }

        // This label appears only in the legend, which the chart disables.
        LineDataSet d = new LineDataSet(entriesList, "Sine function");
        d.setLineWidth(AppUtil.dip2px(getContext(), 1));
        d.setDrawValues(true);// 是否在线上显示数值
        d.setDrawCircles(false);// 不显示实心圆点
        d.setMode(LineDataSet.Mode.CUBIC_BEZIER);// 圆滑曲线
        d.setColor(Color.parseColor("#41B054"));// 线颜色

        sets.add(d);

        // The value text colour and size set here apply to every data set in this LineData and
        // match the line colour.
        LineData cd = new LineData(sets);
        cd.setValueTextColor(Color.parseColor("#41B054"));
        cd.setValueTextSize(9f);
        return cd;
    }
}
