/*
 * Binds and releases the one image view of a collected-video row: the constructor looks up
 * iv_video_logo in the row view and stores it on the holder, and unbind clears it again.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MyCollectVideoAdapter$MyCollectVideoViewHolder_ViewBinding implements Unbinder {
    private MyCollectVideoAdapter.MyCollectVideoViewHolder target;

    @UiThread
    public MyCollectVideoAdapter$MyCollectVideoViewHolder_ViewBinding(MyCollectVideoAdapter.MyCollectVideoViewHolder target, View source) {
        this.target = target;

        target.ivVideoLogo = Utils.findRequiredViewAsType(source, R.id.iv_video_logo, "field 'ivVideoLogo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCollectVideoAdapter.MyCollectVideoViewHolder target = this.target;
        // A second unbind finds the target already cleared and throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVideoLogo = null;
    }
}
