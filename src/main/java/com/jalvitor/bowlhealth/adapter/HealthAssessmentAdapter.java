/*
 * Shows a list of health assessments as full-width banner images, one per list entry, and opens
 * HealthAnswerPageActivity for the tapped entry. Each bind resizes the image to the screen width
 * minus 40dp with a fixed 336:121 aspect, loads estimatePic through Glide, and attaches a click
 * listener.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.HealthAnswerPageActivity;
import com.jalvitor.bowlhealth.bean.HealthAssessmentResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

public class HealthAssessmentAdapter extends RecyclerView.Adapter<HealthAssessmentAdapter.HealthAssessmentViewHolder> {
    private final Context context;
    private final List<HealthAssessmentResponsBean.HealthAssessment> dataList;

    public HealthAssessmentAdapter(Context context, List<HealthAssessmentResponsBean.HealthAssessment> dataList) {
        this.context = context;
        this.dataList = dataList;
    }


    @NonNull
    @Override
    public HealthAssessmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_health_assessment_layout, parent, false);
        return new HealthAssessmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HealthAssessmentViewHolder holder, final int position) {

        // The cast requires the image's parent in item_health_assessment_layout to be a
        // LinearLayout; any other parent type throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.ivHealthAssessment.getLayoutParams();
        layoutParams.width = AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 40);
        // Height keeps a 336:121 ratio, and multiplying before dividing limits integer truncation;
        // for example, a width of 1008 px gives 1008 * 121 / 336 = 363 px.
        layoutParams.height = (AppUtil.getScreenWidth(context) - AppUtil.dip2px(context, 40)) * 121 / 336;
        holder.ivHealthAssessment.setLayoutParams(layoutParams);
        // The placeholder shows until the image arrives, and dontAnimate turns off Glide's
        // transition when it does.
        Glide.with(context).load(dataList.get(position).estimatePic).placeholder(R.mipmap.ic_health_aeeseement_bg).dontAnimate().into(holder.ivHealthAssessment);
        holder.ivHealthAssessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the entry at the position captured when this row was bound
                // and passes its id and estimateName as the estimateId and estimateName extras.
                Intent intent = new Intent(context, HealthAnswerPageActivity.class);
                intent.putExtra("estimateId",dataList.get(position).id);
                intent.putExtra("estimateName",dataList.get(position).estimateName);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class HealthAssessmentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_health_assessment)
        ImageView ivHealthAssessment;

        public HealthAssessmentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
