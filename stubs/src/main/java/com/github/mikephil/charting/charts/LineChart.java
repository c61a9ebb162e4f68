// Stand-in for MPAndroidChart's LineChart: a View drawing its LineData with Canvas (grid, axes, labels, lines, fill, circles, icons, values, legend).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * The description is kept for getDescription() but never drawn, whereas MPAndroidChart draws
     * an enabled description text in a corner of the chart.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final float mDensity;
    private LineData mData;
    /**
     * This starts as true here, while MPAndroidChart leaves the grey grid background off until
     * setDrawGridBackground(true) is called.
     */
    private boolean mDrawGridBackground = true;
    private float mPhaseX = 1f;
    private float mLeft, mTop, mRight, mBottom, mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setData(LineData data) {
        mData = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
        invalidate();
    }

    /** Reveals the lines from left to right. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mPhaseX = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    // The chart takes no gestures, so these touch settings have nothing to change.
    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setDragXEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    private float px(float x) {
        return mLeft + (x - mXMin) / (mXMax - mXMin) * (mRight - mLeft);
    }

    private float py(float y) {
        return mBottom - (y - mYMin) / (mYMax - mYMin) * (mBottom - mTop);
    }

    private static String format(ValueFormatter formatter, float value) {
        return (formatter != null ? formatter : new DefaultValueFormatter(1)).getFormattedValue(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) return;
        List<ILineDataSet> sets = mData.getDataSets();
        boolean any = false;
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : sets) {
            for (Entry e : ((LineDataSet) set).getEntries()) {
                any = true;
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                mYMin = Math.min(mYMin, e.getY());
                mYMax = Math.max(mYMax, e.getY());
            }
        }
        if (!any) return;
        if (mXMax == mXMin) { mXMin -= 1; mXMax += 1; }
        if (mYMax == mYMin) { mYMin -= 1; mYMax += 1; }
        float range = mYMax - mYMin;
        mYMax += range * mAxisLeft.getSpaceTop() / 100f;
        mYMin -= range * mAxisLeft.getSpaceBottom() / 100f;

        float textSize = 10 * mDensity;
        mPaint.setTextSize(textSize);
        int yLabels = mAxisLeft.getLabelCount();
        float labelWidth = 0;
        if (mAxisLeft.needsOffset()) {
            for (int i = 0; i < yLabels; i++) {
                labelWidth = Math.max(labelWidth, mPaint.measureText(format(mAxisLeft.getValueFormatter(), mYMin + (mYMax - mYMin) * i / (yLabels - 1))));
            }
        }
        float pad = 12 * mDensity;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelSpace = mXAxis.isEnabled() ? textSize * 1.8f : 0;
        mLeft = getPaddingLeft() + pad + labelWidth;
        mRight = getWidth() - getPaddingRight() - pad;
        mTop = getPaddingTop() + pad + (xBottom ? 0 : xLabelSpace);
        mBottom = getHeight() - getPaddingBottom() - pad - (xBottom ? xLabelSpace : 0) - (mLegend.isEnabled() ? textSize * 1.8f : 0);
        if (mRight <= mLeft || mBottom <= mTop) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mLeft, mTop, mRight, mBottom, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        if (mAxisLeft.isEnabled()) {
            for (int i = 0; i < yLabels; i++) {
                // Labels sit at even fractions of the padded data range, for example 3.7 or 6.3,
                // rather than at the rounded steps MPAndroidChart picks for its axis labels.
                float value = mYMin + (mYMax - mYMin) * i / (yLabels - 1);
                float y = py(value);
                if (mAxisLeft.isDrawGridLinesEnabled()) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(1);
                    mPaint.setColor(mAxisLeft.getGridColor());
                    canvas.drawLine(mLeft, y, mRight, y, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mAxisLeft.getTextColor());
                mPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(format(mAxisLeft.getValueFormatter(), value), mLeft - 4 * mDensity, y + textSize / 3, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mAxisLeft.getAxisLineWidth() * mDensity);
            mPaint.setColor(mAxisLeft.getAxisLineColor());
            canvas.drawLine(mLeft, mTop, mLeft, mBottom, mPaint);
            if (mAxisLeft.isDrawZeroLineEnabled() && mYMin < 0 && mYMax > 0) {
                mPaint.setStrokeWidth(mAxisLeft.getZeroLineWidth() * mDensity);
                mPaint.setColor(mAxisLeft.getZeroLineColor());
                canvas.drawLine(mLeft, py(0), mRight, py(0), mPaint);
            }
        }
        // Only the right axis line is drawn; its labels and grid lines, which MPAndroidChart draws
        // when the axis is enabled, never appear here.
        if (mAxisRight.isEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mAxisRight.getAxisLineWidth() * mDensity);
            mPaint.setColor(mAxisRight.getAxisLineColor());
            canvas.drawLine(mRight, mTop, mRight, mBottom, mPaint);
        }
        if (mXAxis.isEnabled()) {
            int xLabels = mXAxis.getLabelCount();
            for (int i = 0; i < xLabels; i++) {
                float value = mXMin + (mXMax - mXMin) * i / (xLabels - 1);
                if (mXAxis.getGranularity() > 0) value = Math.round(value / mXAxis.getGranularity()) * mXAxis.getGranularity();
                float x = px(value);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(1);
                    mPaint.setColor(mXAxis.getGridColor());
                    canvas.drawLine(x, mTop, x, mBottom, mPaint);
                }
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mXAxis.getTextColor());
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format(mXAxis.getValueFormatter(), value), x, xBottom ? mBottom + textSize * 1.4f : mTop - textSize * 0.6f, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mXAxis.getAxisLineWidth() * mDensity);
            mPaint.setColor(mXAxis.getAxisLineColor());
            float y = xBottom ? mBottom : mTop;
            canvas.drawLine(mLeft, y, mRight, y, mPaint);
        }

        canvas.save();
        canvas.clipRect(0, 0, mLeft + (mRight - mLeft) * mPhaseX + 2 * pad, getHeight());
        for (ILineDataSet item : sets) {
            drawDataSet(canvas, (LineDataSet) item);
        }
        canvas.restore();

        if (mLegend.isEnabled()) {
            float x = mLeft;
            float y = getHeight() - getPaddingBottom() - pad;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setTextAlign(Paint.Align.LEFT);
            for (ILineDataSet item : sets) {
                LineDataSet set = (LineDataSet) item;
                mPaint.setColor(set.getColor());
                canvas.drawRect(x, y - textSize * 0.8f, x + textSize * 0.8f, y, mPaint);
                mPaint.setColor(0xFF000000);
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x + textSize, y, mPaint);
                x += textSize * 2 + mPaint.measureText(label);
            }
        }
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        mPath.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            float x = px(e.getX());
            float y = py(e.getY());
            if (i == 0) {
                mPath.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry p = entries.get(i - 1);
                float midX = (px(p.getX()) + x) / 2;
                mPath.cubicTo(midX, py(p.getY()), midX, y, x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(mPath);
            fill.lineTo(px(entries.get(entries.size() - 1).getX()), mBottom);
            fill.lineTo(px(entries.get(0).getX()), mBottom);
            fill.close();
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getFillColor());
            canvas.drawPath(fill, mPaint);
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(set.getLineWidth() * mDensity);
        mPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mPaint);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(set.getValueTextSize() * mDensity);
        for (Entry e : entries) {
            float x = px(e.getX());
            float y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getColor());
                canvas.drawCircle(x, y, 4 * mDensity, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(0xFFFFFFFF);
                    canvas.drawCircle(x, y, 2 * mDensity, mPaint);
                }
            }
            Drawable icon = e.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (12 * mDensity);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (12 * mDensity);
                icon.setBounds((int) x - w / 2, (int) y - h / 2, (int) x + w - w / 2, (int) y + h - h / 2);
                icon.draw(canvas);
            }
            if (set.isDrawValuesEnabled()) {
                mPaint.setColor(set.getValueTextColor());
                canvas.drawText(format(set.getValueFormatter(), e.getY()), x, y - 6 * mDensity, mPaint);
            }
        }
    }
}
