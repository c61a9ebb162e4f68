/*
 * Binds the eight views of one shipping-address row to the fields of the ButterKnife holder, and
 * unbind nulls all eight. Two of the views are layouts, and one is an ImageView used as the
 * default-address marker. The constructor must run before unbind, and unbind may run only once.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ShopAddressListAdapter$ShopAddressViewHolder_ViewBinding implements Unbinder {
  private ShopAddressListAdapter.ShopAddressViewHolder target;

  @UiThread
  public ShopAddressListAdapter$ShopAddressViewHolder_ViewBinding(
      ShopAddressListAdapter.ShopAddressViewHolder target, View source) {
    this.target = target;

    target.tvShopReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_shop_receiver_name, "field 'tvShopReceiverName'", TextView.class);
    target.tvShopAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_shop_address_desc, "field 'tvShopAddressDesc'", TextView.class);
    target.tvEditorAddress = Utils.findRequiredViewAsType(source, R.id.tv_editor_address, "field 'tvEditorAddress'", TextView.class);
    target.tvDeleteAddress = Utils.findRequiredViewAsType(source, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
    // Declared as ImageView to match the holder field type, so the view with this id must be an
    // ImageView or a subclass, or the lookup throws.
    target.cbSetDefalutAddress = Utils.findRequiredViewAsType(source, R.id.cb_set_defalut_address, "field 'cbSetDefalutAddress'", ImageView.class);
    target.rlSetDefalutAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_set_defalut_address_layout, "field 'rlSetDefalutAddressLayout'", RelativeLayout.class);
    target.llContentLayout = Utils.findRequiredViewAsType(source, R.id.ll_content_layout, "field 'llContentLayout'", LinearLayout.class);
    target.tvShopReceiverPhone = Utils.findRequiredViewAsType(source, R.id.tv_shop_receiver_phone, "field 'tvShopReceiverPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first means a repeated unbind throws rather
    // than clearing fields again; the holder's fields become null so it stops referencing the
    // views of a row that is gone.
    ShopAddressListAdapter.ShopAddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShopReceiverName = null;
    target.tvShopAddressDesc = null;
    target.tvEditorAddress = null;
    target.tvDeleteAddress = null;
    target.cbSetDefalutAddress = null;
    target.rlSetDefalutAddressLayout = null;
    target.llContentLayout = null;
    target.tvShopReceiverPhone = null;
  }
}
