/*
 * Drags a RuleView with synthetic touch events and checks three things. Its value moves 0.1 for
 * each line gap dragged, it is clamped to the range given to setValue, and each drag reports one
 * value to the listener.
 */
package com.jalvitor.bowlhealth.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RuleViewTest {

    /**
     * A down, one move and an up at the same y, 10 ms apart, make each drag a single jump from
     * fromX to toX.
     */
    private static void drag(RuleView view, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, toX, 10, 0));
    }

    @Test
    public void valueFollowsTheDragWithinItsBounds() {
        Context context = RuntimeEnvironment.getApplication();
        // The test takes the view's line spacing to be 10 dp, turned into pixels by the display
        // density, so the drags below are measured in gaps.
        float lineGap = 10 * context.getResources().getDisplayMetrics().density;
        RuleView ruleView = new RuleView(context);
        ruleView.setValue(0, 200, 65, 0.1F, 10);
        final List<Float> reported = new ArrayList<>();
        ruleView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                reported.add(value);
            }
        });

        // Dragging left by three gaps raises the value: 65 + 3 × 0.1 = 65.3.
        drag(ruleView, 500, 500 - 3 * lineGap);
        assertEquals(65.3f, ruleView.getCurrentValue(), 0.0001f);
        assertEquals("[65.3]", reported.toString());

        // 5000 gaps to the right would go 500 below 65, so the value stops at the minimum, 0.
        drag(ruleView, 500, 500 + 5000 * lineGap);
        assertEquals(0f, ruleView.getCurrentValue(), 0f);
        // 5000 gaps back to the left would overshoot 200, so the value stops at the maximum.
        drag(ruleView, 5000, 5000 - 5000 * lineGap);
        assertEquals(200f, ruleView.getCurrentValue(), 0f);
        // Each of the three drags reported exactly one value, including the two clamped ones.
        assertEquals("[65.3, 0.0, 200.0]", reported.toString());
    }
}
