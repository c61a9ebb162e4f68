/*
 * Binds the search-address screen's views into a SearchAddressActivity and routes two of its
 * clickable layouts to that activity's onViewClicked. The constructor looks up every required view
 * under a root view and stores each one in the target's fields. It also keeps the two clickable
 * views so that unbind can detach their listeners. unbind reverses the binding: it clears the
 * target's fields and listeners and then defers to the base binding.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

/**
 * Extends the base binding so that views declared in BaseActivity are bound by super before the
 * ones below.
 */
public class SearchAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SearchAddressActivity target;

  /**
   * Kept only so unbind can remove the click listener; the target's typed field is nulled
   * separately.
   */
  private View rlDeleteSearchShopLayoutView;

  private View llClearHistoryLayoutView;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws at bind time, naming the field in the message, if the id is absent or the view is not
    // an EditText.
    target.edtSearchShop = Utils.findRequiredViewAsType(source, R.id.edt_search_shop, "field 'edtSearchShop'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_delete_search_shop_layout, "field 'rlDeleteSearchShopLayout' and method 'onViewClicked'");
    target.rlDeleteSearchShopLayout = Utils.castView(view, R.id.rl_delete_search_shop_layout, "field 'rlDeleteSearchShopLayout'", RelativeLayout.class);
    rlDeleteSearchShopLayoutView = view;
    // Debounced, so rapid repeated taps produce one onViewClicked call rather than several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSearchAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_address_layout, "field 'rlSearchAddressLayout'", RelativeLayout.class);
    target.llInnerHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_history_layout, "field 'llInnerHistoryLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_history_layout, "field 'llClearHistoryLayout' and method 'onViewClicked'");
    target.llClearHistoryLayout = Utils.castView(view, R.id.ll_clear_history_layout, "field 'llClearHistoryLayout'", RelativeLayout.class);
    llClearHistoryLayoutView = view;
    // Shares onViewClicked with the delete button, so the activity must tell the two apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHistoryLayout = Utils.findRequiredViewAsType(source, R.id.ll_history_layout, "field 'llHistoryLayout'", LinearLayout.class);
    target.cySearchPoiList = Utils.findRequiredViewAsType(source, R.id.cy_search_poi_list, "field 'cySearchPoiList'", RecyclerView.class);
    target.llEmptyLayout = Utils.findRequiredViewAsType(source, R.id.ll_empty_layout, "field 'llEmptyLayout'", LinearLayout.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchAddressActivity target = this.target;
    // Calling unbind twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchShop = null;
    target.rlDeleteSearchShopLayout = null;
    target.rlSearchAddressLayout = null;
    target.llInnerHistoryLayout = null;
    target.llClearHistoryLayout = null;
    target.llHistoryLayout = null;
    target.cySearchPoiList = null;
    target.llEmptyLayout = null;
    target.tvCityName = null;

    rlDeleteSearchShopLayoutView.setOnClickListener(null);
    rlDeleteSearchShopLayoutView = null;
    llClearHistoryLayoutView.setOnClickListener(null);
    llClearHistoryLayoutView = null;

    // Runs after this class's cleanup so the base binding releases its own fields last.
    super.unbind();
  }
}
