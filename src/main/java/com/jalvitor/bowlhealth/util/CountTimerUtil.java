package com.jalvitor.bowlhealth.util;

import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

/**
 * Countdown shown in a TextView: each second the next number appears with a scale-down and fade-in
 * animation; after the last one the text is cleared.
 */
public class CountTimerUtil {

    private static int count;
    private static Runnable tick;
    private static TextView tickView;

    public static void start(final TextView textView, int seconds) {
        // A new countdown replaces one still running.
        if (tick != null) {
            tickView.removeCallbacks(tick);
        }
        count = seconds;
        tickView = textView;
        tick = new Runnable() {
            @Override
            public void run() {
                if (count <= 0) {
                    textView.setText("");
                    return;
                }
                textView.setText(count + "");
                textView.startAnimation(getAnimationSet());
                count--;
                textView.postDelayed(this, 1000);
            }
        };
        tick.run();
    }

    public static AnimationSet getAnimationSet() {
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(2f, 1f, 2f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(new AlphaAnimation(0f, 1f));
        animationSet.setDuration(800);
        return animationSet;
    }
}
