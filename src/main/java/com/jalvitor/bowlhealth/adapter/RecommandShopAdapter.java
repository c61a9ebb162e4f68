/*
 * Shows recommended products as cards with a square image, two name lines, a current price and an
 * original price. Each card's image side is computed once in the constructor from the screen
 * width. Tapping the card opens ProductDetailActivity with the product id. Tapping the add-to-car
 * area posts an AddProductToCarMessage on the default EventBus, but only when the item's stock is
 * above zero; the stock value also chooses a colored or gray icon.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ProductDetailActivity;
import com.jalvitor.bowlhealth.bean.MallIndexResponseBean;
import com.jalvitor.bowlhealth.message.AddProductToCarMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecommandShopAdapter extends RecyclerView.Adapter<RecommandShopAdapter.RecommandShopViewHolder> {

    private final Context mContext;
    /**
     * Kept as the list reference passed in, not copied, so the adapter shows whatever that list
     * holds when RecyclerView next asks for counts or binds.
     */
    private final List<MallIndexResponseBean.DataBean.RecommendedListBean> recommendedList;
    /**
     * Pixel size used for both width and height of each card image, which makes it square. It is
     * computed once, so a later change in screen width has no effect on this adapter.
     */
    private final int innerItemMaxWidth;

    public RecommandShopAdapter(Context context, List<MallIndexResponseBean.DataBean.RecommendedListBean> recommendedList) {
        this.mContext = context;
        this.recommendedList = recommendedList;
        // Example: if getScreenWidth returns 1080 and dip2px(context, 50) returns 150, the side is
        // (1080 - 150) / 2 = 465. Integer division drops any odd pixel.
        innerItemMaxWidth = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 50))/2;
    }

    @Override
    public RecommandShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recommand_shop_layout, parent, false);
        return new RecommandShopViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecommandShopViewHolder holder, final int position) {
        // Glide shows the placeholder until the image loads, and dontAnimate skips the fade-in, so
        // a recycled card never shows a transition from the previous item's picture.
        Glide.with(mContext)
                .load(recommendedList.get(position).getImagePath())
                .dontAnimate()
                .placeholder(R.mipmap.ic_big_square)
                .into(holder.ivPresaleClassfy2);
        // The cast holds only while the image's parent in item_recommand_shop_layout is a
        // RelativeLayout; any other parent throws ClassCastException at bind time.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivPresaleClassfy2.getLayoutParams();
        layoutParams.width = innerItemMaxWidth;
        layoutParams.height = innerItemMaxWidth;
        // Setting the params again requests a new layout, so the square size applies to a recycled
        // view as well as a new one.
        holder.ivPresaleClassfy2.setLayoutParams(layoutParams);
        holder.tvPresaleClassfyTitle2.setText(recommendedList.get(position).getName1());
        holder.tvPresaleClassfyDesc2.setText(recommendedList.get(position).getName2());
        holder.tvPresaleClassfyPrice2.setText(recommendedList.get(position).getPrice());
        holder.tvOldPrice.setText(recommendedList.get(position).getOriginalPrice());
        // The listener keeps the position it was bound with and reads the list at that index when
        // tapped.
        holder.rlPresaleLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("productId",recommendedList.get(position).getId());
                mContext.startActivity(intent);
            }
        });
        // A stock above zero shows the colored icon; zero or a negative value shows the gray one.
        if (recommendedList.get(position).getProductStock() > 0) {
            holder.ivAddToShopCarBg.setImageResource(R.mipmap.ic_new_add_to_car);
        } else {
            holder.ivAddToShopCarBg.setImageResource(R.mipmap.ic_new_add_to_car_gray);
        }
        // The stock check runs again at tap time, so tapping an out-of-stock item's icon posts
        // nothing. The message carries the image's current drawable (the placeholder if loading
        // has not finished), the tag "recomand", the card layout view, the id as a string, and the
        // goods id.
        holder.rlAddToCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (recommendedList.get(position).getProductStock() > 0) {
                    EventBus.getDefault().post(new AddProductToCarMessage(
                            holder.ivPresaleClassfy2.getDrawable(),
                            "recomand",
                            holder.rlPresaleLayout2,
                            "" + recommendedList.get(position).getId(),
                            recommendedList.get(position).getProductGoodsId()
                    ));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return recommendedList.size();
    }

    /**
     * Looks up the eight child views once per inflated item so that binding does not search the
     * view tree again. Being a non-static inner class, it keeps a reference to the adapter.
     */
    class RecommandShopViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivPresaleClassfy2;
        public TextView tvPresaleClassfyTitle2;
        public final TextView tvPresaleClassfyDesc2;
        public final TextView tvPresaleClassfyPrice2;
        private final RelativeLayout rlPresaleLayout2;
        private final RelativeLayout rlAddToCarLayout;
        private final TextView tvOldPrice;
        private final ImageView ivAddToShopCarBg;

        public RecommandShopViewHolder(View itemView) {
            super(itemView);
            ivPresaleClassfy2 = itemView.findViewById(R.id.iv_presale_classfy2);
            tvPresaleClassfyTitle2 = itemView.findViewById(R.id.tv_presale_classfy_title2);
            tvPresaleClassfyDesc2 = itemView.findViewById(R.id.tv_presale_classfy_desc2);
            tvPresaleClassfyPrice2 = itemView.findViewById(R.id.tv_presale_classfy_price2);
            rlPresaleLayout2 = itemView.findViewById(R.id.rl_presale_layout2);
            rlAddToCarLayout = itemView.findViewById(R.id.rl_add_to_car_layout);
            tvOldPrice = itemView.findViewById(R.id.tv_old_price);
            ivAddToShopCarBg = itemView.findViewById(R.id.iv_add_to_shop_car_bg);
        }
    }
}
