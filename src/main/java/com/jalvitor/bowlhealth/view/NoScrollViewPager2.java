/*
 * ViewPager whose touch paging can be switched with setScroll. While isScroll is false it never
 * takes touches away from its children and consumes its own move events without paging. While it
 * is true it behaves as a plain ViewPager.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager2 extends ViewPager {


    private int offsetX;
    private int offsetY;
    private int mLastY;
    private int mLastX;
    private int mStartX;
    private int mLeaveX;
    /**
     * Defaults to false, so paging by touch is off until setScroll(true) is called.
     */
    private boolean isScroll;

    public NoScrollViewPager2(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager2(final Context context) {
        super(context);
    }


    @Override
    public boolean dispatchTouchEvent(final MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(final MotionEvent ev) {
        // Returning false leaves every gesture with the children, so a horizontal drag is never
        // taken over for paging.
        if (isScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        int nowY = (int) ev.getRawY();
        int nowX = (int) ev.getRawX();
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mLastY = (int) ev.getRawY();
                mLastX = (int) ev.getRawX();
                mStartX = (int) ev.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                offsetY = nowY - mLastY;
                offsetX = nowX - mLastX;
                mLastY = nowY;
                mLastX = nowX;
                if (isScroll) {
                    return super.onTouchEvent(ev);
                } else {
                    // Consuming the move without calling super stops pages from being dragged,
                    // while down and up still reach super.
                    return true;
                }
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(ev);
    }

    public void setScroll(boolean scroll) {
        isScroll = scroll;
    }

    public boolean getScroll(){
        return isScroll;
    }
}
