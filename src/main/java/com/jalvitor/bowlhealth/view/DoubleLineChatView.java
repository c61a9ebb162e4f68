/*
 * Draws two line series and an optional row of x labels, all scaled against one shared y maximum.
 * setData stores the arrays and redraws; onDraw works out the slot width, the scale and the label
 * interval, then calls drawLine once for each series inside a clip. The progress field is the only
 * state shared with start(): the animator moves it from 0 to 1, and onDraw uses it to widen the
 * clip so the lines appear from left to right.
 */
package com.jalvitor.bowlhealth.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Two line series over shared x labels, scaled to their common maximum; start() draws them in from
 * left to right.
 */
public class DoubleLineChatView extends View {
    private int[] dataLeft = new int[0];
    private int[] dataRight = new int[0];
    private String[] textX = new String[0];
    /**
     * Fraction of the width where the lines are shown. It starts at 1, so a chart drawn without
     * start() shows in full.
     */
    private float progress = 1f;
    private final Paint leftPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public DoubleLineChatView(Context context) {
        this(context, null);
    }

    public DoubleLineChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        leftPaint.setStyle(Paint.Style.STROKE);
        leftPaint.setStrokeWidth(2 * density);
        leftPaint.setColor(Color.parseColor("#FFB541"));
        rightPaint.setStyle(Paint.Style.STROKE);
        rightPaint.setStrokeWidth(2 * density);
        rightPaint.setColor(Color.parseColor("#44A853"));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * A null array becomes an empty one so onDraw can read lengths without checks. The arrays are
     * kept as given, not copied.
     */
    public void setData(int[] dataLeft, int[] dataRight, String[] textX) {
        this.dataLeft = dataLeft != null ? dataLeft : new int[0];
        this.dataRight = dataRight != null ? dataRight : new int[0];
        this.textX = textX != null ? textX : new String[0];
        invalidate();
    }

    /**
     * Each call builds a new 1000 ms animator from 0 to 1. Every frame writes progress and
     * redraws.
     */
    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // All three arrays share one slot grid. For example, 5 left values, 7 right values and 7
        // labels give count 7, so step is width/7.
        int count = Math.max(Math.max(dataLeft.length, dataRight.length), textX.length);
        if (count == 0) {
            return;
        }
        // Starting at 1 keeps the division in drawLine off zero, and an all-zero or all-negative
        // series sits on or below the bottom line.
        int max = 1;
        for (int v : dataLeft) {
            max = Math.max(max, v);
        }
        for (int v : dataRight) {
            max = Math.max(max, v);
        }
        float step = getWidth() / (float) count;
        float top = 8 * density;
        // Leaves two text heights under the plot for the label row.
        float bottom = getHeight() - textPaint.getTextSize() * 2;
        // Keeps the labels to about seven. A count of 30 gives ceil(30/7) = 5, so labels are drawn
        // at 0, 5, …, 25; a count of 7 or fewer labels every slot.
        int labelEvery = Math.max(1, (int) Math.ceil(count / 7f));
        for (int i = 0; i < textX.length; i += labelEvery) {
            canvas.drawText(textX[i] == null ? "" : textX[i], step * (i + 0.5f), getHeight() - textPaint.getTextSize() / 2, textPaint);
        }
        // The axis uses textPaint, so it takes the label grey.
        canvas.drawLine(0, bottom, getWidth(), bottom, textPaint);
        canvas.save();
        // Only the lines are clipped. Labels and axis are drawn before the clip and stay whole
        // while progress grows.
        canvas.clipRect(0, 0, getWidth() * progress, getHeight());
        drawLine(canvas, dataLeft, max, step, top, bottom, leftPaint);
        drawLine(canvas, dataRight, max, step, top, bottom, rightPaint);
        canvas.restore();
    }

    /**
     * Puts point i at the centre of slot i and maps the value linearly, with max at top and 0 at
     * bottom. For example, top 8, bottom 100, max 50 and value 25 give y = 100 − 92·25/50 = 54.
     * The shared path is reset first, so the second series does not inherit the first.
     */
    private void drawLine(Canvas canvas, int[] data, int max, float step, float top, float bottom, Paint paint) {
        path.reset();
        for (int i = 0; i < data.length; i++) {
            float x = step * (i + 0.5f);
            float y = bottom - (bottom - top) * data[i] / max;
            if (i == 0) {
                // The first point must be a moveTo, or the path would start at the canvas origin.
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, paint);
    }
}
