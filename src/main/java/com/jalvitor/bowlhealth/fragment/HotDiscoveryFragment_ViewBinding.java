/*
 * Assigns the banner and item container of a HotDiscoveryFragment by looking up their ids in the
 * given root view. unbind nulls both fields again, and it can run only once per binding.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.stx.xhb.xbanner.XBanner;

public class HotDiscoveryFragment_ViewBinding implements Unbinder {
  private HotDiscoveryFragment target;

  @UiThread
  public HotDiscoveryFragment_ViewBinding(HotDiscoveryFragment target, View source) {
    this.target = target;

    target.mallBanner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mallBanner'", XBanner.class);
    target.llItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'llItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDiscoveryFragment target = this.target;
    // A second call finds target already null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallBanner = null;
    target.llItemLayout = null;
  }
}
