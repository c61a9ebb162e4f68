/*
 * Shows short videos as tiles in a RecyclerView, each with its large cover image, name and like
 * count. Tapping a tile serializes the whole video list to JSON with Gson and opens
 * ClassfyVideoActivity with that JSON and the tapped index. The next screen therefore receives the
 * full list plus a start position, not just one video. The adapter holds the caller's list, so
 * pages the caller adds appear once it notifies the adapter.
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

public class ClassfyVidewAdapter extends RecyclerView.Adapter<ClassfyVidewAdapter.ClassfyVidewHolder> {

    private final Context context;
    private final List<ShortVideoListResponseBean.DataBean.VedioListBean> mClassfyList;
    private int pageIndex = 1;
    /**
     * One Gson instance is created in the constructor and reused for every tap.
     */
    private final Gson gson;

    public int getPageIndex() {
        return pageIndex;
    }

    public ClassfyVidewAdapter(Context context, List<ShortVideoListResponseBean.DataBean.VedioListBean> mClassfyList) {
        this.context = context;
        this.mClassfyList = mClassfyList;
        gson = new Gson();
    }

    @Override
    public ClassfyVidewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_classfy_video_layout, parent, false);
        return new ClassfyVidewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClassfyVidewHolder holder, final int position) {
        int pageNumber = (position - 5) / 10;
        final ShortVideoListResponseBean.DataBean.VedioListBean bean = mClassfyList.get(position);
        // dontAnimate tells Glide to set the cover without its transition animation, so a recycled
        // tile shows its new image directly.
        Glide.with(context)
                .load(bean.getVedioPicBig())
                .dontAnimate()
                .into(holder.ivVideoPic);
        holder.tvClassfyName.setText(bean.getName());
        holder.tvCollectVideoCount.setText(bean.getLikeNum());
        holder.rlItemClassfyVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The JSON is built at tap time, so it reflects the list as it is when the tile is
                // tapped, including pages added after this bind. playPosition is the bind-time
                // position and indexes into that same list.
                String collectList = gson.toJson(mClassfyList);
                Intent collectVideoIntent = new Intent(context, ClassfyVideoActivity.class);
                collectVideoIntent.putExtra("playPosition", position);
                collectVideoIntent.putExtra("collectVideoList", collectList);
                context.startActivity(collectVideoIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mClassfyList.size();
    }

    static class ClassfyVidewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_pic)
        ImageView ivVideoPic;
        @BindView(R.id.tv_classfy_name)
        TextView tvClassfyName;
        @BindView(R.id.iv_collect_video)
        ImageView ivCollectVideo;
        @BindView(R.id.tv_collect_video_count)
        TextView tvCollectVideoCount;
        @BindView(R.id.rl_item_classfy_video_layout)
        RelativeLayout rlItemClassfyVideoLayout;

        public ClassfyVidewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
