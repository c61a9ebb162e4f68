/*
 * Shows the sports added for the day as RecyclerView rows with picture, name, energy consumed, and
 * amount with unit. Tapping the delete area or the row body posts a DeleteAddSportMessage on the
 * default EventBus. The message carries the item and a "delete" or "update" action, leaving the
 * change to subscribers. The list is held by reference and read on every bind and count.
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
import com.jalvitor.bowlhealth.bean.TodaySportDataResponseBean;
import com.jalvitor.bowlhealth.message.DeleteAddSportMessage;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowAddSportAdapter extends RecyclerView.Adapter<ShowAddSportAdapter.ShowAddSportViewHolder> {

    private final Context context;
    private final List<TodaySportDataResponseBean.TodaySportDataBean.SportRowsList> selectSportList;

    public ShowAddSportAdapter(Context context, List<TodaySportDataResponseBean.TodaySportDataBean.SportRowsList> selectSportList) {

        this.context = context;
        this.selectSportList = selectSportList;
    }

    @NonNull
    @Override
    public ShowAddSportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_show_add_sport_layout, parent, false);
        return new ShowAddSportViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowAddSportViewHolder holder, final int position) {
        //图片
        //显示的ICON图标
        Glide.with(context).load(selectSportList.get(position).sportPic)
                .placeholder(R.mipmap.ic_health_defalut_logo)
                .dontAnimate()
                .into(holder.ivFood);
        //名字
        holder.tvFoodName.setText(selectSportList.get(position).sportName);
        //热量
        holder.tvFoodUnit.setText(selectSportList.get(position).personEnergyConsume+"千卡");
        //数量及单位
        holder.tvFoodUnitName.setText(selectSportList.get(position).muConsumeNum+selectSportList.get(position).sportMuName);
        //删除
        holder.rlDeleteAddFoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The message carries the list element at the position given when this row was
                // bound, tagged "delete".
                EventBus.getDefault().post(new DeleteAddSportMessage(selectSportList.get(position),"delete"));
            }
        });
        //展示整个内容布局
        holder.rlContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //相当于重新选一遍。
                EventBus.getDefault().post(new DeleteAddSportMessage(selectSportList.get(position),"update"));
            }
        });
    }
    /**
     * Pattern "0.0" keeps exactly one decimal, padding or rounding half-even, so 3 gives "3.0" and
     * 3.14 gives "3.1". The decimal separator follows the default locale.
     */
    public String formatOneDecimal(float num)
    {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");//格式化小数，不足的补0
        String filesize = decimalFormat.format(num);//返回的是String类型的
        return filesize;
    }

    @Override
    public int getItemCount() {
        // Because the size comes from the shared list, a caller that changes the list must notify
        // the adapter before the next layout.
        return selectSportList.size();
    }

    /**
     * Holds the six bound views, whose field names must match those filled by the binding class.
     */
    static class ShowAddSportViewHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.rl_content_layout)
        RelativeLayout rlContentLayout;

        public ShowAddSportViewHolder(@NonNull View itemView) {
            super(itemView);
            //使用butterknife
            ButterKnife.bind(this,itemView);
        }
    }
}
