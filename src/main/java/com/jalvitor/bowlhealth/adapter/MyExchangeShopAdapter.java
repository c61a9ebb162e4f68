/*
 * Lists the user's product exchanges, one card per exchange record, reusing the order row layout.
 * Each bind clears the card's product area, shows the record's state name in a state-dependent
 * colour, adds one product row built from item_confim_order_layout, and relabels the pay button as
 * an exchange-details link. That link opens RefundOrderActivity with the record id and a fromPage
 * extra of "exchange". The total area of the order layout is hidden for every record.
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
import com.jalvitor.bowlhealth.bean.ExchangeListResponseBean;

import java.util.List;

public class MyExchangeShopAdapter extends RecyclerView.Adapter<MyExchangeShopAdapter.MyExchangeShopAdapterViewHolder> {
    private final Context mContext;
    /**
     * This is held by reference. Each entry supplies state, stateName, imagePath, productName,
     * normName, price, buyNumber and id for one card.
     */
    private final List<ExchangeListResponseBean.ExchangeListBean.ProductExchangeListBean> returnShopList;

    public MyExchangeShopAdapter(Context mContext, List<ExchangeListResponseBean.ExchangeListBean.ProductExchangeListBean> returnShopList) {
        this.mContext = mContext;
        this.returnShopList = returnShopList;
    }

    @NonNull
    @Override
    public MyExchangeShopAdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_layout, parent, false);
        return new MyExchangeShopAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyExchangeShopAdapterViewHolder holder, int position) {
        // Holders are recycled, so the product row added by an earlier bind is removed first.
        // Without this, each rebind would stack another row under the last one.
        holder.llProductItemLayout.removeAllViews();
        // The colour is reset before the state check so that a recycled card that last showed
        // state 8 does not carry that colour over to another state.
        holder.tvOrderCreateTime.setTextColor(Color.parseColor("#979797"));
        if (returnShopList.get(position).state == 8) {
            holder.tvOrderCreateTime.setTextColor(Color.parseColor("#41B054"));
        }
        // The state name goes into the view the order layout uses for creation time, so this card
        // shows no time.
        holder.tvOrderCreateTime.setText(returnShopList.get(position).stateName);
        View view = View.inflate(mContext, R.layout.item_confim_order_layout, null);
        ImageView ivProductLogo = view.findViewById(R.id.iv_product_logo);
        Glide.with(mContext)
                .load(returnShopList.get(position).imagePath)
                .placeholder(R.mipmap.ic_small_square)
                .into(ivProductLogo);
        ((TextView) view.findViewById(R.id.tv_product_title)).setText(returnShopList.get(position).productName);
        ((TextView) view.findViewById(R.id.tv_product_desc)).setText(returnShopList.get(position).normName);
        ((TextView) view.findViewById(R.id.tv_product_price)).setText("¥ " + returnShopList.get(position).price);
        ((TextView) view.findViewById(R.id.tv_specification)).setText("x " + returnShopList.get(position).buyNumber);
        holder.llProductItemLayout.addView(view);

        holder.tvGoToPay.setVisibility(View.VISIBLE);

        // The label reads "exchange details". A new listener is set on every bind and replaces the
        // one from the holder's previous position.
        holder.tvGoToPay.setText("换货详情");
        holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, RefundOrderActivity.class);
                intent.putExtra("orderId", returnShopList.get(position).id);
                intent.putExtra("fromPage", "exchange");
                mContext.startActivity(intent);
            }
        });
        // The order-total block of the shared layout has no data here, so it is hidden for every
        // record.
        holder.rlContentLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return returnShopList.size();
    }

    static class MyExchangeShopAdapterViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.tv_refund_status)
        TextView tvRefundStatus;

        public MyExchangeShopAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
