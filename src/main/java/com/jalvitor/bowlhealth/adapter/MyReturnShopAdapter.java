/*
 * Shows the user's product return records using the order row layout. Each row shows one product,
 * the return's state name and a button that opens RefundOrderActivity for that record.
 * onBindViewHolder rebuilds the row on every bind by clearing the product container and inflating
 * a fresh product view into it. The list is kept by reference and read directly.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.RefundOrderActivity;
import com.jalvitor.bowlhealth.bean.ReturnListResponseBean;

import java.util.List;

public class MyReturnShopAdapter extends RecyclerView.Adapter<MyReturnShopAdapter.MyReturnShopAdapterViewHolder> {

    private final Context mContext;
    private final List<ReturnListResponseBean.ReturnListBean.ProductBackListBean> returnShopList;

    public MyReturnShopAdapter(Context mContext, List<ReturnListResponseBean.ReturnListBean.ProductBackListBean> list) {
        this.mContext = mContext;
        this.returnShopList = list;
    }

    @NonNull
    @Override
    public MyReturnShopAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_layout, parent, false);
        return new MyReturnShopAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyReturnShopAdapterViewHolder holder, int position) {

        // A recycled holder still holds the product view added on an earlier bind. Removing all
        // views first keeps exactly one product view per row.
        holder.llProductItemLayout.removeAllViews();

        // The default grey is set before the state check, because a recycled holder may still
        // carry the highlight colour from a record in state 2 or 3.
        holder.tvOrderCreateTime.setTextColor(Color.parseColor("#979797"));

        // stateMoney 2 or 3 highlights the state text, and any other value keeps the grey. The
        // text itself is stateName as received.
        if (returnShopList.get(position).stateMoney == 3 || returnShopList.get(position).stateMoney == 2) {
            holder.tvOrderCreateTime.setTextColor(Color.parseColor("#41B054"));
        }
        holder.tvOrderCreateTime.setText(returnShopList.get(position).stateName);

        // Inflated with a null parent, so the view is attached only by addView below and gets the
        // container's default layout params.
        View productItemView = View.inflate(mContext, R.layout.item_confim_order_layout, null);

        ImageView ivProductLogo = productItemView.findViewById(R.id.iv_product_logo);

        Glide.with(mContext).load(returnShopList.get(position).imagePath).placeholder(R.mipmap.ic_small_square).into(ivProductLogo);

        ((TextView) productItemView.findViewById(R.id.tv_product_title)).setText(returnShopList.get(position).productName);
        ((TextView) productItemView.findViewById(R.id.tv_product_desc)).setText(returnShopList.get(position).normName);
        ((TextView) productItemView.findViewById(R.id.tv_product_price)).setText("¥ " + returnShopList.get(position).price);
        ((TextView) productItemView.findViewById(R.id.tv_specification)).setText("x " + returnShopList.get(position).buyNumber);

        holder.llProductItemLayout.addView(productItemView);

        // tvGoToPay serves as the return-detail button and is made visible on every bind.
        holder.tvGoToPay.setVisibility(View.VISIBLE);
        holder.tvGoToPay.setText("退货详情");
        holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RefundOrderActivity.class);
                // The listener uses the position captured at this bind. It passes that record's id
                // as orderId, together with a fromPage extra.
                intent.putExtra("orderId",returnShopList.get(position).id);
                intent.putExtra("fromPage","black");
                mContext.startActivity(intent);
            }
        });
        // The order layout's content block is hidden for every return row.
        holder.rlContentLayout.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        return returnShopList.size();
    }


    static class MyReturnShopAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_product_item_layout)
        LinearLayout llProductItemLayout;
        @BindView(R.id.tv_pay_status)
        TextView tvPayStatus;
        @BindView(R.id.tv_pay_order_count)
        TextView tvPayOrderCount;
        @BindView(R.id.tv_pay_price)
        TextView tvPayPrice;
        @BindView(R.id.tv_go_to_pay)
        TextView tvGoToPay;
        @BindView(R.id.tv_confim_order)
        TextView tvConfimOrder;
        @BindView(R.id.ll_my_order_content_layout)
        LinearLayout llMyOrderContentLayout;
        @BindView(R.id.tv_order_create_time)
        TextView tvOrderCreateTime;
        @BindView(R.id.rl_content_layout)
        RelativeLayout rlContentLayout;


        public MyReturnShopAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
