/*
 * Draws the scale of BaseScaleView across the view's width, with the mark under the pointer at the
 * centre. Mark i sits at centerX + i·mScaleSpace − mOffset, so mOffset is the pixel distance along
 * the scale to the point under the pointer. Only the marks that fall on screen are drawn.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * BaseScaleView laid out horizontally: marks under a fixed middle pointer, a long labelled mark
 * every ten.
 */
public class HorizontalScaleScrollView extends BaseScaleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalScaleScrollView(Context context) {
        this(context, null);
    }

    public HorizontalScaleScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#999999"));
        paint.setStrokeWidth(density);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setColor(Color.parseColor("#44A853"));
        pointerPaint.setStrokeWidth(3 * density);
    }

    @Override
    protected float getPosition(MotionEvent event) {
        // This horizontal scale reads the touch position along x.
        return event.getX();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        // Only indices within half a width of the pointer are drawn, clamped to 0..mMax−mMin. For
        // example, centerX 500, mOffset 1000 and mScaleSpace 20 give marks 25 to 75.
        int first = Math.max(0, (int) Math.floor((mOffset - centerX) / mScaleSpace));
        int last = Math.min(mMax - mMin, (int) Math.ceil((mOffset + centerX) / mScaleSpace));
        for (int i = first; i <= last; i++) {
            float x = centerX + i * mScaleSpace - mOffset;
            int value = mMin + i;
            // Multiples of ten get a mark half the height, others 30%, and only the long marks get
            // a value label under them.
            canvas.drawLine(x, 0, x, height * (value % 10 == 0 ? 0.5f : 0.3f), paint);
            if (value % 10 == 0) {
                canvas.drawText(String.valueOf(value), x, height * 0.5f + paint.getTextSize() * 1.3f, paint);
            }
        }
        // Drawn last so the pointer stays on top of the marks.
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, pointerPaint);
    }
}
