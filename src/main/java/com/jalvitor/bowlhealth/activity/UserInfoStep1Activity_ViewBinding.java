/*
 * Wires UserInfoStep1Activity's annotated fields to views of its layout and routes clicks on the
 * two sex layouts and the next button to onViewClicked. The constructor looks up each view by id.
 * The three clickable views are kept in fields so that unbind can detach their listeners before
 * clearing every reference.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.jalvitor.bowlhealth.R;

public class UserInfoStep1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private UserInfoStep1Activity target;

  private View rlWomanLayoutView;
  private View rlManLayoutView;
  private View tvNextView;

  @UiThread
  public UserInfoStep1Activity_ViewBinding(UserInfoStep1Activity target) {
    // When only the activity is given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoStep1Activity_ViewBinding(final UserInfoStep1Activity target, View source) {
    // The superclass binds its own fields first, on the same source view.
    super(target, source);

    this.target = target;

    View view;
    target.tvWomen = Utils.findRequiredViewAsType(source, R.id.tv_women, "field 'tvWomen'", TextView.class);
    // A required lookup throws when the id is missing, and this text names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.rl_woman_layout, "field 'rlWomanLayout' and method 'onViewClicked'");
    target.rlWomanLayout = Utils.castView(view, R.id.rl_woman_layout, "field 'rlWomanLayout'", RelativeLayout.class);
    rlWomanLayoutView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the re-enable it posts
    // after each click has run, which guards against a quick double tap on next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMan = Utils.findRequiredViewAsType(source, R.id.tv_man, "field 'tvMan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_man_layout, "field 'rlManLayout' and method 'onViewClicked'");
    target.rlManLayout = Utils.castView(view, R.id.rl_man_layout, "field 'rlManLayout'", RelativeLayout.class);
    rlManLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", WheelView.class);
  }

  @Override
  public void unbind() {
    UserInfoStep1Activity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWomen = null;
    target.rlWomanLayout = null;
    target.tvMan = null;
    target.rlManLayout = null;
    target.tvBirthday = null;
    target.tvNext = null;
    target.year = null;
    target.month = null;
    target.day = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    rlWomanLayoutView.setOnClickListener(null);
    rlWomanLayoutView = null;
    rlManLayoutView.setOnClickListener(null);
    rlManLayoutView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
