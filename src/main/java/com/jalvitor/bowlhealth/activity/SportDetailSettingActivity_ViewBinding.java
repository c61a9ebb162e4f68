/*
 * Binds the three clickable views of SportDetailSettingActivity and routes their clicks to
 * onViewClicked, after the base binding has handled what BaseActivity declares. unbind clears this
 * class's fields and listeners first and then calls super.unbind, which reverses the constructor's
 * order.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SportDetailSettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SportDetailSettingActivity target;

  private View rlMinePanchLayoutView;

  private View rlMinePlanLayoutView;

  private View tvCancleView;

  @UiThread
  public SportDetailSettingActivity_ViewBinding(SportDetailSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportDetailSettingActivity_ViewBinding(final SportDetailSettingActivity target,
      View source) {
    // The base binding runs first and owns the views that BaseActivity declares. This class binds
    // only its own three.
    super(target, source);

    this.target = target;

    View view;
    // Every view here is clickable, so each lookup keeps its View for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.rl_mine_panch_layout, "field 'rlMinePanchLayout' and method 'onViewClicked'");
    target.rlMinePanchLayout = Utils.castView(view, R.id.rl_mine_panch_layout, "field 'rlMinePanchLayout'", RelativeLayout.class);
    rlMinePanchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_plan_layout, "field 'rlMinePlanLayout' and method 'onViewClicked'");
    target.rlMinePlanLayout = Utils.castView(view, R.id.rl_mine_plan_layout, "field 'rlMinePlanLayout'", RelativeLayout.class);
    rlMinePlanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onViewClicked'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three views feed one handler, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SportDetailSettingActivity target = this.target;
    // Throws on a second call before the base unbind can run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMinePanchLayout = null;
    target.rlMinePlanLayout = null;
    target.tvCancle = null;

    rlMinePanchLayoutView.setOnClickListener(null);
    rlMinePanchLayoutView = null;
    rlMinePlanLayoutView.setOnClickListener(null);
    rlMinePlanLayoutView = null;
    tvCancleView.setOnClickListener(null);
    tvCancleView = null;

    // Base fields are released last, mirroring the constructor in reverse.
    super.unbind();
  }
}
