/*
 * Asks which body parts to train through eight check boxes, then continues to
 * SelectHurtPartActivity, passing on the height and weight extras it received. Clicks on the check
 * boxes and on next all reach onViewClicked. The boxes keep their own checked state, and only next
 * does work, reading all eight. The activity stays in AppUtil.closePlanResigstActivityList from
 * onCreate to onDestroy.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;

public class SelectSportPartActivity extends BaseActivity {


    @BindView(R.id.tv_part1)
    CheckBox tvPart1;
    @BindView(R.id.tv_part2)
    CheckBox tvPart2;
    @BindView(R.id.tv_part3)
    CheckBox tvPart3;
    @BindView(R.id.tv_part4)
    CheckBox tvPart4;
    @BindView(R.id.tv_part5)
    CheckBox tvPart5;
    @BindView(R.id.tv_part6)
    CheckBox tvPart6;
    @BindView(R.id.tv_part7)
    CheckBox tvPart7;
    @BindView(R.id.tv_part8)
    CheckBox tvPart8;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String height;
    private String weight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_sport_part_page;
    }

    @Override
    protected void onDestroy() {
        // Undoes the add in onCreate so the list drops this activity once it is destroyed.
        AppUtil.closePlanResigstActivityList.remove(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppUtil.closePlanResigstActivityList.add(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("训练部位选择");
        }

        // The light status bar flag exists only from API 23, hence the check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //实现状态栏图标和文字颜色为暗色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        // Null if the caller passed no height; the value is forwarded as it is.
        height = getIntent().getStringExtra("height");

        weight = getIntent().getStringExtra("weight");


    }

    @OnClick({R.id.tv_part1, R.id.tv_part2, R.id.tv_part3, R.id.tv_part4, R.id.tv_part5, R.id.tv_part6, R.id.tv_part7, R.id.tv_part8, R.id.tv_next})
    public void onViewClicked(View view) {
        // A CheckBox toggles itself before its click listener runs, so the part cases need no
        // code, and their state is read when next is tapped.
        switch (view.getId()) {
            case R.id.tv_part1:
                break;
            case R.id.tv_part2:
                break;
            case R.id.tv_part3:
                break;
            case R.id.tv_part4:
                break;
            case R.id.tv_part5:
                break;
            case R.id.tv_part6:
                break;
            case R.id.tv_part7:
                break;
            case R.id.tv_part8:
                break;
            case R.id.tv_next:
                // At least one of the eight parts must be checked to move on. For example, if only
                // part 5 is ticked the user proceeds, but with none ticked a short toast appears
                // and the screen stays.
                if (!tvPart1.isChecked() && !tvPart2.isChecked() && !tvPart3.isChecked() && !tvPart4.isChecked() && !tvPart5.isChecked() && !tvPart6.isChecked() && !tvPart7.isChecked() && !tvPart8.isChecked()) {
                    Toast.makeText(this, "请选择训练部位", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, SelectHurtPartActivity.class);
                    intent.putExtra("height",height);
                    intent.putExtra("weight",weight);
                    startActivity(intent);
                }
                break;
        }
    }
}
