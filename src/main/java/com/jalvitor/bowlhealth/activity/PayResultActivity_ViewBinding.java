/*
 * Connects PayResultActivity's annotated fields to views in its layout and sends clicks on the
 * order-detail and go-to-home views to onViewClicked. The constructor looks up each view by id and
 * throws if a view is missing or has the wrong class. It also keeps the two clickable views so
 * unbind can detach their listeners. unbind nulls every field it set, removes those listeners and
 * then calls the parent's unbind, while a second call throws IllegalStateException.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class PayResultActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayResultActivity target;

  private View tvOrderDetailView;
  private View tvGoToHomeView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivPayStatusBg = Utils.findRequiredViewAsType(source, R.id.iv_pay_status_bg, "field 'ivPayStatusBg'", ImageView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_order_detail, "field 'tvOrderDetail' and method 'onViewClicked'");
    target.tvOrderDetail = Utils.castView(view, R.id.tv_order_detail, "field 'tvOrderDetail'", TextView.class);
    tvOrderDetailView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap does not start the target activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_to_home, "field 'tvGoToHome' and method 'onViewClicked'");
    target.tvGoToHome = Utils.castView(view, R.id.tv_go_to_home, "field 'tvGoToHome'", TextView.class);
    tvGoToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPaySuccessLayout = Utils.findRequiredViewAsType(source, R.id.rl_pay_success_layout, "field 'rlPaySuccessLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayStatusBg = null;
    target.tvPayStatus = null;
    target.tvOrderDetail = null;
    target.tvGoToHome = null;
    target.rlPaySuccessLayout = null;

    tvOrderDetailView.setOnClickListener(null);
    tvOrderDetailView = null;
    tvGoToHomeView.setOnClickListener(null);
    tvGoToHomeView = null;

    super.unbind();
  }
}
