/*
 * Draws two filled wave shapes, the back one and then the front one. Each is one full sine period
 * across the width, centred at half the height, with an amplitude of 5% of the height, and closed
 * down to the bottom edge. The back wave is a quarter period ahead of the front one. phase is the
 * shift the two waves share, and WaveView2 animates it.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Water filled to half the height with two waves on its surface; phase shifts the waves
 * sideways.
 */
public class WaveView extends View {
    protected float phase;
    private final Paint frontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public WaveView(Context context) {
        this(context, null);
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontPaint.setColor(Color.parseColor("#8044A853"));
        backPaint.setColor(Color.parseColor("#4044A853"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWave(canvas, phase + (float) Math.PI / 2, backPaint);
        drawWave(canvas, phase, frontPaint);
    }

    private void drawWave(Canvas canvas, float shift, Paint paint) {
        int width = getWidth();
        int height = getHeight();
        // Skips drawing until the view has a size, since the sine divides x by width.
        if (width == 0 || height == 0) {
            return;
        }
        float level = height * 0.5f;
        float amplitude = height * 0.05f;
        path.reset();
        path.moveTo(0, height);
        // The curve is sampled every 4 px. When width is not a multiple of 4, the last sample
        // falls short of width, and the lineTo(width, height) below bridges the gap.
        for (int x = 0; x <= width; x += 4) {
            path.lineTo(x, level + amplitude * (float) Math.sin(2 * Math.PI * x / width + shift));
        }
        path.lineTo(width, height);
        path.close();
        canvas.drawPath(path, paint);
    }
}
