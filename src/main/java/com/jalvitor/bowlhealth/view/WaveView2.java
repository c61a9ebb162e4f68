/*
 * Runs a ValueAnimator from 0 to 2π every 2 s, linearly and without end. Each value is written
 * into the inherited phase before a redraw, so the waves shift one full period per cycle. start
 * cancels a running animator before building a new one, and detaching the view from the window
 * cancels it.
 */
package com.jalvitor.bowlhealth.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

/**
 * WaveView whose waves run sideways once start() is called, until the view leaves the window.
 */
public class WaveView2 extends WaveView {
    private ValueAnimator animator;

    public WaveView2(Context context) {
        super(context);
    }

    public WaveView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        if (animator != null) {
            // Without this cancel, a second start would leave two animators writing phase.
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, (float) (2 * Math.PI));
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
    }
}
