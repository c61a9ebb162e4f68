/*
 * Shows a list of plan records, one row each, with the plan's goal, its status and its creation
 * time. The caller's list is kept by reference, and getItemCount and onBindViewHolder read it
 * directly, so changes to it must be followed by a RecyclerView notify call. Rows are inflated
 * from item_my_plan_layout, and the holder gets its three text views through ButterKnife.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.PlanListResponseBean;

import java.util.List;

public class MyPlanListAdapter extends RecyclerView.Adapter<MyPlanListAdapter.MyPlanListViewHolder> {
    private final Context context;
    private final List<PlanListResponseBean.PlanBean> mList;

    public MyPlanListAdapter(Context context, List<PlanListResponseBean.PlanBean> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyPlanListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row its layout params but
        // leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_plan_layout, parent, false);
        return new MyPlanListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyPlanListViewHolder holder, int position) {
        PlanListResponseBean.PlanBean planBean = mList.get(position);
        // target is compared as a string code: "1", "2" and "3" select the Chinese labels for
        // weight loss, muscle gain and body shaping.
        if (planBean.target.equals("1")) {
            holder.tvPlanType.setText("减重");
        } else if (planBean.target.equals("2")) {
            holder.tvPlanType.setText("增肌");
        } else if (planBean.target.equals("3")) {
            holder.tvPlanType.setText("塑形");
        }

        // Status codes "1" to "4" set both the label and its colour: in progress, abandoned,
        // cancelled and completed. In progress and completed share one colour.
        if (planBean.status.equals("1")) {
            holder.tvPlanStatue.setText("进行中");
            holder.tvPlanStatue.setTextColor(Color.parseColor("#41B054"));
        } else if (planBean.status.equals("2")) {
            holder.tvPlanStatue.setText("已放弃");
            holder.tvPlanStatue.setTextColor(Color.parseColor("#999999"));
        } else if (planBean.status.equals("3")) {
            holder.tvPlanStatue.setText("已取消");
            holder.tvPlanStatue.setTextColor(Color.parseColor("#E43131"));
        } else if (planBean.status.equals("4")) {
            holder.tvPlanStatue.setText("已完成");
            holder.tvPlanStatue.setTextColor(Color.parseColor("#41B054"));
        }
        holder.tvPlanTime.setText(planBean.createTime);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The fields are not private so that the binding class in this package can assign them
     * directly.
     */
    static class MyPlanListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_plan_type)
        TextView tvPlanType;
        @BindView(R.id.tv_plan_statue)
        TextView tvPlanStatue;
        @BindView(R.id.tv_plan_time)
        TextView tvPlanTime;

        public MyPlanListViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
