/*
 * Binds the result list, the refresh layout and the no-result layout of SearchAuthorFragment into
 * its fields from a source view, and sets those fields to null on unbind.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchAuthorFragment_ViewBinding implements Unbinder {
  private SearchAuthorFragment target;

  @UiThread
  public SearchAuthorFragment_ViewBinding(SearchAuthorFragment target, View source) {
    this.target = target;

    // Each lookup fails if the view with this id is missing or has a different type, so the
    // inflated layout must provide all three views.
    target.cyDiscoveryClassfyList = Utils.findRequiredViewAsType(source, R.id.cy_discovery_classfy_list, "field 'cyDiscoveryClassfyList'", RecyclerView.class);
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
    target.rlNoSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_search_result_layout, "field 'rlNoSearchResultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAuthorFragment target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyDiscoveryClassfyList = null;
    target.smLayout = null;
    target.rlNoSearchResultLayout = null;
  }
}
