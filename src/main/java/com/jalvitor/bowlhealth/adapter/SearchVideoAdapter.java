/*
 * Shows search-result videos in a RecyclerView, one row per list entry, each with a cover image
 * loaded by Glide and the entry's name. Rows are inflated from one layout, and their views are
 * bound by ButterKnife in the holder constructor. Tapping a row opens ClassfyVideoActivity with
 * the tapped index and the entire result list serialized to JSON.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ClassfyVideoActivity;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.google.gson.Gson;

import java.util.List;

/**
 * 搜索视频视频列表适配器
 */

public class SearchVideoAdapter extends RecyclerView.Adapter<SearchVideoAdapter.SearchVideoAdapterHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so changes the caller makes show up on the next bind, and
     * getItemCount reads its size directly.
     */
    private final List<ShortVideoListResponseBean.DataBean.VedioListBean> dataList;
    /**
     * One Gson instance, built in the constructor, is reused by every row's click listener.
     */
    private final Gson gson;

    public SearchVideoAdapter(Context context, List<ShortVideoListResponseBean.DataBean.VedioListBean> dataList) {
        this.context=context;
        this.dataList=dataList;
        gson = new Gson();
    }

    @Override
    public SearchVideoAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_search_result_video_layout,parent,false);
        return new SearchVideoAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchVideoAdapterHolder holder, final int position) {
        final ShortVideoListResponseBean.DataBean.VedioListBean bean = dataList.get(position);
        Glide.with(context).load(bean.getVedioPicBig()).dontAnimate().into(holder.ivResultLogo);
        holder.tvResultName.setText(bean.getName());
        holder.rlResultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is serialized, not only the tapped entry, so playPosition indexes
                // into the same list sent as collectVideoList; with three results and a tap on the
                // second, playPosition is 1 and the JSON holds all three.
                String jsonString = gson.toJson(dataList);//转化为json字符串
                Intent intent = new Intent(context, ClassfyVideoActivity.class);
                intent.putExtra("playPosition", position);
                intent.putExtra("collectVideoList", jsonString);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class SearchVideoAdapterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_result_logo)
        ImageView ivResultLogo;
        @BindView(R.id.tv_result_name)
        TextView tvResultName;
        @BindView(R.id.rl_result_layout)
        RelativeLayout rlResultLayout;
        public SearchVideoAdapterHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
