/*
 * Wires ImchatActivity's layout views into its fields and routes taps on the send button to
 * onViewClicked through a debouncing click listener. The one-argument constructor looks views up
 * from the window's decor view, and unbind releases those fields and the send listener. Unbind can
 * run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ImchatActivity_ViewBinding implements Unbinder {
    private ImchatActivity target;

    /**
     * Kept so that unbind can detach the click listener from the send button.
     */
    private View view7f090072;

    @UiThread
    public ImchatActivity_ViewBinding(ImchatActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImchatActivity_ViewBinding(final ImchatActivity target, View source) {
        this.target = target;

        View view;
        target.messageListView = Utils.findRequiredViewAsType(source, R.id.message_list_view, "field 'messageListView'", ListView.class);
        target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reflush, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
        target.chatTextEt = Utils.findRequiredViewAsType(source, R.id.chat_text_et, "field 'chatTextEt'", EditText.class);
        // Looked up untyped first because the same view is both cast into the field and given the
        // click listener.
        view = Utils.findRequiredView(source, R.id.chat_text_send_tv, "field 'chatTextSendTv' and method 'onViewClicked'");
        target.chatTextSendTv = Utils.castView(view, R.id.chat_text_send_tv, "field 'chatTextSendTv'", TextView.class);
        view7f090072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImchatActivity target = this.target;
        // A second unbind throws, since the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageListView = null;
        target.mSwipeLayout = null;
        target.chatTextEt = null;
        target.chatTextSendTv = null;
        target.back_btn = null;

        view7f090072.setOnClickListener(null);
        view7f090072 = null;
    }
}
