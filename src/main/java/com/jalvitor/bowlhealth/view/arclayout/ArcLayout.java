/*
 * Measures each child with at most the layout's own size and takes the size its parent's spec
 * gives. In onLayout, it counts the visible children and finds the largest side among them, then
 * places the arc centre at the Arc's fractions of the width and height. Visible child k of n is
 * centred at angle start + sweep*(k+0.5)/n, on the largest radius that keeps that largest child
 * inside.
 */
package com.jalvitor.bowlhealth.view.arclayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places its visible children evenly along the arc, each centred on it, as far out as the largest
 * child still fits.
 */
public class ArcLayout extends ViewGroup {
    private Arc arc = Arc.RIGHT;

    public ArcLayout(Context context) {
        super(context);
    }

    public ArcLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArc(Arc arc) {
        this.arc = arc;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST));
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // visible is used as a divisor only in the second loop, which reaches that division only
        // for a visible child.
        int visible = 0;
        int childSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                visible++;
                childSize = Math.max(childSize, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
            }
        }
        // For RIGHT on a 400x600 layout: cx is 400 and cy is 300. With 100 px children, the radius
        // is min(max(400,0), min(300,300)) - 50 = 250.
        float cx = width * arc.centerX;
        float cy = height * arc.centerY;
        // The largest radius at which a child centred on the arc stays inside the layout.
        float radius = Math.min(Math.max(cx, width - cx), Math.min(cy, height - cy)) - childSize / 2f;
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The +0.5 centres each child in an equal share of the sweep. Three children on RIGHT
            // sit at 120, 180 and 240 degrees, turning clockwise because y grows downward.
            double angle = Math.toRadians(arc.startAngle + arc.sweepAngle * (index + 0.5f) / visible);
            int x = Math.round(cx + radius * (float) Math.cos(angle));
            int y = Math.round(cy + radius * (float) Math.sin(angle));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Centres the child on (x, y). Since w/2 and h/2 round down, an odd size puts the
            // extra pixel right and below.
            child.layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
            index++;
        }
    }
}
