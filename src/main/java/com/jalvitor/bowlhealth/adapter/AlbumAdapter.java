/*
 * Shows a list of author albums, each row with a title, an update time, a video count and a strip
 * of video thumbnails built by hand on every bind. Tapping a thumbnail rebuilds every video of
 * that album as the player's bean type, serialises the list to JSON with the shared Gson instance
 * and opens the classified-video screen at the tapped index. Tapping the row header opens the full
 * album screen by id and name. The adapter keeps the caller's list reference, so later changes to
 * that list need the usual RecyclerView notify calls.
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
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ClassfyVideoActivity;
import com.jalvitor.bowlhealth.activity.MoreAlbumActivity;
import com.jalvitor.bowlhealth.bean.AuthorAlbumListResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    private final Context context;
    private final List<AuthorAlbumListResponseBean.AuthorAlbumListBean> mList;
    /**
     * One Gson instance is reused by every thumbnail click instead of being built on each tap.
     */
    private final Gson gson;

    public AlbumAdapter(Context context, List<AuthorAlbumListResponseBean.AuthorAlbumListBean> mList) {
        this.context = context;
        this.mList = mList;
        gson = new Gson();
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_album_layout, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, final int position) {
        holder.tvAlbumTitle.setText(mList.get(position).spacialName);
        // The update line is AppUtil's relative time for updateTime plus a fixed suffix, and the
        // count line wraps vedioNum in a fixed prefix and suffix.
        holder.tvAlbumTime.setText(AppUtil.getConmmentTime(mList.get(position).updateTime)+"更新");
        holder.tvAlbumCount.setText("共"+mList.get(position).vedioNum+"个视频");
        // A recycled holder still carries the previous album's thumbnails, so the strip is emptied
        // before refilling. Without this, thumbnails would pile up with each rebind.
        holder.llAlbumLayout.removeAllViews();
        // A null video list leaves the strip empty, but the header click below is still wired.
        if (mList.get(position).shortVedioVOApps != null) {
            for (int i = 0; i < mList.get(position).shortVedioVOApps.size(); i++) {
                final AuthorAlbumListResponseBean.AuthorAlbumListBean.ShortVedioVOAppsBean shortVedioVOAppsBean = mList.get(position).shortVedioVOApps.get(i);
                View itemView = View.inflate(context, R.layout.item_inner_album_layout, null);
                TextView tvGoodsName = itemView.findViewById(R.id.tv_album_name);
                ImageView ivGoodsLogo = itemView.findViewById(R.id.iv_album_video_logo);
                final RelativeLayout rlItemlayout = itemView.findViewById(R.id.rl_item_layout);
                // The loop index is stored as the tag and read back on click as the start
                // position, so the listener does not rely on the loop variable.
                rlItemlayout.setTag(i);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlItemlayout.getLayoutParams();
                //宽度为屏幕宽度减去21dp后的三分之一
                //高度是宽度的 166/124倍
                layoutParams.width = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context,21))/3;
                layoutParams.height =((AppUtil.getScreenWidth(context) - AppUtil.dip2px(context,21))/3)*166/124;
                rlItemlayout.setLayoutParams(layoutParams);
                tvGoodsName.setText(shortVedioVOAppsBean.getName());
                // dontAnimate skips Glide's default crossfade, so a rebound thumbnail appears
                // without a fade.
                Glide.with(context).load(shortVedioVOAppsBean.getVedioPicBig()).dontAnimate().into(ivGoodsLogo);
                holder.llAlbumLayout.addView(itemView);
                rlItemlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag index matches the order of the list built below, so the player
                        // starts on the tapped video.
                        int playPosition = (int) v.getTag();
                        List<ShortVideoListResponseBean.DataBean.VedioListBean> tempVideoList = new ArrayList<>();
                        // The whole album is converted again on every tap rather than cached, so
                        // the player receives all of the album's videos in display order.
                        for (int i = 0; i < mList.get(position).shortVedioVOApps.size(); i++) {
                            AuthorAlbumListResponseBean.AuthorAlbumListBean.ShortVedioVOAppsBean shortVedioVOAppsBeanInner = mList.get(position).shortVedioVOApps.get(i);
                            ShortVideoListResponseBean.DataBean.VedioListBean vedioListBean = new ShortVideoListResponseBean.DataBean.VedioListBean();
                            vedioListBean.setId(shortVedioVOAppsBeanInner.getId());
                            vedioListBean.setCommentNum(shortVedioVOAppsBeanInner.getCommentNum());
                            vedioListBean.setShareNum(shortVedioVOAppsBeanInner.getShareNum());
                            vedioListBean.setIslike(shortVedioVOAppsBeanInner.getIslike());
                            vedioListBean.setLikeNum(shortVedioVOAppsBeanInner.getLikeNum());
                            vedioListBean.setName(shortVedioVOAppsBeanInner.getName());
                            vedioListBean.setShareUrl(shortVedioVOAppsBeanInner.getShareUrl());
                            vedioListBean.setTitle(shortVedioVOAppsBeanInner.getTitle());
                            vedioListBean.isAttention = shortVedioVOAppsBeanInner.isAttention;
                            vedioListBean.authorId = shortVedioVOAppsBean.authorId;
                            vedioListBean.isCollect = shortVedioVOAppsBeanInner.isCollect;
                            vedioListBean.authorNames = shortVedioVOAppsBean.authorNames;
                            vedioListBean.authorPicture = shortVedioVOAppsBean.authorPicture;
                            // The album item's litPic becomes the player bean's big cover image.
                            vedioListBean.setVedioPicBig(shortVedioVOAppsBeanInner.litPic);
                            vedioListBean.cookbookH5 = shortVedioVOAppsBeanInner.cookbookH5;
                            vedioListBean.agentShopVo = shortVedioVOAppsBeanInner.agentShopVo;
                            vedioListBean.spuId = shortVedioVOAppsBeanInner.spuId;
                            vedioListBean.spuName = shortVedioVOAppsBeanInner.spuName;
                            List<ShortVideoListResponseBean.DataBean.VedioListBean.VedioPlayListBean>vedioPlayListBeanList = new ArrayList<>();
                            // getVedioPlayList is iterated without a null check, so every video in
                            // the album must carry a play list. Only the type and file path of
                            // each entry are copied.
                            for (int j = 0; j < shortVedioVOAppsBeanInner.getVedioPlayList().size(); j++) {
                                AuthorAlbumListResponseBean.AuthorAlbumListBean.ShortVedioVOAppsBean.VedioPlayListBean vedioPlayListInnerBean = shortVedioVOAppsBeanInner.getVedioPlayList().get(j);
                                ShortVideoListResponseBean.DataBean.VedioListBean.VedioPlayListBean vedioPlayListBean = new ShortVideoListResponseBean.DataBean.VedioListBean.VedioPlayListBean();
                                vedioPlayListBean.setType(vedioPlayListInnerBean.getType());
                                vedioPlayListBean.setVedioFilePath(vedioPlayListInnerBean.getVedioFilePath());
                                vedioPlayListBeanList.add(vedioPlayListBean);
                            }
                            vedioListBean.setVedioPlayList(vedioPlayListBeanList);
                            tempVideoList.add(vedioListBean);
                        }
                        // The converted list travels as a JSON string extra under
                        // collectVideoList, and the start index goes under playPosition.
                        String json = gson.toJson(tempVideoList);
                        Intent intent = new Intent(context, ClassfyVideoActivity.class);
                        intent.putExtra("playPosition",playPosition);
                        intent.putExtra("collectVideoList",json);
                        context.startActivity(intent);
                    }
                });
            }
        }
        // The header tap passes the album's spacialId and spacialName as extras to the full album
        // screen.
        holder.rlAlbumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MoreAlbumActivity.class);
                intent.putExtra("spacialId",mList.get(position).spacialId);
                intent.putExtra("spacialName",mList.get(position).spacialName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // mList must be non-null, and its size alone sets the row count.
        return mList.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the matching view-binding
     * class, so they are set from construction on.
     */
    static class AlbumViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_album_title)
        TextView tvAlbumTitle;
        @BindView(R.id.tv_album_time)
        TextView tvAlbumTime;
        @BindView(R.id.tv_album_count)
        TextView tvAlbumCount;
        @BindView(R.id.rl_album_layout)
        RelativeLayout rlAlbumLayout;
        @BindView(R.id.ll_album_layout)
        LinearLayout llAlbumLayout;
        public AlbumViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
