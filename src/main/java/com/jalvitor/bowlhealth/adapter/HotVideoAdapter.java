/*
 * Shows short-video thumbnails in a RecyclerView, three across, and opens the full list for
 * playback on tap. Each bind sizes the thumbnail from the screen width with a fixed 123:165
 * width-to-height ratio and loads the large picture with Glide. A click serializes the whole video
 * list to JSON with the shared Gson instance. It passes that JSON and the tapped position to
 * ClassfyVideoActivity, so playback can start at the chosen video with the rest of the list
 * available.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ClassfyVideoActivity;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.google.gson.Gson;

import java.util.List;

public class HotVideoAdapter extends RecyclerView.Adapter<HotVideoAdapter.HotVideoHolder> {

    private final Context context;
    private final List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioList;
    /**
     * One Gson instance is created per adapter and reused for every click instead of being built
     * each time.
     */
    private final Gson gson;

    public HotVideoAdapter(Context context, List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioList) {

        this.context = context;
        this.vedioList = vedioList;
        this.gson = new Gson();
    }

    @NonNull
    @Override
    public HotVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_video_layout, parent, false);
        return new HotVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotVideoHolder holder, final int position) {
        // The cast requires the thumbnail's parent in item_hot_video_layout to be a LinearLayout.
        LinearLayout.LayoutParams ivVideoPicLp = (LinearLayout.LayoutParams) holder.ivVideoPic.getLayoutParams();
        // Screen width minus 6 dp, divided into three columns. For example, if getScreenWidth
        // returns 1080 and dip2px returns 18, the width is (1080 - 18) / 3 = 354 px.
        ivVideoPicLp.width = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 6)) / 3;
        // Integer math runs left to right: 354 * 165 = 58410, then 58410 / 123 = 474 px, with the
        // fraction dropped.
        ivVideoPicLp.height = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 6)) / 3 * 165 / 123;
        holder.ivVideoPic.setLayoutParams(ivVideoPicLp);
        Glide.with(context).load(vedioList.get(position).getVedioPicBig()).
                placeholder(R.mipmap.ic_defalt_hot_video_pic_bg).dontAnimate().into(holder.ivVideoPic);
        holder.ivVideoPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entire list is serialized on every tap, not just the tapped item. The
                // receiving activity needs both extras: "playPosition" and "collectVideoList".
                String videoListJson = gson.toJson(vedioList);
                Intent classfyVideoIntent = new Intent(context, ClassfyVideoActivity.class);
                classfyVideoIntent.putExtra("playPosition", position);
                classfyVideoIntent.putExtra("collectVideoList", videoListJson);
                context.startActivity(classfyVideoIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vedioList.size();
    }

    static class HotVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_pic)
        ImageView ivVideoPic;

        public HotVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
