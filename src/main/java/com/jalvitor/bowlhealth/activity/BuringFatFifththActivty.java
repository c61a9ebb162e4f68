/*
 * Reads age, sex, height and weight strings from the launching intent and computes body mass
 * index, taking height in centimetres. Based on the result it reveals at most one tip under the
 * plan options. Tapping one of the three plan options forwards the same four strings plus a
 * planType string to BuringFatSixththActivty.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;

public class BuringFatFifththActivty extends BaseActivity {

    @BindView(R.id.tv_loss_weight)
    TextView tvLossWeight;
    @BindView(R.id.tv_loss_weight_tips)
    TextView tvLossWeightTips;
    @BindView(R.id.tv_muscle_gain)
    TextView tvMuscleGain;
    @BindView(R.id.tv_muscle_gain_tips)
    TextView tvMuscleGainTips;
    @BindView(R.id.tv_shaping)
    TextView tvShaping;
    @BindView(R.id.tv_shaping_tips)
    TextView tvShapingTips;
    /**
     * Raw intent strings, kept so onViewClicked can forward them unchanged.
     */
    private String age, sex, height, weight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        age = getIntent().getStringExtra("age");
        sex = getIntent().getStringExtra("sex");
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");

        float bmi;
        try {
            // Height is converted from centimetres to metres and squared. For example, weight 70
            // and height 175 give 70 / (1.75 × 1.75) ≈ 22.9.
            bmi = Float.valueOf(weight) / (Float.valueOf(height) / 100 * (Float.valueOf(height) / 100));
        } catch (NumberFormatException | NullPointerException e) {
            // Missing or unreadable body data: no tip is shown.
            bmi = Float.NaN;
        }

        System.out.println("bmi::  " + bmi);

        // A value of 24 or more shows the loss-weight tip. Values above 18.5 and below 24, such as
        // 22.9, show nothing. Exactly 18.5 or below shows the muscle-gain tip. NaN fails every
        // comparison, so no tip appears.
        if (bmi >= 24) {
            tvLossWeightTips.setVisibility(View.VISIBLE);
        } else if (18.5 < bmi && bmi < 24) {

        } else if (bmi <= 18.5) {
            tvMuscleGainTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buring_fat_fifth_page;
    }


    @OnClick({R.id.tv_loss_weight, R.id.tv_muscle_gain, R.id.tv_shaping})
    public void onViewClicked(View view) {
        // The four body values go on as the original strings, not as the computed BMI.
        Intent intent = new Intent(this, BuringFatSixththActivty.class);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        intent.putExtra("height", height);
        intent.putExtra("weight", weight);

        // Each of the three bound ids maps to a fixed planType string for the next screen.
        switch (view.getId()) {
            case R.id.tv_loss_weight:
                intent.putExtra("planType", "lossweight");
                break;
            case R.id.tv_muscle_gain:
                intent.putExtra("planType", "musclegain");
                break;
            case R.id.tv_shaping:
                intent.putExtra("planType", "shaping");
                break;
        }
        startActivity(intent);
    }
}
