/*
 * A scrollable row of items that can centre a tapped one. Items go into one inner horizontal
 * LinearLayout, either through addItemView or directly through getLinear. onClicked scrolls so the
 * given item's centre meets the view's centre.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A horizontal strip of items in an inner LinearLayout; onClicked scrolls the given item to the
 * middle.
 */
public class CenterShowHorizontalScrollView extends HorizontalScrollView {
    private LinearLayout mLinear;

    public CenterShowHorizontalScrollView(Context context) {
        this(context, null);
    }

    public CenterShowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mLinear = new LinearLayout(context);
        mLinear.setOrientation(LinearLayout.HORIZONTAL);
        // A HorizontalScrollView takes a single child, so every item lives in this layout; its
        // wrap_content width lets the row grow wider than the screen.
        addView(mLinear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public LinearLayout getLinear() {
        return mLinear;
    }

    public void addItemView(View itemView, int position) {
        mLinear.addView(itemView, position);
    }

    public void onClicked(View view) {
        // Item centre minus half this view's width: an item at left 500 with width 100 in a 400 px
        // view gives 350. Items near the start give negative values, which are clamped to 0.
        int x = view.getLeft() + view.getWidth() / 2 - getWidth() / 2;
        smoothScrollTo(Math.max(x, 0), 0);
    }
}
