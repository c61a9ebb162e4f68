/*
 * Asks which body parts are injured through eight part check boxes and one no-injury box, then
 * moves on to SelectHardActivity with the height and weight extras it received. Listeners set in
 * onCreate keep the two kinds of choice exclusive: checking no-injury unchecks every part, and
 * checking any part unchecks no-injury. The next button always navigates, and only height and
 * weight travel on. Like the other steps of this flow, the activity sits in
 * AppUtil.closePlanResigstActivityList from onCreate until onDestroy.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;

public class SelectHurtPartActivity extends BaseActivity {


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
    @BindView(R.id.tv_no_hurt_part)
    CheckBox tvNoHurtPart;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private String height;

    private String weight;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_hurt_part_page;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the add in onCreate, so the shared list drops this activity when it is
        // destroyed.
        AppUtil.closePlanResigstActivityList.remove(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the listeners below are attached, because tvPart1 to tvPart8
        // and tvNoHurtPart are null until then.
        ButterKnife.bind(this);
        AppUtil.closePlanResigstActivityList.add(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("受伤部位选择");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //实现状态栏图标和文字颜色为暗色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        // Either extra is null if the previous screen did not supply it.
        height = getIntent().getStringExtra("height");

        weight = getIntent().getStringExtra("weight");

        // Unchecking the parts here calls their listeners again with isChecked false, which they
        // ignore, so the two sides do not loop. A part that is already unchecked gets no callback
        // at all.
        tvNoHurtPart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a change to checked acts here. Unchecking no-injury leaves the parts as
                // they are.
                if (isChecked) {
                    tvPart1.setChecked(false);
                    tvPart2.setChecked(false);
                    tvPart3.setChecked(false);
                    tvPart4.setChecked(false);
                    tvPart5.setChecked(false);
                    tvPart6.setChecked(false);
                    tvPart7.setChecked(false);
                    tvPart8.setChecked(false);
                }
            }
        });

        // Example: with no-injury checked, checking part 3 unchecks no-injury. The no-injury
        // listener then sees false and does nothing, which leaves only part 3 checked.
        tvPart1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNoHurtPart.setChecked(false);
                }
            }
        });

        // Parts 2 to 8 each repeat part 1's one-way rule.
        tvPart2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNoHurtPart.setChecked(false);
                }
            }
        });

        tvPart3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNoHurtPart.setChecked(false);
                }
            }
        });

        tvPart4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNoHurtPart.setChecked(false);
                }
            }
        });

        tvPart5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNoHurtPart.setChecked(false);
                }
            }
        });

        tvPart6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNoHurtPart.setChecked(false);
                }
            }
        });

        tvPart7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNoHurtPart.setChecked(false);
                }
            }
        });

        tvPart8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvNoHurtPart.setChecked(false);
                }
            }
        });


    }

    /**
     * Runs without checking whether any box is ticked, so the user may continue with nothing
     * selected.
     */
    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        Intent intent = new Intent(this, SelectHardActivity.class);
        intent.putExtra("height",height);
        intent.putExtra("weight",weight);
        startActivity(intent);
    }
}
