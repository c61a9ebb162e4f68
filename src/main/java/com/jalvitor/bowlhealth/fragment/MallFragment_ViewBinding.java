/*
 * Binds the views of an inflated mall layout to a MallFragment in the Butter Knife style. The
 * constructor looks up each required view in the source hierarchy by resource ID, casts it, and
 * stores it in a field of the fragment. It also attaches debounced click listeners to four of
 * those views, and all four forward to the fragment's single onViewClicked method. unbind reverses
 * this by clearing every fragment field and detaching the listeners. It is meant to run once per
 * binding, and a second call throws.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

/**
 * Holds only the fragment and the four clickable views. The binding can then be undone later
 * without keeping the whole layout.
 */
public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null and uses that null to detect a repeated call.
   */
  private MallFragment target;

  /**
   * The clickable views are kept here as well as in the fragment's fields. unbind nulls the
   * fragment fields first, so these fields are what it uses to remove the listeners.
   */
  private View searchShopLayoutView;

  private View sennMorePresaleLayoutView;

  private View sennMoreSpecialTopicLayoutView;

  private View myShopCarView;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each of the four clickable views. It holds the untyped view long
    // enough to store it, cast it, and attach its listener.
    View view;
    target.ivStatusBg = Utils.findRequiredViewAsType(source, R.id.iv_status_bg, "field 'ivStatusBg'", ImageView.class);
    // A clickable view is fetched untyped and cast in a separate step, unlike the plain views. The
    // same object is also saved untyped for unbind, and the description names both the field and
    // the click method.
    view = Utils.findRequiredView(source, R.id.rl_search_shop_layout, "field 'rlSearchShopLayout' and method 'onViewClicked'");
    target.rlSearchShopLayout = Utils.castView(view, R.id.rl_search_shop_layout, "field 'rlSearchShopLayout'", RelativeLayout.class);
    searchShopLayoutView = view;
    // The debouncing listener drops rapid repeated taps, so a double tap does not trigger
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call this same method with the tapped view. The fragment must tell
        // them apart, for example by the view's ID.
        target.onViewClicked(v);
      }
    });
    target.mallBanner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mallBanner'", XBanner.class);
    target.llMallClassfyLayout = Utils.findRequiredViewAsType(source, R.id.ll_mall_classfy_layout, "field 'llMallClassfyLayout'", LinearLayout.class);
    target.tvSeeMorePresale = Utils.findRequiredViewAsType(source, R.id.tv_see_more_presale, "field 'tvSeeMorePresale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_senn_more_presale_layout, "field 'rlSennMorePresaleLayout' and method 'onViewClicked'");
    target.rlSennMorePresaleLayout = Utils.castView(view, R.id.rl_senn_more_presale_layout, "field 'rlSennMorePresaleLayout'", RelativeLayout.class);
    sennMorePresaleLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The presale area has two fixed slots, each with an image, title, description and price. The
    // numeric suffix selects slot 1 or 2, and a third item would need its own IDs and fields.
    target.ivPresaleClassfy1 = Utils.findRequiredViewAsType(source, R.id.iv_presale_classfy1, "field 'ivPresaleClassfy1'", ImageView.class);
    target.tvPresaleClassfyTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_presale_classfy_title1, "field 'tvPresaleClassfyTitle1'", TextView.class);
    target.tvPresaleClassfyDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_presale_classfy_desc1, "field 'tvPresaleClassfyDesc1'", TextView.class);
    target.tvPresaleClassfyPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_presale_classfy_price1, "field 'tvPresaleClassfyPrice1'", TextView.class);
    target.ivPresaleClassfy2 = Utils.findRequiredViewAsType(source, R.id.iv_presale_classfy2, "field 'ivPresaleClassfy2'", ImageView.class);
    target.tvPresaleClassfyTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_presale_classfy_title2, "field 'tvPresaleClassfyTitle2'", TextView.class);
    target.tvPresaleClassfyDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_presale_classfy_desc2, "field 'tvPresaleClassfyDesc2'", TextView.class);
    target.tvPresaleClassfyPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_presale_classfy_price2, "field 'tvPresaleClassfyPrice2'", TextView.class);
    target.tvSeeMoreSpecialTopic = Utils.findRequiredViewAsType(source, R.id.tv_see_more_special_topic, "field 'tvSeeMoreSpecialTopic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_senn_more_special_topic_layout, "field 'rlSennMoreSpecialTopicLayout' and method 'onViewClicked'");
    target.rlSennMoreSpecialTopicLayout = Utils.castView(view, R.id.rl_senn_more_special_topic_layout, "field 'rlSennMoreSpecialTopicLayout'", RelativeLayout.class);
    sennMoreSpecialTopicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSpecialTopicBanner = Utils.findRequiredViewAsType(source, R.id.iv_special_topic_banner, "field 'ivSpecialTopicBanner'", ImageView.class);
    target.llSpecialTopicLayout = Utils.findRequiredViewAsType(source, R.id.ll_special_topic_layout, "field 'llSpecialTopicLayout'", LinearLayout.class);
    // Plain lookups resume here. These views get fields but no click handling, so nothing about
    // them is kept in this class.
    target.cyRecommendShop = Utils.findRequiredViewAsType(source, R.id.cy_recommend_shop, "field 'cyRecommendShop'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_my_shop_car, "field 'ivMyShopCar' and method 'onViewClicked'");
    target.ivMyShopCar = Utils.castView(view, R.id.iv_my_shop_car, "field 'ivMyShopCar'", ImageView.class);
    myShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups follow. Their order does not matter because each one only assigns its
    // own field.
    target.llBannerPointLayout = Utils.findRequiredViewAsType(source, R.id.ll_banner_point_layout, "field 'llBannerPointLayout'", LinearLayout.class);
    target.rlPresaleLayout1 = Utils.findRequiredViewAsType(source, R.id.rl_presale_layout1, "field 'rlPresaleLayout1'", RelativeLayout.class);
    target.rlPresaleLayout2 = Utils.findRequiredViewAsType(source, R.id.rl_presale_layout2, "field 'rlPresaleLayout2'", RelativeLayout.class);
    target.smMallLayout = Utils.findRequiredViewAsType(source, R.id.sm_mall_layout, "field 'smMallLayout'", SmartRefreshLayout.class);
    target.tvShopCarCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_count, "field 'tvShopCarCount'", TextView.class);
    target.ivSellHot2 = Utils.findRequiredViewAsType(source, R.id.iv_sell_hot2, "field 'ivSellHot2'", ImageView.class);
    target.ivSellHot1 = Utils.findRequiredViewAsType(source, R.id.iv_sell_hot1, "field 'ivSellHot1'", ImageView.class);
    target.llInnerNewProductLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_new_product_layout, "field 'llInnerNewProductLayout'", LinearLayout.class);
    target.hotSellList = Utils.findRequiredViewAsType(source, R.id.hot_sell_list, "field 'hotSellList'", RecyclerView.class);
    target.rlCarcountLayout = Utils.findRequiredViewAsType(source, R.id.rl_car_count_layout, "field 'rlCarcountLayout'", RelativeLayout.class);
    // The field name keeps its underscore form and must match the fragment's declared field
    // exactly.
    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", RelativeLayout.class);
    target.mallScrollView = Utils.findRequiredViewAsType(source, R.id.mall_scroll_view, "field 'mallScrollView'", NestedScrollView.class);
  }

  /**
   * Marked CallSuper, so any subclass that overrides this must call it or the listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // A local copy is taken because the instance field is cleared just below, while the fragment's
    // fields still have to be nulled through it.
    MallFragment target = this.target;
    // Calling unbind twice ends here with an IllegalStateException instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field work, so a repeated call fails fast even if the clearing below were
    // interrupted.
    this.target = null;

    target.ivStatusBg = null;
    target.rlSearchShopLayout = null;
    target.mallBanner = null;
    target.llMallClassfyLayout = null;
    target.tvSeeMorePresale = null;
    target.rlSennMorePresaleLayout = null;
    target.ivPresaleClassfy1 = null;
    target.tvPresaleClassfyTitle1 = null;
    target.tvPresaleClassfyDesc1 = null;
    target.tvPresaleClassfyPrice1 = null;
    target.ivPresaleClassfy2 = null;
    target.tvPresaleClassfyTitle2 = null;
    target.tvPresaleClassfyDesc2 = null;
    target.tvPresaleClassfyPrice2 = null;
    target.tvSeeMoreSpecialTopic = null;
    target.rlSennMoreSpecialTopicLayout = null;
    target.ivSpecialTopicBanner = null;
    target.llSpecialTopicLayout = null;
    target.cyRecommendShop = null;
    target.ivMyShopCar = null;
    target.llBannerPointLayout = null;
    target.rlPresaleLayout1 = null;
    target.rlPresaleLayout2 = null;
    target.smMallLayout = null;
    target.tvShopCarCount = null;
    target.ivSellHot2 = null;
    target.ivSellHot1 = null;
    target.llInnerNewProductLayout = null;
    target.hotSellList = null;
    target.rlCarcountLayout = null;
    target.main_layout = null;
    target.mallScrollView = null;

    // The listeners are detached through the saved views because the fragment's fields for them
    // are already null. Each anonymous listener captures the fragment, so leaving one attached
    // would keep the fragment reachable from a view that outlives it.
    searchShopLayoutView.setOnClickListener(null);
    searchShopLayoutView = null;
    sennMorePresaleLayoutView.setOnClickListener(null);
    sennMorePresaleLayoutView = null;
    sennMoreSpecialTopicLayoutView.setOnClickListener(null);
    sennMoreSpecialTopicLayoutView = null;
    // The last of the four clickable views. After this the binding holds no references at all.
    myShopCarView.setOnClickListener(null);
    myShopCarView = null;
  }
}
