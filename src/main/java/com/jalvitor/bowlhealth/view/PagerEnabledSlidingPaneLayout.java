/*
 * SlidingPaneLayout whose drag can be turned off. While prohibitSideslip is set, move events are
 * neither intercepted from children nor handled, so the pane cannot be slid by hand. Other
 * actions, and all events while the flag is clear, pass to the base layout.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

public class PagerEnabledSlidingPaneLayout extends SlidingPaneLayout {
    private boolean prohibitSideslip = false;
    public PagerEnabledSlidingPaneLayout(Context context) {
        super(context, null);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public PagerEnabledSlidingPaneLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean getProhibitSideslip() {
        return prohibitSideslip;
    }

    public void setProhibitSideslip(boolean prohibitSideslip) {
        this.prohibitSideslip = prohibitSideslip;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only moves are dropped, so down and up still reach the base class; the masked action
        // also catches moves that carry pointer-index bits.
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_MOVE && prohibitSideslip) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_MOVE && prohibitSideslip) {
            return false;
        }
        return super.onTouchEvent(ev);
    }
}
