/*
 * Lists past video search terms as plain text rows in a RecyclerView. Nothing is acted on here:
 * tapping a row packs that term into a Message and hands it to the Handler supplied by the owner,
 * which decides what the tap does.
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

import java.util.List;

/**
 * 视频搜索记录适配器
 */

public class SearchVideoHistoryAdapter extends RecyclerView.Adapter<SearchVideoHistoryAdapter.SearchVideoHistoryViewHolder> {

    private final Context context;
    private final List<String> dataList;
    /**
     * Must be non-null, since every row click sends to it; messages are delivered on the thread
     * that this Handler is tied to.
     */
    private final Handler handler;

    public SearchVideoHistoryAdapter(Context context, List<String> dataList,Handler handler) {
        this.context=context;
        this.dataList=dataList;
        this.handler = handler;
    }

    @Override
    public SearchVideoHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_search_video_layout,parent,false);
        return new SearchVideoHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchVideoHistoryViewHolder holder, final int position) {
        // Each entry is shown as-is, one string per row, and the row count is simply the list
        // size.
        holder.tvSearchVideoName.setText(dataList.get(position));
        holder.rlSearchVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what is always 0 and obj carries the term string; for example, tapping the row
                // showing "yoga" sends what=0 with obj "yoga". The position was captured when the
                // row was bound.
                Message message=new Message();
                message.what=0;
                message.obj=dataList.get(position);
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class SearchVideoHistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_video_name)
        TextView tvSearchVideoName;
        @BindView(R.id.rl_search_video_layout)
        RelativeLayout rlSearchVideoLayout;
        public SearchVideoHistoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
