/*
 * Binds the views of a SearchShopActivity layout to the activity's fields, and sends clicks on
 * four of them to the activity's onViewClicked method. The two-argument constructor finds each
 * view by id under a source view, casts it to the field's type and assigns it. The one-argument
 * constructor uses the window's decor view as that source. The four clickable views are also kept
 * in this object's own fields, so unbind can remove their listeners after it has nulled the
 * activity's fields.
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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchShopActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private SearchShopActivity target;

  /**
   * Holds the same view as target.rlBackLayout, but stays set after unbind nulls the activity
   * field, so its listener can still be removed.
   */
  private View rlBackLayoutView;
  private View rlClearSearchHistoryLayoutView;
  private View tvSearchShopView;
  private View rlCarCountLayoutView;

  @UiThread
  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // The decor view is the window's root, so every id lookup searches the whole window; the
    // layout must already be set on the activity, or the required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    target.ivStatusBg = Utils.findRequiredViewAsType(source, R.id.iv_status_bg, "field 'ivStatusBg'", ImageView.class);
    // Fetched first as a plain View so that one reference serves both the typed field cast and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutView = view;
    // The debouncing listener ignores rapid repeat clicks. All four clickable views share
    // onViewClicked, so that method must tell them apart, for example by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.edtSearchShop = Utils.findRequiredViewAsType(source, R.id.edt_search_shop, "field 'edtSearchShop'", EditText.class);
    target.rlNoSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_search_result_layout, "field 'rlNoSearchResultLayout'", RelativeLayout.class);
    // Same pattern as the back layout: the cast field, the stored View reference and a listener
    // that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_clear_search_history_layout, "field 'rlClearSearchHistoryLayout' and method 'onViewClicked'");
    target.rlClearSearchHistoryLayout = Utils.castView(view, R.id.rl_clear_search_history_layout, "field 'rlClearSearchHistoryLayout'", RelativeLayout.class);
    rlClearSearchHistoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cySearchHistoryList = Utils.findRequiredViewAsType(source, R.id.cy_search_history_list, "field 'cySearchHistoryList'", RecyclerView.class);
    target.llSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_search_history_layout, "field 'llSearchHistoryLayout'", LinearLayout.class);
    target.cySearchResultList = Utils.findRequiredViewAsType(source, R.id.cy_search_result_list, "field 'cySearchResultList'", RecyclerView.class);
    target.smSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.sm_search_result_layout, "field 'smSearchResultLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_shop, "field 'tvSearchShop' and method 'onViewClicked'");
    target.tvSearchShop = Utils.castView(view, R.id.tv_search_shop, "field 'tvSearchShop'", TextView.class);
    tvSearchShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlDeleteSearchShopLayout = Utils.findRequiredViewAsType(source, R.id.rl_delete_search_shop_layout, "field 'rlDeleteSearchShopLayout'", RelativeLayout.class);
    target.tvShopCarCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_count, "field 'tvShopCarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_car_count_layout, "field 'rlCarCountLayout' and method 'onViewClicked'");
    target.rlCarCountLayout = Utils.castView(view, R.id.rl_car_count_layout, "field 'rlCarCountLayout'", RelativeLayout.class);
    rlCarCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last required lookup; any id missing from the layout makes construction fail
    // before the activity is fully bound.
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SearchShopActivity target = this.target;
    // A second unbind call fails here instead of running again over listener fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above also rejects any later call.
    this.target = null;

    target.ivStatusBg = null;
    target.rlBackLayout = null;
    target.edtSearchShop = null;
    target.rlNoSearchResultLayout = null;
    target.rlClearSearchHistoryLayout = null;
    target.cySearchHistoryList = null;
    target.llSearchHistoryLayout = null;
    target.cySearchResultList = null;
    target.smSearchResultLayout = null;
    target.tvSearchShop = null;
    target.rlDeleteSearchShopLayout = null;
    target.tvShopCarCount = null;
    target.rlCarCountLayout = null;
    target.main_layout = null;

    // The stored View references are used here because the activity's own fields were nulled
    // above; removing the listeners drops their references to the activity.
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
    rlClearSearchHistoryLayoutView.setOnClickListener(null);
    rlClearSearchHistoryLayoutView = null;
    tvSearchShopView.setOnClickListener(null);
    tvSearchShopView = null;
    rlCarCountLayoutView.setOnClickListener(null);
    rlCarCountLayoutView = null;
  }
}
