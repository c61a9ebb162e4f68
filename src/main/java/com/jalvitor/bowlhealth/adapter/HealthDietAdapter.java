/*
 * Renders one day's food data as a single RecyclerView item holding four sections, driven by
 * micList, pranzList, cinaList and masaList. Each section has a header with a total energy text
 * and a suggestion text, plus a container that gets one inflated row per food; a section and its
 * iv_blank image appear only when its list has entries. Binding first clears all containers and
 * hides every section, then fills each non-empty section in turn from the bean passed at
 * construction. Tapping a food row opens FoodDetailactivity with that row's nutrientId as the
 * foodId extra.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.FoodDetailactivity;
import com.jalvitor.bowlhealth.bean.TodayFoodDataResponsBean;

/**
 * Adapter with exactly one item whose content comes entirely from the bean given to the
 * constructor; the position argument is never read.
 */
public class HealthDietAdapter extends RecyclerView.Adapter<HealthDietAdapter.HealthDietViewHolder> {
    private final Context mContext;
    /**
     * Day data read on every bind: four food lists, each with matching Much, EnergyConsume and
     * Suggest fields that share the list's prefix.
     */
    private final TodayFoodDataResponsBean.TodayFoodRespoonseBean todayFoodRespoonseBean;

    public HealthDietAdapter(Context context, TodayFoodDataResponsBean.TodayFoodRespoonseBean todayFoodRespoonseBean) {
        this.mContext = context;
        this.todayFoodRespoonseBean = todayFoodRespoonseBean;
    }


    @NonNull
    @Override
    public HealthDietViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The item layout must contain every id bound by HealthDietViewHolder, otherwise the
        // holder's constructor throws.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_health_diet_layout, parent, false);
        return new HealthDietViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HealthDietViewHolder holder, int position) {
        // Rows from an earlier bind are still attached to a reused holder, so each container is
        // emptied before refilling; without this, every rebind would append duplicate rows.
        holder.llDietLayout.removeAllViews();
        holder.llDietLayout2.removeAllViews();
        holder.llDietLayout3.removeAllViews();
        holder.llDietLayout4.removeAllViews();
        // All four sections and their iv_blank images start hidden, so a section whose list has
        // become empty or null since the last bind disappears instead of keeping old content.
        holder.rlDieatLayout1.setVisibility(View.GONE);
        holder.ivBlank1.setVisibility(View.GONE);
        holder.rlDieatLayout2.setVisibility(View.GONE);
        holder.ivBlank2.setVisibility(View.GONE);
        holder.rlDieatLayout3.setVisibility(View.GONE);
        holder.ivBlank3.setVisibility(View.GONE);
        holder.rlDieatLayout4.setVisibility(View.GONE);
        holder.ivBlank4.setVisibility(View.GONE);
        // Section 1 is shown only when micList is non-null and has at least one entry; an empty
        // list leaves the whole section and its iv_blank image hidden.
        if (todayFoodRespoonseBean.micList != null && todayFoodRespoonseBean.micList.size() > 0) {
            holder.rlDieatLayout1.setVisibility(View.VISIBLE);
            holder.ivBlank1.setVisibility(View.VISIBLE);
            // The header color is changed only when micMuch is non-empty: "1" gives red and any
            // other value gives grey, while an empty or null flag leaves the color from the layout
            // or the previous bind.
            if (!TextUtils.isEmpty(todayFoodRespoonseBean.micMuch)) {
                if (todayFoodRespoonseBean.micMuch.equals("1")) {//过量
                    holder.tvHeat.setTextColor(Color.parseColor("#FF3939"));
                } else {
                    holder.tvHeat.setTextColor(Color.parseColor("#999999"));
                }
            }
            // Total energy is appended with the 千卡 suffix, concatenated as it is with no number
            // formatting.
            holder.tvHeat.setText(todayFoodRespoonseBean.micEnergyConsume + "千卡");
            holder.tvRecommandHeat.setText(todayFoodRespoonseBean.micSuggest);
            for (int i = 0; i < todayFoodRespoonseBean.micList.size(); i++) {
                // Each entry gets its own item_diet_layout row inflated with no parent, so the
                // root's layout_ attributes are not applied, and llDietLayout assigns its default
                // LinearLayout params on addView.
                View inflate = View.inflate(mContext, R.layout.item_diet_layout, null);
                // The click listener reads this tag back and casts it to String, so nutrientId
                // must be a String or null.
                inflate.setTag(todayFoodRespoonseBean.micList.get(i).nutrientId);
                TextView tv_heat = inflate.findViewById(R.id.tv_heat);
                // Per-food energy uses the same 千卡 suffix as the section header.
                tv_heat.setText(todayFoodRespoonseBean.micList.get(i).energyConsume + "千卡");
                TextView tv_diet_title = inflate.findViewById(R.id.tv_diet_title);
                tv_diet_title.setText(todayFoodRespoonseBean.micList.get(i).name);
                TextView tv_diet_height = inflate.findViewById(R.id.tv_diet_height);
                // Amount and unit are joined with no separator between them.
                tv_diet_height.setText(todayFoodRespoonseBean.micList.get(i).unitNumber + todayFoodRespoonseBean.micList.get(i).unitName);
                ImageView iv_heat_icon = inflate.findViewById(R.id.iv_heat);
                // Icons load asynchronously through Glide into the new row, showing
                // ic_small_square until they arrive.
                Glide.with(mContext).load(todayFoodRespoonseBean.micList.get(i).icon).placeholder(R.mipmap.ic_small_square).dontAnimate().into(iv_heat_icon);

                holder.llDietLayout.addView(inflate);

                // Reading the tag from the clicked view, not the loop index, ties each listener to
                // its own row's nutrientId, which goes to FoodDetailactivity as the foodId extra.
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tagStr = (String) view.getTag();
                        Intent intent = new Intent(mContext, FoodDetailactivity.class);
                        intent.putExtra("foodId", tagStr);
                        mContext.startActivity(intent);
                    }
                });
            }


        }

        // Section 2 repeats the section 1 steps with the pranz fields, tvHeat2, tvRecommandHeat2
        // and llDietLayout2.
        if (todayFoodRespoonseBean.pranzList != null && todayFoodRespoonseBean.pranzList.size() > 0) {
            holder.rlDieatLayout2.setVisibility(View.VISIBLE);
            holder.ivBlank2.setVisibility(View.VISIBLE);
            // Same color rule as section 1, driven by pranzMuch.
            if (!TextUtils.isEmpty(todayFoodRespoonseBean.pranzMuch)) {
                if (todayFoodRespoonseBean.pranzMuch.equals("1")) {//过量
                    holder.tvHeat2.setTextColor(Color.parseColor("#FF3939"));
                } else {
                    holder.tvHeat2.setTextColor(Color.parseColor("#999999"));
                }
            }
            holder.tvHeat2.setText(todayFoodRespoonseBean.pranzEnergyConsume + "千卡");
            holder.tvRecommandHeat2.setText(todayFoodRespoonseBean.pranzSuggest);
            // The loop and listener match section 1, adding rows to llDietLayout2 instead.
            for (int i = 0; i < todayFoodRespoonseBean.pranzList.size(); i++) {
                View inflate = View.inflate(mContext, R.layout.item_diet_layout, null);
                inflate.setTag(todayFoodRespoonseBean.pranzList.get(i).nutrientId);
                TextView tv_heat = inflate.findViewById(R.id.tv_heat);
                tv_heat.setText(todayFoodRespoonseBean.pranzList.get(i).energyConsume + "千卡");
                TextView tv_diet_title = inflate.findViewById(R.id.tv_diet_title);
                tv_diet_title.setText(todayFoodRespoonseBean.pranzList.get(i).name);
                TextView tv_diet_height = inflate.findViewById(R.id.tv_diet_height);
                tv_diet_height.setText(todayFoodRespoonseBean.pranzList.get(i).unitNumber + todayFoodRespoonseBean.pranzList.get(i).unitName);
                ImageView iv_heat_icon = inflate.findViewById(R.id.iv_heat);
                Glide.with(mContext).load(todayFoodRespoonseBean.pranzList.get(i).icon).placeholder(R.mipmap.ic_small_square).dontAnimate().into(iv_heat_icon);

                holder.llDietLayout2.addView(inflate);

                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tagStr = (String) view.getTag();
                        Intent intent = new Intent(mContext, FoodDetailactivity.class);
                        intent.putExtra("foodId", tagStr);
                        mContext.startActivity(intent);
                    }
                });
            }


        }

        // Section 3 does the same with the cina fields and the views numbered 3.
        if (todayFoodRespoonseBean.cinaList != null && todayFoodRespoonseBean.cinaList.size() > 0) {
            holder.rlDieatLayout3.setVisibility(View.VISIBLE);
            holder.ivBlank3.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(todayFoodRespoonseBean.cinaMuch)) {
                if (todayFoodRespoonseBean.cinaMuch.equals("1")) {//过量
                    holder.tvHeat3.setTextColor(Color.parseColor("#FF3939"));
                } else {
                    holder.tvHeat3.setTextColor(Color.parseColor("#999999"));
                }
            }
            holder.tvHeat3.setText(todayFoodRespoonseBean.cinaEnergyConsume + "千卡");
            holder.tvRecommandHeat3.setText(todayFoodRespoonseBean.cinaSuggest);
            for (int i = 0; i < todayFoodRespoonseBean.cinaList.size(); i++) {
                View inflate = View.inflate(mContext, R.layout.item_diet_layout, null);
                inflate.setTag(todayFoodRespoonseBean.cinaList.get(i).nutrientId);
                TextView tv_heat = inflate.findViewById(R.id.tv_heat);
                tv_heat.setText(todayFoodRespoonseBean.cinaList.get(i).energyConsume + "千卡");
                TextView tv_diet_title = inflate.findViewById(R.id.tv_diet_title);
                tv_diet_title.setText(todayFoodRespoonseBean.cinaList.get(i).name);
                TextView tv_diet_height = inflate.findViewById(R.id.tv_diet_height);
                tv_diet_height.setText(todayFoodRespoonseBean.cinaList.get(i).unitNumber + todayFoodRespoonseBean.cinaList.get(i).unitName);
                ImageView iv_heat_icon = inflate.findViewById(R.id.iv_heat);
                Glide.with(mContext).load(todayFoodRespoonseBean.cinaList.get(i).icon).placeholder(R.mipmap.ic_small_square).dontAnimate().into(iv_heat_icon);

                holder.llDietLayout3.addView(inflate);

                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tagStr = (String) view.getTag();
                        Intent intent = new Intent(mContext, FoodDetailactivity.class);
                        intent.putExtra("foodId", tagStr);
                        mContext.startActivity(intent);
                    }
                });
            }


        }

        // Section 4 has no red or grey color step, so tvHeat4 keeps the color from its layout
        // whatever masa data arrives.
        if (todayFoodRespoonseBean.masaList != null && todayFoodRespoonseBean.masaList.size() > 0) {
            holder.rlDieatLayout4.setVisibility(View.VISIBLE);
            holder.ivBlank4.setVisibility(View.VISIBLE);
            holder.tvHeat4.setText(todayFoodRespoonseBean.masaEnergyConsume + "千卡");
            holder.tvRecommandHeat4.setText(todayFoodRespoonseBean.masaSuggest);
            // Same per-row inflate, tag, fill and click steps as the other sections.
            for (int i = 0; i < todayFoodRespoonseBean.masaList.size(); i++) {
                View inflate = View.inflate(mContext, R.layout.item_diet_layout, null);
                inflate.setTag(todayFoodRespoonseBean.masaList.get(i).nutrientId);
                TextView tv_heat = inflate.findViewById(R.id.tv_heat);
                tv_heat.setText(todayFoodRespoonseBean.masaList.get(i).energyConsume + "千卡");
                TextView tv_diet_title = inflate.findViewById(R.id.tv_diet_title);
                tv_diet_title.setText(todayFoodRespoonseBean.masaList.get(i).name);
                TextView tv_diet_height = inflate.findViewById(R.id.tv_diet_height);
                tv_diet_height.setText(todayFoodRespoonseBean.masaList.get(i).unitNumber + todayFoodRespoonseBean.masaList.get(i).unitName);
                ImageView iv_heat_icon = inflate.findViewById(R.id.iv_heat);
                Glide.with(mContext).load(todayFoodRespoonseBean.masaList.get(i).icon).placeholder(R.mipmap.ic_small_square).dontAnimate().into(iv_heat_icon);

                // Rows go into llDietLayout4, which was emptied at the start of this bind.
                holder.llDietLayout4.addView(inflate);

                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String tagStr = (String) view.getTag();
                        Intent intent = new Intent(mContext, FoodDetailactivity.class);
                        intent.putExtra("foodId", tagStr);
                        mContext.startActivity(intent);
                    }
                });
            }


        }

    }

    @Override
    public int getItemCount() {
        // Always one item, so onBindViewHolder runs for position 0 only and lays out all four
        // sections at once; a day with no entries still produces one item with every section
        // hidden.
        return 1;
    }

    /**
     * Holds a header text pair, an item container, a section layout and an iv_blank image for each
     * of the four sections; ButterKnife fills the fields in the constructor through the generated
     * binding class.
     */
    static class HealthDietViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_recommand_heat)
        TextView tvRecommandHeat;
        @BindView(R.id.tv_heat)
        TextView tvHeat;
        @BindView(R.id.ll_diet_layout)
        LinearLayout llDietLayout;
        @BindView(R.id.rl_dieat_layout1)
        RelativeLayout rlDieatLayout1;
        @BindView(R.id.rl_dieat_layout2)
        RelativeLayout rlDieatLayout2;
        @BindView(R.id.rl_dieat_layout3)
        RelativeLayout rlDieatLayout3;
        @BindView(R.id.rl_dieat_layout4)
        RelativeLayout rlDieatLayout4;
        @BindView(R.id.tv_recommand_heat2)
        TextView tvRecommandHeat2;
        @BindView(R.id.tv_heat2)
        TextView tvHeat2;
        @BindView(R.id.tv_recommand_heat3)
        TextView tvRecommandHeat3;
        @BindView(R.id.tv_heat3)
        TextView tvHeat3;
        @BindView(R.id.tv_recommand_heat4)
        TextView tvRecommandHeat4;
        @BindView(R.id.tv_heat4)
        TextView tvHeat4;
        @BindView(R.id.ll_diet_layout2)
        LinearLayout llDietLayout2;
        @BindView(R.id.ll_diet_layout3)
        LinearLayout llDietLayout3;
        @BindView(R.id.ll_diet_layout4)
        LinearLayout llDietLayout4;
        @BindView(R.id.iv_blank4)
        ImageView ivBlank4;
        @BindView(R.id.iv_blank3)
        ImageView ivBlank3;
        @BindView(R.id.iv_blank2)
        ImageView ivBlank2;
        @BindView(R.id.iv_blank1)
        ImageView ivBlank1;

        public HealthDietViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding runs once per created holder, so the fields are set before the adapter's
            // first onBindViewHolder call.
            ButterKnife.bind(this, itemView);
        }
    }
}
