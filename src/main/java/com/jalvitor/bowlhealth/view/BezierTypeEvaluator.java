/*
 * Interpolates PointF values along a quadratic Bézier curve bent toward the fixed control point
 * given at construction.
 */
package com.jalvitor.bowlhealth.view;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private PointF mControllPoint;//控制点

    public BezierTypeEvaluator(PointF controllPoint) {
        this.mControllPoint = controllPoint;
    }

    @Override
    public PointF evaluate(float t, PointF startValue,
                           PointF endValue) {
        PointF point = new PointF();
        // Example: at t=0.5 the weights are 0.25 start, 0.5 control and 0.25 end.
        point.x = (1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * mControllPoint.x +t * t * endValue.x;
        point.y = (1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * mControllPoint.y +t * t * endValue.y;
        return point;
    }
}
