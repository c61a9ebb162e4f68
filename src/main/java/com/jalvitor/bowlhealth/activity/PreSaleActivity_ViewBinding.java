/*
 * Wires PreSaleActivity's list and refresh-layout fields to views found by id, on top of the
 * bindings that BaseActivity_ViewBinding sets up, and clears them again on unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PreSaleActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreSaleActivity target;

  @UiThread
  public PreSaleActivity_ViewBinding(PreSaleActivity target) {
    // With no source view given, lookups run against the window's decor view, so the activity's
    // content views must already be present when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreSaleActivity_ViewBinding(PreSaleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rcPreSaleList = Utils.findRequiredViewAsType(source, R.id.rc_pre_sale_list, "field 'rcPreSaleList'", RecyclerView.class);
    target.smPreSaleLayout = Utils.findRequiredViewAsType(source, R.id.sm_pre_sale_layout, "field 'smPreSaleLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PreSaleActivity target = this.target;
    // A second unbind throws, and this class's fields are cleared before the base bindings are
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcPreSaleList = null;
    target.smPreSaleLayout = null;

    super.unbind();
  }
}
