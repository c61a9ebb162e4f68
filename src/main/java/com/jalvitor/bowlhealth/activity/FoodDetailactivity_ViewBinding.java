/*
 * Binds the food detail screen's views into fields of FoodDetailactivity and sends taps on the
 * see-more text to its onViewClicked. The constructor looks up each view by id under the given
 * root and assigns it to the matching activity field. The see-more view is also kept in a private
 * field so unbind can detach its listener later. unbind clears the activity fields, removes that
 * listener and then calls the base binding's unbind, and it may run only once per binding.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.CircleScaleView;
import com.jalvitor.bowlhealth.view.FlowLayout;
import com.jalvitor.bowlhealth.view.PieChartView;

public class FoodDetailactivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held until unbind, and null afterwards, which is how a second unbind is detected.
     */
    private FoodDetailactivity target;

    /**
     * Keeps the see-more view after binding so unbind can still reach it to remove the click
     * listener.
     */
    private View view7f090628;

    @UiThread
    public FoodDetailactivity_ViewBinding(FoodDetailactivity target) {
        // The window's decor view is the lookup root, so each id may sit anywhere in the
        // activity's whole window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FoodDetailactivity_ViewBinding(final FoodDetailactivity target, View source) {
        // The base binding handles its own views from the same root before this class binds the
        // food detail views.
        super(target, source);
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the quoted field if the id is
        // absent or the view is of another type, so a layout missing any of these ids fails as
        // soon as the activity binds.
        target.ivFood = Utils.findRequiredViewAsType(source, R.id.iv_food, "field 'ivFood'", ImageView.class);
        target.tvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'tvFoodName'", TextView.class);
        target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FlowLayout.class);
        target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tv_heat, "field 'tvHeat'", TextView.class);
        target.chartFoodView = Utils.findRequiredViewAsType(source, R.id.chart_food_view, "field 'chartFoodView'", PieChartView.class);
        target.tvWaterPer = Utils.findRequiredViewAsType(source, R.id.tv_water_per, "field 'tvWaterPer'", TextView.class);
        target.tvFatPer = Utils.findRequiredViewAsType(source, R.id.tv_fat_per, "field 'tvFatPer'", TextView.class);
        target.tvProteinPer = Utils.findRequiredViewAsType(source, R.id.tv_protein_per, "field 'tvProteinPer'", TextView.class);
        target.tvWaterWeight = Utils.findRequiredViewAsType(source, R.id.tv_water_weight, "field 'tvWaterWeight'", TextView.class);
        target.tvFatWeight = Utils.findRequiredViewAsType(source, R.id.tv_fat_weight, "field 'tvFatWeight'", TextView.class);
        target.tvProteinWeight = Utils.findRequiredViewAsType(source, R.id.tv_protein_weight, "field 'tvProteinWeight'", TextView.class);
        target.llPerLayout = Utils.findRequiredViewAsType(source, R.id.ll_per_layout, "field 'llPerLayout'", LinearLayout.class);
        // The view is fetched untyped first so the same object can be cast into the field and also
        // receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'onViewClicked'");
        target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
        view7f090628 = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one's
        // re-enable has run, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.llFoodWeightLayout = Utils.findRequiredViewAsType(source, R.id.ll_food_weight_layout, "field 'llFoodWeightLayout'", LinearLayout.class);
        target.tvKeyWord = Utils.findRequiredViewAsType(source, R.id.tv_key_word, "field 'tvKeyWord'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.llTipsLayout = Utils.findRequiredViewAsType(source, R.id.ll_tips_layout, "field 'llTipsLayout'", LinearLayout.class);
        target.circleScaleView = Utils.findRequiredViewAsType(source, R.id.circleScaleView, "field 'circleScaleView'", CircleScaleView.class);
    }

    @Override
    public void unbind() {
        FoodDetailactivity target = this.target;
        // Calling unbind a second time throws here instead of touching fields that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFood = null;
        target.tvFoodName = null;
        target.flLayout = null;
        target.tvHeat = null;
        target.chartFoodView = null;
        target.tvWaterPer = null;
        target.tvFatPer = null;
        target.tvProteinPer = null;
        target.tvWaterWeight = null;
        target.tvFatWeight = null;
        target.tvProteinWeight = null;
        target.llPerLayout = null;
        target.tvSeeMore = null;
        target.llFoodWeightLayout = null;
        target.tvKeyWord = null;
        target.tvTips = null;
        target.llContentLayout = null;
        target.scrollView = null;
        target.llTipsLayout = null;
        target.circleScaleView = null;

        // The anonymous listener captures target, so detaching it stops the view from keeping the
        // activity reachable.
        view7f090628.setOnClickListener(null);
        view7f090628 = null;

        // Subclass fields are cleared before the base binding clears its own, the reverse of the
        // constructor's order.
        super.unbind();
    }
}
