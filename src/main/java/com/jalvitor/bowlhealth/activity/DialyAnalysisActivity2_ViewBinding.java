/*
 * Wires views from DialyAnalysisActivity2's layout into the activity's fields by resource id, and
 * sends clicks on the rl_flod_layout and rl_open_layout views to the activity's onViewClicked. The
 * constructor calls the base binding first and then binds this class's fields, so base fields are
 * set before these. unbind runs in reverse: it clears this class's fields, detaches the two click
 * listeners, then calls the base unbind. The binding keeps the target and the two clickable views
 * until unbind, which may run only once. The one-argument constructor searches the window's decor
 * view, so the layout must already be set.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.CircleScaleView;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Extending the base binding means the base's fields are bound first and released last, around
 * this class's own bindings.
 */
public class DialyAnalysisActivity2_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private DialyAnalysisActivity2 target;

  /**
   * Kept apart from the activity's rlFlodLayout field because unbind nulls that field before it
   * detaches the listener; this reference is still there to clear it.
   */
  private View rlFlodLayoutView;
  private View rlOpenLayoutView;

  @UiThread
  public DialyAnalysisActivity2_ViewBinding(DialyAnalysisActivity2 target) {
    // Uses the window's decor view as the search root, so every lookup below searches the whole
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialyAnalysisActivity2_ViewBinding(final DialyAnalysisActivity2 target, View source) {
    // If a base lookup throws, none of this class's fields are assigned.
    super(target, source);

    this.target = target;

    // Reused for the two views that need both a field and a click listener.
    View view;
    // Each required lookup throws IllegalStateException, quoting the description string, when the
    // id is absent or the view has another type. A layout missing any of these ids fails here, and
    // fields assigned before the failing line stay set.
    target.tvEatDesc = Utils.findRequiredViewAsType(source, R.id.tv_eat_desc, "field 'tvEatDesc'", TextView.class);
    target.tvEatCount = Utils.findRequiredViewAsType(source, R.id.tv_eat_count, "field 'tvEatCount'", TextView.class);
    target.tvFlodProtein = Utils.findRequiredViewAsType(source, R.id.tv_flod_protein, "field 'tvFlodProtein'", TextView.class);
    target.tvFlodFat = Utils.findRequiredViewAsType(source, R.id.tv_flod_fat, "field 'tvFlodFat'", TextView.class);
    target.tvFlodWater = Utils.findRequiredViewAsType(source, R.id.tv_flod_water, "field 'tvFlodWater'", TextView.class);
    target.tvFlodStapleFood = Utils.findRequiredViewAsType(source, R.id.tv_flod_staple_food, "field 'tvFlodStapleFood'", TextView.class);
    target.tvFlodMeat = Utils.findRequiredViewAsType(source, R.id.tv_flod_meat, "field 'tvFlodMeat'", TextView.class);
    target.tvFlodFruit = Utils.findRequiredViewAsType(source, R.id.tv_flod_fruit, "field 'tvFlodFruit'", TextView.class);
    target.tvFlodOther = Utils.findRequiredViewAsType(source, R.id.tv_flod_other, "field 'tvFlodOther'", TextView.class);
    target.scrollViewFold = Utils.findRequiredViewAsType(source, R.id.scroll_view_fold, "field 'scrollViewFold'", ScrollView.class);
    target.smFoldLayout = Utils.findRequiredViewAsType(source, R.id.sm_fold_layout, "field 'smFoldLayout'", SmartRefreshLayout.class);
    target.chartFoodView = Utils.findRequiredViewAsType(source, R.id.chart_food_view, "field 'chartFoodView'", PieChartView.class);
    target.tvProteinPer = Utils.findRequiredViewAsType(source, R.id.tv_protein_per, "field 'tvProteinPer'", TextView.class);
    target.tvFatPer = Utils.findRequiredViewAsType(source, R.id.tv_fat_per, "field 'tvFatPer'", TextView.class);
    target.tvWaterPer = Utils.findRequiredViewAsType(source, R.id.tv_water_per, "field 'tvWaterPer'", TextView.class);
    target.tvOpenProtein = Utils.findRequiredViewAsType(source, R.id.tv_open_protein, "field 'tvOpenProtein'", TextView.class);
    target.tvOpenProteinDesc = Utils.findRequiredViewAsType(source, R.id.tv_open_protein_desc, "field 'tvOpenProteinDesc'", TextView.class);
    target.tvOpenFat = Utils.findRequiredViewAsType(source, R.id.tv_open_fat, "field 'tvOpenFat'", TextView.class);
    target.tvOpenFatDesc = Utils.findRequiredViewAsType(source, R.id.tv_open_fat_desc, "field 'tvOpenFatDesc'", TextView.class);
    target.tvOpenWater = Utils.findRequiredViewAsType(source, R.id.tv_open_water, "field 'tvOpenWater'", TextView.class);
    target.tvOpenWaterDesc = Utils.findRequiredViewAsType(source, R.id.tv_open_water_desc, "field 'tvOpenWaterDesc'", TextView.class);
    target.chartFoodView2 = Utils.findRequiredViewAsType(source, R.id.chart_food_view2, "field 'chartFoodView2'", PieChartView.class);
    target.tvProteinPer1 = Utils.findRequiredViewAsType(source, R.id.tv_protein_per1, "field 'tvProteinPer1'", TextView.class);
    target.tvFatPer1 = Utils.findRequiredViewAsType(source, R.id.tv_fat_per1, "field 'tvFatPer1'", TextView.class);
    target.tvWaterPer1 = Utils.findRequiredViewAsType(source, R.id.tv_water_per1, "field 'tvWaterPer1'", TextView.class);
    target.tvOtherPer1 = Utils.findRequiredViewAsType(source, R.id.tv_other_per1, "field 'tvOtherPer1'", TextView.class);
    target.tvOpenProtein1 = Utils.findRequiredViewAsType(source, R.id.tv_open_protein1, "field 'tvOpenProtein1'", TextView.class);
    target.tvOpenProteinDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_open_protein_desc1, "field 'tvOpenProteinDesc1'", TextView.class);
    target.tvOpenFat1 = Utils.findRequiredViewAsType(source, R.id.tv_open_fat1, "field 'tvOpenFat1'", TextView.class);
    target.tvOpenFatDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_open_fat_desc1, "field 'tvOpenFatDesc1'", TextView.class);
    target.tvOpenWater1 = Utils.findRequiredViewAsType(source, R.id.tv_open_water1, "field 'tvOpenWater1'", TextView.class);
    target.tvOpenWaterDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_open_water_desc1, "field 'tvOpenWaterDesc1'", TextView.class);
    target.tvOpenOther1 = Utils.findRequiredViewAsType(source, R.id.tv_open_other1, "field 'tvOpenOther1'", TextView.class);
    target.tvOpenOtherDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_open_other_desc1, "field 'tvOpenOtherDesc1'", TextView.class);
    target.llEmentLayout = Utils.findRequiredViewAsType(source, R.id.ll_ement_layout, "field 'llEmentLayout'", LinearLayout.class);
    target.llEmentLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_ement_layout2, "field 'llEmentLayout2'", LinearLayout.class);
    target.scrollViewOpen = Utils.findRequiredViewAsType(source, R.id.scroll_view_open, "field 'scrollViewOpen'", ScrollView.class);
    target.smOpenLayout = Utils.findRequiredViewAsType(source, R.id.sm_open_layout, "field 'smOpenLayout'", SmartRefreshLayout.class);
    target.ivFlod = Utils.findRequiredViewAsType(source, R.id.iv_flod, "field 'ivFlod'", ImageView.class);
    target.ivOpen = Utils.findRequiredViewAsType(source, R.id.iv_open, "field 'ivOpen'", ImageView.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
    // Find and cast are separate steps so that one raw View can be stored as a field, kept for
    // unbind, and given a listener. The description names both the field and the method, so a
    // missing id reports both users.
    view = Utils.findRequiredView(source, R.id.rl_flod_layout, "field 'rlFlodLayout' and method 'onViewClicked'");
    target.rlFlodLayout = Utils.castView(view, R.id.rl_flod_layout, "field 'rlFlodLayout'", RelativeLayout.class);
    rlFlodLayoutView = view;
    // Butter Knife's debouncing listener drops clicks that come in quick succession. Both toggles
    // call the same onViewClicked with the clicked view, so the activity must tell them apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_open_layout, "field 'rlOpenLayout' and method 'onViewClicked'");
    target.rlOpenLayout = Utils.castView(view, R.id.rl_open_layout, "field 'rlOpenLayout'", RelativeLayout.class);
    rlOpenLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The remaining views are plain required lookups with no listeners.
    target.rlBottomLayout = Utils.findRequiredViewAsType(source, R.id.rl_bottom_layout, "field 'rlBottomLayout'", RelativeLayout.class);
    target.tvEatTips = Utils.findRequiredViewAsType(source, R.id.tv_eat_tips, "field 'tvEatTips'", TextView.class);
    target.iv_top_open = Utils.findRequiredViewAsType(source, R.id.iv_top_open, "field 'iv_top_open'", ImageView.class);
    target.circleScaleView = Utils.findRequiredViewAsType(source, R.id.circleScaleView, "field 'circleScaleView'", CircleScaleView.class);
    target.circleScaleView2 = Utils.findRequiredViewAsType(source, R.id.circleScaleView2, "field 'circleScaleView2'", CircleScaleView.class);
  }

  @Override
  public void unbind() {
    // The copy is taken and the field cleared before any other work, so a second call throws at
    // the null check instead of clearing fields twice.
    DialyAnalysisActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to the view tree after unbind.
    target.tvEatDesc = null;
    target.tvEatCount = null;
    target.tvFlodProtein = null;
    target.tvFlodFat = null;
    target.tvFlodWater = null;
    target.tvFlodStapleFood = null;
    target.tvFlodMeat = null;
    target.tvFlodFruit = null;
    target.tvFlodOther = null;
    target.scrollViewFold = null;
    target.smFoldLayout = null;
    target.chartFoodView = null;
    target.tvProteinPer = null;
    target.tvFatPer = null;
    target.tvWaterPer = null;
    target.tvOpenProtein = null;
    target.tvOpenProteinDesc = null;
    target.tvOpenFat = null;
    target.tvOpenFatDesc = null;
    target.tvOpenWater = null;
    target.tvOpenWaterDesc = null;
    target.chartFoodView2 = null;
    target.tvProteinPer1 = null;
    target.tvFatPer1 = null;
    target.tvWaterPer1 = null;
    target.tvOtherPer1 = null;
    target.tvOpenProtein1 = null;
    target.tvOpenProteinDesc1 = null;
    target.tvOpenFat1 = null;
    target.tvOpenFatDesc1 = null;
    target.tvOpenWater1 = null;
    target.tvOpenWaterDesc1 = null;
    target.tvOpenOther1 = null;
    target.tvOpenOtherDesc1 = null;
    target.llEmentLayout = null;
    target.llEmentLayout2 = null;
    target.scrollViewOpen = null;
    target.smOpenLayout = null;
    target.ivFlod = null;
    target.ivOpen = null;
    target.rlEmptyLayout = null;
    target.rlFlodLayout = null;
    target.rlOpenLayout = null;
    target.rlBottomLayout = null;
    target.tvEatTips = null;
    target.iv_top_open = null;
    target.circleScaleView = null;
    target.circleScaleView2 = null;

    // The activity's fields are already null at this point, so the saved view references are the
    // only way to reach these views and remove their listeners.
    rlFlodLayoutView.setOnClickListener(null);
    rlFlodLayoutView = null;
    rlOpenLayoutView.setOnClickListener(null);
    rlOpenLayoutView = null;

    // The base unbind runs last, the reverse of the constructor order.
    super.unbind();
  }
}
