/*
 * Shows a grid of foods, one cell per entry of foodDataList, with the name, calories, default unit
 * and a picture loaded by Glide. The list reference passed to the constructor is kept and drives
 * both the rows and the item count. A tap on a cell posts an AutoAddfoodAnimationMessage on the
 * default EventBus. A long press opens FoodDetailactivity for the food's id. A tap on the inner
 * rlAutoAdFoodLayout sends a message to the Handler the caller supplied.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.FoodDetailactivity;
import com.jalvitor.bowlhealth.bean.FoodDataResponsBean;
import com.jalvitor.bowlhealth.message.AutoAddfoodAnimationMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodAdapterViewHolder> {
    private final List<FoodDataResponsBean.FoodDataBean.FoodData> foodDataList;
    private final Context mContext;
    /**
     * Receives a what = 1 message carrying the tapped position from the auto-add area.
     */
    private final Handler handler;


    public FoodAdapter(Context context, List<FoodDataResponsBean.FoodDataBean.FoodData> foodlist, Handler handler) {
        this.mContext = context;
        this.handler = handler;
        this.foodDataList = foodlist;
    }

    @Override
    public FoodAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_food_layout, parent, false);
        return new FoodAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FoodAdapterViewHolder holder, int position) {



        // The cast requires rlFoodLayout's parent in item_food_layout to be a LinearLayout,
        // otherwise binding throws ClassCastException. Width and height are the same value: screen
        // width minus AppUtil.dip2px(mContext, 42), split three ways. For example, a width of 1080
        // with 126 subtracted gives (1080 - 126) / 3 = 318.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.rlFoodLayout.getLayoutParams();
        layoutParams.width = (AppUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 42)) / 3;
        layoutParams.height = (AppUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 42)) / 3;
        holder.rlFoodLayout.setLayoutParams(layoutParams);

        // Holders are reused, so the serving label is hidden and its alpha restored on every bind.
        // This drops any state left from the item the holder showed before.
        holder.tvHoodDefalutName.setVisibility(View.GONE);
        holder.tvHoodDefalutName.setAlpha(1);

        // Joins a plus sign, the default number and the default unit name with no spaces between
        // them.
        holder.tvHoodDefalutName.setText("+" + foodDataList.get(position).defaultNumber + foodDataList.get(position).defaultUnitName);

        holder.tvFoodName.setText(foodDataList.get(position).name);
        // Calories get a kilocalorie suffix. The unit line shows a slash, defaultUnit, then a gram
        // suffix.
        holder.tvFoodHeat.setText(foodDataList.get(position).nutrientHeatKcal + "千卡");
        holder.tvFoodUnit.setText("/" + foodDataList.get(position).defaultUnit + "克");

        // The placeholder shows until loading finishes, and dontAnimate turns off Glide's
        // transition. At tap time, ivFood.getDrawable therefore returns whichever image is
        // currently displayed.
        Glide.with(mContext).load(foodDataList.get(position).nutrientPic).diskCacheStrategy(DiskCacheStrategy.SOURCE).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(holder.ivFood);

        holder.rlFoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when no entry of unitList has a unitId equal to defaultUnitId.
                String defalutName = "";

                // Grams of the default serving, using the conversion of the default unit
                for (int i = 0; i < foodDataList.get(position).unitList.size(); i++) {
                    if (foodDataList.get(position).unitList.get(i).unitId.equals(foodDataList.get(position).defaultUnitId)) {
                        // The conversion multiplied by defaultNumber is rounded to a whole number
                        // by formatNumber. For example, conversion 100 and defaultNumber 1.5 give
                        // 150, so the label is a plus sign, 150 and the gram suffix.
                        defalutName = "+" + formatNumber(Float.valueOf(foodDataList.get(position).unitList.get(i).conversion) * Float.valueOf(foodDataList.get(position).defaultNumber)) + "克";
                        break;
                    }
                }

                // Subscribers get the tapped view, the position, the current picture, the gram
                // label, and the food's id, default unit id, number and unit name. This tap does
                // nothing else locally.
                EventBus.getDefault().post(new AutoAddfoodAnimationMessage(v, position, holder.ivFood.getDrawable(),defalutName,foodDataList.get(position).id,
                        foodDataList.get(position).defaultUnitId,foodDataList.get(position).defaultNumber,foodDataList.get(position).defaultUnitName));


            }
        });

        holder.rlFoodLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The detail screen scales up from the centre of the pressed cell, starting at
                // zero width and height.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(v, v.getWidth() / 2, v.getHeight() / 2, 0, 0);
                Intent intent = new Intent(mContext, FoodDetailactivity.class);
                intent.putExtra("foodId", foodDataList.get(position).id);
                ActivityCompat.startActivity(mContext, intent, options.toBundle());

                // Returning true consumes the long press, so the click listener does not also fire
                // when the finger lifts.
                return true;
            }
        });



        holder.rlAutoAdFoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // what = 1 tags the event for the Handler, and obj carries the position from bind
                // time, boxed as an Integer.
                Message message = new Message();
                message.what = 1;
                message.obj = position;
                handler.sendMessage(message);

            }
        });

    }


    @Override
    public int getItemCount() {
        // Reads the list's current size, so the caller must call a notify method after changing
        // foodDataList for the grid to update.
        return foodDataList.size();
    }

    /**
     * Pattern 0 prints no decimals and rounds with DecimalFormat's default HALF_EVEN mode. For
     * example, 12.6 gives 13, 2.5 gives 2 and 3.5 gives 4.
     */
    public String formatNumber(float num) {
        DecimalFormat df = new DecimalFormat("0");
        return df.format(num);
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView through
     * FoodAdapter$FoodAdapterViewHolder_ViewBinding.
     */
    static class FoodAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_food)
        ImageView ivFood;
        @BindView(R.id.tv_food_name)
        TextView tvFoodName;
        @BindView(R.id.tv_food_unit)
        TextView tvFoodUnit;
        @BindView(R.id.tv_food_heat)
        TextView tvFoodHeat;
        @BindView(R.id.rl_food_layout)
        RelativeLayout rlFoodLayout;
        @BindView(R.id.rl_auto_ad_food_layout)
        RelativeLayout rlAutoAdFoodLayout;
        @BindView(R.id.tv_food_defalut_name)
        TextView tvHoodDefalutName;

        public FoodAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
