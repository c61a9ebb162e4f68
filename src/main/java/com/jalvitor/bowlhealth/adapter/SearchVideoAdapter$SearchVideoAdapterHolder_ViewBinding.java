/*
 * Binds and releases the three views of one search-result row for the ButterKnife-annotated
 * holder. The constructor looks each view up by id in the inflated row and assigns it to the
 * holder's field, and unbind later nulls those fields.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SearchVideoAdapter$SearchVideoAdapterHolder_ViewBinding implements Unbinder {
  private SearchVideoAdapter.SearchVideoAdapterHolder target;

  @UiThread
  public SearchVideoAdapter$SearchVideoAdapterHolder_ViewBinding(
      SearchVideoAdapter.SearchVideoAdapterHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception ButterKnife throws when the id is
    // missing from the row layout or the view has a different type.
    target.ivResultLogo = Utils.findRequiredViewAsType(source, R.id.iv_result_logo, "field 'ivResultLogo'", ImageView.class);
    target.tvResultName = Utils.findRequiredViewAsType(source, R.id.tv_result_name, "field 'tvResultName'", TextView.class);
    target.rlResultLayout = Utils.findRequiredViewAsType(source, R.id.rl_result_layout, "field 'rlResultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoAdapter.SearchVideoAdapterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResultLogo = null;
    target.tvResultName = null;
    target.rlResultLayout = null;
  }
}
