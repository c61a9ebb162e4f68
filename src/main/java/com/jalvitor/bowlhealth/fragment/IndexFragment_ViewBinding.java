/*
 * Connects IndexFragment's annotated fields to the views in its inflated layout and sends clicks
 * on the search layout and the three tab layouts to onViewClicked. The constructor does all
 * lookups and listener wiring. unbind clears the fragment's fields and removes the listeners. Each
 * lookup is required, so an id missing from the layout, or a view of the wrong type, fails at bind
 * time with a message naming the field. unbind may run only once, because the target reference
 * doubles as the guard.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class IndexFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats a null target as already unbound.
     */
    private IndexFragment target;

    /**
     * The four clickable views are kept here so unbind can remove their listeners after the
     * fragment's own fields are cleared.
     */
    private View rlSearchVideoLayoutView;
    private View rlAttentionLayoutView;
    private View rlRecommandLayoutView;
    private View rlDiscoveryLayoutView;

    @UiThread
    public IndexFragment_ViewBinding(final IndexFragment target, View source) {
        this.target = target;

        View view;
        target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
        // The lookup and the cast are separate steps so the same View can be stored in the field
        // and also receive the listener.
        view = Utils.findRequiredView(source, R.id.rl_search_video_layout, "field 'rlSearchVideoLayout' and method 'onViewClicked'");
        target.rlSearchVideoLayout = Utils.castView(view, R.id.rl_search_video_layout, "field 'rlSearchVideoLayout'", RelativeLayout.class);
        rlSearchVideoLayoutView = view;
        // The debouncing listener ignores a further click until the previous click's reset has run
        // on the main thread, so a quick double tap does not start two search activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the four listeners forwards the clicked view, so onViewClicked
                // dispatches on its id.
                target.onViewClicked(p0);
            }
        });
        target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
        target.ivAttentionLine = Utils.findRequiredViewAsType(source, R.id.iv_attention_line, "field 'ivAttentionLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_attention_layout, "field 'rlAttentionLayout' and method 'onViewClicked'");
        target.rlAttentionLayout = Utils.castView(view, R.id.rl_attention_layout, "field 'rlAttentionLayout'", RelativeLayout.class);
        rlAttentionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvRecommand = Utils.findRequiredViewAsType(source, R.id.tv_recommand, "field 'tvRecommand'", TextView.class);
        target.ivRecommandLine = Utils.findRequiredViewAsType(source, R.id.iv_recommand_line, "field 'ivRecommandLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_recommand_layout, "field 'rlRecommandLayout' and method 'onViewClicked'");
        target.rlRecommandLayout = Utils.castView(view, R.id.rl_recommand_layout, "field 'rlRecommandLayout'", RelativeLayout.class);
        rlRecommandLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvDiscovery = Utils.findRequiredViewAsType(source, R.id.tv_discovery, "field 'tvDiscovery'", TextView.class);
        target.ivDiscoveryLine = Utils.findRequiredViewAsType(source, R.id.iv_discovery_line, "field 'ivDiscoveryLine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_discovery_layout, "field 'rlDiscoveryLayout' and method 'onViewClicked'");
        target.rlDiscoveryLayout = Utils.castView(view, R.id.rl_discovery_layout, "field 'rlDiscoveryLayout'", RelativeLayout.class);
        rlDiscoveryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexFragment target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any fragment code that touches these views, such as clickTopTab, would
        // throw NullPointerException, so none of it may run after unbind.
        target.fragment = null;
        target.rlSearchVideoLayout = null;
        target.tvAttention = null;
        target.ivAttentionLine = null;
        target.rlAttentionLayout = null;
        target.tvRecommand = null;
        target.ivRecommandLine = null;
        target.rlRecommandLayout = null;
        target.tvDiscovery = null;
        target.ivDiscoveryLine = null;
        target.rlDiscoveryLayout = null;
        target.rlTopLayout = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the fragment.
        rlSearchVideoLayoutView.setOnClickListener(null);
        rlSearchVideoLayoutView = null;
        rlAttentionLayoutView.setOnClickListener(null);
        rlAttentionLayoutView = null;
        rlRecommandLayoutView.setOnClickListener(null);
        rlRecommandLayoutView = null;
        rlDiscoveryLayoutView.setOnClickListener(null);
        rlDiscoveryLayoutView = null;
    }
}
