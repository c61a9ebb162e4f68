// Stand-in for white ProgressView's HorizontalProgressView: a bar whose reached part shows the progress (0-100).
package com.white.progressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressView extends View {
    private static final int NORMAL_BAR_COLOR = 0x40FFFFFF;
    private static final int REACH_BAR_COLOR = 0xFF41B054;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    /**
     * The library's XML attributes are ignored in this stub. The colours are fixed and the bar is
     * 2dp tall.
     */
    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float reached = left + (right - left) * mProgress / 100;
        mPaint.setColor(REACH_BAR_COLOR);
        canvas.drawRect(left, top, reached, bottom, mPaint);
        mPaint.setColor(NORMAL_BAR_COLOR);
        canvas.drawRect(reached, top, right, bottom, mPaint);
    }
}
