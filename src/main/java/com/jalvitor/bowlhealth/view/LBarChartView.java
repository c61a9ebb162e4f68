package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The bar chart place of the week statistics screens; they draw their columns with HelloCharts
 * and give this view no data, so it stays blank.
 */
public class LBarChartView extends View {

    public LBarChartView(Context context) {
        super(context);
    }

    public LBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
