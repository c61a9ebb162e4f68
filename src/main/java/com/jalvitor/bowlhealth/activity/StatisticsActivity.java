/*
 * Shows sleep statistics on three tabbed pages. onCreate binds the views and styles the toolbar,
 * then initData fetches the statistics with an asynchronous GET request while a loading dialog is
 * showing. The response body is decrypted, parsed and stored in the public sleepStaticsResponsBean
 * field. The fragments, tabs and pager are built only when the code is 200; for any other code the
 * server message is toasted. A tab-selection listener and a page-change listener keep the tab and
 * the page in step in both directions, and the dialog closes on both success and error.
 */
package com.jalvitor.bowlhealth.activity;

import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.SleepStaticsResponsBean;
import com.jalvitor.bowlhealth.fragment.DayStatiscsFragment;
import com.jalvitor.bowlhealth.fragment.MonthStaticsFragment;
import com.jalvitor.bowlhealth.fragment.WeekStaticsFragment;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds the pages in tab order. It is cleared before each refill, so the adapter receives only
     * the three pages built from the latest response.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    public SleepStaticsResponsBean sleepStaticsResponsBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statistics_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields before initData touches tabLayout and viewPager.
        ButterKnife.bind(this);
        // Each toolbar part from the base activity is null-checked and styled only when it is
        // present.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("睡眠统计");
            getToolbarTitle().setTextColor(Color.WHITE);
        }
        if (getToolbar() != null) {
            getToolbar().setBackgroundColor(Color.parseColor("#2E353D"));
            getToolbar().setNavigationIcon(R.mipmap.ic_white_back);
        }
        initData();
    }

    private void initData() {
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(StatisticsActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>get("http://service.example:8099/sleep/time/get")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String string = response.body();
                        // The body is decrypted before it is parsed. When parsing yields null,
                        // both branches below are skipped and only the dialog is dismissed.
                        String jsonData = JsonUtils.getDecryptJson(string);
                        sleepStaticsResponsBean = JsonUtils.getSleepStaticsResponsBean(jsonData);
                        if (sleepStaticsResponsBean != null && sleepStaticsResponsBean.code == 200) {
                            fragmentList.clear();
                            DayStatiscsFragment dayStatiscsFragment = new DayStatiscsFragment();
                            WeekStaticsFragment weekStaticsFragment = new WeekStaticsFragment();
                            MonthStaticsFragment monthStaticsFragment = new MonthStaticsFragment();
                            fragmentList.add(dayStatiscsFragment);
                            fragmentList.add(weekStaticsFragment);
                            fragmentList.add(monthStaticsFragment);
                            // The first colour is used for unselected tab text and the second for
                            // the selected tab.
                            tabLayout.setTabTextColors(getResources().getColor(R.color.colorGray11), getResources().getColor(R.color.colorWhite));
                            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
                            // Tabs are added in the same order as fragmentList, so tab position i
                            // matches page i in the adapter.
                            tabLayout.addTab(tabLayout.newTab().setText("日"));
                            tabLayout.addTab(tabLayout.newTab().setText("周"));
                            tabLayout.addTab(tabLayout.newTab().setText("月"));
                            // Posted so that it runs after the new tabs have gone through layout,
                            // when their text views may report a real width.
                            tabLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Reads TabLayout's private tab strip and each tab's text
                                        // view by reflection. If the Material library uses other
                                        // field names, the exception is caught and logged, and the
                                        // tabs keep their default sizing.
                                        Field mTabStrip = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
                                        mTabStrip.setAccessible(true);
                                        LinearLayout mTabsLayout = (LinearLayout) mTabStrip.get(tabLayout);
                                        int padding = AppUtil.dip2px(StatisticsActivity.this, 20);
                                        for (int i = 0; i < mTabsLayout.getChildCount(); i++) {
                                            View mTabView = mTabsLayout.getChildAt(i);
                                            Field mTextViewField = mTabView.getClass().getDeclaredField("textView");
                                            mTextViewField.setAccessible(true);
                                            TextView mTextView = (TextView) mTextViewField.get(mTabView);
                                            // Padding is zeroed so that the tab's size comes only
                                            // from the width and margins set below.
                                            mTabView.setPadding(0, 0, 0, 0);
                                            int width = 0;
                                            //测量textView的内容的宽度
                                            width = mTextView.getWidth();
                                            // A width of zero means the text has not been laid out
                                            // yet. measure(0, 0) passes UNSPECIFIED specs, which
                                            // gives the text's natural width.
                                            if (width == 0) {
                                                mTextView.measure(0, 0);
                                                width = mTextView.getMeasuredWidth();
                                            }
                                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabView.getLayoutParams();
                                            // The tab width is the text width plus 100 px, with 20
                                            // dp margins on each side. For example, a 40 px label
                                            // on a density-2 screen becomes 140 px wide with 40 px
                                            // margins.
                                            params.width = width + 100;
                                            params.leftMargin = padding;
                                            params.rightMargin = padding;
                                            mTabView.setLayoutParams(params);
                                            mTabView.invalidate();
                                        }
                                    } catch (NoSuchFieldException e) {
                                        e.printStackTrace();
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    // Tapping a tab moves the pager to the matching page.
                                    viewPager.setCurrentItem(tab.getPosition());
                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                            // Swiping the pager selects the matching tab; this is the counterpart
                            // of onTabSelected above.
                            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                            TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
                            viewPager.setAdapter(mAdapter);
                            // With three pages, a limit of 3 keeps every page alive, so switching
                            // tabs never destroys or recreates a fragment.
                            viewPager.setOffscreenPageLimit(3);
                        } else if (sleepStaticsResponsBean != null) {
                            // A response with a non-200 code shows its message and builds no tabs
                            // or pages.
                            Toast.makeText(StatisticsActivity.this, sleepStaticsResponsBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure the dialog closes but nothing is built, so the tab area and
                        // pager stay empty.
                        loadingDialogUtil.dismiss();
                    }
                });
    }
}
