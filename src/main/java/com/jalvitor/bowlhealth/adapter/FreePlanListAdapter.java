/*
 * Lists plan rows inflated from item_plan_list_layout and holds no data source of its own.
 * getItemCount reports ten rows. Every row gets the same remote image through Glide and has its
 * rest-time text made visible. The name and count views are bound but keep whatever text the
 * layout gives them.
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

public class FreePlanListAdapter extends RecyclerView.Adapter<FreePlanListAdapter.FreePlanHolder> {
    private final Context context;



    /**
     * Only the context is stored; it is used to inflate rows and as Glide's request scope.
     */
    public FreePlanListAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public FreePlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_plan_list_layout, parent, false);
        return new FreePlanHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FreePlanHolder holder, int position) {

        // Set on every bind so a reused holder shows the rest time.
        holder.tvRestTime.setVisibility(View.VISIBLE);


        Glide.with(context).load("https://image.cdn.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg").dontAnimate().into(holder.ivTrainLogo);

    }

    @Override
    public int getItemCount() {
        // Constant count, so the list always shows ten rows.
        return 10;
    }

    static class FreePlanHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_train_logo)
        ImageView ivTrainLogo;
        @BindView(R.id.tv_train_name)
        TextView tvTrainName;
        @BindView(R.id.tv_rest_time)
        TextView tvRestTime;
        @BindView(R.id.tv_train_count)
        TextView tvTrainCount;

        /**
         * ButterKnife.bind fills the fields through
         * FreePlanListAdapter$FreePlanHolder_ViewBinding.
         */
        public FreePlanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
