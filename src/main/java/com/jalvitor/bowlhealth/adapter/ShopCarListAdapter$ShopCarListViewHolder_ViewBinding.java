/*
 * Fills each view field of a cart-row view holder by looking up its id in the row's inflated view,
 * and clears the same fields again on unbind. The constructor must run first, because it stores
 * the holder that unbind later reads. unbind then drops that reference, so a second unbind call
 * throws instead of clearing twice. Each lookup goes through findRequiredViewAsType, which fails
 * with the quoted field name when the id is missing or the view has another type, so the layout
 * ids and the holder's seventeen fields have to stay in step.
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

public class ShopCarListAdapter$ShopCarListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is non-null from construction until unbind, and its null value is what
   * marks the bindings as cleared.
   */
  private ShopCarListAdapter.ShopCarListViewHolder target;

  /**
   * Runs on the UI thread when the holder is created. Each assignment writes straight into the
   * holder's package-visible fields, so renaming a field or an id means changing it both here and
   * in the holder's annotations.
   */
  @UiThread
  public ShopCarListAdapter$ShopCarListViewHolder_ViewBinding(
      ShopCarListAdapter.ShopCarListViewHolder target, View source) {
    this.target = target;

    target.ivProductLogo = Utils.findRequiredViewAsType(source, R.id.iv_product_logo, "field 'ivProductLogo'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.ivRemoveDpoductCount = Utils.findRequiredViewAsType(source, R.id.iv_remove_dpoduct_count, "field 'ivRemoveDpoductCount'", ImageView.class);
    target.tvBuyProductCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_product_count, "field 'tvBuyProductCount'", TextView.class);
    target.ivAddDpoductCount = Utils.findRequiredViewAsType(source, R.id.iv_add_dpoduct_count, "field 'ivAddDpoductCount'", ImageView.class);
    target.rlSelectItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_select_item_layout, "field 'rlSelectItemLayout'", RelativeLayout.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
    target.ivShopexpier = Utils.findRequiredViewAsType(source, R.id.iv_shop_expier, "field 'ivShopexpier'", ImageView.class);
    target.tvShopExpierTips = Utils.findRequiredViewAsType(source, R.id.tv_shop_expier_tips, "field 'tvShopExpierTips'", TextView.class);
    target.llBuyShopCountLayout = Utils.findRequiredViewAsType(source, R.id.ll_buy_shop_count_layout, "field 'llBuyShopCountLayout'", LinearLayout.class);
    target.rlInvalidLayout = Utils.findRequiredViewAsType(source, R.id.rl_Invalid_layout, "field 'rlInvalidLayout'", RelativeLayout.class);
    target.ivSelectStatue = Utils.findRequiredViewAsType(source, R.id.iv_select_statue, "field 'ivSelectStatue'", ImageView.class);
    target.rlRemoveCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_remove_count_layout, "field 'rlRemoveCountLayout'", RelativeLayout.class);
    target.rlAddCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_count_layout, "field 'rlAddCountLayout'", RelativeLayout.class);
    target.ivIsFullBg = Utils.findRequiredViewAsType(source, R.id.iv_is_full_bg, "field 'ivIsFullBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarListAdapter.ShopCarListViewHolder target = this.target;
    // Guards against a double unbind: the first call nulls this.target on the next line, so any
    // later call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field lets the holder drop its references to the row's views once the
    // bindings are released.
    target.ivProductLogo = null;
    target.tvProductTitle = null;
    target.tvProductDesc = null;
    target.tvProductPrice = null;
    target.ivRemoveDpoductCount = null;
    target.tvBuyProductCount = null;
    target.ivAddDpoductCount = null;
    target.rlSelectItemLayout = null;
    target.rlItemLayout = null;
    target.ivShopexpier = null;
    target.tvShopExpierTips = null;
    target.llBuyShopCountLayout = null;
    target.rlInvalidLayout = null;
    target.ivSelectStatue = null;
    target.rlRemoveCountLayout = null;
    target.rlAddCountLayout = null;
    target.ivIsFullBg = null;
  }
}
