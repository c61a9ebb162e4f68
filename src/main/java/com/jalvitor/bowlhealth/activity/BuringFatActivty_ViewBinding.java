/*
 * Binds BuringFatActivty's two text views and its fragment container, and sends clicks on both
 * text views to the activity's single onViewClicked handler through ButterKnife's debouncing
 * listener. Each clickable view is kept in its own field so unbind can detach its listener before
 * nulling the activity fields and handing off to the superclass.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class BuringFatActivty_ViewBinding extends BaseActivity_ViewBinding {
  private BuringFatActivty target;

  /**
   * Held only so unbind can remove the click listener from the recent view.
   */
  private View view7f0905fe;

  private View view7f090546;

  @UiThread
  public BuringFatActivty_ViewBinding(BuringFatActivty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuringFatActivty_ViewBinding(final BuringFatActivty target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the view is found untyped and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_recent, "field 'tvRecent' and method 'onViewClicked'");
    target.tvRecent = Utils.castView(view, R.id.tv_recent, "field 'tvRecent'", TextView.class);
    view7f0905fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tvHistory' and method 'onViewClicked'");
    target.tvHistory = Utils.castView(view, R.id.tv_history, "field 'tvHistory'", TextView.class);
    view7f090546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContain = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'rlContain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BuringFatActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecent = null;
    target.tvHistory = null;
    target.rlContain = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, each of which
    // refers to the activity.
    view7f0905fe.setOnClickListener(null);
    view7f0905fe = null;
    view7f090546.setOnClickListener(null);
    view7f090546 = null;

    super.unbind();
  }
}
