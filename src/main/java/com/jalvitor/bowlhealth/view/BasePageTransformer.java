/*
 * Lets a subclass add its effect on top of another transformer. transformPage first runs
 * mPageTransformer, which starts as NonPageTransformer.INSTANCE, then the abstract pageTransform,
 * so the subclass's settings override the chained ones.
 */
package com.jalvitor.bowlhealth.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Runs the chained mPageTransformer first, then the subclass's own pageTransform.
 */
public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @Override
    public void transformPage(View page, float position) {
        // With mPageTransformer set to null, only pageTransform runs.
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(page, position);
        }
        pageTransform(page, position);
    }

    public abstract void pageTransform(View page, float position);
}
