/*
 * Lists logistics companies by name in a RecyclerView. Tapping a row sends its position to the
 * handler the screen supplies, and the screen decides what to do with it.
 */
package com.jalvitor.bowlhealth.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.LogisticsCompanyResponseBean;

import java.util.List;

/**
 * 物流公司列表，点击条目把位置通过handler传回
 */
public class LogisticeCOmpanyAdapter extends RecyclerView.Adapter<LogisticeCOmpanyAdapter.LogisticeCompanyViewHolder> {

    private final Activity activity;
    /**
     * Held as given; getItemCount and onBindViewHolder read it directly.
     */
    private final List<LogisticsCompanyResponseBean.LogisticsCompanyBean> companyList;
    /**
     * Receives one Message per tap; message.what stays 0, so obj is the only thing a receiver can
     * use to tell taps apart.
     */
    private final Handler handler;

    public LogisticeCOmpanyAdapter(Activity activity, List<LogisticsCompanyResponseBean.LogisticsCompanyBean> companyList, Handler handler) {
        this.activity = activity;
        this.companyList = companyList;
        this.handler = handler;
    }

    @Override
    public LogisticeCompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_logistice_company_layout, parent, false);
        return new LogisticeCompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LogisticeCompanyViewHolder holder, final int position) {
        holder.tvCompanyName.setText(companyList.get(position).companyName);
        // The listener is set again on every bind, so a recycled row reports the position it is
        // bound to now.
        holder.rlCompanyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // obj is the row position boxed as an Integer, e.g. tapping the third row sends 2.
                Message message = new Message();
                message.obj = position;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }

    /**
     * Holds the row's click area and name view, looked up once when the row is created, so binding
     * does no lookups.
     */
    class LogisticeCompanyViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rlCompanyLayout;
        private final TextView tvCompanyName;

        public LogisticeCompanyViewHolder(View itemView) {
            super(itemView);
            rlCompanyLayout = itemView.findViewById(R.id.rl_company_layout);
            tvCompanyName = itemView.findViewById(R.id.tv_company_name);
        }
    }
}
