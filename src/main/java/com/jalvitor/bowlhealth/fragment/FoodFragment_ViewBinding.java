/*
 * Connects the views of an inflated FoodFragment layout to the fragment's fields and routes clicks
 * back into the fragment. The constructor looks up every view in the source hierarchy and stores
 * each one on the target; 25 clickable views also get a click listener that calls the target's
 * onViewClicked handler. Those 25 views are also kept in private fields here, so unbind can later
 * detach their listeners. The constructor must run before unbind, and unbind may run only once,
 * because it clears the stored target and throws if called again.
 */
package com.jalvitor.bowlhealth.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.arclayout.ArcLayout;

/**
 * Holds the fragment being bound plus one reference per clickable view; it implements Unbinder so
 * the owner can release all view references and listeners through a single unbind call.
 */
public class FoodFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a repeated call.
   */
  private FoodFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener; unbind also
   * nulls all fields on the target, so the target cannot be used to reach these views at that
   * point.
   */
  private View view2131296500;

  private View view2131296501;

  private View view2131296502;

  private View view2131296503;

  private View view2131296504;

  private View view2131296505;

  private View view2131296506;

  private View view2131296507;

  private View view2131296862;

  private View view2131296864;

  private View view2131296863;

  private View view2131296556;

  private View view2131297159;

  private View view2131296618;

  private View view2131296620;

  private View view2131296619;

  private View view2131296621;

  private View view2131296673;

  private View view2131296638;

  private View view2131296866;

  private View view2131296851;

  private View view2131296803;

  private View view2131296806;

  private View view2131296804;

  private View view2131296808;

  /**
   * Runs on the UI thread because it touches views and sets listeners. Source must be the root of
   * the inflated hierarchy that holds every required id; any lookup that fails stops construction
   * partway, leaving the target partly bound.
   */
  @UiThread
  public FoodFragment_ViewBinding(final FoodFragment target, View source) {
    // Stored before any lookup so the binding owns its target; target is a final parameter so the
    // anonymous listeners below can capture it.
    this.target = target;

    // Reused scratch variable: each clickable view is first found as a plain View, then cast for
    // the field, then kept and given a listener.
    View view;
    // findRequiredViewAsType both finds the view by id and casts it; if the id is absent or the
    // view has another type it throws, and the quoted text names the field in that error.
    target.tvIntake = Utils.findRequiredViewAsType(source, R.id.tv_intake, "field 'tvIntake'", TextView.class);
    target.tvEat = Utils.findRequiredViewAsType(source, R.id.tv_eat, "field 'tvEat'", TextView.class);
    target.tvCustume = Utils.findRequiredViewAsType(source, R.id.tv_custume, "field 'tvCustume'", TextView.class);
    // Clickable views are looked up untyped first so the same View instance can be cast for the
    // field and also kept here for listener removal; the description also names the click method
    // so a failure message points to both.
    view = Utils.findRequiredView(source, R.id.iv_empty_cup1, "field 'ivEmptyCup1' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView; a layout change to another widget type
    // makes this throw instead of assigning a wrong type.
    target.ivEmptyCup1 = Utils.castView(view, R.id.iv_empty_cup1, "field 'ivEmptyCup1'", ImageView.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view even after the target's
    // field has been nulled.
    view2131296500 = view;
    // DebouncingOnClickListener filters out a rapid repeat click, so the handler does not run
    // twice for a quick double tap; the real work goes in doClick, not onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so a single handler on the fragment serves all these views and
        // must tell them apart from the view it receives.
        target.onViewClicked(p0);
      }
    });
    // The remaining cup views repeat the same pattern: find, cast to ImageView, keep, attach a
    // listener that forwards the view.
    view = Utils.findRequiredView(source, R.id.iv_empty_cup2, "field 'ivEmptyCup2' and method 'onViewClicked'");
    target.ivEmptyCup2 = Utils.castView(view, R.id.iv_empty_cup2, "field 'ivEmptyCup2'", ImageView.class);
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty_cup3, "field 'ivEmptyCup3' and method 'onViewClicked'");
    target.ivEmptyCup3 = Utils.castView(view, R.id.iv_empty_cup3, "field 'ivEmptyCup3'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty_cup4, "field 'ivEmptyCup4' and method 'onViewClicked'");
    target.ivEmptyCup4 = Utils.castView(view, R.id.iv_empty_cup4, "field 'ivEmptyCup4'", ImageView.class);
    view2131296503 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty_cup5, "field 'ivEmptyCup5' and method 'onViewClicked'");
    target.ivEmptyCup5 = Utils.castView(view, R.id.iv_empty_cup5, "field 'ivEmptyCup5'", ImageView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty_cup6, "field 'ivEmptyCup6' and method 'onViewClicked'");
    target.ivEmptyCup6 = Utils.castView(view, R.id.iv_empty_cup6, "field 'ivEmptyCup6'", ImageView.class);
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty_cup7, "field 'ivEmptyCup7' and method 'onViewClicked'");
    target.ivEmptyCup7 = Utils.castView(view, R.id.iv_empty_cup7, "field 'ivEmptyCup7'", ImageView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_empty_cup8, "field 'ivEmptyCup8' and method 'onViewClicked'");
    target.ivEmptyCup8 = Utils.castView(view, R.id.iv_empty_cup8, "field 'ivEmptyCup8'", ImageView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text views that only display values get no listener and are not kept here; clearing the
    // target's field in unbind is enough for them.
    target.tvSuggestBreakFood = Utils.findRequiredViewAsType(source, R.id.tv_suggest_break_food, "field 'tvSuggestBreakFood'", TextView.class);
    target.tvEatBreakFood = Utils.findRequiredViewAsType(source, R.id.tv_eat_break_food, "field 'tvEatBreakFood'", TextView.class);
    // The per-meal RelativeLayouts for breakfast, lanner and dinner are clickable containers; each
    // uses the same shared handler with the clicked view.
    view = Utils.findRequiredView(source, R.id.rl_food_breakfast_per_layout, "field 'rlFoodBreakfastPerLayout' and method 'onViewClicked'");
    target.rlFoodBreakfastPerLayout = Utils.castView(view, R.id.rl_food_breakfast_per_layout, "field 'rlFoodBreakfastPerLayout'", RelativeLayout.class);
    view2131296862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuggestLannerFood = Utils.findRequiredViewAsType(source, R.id.tv_suggest_lanner_food, "field 'tvSuggestLannerFood'", TextView.class);
    target.tvEatLannerFood = Utils.findRequiredViewAsType(source, R.id.tv_eat_lanner_food, "field 'tvEatLannerFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_food_lanner_per_layout, "field 'rlFoodLannerPerLayout' and method 'onViewClicked'");
    target.rlFoodLannerPerLayout = Utils.castView(view, R.id.rl_food_lanner_per_layout, "field 'rlFoodLannerPerLayout'", RelativeLayout.class);
    view2131296864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuggestDinnerFood = Utils.findRequiredViewAsType(source, R.id.tv_suggest_dinner_food, "field 'tvSuggestDinnerFood'", TextView.class);
    target.tvEatDinnerFood = Utils.findRequiredViewAsType(source, R.id.tv_eat_dinner_food, "field 'tvEatDinnerFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_food_dinner_per_layout, "field 'rlFoodDinnerPerLayout' and method 'onViewClicked'");
    target.rlFoodDinnerPerLayout = Utils.castView(view, R.id.rl_food_dinner_per_layout, "field 'rlFoodDinnerPerLayout'", RelativeLayout.class);
    view2131296863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for display only; it has no listener, unlike the add-food layouts bound further down.
    target.llAddTypeFoodLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_type_food_layout, "field 'llAddTypeFoodLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_record_food, "field 'ivRecordFood' and method 'onViewClicked'");
    target.ivRecordFood = Utils.castView(view, R.id.iv_record_food, "field 'ivRecordFood'", ImageView.class);
    view2131296556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This text view is the one clickable view whose listener does not pass the clicked view on.
    view = Utils.findRequiredView(source, R.id.tv_dialy_analysis, "field 'tvDialyAnalysis' and method 'onViewClicked'");
    target.tvDialyAnalysis = Utils.castView(view, R.id.tv_dialy_analysis, "field 'tvDialyAnalysis'", TextView.class);
    view2131297159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked overload, not the one that takes a View; changing
        // the fragment's overloads changes which method this click reaches.
        target.onViewClicked();
      }
    });
    // The four add-food layouts each forward their view to the shared handler, which has to branch
    // on the view to know which meal was picked.
    view = Utils.findRequiredView(source, R.id.ll_add_break_food_layout, "field 'llAddBreakFoodLayout' and method 'onViewClicked'");
    target.llAddBreakFoodLayout = Utils.castView(view, R.id.ll_add_break_food_layout, "field 'llAddBreakFoodLayout'", LinearLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_lannch_food_layout, "field 'llAddLannchFoodLayout' and method 'onViewClicked'");
    target.llAddLannchFoodLayout = Utils.castView(view, R.id.ll_add_lannch_food_layout, "field 'llAddLannchFoodLayout'", LinearLayout.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_dinner_food_layout, "field 'llAddDinnerFoodLayout' and method 'onViewClicked'");
    target.llAddDinnerFoodLayout = Utils.castView(view, R.id.ll_add_dinner_food_layout, "field 'llAddDinnerFoodLayout'", LinearLayout.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_more_food_layout, "field 'llAddMoreFoodLayout' and method 'onViewClicked'");
    target.llAddMoreFoodLayout = Utils.castView(view, R.id.ll_add_more_food_layout, "field 'llAddMoreFoodLayout'", LinearLayout.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ArcLayout is a custom view from this app's own package; it is bound by type like the
    // platform widgets and gets no listener.
    target.arcLayout = Utils.findRequiredViewAsType(source, R.id.arc_layout, "field 'arcLayout'", ArcLayout.class);
    // The intake and custom layouts are clickable containers, while their matching history layouts
    // below are bound for display only.
    view = Utils.findRequiredView(source, R.id.ll_intake_layout, "field 'llIntakeLayout' and method 'onViewClicked'");
    target.llIntakeLayout = Utils.castView(view, R.id.ll_intake_layout, "field 'llIntakeLayout'", LinearLayout.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coustom_layout, "field 'llCoustomLayout' and method 'onViewClicked'");
    target.llCoustomLayout = Utils.castView(view, R.id.ll_coustom_layout, "field 'llCoustomLayout'", LinearLayout.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSuggestMoreFood = Utils.findRequiredViewAsType(source, R.id.tv_suggest_more_food, "field 'tvSuggestMoreFood'", TextView.class);
    target.tvEatMoreFood = Utils.findRequiredViewAsType(source, R.id.tv_eat_more_food, "field 'tvEatMoreFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_food_more_per_layout, "field 'rlFoodMorePerLayout' and method 'onViewClicked'");
    target.rlFoodMorePerLayout = Utils.castView(view, R.id.rl_food_more_per_layout, "field 'rlFoodMorePerLayout'", RelativeLayout.class);
    view2131296866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This block of display-only views is bound in one run with no listeners: history rows,
    // recommendation rows and the scroll container.
    target.rlAddMealLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_meal_layout, "field 'rlAddMealLayout'", RelativeLayout.class);
    target.tvHistoryIntake = Utils.findRequiredViewAsType(source, R.id.tv_history_intake, "field 'tvHistoryIntake'", TextView.class);
    target.llHistoryIntakeLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_intake_layout, "field 'llHistoryIntakeLayout'", LinearLayout.class);
    target.tvHistoryCustume = Utils.findRequiredViewAsType(source, R.id.tv_history_custume, "field 'tvHistoryCustume'", TextView.class);
    target.llHistoryCoustomLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_coustom_layout, "field 'llHistoryCoustomLayout'", LinearLayout.class);
    target.llRecommandBreakLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_break_layout, "field 'llRecommandBreakLayout'", LinearLayout.class);
    target.llRecommandLannerLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_lanner_layout, "field 'llRecommandLannerLayout'", LinearLayout.class);
    target.llRecommandDinnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_dinner_layout, "field 'llRecommandDinnerLayout'", LinearLayout.class);
    target.llRecommandMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_recommand_more_layout, "field 'llRecommandMoreLayout'", LinearLayout.class);
    target.llAddSportLayout = Utils.findRequiredViewAsType(source, R.id.ll_add_sport_layout, "field 'llAddSportLayout'", LinearLayout.class);
    target.historyContent = Utils.findRequiredViewAsType(source, R.id.history_content, "field 'historyContent'", ScrollView.class);
    target.tvEatDesc = Utils.findRequiredViewAsType(source, R.id.tv_eat_desc, "field 'tvEatDesc'", TextView.class);
    target.tvEatFoodWeight = Utils.findRequiredViewAsType(source, R.id.tv_eat_food_weight, "field 'tvEatFoodWeight'", TextView.class);
    // The one clickable container between the display-only blocks; it is kept and given a listener
    // like the rest.
    view = Utils.findRequiredView(source, R.id.rl_eight_water_layout, "field 'rlEightWaterLayout' and method 'onViewClicked'");
    target.rlEightWaterLayout = Utils.castView(view, R.id.rl_eight_water_layout, "field 'rlEightWaterLayout'", RelativeLayout.class);
    view2131296851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More display-only bindings; the four history meal layouts get no listener, while the
    // matching add layouts bound next do.
    target.rlDieatLayout = Utils.findRequiredViewAsType(source, R.id.rl_dieat_layout, "field 'rlDieatLayout'", RelativeLayout.class);
    target.rlSportLayout = Utils.findRequiredViewAsType(source, R.id.rl_sport_layout, "field 'rlSportLayout'", RelativeLayout.class);
    target.llHistoryBreakfastLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_breakfast_layout, "field 'llHistoryBreakfastLayout'", LinearLayout.class);
    target.llHistoryLannerLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_lanner_layout, "field 'llHistoryLannerLayout'", LinearLayout.class);
    target.llHistoryDinnerLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_dinner_layout, "field 'llHistoryDinnerLayout'", LinearLayout.class);
    target.llHistoryMoreLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_more_layout, "field 'llHistoryMoreLayout'", LinearLayout.class);
    target.tvDrinkMuch = Utils.findRequiredViewAsType(source, R.id.tv_drink_much, "field 'tvDrinkMuch'", TextView.class);
    // These four add layouts end the clickable set; their listeners forward the clicked view to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.rl_add_break_layout, "field 'rlAddBreakLayout' and method 'onViewClicked'");
    target.rlAddBreakLayout = Utils.castView(view, R.id.rl_add_break_layout, "field 'rlAddBreakLayout'", RelativeLayout.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_lanner_layout, "field 'rlAddLannerLayout' and method 'onViewClicked'");
    target.rlAddLannerLayout = Utils.castView(view, R.id.rl_add_lanner_layout, "field 'rlAddLannerLayout'", RelativeLayout.class);
    view2131296806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_dinner_layout, "field 'rlAddDinnerLayout' and method 'onViewClicked'");
    target.rlAddDinnerLayout = Utils.castView(view, R.id.rl_add_dinner_layout, "field 'rlAddDinnerLayout'", RelativeLayout.class);
    view2131296804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_more_layout, "field 'rlAddMoreLayout' and method 'onViewClicked'");
    target.rlAddMoreLayout = Utils.castView(view, R.id.rl_add_more_layout, "field 'rlAddMoreLayout'", RelativeLayout.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow images are bound from 4 down to 1; each lookup stands alone, so the order has no
    // effect, and none of them gets a listener.
    target.iv_arrow4 = Utils.findRequiredViewAsType(source, R.id.iv_arrow4, "field 'iv_arrow4'", ImageView.class);
    target.iv_arrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'iv_arrow3'", ImageView.class);
    target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
    target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
  }

  /**
   * Overrides must call this method, as CallSuper marks, or the fragment keeps its views and the
   * listeners keep the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the method clear the field first and still reach the fragment to null its
    // views.
    FoodFragment target = this.target;
    // A second unbind, or one after a constructor that did not finish, finds a null target and
    // throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the target's view fields, so any later call fails at the check above.
    this.target = null;

    // Every view field set in the constructor is nulled on the fragment, so it no longer holds
    // views that outlive the layout, for example after the view is destroyed.
    target.tvIntake = null;
    target.tvEat = null;
    target.tvCustume = null;
    target.ivEmptyCup1 = null;
    target.ivEmptyCup2 = null;
    target.ivEmptyCup3 = null;
    target.ivEmptyCup4 = null;
    target.ivEmptyCup5 = null;
    target.ivEmptyCup6 = null;
    target.ivEmptyCup7 = null;
    target.ivEmptyCup8 = null;
    target.tvSuggestBreakFood = null;
    target.tvEatBreakFood = null;
    target.rlFoodBreakfastPerLayout = null;
    target.tvSuggestLannerFood = null;
    target.tvEatLannerFood = null;
    target.rlFoodLannerPerLayout = null;
    target.tvSuggestDinnerFood = null;
    target.tvEatDinnerFood = null;
    target.rlFoodDinnerPerLayout = null;
    target.llAddTypeFoodLayout = null;
    target.ivRecordFood = null;
    target.tvDialyAnalysis = null;
    target.llAddBreakFoodLayout = null;
    target.llAddLannchFoodLayout = null;
    target.llAddDinnerFoodLayout = null;
    target.llAddMoreFoodLayout = null;
    target.arcLayout = null;
    target.llIntakeLayout = null;
    target.llCoustomLayout = null;
    target.tvSuggestMoreFood = null;
    target.tvEatMoreFood = null;
    target.rlFoodMorePerLayout = null;
    target.rlAddMealLayout = null;
    target.tvHistoryIntake = null;
    target.llHistoryIntakeLayout = null;
    target.tvHistoryCustume = null;
    target.llHistoryCoustomLayout = null;
    target.llRecommandBreakLayout = null;
    target.llRecommandLannerLayout = null;
    target.llRecommandDinnerLayout = null;
    target.llRecommandMoreLayout = null;
    target.llAddSportLayout = null;
    target.historyContent = null;
    target.tvEatDesc = null;
    target.tvEatFoodWeight = null;
    target.rlEightWaterLayout = null;
    target.rlDieatLayout = null;
    target.rlSportLayout = null;
    target.llHistoryBreakfastLayout = null;
    target.llHistoryLannerLayout = null;
    target.llHistoryDinnerLayout = null;
    target.llHistoryMoreLayout = null;
    target.tvDrinkMuch = null;
    target.rlAddBreakLayout = null;
    target.rlAddLannerLayout = null;
    target.rlAddDinnerLayout = null;
    target.rlAddMoreLayout = null;
    target.iv_arrow4 = null;
    target.iv_arrow3 = null;
    target.iv_arrow2 = null;
    target.iv_arrow1 = null;

    // Removing each listener drops the anonymous object that captures the target, so a clickable
    // view that outlives this binding no longer keeps the fragment reachable; the null checks are
    // skipped because the constructor set each of these fields before returning.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296503.setOnClickListener(null);
    view2131296503 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296862.setOnClickListener(null);
    view2131296862 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
    view2131296863.setOnClickListener(null);
    view2131296863 = null;
    view2131296556.setOnClickListener(null);
    view2131296556 = null;
    view2131297159.setOnClickListener(null);
    view2131297159 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296866.setOnClickListener(null);
    view2131296866 = null;
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296806.setOnClickListener(null);
    view2131296806 = null;
    view2131296804.setOnClickListener(null);
    view2131296804 = null;
    // The last clickable view is released the same way; any new clickable binding needs the same
    // two steps here, or its listener keeps the fragment alive.
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
  }
}
