/*
 * Shows product search results in the same card layout as the recommended list: a square image,
 * names, price and original price, with fields read directly from each result. Tapping the image
 * opens ProductDetailActivity with the product id. Tapping the add-to-car area posts an
 * AddSearchProductToCarMessage on the default EventBus when stock is above zero, and the stock
 * also picks a colored or gray icon.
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
import com.jalvitor.bowlhealth.bean.SearchShopResultResponseBean;
import com.jalvitor.bowlhealth.message.AddSearchProductToCarMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchShopResultAdapter extends RecyclerView.Adapter<SearchShopResultAdapter.SeachResultViewHolder> {

    private final Context mContext;
    /**
     * Held as the list passed in; its size is the item count on each call.
     */
    private final List<SearchShopResultResponseBean.SearchResultBean> searchResultList;
    /**
     * Side length in pixels of each square image, computed once here. For example, if the screen
     * width is 1080 and dip2px returns 150, the side is (1080 - 150) / 2 = 465, with any odd pixel
     * dropped by integer division.
     */
    private final int innerItemMaxWidth;

    public SearchShopResultAdapter(Context context, List<SearchShopResultResponseBean.SearchResultBean> searchResultBeans) {
        this.mContext = context;
        searchResultList = searchResultBeans;
        innerItemMaxWidth = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 50))/2;
    }

    @Override
    public SeachResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the recommended-card layout, so the holder's ids must match views in that file.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recommand_shop_layout, parent, false);
        return new SeachResultViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final SeachResultViewHolder holder, final int position) {
        Glide.with(mContext)
                .load(searchResultList.get(position).imagePath)
                .dontAnimate()
                .placeholder(R.mipmap.ic_big_square)
                .into(holder.ivPresaleClassfy2);
        // This cast needs the image's parent to be a RelativeLayout; writing the same value to
        // width and height keeps the image square on new and recycled views.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivPresaleClassfy2.getLayoutParams();
        layoutParams.width = innerItemMaxWidth;
        layoutParams.height = innerItemMaxWidth;
        holder.ivPresaleClassfy2.setLayoutParams(layoutParams);
        holder.tvPresaleClassfyTitle2.setText(searchResultList.get(position).name1);
        holder.tvPresaleClassfyDesc2.setText(searchResultList.get(position).name2);
        holder.tvPresaleClassfyPrice2.setText(searchResultList.get(position).price);
        holder.tvOldPrice.setText(searchResultList.get(position).getOriginalPrice());
        // Only the image opens the detail page here; the rest of the card has no listener.
        holder.ivPresaleClassfy2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("productId", searchResultList.get(position).id);
                mContext.startActivity(intent);
            }
        });
        // Stock above zero shows the colored icon; zero or less shows the gray one.
        if (searchResultList.get(position).productStock > 0) {
            holder.ivAddToShopCarBg.setImageResource(R.mipmap.ic_new_add_to_car);
        } else {
            holder.ivAddToShopCarBg.setImageResource(R.mipmap.ic_new_add_to_car_gray);
        }
        holder.rlAddToCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stock is checked again at tap time, so an out-of-stock item posts nothing. The
                // message carries the current drawable (the placeholder if loading has not
                // finished), the id as a string, the goods id and the image view itself.
                if (searchResultList.get(position).productStock > 0) {
                    EventBus.getDefault().post(new AddSearchProductToCarMessage(
                            holder.ivPresaleClassfy2.getDrawable(),
                            "" + searchResultList.get(position).id,
                            searchResultList.get(position).getProductGoodsId(),
                            holder.ivPresaleClassfy2
                    ));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return searchResultList.size();
    }

    /**
     * Looks up the card's child views once per inflated item. Being inner, it keeps a reference to
     * the adapter.
     */
    class SeachResultViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivPresaleClassfy2;
        public TextView tvPresaleClassfyTitle2;
        public final TextView tvPresaleClassfyDesc2;
        public final TextView tvPresaleClassfyPrice2;
        private final RelativeLayout rlPresaleLayout2;
        private final RelativeLayout rlAddToCarLayout;
        private final TextView tvOldPrice;
        private final ImageView ivAddToShopCarBg;

        public SeachResultViewHolder(View itemView) {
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
