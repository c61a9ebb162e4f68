/*
 * Shows science-nursery articles in a RecyclerView as wide banner images with rounded corners.
 * Tapping a banner opens ScientificNurseryDetailActivity with the article's id and title. Each
 * bind sizes the image from the screen width before Glide loads it, so the banners keep one aspect
 * ratio on any screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.ScientificNurseryDetailActivity;
import com.jalvitor.bowlhealth.bean.ScientificNurseryListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 常见问题adapter
 */
public class CommanProblemAdapter extends RecyclerView.Adapter<CommanProblemAdapter.CommanProblemViewHolder> {

    private final Context context;
    private final List<ScientificNurseryListResponseBean.ScientificNurseryList.ScientificNurseryBean> dataList;

    public CommanProblemAdapter(Context context, List<ScientificNurseryListResponseBean.ScientificNurseryList.ScientificNurseryBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public CommanProblemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comman_problem_layout, parent, false);
        return new CommanProblemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommanProblemViewHolder holder, final int position) {
        // The cast assumes the image's parent in item_comman_problem_layout is a RelativeLayout;
        // with any other parent it throws ClassCastException.
        RelativeLayout.LayoutParams ivRecommandSouceLayoutParams = (RelativeLayout.LayoutParams) holder.ivCommandProblem.getLayoutParams();
        // Width is the screen width minus twice the pixel value AppUtil.dip2px returns for 20.
        // Height keeps a 336:140 ratio and multiplies before dividing so integer math loses
        // little. For example, on a 1080-pixel screen where dip2px returns 60, width is 960 and
        // height is 960*140/336 = 400.
        ivRecommandSouceLayoutParams.width = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 20.0F) * 2);
        ivRecommandSouceLayoutParams.height = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 20.0F) * 2) * 140 / 336;
        holder.ivCommandProblem.setLayoutParams(ivRecommandSouceLayoutParams);
        // The placeholder shows until imageWidthPath loads, and the transformation rounds the
        // image's corners.
        Glide.with(context).load(dataList.get(position).imageWidthPath)
                .placeholder(R.mipmap.ic_science_nursery_comman)
                .bitmapTransform(new RoundedCornersTransformation(context, 17, 17))
                .into(holder.ivCommandProblem);
        holder.ivCommandProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ScientificNurseryDetailActivity.class);
                // The id is turned into a String by concatenation, so the detail screen receives
                // nurseryId as a String extra whatever the field's type.
                intent.putExtra("nurseryId", "" + dataList.get(position).id);
                intent.putExtra("nurseryTitle", dataList.get(position).title);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class CommanProblemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_comman_problem)
        TextView tvCommanProblem;
        @BindView(R.id.iv_command_problem)
        ImageView ivCommandProblem;

        public CommanProblemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
