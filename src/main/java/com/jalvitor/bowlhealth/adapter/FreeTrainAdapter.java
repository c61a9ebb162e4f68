/*
 * Shows ten training rows from item_free_train_layout, each loading the same remote image through
 * Glide. Tapping a row's rlItemLayout opens FreePlanDetailActivity. Rows carry no per-position
 * data, and the detail screen is started without extras.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.FreePlanDetailActivity;

public class FreeTrainAdapter extends RecyclerView.Adapter<FreeTrainAdapter.FreeTrainHolder> {
    /**
     * Used both to inflate rows and to start the detail screen.
     */
    private final Context context;

    public FreeTrainAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FreeTrainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_free_train_layout, parent, false);
        return new FreeTrainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreeTrainHolder holder, int position) {

        Glide.with(context).load("https://image.cdn.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg").dontAnimate().into(holder.ivTrainLogo);
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent has no extras, so every row starts the same screen in the same way.
                Intent intent = new Intent(context, FreePlanDetailActivity.class);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Constant count, independent of any data.
        return 10;
    }

    static class FreeTrainHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_train_logo)
        ImageView ivTrainLogo;
        @BindView(R.id.tv_train_title)
        TextView tvTrainTitle;
        @BindView(R.id.tv_train_desc)
        TextView tvTrainDesc;
        @BindView(R.id.tv_train_hard)
        TextView tvTrainHard;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        /**
         * ButterKnife.bind fills the fields through FreeTrainAdapter$FreeTrainHolder_ViewBinding.
         */
        public FreeTrainHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
