/*
 * Connects the address-selection screen's layout views to fields of a SelectAddressActivity and
 * sends clicks on four of them to its onViewClicked. unbind undoes both. The constructor looks up
 * each view by id in the source view and stores it in the activity's field. For each clickable
 * view it also keeps a private copy and attaches a debouncing listener. unbind may run only once:
 * it nulls the activity fields, detaches the listeners through those private copies, and then lets
 * the base binding clear its own state.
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

public class SelectAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private SelectAddressActivity target;

  /**
   * Held apart from the activity's field so unbind can still reach the view and detach its
   * listener after the activity fields are nulled.
   */
  private View selectCityLayoutView;

  private View searchAddressLayoutView;

  private View resetLocationView;

  private View seeMoreAddressLayoutView;

  @UiThread
  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Binds against the window's decor view, so every id must exist somewhere in the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    // If the id is absent, findRequiredView throws with an exception naming this description, and
    // castView does the same if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_select_city_layout, "field 'llSelectCityLayout' and method 'onViewClicked'");
    target.llSelectCityLayout = Utils.castView(view, R.id.ll_select_city_layout, "field 'llSelectCityLayout'", LinearLayout.class);
    selectCityLayoutView = view;
    // All four clickable views call the same onViewClicked with the clicked view, so the activity
    // must tell them apart by id. The debouncing listener drops repeat taps that arrive before the
    // main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtSearchShop = Utils.findRequiredViewAsType(source, R.id.edt_search_shop, "field 'edtSearchShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search_address_layout, "field 'rlSearchAddressLayout' and method 'onViewClicked'");
    target.rlSearchAddressLayout = Utils.castView(view, R.id.rl_search_address_layout, "field 'rlSearchAddressLayout'", RelativeLayout.class);
    searchAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_location, "field 'llResetLocation' and method 'onViewClicked'");
    target.llResetLocation = Utils.castView(view, R.id.ll_reset_location, "field 'llResetLocation'", LinearLayout.class);
    resetLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMineAddressLayout = Utils.findRequiredViewAsType(source, R.id.ll_mine_address_layout, "field 'llMineAddressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_see_more_address_layout, "field 'llSeeMoreAddressLayout' and method 'onViewClicked'");
    target.llSeeMoreAddressLayout = Utils.castView(view, R.id.ll_see_more_address_layout, "field 'llSeeMoreAddressLayout'", LinearLayout.class);
    seeMoreAddressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_address, "field 'tvCurrentAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // The first unbind cleared target, so a repeat call fails here instead of touching views a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddressName = null;
    target.llSelectCityLayout = null;
    target.edtSearchShop = null;
    target.rlSearchAddressLayout = null;
    target.llResetLocation = null;
    target.llMineAddressLayout = null;
    target.llSeeMoreAddressLayout = null;
    target.tvCurrentAddress = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, and those
    // listeners hold the activity.
    selectCityLayoutView.setOnClickListener(null);
    selectCityLayoutView = null;
    searchAddressLayoutView.setOnClickListener(null);
    searchAddressLayoutView = null;
    resetLocationView.setOnClickListener(null);
    resetLocationView = null;
    seeMoreAddressLayoutView.setOnClickListener(null);
    seeMoreAddressLayoutView = null;

    super.unbind();
  }
}
