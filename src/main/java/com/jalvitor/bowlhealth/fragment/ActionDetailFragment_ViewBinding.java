/*
 * Connects ActionDetailFragment's annotated fields to the views of an inflated layout and routes
 * clicks on the back, previous and next layouts to its onViewClicked. The constructor looks up
 * each id, failing if a view is missing or has the wrong type, and keeps the three clickable views
 * so that unbind can later detach their listeners. unbind may run only once: it nulls every bound
 * field on the fragment and clears the listeners.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ActionDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind finds it null and throws.
     */
    private ActionDetailFragment target;

    /**
     * Kept only so unbind can remove the listener installed on this view.
     */
    private View backLayoutView;
    private View preActionLayoutView;
    private View nextActionLayoutView;

    @UiThread
    public ActionDetailFragment_ViewBinding(final ActionDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view is not of the
        // given class, naming the field in the message.
        target.llVideoLayout = Utils.findRequiredViewAsType(source, R.id.ll_video_layout, "field 'llVideoLayout'", RelativeLayout.class);
        target.tvActionName = Utils.findRequiredViewAsType(source, R.id.tv_action_name, "field 'tvActionName'", TextView.class);
        target.llInnerActionEssentialsLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_action_essentials_layout, "field 'llInnerActionEssentialsLayout'", LinearLayout.class);
        // Looked up as a plain View first so the same reference can be both cast into the field
        // and given the click listener.
        view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
        target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
        backLayoutView = view;
        // The debouncing listener ignores a tap that comes right after another, before the next
        // frame, so a rapid double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_pre_action_layout, "field 'rlPreActionLayout' and method 'onViewClicked'");
        target.rlPreActionLayout = Utils.castView(view, R.id.rl_pre_action_layout, "field 'rlPreActionLayout'", RelativeLayout.class);
        preActionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCurrentAction = Utils.findRequiredViewAsType(source, R.id.tv_current_action, "field 'tvCurrentAction'", TextView.class);
        target.tvTotalAction = Utils.findRequiredViewAsType(source, R.id.tv_total_action, "field 'tvTotalAction'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_next_action_layout, "field 'rlNextActionLayout' and method 'onViewClicked'");
        target.rlNextActionLayout = Utils.castView(view, R.id.rl_next_action_layout, "field 'rlNextActionLayout'", RelativeLayout.class);
        nextActionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActionDetailFragment target = this.target;
        // Stops a second unbind from running on already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llVideoLayout = null;
        target.tvActionName = null;
        target.llInnerActionEssentialsLayout = null;
        target.rlBackLayout = null;
        target.rlPreActionLayout = null;
        target.tvCurrentAction = null;
        target.tvTotalAction = null;
        target.rlNextActionLayout = null;
        target.ivThumb = null;

        // Clearing the listeners drops the views' references to the anonymous listeners, and
        // through them to the fragment.
        backLayoutView.setOnClickListener(null);
        backLayoutView = null;
        preActionLayoutView.setOnClickListener(null);
        preActionLayoutView = null;
        nextActionLayoutView.setOnClickListener(null);
        nextActionLayoutView = null;
    }
}
