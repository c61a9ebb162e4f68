/*
 * Draws a ring chart from three parallel lists: ratios, colours and descriptions. Only the first
 * count() entries, the shortest list's length, are used. onDraw turns each ratio into a clockwise
 * sweep starting at 12 o'clock. onTouchEvent repeats the same sums to find the tapped slice,
 * stores it in selected, and onDraw then pushes that slice outward. setDatas and
 * setCanClickAnimation both clear the selection.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A ring of slices, one per ratio in its colour, each labelled outside with its description and
 * share of the total. With setCanClickAnimation(true) a tapped slice moves out of the ring.
 */
public class PieChartView extends View {
    private final List<Float> ratios = new ArrayList<>();
    private final List<Integer> colors = new ArrayList<>();
    private final List<String> descriptions = new ArrayList<>();
    private boolean canClickAnimation = true;
    /**
     * Index of the slice pushed outward, or −1 for none.
     */
    private int selected = -1;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float density;

    public PieChartView(Context context) {
        this(context, null);
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCanClickAnimation(boolean canClickAnimation) {
        this.canClickAnimation = canClickAnimation;
        selected = -1;
        invalidate();
    }

    /**
     * Copies into the view's own lists, so later changes to the caller's lists do not show.
     */
    public void setDatas(List<Float> ratios, List<Integer> colors, List<String> descriptions) {
        this.ratios.clear();
        this.colors.clear();
        this.descriptions.clear();
        this.ratios.addAll(ratios);
        this.colors.addAll(colors);
        this.descriptions.addAll(descriptions);
        selected = -1;
        invalidate();
    }

    private int count() {
        return Math.min(ratios.size(), Math.min(colors.size(), descriptions.size()));
    }

    /**
     * Negative ratios count as 0 here and everywhere else.
     */
    private float total() {
        float total = 0;
        for (int i = 0; i < count(); i++) {
            total += Math.max(0, ratios.get(i));
        }
        return total;
    }

    /**
     * The outer radius uses 55% of half the smaller side, leaving room for the labels outside.
     */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.55f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = total();
        if (total <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = radius();
        // The stroke is centred on r = radius − ringWidth/2, so the ring covers 0.6·radius to
        // radius, the same band onTouchEvent accepts.
        float ringWidth = radius * 0.4f;
        arcPaint.setStrokeWidth(ringWidth);
        // −90° is 12 o'clock, and drawArc sweeps clockwise from there.
        float start = -90;
        for (int i = 0; i < count(); i++) {
            float ratio = Math.max(0, ratios.get(i));
            // Ratios 1 and 3 give sweeps of 90° and 270°.
            float sweep = ratio / total * 360;
            double mid = Math.toRadians(start + sweep / 2);
            float cos = (float) Math.cos(mid);
            float sin = (float) Math.sin(mid);
            // The selected slice moves outward along its middle angle by 30% of the ring width.
            float shift = i == selected ? ringWidth * 0.3f : 0;
            float r = radius - ringWidth / 2;
            rect.set(cx - r + shift * cos, cy - r + shift * sin, cx + r + shift * cos, cy + r + shift * sin);
            arcPaint.setColor(colors.get(i));
            canvas.drawArc(rect, start, sweep, false, arcPaint);
            // Slices with a zero sweep get no label.
            if (sweep > 0) {
                float labelRadius = radius + 8 * density;
                // Labels on the right half start at their anchor and those on the left end at it,
                // so they stay outside the ring.
                textPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
                // Each percentage is rounded on its own, so the shown values may not add up to
                // 100.
                String label = descriptions.get(i) + " " + Math.round(ratio / total * 100) + "%";
                canvas.drawText(label, cx + labelRadius * cos, cy + labelRadius * sin + textPaint.getTextSize() / 3, textPaint);
            }
            start += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With tapping off or no data, touches go to the default View handling.
        if (!canClickAnimation || total() <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            double distance = Math.hypot(dx, dy);
            int hit = -1;
            // Only taps inside the ring band can pick a slice, and a tap elsewhere clears the
            // selection.
            if (distance <= radius() && distance >= radius() * 0.6f) {
                // Angle clockwise from 12 o'clock, where the first slice starts.
                double angle = (Math.toDegrees(Math.atan2(dy, dx)) + 90 + 360) % 360;
                float end = 0;
                for (int i = 0; i < count(); i++) {
                    // Adds up the same sweeps onDraw uses; the first slice whose end passes the
                    // angle is the one hit.
                    end += Math.max(0, ratios.get(i)) / total() * 360;
                    if (angle < end) {
                        hit = i;
                        break;
                    }
                }
            }
            // Tapping the selected slice again deselects it.
            selected = hit == selected ? -1 : hit;
            invalidate();
        }
        // Consumes every event, DOWN included, which is how this view gets the later ACTION_UP.
        return true;
    }
}
