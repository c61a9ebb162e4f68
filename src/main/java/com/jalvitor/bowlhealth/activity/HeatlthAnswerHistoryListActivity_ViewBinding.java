/*
 * Binds the history list activity's RecyclerView and empty-state layout on top of the views bound
 * by BaseActivity_ViewBinding. The constructor calls super first, so the base views are bound
 * before these two. unbind clears these fields and then calls super.unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class HeatlthAnswerHistoryListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept apart from the parent's own reference so this class can detect a repeated unbind
     * itself.
     */
    private HeatlthAnswerHistoryListActivity target;

    @UiThread
    public HeatlthAnswerHistoryListActivity_ViewBinding(HeatlthAnswerHistoryListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HeatlthAnswerHistoryListActivity_ViewBinding(HeatlthAnswerHistoryListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.cyHistoryList = Utils.findRequiredViewAsType(source, R.id.cy_history_list, "field 'cyHistoryList'", RecyclerView.class);
        target.rlNoContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_content_layout, "field 'rlNoContentLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HeatlthAnswerHistoryListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cyHistoryList = null;
        target.rlNoContentLayout = null;

        // Called last, so the base bindings are cleared only after this class's check and field
        // clearing succeed.
        super.unbind();
    }
}
