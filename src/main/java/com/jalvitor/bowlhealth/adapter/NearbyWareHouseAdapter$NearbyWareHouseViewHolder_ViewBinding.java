/*
 * Binds the four views of one warehouse row to a NearbyWareHouseViewHolder's fields and clears
 * them again. The constructor looks up each view by id in the row's root view and assigns it to
 * the holder field of the same role. unbind nulls that field set and may run only once per
 * binding.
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

/**
 * Created when NearbyWareHouseViewHolder calls ButterKnife.bind; the holder's fields stay null
 * until this constructor has run.
 */
public class NearbyWareHouseAdapter$NearbyWareHouseViewHolder_ViewBinding implements Unbinder {
  private NearbyWareHouseAdapter.NearbyWareHouseViewHolder target;

  @UiThread
  public NearbyWareHouseAdapter$NearbyWareHouseViewHolder_ViewBinding(
      NearbyWareHouseAdapter.NearbyWareHouseViewHolder target, View source) {
    this.target = target;

    // Each lookup is a required one: a missing view or one of another type makes Butter Knife
    // throw, naming the field in the quoted text.
    target.tvWareHouseName = Utils.findRequiredViewAsType(source, R.id.tv_ware_house_name, "field 'tvWareHouseName'", TextView.class);
    target.tvWareHouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_ware_house_address, "field 'tvWareHouseAddress'", TextView.class);
    target.tvWareHouseDistance = Utils.findRequiredViewAsType(source, R.id.tv_ware_house_distance, "field 'tvWareHouseDistance'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyWareHouseAdapter.NearbyWareHouseViewHolder target = this.target;
    // A second unbind call finds target already nulled below and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWareHouseName = null;
    target.tvWareHouseAddress = null;
    target.tvWareHouseDistance = null;
    target.rlItemLayout = null;
  }
}
