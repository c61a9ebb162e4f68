/*
 * Shows one row per nutrient with its name, required amount, an over or under label, and a bar
 * whose width is the intake percentage of a track. The track is screen width minus 105dp. The bar
 * animates from zero over 500 ms the first time a bean is shown and is sized directly on later
 * binds, using a flag stored on the bean itself. The running animator is kept as a view tag so
 * that a recycled row can cancel it before its width is reused.
 */
package com.jalvitor.bowlhealth.adapter;

import android.animation.ValueAnimator;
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

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.AllNutrientListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.text.DecimalFormat;
import java.util.List;

public class AllNutrientAdapter extends RecyclerView.Adapter<AllNutrientAdapter.AllNutrientViewHoler> {

    private final Context context;
    private final List<AllNutrientListResponseBean.AllNutrientListBean> dataList;

    public AllNutrientAdapter(Context context, List<AllNutrientListResponseBean.AllNutrientListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public AllNutrientViewHoler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_nutrient_layout,parent,false);
        return new AllNutrientViewHoler(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final AllNutrientViewHoler holder, int position) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivSelfProien.getLayoutParams();
        //屏幕宽度减去105dp，设置占位imageView的宽度
        layoutParams.width = AppUtil.getScreenWidth(context)- AppUtil.dip2px(context,105);
        holder.ivSelfProien.setLayoutParams(layoutParams);
        final AllNutrientListResponseBean.AllNutrientListBean allNutrientListBean = dataList.get(position);
        holder.tvNutrientName.setText(allNutrientListBean.name);
        holder.tvRequirment1.setText("需"+allNutrientListBean.requirement+allNutrientListBean.unitName);
        Double perCountDouble = Double.valueOf(allNutrientListBean.intake);
        Double reqCountDouble = Double.valueOf(allNutrientListBean.requirement);
        // Equal amounts take the else branch and show the intake rather than a zero overshoot.
        if (perCountDouble > reqCountDouble) {
            //摄入量超过需求量
            holder.ivSelfProienPer.setBackgroundResource(R.drawable.shape_self_fat_food);
            // The overshoot is rounded to one decimal by m2. For example, an intake of 12.56
            // against a requirement of 10 shows 2.6.
            holder.tvNutrientNamePer.setText("超了 "+m2(perCountDouble-reqCountDouble)+allNutrientListBean.unitName);
        }else{
            holder.ivSelfProienPer.setBackgroundResource(R.drawable.shape_self_water_food_graint);
            holder.tvNutrientNamePer.setText("吃了 "+allNutrientListBean.intake+allNutrientListBean.unitName);
        }
        // A recycled holder may still have an animator from an earlier bean writing to this view's
        // width. Cancelling it stops that animator from overwriting the new bar.
        Object running = holder.ivSelfProienPer.getTag(R.id.iv_self_proien_per);
        if (running instanceof ValueAnimator) {
            ((ValueAnimator) running).cancel();
        }
        //展示动画
        if (!allNutrientListBean.isAnimationFinish) {
            startAnimationProgress(holder.ivSelfProienPer,Double.valueOf(allNutrientListBean.percentage),allNutrientListBean);
        }else {
            // percentage is treated as a fraction of the track. With a 765 px track and 0.4, the
            // bar is (int)(0.4*765) = 306 px.
            holder.ivSelfProienPer.getLayoutParams().width = (int) (Double.valueOf(allNutrientListBean.percentage)*(AppUtil.getScreenWidth(context)- AppUtil.dip2px(context,105)));
            holder.ivSelfProienPer.requestLayout();
        }
    }

    /**
     * The pattern 0.0 gives one decimal and at least one integer digit, so 0.04 shows 0.0.
     */
    public  String m2(double v) {
        DecimalFormat myformat=new DecimalFormat("0.0");
        return myformat.format(v);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class AllNutrientViewHoler extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_nutrient_name)
        TextView tvNutrientName;
        @BindView(R.id.tv_nutrient_name_per)
        TextView tvNutrientNamePer;
        @BindView(R.id.iv_self_proien)
        ImageView ivSelfProien;
        @BindView(R.id.iv_self_proien_per)
        ImageView ivSelfProienPer;
        @BindView(R.id.tv_requirment1)
        TextView tvRequirment1;
        public AllNutrientViewHoler(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    private void startAnimationProgress(final ImageView imageView, double temp, final AllNutrientListResponseBean.AllNutrientListBean allNutrientListBean) {
        //动画终点为屏幕宽度减去105dp后乘以百分比
        ValueAnimator progress = ValueAnimator.ofInt(0, (int) ((AppUtil.getScreenWidth(context)-AppUtil.dip2px(context,105))*temp));
        // Each update frame sets the bar to the animated integer width and requests a new layout.
        progress.setDuration(500);
        progress.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int animatedValue = (int) animation.getAnimatedValue();
                imageView.getLayoutParams().width = animatedValue;
                imageView.requestLayout();
                // The flag is set on the first frame, not at the end. So a rebind after the
                // animation has started jumps straight to the final width instead of replaying it.
                allNutrientListBean.isAnimationFinish = true;
            }
        });
        // The animator is tagged under the bar's own id, which is the key onBindViewHolder reads
        // to find and cancel it.
        imageView.setTag(R.id.iv_self_proien_per, progress);
        progress.start();
    }
}
