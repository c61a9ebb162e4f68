/*
 * Binds IntakeFoodActivity's view fields to views found by id under a root view, and clears them
 * again in unbind. The one-argument constructor uses the window's decor view as that root and
 * delegates to the two-argument constructor. The two-argument constructor first lets
 * BaseActivity_ViewBinding bind the base class fields, then sets this class's own fields. unbind
 * may be called only once.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class IntakeFoodActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntakeFoodActivity target;

  @UiThread
  public IntakeFoodActivity_ViewBinding(IntakeFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntakeFoodActivity_ViewBinding(IntakeFoodActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup finds the id under source and casts the view to the given type. A missing view
    // or a wrong type throws, and the quoted field name is used in that error message.
    target.tvTotalBreakKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_break_kcal, "field 'tvTotalBreakKcal'", TextView.class);
    target.llRecommandBreakLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_break_layout, "field 'llRecommandBreakLayout'", LinearLayout.class);
    target.tvTotalLunchKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_lunch_kcal, "field 'tvTotalLunchKcal'", TextView.class);
    target.llRecommandLunchLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_lunch_layout, "field 'llRecommandLunchLayout'", LinearLayout.class);
    target.tvTotalDinnerKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_dinner_kcal, "field 'tvTotalDinnerKcal'", TextView.class);
    target.llRecommandDinnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_dinner_layout, "field 'llRecommandDinnerLayout'", LinearLayout.class);
    target.llHistoryBreakfastLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_breakfast_layout, "field 'llHistoryBreakfastLayout'", LinearLayout.class);
    target.llHistoryLannerLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_lanner_layout, "field 'llHistoryLannerLayout'", LinearLayout.class);
    target.llHistoryDinnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_dinner_layout, "field 'llHistoryDinnerLayout'", LinearLayout.class);
    target.tvTotalMoreKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_more_kcal, "field 'tvTotalMoreKcal'", TextView.class);
    target.llRecommandMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_more_layout, "field 'llRecommandMoreLayout'", LinearLayout.class);
    target.llHistoryMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_more_layout, "field 'llHistoryMoreLayout'", LinearLayout.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IntakeFoodActivity target = this.target;
    // target doubles as the bound flag. It is nulled here so that a second unbind call throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference releases the activity's hold on the view tree after unbinding.
    target.tvTotalBreakKcal = null;
    target.llRecommandBreakLayout = null;
    target.tvTotalLunchKcal = null;
    target.llRecommandLunchLayout = null;
    target.tvTotalDinnerKcal = null;
    target.llRecommandDinnerLayout = null;
    target.llHistoryBreakfastLayout = null;
    target.llHistoryLannerLayout = null;
    target.llHistoryDinnerLayout = null;
    target.tvTotalMoreKcal = null;
    target.llRecommandMoreLayout = null;
    target.llHistoryMoreLayout = null;
    target.rlEmptyLayout = null;

    // Called last, so the base class clears its own fields after this subclass has cleared its
    // fields.
    super.unbind();
  }
}
