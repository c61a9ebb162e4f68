// Stand-in for MPAndroidChart's YAxis: value range padding (percent of the range), zero line, labels beside the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float mSpaceTop = 10f;
    private float mSpaceBottom = 10f;
    private boolean mDrawZeroLine;
    private int mZeroLineColor = 0xFF808080;
    private float mZeroLineWidth = 1f;

    /** Whether the labels need room beside the chart. */
    public boolean needsOffset() {
        return isEnabled();
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }

    public float getSpaceBottom() {
        return mSpaceBottom;
    }

    public void setSpaceBottom(float percent) {
        mSpaceBottom = percent;
    }

    public boolean isDrawZeroLineEnabled() {
        return mDrawZeroLine;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public int getZeroLineColor() {
        return mZeroLineColor;
    }

    public void setZeroLineColor(int color) {
        mZeroLineColor = color;
    }

    public float getZeroLineWidth() {
        return mZeroLineWidth;
    }

    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }
}
