/*
 * Attaches seven views of ClassfyVideoActivity to its fields by id and clears them in unbind. It
 * implements Unbinder directly instead of extending a parent binding, so no other bindings are set
 * up or released here. No click listeners are installed, so the activity handles all interaction
 * itself. Every lookup is required, and the layout must exist before construction.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.video.view.MyVerticalViewPager;

public class ClassfyVideoActivity_ViewBinding implements Unbinder {
    private ClassfyVideoActivity target;

    @UiThread
    public ClassfyVideoActivity_ViewBinding(ClassfyVideoActivity target) {
        // Searches the whole window content by using the decor view as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClassfyVideoActivity_ViewBinding(ClassfyVideoActivity target, View source) {
        this.target = target;

        target.mVerticalViewPager = Utils.findRequiredViewAsType(source, R.id.vvp, "field 'mVerticalViewPager'", MyVerticalViewPager.class);
        target.rlBackLayout = Utils.findRequiredViewAsType(source, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
        // Declared type is TextView, so any TextView subclass, including an EditText, passes the
        // type check.
        target.edtCommentVideo = Utils.findRequiredViewAsType(source, R.id.edt_comment_video, "field 'edtCommentVideo'", TextView.class);
        target.rlSenCommentLayout = Utils.findRequiredViewAsType(source, R.id.rl_send_comment_layout, "field 'rlSenCommentLayout'", RelativeLayout.class);
        target.ivSendComment = Utils.findRequiredViewAsType(source, R.id.iv_send_comment, "field 'ivSendComment'", ImageView.class);
        target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
        target.ivDefalutVideo = Utils.findRequiredViewAsType(source, R.id.iv_defalut_video, "field 'ivDefalutVideo'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassfyVideoActivity target = this.target;
        // A second unbind throws, because target was already nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVerticalViewPager = null;
        target.rlBackLayout = null;
        target.edtCommentVideo = null;
        target.rlSenCommentLayout = null;
        target.ivSendComment = null;
        target.rlBottomLayout = null;
        target.ivDefalutVideo = null;
    }
}
