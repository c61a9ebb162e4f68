// Stand-in for MPAndroidChart's ValueFormatter: turns a value into the label LineChart draws.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
