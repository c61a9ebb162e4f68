/*
 * Shows the fat-burning area: a swipeable pager of today, week and month fragments under a tab
 * strip whose labels and sliding underline follow the pager. onCreate hides the BaseActivity
 * subtitle and sets the toolbar title. It then builds the pager in initView and binds the tab
 * strip to it in initMagicIndicator. Title order in mTitles must match fragment order in
 * getFragments, since both are read by position.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.fragment.MonthBuringFatFragment;
import com.jalvitor.bowlhealth.fragment.TodayBuringFatFragment;
import com.jalvitor.bowlhealth.fragment.WeekBuringFatFragment;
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

public class BuringFatActivty2 extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Index i labels the fragment at index i of getFragments.
     */
    private String[] mTitles = {"今日", "本周", "本月"};
    /**
     * Fixed-size list over mTitles; getCount reports its 3 entries.
     */
    private List<String> mDataList = Arrays.asList(mTitles);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            // Hidden and emptied so the subtitle area shows nothing on this screen.
            getSubTitle().setVisibility(View.GONE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("减脂专区");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The adapter is set before the strip is bound, so the strip links to a pager that already
        // holds its three pages.
        initView();
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pivot 0.65 sets where the selected title settles when the strip scrolls; adjust mode
        // shares the strip's width among the three titles.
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
                simplePagerTitleView.setText(mDataList.get(index));
                // Colours come from resources; the selected colour is the same one the indicator
                // line uses.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(BuringFatActivty2.this, R.color.colorGray6));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(BuringFatActivty2.this, R.color.dkplayer_theme_color1));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Smooth-scrolls to the tapped page, and the strip follows through the
                        // binding at the end of this method.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A fixed 20dp line, 4dp high with square ends (radius 0); its start moves with
                // acceleration and its end with deceleration, so it stretches as it slides between
                // titles.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 4));
                indicator.setLineWidth(AppUtil.dip2px(context, 20));
                indicator.setRoundRadius(AppUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1));
                indicator.setColors(ContextCompat.getColor(BuringFatActivty2.this, R.color.dkplayer_theme_color1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds pager scroll and selection events to the strip so the highlight follows swipes as
        // well as clicks.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initView() {
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
        // A limit of 2 with three pages keeps every fragment alive whichever page is selected,
        // e.g. from page 0 both pages 1 and 2 are within the limit.
        viewPager.setOffscreenPageLimit(2);
    }

    private List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        // Each fragment comes from its own getInstance factory and takes no arguments.
        list.add(TodayBuringFatFragment.getInstance());
        list.add(WeekBuringFatFragment.getInstance());
        list.add(MonthBuringFatFragment.getInstance());
        return list;
    }


    @Override
    protected int getLayoutId() {
        // This layout must contain the magic_indicator and view_pager ids bound above, or the bind
        // call in onCreate fails.
        return R.layout.activity_buring_fat2_page;
    }

}
