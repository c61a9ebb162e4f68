/*
 * Connects ShopAddresActivity's annotated fields to views found under a source view and wires both
 * add-address buttons to onViewClicked. The one-argument constructor uses the window's decor view
 * as that source. Every lookup is required: a missing id or a wrong view type makes Utils throw
 * with the field's description. unbind clears the fields and click listeners and may run only
 * once. A second call throws IllegalStateException.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ShopAddresActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopAddresActivity target;

  /**
   * Keeps the first button so unbind can remove its listener; view7f090472 does the same for the
   * second button.
   */
  private View view7f090471;

  private View view7f090472;

  @UiThread
  public ShopAddresActivity_ViewBinding(ShopAddresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopAddresActivity_ViewBinding(final ShopAddresActivity target, View source) {
    // The base class binds its own fields before this class binds the ShopAddresActivity fields.
    super(target, source);

    this.target = target;

    View view;
    target.cyAddressList = Utils.findRequiredViewAsType(source, R.id.cy_address_list, "field 'cyAddressList'", RecyclerView.class);
    // The description names both the field and the method, so a failed lookup points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_add_shop_address, "field 'tvAddShopAddress' and method 'onViewClicked'");
    target.tvAddShopAddress = Utils.castView(view, R.id.tv_add_shop_address, "field 'tvAddShopAddress'", TextView.class);
    view7f090471 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAddresContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_addres_content_layout, "field 'rlAddresContentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shop_address1, "field 'tvAddShopAddress1' and method 'onViewClicked'");
    target.tvAddShopAddress1 = Utils.castView(view, R.id.tv_add_shop_address1, "field 'tvAddShopAddress1'", TextView.class);
    view7f090472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlEmptyAddressLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_address_layout, "field 'rlEmptyAddressLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ShopAddresActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyAddressList = null;
    target.tvAddShopAddress = null;
    target.rlAddresContentLayout = null;
    target.tvAddShopAddress1 = null;
    target.rlEmptyAddressLayout = null;

    view7f090471.setOnClickListener(null);
    view7f090471 = null;
    view7f090472.setOnClickListener(null);
    view7f090472 = null;

    // The base class bindings are cleared last, after this class's views and listeners.
    super.unbind();
  }
}
