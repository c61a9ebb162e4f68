/*
 * Shows the recommended diet as a pie chart split among three nutrients, plus the gram amount of
 * each. onCreateView caches the inflated view and binds the fields. onActivityCreated fills three
 * parallel lists of labels, colours and ratios, whose indexes must line up, and hands them to the
 * chart. setData writes the gram counts from an EatCommandBean into the count labels; the chart
 * ratios are fixed in code and are not taken from setData.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.PlanDetailResponseBean;
import com.jalvitor.bowlhealth.view.PieChartView;

import java.util.ArrayList;
import java.util.List;

public class DietaryAdviceFragment extends BaseFragment {
    @BindView(R.id.chart_food_view)
    PieChartView chartFoodView;
    @BindView(R.id.tv_water_per)
    TextView tvWaterPer;
    @BindView(R.id.tv_protein_per)
    TextView tvProteinPer;
    @BindView(R.id.tv_fat_per)
    TextView tvFatPer;
    @BindView(R.id.tv_water_count)
    TextView tvWaterCount;
    @BindView(R.id.tv_perion_count)
    TextView tvPerionCount;
    @BindView(R.id.tv_fat_count)
    TextView tvFatCount;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.dietary_advice_fragment_layout, container, false);
        }
        // A cached view still attached to a former container is detached before it is returned
        // again, because a View can have only one parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }


    private int greenColor = Color.parseColor("#F98200");
    private int blueColor = Color.parseColor("#63CB68");
    private int yellowColor = Color.parseColor("#FDCB14");
    /**
     * These three lists are read by index: 0 is carbohydrate, 1 protein and 2 fat, and the ratios
     * sum to 1.0 (0.55 + 0.2 + 0.25).
     */
    List<Float> mRatios = new ArrayList<>();
    List<String> mDescription = new ArrayList<>();
    List<Integer> mArcColors = new ArrayList<>();
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The lists are fields, so they are cleared first; otherwise a repeated callback on the
        // same instance would append a second set of slices.
        mDescription.clear();
        mArcColors.clear();
        mRatios.clear();
        mDescription.add("碳水化合物");
        mDescription.add("蛋白质");
        mDescription.add("脂肪");
        // Colours are matched to the labels above by position.
        mArcColors.add(blueColor);
        mArcColors.add(yellowColor);
        mArcColors.add(greenColor);
        mRatios.add(0.55f);
        mRatios.add(0.2f);
        mRatios.add(0.25f);
        chartFoodView.setCanClickAnimation(false);
        chartFoodView.setDatas(mRatios, mArcColors, mDescription);
    }

    /**
     * proWeight goes to tvPerionCount, choWeight to tvWaterCount and fatWeight to tvFatCount, each
     * followed by the gram unit; for example, 120 becomes "120克". The bound views must already
     * exist, so call this only after onCreateView.
     */
    public void setData(PlanDetailResponseBean.PlanDetailBean.EatCommandBean eatCommandBean) {
        tvPerionCount.setText(eatCommandBean.proWeight + "克");
        tvWaterCount.setText(eatCommandBean.choWeight + "克");
        tvFatCount.setText(eatCommandBean.fatWeight + "克");

    }
}
