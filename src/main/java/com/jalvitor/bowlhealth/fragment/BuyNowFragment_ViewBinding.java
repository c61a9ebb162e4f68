/*
 * Connects BuyNowFragment to its layout. The constructor looks up each bound view in the source
 * view, checks its type and assigns it to the fragment's field. For the four clickable views it
 * also installs a debouncing listener that forwards to onViewClicked. Those four views are kept
 * here so unbind can detach their listeners. unbind then clears every bound field on the fragment.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class BuyNowFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null marks the bindings as cleared.
   */
  private BuyNowFragment target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View ivCloseDialogListenerView;
  private View rlRemoveDpoductCountListenerView;
  private View rlAddDpoductCountListenerView;
  private View tvConfimListenerView;

  @UiThread
  public BuyNowFragment_ViewBinding(final BuyNowFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onViewClicked'");
    // castView throws if the found view is not a RelativeLayout.
    target.ivCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'ivCloseDialog'", RelativeLayout.class);
    ivCloseDialogListenerView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.productLogo = Utils.findRequiredViewAsType(source, R.id.product_logo, "field 'productLogo'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvProductSpecification = Utils.findRequiredViewAsType(source, R.id.tv_product_specification, "field 'tvProductSpecification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_remove_dpoduct_count, "field 'rlRemoveDpoductCount' and method 'onViewClicked'");
    target.rlRemoveDpoductCount = Utils.castView(view, R.id.rl_remove_dpoduct_count, "field 'rlRemoveDpoductCount'", RelativeLayout.class);
    rlRemoveDpoductCountListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuyProductCount = Utils.findRequiredViewAsType(source, R.id.tv_buy_product_count, "field 'tvBuyProductCount'", TextView.class);
    target.ivAddDpoductCount = Utils.findRequiredViewAsType(source, R.id.iv_add_dpoduct_count, "field 'ivAddDpoductCount'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_dpoduct_count, "field 'rlAddDpoductCount' and method 'onViewClicked'");
    target.rlAddDpoductCount = Utils.castView(view, R.id.rl_add_dpoduct_count, "field 'rlAddDpoductCount'", RelativeLayout.class);
    rlAddDpoductCountListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confim, "field 'tvConfim' and method 'onViewClicked'");
    target.tvConfim = Utils.castView(view, R.id.tv_confim, "field 'tvConfim'", TextView.class);
    tvConfimListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRemoveDpoductCount = Utils.findRequiredViewAsType(source, R.id.iv_remove_dpoduct_count, "field 'ivRemoveDpoductCount'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyNowFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialog = null;
    target.productLogo = null;
    target.tvProductTitle = null;
    target.tvProductPrice = null;
    target.tvProductSpecification = null;
    target.rlRemoveDpoductCount = null;
    target.tvBuyProductCount = null;
    target.ivAddDpoductCount = null;
    target.rlAddDpoductCount = null;
    target.tvConfim = null;
    target.ivRemoveDpoductCount = null;

    // Clearing listeners drops each view's reference to the anonymous listener, which holds the
    // fragment.
    ivCloseDialogListenerView.setOnClickListener(null);
    ivCloseDialogListenerView = null;
    rlRemoveDpoductCountListenerView.setOnClickListener(null);
    rlRemoveDpoductCountListenerView = null;
    rlAddDpoductCountListenerView.setOnClickListener(null);
    rlAddDpoductCountListenerView = null;
    tvConfimListenerView.setOnClickListener(null);
    tvConfimListenerView = null;
  }
}
