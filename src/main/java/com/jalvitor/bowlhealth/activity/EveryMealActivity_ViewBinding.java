/*
 * Binds the views of the every-meal layout to fields of an EveryMealActivity and connects two of
 * those views to its onViewClicked(View). The constructor finds each view by id under the given
 * root, casts it and stores it on the target. The base binding handles the fields of the parent
 * activity. unbind may run only once: it clears the target fields, detaches both click listeners,
 * then calls the base class.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class EveryMealActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private EveryMealActivity target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners after the target
     * fields are cleared.
     */
    private View tvAnalysicView;
    private View rlAddFoodLayoutView;

    @UiThread
    public EveryMealActivity_ViewBinding(EveryMealActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EveryMealActivity_ViewBinding(final EveryMealActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Utils.findRequiredView throws if the id is absent, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_analysic, "field 'tvAnalysic' and method 'onViewClicked'");
        target.tvAnalysic = Utils.castView(view, R.id.tv_analysic, "field 'tvAnalysic'", TextView.class);
        tvAnalysicView = view;
        // A debouncing listener ignores a click that follows another too closely. Both clickable
        // views call the same onViewClicked, which must tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivEveryMealBg = Utils.findRequiredViewAsType(source, R.id.iv_every_meal_bg, "field 'ivEveryMealBg'", ImageView.class);
        target.tvEatCal = Utils.findRequiredViewAsType(source, R.id.tv_eat_cal, "field 'tvEatCal'", TextView.class);
        target.tvSuggestCal = Utils.findRequiredViewAsType(source, R.id.tv_suggest_cal, "field 'tvSuggestCal'", TextView.class);
        target.tvSuggestDesc = Utils.findRequiredViewAsType(source, R.id.tv_suggest_desc, "field 'tvSuggestDesc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_add_food_layout, "field 'rlAddFoodLayout' and method 'onViewClicked'");
        target.rlAddFoodLayout = Utils.castView(view, R.id.rl_add_food_layout, "field 'rlAddFoodLayout'", RelativeLayout.class);
        rlAddFoodLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llFoodLayout = Utils.findRequiredViewAsType(source, R.id.ll_food_layout, "field 'llFoodLayout'", LinearLayout.class);
        target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", LinearLayout.class);
        target.tv_ips = Utils.findRequiredViewAsType(source, R.id.tv_ips, "field 'tv_ips'", TextView.class);
    }

    @Override
    public void unbind() {
        EveryMealActivity target = this.target;
        // A second call to unbind fails here instead of clearing fields of an activity that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAnalysic = null;
        target.ivEveryMealBg = null;
        target.tvEatCal = null;
        target.tvSuggestCal = null;
        target.tvSuggestDesc = null;
        target.rlAddFoodLayout = null;
        target.llFoodLayout = null;
        target.rlEmptyLayout = null;
        target.tv_ips = null;

        tvAnalysicView.setOnClickListener(null);
        tvAnalysicView = null;
        rlAddFoodLayoutView.setOnClickListener(null);
        rlAddFoodLayoutView = null;

        super.unbind();
    }
}
