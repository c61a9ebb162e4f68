/*
 * Binds FeaturedActivity's six view fields to views found by id in the given source view, after
 * the base binding has run, and clears them again on unbind. The single-argument constructor uses
 * the activity's window decor view as that source.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FeaturedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeaturedActivity target;

  @UiThread
  public FeaturedActivity_ViewBinding(FeaturedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeaturedActivity_ViewBinding(FeaturedActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here
    // with the quoted field name, not later when the activity uses the field.
    target.ivFeaturedBanner = Utils.findRequiredViewAsType(source, R.id.iv_featured_banner, "field 'ivFeaturedBanner'", ImageView.class);
    target.cyReaturedList = Utils.findRequiredViewAsType(source, R.id.cy_reatured_list, "field 'cyReaturedList'", RecyclerView.class);
    target.smFeaturedLayout = Utils.findRequiredViewAsType(source, R.id.sm_featured_layout, "field 'smFeaturedLayout'", SmartRefreshLayout.class);
    target.tvShopCarCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_count, "field 'tvShopCarCount'", TextView.class);
    target.rlCarCountLayout = Utils.findRequiredViewAsType(source, R.id.rl_car_count_layout, "field 'rlCarCountLayout'", RelativeLayout.class);
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FeaturedActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws. This class clears its own
    // fields before the base class unbinds its fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFeaturedBanner = null;
    target.cyReaturedList = null;
    target.smFeaturedLayout = null;
    target.tvShopCarCount = null;
    target.rlCarCountLayout = null;
    target.main_layout = null;

    super.unbind();
  }
}
