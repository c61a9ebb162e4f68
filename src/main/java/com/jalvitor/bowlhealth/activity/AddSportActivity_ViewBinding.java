/*
 * Looks up the views of an AddSportActivity layout by resource id, stores them in the activity's
 * fields, and wires eight of them to the activity's single onViewClicked handler. The constructor
 * does every lookup and attaches every listener in one pass. unbind reverses this: it nulls each
 * activity field and detaches each click listener. The private View fields exist so that unbind
 * can still reach the clickable views after the activity's own fields are cleared. unbind may be
 * called once; a second call throws.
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

public class AddSportActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this object fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private AddSportActivity target;

  /**
   * Holds the clickable view apart from the activity field so unbind can remove its listener. The
   * other seven View fields below do the same for their views.
   */
  private View tvSearchSportView;

  private View llRunLayoutView;

  private View llOtherLayoutView;

  private View llEquipmentLayoutView;

  private View llAerobicsLayoutView;

  private View tvConfimAddFoodView;

  private View rlHasAddFoodLayoutView;

  private View rlCloseAddFoodDialogView;

  /**
   * Binds against the window's decor view, so every id below must already be in the activity's
   * content when this runs, which on Android means after its content view has been set.
   */
  @UiThread
  public AddSportActivity_ViewBinding(AddSportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any given root view. Each required lookup throws IllegalStateException if the id
   * is missing, and the cast variants also throw if the view has a different type. The quoted
   * string names the field in that message, so a layout change that removes or retypes a view
   * fails here instead of later with a null.
   */
  @UiThread
  public AddSportActivity_ViewBinding(final AddSportActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while the view is cast into the
    // activity field, saved for unbind and given a listener.
    View view;
    target.edtSearchFood = Utils.findRequiredViewAsType(source, R.id.edt_search_food, "field 'edtSearchFood'", EditText.class);
    target.rlSearchShopLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_shop_layout, "field 'rlSearchShopLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_sport, "field 'tvSearchSport' and method 'onViewClicked'");
    target.tvSearchSport = Utils.castView(view, R.id.tv_search_sport, "field 'tvSearchSport'", TextView.class);
    tvSearchSportView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. All eight
    // clickable views route to the same onViewClicked, which can tell them apart only from the
    // clicked view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_run_layout, "field 'llRunLayout' and method 'onViewClicked'");
    target.llRunLayout = Utils.castView(view, R.id.ll_run_layout, "field 'llRunLayout'", LinearLayout.class);
    llRunLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_other_layout, "field 'llOtherLayout' and method 'onViewClicked'");
    target.llOtherLayout = Utils.castView(view, R.id.ll_other_layout, "field 'llOtherLayout'", LinearLayout.class);
    llOtherLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_equipment_layout, "field 'llEquipmentLayout' and method 'onViewClicked'");
    target.llEquipmentLayout = Utils.castView(view, R.id.ll_equipment_layout, "field 'llEquipmentLayout'", LinearLayout.class);
    llEquipmentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aerobics_layout, "field 'llAerobicsLayout' and method 'onViewClicked'");
    target.llAerobicsLayout = Utils.castView(view, R.id.ll_aerobics_layout, "field 'llAerobicsLayout'", LinearLayout.class);
    llAerobicsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are bound directly by type and get no separate View field,
    // because unbind has no listener to remove from them.
    target.cyFoodList = Utils.findRequiredViewAsType(source, R.id.cy_food_list, "field 'cyFoodList'", RecyclerView.class);
    target.smSportListLayout = Utils.findRequiredViewAsType(source, R.id.sm_sport_list_layout, "field 'smSportListLayout'", SmartRefreshLayout.class);
    target.cySearchSportList = Utils.findRequiredViewAsType(source, R.id.cy_search_sport_list, "field 'cySearchSportList'", RecyclerView.class);
    target.rlNoSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_search_result_layout, "field 'rlNoSearchResultLayout'", RelativeLayout.class);
    target.foodTypeScrool = Utils.findRequiredViewAsType(source, R.id.food_type_scrool, "field 'foodTypeScrool'", CenterShowHorizontalScrollView.class);
    target.rl_back_layout = Utils.findRequiredViewAsType(source, R.id.rl_back_layout, "field 'rl_back_layout'", RelativeLayout.class);
    target.rlHasAddFoodContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_has_add_food_content_layout, "field 'rlHasAddFoodContentLayout'", RelativeLayout.class);
    target.tvNoAddFood = Utils.findRequiredViewAsType(source, R.id.tv_no_add_food, "field 'tvNoAddFood'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confim_add_food, "field 'tvConfimAddFood' and method 'onViewClicked'");
    target.tvConfimAddFood = Utils.castView(view, R.id.tv_confim_add_food, "field 'tvConfimAddFood'", TextView.class);
    tvConfimAddFoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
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
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTotalKcal = Utils.findRequiredViewAsType(source, R.id.tv_total_kcal, "field 'tvTotalKcal'", TextView.class);
    target.tvTotalKcalTips = Utils.findRequiredViewAsType(source, R.id.tv_total_kcal_tips, "field 'tvTotalKcalTips'", TextView.class);
    target.rlHasAddFoodListContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_has_add_food_list_content_layout, "field 'rlHasAddFoodListContentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_close_add_food_dialog, "field 'rl_close_add_food_dialog' and method 'onViewClicked'");
    target.rl_close_add_food_dialog = Utils.castView(view, R.id.rl_close_add_food_dialog, "field 'rl_close_add_food_dialog'", RelativeLayout.class);
    rlCloseAddFoodDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cyAddFoodList = Utils.findRequiredViewAsType(source, R.id.cy_add_food_list, "field 'cyAddFoodList'", RecyclerView.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddSportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view hierarchy be released even if the activity
    // object lives on. Any later use of these fields in the activity throws NullPointerException.
    target.edtSearchFood = null;
    target.rlSearchShopLayout = null;
    target.tvSearchSport = null;
    target.rlTitleLayout = null;
    target.llRunLayout = null;
    target.llOtherLayout = null;
    target.llEquipmentLayout = null;
    target.llAerobicsLayout = null;
    target.cyFoodList = null;
    target.smSportListLayout = null;
    target.cySearchSportList = null;
    target.rlNoSearchResultLayout = null;
    target.foodTypeScrool = null;
    target.rl_back_layout = null;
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
    target.cyAddFoodList = null;
    target.rlContentLayout = null;
    target.viewPager = null;
    target.main_layout = null;

    // Each listener captured the activity as target, so detaching it drops the view's reference to
    // the activity. The view is then released from this object as well.
    tvSearchSportView.setOnClickListener(null);
    tvSearchSportView = null;
    llRunLayoutView.setOnClickListener(null);
    llRunLayoutView = null;
    llOtherLayoutView.setOnClickListener(null);
    llOtherLayoutView = null;
    llEquipmentLayoutView.setOnClickListener(null);
    llEquipmentLayoutView = null;
    llAerobicsLayoutView.setOnClickListener(null);
    llAerobicsLayoutView = null;
    tvConfimAddFoodView.setOnClickListener(null);
    tvConfimAddFoodView = null;
    rlHasAddFoodLayoutView.setOnClickListener(null);
    rlHasAddFoodLayoutView = null;
    rlCloseAddFoodDialogView.setOnClickListener(null);
    rlCloseAddFoodDialogView = null;
  }
}
