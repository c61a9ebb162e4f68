/*
 * Lays out collected videos in a RecyclerView as cells half the screen wide with a fixed aspect
 * ratio, each showing a cover image and a name. A tap turns the whole list into JSON with Gson and
 * stores it, together with the tapped position, in WeakDataHolder under "collectVideoList" and
 * "playPosition". It then starts VideoActivity, which is left to read those values. The caller's
 * list is kept and read on every bind and every click.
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
import com.jalvitor.bowlhealth.activity.VideoActivity;
import com.jalvitor.bowlhealth.bean.MyCollectVideoResponsBean;
import com.jalvitor.bowlhealth.bean.WeakDataHolder;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.google.gson.Gson;

import java.util.List;

public class MoreAlbumAdapter extends RecyclerView.Adapter<MoreAlbumAdapter.MoreAlubmViewHolder> {
    private final Context context;
    /**
     * One Gson instance, reused for every click.
     */
    private final Gson gson;
    private final List<MyCollectVideoResponsBean.MyCollectVideoBean.ThumbsupListBean> myCollectVideoList;

    public MoreAlbumAdapter(Context context, List<MyCollectVideoResponsBean.MyCollectVideoBean.ThumbsupListBean> myCollectVideoList) {
        this.context = context;

        this.myCollectVideoList = myCollectVideoList;
        gson = new Gson();
    }

    @NonNull
    @Override
    public MoreAlubmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_album_layout, parent, false);
        return new MoreAlubmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreAlubmViewHolder holder, final int position) {
        // The cast requires the item's parent to be a LinearLayout, since the type of the layout
        // params follows the parent.
        LinearLayout.LayoutParams relativeParams = (LinearLayout.LayoutParams) holder.rlItemLayout.getLayoutParams();
        // 图片大小是： 187 * 250
        relativeParams.width = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 1f)) / 2;
        // Height keeps the 187:250 image ratio. Integer math halves first and then scales, so 538
        // * 250 / 187 truncates to 719 px.
        relativeParams.height = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 1f)) / 2 * 250 / 187;
        holder.rlItemLayout.setLayoutParams(relativeParams);

        holder.tvAlbumName.setText(myCollectVideoList.get(position).name);

        Glide.with(context).load(myCollectVideoList.get(position).vedioPicBig)
                .dontAnimate()
                .into(holder.ivAlbumVideoLogo);

        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full list, not only the tapped item, is handed over so that playback can
                // start at position and still reach the other videos.
                String json = gson.toJson(myCollectVideoList);
                WeakDataHolder.getInstance().saveData("playPosition", position);
                WeakDataHolder.getInstance().saveData("collectVideoList", json);

                Intent intent = new Intent(context, VideoActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myCollectVideoList.size();
    }

    static class MoreAlubmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_album_video_logo)
        ImageView ivAlbumVideoLogo;
        @BindView(R.id.tv_album_name)
        TextView tvAlbumName;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public MoreAlubmViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
