/*
 * Wires each view field of a MallProductAdapter.MallProductViewHolder to the matching child of the
 * item view, and nulls them all in unbind. The constructor does all seven lookups at once, so a
 * layout that lacks any of these ids fails when the holder is created rather than on first use.
 * Each binding can be unbound only once.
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

public class MallProductAdapter$MallProductViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is how a second unbind is
   * detected.
   */
  private MallProductAdapter.MallProductViewHolder target;

  @UiThread
  public MallProductAdapter$MallProductViewHolder_ViewBinding(MallProductAdapter.MallProductViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field in its message, if the id is missing
    // or the view is not of the requested class.
    target.ivProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'ivProductLogo'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.rlAddToShopCarLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_to_shop_car_layout, "field 'rlAddToShopCarLayout'", RelativeLayout.class);
    target.rlProductItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_product_item_layout, "field 'rlProductItemLayout'", RelativeLayout.class);
    target.tvNoProductstock = Utils.findRequiredViewAsType(source, R.id.tv_no_productstock, "field 'tvNoProductstock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallProductAdapter.MallProductViewHolder target = this.target;
    // Copying into a local first lets the fields below be nulled even though this.target is
    // cleared before them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductLogo = null;
    target.tvProductName = null;
    target.tvProductDesc = null;
    target.tvProductPrice = null;
    target.rlAddToShopCarLayout = null;
    target.rlProductItemLayout = null;
    target.tvNoProductstock = null;
  }
}
