/*
 * Lists refund orders in a RecyclerView, reusing the order-row layout. For each order it shows
 * stateName as the status line and inflates one sub-row per product, with image, name, spec, price
 * and quantity, into the holder's product container. It turns the action button into a link that
 * opens RefundOrderActivity for that order and hides rlContentLayout. The adapter reads the
 * constructor's list directly, so the caller must notify the adapter after changing it.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.RefundOrderActivity;
import com.jalvitor.bowlhealth.bean.BackMoneyListResponseBean;

import java.util.List;

public class BlackMoneyAdapter extends RecyclerView.Adapter<BlackMoneyAdapter.BlackMoneyShopAdapterViewHolder> {

    private final Context mContext;
    private final List<BackMoneyListResponseBean.BackMoneyBean> returnShopList;

    public BlackMoneyAdapter(Context context, List<BackMoneyListResponseBean.BackMoneyBean> returnShopList) {
        this.mContext = context;
        this.returnShopList = returnShopList;
    }

    @Override
    public BlackMoneyShopAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_layout, parent, false);
        return new BlackMoneyShopAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlackMoneyShopAdapterViewHolder holder, final int position) {
        // Holders are recycled, so the product views added for an earlier order are removed first.
        // Without this, a reused row would show that order's products plus this one's.
        holder.llProductItemLayout.removeAllViews();
        // The default color is set before the status check. Otherwise a recycled row colored for
        // status 3 would keep that color for an order with another status.
        holder.tvOrderCreateTime.setTextColor(Color.parseColor("#979797"));
        if (returnShopList.get(position).status == 3) {
            holder.tvOrderCreateTime.setTextColor(Color.parseColor("#41B054"));
        }
        holder.tvOrderCreateTime.setText(returnShopList.get(position).stateName);
        // A null or empty productList leaves the container empty.
        if (returnShopList.get(position).productList != null && returnShopList.get(position).productList.size() > 0) {
            for (int i = 0; i < returnShopList.get(position).productList.size(); i++) {
                // Each product gets its own freshly inflated item_confim_order_layout, tagged with
                // its index in productList and appended in list order.
                View view = View.inflate(mContext, R.layout.item_confim_order_layout, null);
                view.setTag(i);
                ImageView productLogo = (ImageView) view.findViewById(R.id.iv_product_logo);
                // Glide shows ic_small_square until imagePath loads. The texts below put a yen
                // sign before the price and an x before the quantity: for example, price 12.5 and
                // buyNumber 2 display as "¥ 12.5" and "x 2".
                Glide.with(mContext).load(returnShopList.get(position).productList.get(i).imagePath)
                        .placeholder(R.mipmap.ic_small_square)
                        .into(productLogo);
                ((TextView) view.findViewById(R.id.tv_product_title)).setText(returnShopList.get(position).productList.get(i).name1);
                ((TextView) view.findViewById(R.id.tv_product_desc)).setText(returnShopList.get(position).productList.get(i).normName);
                ((TextView) view.findViewById(R.id.tv_product_price)).setText("¥ " + returnShopList.get(position).productList.get(i).price);
                ((TextView) view.findViewById(R.id.tv_specification)).setText("x " + returnShopList.get(position).productList.get(i).buyNumber);
                holder.llProductItemLayout.addView(view);
            }
        }
        // The button is made visible and given a fixed label on every bind, so every refund row
        // offers the details action.
        holder.tvGoToPay.setVisibility(View.VISIBLE);
        holder.tvGoToPay.setText("退款详情");
        holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RefundOrderActivity.class);
                // Passes the order id together with fromPage set to "blackMoney".
                intent.putExtra("orderId", returnShopList.get(position).id);
                intent.putExtra("fromPage", "blackMoney");
                mContext.startActivity(intent);
            }
        });
        // rlContentLayout is hidden for every refund row.
        holder.rlContentLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return returnShopList.size();
    }

    static class BlackMoneyShopAdapterViewHolder extends RecyclerView.ViewHolder {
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

        public BlackMoneyShopAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
