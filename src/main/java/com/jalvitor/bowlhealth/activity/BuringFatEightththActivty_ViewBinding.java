/*
 * Connects a BuringFatEightththActivty to its layout. The constructor looks up each view id under
 * a root view and stores the views in the activity's fields. Five of them get a click listener
 * that forwards to the activity's onViewClicked: the two rl_bmi_instution layouts, the see-detail
 * layout, and the exit and use-plan texts. Those five views are also held here, so unbind can
 * clear the activity's fields, detach the listeners and then hand over to the base binding's
 * unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class BuringFatEightththActivty_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private BuringFatEightththActivty target;

  /**
   * The clickable views are kept apart from the activity's fields because unbind nulls those
   * fields before it detaches the listeners through these references.
   */
  private View rlBmiInstutionLayoutClickView;

  private View rlBmiInstutionLayout2ClickView;

  private View llSeeDetailLayoutClickView;

  private View tvExitClickView;

  private View tvUsePlanClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be in place or the required lookups fail.
   */
  @UiThread
  public BuringFatEightththActivty_ViewBinding(BuringFatEightththActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuringFatEightththActivty_ViewBinding(BuringFatEightththActivty target, View source) {
    // The base binding's constructor runs first with the same root, before this class binds its
    // own views.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so a
    // layout without tv_plan_type as a TextView cannot be bound.
    target.tvPlanType = Utils.findRequiredViewAsType(source, R.id.tv_plan_type, "field 'tvPlanType'", TextView.class);
    target.tvIntakeTips = Utils.findRequiredViewAsType(source, R.id.tv_intake_tips, "field 'tvIntakeTips'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.rl_bmi_instution_layout, "field 'rlBmiInstutionLayout' and method 'onViewClicked'");
    target.rlBmiInstutionLayout = Utils.castView(view, R.id.rl_bmi_instution_layout, "field 'rlBmiInstutionLayout'", RelativeLayout.class);
    rlBmiInstutionLayoutClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners pass the clicked view to the same onViewClicked, which has to tell
        // them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.tvIntake = Utils.findRequiredViewAsType(source, R.id.tv_intake, "field 'tvIntake'", TextView.class);
    target.tvCoustomTips = Utils.findRequiredViewAsType(source, R.id.tv_coustom_tips, "field 'tvCoustomTips'", TextView.class);
    View view2;
    view2 = Utils.findRequiredView(source, R.id.rl_bmi_instution_layout2, "field 'rlBmiInstutionLayout2' and method 'onViewClicked'");
    target.rlBmiInstutionLayout2 = Utils.castView(view2, R.id.rl_bmi_instution_layout2, "field 'rlBmiInstutionLayout2'", RelativeLayout.class);
    rlBmiInstutionLayout2ClickView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCoustom = Utils.findRequiredViewAsType(source, R.id.tv_coustom, "field 'tvCoustom'", TextView.class);
    View view3;
    view3 = Utils.findRequiredView(source, R.id.ll_see_detail_layout, "field 'llSeeDetailLayout' and method 'onViewClicked'");
    target.llSeeDetailLayout = Utils.castView(view3, R.id.ll_see_detail_layout, "field 'llSeeDetailLayout'", LinearLayout.class);
    llSeeDetailLayoutClickView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view4;
    view4 = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = Utils.castView(view4, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitClickView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View view5;
    view5 = Utils.findRequiredView(source, R.id.tv_use_plan, "field 'tvUsePlan' and method 'onViewClicked'");
    target.tvUsePlan = Utils.castView(view5, R.id.tv_use_plan, "field 'tvUsePlan'", TextView.class);
    tvUsePlanClickView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlCoustomTipsLayout = Utils.findRequiredViewAsType(source, R.id.rl_coustom_tips_layout, "field 'rlCoustomTipsLayout'", RelativeLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_Line, "field 'ivLine'", ImageView.class);
  }

  @Override
  public void unbind() {
    BuringFatEightththActivty target = this.target;
    // A second unbind throws here instead of working on a binding that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including those that never got a
    // listener.
    target.tvPlanType = null;
    target.tvIntakeTips = null;
    target.rlBmiInstutionLayout = null;
    target.tvIntake = null;
    target.tvCoustomTips = null;
    target.rlBmiInstutionLayout2 = null;
    target.tvCoustom = null;
    target.llSeeDetailLayout = null;
    target.tvExit = null;
    target.tvUsePlan = null;
    target.rlCoustomTipsLayout = null;
    target.ivLine = null;

    // Detaching each listener also releases the anonymous listener, which captures target.
    rlBmiInstutionLayoutClickView.setOnClickListener(null);
    rlBmiInstutionLayoutClickView = null;
    rlBmiInstutionLayout2ClickView.setOnClickListener(null);
    rlBmiInstutionLayout2ClickView = null;
    llSeeDetailLayoutClickView.setOnClickListener(null);
    llSeeDetailLayoutClickView = null;
    tvExitClickView.setOnClickListener(null);
    tvExitClickView = null;
    tvUsePlanClickView.setOnClickListener(null);
    tvUsePlanClickView = null;

    // The base binding is unbound last, after this class has cleared its own views.
    super.unbind();
  }
}
