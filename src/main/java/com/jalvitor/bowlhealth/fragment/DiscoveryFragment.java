/*
 * Builds a horizontal strip of category tabs from a category list fetched over HTTP and pairs it
 * with a ViewPager of per-category pages, keeping the tab highlight and the shown page in step.
 * onActivityCreated starts the request, and a non-empty response drives setDiscoveryType, which
 * inflates one tab per category, builds the matching fragment list and then calls
 * initClassfyFragment to attach the pager adapter. Tab clicks move the pager, and page changes
 * re-highlight the tab through changeClassfyUI. An EventBus subscriber lets other components jump
 * the pager to the last page or back to the position remembered in mCurrentPosition.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabDiscoveryClassfyFragmentAdapter;
import com.jalvitor.bowlhealth.bean.DiscoveryTypeListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.message.DiscoveryViewPagerScrollPositionMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.view.CenterShowHorizontalScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiscoveryFragment extends BaseFragment {
    /**
     * Root view kept across onCreateView calls, so the layout is inflated once and reused when the
     * fragment's view is recreated.
     */
    private View view;
    @BindView(R.id.discovery_type_scrool)
    CenterShowHorizontalScrollView discoveryTypeScrool;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Pager pages in tab order: index 0 is always a HotDiscoveryFragment, and each later index is
     * a ClassfyDiscoveryFragment for that category's manageId.
     */
    private List<Fragment> classfyFragmentList = new ArrayList<>();
    /**
     * Tab views keyed by the same index as classfyFragmentList, so a selected page index can find
     * its tab when the pager is swiped.
     */
    private Map<Integer,View> classfyViewMap = new HashMap<>();
    /**
     * Last message received by onMoonEvent; while its isLast flag is set, page changes do not
     * overwrite mCurrentPosition.
     */
    private DiscoveryViewPagerScrollPositionMessage mDiscoveryViewPagerScrollPositionMessage;
    /**
     * Page to return to when a message with isLast false arrives.
     */
    private int mCurrentPosition = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.discovery_fragment_layout, container, false);
        }
        // A reused view may still be attached to its old container; detaching it first avoids
        // adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this,view);
        // Guarded because onCreateView can run again on the same instance while it is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDiscoveryTypeData();
    }

    private void initDiscoveryTypeData() {
        OkGo.<String>get(Constant.BaseUrl+"/app/shortVedio/getCategoryList")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed before the context check, but nothing touches the UI
                        // if the fragment has been detached by the time the response arrives.
                        DiscoveryTypeListResponseBean mDiscoveryTypeListResponseBean = JsonUtils.getDiscoveryTypeListResponseBean(JsonUtils.getDecryptJson(response.body()));
                        if (getContext() == null){
                            return;
                        }
                        // Three outcomes: a non-empty list builds the tabs, code 205 hands off to
                        // AppUtil.reStartLogin, and any other parsed response shows its msg; a
                        // body that parses to null is ignored.
                        if (mDiscoveryTypeListResponseBean != null && mDiscoveryTypeListResponseBean.data != null && mDiscoveryTypeListResponseBean.data.size()>0){
                            setDiscoveryType(mDiscoveryTypeListResponseBean);
                        }else if (mDiscoveryTypeListResponseBean != null && mDiscoveryTypeListResponseBean.code == 205){
                            AppUtil.reStartLogin(getContext());
                        }
                        else if (mDiscoveryTypeListResponseBean != null){
                            Toast.makeText(getContext(), mDiscoveryTypeListResponseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 设置菜单数据
     */
    private void setDiscoveryType(DiscoveryTypeListResponseBean mDiscoveryTypeListResponseBean) {
        // Both collections are cleared so a repeated response rebuilds tabs and pages from scratch
        // with their indices aligned.
        classfyFragmentList.clear();
        classfyViewMap.clear();
        for (int i = 0; i < mDiscoveryTypeListResponseBean.data.size(); i++) {
            View view = View.inflate(getContext(), R.layout.item_discovery_type_layout, null);
            // The index tag is what the click listener reads back to know which page to show.
            view.setTag(i);
            RelativeLayout rlLayout = (RelativeLayout) view.findViewById(R.id.rl_food_type_layout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlLayout.getLayoutParams();
            // Each tab is one seventh of the screen width, e.g. 1080 px gives 154 px tabs, so
            // about seven fit before the strip scrolls.
            layoutParams.width = (AppUtil.getScreenWidth(getContext())) / 7;
            rlLayout.setLayoutParams(layoutParams);
            TextView tvTypeName = view.findViewById(R.id.tv_type_name);
            // The first tab starts selected to match the pager, which opens on page 0.
            if (i == 0) {
                tvTypeName.setTextColor(Color.parseColor("#44A853"));
                tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                Fragment mHotDiscoveryFragment = HotDiscoveryFragment.getIntance();
                classfyFragmentList.add(mHotDiscoveryFragment);
            } else {
                tvTypeName.setTextColor(Color.parseColor("#C1C1C1"));
                tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                Fragment mClassfyDiscoveryFragment = ClassfyDiscoveryFragment.getIntance(mDiscoveryTypeListResponseBean.data.get(i).manageId);
                classfyFragmentList.add(mClassfyDiscoveryFragment);
            }
            tvTypeName.setText(mDiscoveryTypeListResponseBean.data.get(i).manangerName);
            discoveryTypeScrool.addItemView(view, i);
            classfyViewMap.put(i,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    discoveryTypeScrool.onClicked(view);
                    // The listener's parameter shadows the outer variable but is the clicked tab
                    // itself, so its tag is this tab's index.
                    int position = (int) view.getTag();
                    changeClassfyUI(position);
                    viewPager.setCurrentItem(position);
                }
            });
        }
        // Called only after the loop, so the adapter receives the complete fragment list.
        initClassfyFragment();
    }

    private void initClassfyFragment() {
        TabDiscoveryClassfyFragmentAdapter mTabClassfyFragmentAdapter = new TabDiscoveryClassfyFragmentAdapter(classfyFragmentList, getChildFragmentManager());
        viewPager.setAdapter(mTabClassfyFragmentAdapter);
        // Keeps every page alive, e.g. 8 categories give a limit of 8, so switching tabs does not
        // recreate child fragments.
        viewPager.setOffscreenPageLimit(classfyFragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // While the last page was forced by a message, its index is not remembered, so a
                // later non-last message returns to the page the user had chosen.
                if (mDiscoveryViewPagerScrollPositionMessage == null || !mDiscoveryViewPagerScrollPositionMessage.isLast){
                    mCurrentPosition = i;
                }
                // Selection also calls onClicked on the strip, the same call a tab tap makes,
                // before restyling the tabs.
                if (classfyViewMap != null && classfyViewMap.containsKey(i)){
                    View view = classfyViewMap.get(i);
                    discoveryTypeScrool.onClicked(view);
                    changeClassfyUI(i);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
    /**
     * 切换分类
     */
    private void changeClassfyUI(int position) {
        // Walks the strip's child views rather than classfyViewMap, relying on child i being tab i
        // because addItemView was called with index i.
        LinearLayout linear = discoveryTypeScrool.getLinear();
        for (int i = 0; i < linear.getChildCount(); i++) {
            View view = linear.getChildAt(i);
            TextView tvTypeName = view.findViewById(R.id.tv_type_name);
            if (i == position) {
                tvTypeName.setTextColor(Color.parseColor("#44A853"));
                tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                tvTypeName.setTextColor(Color.parseColor("#C1C1C1"));
                tvTypeName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
    /**
     * Runs on the main thread because it moves the ViewPager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(DiscoveryViewPagerScrollPositionMessage discoveryViewPagerScrollPositionMessage){
        if (discoveryViewPagerScrollPositionMessage != null && viewPager != null){
            mDiscoveryViewPagerScrollPositionMessage = discoveryViewPagerScrollPositionMessage;
            if (discoveryViewPagerScrollPositionMessage.isLast){
                // Jumps to the final page without animation, e.g. 5 categories give index 4.
                viewPager.setCurrentItem(classfyFragmentList.size()-1,false);
            }else {
                viewPager.setCurrentItem(mCurrentPosition,false);
            }

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only when the fragment itself is destroyed, not when its view is, so events
        // keep arriving between view recreations.
        EventBus.getDefault().unregister(this);
    }
}
