/*
 * Lays out short-video thumbnails as fixed-size tiles, marks pinned items and shows like counts.
 * On tap it opens ClassfyVideoActivity with a scale-up transition, passing the whole list as JSON
 * plus the tapped index. Tile size is derived from the screen width on every bind. The same list
 * feeds both the bind and the serialized extra.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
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

public class WorksAdapter extends RecyclerView.Adapter<WorksAdapter.WorksAdapterViewHolder> {
    private final Context context;
    /**
     * Shared list. Positions index it directly, and the entire list is serialized when a tile is
     * tapped.
     */
    private final List<ShortVideoListResponseBean.DataBean.VedioListBean> mList;
    /**
     * One Gson instance, reused for every click.
     */
    private final Gson gson = new Gson();

    public WorksAdapter(Context context, List<ShortVideoListResponseBean.DataBean.VedioListBean> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public WorksAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_works_layout, parent, false);
        WorksAdapterViewHolder worksAdapterViewHolder = new WorksAdapterViewHolder(view);
        return worksAdapterViewHolder;
    }

    @Override
    public void onBindViewHolder(WorksAdapterViewHolder holder, final int position) {
        // The cast requires rlItemLayout's parent in the tile layout to be a LinearLayout;
        // otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlItemLayout.getLayoutParams();
        // Three tiles share the screen width minus 6 dp. For example, on a 1080 px screen where 6
        // dp is 18 px, each tile is (1080 - 18) / 3 = 354 px wide.
        layoutParams.width = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 6)) / 3;
        // Height keeps a 123:165 ratio to width. For example, 354 * 165 / 123 = 474 px after
        // integer division.
        layoutParams.height = ((AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 6)) / 3) * 165 / 123;
        holder.rlItemLayout.setLayoutParams(layoutParams);
        Glide.with(context)
                .load(mList.get(position).litPic)
                .dontAnimate()
                .into(holder.ivWorksVideoLogo);

        holder.tvTop.setVisibility(View.GONE);

        // Only an isStick value of "1" shows the pinned label; null, empty or any other value
        // hides it, so recycled tiles lose a stale label. The isEmpty check keeps equals from
        // being called on null.
        if (!TextUtils.isEmpty(mList.get(position).isStick) && mList.get(position).isStick.equals("1")) {
            holder.tvTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvTop.setVisibility(View.GONE);
        }

        // The like count comes from getLikeNum on the bean at this position.
        holder.tvWorksItemPraiseCount.setText(mList.get(position).getLikeNum());

        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scale-up starts at the tile's centre from zero size. For example, a 354×474
                // tile grows from (177, 237).
                int w = v.getWidth();
                int h = v.getHeight();
                //获取缩放动画
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeScaleUpAnimation(v, w / 2, h / 2, 0, 0);

                // Serializes the list as it is at tap time. The receiver uses playPosition to pick
                // the tapped entry out of collectVideoList.
                String collectVideoEntity = gson.toJson(mList);
                Intent intent = new Intent(context, ClassfyVideoActivity.class);
                intent.putExtra("playPosition", position);
                intent.putExtra("collectVideoList", collectVideoEntity);

                // Passing the options bundle applies the scale-up animation; without it the
                // activity would open with the default transition.
                ActivityCompat.startActivity(context, intent, compat.toBundle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class WorksAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_works_video_logo)
        ImageView ivWorksVideoLogo;
        @BindView(R.id.tv_top)
        TextView tvTop;
        @BindView(R.id.iv_item_works_praise)
        ImageView ivItemWorksPraise;
        @BindView(R.id.tv_works_item_praise_count)
        TextView tvWorksItemPraiseCount;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public WorksAdapterViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through WorksAdapter$WorksAdapterViewHolder_ViewBinding.
            // The returned Unbinder is not stored.
            ButterKnife.bind(this, itemView);
        }
    }
}
