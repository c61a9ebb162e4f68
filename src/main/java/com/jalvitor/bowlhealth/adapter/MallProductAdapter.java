/*
 * Shows mall products in a RecyclerView, one item layout per entry of the caller's list. Each bind
 * loads the product image with Glide, fills name, description and price, and shows either an
 * out-of-stock label or the add-to-cart area. Tapping the add-to-cart area hands the product bean
 * to the caller's Handler as a Message; tapping the rest of the item opens ProductDetailActivity
 * for that product. The field keeps the caller's list itself, so the caller must notify the
 * adapter after changing it.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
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
import com.jalvitor.bowlhealth.bean.MallProductListResponseBean;

import java.util.List;

public class MallProductAdapter extends RecyclerView.Adapter<MallProductAdapter.MallProductViewHolder> {
    private final Context mContext;
    private final List<MallProductListResponseBean.MallProductListBean.MallProductResultBean.ProductListBean> mProductList;
    /**
     * Receives add-to-cart taps; the adapter only sends, and the Handler's owner decides what to
     * do with the bean.
     */
    private final Handler mHandler;

    public MallProductAdapter(Context mContext, Handler mHandler, List<MallProductListResponseBean.MallProductListBean.MallProductResultBean.ProductListBean> productList) {
        this.mContext = mContext;
        this.mHandler = mHandler;
        this.mProductList = productList;
    }

    @NonNull
    @Override
    public MallProductViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mall_product_layout, parent, false);
        return new MallProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MallProductViewHolder holder, int position) {
        // Declared final so that both click listeners below can capture this row's bean.
        final MallProductListResponseBean.MallProductListBean.MallProductResultBean.ProductListBean productListBean = mProductList.get(position);
        Glide.with(mContext).load(productListBean.masterImg).
                placeholder(R.mipmap.ic_defalut_mall_product_logo).
                dontAnimate().into(holder.ivProductLogo);
        holder.tvProductName.setText(productListBean.name1);
        holder.tvProductDesc.setText(productListBean.name2);
        holder.tvProductPrice.setText(productListBean.price);
        // Both views are hidden first so that a recycled holder never keeps its previous item's
        // stock state; exactly one of them is then shown.
        holder.tvNoProductstock.setVisibility(View.GONE);
        holder.rlAddToShopCarLayout.setVisibility(View.GONE);

        // A stock string of exactly "0" means out of stock; any other value, such as "12", shows
        // the add-to-cart area. The stock field must not be null, because equals is called on it.
        if (productListBean.productStock.equals("0")) {
            holder.tvNoProductstock.setVisibility(View.VISIBLE);
        } else {
            holder.rlAddToShopCarLayout.setVisibility(View.VISIBLE);
        }

        holder.rlAddToShopCarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No what code is set; the bean in obj is the whole payload, delivered on the
                // Handler's thread.
                Message msg = new Message();
                msg.obj = productListBean;
                mHandler.sendMessage(msg);
            }
        });
        holder.rlProductItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // The id string is parsed to an Integer when tapped, so a non-numeric id throws
                // NumberFormatException; warehouseid is passed unchanged.
                intent.putExtra("productId", Integer.valueOf(productListBean.id));
                intent.putExtra("warehouseId", productListBean.warehouseid);

                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

    /**
     * ButterKnife.bind fills the annotated fields in the constructor through the matching
     * _ViewBinding class.
     */
    static class MallProductViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_logo)
        ImageView ivProductLogo;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.tv_product_desc)
        TextView tvProductDesc;
        @BindView(R.id.tv_product_price)
        TextView tvProductPrice;
        @BindView(R.id.rl_add_to_shop_car_layout)
        RelativeLayout rlAddToShopCarLayout;
        @BindView(R.id.rl_product_item_layout)
        RelativeLayout rlProductItemLayout;
        @BindView(R.id.tv_no_productstock)
        TextView tvNoProductstock;
        public MallProductViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
