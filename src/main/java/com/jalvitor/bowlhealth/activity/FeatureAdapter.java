/*
 * Shows products as RecyclerView cards with a square image sized for two columns. The column width
 * is computed once in the constructor from the screen width. Tapping a card opens
 * ProductDetailActivity with the product id. The add-to-cart icon is coloured or gray depending on
 * stock. Tapping it posts an EventBus message with the card's image and view, but only when stock
 * is above zero.
 */
package com.jalvitor.bowlhealth.activity;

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
import com.jalvitor.bowlhealth.bean.SecondClassfyShopBean;
import com.jalvitor.bowlhealth.message.AddFeatureProductToCarMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.FeatureAdapterViewHolder> {
    private final Context mContext;
    /**
     * Held as passed in; getItemCount and every bind read this list, so positions refer to its
     * current contents.
     */
    private final List<SecondClassfyShopBean.SecondClassBean> recommendedList;
    private final int innerItemMaxWidth;


    public FeatureAdapter(Context context, List<SecondClassfyShopBean.SecondClassBean> recommendedList) {
        mContext = context;
        this.recommendedList = recommendedList;

        // Screen width less the value AppUtil.dip2px returns for 50; e.g. if those give 1080 and
        // 150, then 930 remains and integer division gives 465 per column.
        int screenWidth = AppUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 50.0F);

        //减去边距后按两列均分
        innerItemMaxWidth = screenWidth / 2;
    }

    class FeatureAdapterViewHolder extends RecyclerView.ViewHolder {
        public final ImageView ivPresaleClassfy2;//精选商品类型控件
        public TextView tvPresaleClassfyTitle2;
        public final TextView tvPresaleClassfyDesc2;
        public final TextView tvPresaleClassfyPrice2;
        private final RelativeLayout rlPresaleLayout2;
        private final RelativeLayout rlAddToCarLayout;
        private final TextView tvOldPrice;
        private final ImageView ivAddToShopCarBg;

        public FeatureAdapterViewHolder(View itemView) {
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

    @Override
    public FeatureAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View fourView = LayoutInflater.from(mContext).inflate(R.layout.item_recommand_shop_layout, parent, false);
        return new FeatureAdapterViewHolder(fourView);
    }

    @Override
    public void onBindViewHolder(FeatureAdapterViewHolder holder, final int position) {
        // Loads the middle-size product image with a placeholder while it loads; dontAnimate skips
        // Glide's transition when the image appears.
        Glide.with(mContext).load(recommendedList.get(position).productMiddle).dontAnimate().placeholder(R.mipmap.ic_big_square).into(holder.ivPresaleClassfy2);
        RelativeLayout.LayoutParams fourImageViewLayoutParams = (RelativeLayout.LayoutParams) holder.ivPresaleClassfy2.getLayoutParams();
        // Width and height are both set to the column width, so every card image is square
        // whatever the layout file sets.
        fourImageViewLayoutParams.height = fourImageViewLayoutParams.width = innerItemMaxWidth;
        holder.ivPresaleClassfy2.setLayoutParams(fourImageViewLayoutParams);

        holder.tvPresaleClassfyTitle2.setText(recommendedList.get(position).name1);
        holder.tvPresaleClassfyDesc2.setText(recommendedList.get(position).name2);
        holder.tvPresaleClassfyPrice2.setText(recommendedList.get(position).price);
        holder.tvOldPrice.setText(recommendedList.get(position).getOriginalPrice());
        // A new listener is attached on each bind, so a recycled holder always opens the product
        // at the position it was last bound to.
        holder.rlPresaleLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转页面
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                intent.putExtra("productId", recommendedList.get(position).id);
                mContext.startActivity(intent);
            }
        });

        // Stock above zero shows the coloured add-to-cart icon; zero or less shows the gray one.
        if (recommendedList.get(position).productStock > 0) {
            holder.ivAddToShopCarBg.setImageResource(R.mipmap.ic_new_add_to_car);
        } else {
            holder.ivAddToShopCarBg.setImageResource(R.mipmap.ic_new_add_to_car_gray);
        }

        holder.rlAddToCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeats the stock test, so taps on an out-of-stock product's gray icon do
                // nothing.
                if (recommendedList.get(position).productStock > 0) {
                    //去添加
                    //将图片和位置信息传递
                    EventBus.getDefault().post(new AddFeatureProductToCarMessage(holder.ivPresaleClassfy2.getDrawable(), recommendedList.get(position).id + "", recommendedList.get(position).getProductGoodsId(), holder.rlPresaleLayout2));

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return recommendedList.size();
    }

}
