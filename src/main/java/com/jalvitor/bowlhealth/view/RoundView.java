/*
 * Draws a grey full-circle track and over it a round-capped arc whose sweep is mAngle degrees,
 * shaded by a SweepGradient rotated to begin at 12 o'clock. setAngle clamps the target to 0-360
 * and starts AngleAnimation. On each frame, applyTransformation writes mAngle between from and to
 * and asks for a redraw. onDraw only reads mAngle and never changes it.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A progress ring filled clockwise from 12 o'clock to the angle set (0-360), in a gradient of the
 * two arc colours. Every setAngle runs the view's one Animation (getAnimation()), which moves the
 * arc there; with animate false it jumps at once and the animation ends at once.
 */
public class RoundView extends View {
    private float mAngle;
    private int startColor = Color.parseColor("#47A65A");
    private int endColor = Color.parseColor("#95C93D");
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * One Animation object is reused. A setAngle call made while it is running restarts it, and
     * from is taken from the angle reached so far, so the arc carries on from where it is drawn.
     */
    private final AngleAnimation angleAnimation = new AngleAnimation();

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 10 * context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        angleAnimation.setFillAfter(true);
    }

    public void setAngle(float angle) {
        setAngle(angle, true);
    }

    public void setAngle(float angle, boolean animate) {
        // Clamps the target: 400 becomes 360 and -20 becomes 0.
        angle = Math.max(0, Math.min(360, angle));
        // With animate false, from equals to, so every frame writes the same angle. With animate
        // true, the arc starts from the angle currently drawn.
        angleAnimation.from = animate ? mAngle : angle;
        angleAnimation.to = angle;
        // A duration of 0 ends the animation on its first frame. mAngle is also set directly, so
        // the right arc is drawn even before that frame.
        angleAnimation.setDuration(animate ? 1000 : 0);
        if (!animate) {
            mAngle = angle;
        }
        startAnimation(angleAnimation);
        invalidate();
    }

    public void setArcColors(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = trackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // The rectangle is the largest centred square, inset by half the stroke so that the
        // stroke's outer edge touches the square. For example, a 200x300 view with a 30 px stroke
        // gives (15,65) to (185,235).
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        rect.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(rect, 0, 360, false, trackPaint);
        SweepGradient gradient = new SweepGradient(rect.centerX(), rect.centerY(), new int[]{startColor, endColor}, null);
        Matrix matrix = new Matrix();
        // A SweepGradient starts at 3 o'clock. Rotating it by -90 degrees about the centre moves
        // startColor to 12 o'clock, where the arc begins at -90.
        matrix.setRotate(-90, rect.centerX(), rect.centerY());
        gradient.setLocalMatrix(matrix);
        arcPaint.setShader(gradient);
        if (mAngle > 0) {
            canvas.drawArc(rect, -90, mAngle, false, arcPaint);
        }
    }

    private class AngleAnimation extends Animation {
        float from;
        float to;

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // This is a blend of from and to by the interpolated time. Going from 0 to 180, a time
            // of 0.25 gives 45.
            mAngle = from + (to - from) * interpolatedTime;
            invalidate();
        }
    }
}
