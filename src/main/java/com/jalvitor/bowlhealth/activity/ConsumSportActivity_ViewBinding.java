/*
 * Binds ConsumSportActivity's five view fields to views found by id under a root view, after the
 * base class binds its own fields. Each lookup fails with the field's name if the view is missing
 * or has another type. unbind nulls the same five fields and works only once, throwing if the
 * bindings were already cleared.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ConsumSportActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ConsumSportActivity target;

    @UiThread
    public ConsumSportActivity_ViewBinding(ConsumSportActivity target) {
        // The default root is the window's decor view, so the content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConsumSportActivity_ViewBinding(ConsumSportActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tvTodayStepCount = Utils.findRequiredViewAsType(source, R.id.tv_today_step_count, "field 'tvTodayStepCount'", TextView.class);
        target.llSportLayout = Utils.findRequiredViewAsType(source, R.id.ll_sport_layout, "field 'llSportLayout'", LinearLayout.class);
        target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", LinearLayout.class);
        target.llTodaySportLayout = Utils.findRequiredViewAsType(source, R.id.ll_today_sport_layout, "field 'llTodaySportLayout'", LinearLayout.class);
        target.rlAddSportLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_sport_layout, "field 'rlAddSportLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ConsumSportActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTodayStepCount = null;
        target.llSportLayout = null;
        target.rlEmptyLayout = null;
        target.llTodaySportLayout = null;
        target.rlAddSportLayout = null;

        super.unbind();
    }
}
