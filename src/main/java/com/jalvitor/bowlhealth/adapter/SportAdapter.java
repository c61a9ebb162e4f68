/*
 * Shows sport items as square tiles, each with a name and a logo image. A tap reports the item in
 * two ways: an EventBus message with the tapped view, its drawable and the item's default amount,
 * then a Handler message with the position. The adapter keeps the caller's list and handler by
 * reference and reads the list on every bind and count.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.SpostListResponsBean;
import com.jalvitor.bowlhealth.message.AutoAddfoodAnimationMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SportAdapter extends RecyclerView.Adapter<SportAdapter.SportAdapterViewHolder> {

    private final Context mContext;
    private final List<SpostListResponsBean.SpostListDataBean> sportList;
    /**
     * Receives one Message per tap, with the tapped position in obj.
     */
    private final Handler handler;

    public SportAdapter(Context mContext, List<SpostListResponsBean.SpostListDataBean> sportList, Handler handler) {
        this.mContext = mContext;
        this.handler = handler;
        this.sportList = sportList;
    }

    @Override
    public SportAdapter.SportAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false inflates with the parent's layout params but leaves attaching the view to
        // the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_sport_layoutut, parent,
                false);
        return new SportAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SportAdapter.SportAdapterViewHolder holder, final int position) {
        holder.tvFoodName.setText(sportList.get(position).sportName);
        // The cast requires the tile's parent in the item layout to be a LinearLayout; any other
        // parent throws ClassCastException.
        LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) holder.rlFoodLayout.getLayoutParams();
        // Tile side is (screen width minus 42 dp, converted by AppUtil.dip2px) divided by 3, with
        // integer division. For example, a 1080 px screen with 42 dp giving 126 px yields 954 / 3
        // = 318 px for both width and height.
        linearLayoutParams.width = (AppUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 42)) / 3;
        linearLayoutParams.height = (AppUtil.getScreenWidth(mContext) - AppUtil.dip2px(mContext, 42)) / 3;
        holder.rlFoodLayout.setLayoutParams(linearLayoutParams);
        // The default logo shows until the image loads, and dontAnimate swaps in the result
        // without a transition.
        Glide.with(mContext).load(sportList.get(position).logoPic).placeholder(R.mipmap.ic_health_defalut_logo)
                .dontAnimate().into(holder.ivFood);
        holder.rlFoodLayout.setOnClickListener(new View.OnClickListener() {
            // appMuDefault must be non-null for the tapped item, or building the event throws. The
            // amount label is "+" followed by unit number and unit name, so 30 and "min" give
            // "+30min". The drawable is read from ivFood at tap time, so it is the placeholder if
            // the logo has not loaded yet.
            @Override
            public void onClick(View v) {
                //主要6个参数
                //1.动画控件，2.动画控件所属Item条目位置，3.动画控件drawable去加载，4.运动量数量及卡路里数量，5.sportId, 6.muConcumeId
                EventBus.getDefault().post(new AutoAddfoodAnimationMessage(v, position,
                        holder.ivFood.getDrawable(), "+" + sportList.get(position).appMuDefault.defaultUnitNum +
                        sportList.get(position).appMuDefault.defaultUnitName, sportList.get(position).id,
                        sportList.get(position).appMuDefault.muConsumeId,
                        sportList.get(position).appMuDefault.defaultUnitNum,
                        sportList.get(position).appMuDefault.defaultUnitName));
                // Sent after the EventBus post. Only obj is set, and the handler processes the
                // message later on its own thread's queue.
                Message message = new Message();
                message.obj = position;
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return sportList.size();
    }

    /**
     * Its seven fields are filled by ButterKnife.bind, which uses
     * SportAdapter$SportAdapterViewHolder_ViewBinding.
     */
    static class SportAdapterViewHolder extends RecyclerView.ViewHolder {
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

        public SportAdapterViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so every field is set before onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
