/*
 * Connects ProbeShopMapAactivity's view fields to views found by id and routes taps on the back
 * icon to onViewClicked. It stands alone rather than extending a base binding, so unbind must
 * itself clear every field and the listener it set.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.jalvitor.bowlhealth.R;

public class ProbeShopMapAactivity_ViewBinding implements Unbinder {
  private ProbeShopMapAactivity target;

  /**
   * Holds the back icon view so that unbind can remove its click listener.
   */
  private View view7f09011c;

  @UiThread
  public ProbeShopMapAactivity_ViewBinding(ProbeShopMapAactivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProbeShopMapAactivity_ViewBinding(final ProbeShopMapAactivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.tvProbeShopTitle = Utils.findRequiredViewAsType(source, R.id.tv_probe_shop_title, "field 'tvProbeShopTitle'", TextView.class);
    target.tvProbeShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_probe_shop_location, "field 'tvProbeShopLocation'", TextView.class);
    target.tvProbeShopTime = Utils.findRequiredViewAsType(source, R.id.tv_probe_shop_time, "field 'tvProbeShopTime'", TextView.class);
    target.llBottomLayout = Utils.findRequiredViewAsType(source, R.id.ll_bottom_layout, "field 'llBottomLayout'", LinearLayout.class);
    // The back icon is looked up once and serves both the field, after a checked cast to
    // ImageView, and the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f09011c = view;
    // DebouncingOnClickListener filters out repeated taps that arrive in quick succession before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivCallPhone = Utils.findRequiredViewAsType(source, R.id.iv_call_phone, "field 'ivCallPhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProbeShopMapAactivity target = this.target;
    // A second unbind throws. Clearing target first marks the binding as spent before the fields
    // and the listener are released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvProbeShopTitle = null;
    target.tvProbeShopLocation = null;
    target.tvProbeShopTime = null;
    target.llBottomLayout = null;
    target.ivBack = null;
    target.ivCallPhone = null;

    view7f09011c.setOnClickListener(null);
    view7f09011c = null;
  }
}
