/*
 * Lists short videos from followed authors, one row per item in mList. Each row shows a cover
 * image, author avatar, author name, title, and like, comment and share counts. Tapping a row
 * serializes the whole list to JSON with Gson and opens ClassfyVideoActivity with that JSON and
 * the tapped index. The player therefore receives the full list and starts at that row. The list
 * is used as given, so any change to it needs a matching RecyclerView notify call before the rows
 * update.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ClassfyVideoActivity;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.google.gson.Gson;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class AttentionDataAdapter extends RecyclerView.Adapter<AttentionDataAdapter.AttentionDataHolder> {

    /**
     * Caller-owned list. The adapter keeps the reference and reads it at bind time and at click
     * time.
     */
    private final List<ShortVideoListResponseBean.DataBean.VedioListBean> mList;
    private final Context mContext;
    /**
     * One Gson instance, reused for every click's serialization.
     */
    private final Gson gson;

    public AttentionDataAdapter(Context mContext, List<ShortVideoListResponseBean.DataBean.VedioListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        gson = new Gson();
    }

    @NonNull
    @Override
    public AttentionDataHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_attention_data_layout, parent, false);
        return new AttentionDataHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AttentionDataHolder holder, int position) {
        // The cover is centre-cropped, then given rounded corners on all four sides with radius
        // AppUtil.dip2px(mContext, 4) and zero margin. dontAnimate shows the image in recycled
        // rows without a transition.
        Glide
                .with(mContext)
                .load(mList.get(position).getVedioPicBig())
                .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, AppUtil.dip2px(mContext, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(holder.ivVideoPic);
        // The avatar uses the same crop and corner treatment as the cover.
        Glide
                .with(mContext)
                .load(mList.get(position).authorPicture)
                .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, AppUtil.dip2px(mContext, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(holder.ivUserHead);
        // The title view shows the author names, while the description view shows the video title.
        holder.tvVideoTitle.setText(mList.get(position).authorNames);
        holder.tvVideoDesc.setText(mList.get(position).getTitle());
        // The collect view shows the like count; the comment and share views follow.
        holder.tvCollectVideoCount.setText(mList.get(position).getLikeNum());
        holder.tvCommetVideoCount.setText(mList.get(position).getCommentNum());
        holder.tvShareVideoCount.setText(mList.get(position).getShareNum());
        holder.llItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is serialized at click time, so it reflects the list's contents at that
                // moment. position is the index captured when the row was bound.
                String mCollectVideoList = gson.toJson(mList);
                Intent intent = new Intent(mContext, ClassfyVideoActivity.class);
                // playPosition tells the player which entry of collectVideoList to start on; for
                // example, tapping the third row sends 2.
                intent.putExtra("playPosition", position);
                intent.putExtra("collectVideoList", mCollectVideoList);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class AttentionDataHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.iv_video_pic)
        ImageView ivVideoPic;
        @BindView(R.id.iv_share_video)
        ImageView ivShareVideo;
        @BindView(R.id.tv_share_video_count)
        TextView tvShareVideoCount;
        @BindView(R.id.rl_share_video_layout)
        RelativeLayout rlShareVideoLayout;
        @BindView(R.id.iv_comment_video)
        ImageView ivCommentVideo;
        @BindView(R.id.tv_commet_video_count)
        TextView tvCommetVideoCount;
        @BindView(R.id.rl_comment_layout)
        RelativeLayout rlCommentLayout;
        @BindView(R.id.iv_collect_video)
        ImageView ivCollectVideo;
        @BindView(R.id.tv_collect_video_count)
        TextView tvCollectVideoCount;
        @BindView(R.id.rl_collect_layout)
        RelativeLayout rlCollectLayout;
        @BindView(R.id.tv_video_desc)
        TextView tvVideoDesc;
        @BindView(R.id.ll_item_layout)
        LinearLayout llItemLayout;

        public AttentionDataHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
