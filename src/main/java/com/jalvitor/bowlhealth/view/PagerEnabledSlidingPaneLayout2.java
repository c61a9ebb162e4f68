/*
 * SlidingPaneLayout that can block drags like its sibling class and also moves its second child by
 * hand. onFinishInflate stores child 1 as topView, and horizontal moves in onTouchEvent lay it out
 * with its left edge at the finger's x. This runs only while isMoveFinish is true, which starts
 * false and is set through setLeftMoveFinish; every event then still goes to the base layout.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.MotionEventCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.jalvitor.bowlhealth.util.AppUtil;

public class PagerEnabledSlidingPaneLayout2 extends SlidingPaneLayout {
    private boolean prohibitSideslip = false;
    private int startX;
    private int startY;

    private int moveX;
    private int lastX;
    private int lastY;
    private int move_bigX;
    public Context mcontext;
    private View topView;

    public PagerEnabledSlidingPaneLayout2(final Context context) {
        super(context, null);
        mcontext = context;
    }

    public PagerEnabledSlidingPaneLayout2(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        mcontext = context;
    }

    public PagerEnabledSlidingPaneLayout2(final Context context, final AttributeSet attrs,
                                          final int defStyle) {
        super(context, attrs, defStyle);
        mcontext = context;
    }

    public boolean getProhibitSideslip() {
        return prohibitSideslip;
    }

    public void setProhibitSideslip(boolean prohibitSideslip) {
        this.prohibitSideslip = prohibitSideslip;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_MOVE && prohibitSideslip) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                System.out.println();
                startX = (int) ev.getX();
                startY = (int) ev.getY();
                lastX = startX;
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                // Total travel since the press, e.g. down at 100 and now at 250 gives 150.
                move_bigX = moveX - startX;//移动的大小
                // Horizontal means the total x travel since the press is larger than the total y
                // travel.
                if (isMoveFinish && Math.abs(ev.getX() - startX) > Math.abs(ev.getY() - startY)) {
                    //水平方向
                    int currentX = moveX - lastX;
                    // currentX is the step since the previous move: rightward or zero steps move
                    // topView only while its x lies strictly between 0 and the screen width, and
                    // leftward steps always move it.
                    if (currentX >= 0) {
                        if (topView.getX() > 0 && topView.getX() < AppUtil.getScreenWidth(mcontext)) {
                            topView.layout(moveX, 0, moveX + topView.getMeasuredWidth(),
                                    topView.getMeasuredHeight());
                        }
                    } else {
                        topView.layout(moveX, 0, moveX + topView.getMeasuredWidth(),
                                topView.getMeasuredHeight());
                    }
                }
                // Updated after every move, horizontal or not, so the next step is measured from
                // this event.
                lastX = moveX;
                lastY = moveY;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isMoveFinish;//是否移动完毕

    /**
     * 返回是否在滑动
     */
    public boolean getLeftMoveFinish() {
        return isMoveFinish;
    }

    /**
     * 设置是否在滑动
     */
    public void setLeftMoveFinish(boolean isMoveFinish) {
        this.isMoveFinish = isMoveFinish;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout needs at least two children, because onTouchEvent uses topView whenever
        // isMoveFinish is true and a move is horizontal.
        topView = getChildAt(1);
    }
}
