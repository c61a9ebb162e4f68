// Stand-in for MPAndroidChart's AxisBase: what LineChart draws for an axis (widths in dp).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int mAxisLineColor = 0xFF808080;
    private float mAxisLineWidth = 1f;
    private int mGridColor = 0xFFDDDDDD;
    private boolean mDrawGridLines = true;
    private int mLabelCount = 6;
    private int mTextColor = 0xFF000000;
    private float mGranularity;
    private ValueFormatter mValueFormatter;

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    /** Labels are always spread evenly from the lowest to the highest value. */
    public void setLabelCount(int count, boolean force) {
        // The force argument is ignored and counts above 25 are kept here; MPAndroidChart clamps
        // the count to 2..25 and stores force.
        mLabelCount = Math.max(2, count);
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /**
     * Gives null until a formatter is set, while MPAndroidChart falls back to a default axis
     * formatter.
     */
    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }
}
