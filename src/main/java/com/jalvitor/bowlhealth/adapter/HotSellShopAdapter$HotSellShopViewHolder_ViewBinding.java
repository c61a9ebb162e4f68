/*
 * Binds the seven view fields of a hot-sell product row holder from the inflated row view, and
 * clears them on unbind. Each lookup checks both the id and the expected widget type, so a layout
 * that lacks a view or declares it as a different class fails at bind time. unbind() nulls every
 * field it set and may run only once per binding.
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

public class HotSellShopAdapter$HotSellShopViewHolder_ViewBinding implements Unbinder {
  private HotSellShopAdapter.HotSellShopViewHolder target;

  @UiThread
  public HotSellShopAdapter$HotSellShopViewHolder_ViewBinding(
      HotSellShopAdapter.HotSellShopViewHolder target, View source) {
    this.target = target;

    target.ivInnerSpecialTopic = Utils.findRequiredViewAsType(source, R.id.iv_inner_special_topic, "field 'ivInnerSpecialTopic'", ImageView.class);
    target.tvInnerSpecialTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_inner_special_topic_desc, "field 'tvInnerSpecialTopicDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view with id ll_item_layout is cast to RelativeLayout, so the layout must declare it as
    // one. The adapter also reads the product image's layout params as
    // RelativeLayout.LayoutParams.
    target.llItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'llItemLayout'", RelativeLayout.class);
    target.rlAddToCarLayout = Utils.findRequiredViewAsType(source, R.id.rl_add_to_car_layout, "field 'rlAddToCarLayout'", RelativeLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.ivAddToShopCarBg = Utils.findRequiredViewAsType(source, R.id.iv_add_to_shop_car_bg, "field 'ivAddToShopCarBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSellShopAdapter.HotSellShopViewHolder target = this.target;
    // The first call clears target, so a repeated unbind() throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivInnerSpecialTopic = null;
    target.tvInnerSpecialTopicDesc = null;
    target.tvPrice = null;
    target.llItemLayout = null;
    target.rlAddToCarLayout = null;
    target.tvOldPrice = null;
    target.ivAddToShopCarBg = null;
  }
}
