package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A ViewPager that pages only from code: NoScrollViewPager2 with swiping left off.
 */
public class NoScrollViewPager extends NoScrollViewPager2 {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }
}
