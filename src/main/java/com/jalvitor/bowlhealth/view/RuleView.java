/*
 * Maps a pixel drag distance (offset) to a line index, and the index to a value. Line i stands for
 * minValue + i*perValue, rounded to two decimals, and sits lineGap (10 dp) right of line i-1.
 * onTouchEvent moves offset with the finger, clamps it to the line range and reports each changed
 * value. When the finger lifts, offset snaps to the nearest line. onDraw draws only the lines that
 * fall within half the width on either side of the centre mark.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jalvitor.bowlhealth.R;

/**
 * A horizontal ruler under a fixed middle mark. Dragging it moves the value in steps of perValue
 * between minValue and maxValue; every perCount-th line is long and labelled. The listener hears
 * each new value; setValue does not report. A layout may give the start (ruleValue) and the top (ruleMaxValue).
 */
public class RuleView extends View {
    private float minValue = 0;
    private float maxValue = 250;
    private float currentValue = 0;
    private float perValue = 1;
    private int perCount = 10;
    /** Drag distance from minValue in px; one line every lineGap px. */
    private float offset;
    private float lineGap;
    /**
     * Holds the x of the previous touch event, so each move adds only the distance moved since
     * then.
     */
    private float lastX;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangedListener onValueChangedListener;

    public RuleView(Context context) {
        this(context, null);
    }

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineGap = 10 * density;
        linePaint.setColor(Color.parseColor("#C1C1C1"));
        linePaint.setStrokeWidth(density);
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.parseColor("#44A853"));
        markPaint.setStrokeWidth(3 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RuleView);
            // Only the top and the start value come from the layout. Min, step and perCount keep
            // their defaults (0, 1, 10). Going through setValue clamps and snaps the start value
            // like any other.
            setValue(minValue, a.getFloat(R.styleable.RuleView_ruleMaxValue, maxValue), a.getFloat(R.styleable.RuleView_ruleValue, minValue), perValue, perCount);
            a.recycle();
        }
    }

    public void setValue(float minValue, float maxValue, float value, float perValue, int perCount) {
        this.minValue = minValue;
        // If max is below min, the range collapses to the single value minValue.
        this.maxValue = Math.max(minValue, maxValue);
        this.perValue = perValue;
        this.perCount = Math.max(perCount, 1);
        value = Math.max(this.minValue, Math.min(this.maxValue, value));
        // Snaps the value to the nearest step. With min 0, step 0.5 and lineGap 20 px, a value of
        // 1.3 gives round(2.6) = 3 lines, so offset is 60 px.
        offset = Math.round((value - minValue) / perValue) * lineGap;
        // currentValue is taken back from offset, so it holds the snapped value (1.5 in that
        // example), not the value passed in.
        currentValue = valueAt(Math.round(offset / lineGap));
        invalidate();
    }

    public float getCurrentValue() {
        return currentValue;
    }

    public void setOnValueChangedListener(OnValueChangedListener onValueChangedListener) {
        this.onValueChangedListener = onValueChangedListener;
    }

    private float valueAt(int line) {
        // Rounding to two decimals removes float error, such as 3 * 0.1 not being exactly 0.3 in
        // float. Values finer than 0.01 are lost.
        return Math.round((minValue + line * perValue) * 100) / 100f;
    }

    private int lineCount() {
        // Returns the index of the last line, not a count. The 0.001 tolerance lets a quotient a
        // hair under a whole number still reach that whole number.
        return (int) Math.floor((maxValue - minValue) / perValue + 0.001f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                if (getParent() != null) {
                    // Keeps a scrolling parent from claiming the horizontal drag as its own.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // Returning true on DOWN is what makes the view receive the MOVE and UP events
                // that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moving the ruler left brings higher values under the mark.
                offset += lastX - event.getX();
                lastX = event.getX();
                // An offset of 0 puts minValue under the mark, and lineCount*lineGap puts the last
                // line there. Dragging further does nothing.
                offset = Math.max(0, Math.min(lineCount() * lineGap, offset));
                // While the finger moves, the value follows the nearest line, so the listener
                // hears it before the ruler snaps. Both sides of the comparison below come from
                // valueAt's rounding.
                float value = valueAt(Math.round(offset / lineGap));
                if (value != currentValue) {
                    currentValue = value;
                    if (onValueChangedListener != null) {
                        onValueChangedListener.onValueChanged(value);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the nearest line. currentValue already matches it, because MOVE rounded
                // offset the same way.
                offset = Math.round(offset / lineGap) * lineGap;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float height = getHeight();
        int first = Math.max(0, (int) Math.floor((offset - centerX) / lineGap));
        int last = Math.min(lineCount(), (int) Math.ceil((offset + centerX) / lineGap));
        for (int i = first; i <= last; i++) {
            float x = centerX + i * lineGap - offset;
            boolean isLong = i % perCount == 0;
            canvas.drawLine(x, 0, x, height * (isLong ? 0.5f : 0.3f), linePaint);
            if (isLong) {
                float v = valueAt(i);
                // Whole values are printed without ".0" (170, not 170.0).
                String label = v == (int) v ? String.valueOf((int) v) : String.valueOf(v);
                canvas.drawText(label, x, height * 0.5f + textPaint.getTextSize() * 1.3f, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.6f, markPaint);
    }

    public interface OnValueChangedListener {
        void onValueChanged(float value);
    }
}
