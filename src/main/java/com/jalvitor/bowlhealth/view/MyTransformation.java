/*
 * Page transformer that shrinks pages as they leave the centre of a ViewPager, scaling linearly
 * from 1 at position 0 to mMinScale at positions -1 and 1 and holding mMinScale beyond them. The
 * pivot moves toward the edge facing the centre page, so side pages shrink toward it.
 */
package com.jalvitor.bowlhealth.view;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MyTransformation extends BasePageTransformer {


    private static final float DEFAULT_MIN_SCALE = 0.85f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    public MyTransformation() {
    }

    /**
     * mPageTransformer is inherited from BasePageTransformer; the shorter constructors fill in
     * either NonPageTransformer.INSTANCE or the 0.85 default scale.
     */
    public MyTransformation(float minScale, ViewPager.PageTransformer mPageTransformer) {
        mMinScale = minScale;
        this.mPageTransformer = mPageTransformer;
    }

    public MyTransformation(float minScale) {
        this(minScale, NonPageTransformer.INSTANCE);
    }

    public MyTransformation(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_SCALE, pageTransformer);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pageTransform(View page, float position) {
        int pageWidth = page.getWidth();

        page.setPivotY(page.getHeight() / 2);
        page.setPivotX(pageWidth / 2);

        if (position < -1) {
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) {
            if (position < 0) {
                // With the default 0.85, position -0.5 gives scale 0.5 * 0.15 + 0.85 = 0.925 and
                // puts the pivot at 0.75 of the page width.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (0.5f + -.5f*position));
            } else {
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * ((1-position) * .5f));
            }

        } else {
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);

        }
    }

}
