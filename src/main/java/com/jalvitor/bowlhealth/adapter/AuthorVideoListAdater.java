/*
 * Shows an author's videos as cover thumbnails, one per entry in vedioList. Tapping a thumbnail
 * serializes the whole list with Gson and opens ClassfyVideoActivity at that index. It uses the
 * same playPosition and collectVideoList extras as the attention feed.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ClassfyVideoActivity;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.google.gson.Gson;

import java.util.List;

public class AuthorVideoListAdater extends RecyclerView.Adapter<AuthorVideoListAdater.AuthorVideoListViewHolder> {

    private final Context context;
    /**
     * Caller-owned list kept by reference; its size is the item count.
     */
    private final List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioList;
    /**
     * Shared Gson used to serialize the list on each tap.
     */
    private final Gson gson;

    public AuthorVideoListAdater(Context context, List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioList) {
        this.context = context;
        this.vedioList = vedioList;
        this.gson = new Gson();
    }

    @NonNull
    @Override
    public AuthorVideoListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_author_video_list_layout, parent, false);
        return new AuthorVideoListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AuthorVideoListViewHolder holder, int position) {
        // Only the big cover picture is loaded. dontAnimate shows it without a transition when
        // rows are recycled.
        Glide
                .with(context)
                .load(vedioList.get(position).getVedioPicBig())
                .dontAnimate()
                .into(holder.ivThumb);
        // Only the thumbnail view gets a click listener.
        holder.ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is serialized at tap time, so the activity gets it as it is then, with
                // playPosition as the bound index. For example, the first thumbnail sends 0.
                String collectVideoList = gson.toJson(vedioList);
                Intent intent = new Intent(context, ClassfyVideoActivity.class);
                intent.putExtra("playPosition", position);
                intent.putExtra("collectVideoList", collectVideoList);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vedioList.size();
    }

    /**
     * Holder whose single ImageView is filled by ButterKnife.bind. The field stays non-private so
     * the binding class can assign it.
     */
    static class AuthorVideoListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumb)
        ImageView ivThumb;

        public AuthorVideoListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
