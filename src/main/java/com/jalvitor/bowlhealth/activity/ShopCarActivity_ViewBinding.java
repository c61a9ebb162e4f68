/*
 * Looks up the shopping-cart screen's views inside a given root view and stores them in the
 * matching ShopCarActivity fields. Clicks on five of them (settlement, buy, select-all and the two
 * remove-freight rows) all go to the activity's single onViewClicked, which tells them apart by
 * the view it receives. The constructor must run after the activity's content view is set, because
 * each lookup fails if its id is absent or its view has the wrong type. unbind reverses the work:
 * it nulls the fields, detaches the listeners and then lets the base binding clear its own state,
 * and it may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields this binding fills; unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private ShopCarActivity target;

  /**
   * The five clickable views are kept in these fields only so unbind can remove the listeners set
   * on them.
   */
  private View view2131296900;

  private View view2131296921;

  private View view2131296590;

  private View view2131296636;

  private View view2131296637;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Uses the window's decor view as the root, so a view anywhere in the activity's window
    // hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    // Base bindings are resolved first, so the base activity's fields are ready before this
    // screen's views are bound.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view is not of the given class. A layout change that drops or
    // retypes one of these views therefore fails here rather than later.
    target.cySopCarList = Utils.findRequiredViewAsType(source, R.id.cy_sop_car_list, "field 'cySopCarList'", RecyclerView.class);
    target.smShopCarList = Utils.findRequiredViewAsType(source, R.id.sm_shop_car_list, "field 'smShopCarList'", SmartRefreshLayout.class);
    // For a view that is both a field and a click target, the plain view is found once, then cast
    // into the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_go_to_settlement, "field 'tvGoToSettlement' and method 'onViewClicked'");
    target.tvGoToSettlement = Utils.castView(view, R.id.tv_go_to_settlement, "field 'tvGoToSettlement'", TextView.class);
    view2131296900 = view;
    // The debouncing listener ignores further clicks on any debounced view until the main thread
    // has run its pending re-enable step, so a fast double tap on settlement calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_order_price, "field 'tvTotalOrderPrice'", TextView.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_buy, "field 'tvGoToBuy' and method 'onViewClicked'");
    target.tvGoToBuy = Utils.castView(view, R.id.tv_go_to_buy, "field 'tvGoToBuy'", TextView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEmptyContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_content_layout, "field 'rlEmptyContentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_select_all_product_layout, "field 'rlSelectAllProductLayout' and method 'onViewClicked'");
    target.rlSelectAllProductLayout = Utils.castView(view, R.id.rl_select_all_product_layout, "field 'rlSelectAllProductLayout'", RelativeLayout.class);
    view2131296590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSelectTotalPrice = Utils.findRequiredViewAsType(source, R.id.iv_select_total_price, "field 'ivSelectTotalPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_remove_full_freight_layout, "field 'rlRemoveFullFreightLayout' and method 'onViewClicked'");
    target.rlRemoveFullFreightLayout = Utils.castView(view, R.id.rl_remove_full_freight_layout, "field 'rlRemoveFullFreightLayout'", RelativeLayout.class);
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlFullFreightLayout = Utils.findRequiredViewAsType(source, R.id.rl_full_freight_layout, "field 'rlFullFreightLayout'", RelativeLayout.class);
    target.tvNoFullFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_no_full_freight_price, "field 'tvNoFullFreightPrice'", TextView.class);
    target.tvFullFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_full_freight_price, "field 'tvFullFreightPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remove_no_full_freight_layout, "field 'rlRemoveNoFullFreightLayout' and method 'onViewClicked'");
    target.rlRemoveNoFullFreightLayout = Utils.castView(view, R.id.rl_remove_no_full_freight_layout, "field 'rlRemoveNoFullFreightLayout'", RelativeLayout.class);
    view2131296637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoFullFreightLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_full_freight_layout, "field 'rlNoFullFreightLayout'", RelativeLayout.class);
    target.rlFreightTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_freight_tips_layout, "field 'rlFreightTipsLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second call finds target already null and throws rather than touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cySopCarList = null;
    target.smShopCarList = null;
    target.tvGoToSettlement = null;
    target.tvTotalOrderPrice = null;
    target.rlContentLayout = null;
    target.tvGoToBuy = null;
    target.rlEmptyContentLayout = null;
    target.rlSelectAllProductLayout = null;
    target.ivSelectTotalPrice = null;
    target.rlRemoveFullFreightLayout = null;
    target.rlFullFreightLayout = null;
    target.tvNoFullFreightPrice = null;
    target.tvFullFreightPrice = null;
    target.rlRemoveNoFullFreightLayout = null;
    target.rlNoFullFreightLayout = null;
    target.rlFreightTipsLayout = null;

    // Listeners are removed so the views no longer hold anonymous classes that reference the
    // activity.
    view2131296900.setOnClickListener(null);
    view2131296900 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131296590.setOnClickListener(null);
    view2131296590 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296637.setOnClickListener(null);
    view2131296637 = null;

    // Runs last, after this class's own fields are cleared, and then clears the base activity's
    // bindings.
    super.unbind();
  }
}
