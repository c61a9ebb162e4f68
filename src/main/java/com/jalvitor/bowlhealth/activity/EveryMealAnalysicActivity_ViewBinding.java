/*
 * Binds the activity's thirteen view fields to views found by id, and sets them back to null on
 * unbind. It extends the base activity's binding, so the superclass handles its own fields in both
 * the constructor and unbind. Constructing the binding must come before any use of those fields.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.PieChartView;

public class EveryMealAnalysicActivity_ViewBinding extends BaseActivity_ViewBinding {
    private EveryMealAnalysicActivity target;

    @UiThread
    public EveryMealAnalysicActivity_ViewBinding(EveryMealAnalysicActivity target) {
        // With no explicit root, the window's decor view is used, so ids are searched across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EveryMealAnalysicActivity_ViewBinding(EveryMealAnalysicActivity target, View source) {
        // The superclass binds its fields first, then this class binds the ones declared on the
        // activity.
        super(target, source);

        this.target = target;

        // Each lookup has to find a view of the stated type; the string names the field, so a
        // missing or mismatched id fails with an exception that identifies it.
        target.tvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'tvSuggest'", TextView.class);
        target.tvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'tvImprove'", TextView.class);
        target.chartFoodView = Utils.findRequiredViewAsType(source, R.id.chart_food_view, "field 'chartFoodView'", PieChartView.class);
        target.tvWaterPer = Utils.findRequiredViewAsType(source, R.id.tv_water_per, "field 'tvWaterPer'", TextView.class);
        target.tvFatPer = Utils.findRequiredViewAsType(source, R.id.tv_fat_per, "field 'tvFatPer'", TextView.class);
        target.tvProteinPer = Utils.findRequiredViewAsType(source, R.id.tv_protein_per, "field 'tvProteinPer'", TextView.class);
        target.tvWaterWeight = Utils.findRequiredViewAsType(source, R.id.tv_water_weight, "field 'tvWaterWeight'", TextView.class);
        target.tvFatWeight = Utils.findRequiredViewAsType(source, R.id.tv_fat_weight, "field 'tvFatWeight'", TextView.class);
        target.tvProteinWeight = Utils.findRequiredViewAsType(source, R.id.tv_protein_weight, "field 'tvProteinWeight'", TextView.class);
        target.llEmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_ement_layout, "field 'llEmentLayout'", LinearLayout.class);
        target.llMineralLayout = Utils.findRequiredViewAsType(source, R.id.ll_mineral_layout, "field 'llMineralLayout'", LinearLayout.class);
        target.llVitaminLayout = Utils.findRequiredViewAsType(source, R.id.ll_vitamin_layout, "field 'llVitaminLayout'", LinearLayout.class);
        target.llDieatLayout = Utils.findRequiredViewAsType(source, R.id.ll_dieat_layout, "field 'llDieatLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EveryMealAnalysicActivity target = this.target;
        // A second unbind throws instead of failing silently, because target is nulled on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The stored target is cleared before the fields, so the guard above catches any repeat
        // call.
        this.target = null;

        target.tvSuggest = null;
        target.tvImprove = null;
        target.chartFoodView = null;
        target.tvWaterPer = null;
        target.tvFatPer = null;
        target.tvProteinPer = null;
        target.tvWaterWeight = null;
        target.tvFatWeight = null;
        target.tvProteinWeight = null;
        target.llEmentLayout = null;
        target.llMineralLayout = null;
        target.llVitaminLayout = null;
        target.llDieatLayout = null;

        // The superclass clears its own bindings after this class's fields have been released.
        super.unbind();
    }
}
