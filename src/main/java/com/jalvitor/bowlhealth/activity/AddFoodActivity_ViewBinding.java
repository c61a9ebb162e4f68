/*
 * Connects AddFoodActivity's view fields to views in a layout and routes clicks on eight of them
 * to its onViewClicked method. The constructor looks up every view by id from a source root and
 * fails fast when one is missing or of the wrong type. It also keeps the eight clickable views in
 * private fields. unbind undoes both halves: it clears the activity's view fields, then detaches
 * each listener. Bind once per view hierarchy and call unbind at most once, because a second call
 * throws.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.CenterShowHorizontalScrollView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity from binding until unbind, which sets it to null as the marker that the
 * bindings are cleared.
 */
public class AddFoodActivity_ViewBinding implements Unbinder {
  private AddFoodActivity target;

  /**
   * Raw views whose click listeners were set here. They are kept so unbind can remove those
   * listeners without going through the activity's typed fields, which it has already nulled by
   * then.
   */
  private View tvSearchFoodView;
  private View llStapleFoodLayoutView;
  private View llOtherLayoutView;
  private View llMeatLayoutView;
  private View llDruitAndVegetableLayoutView;
  private View tvConfimAddFoodView;
  private View rlHasAddFoodLayoutView;
  private View rlCloseAddFoodDialogView;

  /**
   * Uses the activity window's decor view as the lookup root, so every id must be somewhere in the
   * activity's full view tree; call only after the content view is set.
   */
  @UiThread
  public AddFoodActivity_ViewBinding(AddFoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source parameter lets a caller bind against a different root view. target is final so the
   * anonymous listeners below can capture it.
   */
  @UiThread
  public AddFoodActivity_ViewBinding(final AddFoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent. It also fails when the view found is not an EditText.
    target.edtSearchFood = Utils.findRequiredViewAsType(source, R.id.edt_search_food, "field 'edtSearchFood'", EditText.class);
    // Clickable views are first found untyped so that the same View object can both be cast into
    // the field and be stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_search_food, "field 'tvSearchFood' and method 'onViewClicked'");
    target.tvSearchFood = Utils.castView(view, R.id.tv_search_food, "field 'tvSearchFood'", TextView.class);
    tvSearchFoodView = view;
    // DebouncingOnClickListener is ButterKnife's guard against double taps: after one click it
    // ignores further clicks on any debounced view until the main looper runs its reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the eight listeners calls this same method with the clicked view, so the
        // activity has to tell the sources apart by that view, for example by its id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern for the four food category layouts: find the view, cast it into a LinearLayout
    // field, store it, and attach a debounced listener.
    view = Utils.findRequiredView(source, R.id.ll_staple_food_layout, "field 'llStapleFoodLayout' and method 'onViewClicked'");
    target.llStapleFoodLayout = Utils.castView(view, R.id.ll_staple_food_layout, "field 'llStapleFoodLayout'", LinearLayout.class);
    llStapleFoodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_layout, "field 'llOtherLayout' and method 'onViewClicked'");
    target.llOtherLayout = Utils.castView(view, R.id.ll_other_layout, "field 'llOtherLayout'", LinearLayout.class);
    llOtherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_meat_layout, "field 'llMeatLayout' and method 'onViewClicked'");
    target.llMeatLayout = Utils.castView(view, R.id.ll_meat_layout, "field 'llMeatLayout'", LinearLayout.class);
    llMeatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_druit_and_vegetable_layout, "field 'llDruitAndVegetableLayout' and method 'onViewClicked'");
    target.llDruitAndVegetableLayout = Utils.castView(view, R.id.ll_druit_and_vegetable_layout, "field 'llDruitAndVegetableLayout'", LinearLayout.class);
    llDruitAndVegetableLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup-only views: they are bound to fields but get no listener here, so unbind only nulls
    // them.
    target.cyFoodList = Utils.findRequiredViewAsType(source, R.id.cy_food_list, "field 'cyFoodList'", RecyclerView.class);
    target.smSportListLayout = Utils.findRequiredViewAsType(source, R.id.sm_sport_list_layout, "field 'smSportListLayout'", SmartRefreshLayout.class);
    target.cySearchSportList = Utils.findRequiredViewAsType(source, R.id.cy_search_sport_list, "field 'cySearchSportList'", RecyclerView.class);
    target.rlNoSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_search_result_layout, "field 'rlNoSearchResultLayout'", RelativeLayout.class);
    target.cyAddFoodList = Utils.findRequiredViewAsType(source, R.id.cy_add_food_list, "field 'cyAddFoodList'", RecyclerView.class);
    target.rlHasAddFoodContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_has_add_food_content_layout, "field 'rlHasAddFoodContentLayout'", RelativeLayout.class);
    target.tvNoAddFood = Utils.findRequiredViewAsType(source, R.id.tv_no_add_food, "field 'tvNoAddFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confim_add_food, "field 'tvConfimAddFood' and method 'onViewClicked'");
    target.tvConfimAddFood = Utils.castView(view, R.id.tv_confim_add_food, "field 'tvConfimAddFood'", TextView.class);
    tvConfimAddFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDownAddFood = Utils.findRequiredViewAsType(source, R.id.iv_down_add_food, "field 'ivDownAddFood'", ImageView.class);
    target.tvHasAddFood = Utils.findRequiredViewAsType(source, R.id.tv_has_add_food, "field 'tvHasAddFood'", TextView.class);
    target.tvAddFoodCount = Utils.findRequiredViewAsType(source, R.id.tv_add_food_count, "field 'tvAddFoodCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_has_add_food_layout, "field 'rlHasAddFoodLayout' and method 'onViewClicked'");
    target.rlHasAddFoodLayout = Utils.castView(view, R.id.rl_has_add_food_layout, "field 'rlHasAddFoodLayout'", RelativeLayout.class);
    rlHasAddFoodLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_kcal, "field 'tvTotalKcal'", TextView.class);
    target.tvTotalKcalTips = Utils.findRequiredViewAsType(source, R.id.tv_total_kcal_tips, "field 'tvTotalKcalTips'", TextView.class);
    target.rlHasAddFoodListContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_has_add_food_list_content_layout, "field 'rlHasAddFoodListContentLayout'", RelativeLayout.class);
    // The description uses the field name as declared, rl_close_add_food_dialog, so any error
    // message matches the activity's source.
    view = Utils.findRequiredView(source, R.id.rl_close_add_food_dialog, "field 'rl_close_add_food_dialog' and method 'onViewClicked'");
    target.rl_close_add_food_dialog = Utils.castView(view, R.id.rl_close_add_food_dialog, "field 'rl_close_add_food_dialog'", RelativeLayout.class);
    rlCloseAddFoodDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_back_layout = Utils.findRequiredViewAsType(source, R.id.rl_back_layout, "field 'rl_back_layout'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.foodTypeScrool = Utils.findRequiredViewAsType(source, R.id.food_type_scrool, "field 'foodTypeScrool'", CenterShowHorizontalScrollView.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
    // Binding ends here; the constructor sets no visibility, text or adapter on any view.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Single-use teardown: the first call clears everything, and a second call finds target null and
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddFoodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is nulled before the fields, so a failure partway through still leaves this binder
    // marked as cleared.
    this.target = null;

    // Clearing the fields drops the activity's references to the views, so stale views cannot be
    // reached through it after teardown.
    target.edtSearchFood = null;
    target.tvSearchFood = null;
    target.llStapleFoodLayout = null;
    target.llOtherLayout = null;
    target.llMeatLayout = null;
    target.llDruitAndVegetableLayout = null;
    target.cyFoodList = null;
    target.smSportListLayout = null;
    target.cySearchSportList = null;
    target.rlNoSearchResultLayout = null;
    target.cyAddFoodList = null;
    target.rlHasAddFoodContentLayout = null;
    target.tvNoAddFood = null;
    target.tvConfimAddFood = null;
    target.ivDownAddFood = null;
    target.tvHasAddFood = null;
    target.tvAddFoodCount = null;
    target.rlHasAddFoodLayout = null;
    target.tvTotalKcal = null;
    target.tvTotalKcalTips = null;
    target.rlHasAddFoodListContentLayout = null;
    target.rl_close_add_food_dialog = null;
    target.rl_back_layout = null;
    target.tvTitle = null;
    target.foodTypeScrool = null;
    target.main_layout = null;
    target.rlContentLayout = null;
    target.viewPager = null;

    // Each listener is an anonymous class that captures target. Setting it to null breaks the
    // reference from view to activity, and then the saved view itself is released.
    tvSearchFoodView.setOnClickListener(null);
    tvSearchFoodView = null;
    llStapleFoodLayoutView.setOnClickListener(null);
    llStapleFoodLayoutView = null;
    llOtherLayoutView.setOnClickListener(null);
    llOtherLayoutView = null;
    llMeatLayoutView.setOnClickListener(null);
    llMeatLayoutView = null;
    llDruitAndVegetableLayoutView.setOnClickListener(null);
    llDruitAndVegetableLayoutView = null;
    tvConfimAddFoodView.setOnClickListener(null);
    tvConfimAddFoodView = null;
    rlHasAddFoodLayoutView.setOnClickListener(null);
    rlHasAddFoodLayoutView = null;
    rlCloseAddFoodDialogView.setOnClickListener(null);
    rlCloseAddFoodDialogView = null;
  }
}
