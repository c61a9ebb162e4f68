/*
 * Lets the user pick one of three difficulty levels and then continue to BodyCustomDetailActivity,
 * passing on the height and weight extras it received. A tap on any level runs changClickUI, which
 * restyles all three level buttons, highlights the tapped one, records it in sportType and sets
 * isClick. The next button does nothing until isClick is true. The activity sits in
 * AppUtil.closePlanResigstActivityList from onCreate until onDestroy.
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
import com.jalvitor.bowlhealth.util.AppUtil;

public class SelectHardActivity extends BaseActivity {
    /**
     * Becomes true on the first level tap and is never reset, so next stays enabled once any level
     * has been chosen.
     */
    private boolean isClick = false;

    @BindView(R.id.tv_level1)
    TextView tvLevel1;
    @BindView(R.id.tv_level2)
    TextView tvLevel2;
    @BindView(R.id.tv_level3)
    TextView tvLevel3;
    @BindView(R.id.tv_next)
    TextView tvNext;
    /**
     * Holds "level1", "level2" or "level3" after a level tap, and null before one.
     */
    private String sportType;

    private String height;

    private String weight;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_hard_page;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the add in onCreate so the list no longer refers to this activity once it is
        // destroyed.
        AppUtil.closePlanResigstActivityList.remove(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Adds this activity to AppUtil.closePlanResigstActivityList until it is destroyed.
        AppUtil.closePlanResigstActivityList.add(this);
        // getSubTitle and getToolbarTitle are inherited and may return null, so each is checked
        // before use. The subtitle is shown with empty text.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("难度选择");
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
        // LAYOUT_FULLSCREEN lets the layout draw beneath the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //实现状态栏图标和文字颜色为暗色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        // getStringExtra returns null when the previous screen passed no such extra, and that null
        // is forwarded unchanged on next.
        height = getIntent().getStringExtra("height");

        weight = getIntent().getStringExtra("weight");
    }

    @OnClick({R.id.tv_level1, R.id.tv_level2, R.id.tv_level3, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_level1:
                changClickUI("level1");
                break;
            case R.id.tv_level2:
                changClickUI("level2");
                break;
            case R.id.tv_level3:
                changClickUI("level3");
                break;
            case R.id.tv_next:
                // A tap on next before any level is selected is ignored without feedback.
                if (isClick) {
                    Intent intent = new Intent(this, BodyCustomDetailActivity.class);
                    intent.putExtra("height",height);
                    intent.putExtra("weight",weight);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Resets all three buttons to the unselected style first, then restyles only the matching one,
     * so exactly one appears selected. For example, tapping level2 after level1 clears level1's
     * highlight, makes level2's text white and leaves sportType as "level2".
     */
    private void changClickUI(String level) {
        isClick = true;
        tvNext.setTextColor(Color.parseColor("#FFFFFF"));
        tvNext.setBackgroundResource(R.drawable.shape_guide_start_meause);
        tvLevel1.setTextColor(Color.parseColor("#41B054"));
        tvLevel2.setTextColor(Color.parseColor("#41B054"));
        tvLevel3.setTextColor(Color.parseColor("#41B054"));
        tvLevel1.setBackgroundResource(R.drawable.shape_green_line2);
        tvLevel2.setBackgroundResource(R.drawable.shape_green_line2);
        tvLevel3.setBackgroundResource(R.drawable.shape_green_line2);
        if (level.equals("level1")) {
            sportType = "level1";
            tvLevel1.setTextColor(Color.parseColor("#FFFFFF"));
            tvLevel1.setBackgroundResource(R.drawable.shape_guide_start_meause);
        } else if (level.equals("level2")) {
            sportType = "level2";
            tvLevel2.setTextColor(Color.parseColor("#FFFFFF"));
            tvLevel2.setBackgroundResource(R.drawable.shape_guide_start_meause);
        } else if (level.equals("level3")) {
            sportType = "level3";
            tvLevel3.setTextColor(Color.parseColor("#FFFFFF"));
            tvLevel3.setBackgroundResource(R.drawable.shape_guide_start_meause);
        }
    }
}
