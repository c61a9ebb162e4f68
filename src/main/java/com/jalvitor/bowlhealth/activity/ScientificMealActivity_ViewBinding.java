/*
 * Connects the meal screen's fields to views in the given root by id, and each lookup throws with
 * the field name in its message if the id is missing or has the wrong type. The change and copy
 * panels both send clicks to onViewClicked through debouncing listeners, which drop a click that
 * follows another too quickly. unbind nulls every field and listener, and the target must still be
 * set when it runs.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ScientificMealActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind. A null value here marks the binding as already
   * cleared.
   */
  private ScientificMealActivity target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  private View rlChangeLayoutView;
  private View rlCopyLayoutView;

  @UiThread
  public ScientificMealActivity_ViewBinding(ScientificMealActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScientificMealActivity_ViewBinding(final ScientificMealActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvTotalBreakKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_break_kcal, "field 'tvTotalBreakKcal'", TextView.class);
    target.llRecommandBreakLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_break_layout, "field 'llRecommandBreakLayout'", LinearLayout.class);
    target.tvTotalLunchKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_lunch_kcal, "field 'tvTotalLunchKcal'", TextView.class);
    target.llRecommandLunchLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_lunch_layout, "field 'llRecommandLunchLayout'", LinearLayout.class);
    target.tvTotalDinnerKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_dinner_kcal, "field 'tvTotalDinnerKcal'", TextView.class);
    target.llRecommandDinnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_dinner_layout, "field 'llRecommandDinnerLayout'", LinearLayout.class);
    target.tvRecommandTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_recommand_total_kcal, "field 'tvRecommandTotalKcal'", TextView.class);
    View view;
    // One lookup serves both the field and the click method, so the error message names both.
    view = Utils.findRequiredView(source, R.id.rl_change_layout, "field 'rlChangeLayout' and method 'onViewClicked'");
    target.rlChangeLayout = Utils.castView(view, R.id.rl_change_layout, "field 'rlChangeLayout'", RelativeLayout.class);
    rlChangeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_copy_layout, "field 'rlCopyLayout' and method 'onViewClicked'");
    target.rlCopyLayout = Utils.castView(view, R.id.rl_copy_layout, "field 'rlCopyLayout'", RelativeLayout.class);
    rlCopyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ScientificMealActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalBreakKcal = null;
    target.llRecommandBreakLayout = null;
    target.tvTotalLunchKcal = null;
    target.llRecommandLunchLayout = null;
    target.tvTotalDinnerKcal = null;
    target.llRecommandDinnerLayout = null;
    target.tvRecommandTotalKcal = null;
    target.rlChangeLayout = null;
    target.rlCopyLayout = null;

    // Clearing the listeners drops their reference to the activity held through target.
    rlChangeLayoutView.setOnClickListener(null);
    rlChangeLayoutView = null;
    rlCopyLayoutView.setOnClickListener(null);
    rlCopyLayoutView = null;

    // The base binding's fields are cleared last, after this class's own.
    super.unbind();
  }
}
