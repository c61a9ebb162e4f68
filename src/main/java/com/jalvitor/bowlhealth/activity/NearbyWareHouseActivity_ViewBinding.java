/*
 * Extends the base binding with the warehouse RecyclerView. Construction binds the base fields
 * first, then this one, and unbind clears this field before handing off to the base.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class NearbyWareHouseActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NearbyWareHouseActivity target;

  @UiThread
  public NearbyWareHouseActivity_ViewBinding(NearbyWareHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyWareHouseActivity_ViewBinding(NearbyWareHouseActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cyNearbyWareHouseList = Utils.findRequiredViewAsType(source, R.id.cy_nearby_ware_house_list, "field 'cyNearbyWareHouseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // A second call throws here, before super.unbind, so this path does not unbind the base twice.
    NearbyWareHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyNearbyWareHouseList = null;

    super.unbind();
  }
}
