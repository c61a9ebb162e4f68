/*
 * Connects MyVideoActivity's annotated fields to views found in a source view and routes taps on
 * rl_back_layout to onViewClicked. unbind undoes both and may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyVideoActivity_ViewBinding implements Unbinder {
  private MyVideoActivity target;

  /**
   * Kept so unbind can detach the click listener after the target field has been cleared.
   */
  private View rlBackLayoutView;

  @UiThread
  public MyVideoActivity_ViewBinding(MyVideoActivity target) {
    // With only the activity given, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVideoActivity_ViewBinding(final MyVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the source; the description string names both the field and
    // the method in that error.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutView = view;
    // The debouncing listener drops repeated taps until the main thread has handled the first, so
    // finish is not triggered over and over by a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLayout = null;
    target.magicIndicator = null;
    target.viewPager = null;

    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
  }
}
