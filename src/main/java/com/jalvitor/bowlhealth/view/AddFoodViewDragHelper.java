/*
 * Hosts a draggable floating button (child 4) and keeps a menu group and a close view pinned to
 * the button's position. Touches reach a ViewDragHelper through onInterceptTouchEvent and
 * onTouchEvent, and only the button can be captured. While dragging, the callback limits the
 * button to the screen minus margins and records its position in mLastX/mLastY. On release it
 * slides to the nearer side edge and reports the target through OnReleasedListener. computeScroll
 * drives the slide, and every layout pass calls restorePosition, which places all the tracked
 * views at the stored point.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.customview.widget.ViewDragHelper;

import com.jalvitor.bowlhealth.util.AppUtil;

public class AddFoodViewDragHelper  extends RelativeLayout{
    private final ViewDragHelper viewDragHelper;
    private LinearLayout llAddBreakFoodLayout;
    private LinearLayout llAddLannchFoodLayout;
    private LinearLayout llAddDinnerFoodLayout;
    private LinearLayout llAddMoreFoodLayout;
    private View floatBtnView;
    private View closefloatBtnView;

    float mLastX = -1;
    float mLastY = -1;
    public AddFoodViewDragHelper(Context context,AttributeSet attrs) {
        super(  context, attrs);
        // The sensitivity argument of 1 is the default touch slop. The callback reads
        // floatBtnView, which is only assigned in onFinishInflate.
        viewDragHelper = ViewDragHelper.create(this, 1,
                new ViewDragHelper.Callback() {
                    @Override
                    public boolean tryCaptureView(@NonNull View child, int pointerId) {
                        return child == floatBtnView;
                    }
                    @Override
                    public int clampViewPositionHorizontal(View child, int left, int dx) {
                        // Example: screen width 1080, button width 150 and a dip2px(context,10)
                        // margin of 30 keep left between 30 and 900.
                        if (left > AppUtil.getScreenWidth(context)-child.getMeasuredWidth()-AppUtil.dip2px(context,10))
                            left = AppUtil.getScreenWidth(context)-child.getMeasuredWidth()-AppUtil.dip2px(context,10);
                        else if (left < AppUtil.dip2px(context,10)) {
                            left=AppUtil.dip2px(context,10);
                        }
                        return left;
                    }

                    @Override
                    public int clampViewPositionVertical(View child, int top, int dy) {
                        // The drag may reach the top edge but stops dip2px(context,120) above the
                        // bottom, which is looser than the limits applied on release.
                        if (top > AppUtil.getScreenHeight(context)-child.getMeasuredHeight()-AppUtil.dip2px(context,120))
                            top = AppUtil.getScreenHeight(context)-child.getMeasuredHeight()-AppUtil.dip2px(context,120);
                        else if (top < 0)
                            top = 0;
                        return top;
                    }

                    // Any range above zero lets the helper start a drag along that axis.
                    @Override
                    public int getViewVerticalDragRange(View child) {
                        return AppUtil.getScreenHeight(context)-child.getMeasuredHeight()-AppUtil.dip2px(context,80);
                    }

                    @Override
                    public int getViewHorizontalDragRange(View child) {
                        return  AppUtil.getScreenWidth(context)-child.getMeasuredWidth()-AppUtil.dip2px(context,10);
                    }

                    @Override
                    public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                        super.onViewPositionChanged(changedView, left, top, dx, dy);
                        // Keeps an enclosing scrolling parent from taking over the gesture once
                        // the button moves.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        if (changedView == floatBtnView) {
                            // The position is recorded only while the button is visible, so a
                            // hidden button keeps its last shown spot for the next
                            // restorePosition.
                            if ((floatBtnView.getVisibility() == VISIBLE)) {
                                mLastX = changedView.getX();
                                mLastY = changedView.getY();
                            }
                        }
                    }
                    @Override
                    public void onViewReleased(View releasedChild, float xvel, float yvel) {
                        if (releasedChild == floatBtnView){
                            float x = floatBtnView.getX();
                            float y = floatBtnView.getY();
                            //to left and right side
                            x = x <= (AppUtil.getScreenWidth(context)/2f)-(releasedChild.getMeasuredWidth()/2f) ? AppUtil.dip2px(context,10) : AppUtil.getScreenWidth(context)-releasedChild.getMeasuredWidth()-AppUtil.dip2px(context,10);
                            // Clamps y between dip2px(context,90) and the screen height minus the
                            // button height minus dip2px(context,240).
                            y = y > (AppUtil.getScreenHeight(context)-floatBtnView.getMeasuredHeight()-AppUtil.dip2px(context,240)) ? AppUtil.getScreenHeight(context)-floatBtnView.getMeasuredHeight()-AppUtil.dip2px(context,240) : y < AppUtil.dip2px(context,90) ? AppUtil.dip2px(context,90) :y;
                            viewDragHelper.smoothSlideViewTo(releasedChild, (int) x, (int) y);
                            // Starts the computeScroll loop that carries the slide forward frame
                            // by frame.
                            invalidate();
                            if(onReleasedListener != null){
                                // The listener receives the snap target, not the position at the
                                // moment of release.
                                onReleasedListener.onReleased(x, y);
                            }
                        }
                    }
                });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Relies on a fixed child order: 2 is a RelativeLayout holding four LinearLayouts, 3 is
        // the close view and 4 is the button. A different XML order makes these casts throw
        // ClassCastException.
        floatBtnView=getChildAt(4);
        RelativeLayout rlAddLayout= (RelativeLayout) getChildAt(2);
        llAddMoreFoodLayout= (LinearLayout) rlAddLayout.getChildAt(0);
        llAddDinnerFoodLayout=(LinearLayout) rlAddLayout.getChildAt(1);
        llAddLannchFoodLayout=(LinearLayout) rlAddLayout.getChildAt(2);
        llAddBreakFoodLayout=(LinearLayout) rlAddLayout.getChildAt(3);

        closefloatBtnView=getChildAt(3);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        viewDragHelper.processTouchEvent(event);
        // Returning true keeps the move and up events coming after the down, so the helper sees
        // the whole drag.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // continueSettling(true) moves the sliding view one step and returns true until it
        // arrives, so each frame requests the next.
        if (viewDragHelper.continueSettling(true)) {
            invalidate();
        }
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Re-applies the stored position after RelativeLayout's own layout, which would otherwise
        // put the button back where the XML places it.
        restorePosition();
    }

    public void restorePosition() {
        // -1 means no drag has happened yet. Example: a 1080×1920 layout with a 150-wide button
        // starts at (930, 960), on the right edge at half height.
        if (mLastX == -1 && mLastY == -1) {
            mLastX = (getMeasuredWidth() - floatBtnView.getMeasuredWidth());
            mLastY = ((getMeasuredHeight() * (1)) / 2);
        }

        floatBtnView.layout((int) mLastX, (int) mLastY, (int) mLastX + floatBtnView.getMeasuredWidth(), (int) mLastY + floatBtnView.getMeasuredHeight());

        // The four menu layouts and the close view share the button's top-left corner, so they
        // open from wherever the button was left.
        llAddBreakFoodLayout.layout((int) mLastX, (int) mLastY, (int) mLastX + llAddBreakFoodLayout.getMeasuredWidth(), (int) mLastY + llAddBreakFoodLayout.getMeasuredHeight());
        llAddLannchFoodLayout.layout((int) mLastX, (int) mLastY, (int) mLastX + llAddLannchFoodLayout.getMeasuredWidth(), (int) mLastY + llAddLannchFoodLayout.getMeasuredHeight());
        llAddDinnerFoodLayout.layout((int) mLastX, (int) mLastY, (int) mLastX + llAddDinnerFoodLayout.getMeasuredWidth(), (int) mLastY + llAddDinnerFoodLayout.getMeasuredHeight());
        llAddMoreFoodLayout.layout((int) mLastX, (int) mLastY, (int) mLastX + llAddMoreFoodLayout.getMeasuredWidth(), (int) mLastY + llAddMoreFoodLayout.getMeasuredHeight());
        closefloatBtnView.layout((int) mLastX, (int) mLastY, (int) mLastX + closefloatBtnView.getMeasuredWidth(), (int) mLastY + closefloatBtnView.getMeasuredHeight());

    }

    private OnReleasedListener onReleasedListener;

    public void setOnReleasedListener(OnReleasedListener onReleasedListener){
        this.onReleasedListener = onReleasedListener;
    }
    public interface OnReleasedListener{
        void onReleased(float x, float y);
    }
}
