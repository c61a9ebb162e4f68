/*
 * Shows a training-plan detail screen: a header sized from the screen width over a three-tab pager
 * of report, action and plan fragments, with a tab strip that follows the pager. onCreate binds
 * views and closes every activity held in the shared AppUtil.closePlanResigstActivityList. It then
 * registers itself there, builds the pager and tab strip, and reads the height and weight extras.
 * onDestroy takes the activity back out of that list. A non-empty "seeTrain" extra hides the
 * start-plan button, and clicks arrive through the generated ButterKnife binding.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.fragment.TrainAactionFragment;
import com.jalvitor.bowlhealth.fragment.TrainPlanFragment;
import com.jalvitor.bowlhealth.fragment.TrainReportFragment;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.view.ColorFlipPagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BodyCustomDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_top_sport_detail)
    ImageView ivTopSportDetail;
    @BindView(R.id.iv_start_plan)
    ImageView ivStartPlan;
    @BindView(R.id.rl_start_plan_layout)
    RelativeLayout rlStartPlanLayout;
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_hard)
    TextView tvHard;
    @BindView(R.id.tv_burn_kcal)
    TextView tvBurnKcal;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.rl_share_layout)
    RelativeLayout rlShareLayout;
    @BindView(R.id.rl_setting_layout)
    RelativeLayout rlSettingLayout;
    /**
     * Tab titles in display order; index i labels the fragment at position i of getFragments, so
     * both lists must change together.
     */
    private String[] mTitles = {"报告", "动作", "计划"};
    /**
     * Fixed-size list view over mTitles, which gives the navigator a count of 3.
     */
    private List<String> mDataList = Arrays.asList(mTitles);

    //身高
    private String height;
    //体重
    private String weight;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_custom_detail_page);
        // Binding must come after setContentView, since it looks up the views of the inflated
        // layout.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // finish() only asks each activity to close and does not run onDestroy during this loop,
        // so an instance removing itself there does not shift the indices being walked.
        for (int i = 0; i < AppUtil.closePlanResigstActivityList.size(); i++) {
            AppUtil.closePlanResigstActivityList.get(i).finish();
        }
        // Registering after the loop keeps this instance from finishing itself and lets the next
        // screen that runs the same loop close it.
        AppUtil.closePlanResigstActivityList.add(this);
        // The light status bar flag needs API 23; the layout also extends under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        initView();
        // Either extra may be absent, which leaves the field null.
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");

        // TextUtils.isEmpty treats a missing extra (null) and "" alike, so only a non-empty value
        // enters this branch.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("seeTrain"))) {
            rlStartPlanLayout.setVisibility(View.GONE);
            // The cast requires tvPlanType to sit in a RelativeLayout; the 98dp bottom margin is
            // set once the start-plan layout is gone.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvPlanType.getLayoutParams();
            layoutParams.bottomMargin = AppUtil.dip2px(this, 98);
            tvPlanType.setLayoutParams(layoutParams);
        }
    }

    private void initView() {
        initMagicIndicator();
        // The cast requires rlTopLayout's parent to be a LinearLayout. Height keeps a 375:260
        // ratio to screen width, and multiplying before the integer division keeps precision, e.g.
        // 1080px wide gives 1080*260/375 = 748px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTopLayout.getLayoutParams();
        layoutParams.height = AppUtil.getScreenWidth(this) * 260 / 375;
        rlTopLayout.setLayoutParams(layoutParams);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        // With three pages a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate one.
        viewPager.setOffscreenPageLimit(3);
    }

    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        // Each fragment gets the same argument "1"; the order report, action, plan must match
        // mTitles.
        list.add(TrainReportFragment.getInstance("1"));
        list.add(TrainAactionFragment.getInstance("1"));
        list.add(TrainPlanFragment.getInstance("1"));
        return list;
    }


    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pivot 0.65 sets where the selected title settles when the strip scrolls; adjust mode
        // spreads the titles across the strip's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // index runs from 0 to getCount()-1, so it stays within the three titles.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#44A853"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a title smooth-scrolls the pager, and the strip then follows
                        // through the binding made by ViewPagerHelper.bind.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 30dp width set below, not the title
                // width; the accelerate and decelerate interpolators move its two ends at
                // different rates, so it stretches while sliding.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 4));
                indicator.setLineWidth(AppUtil.dip2px(context, 30));
                indicator.setRoundRadius(AppUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1));
                indicator.setColors(Color.parseColor("#44A853"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Links pager scroll and selection events to the strip so the highlight tracks swipes as
        // well as title clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onDestroy() {
        // Removing itself keeps the shared list from holding a destroyed activity that a later
        // screen would try to finish.
        AppUtil.closePlanResigstActivityList.remove(this);
        super.onDestroy();
    }

    @OnClick({R.id.rl_back_layout, R.id.rl_share_layout, R.id.rl_setting_layout, R.id.rl_start_plan_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_layout:
                finish();
                break;
            case R.id.rl_share_layout:
                break;
            // Starts the training video screen with no extras attached.
            case R.id.rl_start_plan_layout:
                Intent intent = new Intent(this, TrainVideoActivity.class);
                startActivity(intent);
                break;
        }
    }
}
