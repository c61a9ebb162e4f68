/*
 * Binds BuringFatFirstActivty's six views by id under a root view. The back layout and the two
 * option texts get click listeners that forward to onViewClicked. The author image, the Lottie
 * view and the search-plan layout are bound only as fields. It implements Unbinder directly with
 * no base binding, so unbind clears only what this constructor set: first the activity fields,
 * then the listeners.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.jalvitor.bowlhealth.R;

public class BuringFatFirstActivty_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding is already cleared.
   */
  private BuringFatFirstActivty target;

  /**
   * Kept so the listeners can be detached after the activity's fields are nulled.
   */
  private View rlBackLayoutClickView;

  private View tvUseBeforeInfoClickView;

  private View tvUseNewInfoClickView;

  /**
   * The decor view is the lookup root, so setContentView must already have run, as it does in the
   * activity's onCreate before bind.
   */
  @UiThread
  public BuringFatFirstActivty_ViewBinding(BuringFatFirstActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuringFatFirstActivty_ViewBinding(BuringFatFirstActivty target, View source) {
    this.target = target;

    View view;
    // Throws if rl_back_layout is absent; castView then throws if the view is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutClickView = view;
    // Debounced listener: rapid repeat taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAuthorHead = Utils.findRequiredViewAsType(source, R.id.iv_author_head, "field 'ivAuthorHead'", ImageView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.tv_use_before_info, "field 'tvUseBeforeInfo' and method 'onViewClicked'");
    target.tvUseBeforeInfo = Utils.castView(view2, R.id.tv_use_before_info, "field 'tvUseBeforeInfo'", TextView.class);
    tvUseBeforeInfoClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view3;
    view3 = Utils.findRequiredView(source, R.id.tv_use_new_info, "field 'tvUseNewInfo' and method 'onViewClicked'");
    target.tvUseNewInfo = Utils.castView(view3, R.id.tv_use_new_info, "field 'tvUseNewInfo'", TextView.class);
    tvUseNewInfoClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Checked against LottieAnimationView, so the layout must use that class for this id.
    target.animationSearchView = Utils.findRequiredViewAsType(source, R.id.animation_search_view, "field 'animationSearchView'", LottieAnimationView.class);
    target.rlSearchPlanLayout = Utils.findRequiredViewAsType(source, R.id.rl_search_plan_layout, "field 'rlSearchPlanLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuringFatFirstActivty target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLayout = null;
    target.ivAuthorHead = null;
    target.tvUseBeforeInfo = null;
    target.tvUseNewInfo = null;
    target.animationSearchView = null;
    target.rlSearchPlanLayout = null;

    // Detaching listeners releases the anonymous listeners and their captured target.
    rlBackLayoutClickView.setOnClickListener(null);
    rlBackLayoutClickView = null;
    tvUseBeforeInfoClickView.setOnClickListener(null);
    tvUseBeforeInfoClickView = null;
    tvUseNewInfoClickView.setOnClickListener(null);
    tvUseNewInfoClickView = null;
  }
}
