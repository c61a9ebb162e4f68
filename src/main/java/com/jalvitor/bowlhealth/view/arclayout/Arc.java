package com.jalvitor.bowlhealth.view.arclayout;

/**
 * Where ArcLayout puts its arc: the centre as a fraction of the layout's width and height, and
 * the angles (clockwise from 3 o'clock) that the children spread over.
 */
public enum Arc {
    /** Half circle round the middle of the right edge, from bottom through left to top. */
    RIGHT(1f, 0.5f, 90f, 180f);

    final float centerX;
    final float centerY;
    final float startAngle;
    final float sweepAngle;

    Arc(float centerX, float centerY, float startAngle, float sweepAngle) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }
}
