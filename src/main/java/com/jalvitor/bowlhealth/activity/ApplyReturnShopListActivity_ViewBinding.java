/*
 * Attaches ApplyReturnShopListActivity's RecyclerView and SmartRefreshLayout fields to their views
 * by id, and nulls both on unbind. The base binding runs first on bind and last on unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ApplyReturnShopListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ApplyReturnShopListActivity target;

  @UiThread
  public ApplyReturnShopListActivity_ViewBinding(ApplyReturnShopListActivity target) {
    // Without an explicit view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReturnShopListActivity_ViewBinding(ApplyReturnShopListActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.cyReturnList = Utils.findRequiredViewAsType(source, R.id.cy_return_list, "field 'cyReturnList'", RecyclerView.class);
    target.smRefulshLayout = Utils.findRequiredViewAsType(source, R.id.sm_refulsh_layout, "field 'smRefulshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyReturnShopListActivity target = this.target;
    // Unbinding twice fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.cyReturnList = null;
    target.smRefulshLayout = null;

    super.unbind();
  }
}
