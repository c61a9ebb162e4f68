/*
 * Draws a bar chart from a list of BarData. setBarChartData replaces the list and redraws. onDraw
 * scales every bar to the largest value, gives each item an equal slot, and writes the value above
 * the bar and the label, formatted by label(), along the bottom.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * One bar a BarData, scaled to the largest value, with the value above and the label below; a
 * label that is a timestamp (seconds or ms) shows as month/day.
 */
public class MyBarChartView extends View {
    private final ArrayList<BarData> barData = new ArrayList<>();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MyBarChartView(Context context) {
        this(context, null);
    }

    public MyBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(Color.parseColor("#44A853"));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Copies the items into the view's own list, so later changes to the caller's list do not
     * show.
     */
    public void setBarChartData(ArrayList<BarData> data) {
        barData.clear();
        barData.addAll(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (barData.isEmpty()) {
            return;
        }
        // A floor of 1 keeps the division off zero when every value is 0 or negative.
        int max = 1;
        for (BarData data : barData) {
            max = Math.max(max, data.value);
        }
        float slot = getWidth() / (float) barData.size();
        float textSize = textPaint.getTextSize();
        float top = textSize * 1.5f;
        float bottom = getHeight() - textSize * 1.5f;
        for (int i = 0; i < barData.size(); i++) {
            BarData data = barData.get(i);
            float cx = slot * (i + 0.5f);
            // A negative value draws no bar, but its number is still written at the baseline.
            float barTop = bottom - (bottom - top) * Math.max(0, data.value) / max;
            // Each bar is half its slot wide, centred in the slot.
            canvas.drawRect(cx - slot / 4, barTop, cx + slot / 4, bottom, barPaint);
            canvas.drawText(String.valueOf(data.value), cx, barTop - textSize / 3, textPaint);
            canvas.drawText(label(data.label), cx, getHeight() - textSize / 3, textPaint);
        }
    }

    private static String label(String text) {
        // Only 10 to 13 digits count as a timestamp. Ten digits are read as seconds and multiplied
        // by 1000, and 11 to 13 as milliseconds. The date is formatted in the default locale and
        // time zone, and any other text is shown as is.
        if (text == null || !text.matches("\\d{10,13}")) {
            return text == null ? "" : text;
        }
        long millis = Long.parseLong(text);
        if (text.length() == 10) {
            millis *= 1000;
        }
        return new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * An immutable pair of bar value and label text.
     */
    public static class BarData {
        private final int value;
        private final String label;

        public BarData(int value, String label) {
            this.value = value;
            this.label = label;
        }
    }
}
