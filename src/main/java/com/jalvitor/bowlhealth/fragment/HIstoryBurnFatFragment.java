/*
 * Shows a user's fat-change history. The fragment inflates its layout once and shows a loading
 * dialog, then in onActivityCreated hides the recent section and sends a GET request whose body is
 * decrypted and parsed into a HistoryBurnFatResponseBean. When the parsed list has entries, it
 * fills the status and weight labels, builds a line data set through setData and styles the second
 * chart; an empty list shows the empty layout instead. setData fills the shared values and set1
 * fields that the axis setup reads afterwards, so it must run first.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.BuringFatActivty;
import com.jalvitor.bowlhealth.bean.HistoryBurnFatResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class HIstoryBurnFatFragment extends BaseFragment{
    @BindView(R.id.ll_recent_layout)
    LinearLayout llRecentLayout;
    @BindView(R.id.lineChart1)
    LineChart lineChart1;

    /**
     * The only chart this class fills with data and styles.
     */
    @BindView(R.id.lineChart2)
    LineChart mChart;
    @BindView(R.id.tv_statue)
    TextView tvStatue;
    @BindView(R.id.tv_weight)
    TextView tvWeight;

    /**
     * Toggled against rlEmptyLayout: exactly one of the two is made visible once a non-null
     * response arrives.
     */
    @BindView(R.id.ll_history_layout)
    LinearLayout llHistoryLayout;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    /**
     * Created on each onCreateView call and dismissed by either network callback.
     */
    private LoadingDialogUtil loadingDialogUtil;
    /**
     * Kept across calls so a recreated view hierarchy reuses the inflated layout.
     */
    private View view;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call; later calls return the same View object.
        if (view == null) {
            view = inflater.inflate(R.layout.recent_burn_fat_fragment_layout, container, false);
        }
        // A reused view may still be attached to the previous container, and a View can have only
        // one parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding on every call points the annotated fields at views inside the cached layout.
        ButterKnife.bind(this,view);

        // The cast needs the host activity to be a BuringFatActivty; any other host throws
        // ClassCastException.
        loadingDialogUtil = new LoadingDialogUtil((BuringFatActivty) getContext());
        loadingDialogUtil.show();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //隐藏最近燃脂布局，获取历史燃脂数据
        llRecentLayout.setVisibility(View.GONE);

        OkGo.get("http://api.example:8081/diet/userWeekFatChange/userHistoryFatChange").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so the dialog closes however the body turns out.
                loadingDialogUtil.dismiss();
                HistoryBurnFatResponseBean historyBurnFatResponseBean=JsonUtils.getHistoryBurnFatResponseBean(JsonUtils.getDecryptJson(response.body()));
                // When the bean or its data is null, neither layout's visibility is changed.
                if(historyBurnFatResponseBean!=null&&historyBurnFatResponseBean.data!=null){
                    if(historyBurnFatResponseBean.data.fatChangeList!=null&&historyBurnFatResponseBean.data.fatChangeList.size()>0){
                        llHistoryLayout.setVisibility(View.VISIBLE);
                        rlEmptyLayout.setVisibility(View.GONE);
                        // A changDes of "1" shows the accumulating label in orange, and "2" shows
                        // the burning label in green; any other non-empty value leaves the label
                        // as it was.
                        if(!TextUtils.isEmpty(historyBurnFatResponseBean.data.changDes)){
                            if(historyBurnFatResponseBean.data.changDes.equals("1")){
                                tvStatue.setText("积累");
                                tvStatue.setTextColor(Color.parseColor("#EC5E23"));
                            }else  if(historyBurnFatResponseBean.data.changDes.equals("2")){
                                tvStatue.setText("燃烧");
                                tvStatue.setTextColor(Color.parseColor("#41B054"));
                            }
                        }
                        tvWeight.setText(historyBurnFatResponseBean.data.recentMonthFatChange);
                        //创建历史图表
                        setData(historyBurnFatResponseBean);

                        // All touch, drag and zoom are turned off, so the chart only displays
                        // values.
                        mChart.setDrawGridBackground(false);
                        // no description text
                        mChart.getDescription().setEnabled(false);
                        // disable touch gestures
                        mChart.setTouchEnabled(false);
                        // disable scaling and dragging
                        mChart.setDragEnabled(false);
                        mChart.setDragXEnabled(false);
                        mChart.setScaleEnabled(false);
                        // if disabled, scaling can be done on x- and y-axis separately
                        mChart.setPinchZoom(false);

                        XAxis xAxis = mChart.getXAxis();
                        xAxis.setEnabled(true);
                        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                        xAxis.setDrawGridLines(false);//网格线
                        xAxis.setAxisLineColor(Color.parseColor("#ffffff"));
                        xAxis.setAxisLineWidth(AppUtil.dip2px(getContext(),1));
                        xAxis.setTextColor(Color.parseColor("#333333"));
                        // The label list is built in list order, and setData uses each item's
                        // index as its x value. IndexAxisValueFormatter can therefore map x=2 to
                        // the third fatChangeDate.
                        ArrayList<String> xValue = new ArrayList<>();
                        for (int i=0;i<historyBurnFatResponseBean.data.fatChangeList.size();i++){
                            xValue.add(historyBurnFatResponseBean.data.fatChangeList.get(i).fatChangeDate);
                        }
                        IndexAxisValueFormatter formatter = new IndexAxisValueFormatter(xValue);
                        xAxis.setValueFormatter(formatter);

                        int cnt = values.size();
                        // With force set to true, the axis draws exactly one evenly spaced label
                        // per date; for example, five dates give five labels.
                        xAxis.setLabelCount(xValue.size(),true);

                        mChart.getLegend().setEnabled(false);
                        YAxis leftAxis = mChart.getAxisLeft();
                        leftAxis.setAxisLineColor(Color.parseColor("#ffffff"));//坐标线
                        leftAxis.setAxisLineWidth(AppUtil.dip2px(getContext(),1));//坐标线

                        leftAxis.setGridColor(Color.parseColor("#EBEBEB"));//网格线
                        leftAxis.needsOffset();
                        leftAxis.setDrawZeroLine(false);//不显示0线
                        // Reads the values list that setData filled, forcing one left-axis label
                        // per data point.
                        leftAxis.setLabelCount(values.size(),true);
                        leftAxis.setTextColor(Color.parseColor("#666666"));

                        YAxis rightAxis = mChart.getAxisRight();
                        rightAxis.setEnabled(false);

                        // The line is drawn left to right over 1000 ms.
                        mChart.animateX(1000);
                    }else {
                        llHistoryLayout.setVisibility(View.GONE);
                        rlEmptyLayout.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onError(Response<String> response) {
                // On failure, only the dialog is dismissed, and the layouts keep their inflated
                // visibility.
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });

    }

    /**
     * Formats with the "#.00" pattern under Locale.ROOT, so the separator is always '.', which
     * Float.valueOf can parse. For example, 3.14159 becomes "3.14" and 0.5 becomes ".50", which is
     * read back as 0.5.
     */
    private float getTwoDecimal(float f){
        DecimalFormat df=new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Float.valueOf(df.format(f));
    }

    /**
     * One entry per fatChangeList item, rebuilt on each setData call.
     */
    private ArrayList<Entry> values;
    private  LineDataSet set1;
    private  void  setData(HistoryBurnFatResponseBean historyBurnFatResponseBean){
        values = new ArrayList<>();

        for (int i=0;i<historyBurnFatResponseBean.data.fatChangeList.size();i++){
            // Each point's x is its list position, and its y is fatChangeNumber parsed as a float
            // and rounded to two decimals. Each point carries the marker drawable, which is shown
            // because drawing icons is enabled on the set.
            values.add(new Entry(i,getTwoDecimal(Float.valueOf(historyBurnFatResponseBean.data.fatChangeList.get(i).fatChangeNumber)),getResources().getDrawable(R.mipmap.ic_buring_fat_ovral)));
        }

        set1 = new LineDataSet(values, "DataSet 1");

        set1.setDrawIcons(true);

        set1.setFillColor(Color.parseColor("#8CAAEBB5"));

        // Draws a smoothed cubic curve with a translucent fill beneath it.
        set1.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set1.setColor(Color.parseColor("#41B054"));
        set1.setLineWidth(AppUtil.dip2px(getContext(),1));
        set1.setDrawCircleHole(false);
        set1.setValueTextColor(Color.parseColor("#41B054"));//设置字体颜色
        // Point labels print two decimals, matching the rounding applied to each y value.
        set1.setValueFormatter(new DefaultValueFormatter(2)); //保留两位小数
        set1.setDrawFilled(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);

        // set data
        mChart.setData(data);
    }
}
