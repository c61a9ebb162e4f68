/*
 * A follow button that draws a tick over itself. start() cancels any running animation, then
 * drives progress from 0.01 to 1 over 600 ms. Each update redraws, and onDraw draws that share of
 * a three-point tick path instead of the text. When the animator ends, the listener's
 * animationFinish() runs. reset() sets progress back to 0 so the text shows again. A click reports
 * to the listener's onClickListener() as well.
 */
package com.jalvitor.bowlhealth.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The follow button. start() replaces its text with a tick drawn stroke by stroke and then tells
 * the listener animationFinish(); reset() shows the text again. A click also reaches the
 * listener's onClickListener().
 */
public class AnimationAttenyionButton extends TextView {
    /**
     * Exactly 0 means show the text; any other value is the share of the tick's length to draw.
     */
    private float progress;
    private ValueAnimator animator;
    private AnimationButtonListener listener;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path tick = new Path();
    private final Path segment = new Path();

    public AnimationAttenyionButton(Context context) {
        this(context, null);
    }

    public AnimationAttenyionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults apply only when the layout left the text or background unset, so XML values
        // win; the white text colour comes only with the default background.
        if (TextUtils.isEmpty(getText())) {
            setText("+关注");
        }
        if (getBackground() == null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#44A853"));
            background.setCornerRadius(14 * density);
            setBackground(background);
            setTextColor(Color.WHITE);
        }
        setGravity(Gravity.CENTER);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(2 * density);
        tickPaint.setStrokeCap(Paint.Cap.ROUND);
        tickPaint.setColor(Color.WHITE);
    }

    public void setAnimationButtonListener(AnimationButtonListener listener) {
        this.listener = listener;
    }

    public void start() {
        reset();
        // Starting just above 0 puts every frame in tick mode, since onDraw treats exactly 0 as
        // show the text.
        animator = ValueAnimator.ofFloat(0.01f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.animationFinish();
                }
            }
        });
        animator.start();
    }

    public void reset() {
        if (animator != null) {
            // Listeners are removed before cancel because cancelling a started animator also fires
            // onAnimationEnd; otherwise every reset would report animationFinish().
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.onClickListener();
        }
        // The listener hears the click before any OnClickListener set through setOnClickListener.
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Skipping super.onDraw hides only the text, because the background is drawn outside
        // onDraw.
        if (progress == 0) {
            super.onDraw(canvas);
            return;
        }
        int w = getWidth();
        int h = getHeight();
        tick.reset();
        // Points are fractions of the current size: a 100x40 button gives (40,20), (48,27.2) and
        // (62,12.8).
        tick.moveTo(w * 0.4f, h * 0.5f);
        tick.lineTo(w * 0.48f, h * 0.68f);
        tick.lineTo(w * 0.62f, h * 0.32f);
        PathMeasure measure = new PathMeasure(tick, false);
        segment.reset();
        // Copies the first length*progress of the path into segment as a new contour; at progress
        // 1 the whole tick is drawn.
        measure.getSegment(0, measure.getLength() * progress, segment, true);
        canvas.drawPath(segment, tickPaint);
    }

    public interface AnimationButtonListener {
        void animationFinish();

        void onClickListener();
    }
}
