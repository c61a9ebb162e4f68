/*
 * Shows a statistics screen with two tabs, recent and history. Each tab is a fragment in one
 * container that is hidden or shown, not replaced. onCreate sets up the BaseActivity toolbar,
 * turning the subtitle into a small icon that opens an instruction popup. After a restart it
 * reattaches fragments found by their class-name tags, then shows the recent fragment. Tab clicks
 * go through switchFragment, which tracks the visible fragment in currentFragment, and
 * clickTopTab, which restyles the two tab labels.
 */
package com.jalvitor.bowlhealth.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.fragment.HIstoryBurnFatFragment;
import com.jalvitor.bowlhealth.fragment.RecentBurnFatFragment;
import com.jalvitor.bowlhealth.util.AppUtil;

public class BuringFatActivty extends BaseActivity {
    @BindView(R.id.fragment)
    RelativeLayout rlContain;
    @BindView(R.id.tv_recent)
    TextView tvRecent;
    @BindView(R.id.tv_history)
    TextView tvHistory;

    /**
     * The fragment the next switchFragment call hides; every switch overwrites it.
     */
    private Fragment currentFragment = new RecentBurnFatFragment();
    /**
     * Both tab fragments are created eagerly; after recreation they are replaced by the instances
     * the fragment manager restored.
     */
    public Fragment secoondFragment = new HIstoryBurnFatFragment();
    private Fragment firstFragment = new RecentBurnFatFragment();
    private PopupWindow selectPop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            // Text is cleared so only the 20dp icon background set below shows.
            getSubTitle().setText("");
            ViewGroup.LayoutParams params = getSubTitle().getLayoutParams();
            params.width = AppUtil.dip2px(this, 20);
            params.height = AppUtil.dip2px(this, 20);
            getSubTitle().setLayoutParams(params);
            getSubTitle().setBackgroundResource(R.mipmap.ic_bmi_instrution_blue);
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBmiAndBodyRateInstuPop();
                }
            });
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("统计");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // These tags match the ones switchFragment gives on add, so restored fragments are reused
        // rather than added a second time beside the manager's own copies.
        if (savedInstanceState != null) {
            Fragment restoredFirst = getSupportFragmentManager()
                    .findFragmentByTag(RecentBurnFatFragment.class.getName());
            Fragment restoredSecond = getSupportFragmentManager()
                    .findFragmentByTag(HIstoryBurnFatFragment.class.getName());
            if (restoredFirst != null) {
                firstFragment = restoredFirst;
            }
            if (restoredSecond != null) {
                secoondFragment = restoredSecond;
                // If the history fragment was restored it becomes currentFragment, so the switch
                // below hides it and shows recent.
                currentFragment = restoredSecond;
            }
        }
        // switchFragment returns an uncommitted transaction; nothing changes on screen until
        // commit.
        switchFragment(firstFragment).commit();
    }


    /**
     * 显示BMI要使用知识
     */
    private void showBmiAndBodyRateInstuPop() {
        View view = View.inflate(this, R.layout.item_burning_fat_pop_layout, null);
        TextView tvKnwon = (TextView) view.findViewById(R.id.tv_known);
        // Closes the popup; selectPop is read at click time and holds the popup created by this
        // call.
        tvKnwon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPop.dismiss();
            }
        });
        // true makes the popup focusable from creation, and WRAP_CONTENT sizes it to the inflated
        // layout.
        selectPop = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectPop.setFocusable(true);
        selectPop.setTouchable(true);
        selectPop.setOutsideTouchable(true);
        selectPop.setAnimationStyle(R.style.pop_animation);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        selectPop.setBackgroundDrawable(new BitmapDrawable());
        selectPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_burning_fat_page;
    }

    @OnClick({R.id.tv_recent, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recent:
                // The switch and the label restyle run together so the highlighted label matches
                // the visible fragment.
                switchFragment(firstFragment).commit();
                clickTopTab("recent");
                break;
            case R.id.tv_history:
                switchFragment(secoondFragment).commit();
                clickTopTab("history");
                break;
        }
    }


    /**
     * Example: recent not yet added is added under its class-name tag, hiding currentFragment
     * first if set. Tapping history adds it and hides recent. Tapping recent again finds it added,
     * so history is hidden and recent shown. Tapping the current tab hides and re-shows the same
     * fragment, leaving it visible. The caller must commit.
     */
    private FragmentTransaction switchFragment(Fragment targetFragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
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
     * "recent" gives the left label white text on its filled background and the right label green
     * text; "history" mirrors that; any other string changes nothing.
     */
    private void clickTopTab(String type) {
        if (type.equals("recent")) {
            tvRecent.setTextColor(Color.parseColor("#FFFFFF"));
            tvRecent.setBackgroundResource(R.drawable.shape_recent_bg);
            tvHistory.setTextColor(Color.parseColor("#41B054"));
            tvHistory.setBackgroundResource(R.drawable.shape_history_right_bg);
        } else if (type.equals("history")) {
            tvHistory.setTextColor(Color.parseColor("#FFFFFF"));
            tvHistory.setBackgroundResource(R.drawable.shape_recent_right_bg);
            tvRecent.setTextColor(Color.parseColor("#41B054"));
            tvRecent.setBackgroundResource(R.drawable.shape_history_left_bg);
        }
    }
}
