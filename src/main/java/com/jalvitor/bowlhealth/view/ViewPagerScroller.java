/*
 * Ignores the duration a caller passes and scrolls for mScrollDuration ms (2000 unless set).
 * initViewPagerScroll writes this instance into ViewPager's private mScroller field by reflection,
 * so the pager's page changes run through it.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A Scroller whose page changes take mScrollDuration ms; initViewPagerScroll puts it into a
 * ViewPager in place of the pager's own.
 */
public class ViewPagerScroller extends Scroller {
    private int mScrollDuration = 2000;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public void setScrollDuration(int duration) {
        this.mScrollDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The pager's own duration argument is dropped here, so a smooth setCurrentItem takes
        // mScrollDuration.
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
