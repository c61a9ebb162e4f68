/*
 * Shows a list of image strings in a swipeable pager, with one small dot per image; the dot for
 * the current page is enabled and the rest are disabled. onCreate reads the list and the starting
 * index from the intent extras and builds the dots. It then attaches the adapter and a page
 * listener that moves the enabled state, and jumps to the starting page. Resume and pause are
 * reported to the analytics agent.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.ImageViewPagerAdapter;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class SeeBigPicActivity extends FragmentActivity {

    private ArrayList<String> curImageList;
    private int curSelectedImagePosition = 0;
    @BindView(R.id.gallery_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.ll_point_layout)
    LinearLayout llPointLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_big_pic_page);
        ButterKnife.bind(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras or without an image list, the activity keeps its empty layout and no
        // pager adapter is set.
        if (bundle == null) {
            return;
        }
        curImageList = (ArrayList<String>) bundle.getSerializable("img_list");
        curSelectedImagePosition = bundle.getInt("pos");
        if (curImageList == null ) return;
        for (int i = 0; i < curImageList.size(); i++) {
            ImageView pointImageView = new ImageView(this);
            pointImageView.setBackgroundResource(R.drawable.point_selector);
            // Each dot is 5dp square with a 5dp left margin, converted to pixels for the screen
            // density.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(AppUtil.dip2px(this, 5), AppUtil.dip2px(this, 5));
            lp.leftMargin = AppUtil.dip2px(this, 5);
            pointImageView.setLayoutParams(lp);
            llPointLayout.addView(pointImageView);
            // Only the first dot starts enabled, which matches lastPosition's initial value of 0
            // in the listener below.
            if (i == 0) {
                pointImageView.setEnabled(true);
            } else {
                pointImageView.setEnabled(false);
            }
        }
        ImageViewPagerAdapter viewPagerAdapter = new ImageViewPagerAdapter(getSupportFragmentManager(), curImageList);
        mViewPager = (ViewPager) findViewById(R.id.gallery_view_pager);
        // Setting the offscreen limit to the list size keeps every image page alive once it has
        // been created.
        mViewPager.setOffscreenPageLimit(curImageList.size());
        mViewPager.setAdapter(viewPagerAdapter);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            // Page whose dot is enabled. Example: opening at pos 2 selects page 2, which enables
            // dot 2, disables dot 0 and sets lastPosition to 2.
            public int lastPosition;

            @Override
            public void onPageSelected(int i) {
                // The null checks skip indexes that have no dot, so those positions change
                // nothing.
                curSelectedImagePosition = i;
                //当前item选中
                if (llPointLayout.getChildAt(i)!=null)
                    llPointLayout.getChildAt(i).setEnabled(true);
                //之前的item设置为非选中
                if (llPointLayout.getChildAt(lastPosition)!=null)
                    llPointLayout.getChildAt(lastPosition).setEnabled(false);
                lastPosition = i;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mViewPager.setCurrentItem(curSelectedImagePosition);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
