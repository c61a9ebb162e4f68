/*
 * Draws a logistics timeline with one row per entry: state, content and a formatted timestamp. A
 * vertical connector line is sized after layout to match the row content and is hidden on the last
 * row. The first row gets a large progress icon as its dot, and later rows get a small oval. All
 * rows read from the caller's list by reference.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.LogosticesInfoBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.TraceViewHolder> {

    private Context mContext;
    private LayoutInflater inflater;
    private final List<LogosticesInfoBean.LogiscsBean.LogisticsListBean> logisticsList;

    public TraceAdapter(Context context, List<LogosticesInfoBean.LogiscsBean.LogisticsListBean> logisticsList) {
        this.mContext = context;
        // The inflater is fetched once from the context's system service and reused for every row.
        this.inflater = (LayoutInflater) mContext.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        this.logisticsList = logisticsList;
    }

    @Override
    public int getItemCount() {
        return logisticsList.size();
    }

    @Override
    public TraceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TraceViewHolder(inflater.inflate(R.layout.item_logostice_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final TraceViewHolder holder, int position) {


        holder.tvSendStatus.setText(logisticsList.get(position).state);
        holder.acceptStationTv.setText(logisticsList.get(position).content);
        // createTime must be a numeric string of epoch milliseconds, or Long.valueOf throws
        // NumberFormatException. The format uses the device's default time zone, so "0" prints as
        // "1970-01-01 00:00" in UTC.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(new Date(Long.valueOf(logisticsList.get(position).createTime)));
        holder.tvSendTime.setText(time);


        // Posted so it runs after the row is laid out. Before that, getHeight can return 0 for a
        // new view. The line height is content height plus 38 dp: 200 px of content with 38 dp as
        // 114 px gives 314 px.
        holder.rlContentLayout.post(new Runnable() {
            @Override
            public void run() {
                int height = holder.rlContentLayout.getHeight();
                RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) holder.timeLineView.getLayoutParams();
                linearLayoutParams.height = height + AppUtil.dip2px(mContext, 38);
                holder.timeLineView.setLayoutParams(linearLayoutParams);
            }
        });
        // Reset to visible because a recycled holder may still be GONE from showing the last row.
        holder.timeLineView.setVisibility(View.VISIBLE);
        // The last entry has no following node, so its connector line is hidden.
        if (position == logisticsList.size() - 1) {
            holder.timeLineView.setVisibility(View.GONE);
        }

        //根据当前位置设置样式
        if (position == 0) {
            // Both branches set width, height and margin, so a recycled holder never keeps the
            // other style. The large dot spans 17 to 34 dp with its center at 25.5 dp. The small
            // dot spans 21 to 28 dp with its center at 24.5 dp.
            RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) holder.dotIv.getLayoutParams();
            linearLayoutParams.width = AppUtil.dip2px(mContext, 17);
            linearLayoutParams.height = AppUtil.dip2px(mContext, 17);
            linearLayoutParams.leftMargin = AppUtil.dip2px(mContext, 17);
            holder.dotIv.setLayoutParams(linearLayoutParams);
            //为第一个节点
            holder.dotIv.setImageResource(R.mipmap.ic_logistics_progress);
        } else {
            RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) holder.dotIv.getLayoutParams();
            linearLayoutParams.width = AppUtil.dip2px(mContext, 7);
            linearLayoutParams.height = AppUtil.dip2px(mContext, 7);
            linearLayoutParams.leftMargin = AppUtil.dip2px(mContext, 21);
            holder.dotIv.setLayoutParams(linearLayoutParams);
            //不为第一个节点
            holder.dotIv.setImageResource(R.drawable.shape_black_oval);
        }
    }


    /**
     * Non-static, so each holder keeps a reference to its TraceAdapter. Its fields are filled by
     * ButterKnife.bind in the constructor.
     */
    public class TraceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.dot_iv)
        ImageView dotIv;
        @BindView(R.id.tv_send_status)
        TextView tvSendStatus;
        @BindView(R.id.tv_send_time)
        TextView tvSendTime;
        @BindView(R.id.rl_title_layout)
        RelativeLayout rlTitleLayout;
        @BindView(R.id.accept_station_tv)
        TextView acceptStationTv;
        @BindView(R.id.empty_view)
        View emptyView;
        @BindView(R.id.time_line_view)
        View timeLineView;
        @BindView(R.id.rl_content_layout)
        RelativeLayout rlContentLayout;

        public TraceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
