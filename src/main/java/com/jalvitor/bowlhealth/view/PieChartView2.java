/*
 * Accepts one PieceDataHolder for each slice and passes it on to PieChartView.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * PieChartView fed with one holder a slice.
 */
public class PieChartView2 extends PieChartView {

    public PieChartView2(Context context) {
        super(context);
    }

    public PieChartView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Splits the holders into the three parallel lists setDatas takes, keeping their order.
     */
    public void setData(List<PieceDataHolder> pieceDataHolders) {
        List<Float> values = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        List<String> markers = new ArrayList<>();
        for (PieceDataHolder holder : pieceDataHolders) {
            values.add(holder.value);
            colors.add(holder.color);
            markers.add(holder.marker);
        }
        setDatas(values, colors, markers);
    }

    public static class PieceDataHolder {
        private final float value;
        private final int color;
        private final String marker;

        /**
         * The boxed value and colour are unboxed here, so a null for either throws
         * NullPointerException.
         */
        public PieceDataHolder(Float value, Integer color, String marker) {
            this.value = value;
            this.color = color;
            this.marker = marker;
        }
    }
}
