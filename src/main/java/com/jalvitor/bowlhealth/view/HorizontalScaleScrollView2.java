package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The second horizontal scale of the add-food dialog; it works as HorizontalScaleScrollView.
 */
public class HorizontalScaleScrollView2 extends HorizontalScaleScrollView {

    public HorizontalScaleScrollView2(Context context) {
        super(context);
    }

    public HorizontalScaleScrollView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
