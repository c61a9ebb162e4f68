/*
 * Lists burn-fat tips, one per row, each an image with a description under it. Every image is
 * sized to the screen width minus 30 dp. Its height uses one of two aspect ratios, chosen by the
 * type string given at construction, and the image itself is loaded with Glide.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BurnFatDetailDataResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

/**
 * 今日燃脂tip adapter
 */
public class TodatBurnFatAdapter extends RecyclerView.Adapter<TodatBurnFatAdapter.TodayBurnFatViewHolder> {
    private final Context context;
    private final List<BurnFatDetailDataResponseBean.BurnFatDetailDataBean.HeatChangeListBean> list;
    /**
     * Compared with "today" on every bind to pick the image ratio, so it must not be null.
     */
    private final String type;

    public TodatBurnFatAdapter(Context context, List<BurnFatDetailDataResponseBean.BurnFatDetailDataBean.HeatChangeListBean> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public TodayBurnFatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_today_burning_fat_layoutut, parent, false);
        return new TodayBurnFatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TodayBurnFatViewHolder holder, int position) {
        // The cast requires ivFatPerTag's parent in the item layout to be a RelativeLayout.
        RelativeLayout.LayoutParams linearLayoutParams = (RelativeLayout.LayoutParams) holder.ivFatPerTag.getLayoutParams();
        // The 15 dp margin on each side is converted by AppUtil.dip2px and subtracted from the
        // screen width.
        linearLayoutParams.width = AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 15 * 2);
        if (type.equals("today")) {
            // Multiplying before dividing keeps integer precision. A 990 px width gives 990 * 120
            // / 345 = 344 px for "today".
            linearLayoutParams.height = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 15 * 2)) * 120 / 345;
        } else {
            // For any other type the ratio is 308/345, so a 990 px width gives 883 px.
            linearLayoutParams.height = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 15 * 2)) * 308 / 345;
        }
        holder.ivFatPerTag.setLayoutParams(linearLayoutParams);
        BurnFatDetailDataResponseBean.BurnFatDetailDataBean.HeatChangeListBean bean = list.get(position);
        holder.tvTodayBurnFatTip.setText(bean.heatChangeDescription);
        // No placeholder is set, so the image stays empty until loading finishes.
        Glide.with(context).load(bean.imageStr).dontAnimate().into(holder.ivFatPerTag);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TodayBurnFatViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fat_per_tag)
        ImageView ivFatPerTag;
        @BindView(R.id.tv_today_burn_fat_tip)
        TextView tvTodayBurnFatTip;

        public TodayBurnFatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
