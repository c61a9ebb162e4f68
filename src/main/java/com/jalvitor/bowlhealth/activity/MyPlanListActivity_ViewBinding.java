/*
 * Binds MyPlanListActivity's list, refresh container and empty-state layout to its fields, and
 * clears them on unbind. The base binding runs first, and each lookup fails if its id is missing
 * or the view has another type. No click handlers are attached, so unbind only nulls the three
 * fields before delegating to the base.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyPlanListActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyPlanListActivity target;

    @UiThread
    public MyPlanListActivity_ViewBinding(MyPlanListActivity target) {
        // Searches the whole decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyPlanListActivity_ViewBinding(MyPlanListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.cyMyPlanList = Utils.findRequiredViewAsType(source, R.id.cy_my_plan_list, "field 'cyMyPlanList'", RecyclerView.class);
        target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
        target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MyPlanListActivity target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cyMyPlanList = null;
        target.smLayout = null;
        target.rlEmptyLayout = null;

        super.unbind();
    }
}
