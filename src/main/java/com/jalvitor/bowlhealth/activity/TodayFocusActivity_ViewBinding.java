/*
 * Extends the base activity's binding, so the base views are bound first by super and then
 * TodayFocusActivity's own fields are bound. A click on tv_known calls onViewClicked with no
 * argument. unbind clears this class's fields and listener and then delegates to super.unbind,
 * which undoes the steps in the reverse of construction order.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TodayFocusActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TodayFocusActivity target;

  /**
   * Kept so that unbind can detach the listener after target.tvKnown is set to null.
   */
  private View tvKnownView;

  @UiThread
  public TodayFocusActivity_ViewBinding(TodayFocusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TodayFocusActivity_ViewBinding(final TodayFocusActivity target, View source) {
    // The base class binds its own fields against the same source before this class binds the
    // fields below.
    super(target, source);

    this.target = target;

    View view;
    target.ivFocusBg = Utils.findRequiredViewAsType(source, R.id.iv_focus_bg, "field 'ivFocusBg'", ImageView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    target.tvFocusTime = Utils.findRequiredViewAsType(source, R.id.tv_focus_time, "field 'tvFocusTime'", TextView.class);
    target.tvGiveUpCount = Utils.findRequiredViewAsType(source, R.id.tv_give_up_count, "field 'tvGiveUpCount'", TextView.class);
    target.llTodayFocusLayout = Utils.findRequiredViewAsType(source, R.id.ll_today_focus_layout, "field 'llTodayFocusLayout'", LinearLayout.class);
    target.llFocusMeanLayout = Utils.findRequiredViewAsType(source, R.id.ll_focus_mean_layout, "field 'llFocusMeanLayout'", LinearLayout.class);
    // The view is fetched untyped first because it is used twice: it is cast into tvKnown and it
    // also receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_known, "field 'tvKnown' and method 'onViewClicked'");
    target.tvKnown = Utils.castView(view, R.id.tv_known, "field 'tvKnown'", TextView.class);
    tvKnownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TodayFocusActivity target = this.target;
    // This guard covers only this class's target; the base binding keeps its own reference and
    // clears it in super.unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFocusBg = null;
    target.tvFocusCount = null;
    target.tvFocusTime = null;
    target.tvGiveUpCount = null;
    target.llTodayFocusLayout = null;
    target.llFocusMeanLayout = null;
    target.tvKnown = null;

    tvKnownView.setOnClickListener(null);
    tvKnownView = null;

    // Runs last, so the base fields are cleared only after the subclass's fields and listener have
    // been released.
    super.unbind();
  }
}
