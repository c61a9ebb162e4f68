/*
 * Shows the foods already added as RecyclerView rows. Each row has a picture, name, energy, amount
 * with unit, an optional gram estimate and a wrap of tag labels. Rows do not change the list
 * themselves: tapping the delete area or the row body posts a DeleteAddFoodMessage on the default
 * EventBus, carrying the item and an action string, and subscribers act on it. The adapter keeps
 * the caller's list by reference, so its size and contents are read at bind and count time.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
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
import com.jalvitor.bowlhealth.bean.EveryFoodDetailResponseBean;
import com.jalvitor.bowlhealth.message.DeleteAddFoodMessage;
import com.jalvitor.bowlhealth.view.FlowLayout;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowAddFoodAdapter extends RecyclerView.Adapter<ShowAddFoodAdapter.ShowAddFoodVieHolder> {
    private final Context context;
    private final List<EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean> list;

    public ShowAddFoodAdapter(Context context, List<EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean> selectFoodList) {
        this.context = context;
        this.list = selectFoodList;
    }

    @NonNull
    @Override
    public ShowAddFoodVieHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_has_add_food_layout, parent, false);
        return new ShowAddFoodVieHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowAddFoodVieHolder holder, final int position) {
        //显示的ICON图标
        Glide.with(context).load(list.get(position).nutrientPic)
                .placeholder(R.mipmap.ic_health_defalut_logo)
                .dontAnimate()
                .into(holder.ivFood);
        //显示营养素名称
        holder.tvFoodName.setText(list.get(position).nutrientName);
        holder.tvFoodUnit.setText(list.get(position).energyConsume+"千卡");
        holder.tvFoodUnitName.setText(list.get(position).intakeAmount+list.get(position).unitName);
        //处理预估格子的问题

        holder.tvFoodPerHot.setVisibility(View.GONE);
        // Both estimate views are hidden first because holders are recycled. If no entry in
        // unitList has the item's unitId, they stay hidden.
        holder.ivEstimate.setVisibility(View.GONE);
        for (int i = 0; i < list.get(position).unitList.size(); i++) {
            if (list.get(position).unitList.get(i).unitId.equals(list.get(position).unitId)) {
                // Grams are the matching unit's conversion times the intake amount, rounded to a
                // whole number by formatGram. For example, conversion 50 and amount 1.5 give 75
                // and the text "75克".
                String formatGram = formatGram(Float.valueOf(list.get(position).unitList.get(i).conversion) * Float.valueOf(list.get(position).intakeAmount));
                holder.tvFoodPerHot.setText(formatGram+"克");
                // Only a unit whose unitType is not "1" reveals the gram text and estimate icon.
                // For type "1" the text is still set but stays hidden.
                if (!list.get(position).unitList.get(i).unitType.equals("1")) {
                    holder.ivEstimate.setVisibility(View.VISIBLE);
                    holder.tvFoodPerHot.setVisibility(View.VISIBLE);
                }
                break;
            }
        }

        //删除事件
        holder.rlDeleteAddFoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the item put into the message, and the
                // "delete" string is what tells subscribers which tap this was.
                EventBus.getDefault().post(new DeleteAddFoodMessage(list.get(position),"delete"));
            }
        });

        holder.rlContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相当于重新选一遍。
                EventBus.getDefault().post(new DeleteAddFoodMessage(list.get(position),"update"));
            }
        });

        //处理特点布局
        holder.flLayout.removeAllViews();
        // Old tag views are removed just above so a reused holder does not keep the previous
        // item's tags. A null tags list leaves the wrap empty.
        if(null!=list.get(position).tags) {
            for (int i = 0; i < list.get(position).tags.size(); i++) {
                // Each tag gets its own inflated label view, appended to the FlowLayout in list
                // order.
                View childView = View.inflate(context, R.layout.item_food_tag_layout, null);
                TextView tvFoodTagName = childView.findViewById(R.id.tv_food_tag_name);
                tvFoodTagName.setText(list.get(position).tags.get(i));
                holder.flLayout.addView(childView);
            }
        }
    }
    /**
     * Pattern "0" drops the fraction using DecimalFormat's default half-even rounding, so 74.6
     * gives "75" and 2.5 gives "2".
     */
    public String formatGram(float num)
    {
        DecimalFormat decimalFormat = new DecimalFormat("0");//格式化为整数
        String filesize = decimalFormat.format(num);//返回的是String类型的
        return filesize;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Field names must match the binding class, which fills them when ButterKnife.bind runs in the
     * constructor.
     */
    static class ShowAddFoodVieHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_food)
        ImageView ivFood;
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_unit_name)
        TextView tvFoodUnitName;
        @BindView(R.id.tv_food_unit)
        TextView tvFoodUnit;
        @BindView(R.id.rl_delete_add_food_layout)
        RelativeLayout rlDeleteAddFoodLayout;
        @BindView(R.id.tv_food_per_hot)
        TextView tvFoodPerHot;
        @BindView(R.id.fl_layout)
        FlowLayout flLayout;
        @BindView(R.id.iv_estimate)
        ImageView ivEstimate;
        @BindView(R.id.rl_content_layout)
        RelativeLayout rlContentLayout;

        public ShowAddFoodVieHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
