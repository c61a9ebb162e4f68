/*
 * Binds the views of DialyAnalysisActivity's layout into the activity's fields by resource id. The
 * fields cover meal sections, per-meal and per-nutrient rows, four pie charts, a sport section, a
 * refresh layout, an empty-state layout and a scroll container. No click listeners are attached,
 * so the binding stores only the target. The constructor calls the base binding first, and unbind
 * clears every field before calling the base unbind. The one-argument constructor needs the
 * content view to be set already, because it searches the window's decor view.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.jalvitor.bowlhealth.view.PieChartView2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Subclassing the base binding lets the base's fields be bound before these and released after
 * them.
 */
public class DialyAnalysisActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the bindings as cleared, and unbind throws if it
   * sees null again.
   */
  private DialyAnalysisActivity target;

  @UiThread
  public DialyAnalysisActivity_ViewBinding(DialyAnalysisActivity target) {
    // Passes the decor view as the search root. Views exist there only once the activity's layout
    // is inflated, so calling this earlier makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialyAnalysisActivity_ViewBinding(DialyAnalysisActivity target, View source) {
    // The base binding runs first; if it throws, this constructor assigns nothing.
    super(target, source);

    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException when the id is missing or the
    // view has a different class. The quoted description goes into that message. Lookups run in
    // order, so a failure partway leaves the earlier fields assigned and the later ones null.
    target.tvBreakfastDialyAnalysisTips = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_dialy_analysis_tips, "field 'tvBreakfastDialyAnalysisTips'", TextView.class);
    target.llInnerBreakfastLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_breakfast_layout, "field 'llInnerBreakfastLayout'", LinearLayout.class);
    target.llBreakfastLayout = Utils.findRequiredViewAsType(source, R.id.ll_breakfast_layout, "field 'llBreakfastLayout'", LinearLayout.class);
    target.tvLanchDialyAnalysisTips = Utils.findRequiredViewAsType(source, R.id.tv_lanch_dialy_analysis_tips, "field 'tvLanchDialyAnalysisTips'", TextView.class);
    target.llInnerLunchLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_lunch_layout, "field 'llInnerLunchLayout'", LinearLayout.class);
    target.llLunchLayout = Utils.findRequiredViewAsType(source, R.id.ll_lunch_layout, "field 'llLunchLayout'", LinearLayout.class);
    target.tvDinnerDialyAnalysisTips = Utils.findRequiredViewAsType(source, R.id.tv_dinner_dialy_analysis_tips, "field 'tvDinnerDialyAnalysisTips'", TextView.class);
    target.llInnerDinnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_dinner_layout, "field 'llInnerDinnerLayout'", LinearLayout.class);
    target.llDinnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_dinner_layout, "field 'llDinnerLayout'", LinearLayout.class);
    target.rlInstuctionFoodLayout = Utils.findRequiredViewAsType(source, R.id.rl_instuction_food_layout, "field 'rlInstuctionFoodLayout'", RelativeLayout.class);
    // chartFoodView and chartPerContentView are looked up as PieChartView, while the pie_chart and
    // pie_chart2 ids below are looked up as PieChartView2. Swapping the view class in the layout
    // makes the cast check throw.
    target.chartFoodView = Utils.findRequiredViewAsType(source, R.id.chart_food_view, "field 'chartFoodView'", PieChartView.class);
    target.tvBreakfastPer = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_per, "field 'tvBreakfastPer'", TextView.class);
    target.ivBreakfastPerTag = Utils.findRequiredViewAsType(source, R.id.iv_breakfast_per_tag, "field 'ivBreakfastPerTag'", ImageView.class);
    target.tvBreakfastPerTag = Utils.findRequiredViewAsType(source, R.id.tv_breakfast_per_tag, "field 'tvBreakfastPerTag'", TextView.class);
    target.rlFoodBreakfastPerLayout = Utils.findRequiredViewAsType(source, R.id.rl_food_breakfast_per_layout, "field 'rlFoodBreakfastPerLayout'", RelativeLayout.class);
    target.tvLanchPer = Utils.findRequiredViewAsType(source, R.id.tv_lanch_per, "field 'tvLanchPer'", TextView.class);
    target.ivLanchPerTag = Utils.findRequiredViewAsType(source, R.id.iv_lanch_per_tag, "field 'ivLanchPerTag'", ImageView.class);
    target.tvLanchPerTag = Utils.findRequiredViewAsType(source, R.id.tv_lanch_per_tag, "field 'tvLanchPerTag'", TextView.class);
    target.rlFoodLannerPerLayout = Utils.findRequiredViewAsType(source, R.id.rl_food_lanner_per_layout, "field 'rlFoodLannerPerLayout'", RelativeLayout.class);
    target.tvDinnerPer = Utils.findRequiredViewAsType(source, R.id.tv_dinner_per, "field 'tvDinnerPer'", TextView.class);
    target.ivDinnerPerTag = Utils.findRequiredViewAsType(source, R.id.iv_dinner_per_tag, "field 'ivDinnerPerTag'", ImageView.class);
    target.tvDinnerPerTag = Utils.findRequiredViewAsType(source, R.id.tv_dinner_per_tag, "field 'tvDinnerPerTag'", TextView.class);
    target.rlFoodDinnerPerLayout = Utils.findRequiredViewAsType(source, R.id.rl_food_dinner_per_layout, "field 'rlFoodDinnerPerLayout'", RelativeLayout.class);
    target.llFoodChartLayout = Utils.findRequiredViewAsType(source, R.id.ll_food_chart_layout, "field 'llFoodChartLayout'", LinearLayout.class);
    target.rlInstuctionPerContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_instuction_per_content_layout, "field 'rlInstuctionPerContentLayout'", RelativeLayout.class);
    target.chartPerContentView = Utils.findRequiredViewAsType(source, R.id.chart_per_content_view, "field 'chartPerContentView'", PieChartView.class);
    // The protein, fat and water rows each bind five views in the same order: a per text, a tag
    // image, a tag text, the row layout, and a height text.
    target.tvProteinPer = Utils.findRequiredViewAsType(source, R.id.tv_protein_per, "field 'tvProteinPer'", TextView.class);
    target.ivProteinPerTag = Utils.findRequiredViewAsType(source, R.id.iv_protein_per_tag, "field 'ivProteinPerTag'", ImageView.class);
    target.tvProteinPerTag = Utils.findRequiredViewAsType(source, R.id.tv_protein_per_tag, "field 'tvProteinPerTag'", TextView.class);
    target.rlProteinPerLayout = Utils.findRequiredViewAsType(source, R.id.rl_protein_per_layout, "field 'rlProteinPerLayout'", RelativeLayout.class);
    target.tvProteinHeight = Utils.findRequiredViewAsType(source, R.id.tv_protein_height, "field 'tvProteinHeight'", TextView.class);
    target.tvFatPer = Utils.findRequiredViewAsType(source, R.id.tv_fat_per, "field 'tvFatPer'", TextView.class);
    target.ivFatPerTag = Utils.findRequiredViewAsType(source, R.id.iv_fat_per_tag, "field 'ivFatPerTag'", ImageView.class);
    target.tvFatPerTag = Utils.findRequiredViewAsType(source, R.id.tv_fat_per_tag, "field 'tvFatPerTag'", TextView.class);
    target.rlFatPerLayout = Utils.findRequiredViewAsType(source, R.id.rl_fat_per_layout, "field 'rlFatPerLayout'", RelativeLayout.class);
    target.tvFatHeight = Utils.findRequiredViewAsType(source, R.id.tv_fat_height, "field 'tvFatHeight'", TextView.class);
    target.tvWaterPer = Utils.findRequiredViewAsType(source, R.id.tv_water_per, "field 'tvWaterPer'", TextView.class);
    target.ivWaterPerTag = Utils.findRequiredViewAsType(source, R.id.iv_water_per_tag, "field 'ivWaterPerTag'", ImageView.class);
    target.tvWaterPerTag = Utils.findRequiredViewAsType(source, R.id.tv_water_per_tag, "field 'tvWaterPerTag'", TextView.class);
    target.rlWaterPerLayout = Utils.findRequiredViewAsType(source, R.id.rl_water_per_layout, "field 'rlWaterPerLayout'", RelativeLayout.class);
    target.tvWaterHeight = Utils.findRequiredViewAsType(source, R.id.tv_water_height, "field 'tvWaterHeight'", TextView.class);
    target.llFoodPerContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_food_per_content_layout, "field 'llFoodPerContentLayout'", LinearLayout.class);
    // ll_ement_layout and ll_element_layout are distinct ids, and each fills its own field.
    target.llEmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_ement_layout, "field 'llEmentLayout'", LinearLayout.class);
    target.llElementLayout = Utils.findRequiredViewAsType(source, R.id.ll_element_layout, "field 'llElementLayout'", LinearLayout.class);
    target.llInnerSportLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_sport_layout, "field 'llInnerSportLayout'", LinearLayout.class);
    target.llSportLayout = Utils.findRequiredViewAsType(source, R.id.ll_sport_layout, "field 'llSportLayout'", LinearLayout.class);
    // The lookup uses the resource id, and the description string is used only in the error
    // message.
    target.sm_layout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    // The field and the id differ here: pie_chart feeds pieChartView and pie_chart2 feeds
    // pieChartView2.
    target.pieChartView = Utils.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChartView'", PieChartView2.class);
    target.pieChartView2 = Utils.findRequiredViewAsType(source, R.id.pie_chart2, "field 'pieChartView2'", PieChartView2.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // This is the last lookup; once it succeeds, every field of this binding is non-null.
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Taking a local copy and clearing the field before nulling the views makes the method run
    // only once. A second call hits the null check and throws instead of touching the activity
    // again.
    DialyAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were bound, so the activity keeps no reference to
    // the inflated views. Because no listeners were set, there is nothing to detach.
    target.tvBreakfastDialyAnalysisTips = null;
    target.llInnerBreakfastLayout = null;
    target.llBreakfastLayout = null;
    target.tvLanchDialyAnalysisTips = null;
    target.llInnerLunchLayout = null;
    target.llLunchLayout = null;
    target.tvDinnerDialyAnalysisTips = null;
    target.llInnerDinnerLayout = null;
    target.llDinnerLayout = null;
    target.rlInstuctionFoodLayout = null;
    target.chartFoodView = null;
    target.tvBreakfastPer = null;
    target.ivBreakfastPerTag = null;
    target.tvBreakfastPerTag = null;
    target.rlFoodBreakfastPerLayout = null;
    target.tvLanchPer = null;
    target.ivLanchPerTag = null;
    target.tvLanchPerTag = null;
    target.rlFoodLannerPerLayout = null;
    target.tvDinnerPer = null;
    target.ivDinnerPerTag = null;
    target.tvDinnerPerTag = null;
    target.rlFoodDinnerPerLayout = null;
    target.llFoodChartLayout = null;
    target.rlInstuctionPerContentLayout = null;
    target.chartPerContentView = null;
    target.tvProteinPer = null;
    target.ivProteinPerTag = null;
    target.tvProteinPerTag = null;
    target.rlProteinPerLayout = null;
    target.tvProteinHeight = null;
    target.tvFatPer = null;
    target.ivFatPerTag = null;
    target.tvFatPerTag = null;
    target.rlFatPerLayout = null;
    target.tvFatHeight = null;
    target.tvWaterPer = null;
    target.ivWaterPerTag = null;
    target.tvWaterPerTag = null;
    target.rlWaterPerLayout = null;
    target.tvWaterHeight = null;
    target.llFoodPerContentLayout = null;
    target.llEmentLayout = null;
    target.llElementLayout = null;
    target.llInnerSportLayout = null;
    target.llSportLayout = null;
    target.sm_layout = null;
    target.rlEmptyLayout = null;
    target.pieChartView = null;
    target.pieChartView2 = null;
    target.scrollView = null;
    target.llContentLayout = null;

    // The base binding is released last, the reverse of its place in the constructor.
    super.unbind();
  }
}
