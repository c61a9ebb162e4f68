/*
 * Shows special-topic cards, each a banner image followed by a LinearLayout of product tiles with
 * picture and name. Binding resizes the banner, loads images through Glide with placeholders, and
 * rebuilds the product tiles from scratch for the item. Tapping a banner opens
 * SpecialTopH5Activity with the item's subjectUrl as an extra.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.SpecialTopH5Activity;
import com.jalvitor.bowlhealth.bean.MoreSpecialListResopnseBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

public class SpecialTopAdapter extends RecyclerView.Adapter<SpecialTopAdapter.SpecialTopViewHolder> {
    private final Context mContext;
    private final List<MoreSpecialListResopnseBean.DataBean> specialList;

    public SpecialTopAdapter(Context mContext, List<MoreSpecialListResopnseBean.DataBean> specialList) {
        this.mContext = mContext;
        this.specialList = specialList;
    }

    @NonNull
    @Override
    public SpecialTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_top_layout, parent, false);
        return new SpecialTopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialTopViewHolder holder, final int position) {

        //处理内部左右两边边距以及对应的比例关系
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivSpecialTopicBanner.getLayoutParams();
        // The cast assumes the banner sits directly inside a LinearLayout. The margins of 12 and
        // the height of 176 pass through AppUtil.dip2px and are reapplied on every bind.
        layoutParams.leftMargin = AppUtil.dip2px(mContext, 12);
        layoutParams.rightMargin = AppUtil.dip2px(mContext, 12);
        layoutParams.height = AppUtil.dip2px(mContext, 176);

        // Reassigning the params requests a new layout, so the changed margins and height take
        // effect.
        holder.ivSpecialTopicBanner.setLayoutParams(layoutParams);

        Glide.with(mContext)
                .load(specialList.get(position).picAddr)
                .dontAnimate()
                .placeholder(R.mipmap.ic_banner_defalut)
                .into(holder.ivSpecialTopicBanner);

        holder.ivSpecialTopicBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SpecialTopH5Activity.class);
                // The URL is looked up when the banner is tapped, not at bind time, from the
                // element at the position captured during binding.
                intent.putExtra("subjectUrl", specialList.get(position).subjectUrl);
                mContext.startActivity(intent);
            }
        });
        // 复用的条目先清掉旧的商品视图
        holder.llSpecialTopicLayout.removeAllViews();
        // A null product list leaves the card with no tiles. The removal just above keeps a
        // recycled holder from showing the previous card's products.
        if (null != specialList.get(position).getProductList()) {
            for (int i = 0; i < specialList.get(position).getProductList().size(); i++) {

                // Inflating with a null parent drops the tile root's layout parameters from XML,
                // and the LinearLayout supplies defaults when the view is added.
                View childView = View.inflate(mContext, R.layout.child_shop_specail_topic_layout, null);
                // The tag stores the product's index within this card, for example 0 for the first
                // tile.
                childView.setTag(i);
                ImageView ivInnerSpecialTopic = childView.findViewById(R.id.iv_inner_special_topic);
                Glide.with(mContext)
                        .load(specialList.get(position).getProductList().get(i).imagePath)
                        .placeholder(R.mipmap.ic_small_square)
                        .into(ivInnerSpecialTopic);

                TextView tvInner = childView.findViewById(R.id.tv_inner_special_topic_desc);
                tvInner.setText(specialList.get(position).getProductList().get(i).name1);

                holder.llSpecialTopicLayout.addView(childView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list held by reference.
        return specialList.size();
    }

    /**
     * Looks up the banner and product container once per holder, so binding only reads the stored
     * fields.
     */
    class SpecialTopViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivSpecialTopicBanner;
        private final LinearLayout llSpecialTopicLayout;

        public SpecialTopViewHolder(@NonNull View itemView) {
            super(itemView);
            ivSpecialTopicBanner = (ImageView) itemView.findViewById(R.id.iv_special_topic_banner);
            llSpecialTopicLayout = (LinearLayout) itemView.findViewById(R.id.ll_special_topic_layout);
        }
    }
}
