/*
 * Binds MyTrainDetailActivity's six display views and its start button to their fields, and routes
 * clicks on the button to the activity's no-argument onViewClicked. The button is looked up once
 * with findRequiredView, cast for its field and kept in view7f09065f so unbind can remove its
 * listener. The base binding runs first in the constructor and last in unbind. All lookups fail if
 * an id is missing from the source hierarchy or has an unexpected type.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MyTrainDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MyTrainDetailActivity target;
    private View view7f09065f;

    @UiThread
    public MyTrainDetailActivity_ViewBinding(MyTrainDetailActivity target) {
        // Searches from the window's decor view, so the layout must already be inflated into the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTrainDetailActivity_ViewBinding(final MyTrainDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
        target.tvPlanCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_create_time, "field 'tvPlanCreateTime'", TextView.class);
        target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
        target.tvCycleCount = Utils.findRequiredViewAsType(source, R.id.tv_cycle_count, "field 'tvCycleCount'", TextView.class);
        target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
        target.cyTrainList = Utils.findRequiredViewAsType(source, R.id.cy_train_list, "field 'cyTrainList'", RecyclerView.class);
        // The message names both the field and the method, so a missing view reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_start_train, "field 'tvStartTrain' and method 'onViewClicked'");
        target.tvStartTrain = Utils.castView(view, R.id.tv_start_train, "field 'tvStartTrain'", TextView.class);
        view7f09065f = view;
        // The listener captures the final target parameter and holds it until unbind removes the
        // listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyTrainDetailActivity target = this.target;
        // Only the first unbind proceeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlanType = null;
        target.tvPlanCreateTime = null;
        target.tvActionCount = null;
        target.tvCycleCount = null;
        target.tvTimeCount = null;
        target.cyTrainList = null;
        target.tvStartTrain = null;

        // Removing the listener drops the button's path back to the activity.
        view7f09065f.setOnClickListener(null);
        view7f09065f = null;

        super.unbind();
    }
}
