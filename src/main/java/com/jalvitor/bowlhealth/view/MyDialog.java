package com.jalvitor.bowlhealth.view;

import android.app.Activity;
import android.app.Dialog;

/**
 * A Dialog of the given theme owned by an Activity.
 */
public class MyDialog extends Dialog {

    public MyDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        setOwnerActivity(activity);
    }
}
