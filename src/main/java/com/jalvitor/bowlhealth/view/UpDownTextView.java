/*
 * Keeps an index into textList and a Runnable that, each time it runs, shows the next string,
 * slides it up from the view's height to 0 over 300 ms and posts itself again 1 s later. At the
 * last string it returns without posting again. startAutoScroll schedules the first run, and
 * setTextList resets the view to the first string.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the strings of a list one after the other, one a second, each sliding in from below;
 * it stays on the last one.
 */
public class UpDownTextView extends TextView {
    private static final long INTERVAL = 1000;
    private List<String> textList = new ArrayList<>();
    private int index;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            // This also stops an empty list, where index + 1 is already at least the size.
            if (index + 1 >= textList.size()) {
                return;
            }
            index++;
            setText(textList.get(index));
            TranslateAnimation animation = new TranslateAnimation(0, 0, getHeight(), 0);
            animation.setDuration(300);
            startAnimation(animation);
            postDelayed(this, INTERVAL);
        }
    };

    public UpDownTextView(Context context) {
        super(context);
    }

    public UpDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextList(ArrayList<String> list) {
        textList = list != null ? list : new ArrayList<String>();
        index = 0;
        setText(textList.isEmpty() ? "" : textList.get(0));
    }

    public void startAutoScroll() {
        // Removing the callback first keeps repeated calls from scheduling two chains at once.
        removeCallbacks(scrollRunnable);
        postDelayed(scrollRunnable, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(scrollRunnable);
        clearAnimation();
    }
}
