/*
 * Shares each gesture with a vertically scrolling parent. On each move it compares total
 * horizontal and vertical distance since the down event, and lets the parent intercept only when
 * the vertical one is larger.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager inside a vertically scrolling parent: it keeps horizontal drags for paging and
 * leaves vertical ones to the parent.
 */
public class ChildViewPager extends ViewPager {
    private float downX;
    private float downY;

    public ChildViewPager(Context context) {
        super(context);
    }

    public ChildViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Bars the parent from intercepting at first, so the pager sees the opening moves.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // dx 30 and dy 10 keeps the drag here; dx 10 and dy 30 lets the parent take it; a
                // tie stays with the pager.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
