/*
 * Fills a RecyclerView with plan rows. Each row loads its logo with Glide. The row count is fixed
 * rather than taken from data, and every row loads the same remote image. The name and count text
 * views are bound but never set, so they keep whatever the layout gives them.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;

/**
 * No data list is held; the only state is the context used for inflating and for Glide.
 */
public class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanListHolder> {
    private final Context context;

    public PlanListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public PlanListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_list_layout, parent, false);
        return new PlanListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanListHolder holder, int position) {
        // Every position loads the same image; dontAnimate stops Glide's fade so recycled rows do
        // not flash when rebound.
        Glide.with(context).load("https://image.cdnhost.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg").dontAnimate().into(holder.ivTrainLogo);
    }

    @Override
    public int getItemCount() {
        // Fixed count: the list always shows exactly ten rows, whatever data exists.
        return 10;
    }

    /**
     * ButterKnife.bind fills the fields through the generated PlanListHolder binding class.
     */
    static class PlanListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_train_logo)
        ImageView ivTrainLogo;
        @BindView(R.id.tv_train_name)
        TextView tvTrainName;
        @BindView(R.id.tv_train_count)
        TextView tvTrainCount;

        public PlanListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
