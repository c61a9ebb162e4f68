// Stand-in for Android-PickerView's BasePickerView: shows the picker content at the bottom of the decor view, or in a dialog.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected final PickerOptions mOptions;
    protected final LinearLayout mContent;
    private FrameLayout mOverlay;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        mOptions = options;
        mContent = new LinearLayout(options.context);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(0xFFFFFFFF);
        mContent.setClickable(true);
    }

    /** Cancel, title and submit above the wheels. */
    protected void addTitleBar() {
        Context context = mOptions.context;
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = new TextView(context);
        cancel.setText(mOptions.textCancel);
        cancel.setTextColor(0xFF057DFF);
        cancel.setPadding(padding, padding, padding, padding);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = new TextView(context);
        title.setText(mOptions.textTitle);
        title.setTextColor(0xFF000000);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mOptions.titleSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = new TextView(context);
        submit.setText(mOptions.textSubmit);
        submit.setTextColor(0xFF057DFF);
        submit.setPadding(padding, padding, padding, padding);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        mContent.addView(bar);
    }

    protected void onSubmit(View v) {
    }

    public void show() {
        if (isShowing()) return;
        if (mOptions.isDialog) {
            if (mDialog == null) {
                mDialog = new Dialog(mOptions.context);
                mDialog.setContentView(mContent);
                mDialog.setCanceledOnTouchOutside(mOptions.cancelable);
            }
            mDialog.show();
            return;
        }
        if (mOverlay == null) {
            mOverlay = new FrameLayout(mOptions.context);
            mOverlay.setBackgroundColor(0x60000000);
            mOverlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOptions.cancelable) dismiss();
                }
            });
            mOverlay.addView(mContent, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        ViewGroup decor = mOptions.decorView != null ? mOptions.decorView
                : (ViewGroup) ((Activity) mOptions.context).getWindow().getDecorView().findViewById(android.R.id.content);
        // The overlay appears at once, while Android-PickerView slides the picker in with an
        // animation.
        decor.addView(mOverlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isShowing() {
        if (mOptions.isDialog) return mDialog != null && mDialog.isShowing();
        return mOverlay != null && mOverlay.getParent() != null;
    }

    /**
     * The overlay is removed at once, while Android-PickerView plays its slide-out animation
     * before it removes the view.
     */
    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
        if (mOverlay != null && mOverlay.getParent() != null) ((ViewGroup) mOverlay.getParent()).removeView(mOverlay);
    }
}
