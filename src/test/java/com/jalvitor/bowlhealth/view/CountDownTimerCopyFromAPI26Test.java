/*
 * Drives a CountDownTimerCopyFromAPI26 of 3000 ms with 1000 ms ticks on Robolectric's main looper,
 * and expects three ticks but no finish after 2999 ms, then onFinish after one more millisecond.
 */
package com.jalvitor.bowlhealth.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountDownTimerCopyFromAPI26Test {

    @Test
    public void finishesAfterItsTimeAndNotBefore() {
        final List<String> events = new ArrayList<>();
        new CountDownTimerCopyFromAPI26(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick records its remaining time, so the order and values of all calls can
                // be compared as one string.
                events.add("tick " + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                events.add("finish");
            }
        }.start();

        // idleFor moves the looper's clock forward and runs the messages due by then. At 2999 ms,
        // ticks for 3000, 2000 and 1000 are expected, with no finish yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertEquals("[tick 3000, tick 2000, tick 1000]", events.toString());
        // This reaches exactly 3000 ms, the point at which onFinish is expected, with no further
        // tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("[tick 3000, tick 2000, tick 1000, finish]", events.toString());
    }
}
