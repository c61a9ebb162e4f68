/*
 * Connects MallFragment2's annotated fields to the views in its layout and routes three views'
 * clicks to the fragment's onViewClicked methods. The constructor must run with the inflated root
 * before the fragment touches any bound field. unbind undoes both steps and can run only once per
 * binding.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MallFragment2_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is cleared in unbind, and that null value is what marks the
   * binding as released.
   */
  private MallFragment2 target;

  /**
   * These three fields hold the clickable views so unbind can detach their listeners after the
   * target's own fields are nulled.
   */
  private View view2131297210;

  private View view2131296785;

  private View view2131297219;

  /**
   * Each required lookup fails with the quoted field description if the id is missing from source.
   * The address and cart rows call onViewClicked(View), and the switch-warehouse row calls the
   * no-argument onViewClicked.
   */
  @UiThread
  public MallFragment2_ViewBinding(final MallFragment2 target, View source) {
    this.target = target;

    View view;
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_delivery_address_layout, "field 'llDeliveryAddressLayout' and method 'onViewClicked'");
    target.llDeliveryAddressLayout = Utils.castView(view, R.id.ll_delivery_address_layout, "field 'llDeliveryAddressLayout'", LinearLayout.class);
    view2131296785 = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not start
    // the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMallShopingCar = Utils.findRequiredViewAsType(source, R.id.iv_mall_shoping_car, "field 'ivMallShopingCar'", ImageView.class);
    target.tvMallShopCarCount = Utils.findRequiredViewAsType(source, R.id.tv_mall_shop_car_count, "field 'tvMallShopCarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shoping_car_count_layout, "field 'rlShopingCarCountLayout' and method 'onViewClicked'");
    target.rlShopingCarCountLayout = Utils.castView(view, R.id.rl_shoping_car_count_layout, "field 'rlShopingCarCountLayout'", RelativeLayout.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cyMallProductList = Utils.findRequiredViewAsType(source, R.id.cy_mall_product_list, "field 'cyMallProductList'", RecyclerView.class);
    target.rlNoMicroHouseLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_micro_house_layout, "field 'rlNoMicroHouseLayout'", RelativeLayout.class);
    target.rlNonactivatedMicroHouseLayout = Utils.findRequiredViewAsType(source, R.id.rl_nonactivated_micro_house_layout, "field 'rlNonactivatedMicroHouseLayout'", RelativeLayout.class);
    target.rlNoProductLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_product_layout, "field 'rlNoProductLayout'", RelativeLayout.class);
    target.tvDefalutMicroHouseName = Utils.findRequiredViewAsType(source, R.id.tv_defalut_micro_house_name, "field 'tvDefalutMicroHouseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_switch_micro_house_layout, "field 'rlSwitchMicroHouseLayout' and method 'onViewClicked'");
    target.rlSwitchMicroHouseLayout = Utils.castView(view, R.id.rl_switch_micro_house_layout, "field 'rlSwitchMicroHouseLayout'", RelativeLayout.class);
    view2131297219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mallProductLayout = Utils.findRequiredViewAsType(source, R.id.mall_product_layout, "field 'mallProductLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clears target first, so a second call throws IllegalStateException instead of nulling fields
   * twice. It then nulls every bound field and removes the three click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    MallFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeliveryAddress = null;
    target.llDeliveryAddressLayout = null;
    target.ivMallShopingCar = null;
    target.tvMallShopCarCount = null;
    target.rlShopingCarCountLayout = null;
    target.cyMallProductList = null;
    target.rlNoMicroHouseLayout = null;
    target.rlNonactivatedMicroHouseLayout = null;
    target.rlNoProductLayout = null;
    target.tvDefalutMicroHouseName = null;
    target.rlSwitchMicroHouseLayout = null;
    target.mallProductLayout = null;

    // Removing the listeners drops their references to the fragment held by the views.
    view2131296785.setOnClickListener(null);
    view2131296785 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297219.setOnClickListener(null);
    view2131297219 = null;
  }
}
