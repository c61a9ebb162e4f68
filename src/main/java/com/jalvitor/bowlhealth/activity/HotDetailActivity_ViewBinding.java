/*
 * Links HotDetailActivity's view fields to the views in its layout, looking each one up by id with
 * a type check, and sends iv_back clicks to onViewClicked. The one-argument constructor searches
 * from the activity window's decor view, so it works only after setContentView. unbind clears
 * every field and the click listener so the activity stops holding the views.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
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

public class HotDetailActivity_ViewBinding implements Unbinder {
  private HotDetailActivity target;

  /**
   * Kept separately so unbind can remove the click listener after the activity's ivBack field has
   * been cleared.
   */
  private View ivBackView;

  @UiThread
  public HotDetailActivity_ViewBinding(HotDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotDetailActivity_ViewBinding(final HotDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type, so a layout change that drops or retypes one of these ids fails at bind time.
    target.ivTopBanner = Utils.findRequiredViewAsType(source, R.id.iv_top_banner, "field 'ivTopBanner'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTotalVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_total_video_count, "field 'tvTotalVideoCount'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.hotVideoList = Utils.findRequiredViewAsType(source, R.id.hot_video_list, "field 'hotVideoList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap calls onViewClicked
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", NestedScrollView.class);
    target.ivBack1 = Utils.findRequiredViewAsType(source, R.id.iv_back1, "field 'ivBack1'", ImageView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'rlTitleLayout'", RelativeLayout.class);
    target.ivShareProduct = Utils.findRequiredViewAsType(source, R.id.iv_share_product, "field 'ivShareProduct'", ImageView.class);
    target.ivShareProduct1 = Utils.findRequiredViewAsType(source, R.id.iv_share_product1, "field 'ivShareProduct1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotDetailActivity target = this.target;
    // target is cleared on the first call, so any second unbind throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBanner = null;
    target.tvTitle = null;
    target.tvTotalVideoCount = null;
    target.tvDesc = null;
    target.tvContent = null;
    target.hotVideoList = null;
    target.ivBack = null;
    target.scroll_view = null;
    target.ivBack1 = null;
    target.rlTitleLayout = null;
    target.ivShareProduct = null;
    target.ivShareProduct1 = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
