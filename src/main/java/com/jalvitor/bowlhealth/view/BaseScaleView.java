/*
 * Turns drags into a whole number between mMin and mMax. mOffset adds up drag distance along the
 * axis a subclass returns from getPosition and is clamped to the scale's length. The value is the
 * nearest mark, and the listener hears only changes. On release mOffset snaps to that mark, so
 * subclasses drawing from mOffset settle on it.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scale of whole numbers from mMin to mMax, one mark every mScaleSpace px. A drag along the
 * scale moves mScale; the listener hears each new one. Subclasses draw it.
 */
public abstract class BaseScaleView extends View {
    protected int mMin = 0;
    protected int mMax = 300;
    protected int mScale = 0;
    protected float mScaleSpace;
    /** Drag distance from mMin in px. */
    protected float mOffset;
    private float mLastPosition;
    private OnScrollListener mScrollListener;

    public BaseScaleView(Context context) {
        this(context, null);
    }

    public BaseScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Marks are 8 dp apart, converted to px with the screen density.
        mScaleSpace = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        mScrollListener = listener;
    }

    /** The coordinate along the scale. */
    protected abstract float getPosition(MotionEvent event);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastPosition = getPosition(event);
                if (getParent() != null) {
                    // Keeps scrolling parents from taking over the drag once it has started here.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // A position that falls by d raises mOffset by d, so the scale moves against the
                // finger.
                mOffset += mLastPosition - getPosition(event);
                mLastPosition = getPosition(event);
                // Clamped to 0..(mMax-mMin)*mScaleSpace; with the defaults and a spacing of 8 px,
                // that is 0..2400.
                mOffset = Math.max(0, Math.min((mMax - mMin) * mScaleSpace, mOffset));
                // Rounds to the nearest mark: offset 20 with spacing 8 is 2.5 marks, which
                // Math.round turns into 3.
                int scale = mMin + Math.round(mOffset / mScaleSpace);
                if (scale != mScale) {
                    mScale = scale;
                    if (mScrollListener != null) {
                        mScrollListener.onScaleScroll(scale);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps the offset to the chosen mark, e.g. scale 3 with spacing 8 gives 24.
                mOffset = (mScale - mMin) * mScaleSpace;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnScrollListener {
        void onScaleScroll(int scale);
    }
}
