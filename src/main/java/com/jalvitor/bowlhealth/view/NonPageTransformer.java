/*
 * Leaves every page untransformed, so paging shows no transition effect. Its one shared instance
 * serves every pager.
 */
package com.jalvitor.bowlhealth.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Leaves pages as they are.
 */
public class NonPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
    }
}
