/*
 * Sixth step of the burning-fat questionnaire: the user picks walk, run or training, which records
 * sportType and highlights that option, and the next button then forwards the profile to the next
 * page. onCreate reads age, sex, height, weight and planType from the intent and labels the next
 * button by planType. On next, a lossweight plan goes to the seventh page, while any other plan
 * skips to the eighth. Both routes carry the same six extras.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;

public class BuringFatSixththActivty extends BaseActivity {

    @BindView(R.id.tv_walk)
    TextView tvWalk;
    @BindView(R.id.tv_run)
    TextView tvRun;
    @BindView(R.id.tv_traning)
    TextView tvTraning;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Stays false until an activity option is tapped; next ignores taps while it is false.
     */
    private boolean isClick=false;
    private String age;

    private String sex;

    private String height;

    private String weight;

    private String planType;

    /**
     * Not read from the intent here; it is set only by changClickUI from the tapped option.
     */
    private String sportType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buring_fat_sixth_page;
    }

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
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        age=getIntent().getStringExtra("age");
        sex=getIntent().getStringExtra("sex");
        height=getIntent().getStringExtra("height");
        weight=getIntent().getStringExtra("weight");
        planType=getIntent().getStringExtra("planType");
        // planType must be present in the intent, since equals is called on it directly. Only
        // "lossweight" leads on to another question, so it gets a next-step label; other plans end
        // here with a generate-plan label.
        if (planType.equals("lossweight")) {
            tvNext.setText("下一步");
        } else {
            tvNext.setText("生成方案");
        }
    }

    @OnClick({R.id.tv_walk, R.id.tv_run, R.id.tv_traning,R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_walk:
                changClickUI("walk");
                break;
            case R.id.tv_run:
                changClickUI("run");
                break;
            case R.id.tv_traning:
                changClickUI("traning");
                break;
            case R.id.tv_next:
                // Requires a prior selection, so sportType is non-null in the extras sent from
                // here.
                if (isClick) {
                    // This is the same test as in onCreate, so the button label matches where the
                    // tap goes. For example, planType "lossweight" opens the seventh page, and
                    // anything else opens the eighth directly with no weightKg extra.
                    if (planType.equals("lossweight")) {
                        Intent intent=new Intent(this,BuringFatSenvenththActivty.class);
                        intent.putExtra("age",age);
                        intent.putExtra("sex",sex);
                        intent.putExtra("height",height);
                        intent.putExtra("weight",weight);
                        intent.putExtra("planType",planType);
                        intent.putExtra("sportType",sportType);
                        startActivity(intent);
                    } else {
                        Intent intent=new Intent(this,BuringFatEightththActivty.class);
                        intent.putExtra("age",age);
                        intent.putExtra("sex",sex);
                        intent.putExtra("height",height);
                        intent.putExtra("weight",weight);
                        intent.putExtra("planType",planType);
                        intent.putExtra("sportType",sportType);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resets all three options to green text with the outline background, then paints the chosen
     * one white on the filled background and stores its key in sportType; the next button turns
     * active on the first call. Example: tapping tv_run after tv_walk clears walk's highlight and
     * sets sportType to "run".
     */
    private void changClickUI(String type) {
        isClick=true;
        tvNext.setTextColor(Color.parseColor("#FFFFFF"));
        tvNext.setBackgroundResource(R.drawable.shape_guide_start_meause);
        tvWalk.setTextColor(Color.parseColor("#41B054"));
        tvRun.setTextColor(Color.parseColor("#41B054"));
        tvTraning.setTextColor(Color.parseColor("#41B054"));

        tvWalk.setBackgroundResource(R.drawable.shape_green_line2);
        tvRun.setBackgroundResource(R.drawable.shape_green_line2);
        tvTraning.setBackgroundResource(R.drawable.shape_green_line2);
        if (type.equals("walk")) {
            sportType="walk";
            tvWalk.setTextColor(Color.parseColor("#FFFFFF"));
            tvWalk.setBackgroundResource(R.drawable.shape_guide_start_meause);
        } else if (type.equals("run")) {
            sportType="run";
            tvRun.setTextColor(Color.parseColor("#FFFFFF"));
            tvRun.setBackgroundResource(R.drawable.shape_guide_start_meause);
        } else if (type.equals("traning")) {
            sportType="traning";
            tvTraning.setTextColor(Color.parseColor("#FFFFFF"));
            tvTraning.setBackgroundResource(R.drawable.shape_guide_start_meause);
        }
    }
}
