/*
 * Binds FreePlanDetailActivity's plan summary views and training list into its fields, and routes
 * taps on the start view to its onViewClicked. Only the start view gets a listener, and it is kept
 * in a private field so unbind can detach it. unbind nulls the activity fields, removes that
 * listener and then calls the base binding's unbind. A binding may be unbound only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class FreePlanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, and null afterwards, which marks the binding as
     * cleared.
     */
    private FreePlanDetailActivity target;

    /**
     * Holds the start view so its click listener can be removed in unbind.
     */
    private View view7f09065f;

    @UiThread
    public FreePlanDetailActivity_ViewBinding(FreePlanDetailActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FreePlanDetailActivity_ViewBinding(final FreePlanDetailActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field when the id is missing
        // or the view has the wrong type.
        target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
        target.tvPlanCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_plan_create_time, "field 'tvPlanCreateTime'", TextView.class);
        target.tvPlanTrainCount = Utils.findRequiredViewAsType(source, R.id.tv_plan_train_count, "field 'tvPlanTrainCount'", TextView.class);
        target.tvPlanTrainDesc = Utils.findRequiredViewAsType(source, R.id.tv_plan_train_desc, "field 'tvPlanTrainDesc'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvInstrument = Utils.findRequiredViewAsType(source, R.id.tv_instrument, "field 'tvInstrument'", TextView.class);
        target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
        target.tvCycleCount = Utils.findRequiredViewAsType(source, R.id.tv_cycle_count, "field 'tvCycleCount'", TextView.class);
        target.tvTimeCount = Utils.findRequiredViewAsType(source, R.id.tv_time_count, "field 'tvTimeCount'", TextView.class);
        target.cyTrainList = Utils.findRequiredViewAsType(source, R.id.cy_train_list, "field 'cyTrainList'", RecyclerView.class);
        // Fetched as a plain View so one lookup serves both the typed field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_start_train, "field 'tvStartTrain' and method 'onViewClicked'");
        target.tvStartTrain = Utils.castView(view, R.id.tv_start_train, "field 'tvStartTrain'", TextView.class);
        view7f09065f = view;
        // The debounced listener runs onViewClicked once per burst of rapid taps, so a double tap
        // starts one activity, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FreePlanDetailActivity target = this.target;
        // A second unbind fails fast because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlanType = null;
        target.tvPlanCreateTime = null;
        target.tvPlanTrainCount = null;
        target.tvPlanTrainDesc = null;
        target.tvTime = null;
        target.tvInstrument = null;
        target.tvActionCount = null;
        target.tvCycleCount = null;
        target.tvTimeCount = null;
        target.cyTrainList = null;
        target.tvStartTrain = null;

        // Removing the listener drops its captured reference to the activity.
        view7f09065f.setOnClickListener(null);
        view7f09065f = null;

        // The base binding clears its own views last.
        super.unbind();
    }
}
