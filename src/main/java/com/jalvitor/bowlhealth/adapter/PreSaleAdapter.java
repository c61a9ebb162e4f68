/*
 * Shows presale items, each as a rounded image with a title line and a description line. Rows are
 * created from the item layout. The item at each position supplies the image address and the two
 * texts. Views are found with plain findViewById in the holder rather than through Butter Knife.
 * The list is held by reference, so its size drives the row count directly.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.MorePreShopResponseBean;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class PreSaleAdapter extends RecyclerView.Adapter<PreSaleAdapter.PreSaleViewHolder> {

    private final Context mContext;
    /**
     * Shared with the caller; getItemCount returns its current size, and an empty list shows no
     * rows.
     */
    private final List<MorePreShopResponseBean.MorePreShopBean> morePreShopList;

    public PreSaleAdapter(Context context, List<MorePreShopResponseBean.MorePreShopBean> presaleList) {
        mContext = context;
        morePreShopList = presaleList;
    }

    @Override
    public PreSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pre_sale_layout, parent, false);
        return new PreSaleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PreSaleViewHolder holder, int position) {
        // The placeholder shows while the image loads. RoundedCornersTransformation here gets a
        // corner radius of 10 and a margin of 10 pixels, applied to the loaded bitmap.
        Glide.with(mContext).load(morePreShopList.get(position).masterImg).placeholder(R.mipmap.ic_banner_defalut).bitmapTransform(new RoundedCornersTransformation(mContext, 10, 10)).into(holder.ivPreSale);
        // name1 fills the title and name2 the description; a null value just leaves the TextView
        // empty.
        holder.tvPreSaleTitle.setText(morePreShopList.get(position).name1);
        holder.tvPreSaleDesc.setText(morePreShopList.get(position).name2);
    }

    @Override
    public int getItemCount() {
        return morePreShopList.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to the adapter; it does not use
     * that reference.
     */
    class PreSaleViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivPreSale;
        private final TextView tvPreSaleTitle;
        private final TextView tvPreSaleDesc;

        public PreSaleViewHolder(View view) {
            super(view);
            // Looked up once per holder and kept in final fields, so rebinding a recycled row
            // needs no further lookups.
            ivPreSale = (ImageView) view.findViewById(R.id.iv_pre_sale);
            tvPreSaleTitle = (TextView) view.findViewById(R.id.tv_pre_sale_title);
            tvPreSaleDesc = (TextView) view.findViewById(R.id.tv_pre_sale_desc);
        }
    }
}
