/*
 * Shows the products of one order as a list in which each row offers a return or exchange request.
 * Every row reuses the order-item layout and fills its product strip with one product view built
 * from returnShopList.data at the row's position. It then hides the content section and wires the
 * action button. The button either opens ReturnShopActivity with the order id and that product, or
 * shows a toast when nothing is left to return.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ReturnShopActivity;
import com.jalvitor.bowlhealth.bean.ApplyReturnShopBean;

public class ApplyReturnShopListAdapter extends RecyclerView.Adapter<ApplyReturnShopListAdapter.ApplyReturnShopListViewHolder> {

    private final Context mContext;
    /**
     * Bean whose data list supplies the rows. Its size is the item count, so data must be
     * non-null.
     */
    private final ApplyReturnShopBean returnShopList;
    /**
     * Order id passed unchanged to ReturnShopActivity for every row.
     */
    private final int orderId;

    public ApplyReturnShopListAdapter(Context mContext, ApplyReturnShopBean returnShopList, int orderId) {
        this.mContext = mContext;
        this.returnShopList = returnShopList;
        this.orderId = orderId;
    }

    @NonNull
    @Override
    public ApplyReturnShopListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_order_layout, parent, false);
        return new ApplyReturnShopListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ApplyReturnShopListViewHolder holder, int position) {
        // Holders are recycled, so the strip is emptied first; without this, each rebind would
        // append another product view.
        holder.llProductItemLayout.removeAllViews();
        View productView = View.inflate(mContext, R.layout.item_confim_order_layout, null);
        ImageView ivProductLogo = productView.findViewById(R.id.iv_product_logo);
        Glide
                .with(mContext)
                .load(returnShopList.data.get(position).productLeadLittle)
                .placeholder(R.mipmap.ic_small_square)
                .into(ivProductLogo);
        TextView tvProductTitle = productView.findViewById(R.id.tv_product_title);
        tvProductTitle.setText(returnShopList.data.get(position).productName);
        TextView tvProductDesc = productView.findViewById(R.id.tv_product_desc);
        tvProductDesc.setText(returnShopList.data.get(position).normName);
        TextView tvProductPrice = productView.findViewById(R.id.tv_product_price);
        // Price text is the stored string prefixed with the yuan sign. The quantity on the next
        // view is shown as x followed by number.
        tvProductPrice.setText("¥ " + returnShopList.data.get(position).moneyPriceString);
        TextView tvSpecification = productView.findViewById(R.id.tv_specification);
        tvSpecification.setText("x " + returnShopList.data.get(position).number);
        holder.llProductItemLayout.addView(productView);
        holder.tvGoToPay.setVisibility(View.VISIBLE);
        // The label reads apply for return or exchange.
        holder.tvGoToPay.setText("申请退换货");
        holder.tvGoToPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remaining quantity is number minus backNumber minus exchangeNumber. For example,
                // 5 bought, 2 returned and 3 exchanged leaves 0, so the toast saying the quantity
                // is insufficient is shown instead of opening the screen.
                int exchangeNumber = returnShopList.data.get(position).exchangeNumber;
                int backNumber = returnShopList.data.get(position).backNumber;
                if ((returnShopList.data.get(position).number - backNumber - exchangeNumber) > 0) {
                    //可以退换货
                    Intent intent = new Intent(mContext, ReturnShopActivity.class);
                    intent.putExtra("orderId", orderId);
                    // The product bean is passed as an extra, so its class must be Serializable or
                    // Parcelable for putExtra to accept it.
                    intent.putExtra("orderProduct", returnShopList.data.get(position));
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "退换货数量不足", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The order summary section of the shared layout is hidden, leaving only the product strip
        // and the button.
        holder.rlContentLayout.setVisibility(View.GONE);
        holder.llMyOrderContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return returnShopList.data.size();
    }


    /**
     * Holder for item_my_order_layout. ButterKnife.bind fills the annotated fields through the
     * binding class, so the fields must stay non-private.
     */
    static class ApplyReturnShopListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_create_time)
        TextView tvOrderCreateTime;
        @BindView(R.id.ll_my_order_content_layout)
        LinearLayout llMyOrderContentLayout;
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
        @BindView(R.id.rl_content_layout)
        RelativeLayout rlContentLayout;

        public ApplyReturnShopListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
