// Stand-in for ielse SwitchView: a drawn switch whose opened state flips on each click, before the click listener runs.
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchView extends View {
    /**
     * The colours are fixed here, and the attrs given to the constructor are never read for them.
     * The library's switch takes its colours from XML attributes.
     */
    private static final int TRACK_OPENED = 0xFF41B054;
    private static final int TRACK_CLOSED = 0xFFBDBDBD;
    private static final int KNOB = 0xFFFFFFFF;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mTrack = new RectF();
    private boolean mOpened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        mOpened = opened;
        invalidate();
    }

    @Override
    public boolean performClick() {
        setOpened(!mOpened);
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mTrack.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        float radius = mTrack.height() / 2;
        mPaint.setColor(mOpened ? TRACK_OPENED : TRACK_CLOSED);
        canvas.drawRoundRect(mTrack, radius, radius, mPaint);
        float inset = radius * 0.15f;
        float cx = mOpened ? mTrack.right - radius : mTrack.left + radius;
        mPaint.setColor(KNOB);
        canvas.drawCircle(cx, mTrack.centerY(), radius - inset, mPaint);
    }
}
