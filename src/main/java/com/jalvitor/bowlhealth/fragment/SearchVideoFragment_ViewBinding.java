/*
 * Binds the three view fields of SearchVideoFragment from the inflated layout by id, and sets them
 * back to null on unbind. Only one unbind is allowed.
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

public class SearchVideoFragment_ViewBinding implements Unbinder {
  private SearchVideoFragment target;

  @UiThread
  public SearchVideoFragment_ViewBinding(SearchVideoFragment target, View source) {
    this.target = target;

    // A missing view, or one of the wrong type, makes ButterKnife throw, and the quoted field name
    // appears in that error message.
    target.cyDiscoveryClassfyList = Utils.findRequiredViewAsType(source, R.id.cy_discovery_classfy_list, "field 'cyDiscoveryClassfyList'", RecyclerView.class);
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
    target.rlNoSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_search_result_layout, "field 'rlNoSearchResultLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call fail with the exception above.
    this.target = null;

    target.cyDiscoveryClassfyList = null;
    target.smLayout = null;
    target.rlNoSearchResultLayout = null;
  }
}
