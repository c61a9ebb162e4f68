/*
 * Hosts a three-tab screen: a MagicIndicator tab strip above a ViewPager whose pages are the
 * attention, collection and like fragments. onCreate inflates the layout, binds the views and sets
 * the window flags. initView then wires the strip and the pager. Only after the adapter is set
 * does onCreate jump to the page given by the "position" extra. Titles in mDataList and fragments
 * from getFragments are matched by index, so the two orders must stay in step.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.fragment.MyAttentionFragment;
import com.jalvitor.bowlhealth.fragment.MyCollectionFragment;
import com.jalvitor.bowlhealth.fragment.MyDoLikeFragment;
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

public class MyVideoActivity extends AppCompatActivity {
    /**
     * 返回布局
     */
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    /**
     * 标题显示
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * 内容显示
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab labels in display order; the label at index i names page i of the pager.
     */
    private String[] mTitles = {"关注", "收藏", "点赞"};
    /**
     * Fixed-size list backed by mTitles, so the navigators see a count of 3. Adding or removing
     * through this list throws UnsupportedOperationException, so change mTitles instead.
     */
    private List<String> mDataList = Arrays.asList(mTitles);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video_activity);

        // Binding must follow setContentView: the binder looks the views up in the window, and a
        // missing required view makes it throw.
        ButterKnife.bind(this);
        //设置全屏
        AppUtil.fullScreen(this);
        //布局延伸到状态栏，状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initView();

        // Defaults to the first tab (0) when no extra is sent. The adapter is already set, so
        // ViewPager can apply the index. An out-of-range value such as 5 is clamped by ViewPager
        // to the last page, 2.
        int index = getIntent().getIntExtra("position",0);
        viewPager.setCurrentItem(index);
    }

    /**
     * Installs the tab strip navigators first, then gives the pager its three fragments through
     * TabFragmentPagerAdapter on the support fragment manager.
     */
    private void initView(){
        initMagicIndicator();
        initMagicIndicatorTitle();
        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * Builds a CommonNavigator whose tabs split the strip width evenly (adjust mode) and installs
     * it on magicIndicator. It then ties the strip to viewPager, so swipes move the indicator and
     * tab taps move the pager.
     */
    private void initMagicIndicatorTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Three here, one tab per title; the null guard would give an empty strip.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titlePagerView = new ColorFlipPagerTitleView(context);
                titlePagerView.setText(mDataList.get(index));
                titlePagerView.setNormalColor(Color.parseColor("#999999"));
                titlePagerView.setSelectedColor(Color.parseColor("#333333"));
                titlePagerView.setTextSize(15);
                // index is final, so each listener keeps the tab it was built for. Tapping tab 1
                // smooth-scrolls to page 1, the collection fragment.
                titlePagerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index ,true);
                    }
                });
                return titlePagerView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed-width underline: MODE_EXACTLY uses the 40dp line width instead of the
                // tab width, at 2dp tall, with square ends from the 0 radius. The accelerate and
                // decelerate interpolators shape how its start and end edges move during a swipe.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context,2));
                indicator.setLineWidth(AppUtil.dip2px(context, 40));
                indicator.setRoundRadius(AppUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#44A853"));
                return indicator;
            }
        });
        // ViewPagerHelper.bind registers a page listener on viewPager that forwards scroll and
        // selection changes to the strip.
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Sets up a navigator with the same count, titles, colors, click behaviour and indicator as
     * initMagicIndicatorTitle and binds it to the pager. initView calls this first, so the
     * navigator from initMagicIndicatorTitle is installed after it.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titlePagerView = new ColorFlipPagerTitleView(context);
                titlePagerView.setText(mDataList.get(index));
                titlePagerView.setNormalColor(Color.parseColor("#999999"));
                titlePagerView.setSelectedColor(Color.parseColor("#333333"));
                titlePagerView.setTextSize(15);
                titlePagerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index ,true);
                    }
                });
                return titlePagerView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context,2));
                indicator.setLineWidth(AppUtil.dip2px(context, 40));
                indicator.setRoundRadius(AppUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#44A853"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Returns a new list on each call, in the same order as mTitles: attention, collection, likes.
     * A "position" extra of 0 therefore opens MyAttentionFragment, and 2 opens MyDoLikeFragment.
     */
    private List<Fragment> getFragments(){
        List<Fragment> fragmentList = new ArrayList<>();
        //传入关注的fragment
        MyAttentionFragment myAttentionFragment = new MyAttentionFragment();
        fragmentList.add(myAttentionFragment);

        //传入收藏的fragment
        MyCollectionFragment myCollectionFragment = new MyCollectionFragment();
        fragmentList.add(myCollectionFragment);

        //传入点赞的fragment
        MyDoLikeFragment myDoLikeFragment = new MyDoLikeFragment();
        fragmentList.add(myDoLikeFragment);

        return fragmentList;
    }

    /**
     * Reached through the debounced click listener that the binding puts on rl_back_layout; finish
     * closes this screen.
     */
    @OnClick(R.id.rl_back_layout)
    public void onViewClicked() {
        finish();
    }
}
