/*
 * Turns a downward drag at scroll position 0 into a taller header. onTouchEvent finds the header
 * on the first touch and saves its height as the rest height. It grows the header's layout height
 * by half the drag and, on release, animates back to the rest height. Any event that does not
 * stretch the header goes on to ScrollView.
 */
package com.jalvitor.bowlhealth.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose header (the first child of its content) grows while the view is pulled down
 * at the top, and springs back on release. With setNeedScroll(false) it leaves touches to its
 * children.
 */
public class HeadZoomScrollView extends ScrollView {
    private View zoomView;
    /**
     * Rest height of the header. Zooming stays off while it is 0.
     */
    private int zoomHeight;
    private float startY;
    private boolean zooming;
    private boolean needScroll = true;

    public HeadZoomScrollView(Context context) {
        super(context);
    }

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNeedScroll(boolean needScroll) {
        this.needScroll = needScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With needScroll false it never intercepts, so children get the whole gesture.
        return needScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The header is looked up on the first touch, after layout, and only once. If its height
        // was 0 then, zooming stays off.
        if (zoomView == null && getChildCount() > 0 && getChildAt(0) instanceof ViewGroup
                && ((ViewGroup) getChildAt(0)).getChildCount() > 0) {
            zoomView = ((ViewGroup) getChildAt(0)).getChildAt(0);
            zoomHeight = zoomView.getHeight();
        }
        if (zoomView != null && zoomHeight > 0) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    // A stretch can only start while the view is scrolled to the top. startY is
                    // taken from the first MOVE, not from DOWN.
                    if (!zooming) {
                        if (getScrollY() != 0) {
                            break;
                        }
                        startY = ev.getY();
                        zooming = true;
                    }
                    // The header grows at half the finger speed: a 100 px pull gives 50 px.
                    int distance = (int) ((ev.getY() - startY) * 0.5f);
                    // Dragging back above the start point ends the stretch and restores the rest
                    // height. break lets ScrollView scroll again.
                    if (distance < 0) {
                        zooming = false;
                        setZoomHeight(zoomHeight);
                        break;
                    }
                    setZoomHeight(zoomHeight + distance);
                    // Consumes the move so ScrollView does not scroll while the header stretches.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (zooming) {
                        zooming = false;
                        // Animates from the current height back to the rest height over 200 ms.
                        ValueAnimator animator = ValueAnimator.ofInt(zoomView.getLayoutParams().height, zoomHeight);
                        animator.setDuration(200);
                        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                setZoomHeight((Integer) animation.getAnimatedValue());
                            }
                        });
                        animator.start();
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Changing the layout height makes the header lay out again at the new size.
     */
    private void setZoomHeight(int height) {
        ViewGroup.LayoutParams lp = zoomView.getLayoutParams();
        lp.height = height;
        zoomView.setLayoutParams(lp);
    }
}
