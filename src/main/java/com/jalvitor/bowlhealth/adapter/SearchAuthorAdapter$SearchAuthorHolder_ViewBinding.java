/*
 * Fills the five view fields of SearchAuthorAdapter.SearchAuthorHolder from an item view by id,
 * then clears them again on unbind. A binder can be unbound only once, and the holder must be
 * bound before any of its views are used.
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

public class SearchAuthorAdapter$SearchAuthorHolder_ViewBinding implements Unbinder {
  private SearchAuthorAdapter.SearchAuthorHolder target;

  @UiThread
  public SearchAuthorAdapter$SearchAuthorHolder_ViewBinding(SearchAuthorAdapter.SearchAuthorHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the view or names a view of another type, so a
    // layout mismatch fails at bind time instead of leaving a field null.
    target.ivAuthorHead = Utils.findRequiredViewAsType(source, R.id.iv_author_head, "field 'ivAuthorHead'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDesc'", TextView.class);
    target.tvAuthorFuns = Utils.findRequiredViewAsType(source, R.id.tv_author_funs, "field 'tvAuthorFuns'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAuthorAdapter.SearchAuthorHolder target = this.target;
    // The target reference is dropped before the fields are cleared; a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthorHead = null;
    target.tvAuthorName = null;
    target.tvAuthorDesc = null;
    target.tvAuthorFuns = null;
    target.rlItemLayout = null;
  }
}
