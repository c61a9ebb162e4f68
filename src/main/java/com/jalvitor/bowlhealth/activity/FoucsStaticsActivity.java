/*
 * Shows focus statistics: initData sends a GET request, and the response body goes through
 * JsonUtils to be decrypted and parsed into FoucsStaticsResponsBean. The result is kept in the
 * public sleepStaticsResponsBean field, and then an empty message is posted to handler. onCreate
 * styles the toolbar before it calls initData. handleMessage reads that shared field. When the
 * code is 200 and data is present, it fills the three counters and builds day, week and month tabs
 * linked to a ViewPager of three fragments; otherwise it shows the server message in a toast.
 */
package com.jalvitor.bowlhealth.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.jalvitor.bowlhealth.bean.FoucsStaticsResponsBean;
import com.jalvitor.bowlhealth.fragment.DayFocusStatiscsFragment;
import com.jalvitor.bowlhealth.fragment.MonthFocusStaticsFragment;
import com.jalvitor.bowlhealth.fragment.WeekFocusStaticsFragment;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FoucsStaticsActivity extends BaseActivity{
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_foucs_count)
    TextView tvFoucsCount;
    @BindView(R.id.tv_foucs_total_time)
    TextView tvFoucsTotalTime;
    @BindView(R.id.tv_give_up_count)
    TextView tvGiveUpCount;
    /**
     * Written by the request callback in initData and read by handleMessage. It stays null until a
     * response has been parsed, and while it is null handleMessage changes nothing on screen.
     */
    public FoucsStaticsResponsBean sleepStaticsResponsBean;
    /**
     * Backing list handed to the pager adapter. handleMessage clears it before adding, so it then
     * holds exactly the day, week and month fragments in the same order as the tabs.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_foucs_statics_page;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The toolbar views come from BaseActivity and may be absent, so each one is null-checked
        // before it is styled.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null)
        {
            getToolbarTitle().setText("专注统计");
            getToolbarTitle().setTextColor(Color.WHITE);
        }
        if (getToolbar()!=null)
        {
            getToolbar().setBackgroundColor(Color.parseColor("#2E353D"));
            getToolbar().setNavigationIcon(R.mipmap.ic_white_back);
        }
        // Started last, after ButterKnife.bind, because the response handling later writes to the
        // bound views.
        initData();
    }
    /**
     * Created without an explicit Looper, so it attaches to the looper of the thread that
     * constructs the activity, which is the main thread. That is why handleMessage may touch
     * views. The message's what value is never read.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a parsed response with code 200 and non-null data builds the UI. A parsed
            // response with any other code, or with null data, falls to the else branch.
            if (sleepStaticsResponsBean!=null&&sleepStaticsResponsBean.code==200&&sleepStaticsResponsBean.data!=null)
            {
                tvFoucsCount.setText(sleepStaticsResponsBean.data.successTotal);
                tvFoucsTotalTime.setText(sleepStaticsResponsBean.data.focusTotal);
                tvGiveUpCount.setText(sleepStaticsResponsBean.data.failTotal);
                fragmentList.clear();
                //创建Fragment
                DayFocusStatiscsFragment dayStatiscsFragment = new DayFocusStatiscsFragment();
                WeekFocusStaticsFragment weekStaticsFragment = new WeekFocusStaticsFragment();
                MonthFocusStaticsFragment monthStaticsFragment = new MonthFocusStaticsFragment();
                fragmentList.add(dayStatiscsFragment);
                fragmentList.add(weekStaticsFragment);
                fragmentList.add(monthStaticsFragment);
                tabLayout.setTabTextColors(getResources().getColor(R.color.colorGray11),getResources().getColor(R.color.colorWhite));
                tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorWhite));
                //添加Tab
                tabLayout.addTab(tabLayout.newTab().setText("日"));
                tabLayout.addTab(tabLayout.newTab().setText("周"));
                tabLayout.addTab(tabLayout.newTab().setText("月"));
                // Deferred with post so the tab views exist, and have usually been laid out,
                // before their widths are read.
                tabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //拿到tabLayout的标签容器
                            LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                            int dp10 = AppUtil.dip2px(FoucsStaticsActivity.this, 20);
                            for(int i = 0; i < mTabStrip.getChildCount(); i++) {
                                View tabView = mTabStrip.getChildAt(i);
                                //拿到tabView的textView属性
                                Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                                // The field is private inside the library's tab view class, so
                                // access must be opened first. If the class has no field of that
                                // name, NoSuchFieldException ends the loop and the remaining tabs
                                // keep their default sizing.
                                mTextViewField.setAccessible(true);
                                TextView mTextView = (TextView) mTextViewField.get(tabView);
                                tabView.setPadding(0, 0, 0, 0);
                                //测量mTextView的宽度
                                int width = 0;
                                width = mTextView.getWidth();
                                // A width of 0 means the text view has not been laid out yet.
                                // measure(0, 0) passes UNSPECIFIED specs, so getMeasuredWidth then
                                // gives the natural width of the text.
                                if (width == 0) {
                                    mTextView.measure(0, 0);
                                    width = mTextView.getMeasuredWidth();
                                }
                                //设置tab左右间距为20dp
                                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                                // Each tab becomes its text width plus 100 pixels, with dp10 (the
                                // AppUtil.dip2px result for 20) as both side margins. For example,
                                // a 40px label gives a 140px tab with dp10 on each side.
                                params.width = width+100;
                                params.leftMargin = dp10;
                                params.rightMargin = dp10;
                                tabView.setLayoutParams(params);
                                tabView.invalidate();
                            }
                        } catch (NoSuchFieldException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                    }
                });
                //1.设置TabLayout的切换事件
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Together with the page-change listener below, this keeps tab and page
                        // selection in sync in both directions. Positions line up because tabs and
                        // fragments are added in the same order.
                        viewPager.setCurrentItem(tab.getPosition());
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                //2.设置ViewPager的切换事件
                viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
                //数据适配器
                TabFragmentPagerAdapter mAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(),fragmentList);
                viewPager.setAdapter(mAdapter);
                // With only three pages, a limit of 3 keeps every fragment alive instead of
                // recreating them on swipe.
                viewPager.setOffscreenPageLimit(3);
            }else {
                // A null bean means no response was parsed, so no toast is shown.
                if (sleepStaticsResponsBean!=null)
                {
                    Toast.makeText(FoucsStaticsActivity.this,sleepStaticsResponsBean.msg,Toast.LENGTH_SHORT).show();
                }
            }
        }
    };
    /**
     * Shows a loading dialog and starts the request asynchronously; the screen is filled later by
     * handler, not by this method.
     */
    private void initData() {
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(FoucsStaticsActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>get("http://health.example:8099/stress/focus/get")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        String decryptJson = JsonUtils.getDecryptJson(body);
                        // The field is assigned before the message is sent, so handleMessage sees
                        // this response.
                        sleepStaticsResponsBean = JsonUtils.getFoucsStaticsResponsBean(decryptJson);
                        handler.sendEmptyMessage(0);
                        loadingDialogUtil.dismiss();
                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });
    }
}
