/*
 * Shows a list of matching search strings in a RecyclerView and reports taps back to the caller
 * through a Handler. Each row shows its item text after it passes through
 * AppUtil.replaceRedColorStr together with the current keyWord. Tapping a row posts a Message
 * whose what is 0 and whose obj is that row's string. The caller supplies the list and the
 * Handler, and calls setKeyWord before rows are bound.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

/**
 * 自动匹配适配器
 */

public class AutoSearchVideoAdapter extends RecyclerView.Adapter<AutoSearchVideoAdapter.AutoSearchVideoAdapterHolder> {

    private final Context context;
    private final List<String> dataList;
    /**
     * Null until setKeyWord is called. It is read on each bind, so rows already on screen keep the
     * old keyword until they are rebound.
     */
    private String keyWord;
    private final Handler handler;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }


    public AutoSearchVideoAdapter(Context context, List<String> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
    }

    @Override
    public AutoSearchVideoAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_auto_search_video_layout, parent, false);
        return new AutoSearchVideoAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(AutoSearchVideoAdapterHolder holder, final int position) {
        // The listener captures the position passed to this bind, so a tap sends whatever string
        // sits at that index of dataList at tap time.
        holder.rlSearchVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = new Message();
                message.what = 0;
                message.obj = dataList.get(position);
                handler.sendMessage(message);
            }
        });
        holder.tvSearchVideoName.setText(AppUtil.replaceRedColorStr(dataList.get(position), keyWord));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class AutoSearchVideoAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_video_name)
        TextView tvSearchVideoName;
        @BindView(R.id.rl_search_video_layout)
        RelativeLayout rlSearchVideoLayout;

        public AutoSearchVideoAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
