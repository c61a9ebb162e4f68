/*
 * Binds the views of HealthyDietActivity's layout into its fields and sends clicks on five of them
 * to the activity's onViewClicked. The constructor first lets the base binding bind its own views.
 * It then looks up each id under the given root view and assigns it to the matching field. The
 * views that get click listeners are also kept here, so unbind can detach them after the
 * activity's fields have been cleared. The views must already be attached when the constructor
 * runs, and unbind may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.RoundView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HealthyDietActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind, so a null here means the bindings
   * are already released.
   */
  private HealthyDietActivity target;

  /**
   * Kept apart from the activity fields because unbind nulls those fields before it removes the
   * listeners from these views.
   */
  private View breakfastLayoutView;

  private View lunchLayoutView;

  private View dinnerLayoutView;

  private View mealLayoutView;

  private View ivRySciencMealView;

  @UiThread
  public HealthyDietActivity_ViewBinding(HealthyDietActivity target) {
    // The window's decor view is used as the search root, so setContentView must already have run
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthyDietActivity_ViewBinding(final HealthyDietActivity target, View source) {
    // The base class binds its own fields first, against the same root view.
    super(target, source);

    this.target = target;

    View view;
    target.tvIngestionToday = Utils.findRequiredViewAsType(source, R.id.tv_ingestion_today, "field 'tvIngestionToday'", TextView.class);
    target.tvIngestionTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_ingestion_today_count, "field 'tvIngestionTodayCount'", TextView.class);
    // A single lookup serves both the field and the click handler: the same View is cast into the
    // field, stored locally for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_breakfast_layout, "field 'llBreakfastLayout' and method 'onViewClicked'");
    target.llBreakfastLayout = Utils.castView(view, R.id.ll_breakfast_layout, "field 'llBreakfastLayout'", LinearLayout.class);
    breakfastLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks. All five listeners call the same
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lunch_layout, "field 'llLunchLayout' and method 'onViewClicked'");
    target.llLunchLayout = Utils.castView(view, R.id.ll_lunch_layout, "field 'llLunchLayout'", LinearLayout.class);
    lunchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dinner_layout, "field 'llDinnerLayout' and method 'onViewClicked'");
    target.llDinnerLayout = Utils.castView(view, R.id.ll_dinner_layout, "field 'llDinnerLayout'", LinearLayout.class);
    dinnerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meal_layout, "field 'llMealLayout' and method 'onViewClicked'");
    target.llMealLayout = Utils.castView(view, R.id.ll_meal_layout, "field 'llMealLayout'", LinearLayout.class);
    mealLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
    target.cyHeatList = Utils.findRequiredViewAsType(source, R.id.cy_heat_list, "field 'cyHeatList'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RoundView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ry_scienc_meal, "field 'ivRySciencMeal' and method 'onViewClicked'");
    target.ivRySciencMeal = Utils.castView(view, R.id.iv_ry_scienc_meal, "field 'ivRySciencMeal'", ImageView.class);
    ivRySciencMealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HealthyDietActivity target = this.target;
    // A second unbind call fails here instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIngestionToday = null;
    target.tvIngestionTodayCount = null;
    target.llBreakfastLayout = null;
    target.llLunchLayout = null;
    target.llDinnerLayout = null;
    target.llMealLayout = null;
    target.llBottomLayout = null;
    target.smLayout = null;
    target.cyHeatList = null;
    target.progress = null;
    target.llEmptyLayout = null;
    target.ivRySciencMeal = null;

    // Removing the listeners stops the views from calling into the activity once it is unbound.
    breakfastLayoutView.setOnClickListener(null);
    breakfastLayoutView = null;
    lunchLayoutView.setOnClickListener(null);
    lunchLayoutView = null;
    dinnerLayoutView.setOnClickListener(null);
    dinnerLayoutView = null;
    mealLayoutView.setOnClickListener(null);
    mealLayoutView = null;
    ivRySciencMealView.setOnClickListener(null);
    ivRySciencMealView = null;

    // The base bindings are released last, in the reverse of the order the constructor used.
    super.unbind();
  }
}
