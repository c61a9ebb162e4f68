/*
 * Fills the two text fields and the row layout of
 * SearchPoiAddressAdapter.SearchPoiAddressViewHolder from an item view by id. The unbind method
 * clears them and can succeed only once.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SearchPoiAddressAdapter$SearchPoiAddressViewHolder_ViewBinding implements Unbinder {
  private SearchPoiAddressAdapter.SearchPoiAddressViewHolder target;

  @UiThread
  public SearchPoiAddressAdapter$SearchPoiAddressViewHolder_ViewBinding(
      SearchPoiAddressAdapter.SearchPoiAddressViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here instead of leaving the field null.
    target.tvSearchAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_address_title, "field 'tvSearchAddressTitle'", TextView.class);
    target.tvSearchAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_search_address_desc, "field 'tvSearchAddressDesc'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchPoiAddressAdapter.SearchPoiAddressViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchAddressTitle = null;
    target.tvSearchAddressDesc = null;
    target.rlItemLayout = null;
  }
}
