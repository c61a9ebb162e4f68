/*
 * Binds the two views of a search-history row to its ButterKnife holder by id, and unbind clears
 * them again so the holder no longer refers to the row's views.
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

public class SearchVideoHistoryAdapter$SearchVideoHistoryViewHolder_ViewBinding implements Unbinder {
  private SearchVideoHistoryAdapter.SearchVideoHistoryViewHolder target;

  @UiThread
  public SearchVideoHistoryAdapter$SearchVideoHistoryViewHolder_ViewBinding(
      SearchVideoHistoryAdapter.SearchVideoHistoryViewHolder target, View source) {
    this.target = target;

    target.tvSearchVideoName = Utils.findRequiredViewAsType(source, R.id.tv_search_video_name, "field 'tvSearchVideoName'", TextView.class);
    target.rlSearchVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_video_layout, "field 'rlSearchVideoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The binding may be released only once; a second unbind call finds target already null and
    // throws IllegalStateException instead of clearing anything.
    SearchVideoHistoryAdapter.SearchVideoHistoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchVideoName = null;
    target.rlSearchVideoLayout = null;
  }
}
