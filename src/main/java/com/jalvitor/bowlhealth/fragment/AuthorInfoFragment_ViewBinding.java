/*
 * Fills the fragment's view fields from the source view by ID and sends clicks on the follow
 * button, the followed button and the back area to onViewClicked. findRequiredView and
 * findRequiredViewAsType throw when an ID is missing or the view has the wrong type, and the error
 * message names the field. unbind reverses this: it nulls every field, detaches the three
 * listeners and throws if it is called a second time. The constructor is marked @UiThread because
 * it touches views.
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
import com.jalvitor.bowlhealth.view.ChildViewPager;
import com.jalvitor.bowlhealth.view.HeadZoomScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AuthorInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind checks for null to detect a second call.
   */
  private AuthorInfoFragment target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View tvAttentionView;
  private View tvHasAttentionView;
  private View rlBackLayoutView;

  @UiThread
  public AuthorInfoFragment_ViewBinding(final AuthorInfoFragment target, View source) {
    this.target = target;

    View view;
    target.ivTopDefalut = Utils.findRequiredViewAsType(source, R.id.iv_top_defalut, "field 'ivTopDefalut'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorNameDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_name_desc, "field 'tvAuthorNameDesc'", TextView.class);
    target.tvFunsCount = Utils.findRequiredViewAsType(source, R.id.tv_funs_count, "field 'tvFunsCount'", TextView.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ChildViewPager.class);
    target.ivAuthorHead = Utils.findRequiredViewAsType(source, R.id.iv_author_head, "field 'ivAuthorHead'", ImageView.class);
    // The untyped view is looked up first because it is needed both for the listener and, after
    // castView, for the typed field.
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // the view to onViewClicked so it can switch on the ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_has_attention, "field 'tvHasAttention' and method 'onViewClicked'");
    target.tvHasAttention = Utils.castView(view, R.id.tv_has_attention, "field 'tvHasAttention'", TextView.class);
    tvHasAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoom_view, "field 'zoomView'", HeadZoomScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlShareLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_layout, "field 'rlShareLayout'", RelativeLayout.class);
    target.magicIndicatorTop = Utils.findRequiredViewAsType(source, R.id.magic_indicator_top, "field 'magicIndicatorTop'", MagicIndicator.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivBack2 = Utils.findRequiredViewAsType(source, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthorInfoFragment target = this.target;
    // target is read into a local and nulled before the fields are cleared, so a second unbind
    // throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopDefalut = null;
    target.tvAuthorName = null;
    target.tvAuthorNameDesc = null;
    target.tvFunsCount = null;
    target.tvPraiseCount = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.ivAuthorHead = null;
    target.tvAttention = null;
    target.tvHasAttention = null;
    target.zoomView = null;
    target.rlBackLayout = null;
    target.rlShareLayout = null;
    target.magicIndicatorTop = null;
    target.rlTopLayout = null;
    target.ivBack = null;
    target.ivBack2 = null;

    // Removing the listeners drops the anonymous classes that hold a reference to the fragment.
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvHasAttentionView.setOnClickListener(null);
    tvHasAttentionView = null;
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
  }
}
