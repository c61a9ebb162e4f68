/*
 * Wires MessageCenterActivity to its layout by looking up the three text views and three row
 * layouts by id and storing them in the activity's fields. Clicks on each row are routed to
 * onViewClicked. The clicked views are kept here so unbind can detach their listeners and clear
 * the activity's fields before handing off to the base binding's unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MessageCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared in unbind; a null here marks the binding as already released.
     */
    private MessageCenterActivity target;

    private View view7f090329;
    private View view7f09037e;
    private View view7f0903c5;

    @UiThread
    public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
        // Binds against the window's decor view, so the activity's content must already be in the
        // window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type, so the layout and these fields must stay in step.
        target.tvCustomMsgCount = Utils.findRequiredViewAsType(source, R.id.tv_custom_msg_count, "field 'tvCustomMsgCount'", TextView.class);
        target.tvCustomMsgTitle = Utils.findRequiredViewAsType(source, R.id.tv_custom_msg_title, "field 'tvCustomMsgTitle'", TextView.class);
        target.tvCustomMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_custom_msg_content, "field 'tvCustomMsgContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_custom_msg_layout, "field 'rlCustomMsgLayout' and method 'onViewClicked'");
        target.rlCustomMsgLayout = Utils.castView(view, R.id.rl_custom_msg_layout, "field 'rlCustomMsgLayout'", RelativeLayout.class);
        view7f090329 = view;
        // Each row gets a debouncing listener that drops further clicks until the current one has
        // been dispatched. All three rows forward to the same onViewClicked, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_order_msg_layout, "field 'rlOrderMsgLayout' and method 'onViewClicked'");
        target.rlOrderMsgLayout = Utils.castView(view, R.id.rl_order_msg_layout, "field 'rlOrderMsgLayout'", RelativeLayout.class);
        view7f09037e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sys_msg_layout, "field 'rlSysMsgLayout' and method 'onViewClicked'");
        target.rlSysMsgLayout = Utils.castView(view, R.id.rl_sys_msg_layout, "field 'rlSysMsgLayout'", RelativeLayout.class);
        view7f0903c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageCenterActivity target = this.target;
        // A second unbind is rejected with an exception rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCustomMsgCount = null;
        target.tvCustomMsgTitle = null;
        target.tvCustomMsgContent = null;
        target.rlCustomMsgLayout = null;
        target.rlOrderMsgLayout = null;
        target.rlSysMsgLayout = null;

        // Listeners are removed so the row views no longer hold the activity through the anonymous
        // listener classes.
        view7f090329.setOnClickListener(null);
        view7f090329 = null;
        view7f09037e.setOnClickListener(null);
        view7f09037e = null;
        view7f0903c5.setOnClickListener(null);
        view7f0903c5 = null;

        // The base class's bindings are released last, after this class's own fields.
        super.unbind();
    }
}
