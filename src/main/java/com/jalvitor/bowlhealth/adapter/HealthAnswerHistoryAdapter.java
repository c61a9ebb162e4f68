/*
 * Lists past health test results from a list supplied by the caller. Each row shows the entry's
 * result text, score and estimate date. Tapping a row opens HealthAnswerResultPageActivity,
 * passing the entry's id as estimateId and the literal History as fromPage.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.HealthAnswerResultPageActivity;
import com.jalvitor.bowlhealth.bean.HealthTestPagerHistoryListResponsBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HealthAnswerHistoryAdapter extends RecyclerView.Adapter<HealthAnswerHistoryAdapter.HealthAnswerHistoryVieHolder> {
    private final Context context;
    /**
     * Kept by reference, so changes the caller makes show up only after the adapter is notified.
     */
    private final List<HealthTestPagerHistoryListResponsBean.HealthTestPagerHistoryList> dataList;

    public HealthAnswerHistoryAdapter(Context context, List<HealthTestPagerHistoryListResponsBean.HealthTestPagerHistoryList> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public HealthAnswerHistoryVieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_health_answer_history_layout, parent, false);
        return new HealthAnswerHistoryVieHolder(view);
    }

    @Override
    public void onBindViewHolder(HealthAnswerHistoryVieHolder holder, int position) {
        // The listener uses the position from bind time and reads dataList again when tapped.
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HealthAnswerResultPageActivity.class);
                intent.putExtra("estimateId", dataList.get(position).id);
                intent.putExtra("fromPage", "History");

                context.startActivity(intent);
            }
        });

        holder.tvTestType.setText(dataList.get(position).result);
        holder.tvScore.setText(dataList.get(position).score);
        // estimateTime is taken as epoch milliseconds and shown as year-month-day. For example, 0
        // becomes 1970-01-01 in a UTC time zone.
        holder.tvTestTime.setText(getDate(dataList.get(position).estimateTime));
    }


    @Override
    public int getItemCount() {
        // Size of the caller's list, which also bounds every position passed to onBindViewHolder.
        return dataList.size();
    }

    /**
     * Builds a new SimpleDateFormat on each call, so no formatter instance is shared between
     * calls. The date comes out in the device's default time zone.
     */
    private String getDate(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = simpleDateFormat.format(new Date(time));
        return date;
    }


    static class HealthAnswerHistoryVieHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_test_type)
        TextView tvTestType;
        @BindView(R.id.tv_test_time)
        TextView tvTestTime;
        @BindView(R.id.tv_score)
        TextView tvScore;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        /**
         * ButterKnife.bind fills the fields through
         * HealthAnswerHistoryAdapter$HealthAnswerHistoryVieHolder_ViewBinding.
         */
        public HealthAnswerHistoryVieHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
