/*
 * Shows a modal loading dialog with an animated spinner image. The constructor inflates the layout
 * once and starts its frame animation. show() creates a new dialog on each call and reuses the
 * same inflated view after detaching it from any earlier parent. dismiss() closes the most
 * recently shown dialog if it is still visible, and every method returns this so calls can be
 * chained.
 */
package com.jalvitor.bowlhealth.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.jalvitor.bowlhealth.R;

public class LoadingDialogUtil {
    private Activity activity;
    private View view;
    private Dialog alertDialog;

    public LoadingDialogUtil(Activity activity) {
        this.activity = activity;

        // The view is inflated with a null root, so it gets no layout params from a parent until
        // it is set as dialog content.
        view = LayoutInflater.from(activity).inflate(
                R.layout.loading_dialog_lr, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.progressBar1);
        // The ImageView's background must be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable anim = (AnimationDrawable) imageView.getBackground();
        anim.start();
    }

    public LoadingDialogUtil setContent(String text) {
        return this;
    }

    public LoadingDialogUtil show() {
        // Each call replaces the stored dialog reference, so dismiss() can only close the latest
        // one.
        alertDialog = new Dialog(activity,R.style.CustomDialog);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount=0.5f;
        window.setAttributes(lp);
        alertDialog.show();
        alertDialog.setCancelable(true);
        // A view can have only one parent. After an earlier show() it is still attached to the old
        // dialog's content, so that parent is cleared first; otherwise setContentView would throw
        // IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeAllViews();
        }
        alertDialog.getWindow().setContentView(view);
        return this;
    }

    public LoadingDialogUtil dismiss() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
        return this;
    }
}
