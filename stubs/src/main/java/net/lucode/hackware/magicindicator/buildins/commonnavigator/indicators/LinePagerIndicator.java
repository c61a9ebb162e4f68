// Stand-in for MagicIndicator's LinePagerIndicator: a line under the selected title that follows the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line has the width given by setLineWidth; otherwise it spans the title. */
    public static final int MODE_EXACTLY = 2;

    private int mMode;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private Integer[] mColors = {0xFF41B054};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private ViewGroup mTitles;
    private int mPosition;
    private float mOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
        mLineWidth = 10 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void setTitleContainer(ViewGroup titles) {
        mTitles = titles;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    /**
     * Every mode except MODE_EXACTLY spans the whole title, while the library's MODE_WRAP_CONTENT
     * spans only the title's content.
     */
    private float left(View title) {
        return mMode == MODE_EXACTLY ? title.getLeft() + (title.getWidth() - mLineWidth) / 2 : title.getLeft();
    }

    private float right(View title) {
        return mMode == MODE_EXACTLY ? title.getLeft() + (title.getWidth() + mLineWidth) / 2 : title.getRight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mTitles == null || mPosition >= mTitles.getChildCount()) return;
        View current = mTitles.getChildAt(mPosition);
        View next = mTitles.getChildAt(Math.min(mPosition + 1, mTitles.getChildCount() - 1));
        float start = mStartInterpolator.getInterpolation(mOffset);
        float end = mEndInterpolator.getInterpolation(mOffset);
        mLineRect.left = left(current) + (left(next) - left(current)) * start;
        mLineRect.right = right(current) + (right(next) - right(current)) * end;
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        // Takes one color per position with no blending, while the library fades from the current
        // color to the next as the offset grows.
        mPaint.setColor(mColors[mPosition % mColors.length]);
        canvas.drawRoundRect(mLineRect, mRoundRadius, mRoundRadius, mPaint);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator;
    }

    public void setColors(Integer... colors) {
        if (colors.length > 0) mColors = colors;
        invalidate();
    }
}
