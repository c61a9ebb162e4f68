/*
 * Gives each subclass screen a white title bar above its own content. onCreate builds a vertical
 * LinearLayout, adds a 48dp Toolbar holding a centred title and an end-aligned grey subtitle, then
 * inflates the layout named by getLayoutId() into that root. Subclasses fill the title and
 * subtitle through the getters after super.onCreate returns. They bind their views only then,
 * because the content exists only once this method has inflated it.
 */
package com.jalvitor.bowlhealth.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.jalvitor.bowlhealth.util.AppUtil;

/**
 * Base of the screens with a title bar: the bar (back arrow, centred title, a subtitle at the right)
 * sits above the layout that getLayoutId() names.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView toolbarTitle;
    private TextView subTitle;

    /**
     * Called inside onCreate before the subclass's own onCreate body runs, so it must not depend
     * on fields the subclass sets there.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new Toolbar(this);
        toolbar.setBackgroundColor(Color.WHITE);
        toolbarTitle = new TextView(this);
        toolbarTitle.setTextColor(Color.BLACK);
        toolbarTitle.setTextSize(17);
        toolbar.addView(toolbarTitle, new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        subTitle = new TextView(this);
        subTitle.setTextColor(Color.DKGRAY);
        Toolbar.LayoutParams subTitleParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL);
        subTitleParams.rightMargin = AppUtil.dip2px(this, 15);
        toolbar.addView(subTitle, subTitleParams);
        // isShowBacking() is read only here, once per creation; returning false leaves the bar
        // with no navigation icon and no back handler.
        if (isShowBacking()) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtil.dip2px(this, 48)));
        // Attaching to root puts the inflated content below the toolbar in the vertical layout,
        // and the root then becomes the whole content view.
        getLayoutInflater().inflate(getLayoutId(), root, true);
        setContentView(root);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getToolbarTitle() {
        return toolbarTitle;
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    /**
     * Whether the bar shows the back arrow.
     */
    protected boolean isShowBacking() {
        return true;
    }
}
