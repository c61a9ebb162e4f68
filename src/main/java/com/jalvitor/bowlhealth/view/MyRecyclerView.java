/*
 * RecyclerView that drags an optional top view sideways with the finger and, on release, opens or
 * closes a linked sliding pane. Horizontal moves place topView at the raw touch x. On up or
 * cancel, the raw x is compared with half the screen width to choose openPane or closePane. Both
 * collaborators come from setters and are skipped while null, and every event still reaches
 * RecyclerView.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvitor.bowlhealth.util.AppUtil;

public class MyRecyclerView extends RecyclerView {

    private static final String TAG = "MyRecyclerView";
    private int moveX;
    private int moveUpX;
    private View topView;
    float mDownX;
    float mDownY;
    private final Context mcontext;
    private PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2;

    public MyRecyclerView(final Context context) {
        super(context, null);
        mcontext = context;
    }

    public MyRecyclerView(final Context context,
                          final AttributeSet attrs) {
        super(context, attrs, 0);
        mcontext = context;
    }

    public MyRecyclerView(final Context context,
                          final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        mcontext = context;
    }

    public void setTopView(View topView) {
        this.topView = topView;
    }

    public void setPagerEnabledSlidingPaneLayout2(
            PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2) {
        this.pagerEnabledSlidingPaneLayout2 = pagerEnabledSlidingPaneLayout2;
    }


    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveX = (int) e.getRawX();
                // Direction is judged from the change since the previous event, because mDownX and
                // mDownY are overwritten on every move below.
                if (Math.abs(e.getX() - mDownX) > Math.abs(e.getY() - mDownY)) {
                    //水平方向
                    System.out.println("MyRecyclerView---  " + e.getRawX());
                    if (topView != null) {
                        // Puts the top view's left edge at the finger's screen x and keeps its
                        // measured size, e.g. x 300 with a 200 px wide view gives bounds 300 to
                        // 500.
                        topView.layout(moveX, 0, moveX + topView.getMeasuredWidth(),
                                topView.getMeasuredHeight());
                    }
                }
                mDownX = e.getX();
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                moveUpX = (int) e.getRawX();
                if (pagerEnabledSlidingPaneLayout2 != null) {
                    // If the screen is 1080 px wide, lifting the finger past x 540 opens the pane,
                    // and lifting it at 540 or less closes it.
                    if (Math.abs(moveUpX) >
                            AppUtil.getScreenWidth(mcontext) / 2) {
                        pagerEnabledSlidingPaneLayout2.openPane();
                    } else {
                        pagerEnabledSlidingPaneLayout2.closePane();
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }


}
