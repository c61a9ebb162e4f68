/*
 * Shows the user's orders, one card per order, each with its products, creation time, total and a
 * status label. onBindViewHolder rebuilds the card's product rows from orderProductList, formats
 * createTime as a date, and picks the status text and colour from orderState. Both the action
 * button and the card body open OrderDetailActivity with the order id. The list is held by
 * reference and read on every bind and every click, so each position used must still exist in it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.OrderDetailActivity;
import com.jalvitor.bowlhealth.bean.MyOrderResponseBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyOrderViewHolder> {
    private final Context mContext;
    private final List<MyOrderResponseBean.MyOrderBean> myOrderList;

    public MyOrderAdapter(Context mContext, List<MyOrderResponseBean.MyOrderBean> myOrderList) {
        this.mContext = mContext;
        this.myOrderList = myOrderList;
    }

    @NonNull
    @Override
    public MyOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_layout, parent, false);
        return new MyOrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyOrderViewHolder holder, int position) {
        // This clears the product rows left by the previous order this recycled holder showed.
        // Without it, rows from both orders would appear together.
        holder.llProductItemLayout.removeAllViews();
        // A null or empty product list adds no rows and does not set the count label. The time,
        // price and status below are set in every case.
        if (myOrderList.get(position).orderProductList != null && myOrderList.get(position).orderProductList.size() > 0) {
            for (int i = 0; i < myOrderList.get(position).orderProductList.size(); i++) {
                View view = View.inflate(mContext, R.layout.item_confim_order_layout, null);
                // Each row carries its index in orderProductList as its tag.
                view.setTag(i);
                ImageView ivProductLogo = view.findViewById(R.id.iv_product_logo);
                Glide.with(mContext)
                        .load(myOrderList.get(position).orderProductList.get(i).productLeadLittle)
                        .placeholder(R.mipmap.ic_small_square)
                        .into(ivProductLogo);
                ((TextView) view.findViewById(R.id.tv_product_title)).setText(myOrderList.get(position).orderProductList.get(i).productName);
                ((TextView) view.findViewById(R.id.tv_product_desc)).setText(myOrderList.get(position).orderProductList.get(i).normName);
                ((TextView) view.findViewById(R.id.tv_product_price)).setText("¥" + myOrderList.get(position).orderProductList.get(i).moneyPriceString);
                ((TextView) view.findViewById(R.id.tv_specification)).setText("x " + myOrderList.get(position).orderProductList.get(i).number);
                holder.llProductItemLayout.addView(view);
            }
            // The count comes from the order's own number field, not from the number of rows
            // added. The label reads "N items in total, sum:".
            holder.tvPayOrderCount.setText("共" + myOrderList.get(position).number + "件商品 合计：");
        }
        // The pattern uses the device's default locale and time zone, and createTime is read as
        // milliseconds since the epoch. A value of 0 shows as 1970-01-01 00:00 in UTC and as
        // 1970-01-01 08:00 in UTC+8.
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(myOrderList.get(position).createTime);
        String dateString = formatter.format(date);
        holder.tvOrderCreateTime.setText(dateString);
        holder.tvPayPrice.setText("¥ " + myOrderList.get(position).moneyOrderString);
        // This colour is set first as the default for every state. Only state 5 below replaces it.
        holder.tvPayStatus.setTextColor(Color.parseColor("#FF3939"));
        // 1：未付款
        if (myOrderList.get(position).orderState == 1) {
            // The label means awaiting payment. Every branch gives the button the same action:
            // opening the order detail for this order id.
            holder.tvPayStatus.setText("待付款");
            holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", myOrderList.get(position).id);
                    mContext.startActivity(intent);
                }
            });
            // 3：已付款，待发货
        } else if (myOrderList.get(position).orderState == 3) {
            // Labels for states 3 to 6 read awaiting shipment, shipped, completed and cancelled.
            holder.tvPayStatus.setText("待发货");
            holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", myOrderList.get(position).id);
                    mContext.startActivity(intent);
                }
            });
        } else if (myOrderList.get(position).orderState == 4) {
            holder.tvPayStatus.setText("已发货");
            holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", myOrderList.get(position).id);
                    mContext.startActivity(intent);
                }
            });
        } else if (myOrderList.get(position).orderState == 5) {
            holder.tvPayStatus.setText("已完成");
            // Completed is the only state shown in the second colour.
            holder.tvPayStatus.setTextColor(Color.parseColor("#41B054"));
            holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", myOrderList.get(position).id);
                    mContext.startActivity(intent);
                }
            });
        } else if (myOrderList.get(position).orderState == 6) {
            holder.tvPayStatus.setText("已取消");
            holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderId", myOrderList.get(position).id);
                    mContext.startActivity(intent);
                }
            });
        }
        // The card body opens the same detail screen whatever the order state.
        holder.llMyOrderContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderId", myOrderList.get(position).id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return myOrderList.size();
    }

    /**
     * As an inner, non-static class, each holder keeps a reference to its enclosing adapter.
     */
    class MyOrderViewHolder extends RecyclerView.ViewHolder {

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

        public MyOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
