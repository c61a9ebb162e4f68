/*
 * Binds UserInfoStep2Activity's fields to its layout and sends clicks on the three exercise
 * options and the next button to onViewClicked. Each lookup goes through ButterKnife's Utils,
 * which throws when an id is missing or the view has the wrong type. The four clickable views are
 * kept so that unbind can remove their listeners. unbind also nulls every bound field before the
 * superclass clears its own.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.HorizontalScaleScrollView;
import com.jalvitor.bowlhealth.view.RuleView;

public class UserInfoStep2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInfoStep2Activity target;

  private View llWantNotMoveView;
  private View llOccasionalMoveView;
  private View llOftenMoveView;
  private View tvNextView;

  @UiThread
  public UserInfoStep2Activity_ViewBinding(UserInfoStep2Activity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoStep2Activity_ViewBinding(final UserInfoStep2Activity target, View source) {
    // The superclass binds its own fields first, on the same source view.
    super(target, source);

    this.target = target;

    View view;
    // Views that only show or take input are looked up by type alone. The clickable ones go
    // through findRequiredView and castView, so the same View can also receive a listener.
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.heightView = Utils.findRequiredViewAsType(source, R.id.height_view, "field 'heightView'", HorizontalScaleScrollView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
    target.weightView = Utils.findRequiredViewAsType(source, R.id.weight_view, "field 'weightView'", HorizontalScaleScrollView.class);
    target.ivWantNotMove = Utils.findRequiredViewAsType(source, R.id.iv_want_not_move, "field 'ivWantNotMove'", ImageView.class);
    target.tvWantNotMove = Utils.findRequiredViewAsType(source, R.id.tv_want_not_move, "field 'tvWantNotMove'", TextView.class);
    // The text names both the field and the method, so an error from a missing id reports both.
    view = Utils.findRequiredView(source, R.id.ll_want_not_move, "field 'llWantNotMove' and method 'onViewClicked'");
    target.llWantNotMove = Utils.castView(view, R.id.ll_want_not_move, "field 'llWantNotMove'", LinearLayout.class);
    llWantNotMoveView = view;
    // The debouncing listener drops extra clicks that come in before its posted re-enable runs, so
    // a fast double tap is not handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOccasionalMove = Utils.findRequiredViewAsType(source, R.id.iv_occasional_move, "field 'ivOccasionalMove'", ImageView.class);
    target.tvOccasionalMove = Utils.findRequiredViewAsType(source, R.id.tv_occasional_move, "field 'tvOccasionalMove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_occasional_move, "field 'llOccasionalMove' and method 'onViewClicked'");
    target.llOccasionalMove = Utils.castView(view, R.id.ll_occasional_move, "field 'llOccasionalMove'", LinearLayout.class);
    llOccasionalMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivOftenMove = Utils.findRequiredViewAsType(source, R.id.iv_often_move, "field 'ivOftenMove'", ImageView.class);
    target.tvOftenMove = Utils.findRequiredViewAsType(source, R.id.tv_often_move, "field 'tvOftenMove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_often_move, "field 'llOftenMove' and method 'onViewClicked'");
    target.llOftenMove = Utils.castView(view, R.id.ll_often_move, "field 'llOftenMove'", LinearLayout.class);
    llOftenMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // The next button shares the one handler, and onViewClicked tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ruler views are bound here, before onCreate attaches their value listeners after
    // ButterKnife.bind returns.
    target.rulerView = Utils.findRequiredViewAsType(source, R.id.ruler_view, "field 'rulerView'", RuleView.class);
    target.rulerView2 = Utils.findRequiredViewAsType(source, R.id.ruler_view2, "field 'rulerView2'", RuleView.class);
  }

  @Override
  public void unbind() {
    UserInfoStep2Activity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.tvHeight = null;
    target.heightView = null;
    target.tvWeight = null;
    target.weightView = null;
    target.ivWantNotMove = null;
    target.tvWantNotMove = null;
    target.llWantNotMove = null;
    target.ivOccasionalMove = null;
    target.tvOccasionalMove = null;
    target.llOccasionalMove = null;
    target.ivOftenMove = null;
    target.tvOftenMove = null;
    target.llOftenMove = null;
    target.tvNext = null;
    target.rulerView = null;
    target.rulerView2 = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    llWantNotMoveView.setOnClickListener(null);
    llWantNotMoveView = null;
    llOccasionalMoveView.setOnClickListener(null);
    llOccasionalMoveView = null;
    llOftenMoveView.setOnClickListener(null);
    llOftenMoveView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
