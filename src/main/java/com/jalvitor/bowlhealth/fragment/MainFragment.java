/*
 * Runs a four-tab screen (video, index, mall, mine) and swaps four child fragments inside the
 * R.id.fragment container, so that one is shown and the others are hidden. A tab click goes
 * through onViewClicked. It calls switchFragment to build the hide/add/show transaction, then
 * clickBottomTab to restyle the tab icons and labels, set the window's system UI flags, lock or
 * unlock the pager and sliding pane, and finally resize the content area through
 * changeContentSize. The pager, pane and author fragment arrive through setters and are passed to
 * the video-tab fragment in onActivityCreated, so they reach it only if set before that point. A
 * ViewPagerNoScrollMessage event turns pager scrolling back on while the video tab and its
 * "recommand" sub-tab are both current.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.message.ViewPagerNoScrollMessage;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;
import com.jalvitor.bowlhealth.view.PagerEnabledSlidingPaneLayout2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseFragment {

    @BindView(R.id.fragment)
    RelativeLayout fragment;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_video)
    TextView tvVideo;

    @BindView(R.id.iv_index)
    ImageView ivIndex;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.iv_mall)
    ImageView ivMall;
    @BindView(R.id.tv_mall)
    TextView tvMall;
    @BindView(R.id.iv_mine)
    ImageView ivMine;
    @BindView(R.id.tv_mine)
    TextView tvMine;
    @BindView(R.id.ll_tab_layout)
    LinearLayout llTabLayout;
    @BindView(R.id.rl_video_layout)
    RelativeLayout rlVideoLayout;
    @BindView(R.id.rl_index_layout)
    RelativeLayout rlIndexLayout;
    @BindView(R.id.rl_mall_layout)
    RelativeLayout rlMallLayout;
    @BindView(R.id.rl_mine_layout)
    RelativeLayout rlMineLayout;
    /**
     * Content of the index tab; clickBottomTab reaches into its llCalendarviewLayout field
     * directly and hides it when any other tab is selected.
     */
    public HomeFragment5 firstFragment = new HomeFragment5();
    /**
     * This is a separate instance from firstFragment, so the first switchFragment call hides this
     * instance and not any of the tab fragments.
     */
    private Fragment currentFragment = new HomeFragment5();

    /**
     * Content of the video tab; its own mTabName decides the status bar flags and whether the
     * pager and pane are unlocked.
     */
    public IndexFragment secoondFragment = new IndexFragment();

    private Fragment thirdFragment = new MallFragment();
    private MineFragment forthFragment = new MineFragment();
    /**
     * Last tab passed to clickBottomTab, one of "index", "video", "mall" or "mine"; onMoonEvent
     * compares it against "video".
     */
    public String mTabName;
    /**
     * Kept across onCreateView calls so the same inflated hierarchy, with its state, is returned
     * each time.
     */
    private View view;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null){
            view = inflater.inflate(R.layout.main_fragment_layout5, container, false);
        }
        // A reused view may still be attached to its former parent, and a View can have only one
        // parent, so it is detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null){
            parent.removeView(view);
        }

        // Runs on every call, because the view may be reused; this fills the @BindView fields and
        // attaches the tab click listeners.
        ButterKnife.bind(this, view);

        // onCreateView can run more than once for one fragment instance, and EventBus rejects a
        // second registration of the same subscriber, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // After a restore, the child manager recreates its fragments from saved state as new
        // objects that differ from the four field instances. Those leftovers are removed so they
        // don't stay stacked in the container under the freshly added tabs.
        if (savedInstanceState != null) {
            FragmentTransaction restored = getChildFragmentManager().beginTransaction();
            for (Fragment f : getChildFragmentManager().getFragments()) {
                if (f != firstFragment && f != secoondFragment && f != thirdFragment && f != forthFragment) {
                    restored.remove(f);
                }
            }
            restored.commit();
        }
        // Every activity creation starts on the video tab; clickBottomTab runs before the setters
        // below, so its first pass uses whatever pager and pane this fragment already holds.
        switchFragment(secoondFragment).commit();
        clickBottomTab("video");
        secoondFragment.setAuthorFragment(authorFragment);
        secoondFragment.setPagerEnabledSlidingPaneLayout2(pagerEnabledSlidingPaneLayout2);
        secoondFragment.setNoScrollViewPager(noScrollViewPager);
    }

    private AuthorInfoFragment authorFragment;
    public void setAuthorFragment(AuthorInfoFragment authorFragment){
        this.authorFragment = authorFragment;
    }

    private NoScrollViewPager2 noScrollViewPager;
    public void setNoScrollViewPager(NoScrollViewPager2 noScrollViewPager){
        this.noScrollViewPager =noScrollViewPager;
    }

    private PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2;
    public void setPagerEnabledSlidingPaneLayout2(PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2){
        this.pagerEnabledSlidingPaneLayout2 = pagerEnabledSlidingPaneLayout2;
    }



    /**
     * Attached to the four tab containers by MainFragment_ViewBinding; each case switches the
     * content first and then restyles the bar.
     */
    @OnClick({R.id.rl_video_layout, R.id.rl_index_layout, R.id.rl_mall_layout, R.id.rl_mine_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_index_layout:
                // Without a login the verification-code screen opens, and the content, the tab
                // highlight and mTabName stay on the previous tab.
                if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
                    Intent intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                    return;
                }
                switchFragment(firstFragment).commit();
                clickBottomTab("index");
                break;
            case R.id.rl_video_layout:
                switchFragment(secoondFragment).commit();
                clickBottomTab("video");
                break;
            case R.id.rl_mall_layout:
                switchFragment(thirdFragment).commit();
                clickBottomTab("mall");
                break;
            case R.id.rl_mine_layout:
                switchFragment(forthFragment).commit();
                clickBottomTab("mine");
                // The mine tab opens whether or not the user is logged in; the order count is
                // requested only for a logged-in user.
                if (UserInfoUtils.getLoginUserInfo(getContext()) != null) {
                    if (forthFragment != null) {
                        forthFragment.getOrderCount();
                    }
                }
                break;
        }
    }

    /**
     * Public route to the mall tab that follows the same steps as tapping the mall tab.
     */
    public void  switchMallIndex (){
        switchFragment(thirdFragment).commit();
        clickBottomTab("mall");
    }

    /**
     * Returns an uncommitted transaction, and the caller must commit it. On a first visit, the
     * target is added with its class name as tag and the current fragment is hidden; on later
     * visits, the current fragment is hidden and the target is shown. Example: video then mall
     * adds mall and hides video; going back to video hides mall and shows the already-added video.
     * currentFragment moves to the target before the commit runs.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (!targetFragment.isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(R.id.fragment, targetFragment, targetFragment.getClass().getName());
        } else {
            transaction.hide(currentFragment).show(targetFragment);
        }
        currentFragment = targetFragment;
        return transaction;
    }


    /**
     * Resets all four tabs to their normal icon and grey label, then highlights only the chosen
     * tab in green. A base fullscreen flag is set first and then replaced per tab where needed.
     */
    private void clickBottomTab(String tabname) {
        mTabName = tabname;
        ivIndex.setBackgroundResource(R.mipmap.ic_normap_home);
        ivVideo.setBackgroundResource(R.mipmap.ic_normal_video);
        ivMall.setBackgroundResource(R.mipmap.ic_normal_mall);
        ivMine.setBackgroundResource(R.mipmap.ic_normal_mine);

        tvIndex.setTextColor(Color.parseColor("#D3D3D3"));
        tvVideo.setTextColor(Color.parseColor("#D3D3D3"));
        tvMall.setTextColor(Color.parseColor("#D3D3D3"));
        tvMine.setTextColor(Color.parseColor("#D3D3D3"));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23 (M), so every flag change here is gated on
        // that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        if (tabname.equals("index")) {
            ivIndex.setBackgroundResource(R.mipmap.ic_press_home);
            tvIndex.setTextColor(Color.parseColor("#43BF56"));

            if (noScrollViewPager!=null){
                noScrollViewPager.setScroll(false);
            }
            if (pagerEnabledSlidingPaneLayout2!=null){
                pagerEnabledSlidingPaneLayout2.setProhibitSideslip(true);
            }
        } else if (tabname.equals("video")) {

            ivVideo.setBackgroundResource(R.mipmap.ic_press_video);
            tvVideo.setTextColor(Color.parseColor("#43BF56"));
            if (firstFragment != null && firstFragment.llCalendarviewLayout != null){
                firstFragment.llCalendarviewLayout.setVisibility(View.GONE);
            }
            // When the video fragment has no sub-tab name yet, only the base fullscreen flag
            // applies, and the pager and pane keep their previous lock state.
            if (secoondFragment != null && !TextUtils.isEmpty(secoondFragment.mTabName)){
                // The "recommand" sub-tab drops the light-status-bar flag and unlocks both pager
                // scrolling and sideslip; every other sub-tab locks both and uses a light status
                // bar.
                if (secoondFragment.mTabName.equals("recommand")){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                    if (noScrollViewPager!=null){
                        noScrollViewPager.setScroll(true);
                    }
                    if (pagerEnabledSlidingPaneLayout2!=null){
                        pagerEnabledSlidingPaneLayout2.setProhibitSideslip(false);
                    }
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        getActivity().getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }


                    if (noScrollViewPager!=null){
                        noScrollViewPager.setScroll(false);
                    }
                    if (pagerEnabledSlidingPaneLayout2!=null){
                        pagerEnabledSlidingPaneLayout2.setProhibitSideslip(true);
                    }
                }

            }

        } else if (tabname.equals("mall")) {
            // Mall and mine lock the pager and pane just as index does, so swipe gestures only
            // work on the video tab's "recommand" sub-tab.
            if (noScrollViewPager!=null){
                noScrollViewPager.setScroll(false);
            }
            if (pagerEnabledSlidingPaneLayout2!=null){
                pagerEnabledSlidingPaneLayout2.setProhibitSideslip(true);
            }
            ivMall.setBackgroundResource(R.mipmap.ic_press_mall);
            tvMall.setTextColor(Color.parseColor("#43BF56"));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getActivity().getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }

            if (firstFragment != null && firstFragment.llCalendarviewLayout != null){
                firstFragment.llCalendarviewLayout.setVisibility(View.GONE);
            }
        } else if (tabname.equals("mine")) {
            if (noScrollViewPager!=null){
                noScrollViewPager.setScroll(false);
            }
            if (pagerEnabledSlidingPaneLayout2!=null){
                pagerEnabledSlidingPaneLayout2.setProhibitSideslip(true);
            }
            ivMine.setBackgroundResource(R.mipmap.ic_press_mine);
            tvMine.setTextColor(Color.parseColor("#43BF56"));
            if (firstFragment != null && firstFragment.llCalendarviewLayout != null){
                firstFragment.llCalendarviewLayout.setVisibility(View.GONE);
            }


        }
        // Runs last, after the tab styling, so the content layout always matches the tab just
        // chosen.
        changeContentSize(tabname);

    }

    /**
     * For index, mall and mine, the content sits above iv_line and the tab bar is grey. For any
     * other value (video in practice), the ABOVE rule is removed so the content fills the screen
     * under a transparent tab bar. The existing params object is edited in place and then
     * reapplied.
     */
    private void changeContentSize(String type) {
        if (type.equals("index") || type.equals("mall") || type.equals("mine")) {
            RelativeLayout.LayoutParams fragmentParams = (RelativeLayout.LayoutParams) fragment.getLayoutParams();
            fragmentParams.addRule(RelativeLayout.ABOVE, R.id.iv_line);
            fragmentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            fragmentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            fragment.setLayoutParams(fragmentParams);
            llTabLayout.setBackgroundColor(getResources().getColor(R.color.colorGray3));
        } else {
            RelativeLayout.LayoutParams fragmentParams = (RelativeLayout.LayoutParams) fragment.getLayoutParams();
            fragmentParams.removeRule(RelativeLayout.ABOVE);
            fragmentParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            fragmentParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            fragment.setLayoutParams(fragmentParams);
            llTabLayout.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        }

    }

    /**
     * Delivered on the main thread. It can only turn pager scrolling back on, never off, and it
     * leaves the sliding pane untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ViewPagerNoScrollMessage message) {
        if (message != null){
            if (mTabName.equals("video")){
                if (secoondFragment != null && !TextUtils.isEmpty(secoondFragment.mTabName)){
                    if (secoondFragment.mTabName.equals("recommand")){
                        if (noScrollViewPager!=null){
                            noScrollViewPager.setScroll(true);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView; because registration is guarded, it
        // persists across view recreation until the fragment itself is destroyed.
        EventBus.getDefault().unregister(this);

    }
}
