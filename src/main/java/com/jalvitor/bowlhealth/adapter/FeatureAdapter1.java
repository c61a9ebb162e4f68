/*
 * Shows a grid of featured products, each with a square image, two name lines and a price. Tapping
 * a product opens ProductDetailActivity with that product's id. The square side is worked out
 * once, in the constructor, from the screen width.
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
import com.jalvitor.bowlhealth.bean.ReaturedListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

//精选推荐
public class FeatureAdapter1 extends RecyclerView.Adapter<FeatureAdapter1.FeatureAdapterViewHolder> {

    private final Context mContext;
    private final List<ReaturedListResponseBean.ReaturedListBean.ChoiceProductListBean> recommendedList;
    /**
     * Half of the screen width after taking off 50dp. For example, a 1080px screen where 50dp is
     * 150px gives (1080-150)/2 = 465px. It is computed once, so a later change in screen width is
     * not picked up.
     */
    private final int innerItemMaxWidth;

    public FeatureAdapter1(Context mContext, List<ReaturedListResponseBean.ReaturedListBean.ChoiceProductListBean> recommendedList) {
        this.mContext = mContext;
        this.recommendedList = recommendedList;
        int screenWidth = AppUtil.getScreenWidth(mContext);
        // Integer division rounds down, so an odd remainder is dropped.
        innerItemMaxWidth = (screenWidth - AppUtil.dip2px(mContext, 50)) / 2;
    }

    @Override
    public FeatureAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recommand_shop_layout, parent, false);
        return new FeatureAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(FeatureAdapterViewHolder holder, final int position) {
        //加载图片
        Glide.with(mContext)
                .load(recommendedList.get(position).productMiddle)
                .placeholder(R.mipmap.ic_big_square)
                .into(holder.ivPresaleClassfy2);

        //还是需要动态计算高度的
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivPresaleClassfy2.getLayoutParams();
        layoutParams.width = innerItemMaxWidth;
        // Width and height are set to the same value so the image is always square, whatever its
        // source size.
        layoutParams.height = innerItemMaxWidth;
        holder.ivPresaleClassfy2.setLayoutParams(layoutParams);

        //设置标题
        holder.tvPresaleClassfyTitle2.setText(recommendedList.get(position).name1);

        //设置描述
        holder.tvPresaleClassfyDesc2.setText(recommendedList.get(position).name2);

        //设置价格
        holder.tvPresaleClassfyPrice2.setText(recommendedList.get(position).price);

        //点击事件
        holder.rlPresaleLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到商品详情
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The product id goes under the key "productId"; the position is the one captured
                // when this row was bound.
                intent.putExtra("productId", recommendedList.get(position).id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor, which is kept as is.
        return recommendedList.size();
    }

    class FeatureAdapterViewHolder extends RecyclerView.ViewHolder {

        public final ImageView ivPresaleClassfy2;
        public TextView tvPresaleClassfyTitle2;
        public final TextView tvPresaleClassfyDesc2;
        public final TextView tvPresaleClassfyPrice2;
        private final RelativeLayout rlPresaleLayout2;

        /**
         * Each child view is looked up once, when the row is created, and reused every time the
         * row is bound.
         */
        public FeatureAdapterViewHolder(View itemView) {
            super(itemView);
            ivPresaleClassfy2 = itemView.findViewById(R.id.iv_presale_classfy2);
            tvPresaleClassfyTitle2 = itemView.findViewById(R.id.tv_presale_classfy_title2);
            tvPresaleClassfyDesc2 = itemView.findViewById(R.id.tv_presale_classfy_desc2);
            tvPresaleClassfyPrice2 = itemView.findViewById(R.id.tv_presale_classfy_price2);
            rlPresaleLayout2 = itemView.findViewById(R.id.rl_presale_layout2);
        }
    }
}
