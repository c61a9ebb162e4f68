/*
 * Shows the user's collected videos as a list of cover images and starts playback when a cover is
 * tapped. onCreateViewHolder inflates item_my_collect_video_layout. onBindViewHolder sizes the
 * image, loads the big cover with Glide and sets a click listener. On a tap, the whole list is
 * turned into JSON with the shared Gson instance and stored in WeakDataHolder with the tapped
 * position, and then VideoActivity starts. The intent itself carries no extras, so the list and
 * the index reach the next screen only through the holder.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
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

public class MyCollectVideoAdapter extends RecyclerView.Adapter<MyCollectVideoAdapter.MyCollectVideoViewHolder> {
    /**
     * This is held by reference, not copied. getItemCount reads its size and onBindViewHolder
     * indexes into it, so every bound position must lie within it.
     */
    private final List<MyCollectVideoResponsBean.MyCollectVideoBean.ThumbsupListBean> myCollectVideoList;
    private final Context context;
    private final Gson gson;

    public MyCollectVideoAdapter(Context context, List<MyCollectVideoResponsBean.MyCollectVideoBean.ThumbsupListBean> myCollectVideoList) {
        this.context = context;
        this.myCollectVideoList = myCollectVideoList;
        gson = new Gson();
    }

    @NonNull
    @Override
    public MyCollectVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_collect_video_layout, parent, false);
        return new MyCollectVideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyCollectVideoViewHolder holder, int position) {
        holder.ivVideoLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The full list, not just the tapped item, is serialised on each tap, so the index
                // saved under playPosition points into this JSON array.
                String collectVideoJson = gson.toJson(myCollectVideoList);
                WeakDataHolder.getInstance().saveData("playPosition",position);
                WeakDataHolder.getInstance().saveData("collectVideoList",collectVideoJson);
                // The scale-up starts at the centre of the tapped image with zero size. For a view
                // 372 pixels wide and 480 high, it starts at 186, 240.
                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(view,
                        view.getWidth() / 2, view.getHeight() / 2, 0, 0);

                Intent intent = new Intent(context, VideoActivity.class);
                ActivityCompat.startActivity(context, intent, activityOptionsCompat.toBundle());

            }
        });
        // The cast requires the image's parent to be a RelativeLayout. The fixed 124 by 160 sizes
        // go through AppUtil.dip2px before they are applied on every bind.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.ivVideoLogo.getLayoutParams();
        params.width = AppUtil.dip2px(context, 124);
        params.height = AppUtil.dip2px(context, 160);
        holder.ivVideoLogo.setLayoutParams(params);
        // The placeholder shows until vedioPicBig loads. Loading into the same recycled view
        // replaces any earlier Glide request for it.
        Glide.with(context)
                .load(myCollectVideoList.get(position).vedioPicBig)
                .placeholder(R.mipmap.ic_big_square)
                .into(holder.ivVideoLogo);
    }

    @Override
    public int getItemCount() {
        return myCollectVideoList.size();
    }

    static class MyCollectVideoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_video_logo)
        ImageView ivVideoLogo;

        public MyCollectVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
