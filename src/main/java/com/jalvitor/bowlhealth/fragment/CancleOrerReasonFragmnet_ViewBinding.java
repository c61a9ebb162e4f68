/*
 * Binds the cancel-reason fragment's layout views to its fields and sends clicks from six of them
 * to a single handler. The constructor looks up each view by id in `source`, casts it and assigns
 * it to the matching field on `target`. For the close icon, the four reason rows and the submit
 * text, it also keeps the view and attaches a debouncing click listener that calls
 * `target.onViewClicked`. `unbind` reverses this once. It clears every bound field and detaches
 * the six listeners, and a second call throws.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class CancleOrerReasonFragmnet_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until `unbind`; null here means the bindings were already cleared.
   */
  private CancleOrerReasonFragmnet target;

  /**
   * Each of these six fields keeps a clicked view only so that `unbind` can remove its listener
   * later.
   */
  private View view7f09012f;

  private View view7f090337;

  private View view7f090355;

  private View view7f09039c;

  private View view7f09037f;

  private View view7f090664;

  /**
   * Needs every listed id to exist in `source`; ButterKnife's `findRequiredView` throws if one is
   * missing.
   */
  @UiThread
  public CancleOrerReasonFragmnet_ViewBinding(final CancleOrerReasonFragmnet target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.iv_close_dialog, "field 'ivCloseDialog' and method 'onViewClicked'");
    target.ivCloseDialog = Utils.castView(view, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    view7f09012f = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a rapid double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All six listeners call the same method, so the passed `clickedView` is the only thing
        // that tells the sources apart.
        target.onViewClicked(clickedView);
      }
    });
    // The checkboxes are bound as fields only and get no listener here; only a click on the
    // surrounding row reaches `onViewClicked`.
    target.cbDoNotLike = Utils.findRequiredViewAsType(source, R.id.cb_do_not_like, "field 'cbDoNotLike'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_do_not_like_layout, "field 'rlDoNotLikeLayout' and method 'onViewClicked'");
    target.rlDoNotLikeLayout = Utils.castView(view, R.id.rl_do_not_like_layout, "field 'rlDoNotLikeLayout'", RelativeLayout.class);
    view7f090337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbIncorrectOperation = Utils.findRequiredViewAsType(source, R.id.cb_incorrect_operation, "field 'cbIncorrectOperation'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_incorrect_operation_layout, "field 'rlIncorrectOperationLayout' and method 'onViewClicked'");
    target.rlIncorrectOperationLayout = Utils.castView(view, R.id.rl_incorrect_operation_layout, "field 'rlIncorrectOperationLayout'", RelativeLayout.class);
    view7f090355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbRepeatPurchase = Utils.findRequiredViewAsType(source, R.id.cb_repeat_purchase, "field 'cbRepeatPurchase'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_repeat_purchase_layout, "field 'rlRepeatPurchaseLayout' and method 'onViewClicked'");
    target.rlRepeatPurchaseLayout = Utils.castView(view, R.id.rl_repeat_purchase_layout, "field 'rlRepeatPurchaseLayout'", RelativeLayout.class);
    view7f09039c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cbOtherReason = Utils.findRequiredViewAsType(source, R.id.cb_other_reason, "field 'cbOtherReason'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_other_reason_layout, "field 'rlOtherReasonLayout' and method 'onViewClicked'");
    target.rlOtherReasonLayout = Utils.castView(view, R.id.rl_other_reason_layout, "field 'rlOtherReasonLayout'", RelativeLayout.class);
    view7f09037f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submmit, "field 'tvSubmmit' and method 'onViewClicked'");
    target.tvSubmmit = Utils.castView(view, R.id.tv_submmit, "field 'tvSubmmit'", TextView.class);
    view7f090664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The reason labels and the tips text are bound as fields only, with no click handling.
    target.tvReason1 = Utils.findRequiredViewAsType(source, R.id.tv_reason1, "field 'tvReason1'", TextView.class);
    target.tvReason2 = Utils.findRequiredViewAsType(source, R.id.tv_reason2, "field 'tvReason2'", TextView.class);
    target.tvReason3 = Utils.findRequiredViewAsType(source, R.id.tv_reason3, "field 'tvReason3'", TextView.class);
    target.tvReason4 = Utils.findRequiredViewAsType(source, R.id.tv_reason4, "field 'tvReason4'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
  }

  /**
   * Must run at most once per binding. The fragment's fields are nulled first, then the listeners
   * are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    CancleOrerReasonFragmnet target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing `target` before the other work makes a repeated call fail at the check above
    // instead of touching nulled views.
    this.target = null;

    target.ivCloseDialog = null;
    target.cbDoNotLike = null;
    target.rlDoNotLikeLayout = null;
    target.cbIncorrectOperation = null;
    target.rlIncorrectOperationLayout = null;
    target.cbRepeatPurchase = null;
    target.rlRepeatPurchaseLayout = null;
    target.cbOtherReason = null;
    target.rlOtherReasonLayout = null;
    target.tvSubmmit = null;
    target.tvReason1 = null;
    target.tvReason2 = null;
    target.tvReason3 = null;
    target.tvReason4 = null;
    target.tv_tips = null;

    // The anonymous listeners capture `target`, so removing them stops these views from keeping
    // the fragment reachable.
    view7f09012f.setOnClickListener(null);
    view7f09012f = null;
    view7f090337.setOnClickListener(null);
    view7f090337 = null;
    view7f090355.setOnClickListener(null);
    view7f090355 = null;
    view7f09039c.setOnClickListener(null);
    view7f09039c = null;
    view7f09037f.setOnClickListener(null);
    view7f09037f = null;
    view7f090664.setOnClickListener(null);
    view7f090664 = null;
  }
}
