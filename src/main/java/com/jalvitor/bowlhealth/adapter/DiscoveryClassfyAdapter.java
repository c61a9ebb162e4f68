/*
 * Shows short videos as two-column cards, each with a cover image, the author's avatar and name, a
 * title and a like count. Each card's size is worked out from the screen width on every bind,
 * keeping a 166:242 width-to-height ratio. Tapping a card turns the whole video list into JSON
 * with Gson and opens ClassfyVideoActivity with that JSON and the tapped index.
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

public class DiscoveryClassfyAdapter extends RecyclerView.Adapter<DiscoveryClassfyAdapter.DiscoveryClassfyHolder> {

    private final Context mContext;
    private final List<ShortVideoListResponseBean.DataBean.VedioListBean> mList;
    /**
     * Created once and reused for every tap, rather than built in each click.
     */
    private final Gson gson;

    public DiscoveryClassfyAdapter(Context mContext, List<ShortVideoListResponseBean.DataBean.VedioListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        gson = new Gson();
    }

    @NonNull
    @Override
    public DiscoveryClassfyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_discovery_layout, parent, false);
        return new DiscoveryClassfyHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull DiscoveryClassfyHolder holder, final int position) {

        //动态计算item的宽高,宽高比是166/242
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlItemLayout.getLayoutParams();
        // Screen width minus 35dp of spacing, split between two columns with integer division. For
        // example, on a 1080px screen where dip2px gives 105px for 35dp, the width is 975/2 = 487.
        layoutParams.width = (AppUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 35)) / 2;
        // The half width is rounded down before scaling, so 487 gives 487*242/166 = 709 after the
        // integer division drops 0.96.
        layoutParams.height = ((AppUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 35)) / 2) * 242 / 166;
        // The row's parent must use LinearLayout params, or the cast above fails.
        holder.rlItemLayout.setLayoutParams(layoutParams);

        //填充数据
        holder.tvUserName.setText(mList.get(position).authorNames);
        holder.tvCollectVideoTitle.setText(mList.get(position).getName());
        // likeNum is set as text; setText with a String shows it as given.
        holder.tvCollectVideoCount.setText(mList.get(position).getLikeNum());


        // dontAnimate stops a fade from the placeholder, so recycled cards swap images directly.
        Glide.with(mContext)
                .load(mList.get(position).getVedioPicBig())
                .placeholder(R.mipmap.ic_defalt_hot_video_pic_bg)
                .dontAnimate()
                .into(holder.ivVideoPic);


        // The avatar is center-cropped, then given 4dp rounded corners with no margin.
        Glide.with(mContext).load(mList.get(position).authorPicture)
                .bitmapTransform(new CenterCrop(mContext), new RoundedCornersTransformation(mContext, AppUtil.dip2px(mContext, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(holder.ivUserHead);

        //设置视频的点击事件
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is serialized on each tap, so the next screen gets every video
                // and not just the tapped one.
                String jsonList = gson.toJson(mList);
                Intent intent = new Intent(mContext, ClassfyVideoActivity.class);
                // Paired with the list, this index tells the receiving activity which video to
                // start with; it is the position from the most recent bind.
                intent.putExtra("playPosition", position);
                intent.putExtra("collectVideoList", jsonList);

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Static and non-private so that its ViewBinding class can fill these fields through
     * ButterKnife.bind.
     */
    static class DiscoveryClassfyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_pic)
        ImageView ivVideoPic;
        @BindView(R.id.iv_user_head)
        ImageView ivUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_collect_video_title)
        TextView tvCollectVideoTitle;
        @BindView(R.id.tv_collect_video_count)
        TextView tvCollectVideoCount;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public DiscoveryClassfyHolder(View itemView) {
            super(itemView);
            // Fills all six annotated fields through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }


}
