/*
 * Renders recommended mall products as fixed-size tiles in a RecyclerView and handles two taps per
 * tile. When a tile is bound, Glide loads its image, the image and description are sized to one
 * third of the adjusted screen width, and the name and prices are filled in. Tapping the tile
 * opens ProductDetailActivity with the product id. Tapping the cart area posts an
 * AddProductToCarMessage on the default EventBus, but only when stock is positive. The cart icon
 * switches between its normal and gray images based on the same stock value.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ProductDetailActivity;
import com.jalvitor.bowlhealth.bean.MallIndexResponseBean;
import com.jalvitor.bowlhealth.message.AddProductToCarMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HotSellShopAdapter extends RecyclerView.Adapter<HotSellShopAdapter.HotSellShopViewHolder> {
    private final Context context;
    private final List<MallIndexResponseBean.DataBean.RecommendedListBean> hotSellListBeanList;
    /**
     * Computed once in the constructor and reused for every bind, so it does not follow screen
     * rotation or size changes.
     */
    private final int innerItemMaxWidth;

    public HotSellShopAdapter(Context context, List<MallIndexResponseBean.DataBean.RecommendedListBean> hotSellListBeanList) {

        this.context = context;
        // Screen width minus 60 dp, split into three columns. For example, if getScreenWidth
        // returns 1080 and dip2px returns 180 for 60, each tile is (1080 - 180) / 3 = 300 px.
        this.innerItemMaxWidth = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 60)) / 3;
        this.hotSellListBeanList = hotSellListBeanList;
    }

    @NonNull
    @Override
    public HotSellShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_sell_layout, parent, false);
        return new HotSellShopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HotSellShopViewHolder viewHolder, final int position) {
        // The placeholder shows while the image loads. dontAnimate makes the final image appear
        // without a crossfade.
        Glide.with(context).load(hotSellListBeanList.get(position).getImagePath()).placeholder(R.mipmap.ic_small_square)
                .dontAnimate().into(viewHolder.ivInnerSpecialTopic);
        viewHolder.tvInnerSpecialTopicDesc.setMaxWidth(innerItemMaxWidth);
        // The cast requires the image's parent in item_hot_sell_layout to be a RelativeLayout.
        // These params are changed in place and set back, which makes the image view square at
        // innerItemMaxWidth.
        RelativeLayout.LayoutParams roundPicLp = (RelativeLayout.LayoutParams) viewHolder.ivInnerSpecialTopic.getLayoutParams();
        roundPicLp.width = innerItemMaxWidth;
        roundPicLp.height = innerItemMaxWidth;
        viewHolder.ivInnerSpecialTopic.setLayoutParams(roundPicLp);
        viewHolder.tvInnerSpecialTopicDesc.setText(hotSellListBeanList.get(position).getName1());
        // setText is called with whatever getPrice returns, so the value must be a CharSequence or
        // a string resource id, not a raw number.
        viewHolder.tvPrice.setText(hotSellListBeanList.get(position).getPrice());
        viewHolder.tvOldPrice.setText(hotSellListBeanList.get(position).getOriginalPrice());
        viewHolder.llItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent shopDetailIntent = new Intent(context, ProductDetailActivity.class);
                // The extra key "productId" is what ProductDetailActivity must read on its side.
                shopDetailIntent.putExtra("productId", hotSellListBeanList.get(position).getId());
                context.startActivity(shopDetailIntent);
            }
        });
        // Both branches set an image, so a recycled holder never keeps the previous product's
        // icon.
        if (hotSellListBeanList.get(position).getProductStock() > 0) {
            viewHolder.ivAddToShopCarBg.setImageResource(R.mipmap.ic_new_add_to_car);
        } else {
            viewHolder.ivAddToShopCarBg.setImageResource(R.mipmap.ic_new_add_to_car_gray);
        }

        viewHolder.rlAddToCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stock is checked again at click time against the list's current value, so a
                // sold-out product posts nothing even if the icon was set earlier.
                if (hotSellListBeanList.get(position).getProductStock() <= 0) {//说明商品已经售罄
                    return;
                }
                // Carries the displayed drawable, the "hotProduct" tag and the tile view, along
                // with the product id as a string and the goods id. EventBus subscribers that
                // handle AddProductToCarMessage do the actual cart work.
                EventBus.getDefault().post(new AddProductToCarMessage(viewHolder.ivInnerSpecialTopic.getDrawable(),
                        "hotProduct", viewHolder.llItemLayout, hotSellListBeanList.get(position).getId() + "",
                        hotSellListBeanList.get(position).getProductGoodsId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotSellListBeanList.size();
    }

    static class HotSellShopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_inner_special_topic)
        ImageView ivInnerSpecialTopic;
        @BindView(R.id.tv_inner_special_topic_desc)
        TextView tvInnerSpecialTopicDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_item_layout)
        RelativeLayout llItemLayout;
        @BindView(R.id.rl_add_to_car_layout)
        RelativeLayout rlAddToCarLayout;
        @BindView(R.id.tv_old_price)
        TextView tvOldPrice;
        @BindView(R.id.iv_add_to_shop_car_bg)
        ImageView ivAddToShopCarBg;

        public HotSellShopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
