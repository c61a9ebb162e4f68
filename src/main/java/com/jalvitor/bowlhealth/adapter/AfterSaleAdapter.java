/*
 * Lists five after-sale order rows, each filled with two product views showing the same image.
 * Tapping a row's content area opens the refund order screen. Holders bind their views with
 * ButterKnife when created, and onBindViewHolder rebuilds the product list on every bind.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.RefundOrderActivity;

public class AfterSaleAdapter extends RecyclerView.Adapter<AfterSaleAdapter.AfterSaleViewHolder> {
    private final Context mContext;

    public AfterSaleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public AfterSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_after_sale_layout,
                parent, false);
        return new AfterSaleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(AfterSaleViewHolder holder, int position) {
        // Holders are recycled, so old product views are removed first; without this, each rebind
        // would append two more.
        holder.llProductItemLayout.removeAllViews();
        for (int i = 0; i < 2; i++) {
            // Inflated without a parent, so the root layout params from the XML are dropped and
            // addView applies the container's defaults.
            View productView = View.inflate(mContext, R.layout.item_confim_order_layout, null);

            ImageView ivLogo = productView.findViewById(R.id.iv_product_logo);
            Glide.with(mContext).load("http://imageprocess.shopdemo.example/images/public/20160906/1291473163104906.jpg").into(ivLogo);
            holder.llProductItemLayout.addView(productView);
        }

        // Every row opens the same screen, and no row data is put in the intent.
        holder.llMyOrderContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RefundOrderActivity.class);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at five rows, with no backing data list.
        return 5;
    }

    /**
     * Not static, so each holder keeps a reference to its adapter.
     */
    class AfterSaleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_refund_status)
        TextView tvRefundStatus;
        @BindView(R.id.ll_product_item_layout)
        LinearLayout llProductItemLayout;
        @BindView(R.id.tv_order_detail)
        TextView tvOrderDetail;
        @BindView(R.id.ll_my_order_content_layout)
        LinearLayout llMyOrderContentLayout;

        public AfterSaleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @OnClick(R.id.ll_my_order_content_layout)
    public void onViewClicked() {
    }
}
