/*
 * Hosts three child fragments (a VideoFragment, an AttentionFragment and a DiscoveryFragment) in
 * the R.id.fragment container under a top tab bar, keeping one visible at a time. A tab click
 * calls switchFragment, which hides the current child and adds or shows the target, then
 * clickTopTab, which restyles the bar, enables or disables the outer pager and sliding pane, and
 * posts EventBus messages. currentFragment and mTabName are the shared state that records which
 * child and which tab are active. The three setters must run before onActivityCreated for their
 * references to reach the video child; clickTopTab reads them again on every click.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.SearchVideoActivity;
import com.jalvitor.bowlhealth.message.DiscoveryViewPagerScrollPositionMessage;
import com.jalvitor.bowlhealth.message.VideoPlayStatusMessage;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;
import com.jalvitor.bowlhealth.view.PagerEnabledSlidingPaneLayout2;

import org.greenrobot.eventbus.EventBus;

public class IndexFragment extends BaseFragment {

    /**
     * Cached across onCreateView calls, so a recreated view reuses the same inflated hierarchy
     * instead of inflating again.
     */
    private View view;

    /**
     * The child that switchFragment hides next; it is reassigned on every switch. Its initial
     * value is its own instance, not thirdFragment.
     */
    private Fragment currentFragment = new DiscoveryFragment();

    /**
     * Declared as VideoFragment rather than Fragment because onActivityCreated calls its
     * VideoFragment-specific setters.
     */
    private VideoFragment firstFragment = new VideoFragment();

    private Fragment secoondFragment = new AttentionFragment();

    private Fragment thirdFragment = new DiscoveryFragment();

    @BindView(R.id.rl_search_video_layout)
    RelativeLayout rlSearchVideoLayout;

    @BindView(R.id.tv_attention)
    TextView tvAttention;

    @BindView(R.id.iv_attention_line)
    ImageView ivAttentionLine;

    @BindView(R.id.rl_attention_layout)
    RelativeLayout rlAttentionLayout;

    @BindView(R.id.tv_recommand)
    TextView tvRecommand;

    @BindView(R.id.iv_recommand_line)
    ImageView ivRecommandLine;

    @BindView(R.id.rl_recommand_layout)
    RelativeLayout rlRecommandLayout;

    @BindView(R.id.tv_discovery)
    TextView tvDiscovery;

    @BindView(R.id.iv_discovery_line)
    ImageView ivDiscoveryLine;

    @BindView(R.id.rl_discovery_layout)
    RelativeLayout rlDiscoveryLayout;

    @BindView(R.id.fragment)
    RelativeLayout fragment;

    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;

    private AuthorInfoFragment authorFragment;

    private PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2;

    private NoScrollViewPager2 noScrollViewPager;

    /**
     * Holds the last type passed to clickTopTab. onHiddenChanged resumes playback only when it is
     * "recommand". The initial value matches the video child that onActivityCreated shows first.
     */
    public String mTabName = "recommand";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.index_fragment_layout, container, false);
        }
        // The cached view may still sit in its previous container, and Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Rebinds every field on each call because the cached view may be returned again.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After recreation the child FragmentManager already holds the children under the
        // class-name tags set in switchFragment. Adopting them instead of the fresh instances
        // keeps duplicates out of the container.
        if (savedInstanceState != null) {
            Fragment restored = getChildFragmentManager().findFragmentByTag(VideoFragment.class.getName());
            // Uses an instanceof check because firstFragment must stay typed as VideoFragment.
            if (restored instanceof VideoFragment) {
                firstFragment = (VideoFragment) restored;
            }
            restored = getChildFragmentManager().findFragmentByTag(AttentionFragment.class.getName());
            if (restored != null) {
                secoondFragment = restored;
            }
            restored = getChildFragmentManager().findFragmentByTag(DiscoveryFragment.class.getName());
            if (restored != null) {
                thirdFragment = restored;
            }
        }
        // Shows the video child and hides any restored attention or discovery child in the same
        // transaction, so only one child is visible after the commit.
        FragmentTransaction transaction = switchFragment(firstFragment);
        if (secoondFragment.isAdded()) {
            transaction.hide(secoondFragment);
        }
        if (thirdFragment.isAdded()) {
            transaction.hide(thirdFragment);
        }
        transaction.commit();
        // Passes on whatever the setters stored before this point, which is null for any setter
        // that was not called.
        firstFragment.setAuthorFragment(authorFragment);
        firstFragment.setPagerEnabledSlidingPaneLayout2(pagerEnabledSlidingPaneLayout2);
        firstFragment.setNoScrollViewPager(noScrollViewPager);
    }

    /**
     * Builds the transaction but does not commit it, so onActivityCreated can add more hides
     * first. A first visit adds the child with its class name as tag, the tag restore looks up.
     * Example: the first discovery click hides the video child and adds thirdFragment; a later
     * recommand click finds firstFragment added and hides discovery, then shows video.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment, targetFragment,
                    targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        // Updated before the caller commits, so the next switch hides this target.
        currentFragment = targetFragment;
        return transaction;
    }

    @OnClick({R.id.rl_search_video_layout, R.id.rl_attention_layout, R.id.rl_recommand_layout, R.id.rl_discovery_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_search_video_layout:
                startActivity(new Intent(getContext(), SearchVideoActivity.class));
                break;
            case R.id.rl_attention_layout:
                switchFragment(secoondFragment).commit();
                clickTopTab("attention");
                break;
            case R.id.rl_recommand_layout:
                switchFragment(firstFragment).commit();
                clickTopTab("recommand");
                break;
            case R.id.rl_discovery_layout:
                switchFragment(thirdFragment).commit();
                clickTopTab("discovery");
                break;
        }
    }

    /**
     * Resets all three tabs to 14-size normal text with hidden underlines, then restyles the
     * chosen one at size 20, bold and underlined. An unknown type leaves every tab reset yet is
     * still stored in mTabName. Only "recommand" enables outer pager scrolling and side sliding;
     * the other two disable both. The null checks cover setters that were never called.
     */
    public void clickTopTab(String type) {

        mTabName = type;
        ivAttentionLine.setVisibility(View.GONE);
        ivRecommandLine.setVisibility(View.GONE);
        ivDiscoveryLine.setVisibility(View.GONE);

        tvAttention.setTextSize(14);
        tvRecommand.setTextSize(14);
        tvDiscovery.setTextSize(14);

        tvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvRecommand.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvDiscovery.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        if (type.equals("attention")) {
            if (noScrollViewPager != null){
                noScrollViewPager.setScroll(false);
            }
            if (pagerEnabledSlidingPaneLayout2 != null) {
                pagerEnabledSlidingPaneLayout2.setProhibitSideslip(true);
            }
            ivAttentionLine.setVisibility(View.VISIBLE);
            tvAttention.setTextSize(20);
            tvAttention.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvAttention.setTextColor(Color.parseColor("#333333"));
            tvRecommand.setTextColor(Color.parseColor("#999999"));
            tvDiscovery.setTextColor(Color.parseColor("#999999"));
            // Attention and discovery give the bar a solid background and set the light-status-bar
            // flag. Recommand makes the bar transparent and leaves that flag out.
            rlTopLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));

            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
            // The cast requires the host activity to be a HomePageActivity, or it throws
            // ClassCastException.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏字体为黑色，
                ((HomePageActivity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

        } else if (type.equals("recommand")) {
            if (noScrollViewPager != null){
                noScrollViewPager.setScroll(true);
            }
            if (pagerEnabledSlidingPaneLayout2 != null) {
                pagerEnabledSlidingPaneLayout2.setProhibitSideslip(false);
            }
            // Recommand posts true here and discovery posts false below. Attention posts nothing.
            EventBus.getDefault().post(new DiscoveryViewPagerScrollPositionMessage(true));
            ivRecommandLine.setVisibility(View.VISIBLE);
            tvRecommand.setTextSize(20);
            tvRecommand.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvRecommand.setTextColor(Color.parseColor("#FFFFFF"));
            tvAttention.setTextColor(Color.parseColor("#F0F0F0"));
            tvDiscovery.setTextColor(Color.parseColor("#F0F0F0"));
            rlTopLayout.setBackgroundColor(Color.TRANSPARENT);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏字体为白色
                ((HomePageActivity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
        } else if (type.equals("discovery")) {
            if (noScrollViewPager != null){
                noScrollViewPager.setScroll(false);
            }
            if (pagerEnabledSlidingPaneLayout2 != null) {
                pagerEnabledSlidingPaneLayout2.setProhibitSideslip(true);
            }
            EventBus.getDefault().post(new DiscoveryViewPagerScrollPositionMessage(false));
            ivDiscoveryLine.setVisibility(View.VISIBLE);
            tvDiscovery.setTextSize(20);
            tvDiscovery.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvDiscovery.setTextColor(Color.parseColor("#333333"));
            tvRecommand.setTextColor(Color.parseColor("#999999"));
            tvAttention.setTextColor(Color.parseColor("#999999"));
            rlTopLayout.setBackgroundColor(Color.WHITE);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //设置状态栏字体为黑色
                ((HomePageActivity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }

    /**
     * A hidden fragment always requests a pause. When shown again it requests play only if the
     * recommand tab is active, so video stays paused behind the other tabs.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            EventBus.getDefault().post(new VideoPlayStatusMessage("pause"));
        }else{
            if (mTabName.equals("recommand")){
                EventBus.getDefault().post(new VideoPlayStatusMessage("play"));
            }
        }
    }

    /**
     * Read only in onActivityCreated, where it is handed to the video child, so it must be set
     * before that.
     */
    public void setAuthorFragment(AuthorInfoFragment authorFragment) {
        this.authorFragment = authorFragment;
    }

    /**
     * Also read on every clickTopTab call, so a reference set later still affects tab switches.
     */
    public void setPagerEnabledSlidingPaneLayout2(PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2) {
        this.pagerEnabledSlidingPaneLayout2 = pagerEnabledSlidingPaneLayout2;
    }

    public void setNoScrollViewPager(NoScrollViewPager2 noScrollViewPager) {
        this.noScrollViewPager = noScrollViewPager;
    }
}
