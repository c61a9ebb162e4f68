/*
 * Shows a tabbed order list: a ViewPager of fragments under a MagicIndicator tab strip, inside the
 * shared title bar. onCreate sets the page title and builds the pager from getFragments() and the
 * strip from getTitles(). It then binds the two so swipes and taps stay in step, and opens on the
 * tab given by the "position" extra (default 0). Subclasses such as the after-sale screen change
 * only the hooks getPageTitle, getTitles and getFragments.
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
import com.jalvitor.bowlhealth.fragment.OrderFinishFragment;
import com.jalvitor.bowlhealth.fragment.TotalOrderFragment;
import com.jalvitor.bowlhealth.fragment.WaitPayFragment;
import com.jalvitor.bowlhealth.fragment.WaitReceiverShopFragment;
import com.jalvitor.bowlhealth.fragment.WaitSendShopFragment;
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

/**
 * 我的订单：全部、待付款、待发货、待收货、已完成，打开时选中 "position" 对应的页
 */
public class MyOrderActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Tab titles in display order, as a fixed-size list from Arrays.asList; the strip's adapter
     * reads its size and labels.
     */
    private List<String> mDataList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Filled before the strip is built, because the strip's adapter reads it for its count and
        // labels.
        mDataList = Arrays.asList(getTitles());
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(getPageTitle());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Pager adapter first, then the strip, then the start tab, so the strip binds to a pager
        // that already has its pages.
        initView();
        initMagicIndicator();
        // ViewPager clamps an index past the last page to the last page, e.g. position 7 with five
        // tabs opens the fifth tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is set in onCreate before this adapter is attached, so the count
                // matches the titles.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // Tab i takes title i, so a label matches fragment i only when getTitles and
                // getFragments list them in the same order and number.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyOrderActivity.this, R.color.colorGray6));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyOrderActivity.this, R.color.dkplayer_theme_color1));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab scrolls the pager to that page with animation; the strip
                        // follows through the ViewPagerHelper binding.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Exact mode draws the line at the fixed 20dp width set below, 4dp high, with
                // square ends.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 4));
                indicator.setLineWidth(AppUtil.dip2px(context, 20));
                indicator.setRoundRadius(AppUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1));
                indicator.setColors(ContextCompat.getColor(MyOrderActivity.this, R.color.dkplayer_theme_color1));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip so the indicator tracks
        // swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    private void initView() {
        // getFragments() builds new instances on each call and is called only here; the adapter
        // keeps these instances as the pages.
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(adapter);
    }

    protected String getPageTitle() {
        return "我的订单";
    }

    protected String[] getTitles() {
        return new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
    }

    /**
     * Same order and number as getTitles().
     */
    protected List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        list.add(new TotalOrderFragment());
        list.add(new WaitPayFragment());
        list.add(new WaitSendShopFragment());
        list.add(new WaitReceiverShopFragment());
        list.add(new OrderFinishFragment());
        return list;
    }


    @Override
    protected int getLayoutId() {
        // The layout must hold the magic_indicator and view_pager views that ButterKnife binds.
        return R.layout.activity_buring_fat2_page;
    }

}
