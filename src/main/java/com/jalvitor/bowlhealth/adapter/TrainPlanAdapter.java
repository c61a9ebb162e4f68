/*
 * Shows training plans as an accordion in which, after any tap, exactly one row is expanded. Each
 * bind rebuilds three thumbnail views in a horizontal strip, then shows or hides that strip
 * according to the item's isFold flag. A tap sets isFold to true on the tapped item only and
 * refreshes the whole list. The expansion state therefore lives in the shared bean list rather
 * than in the views.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.fragment.TrainPlanFragment;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrainPlanAdapter extends RecyclerView.Adapter<TrainPlanAdapter.TrainPlanHolder> {
    private final Context context;
    /**
     * Shared with the caller. The click handler changes isFold on its elements, and getItemCount
     * reads its size.
     */
    private final List<TrainPlanFragment.TestTrainPlanBean> mTrainPlanList;

    public TrainPlanAdapter(Context context, List<TrainPlanFragment.TestTrainPlanBean> mTrainPlanList) {
        this.context = context;
        this.mTrainPlanList = mTrainPlanList;
    }

    @NonNull
    @Override
    public TrainPlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_plan_layout, parent, false);
        TrainPlanHolder trainPlanHolder = new TrainPlanHolder(view);
        return trainPlanHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TrainPlanHolder holder, int position) {
        // Rows are recycled, so the earlier inner views are removed first; otherwise each rebind
        // would append three more.
        holder.llInnerPlanLayout.removeAllViews();
        for (int i = 0; i < 3; i++) {
            // Inflated without a parent, so the root layout attributes of the inner layout are
            // dropped and addView applies LinearLayout's default params.
            View view = View.inflate(context, R.layout.item_inner_train_plan_layout, null);
            ImageView ivTrainLogo = view.findViewById(R.id.iv_train_logo);
            String url = "https://images.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg";
            Glide.with(context)
                    .load(url)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, AppUtil.dip2px(context, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                    .dontAnimate()
                    .into(ivTrainLogo);
            holder.llInnerPlanLayout.addView(view);
        }

        // Reset to collapsed first so that a recycled holder does not keep the expanded look of
        // the item it showed before.
        holder.ivArrow.setImageResource(R.mipmap.ic_arrow_down);
        holder.scrollView.setVisibility(View.GONE);

        if (mTrainPlanList.get(position).isFold) {
            holder.ivArrow.setImageResource(R.mipmap.ic_arrow_up);
            holder.scrollView.setVisibility(View.VISIBLE);
        }

        // The bound position is stored on the view and read back in onClick. For example, tapping
        // row 2 of 4 sets isFold to true for index 2 and to false for 0, 1 and 3.
        holder.llItemLayout.setTag(position);
        holder.llItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                for (int i = 0; i < mTrainPlanList.size(); i++) {
                    if (tag == i) {
                        mTrainPlanList.get(i).isFold = true;
                    } else {
                        mTrainPlanList.get(i).isFold = false;
                    }
                }
                // Full refresh because two rows can change: the one that collapses and the one
                // that expands.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTrainPlanList.size();
    }

    static class TrainPlanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.ll_inner_plan_layout)
        LinearLayout llInnerPlanLayout;
        @BindView(R.id.scroll_view)
        HorizontalScrollView scrollView;
        @BindView(R.id.ll_item_layout)
        LinearLayout llItemLayout;
        public TrainPlanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
