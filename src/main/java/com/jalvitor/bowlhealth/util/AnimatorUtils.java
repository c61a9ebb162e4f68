/*
 * Builds PropertyValuesHolder objects that animate a view's alpha or X/Y translation from start to
 * end, so several properties can run together in one ObjectAnimator.ofPropertyValuesHolder call.
 */
package com.jalvitor.bowlhealth.util;

import android.animation.PropertyValuesHolder;

/**
 * PropertyValuesHolder factories for the show/hide animations built with
 * ObjectAnimator.ofPropertyValuesHolder.
 */
public class AnimatorUtils {

    public static PropertyValuesHolder alpha(float start, float end) {
        return PropertyValuesHolder.ofFloat("alpha", start, end);
    }

    public static PropertyValuesHolder translationX(float start, float end) {
        return PropertyValuesHolder.ofFloat("translationX", start, end);
    }

    public static PropertyValuesHolder translationY(float start, float end) {
        return PropertyValuesHolder.ofFloat("translationY", start, end);
    }
}
