/*
 * Draws a ring of 100 radial ticks, starting at the top and going clockwise. setCirclePercent
 * stores four shares, with negatives turned into 0, and redraws. Each tick takes the colour of the
 * share its position falls in; ticks past the total stay grey.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of 100 ticks coloured by up to four shares (fractions of 1) in turn; ticks past their sum
 * stay grey.
 */
public class CircleScaleView extends View {
    private static final int TICKS = 100;
    private static final int[] COLORS = {Color.parseColor("#FFB541"), Color.parseColor("#44A853"),
            Color.parseColor("#4A90E2"), Color.parseColor("#FF7F50")};
    private final float[] percents = new float[4];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleScaleView(Context context) {
        this(context, null);
    }

    public CircleScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setCirclePercent(float percent1, float percent2, float percent3, float percent4) {
        percents[0] = Math.max(0, percent1);
        percents[1] = Math.max(0, percent2);
        percents[2] = Math.max(0, percent3);
        percents[3] = Math.max(0, percent4);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float sum = percents[0] + percents[1] + percents[2] + percents[3];
        // Totals over 1 are scaled down so the shares fill the ring exactly, e.g. 0.6 and 0.6
        // become 0.5 each; below 1 the rest of the ring stays grey.
        float scale = sum > 1 ? 1 / sum : 1;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The stroke width is taken off so the round caps stay inside the view.
        float outer = Math.min(cx, cy) - paint.getStrokeWidth();
        float inner = outer * 0.85f;
        for (int k = 0; k < TICKS; k++) {
            // Each tick is tested at its centre: with a first share of 0.3, tick 29 at 0.295 takes
            // the first colour, and tick 30 at 0.305 falls in the next share.
            float position = (k + 0.5f) / TICKS;
            int color = Color.parseColor("#E5E5E5");
            float end = 0;
            for (int i = 0; i < percents.length; i++) {
                end += percents[i] * scale;
                // The first share whose running end passes the position wins; a zero share adds
                // nothing to the end, so it never colours a tick.
                if (position < end) {
                    color = COLORS[i];
                    break;
                }
            }
            paint.setColor(color);
            // -90 degrees puts tick 0 at the top, and because screen y grows downward, rising
            // angles run clockwise, 3.6 degrees a tick.
            double angle = Math.toRadians(-90 + k * 360f / TICKS);
            float cos = (float) Math.cos(angle);
            float sin = (float) Math.sin(angle);
            canvas.drawLine(cx + inner * cos, cy + inner * sin, cx + outer * cos, cy + outer * sin, paint);
        }
    }
}
