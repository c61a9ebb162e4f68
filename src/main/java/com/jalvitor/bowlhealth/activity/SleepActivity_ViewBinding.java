/*
 * Binds SleepActivity's views to its fields by finding each one by id under a source view and
 * casting it to the expected widget type. Clicks on the back layout and on the settings-pop layout
 * are both sent to the activity's onViewClicked, with the clicked view as the argument. The
 * constructor does every lookup at once, so every listed id must exist in the layout. unbind
 * undoes this work by nulling the activity's fields and detaching both click listeners. It may run
 * only once per instance.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.RoundView;

public class SleepActivity_ViewBinding implements Unbinder {
  private SleepActivity target;

  /**
   * Kept apart from the activity's rlBackLayout field so that unbind can still remove the listener
   * after that field is set to null.
   */
  private View rlBackLayoutView;

  private View rlSettingPopLayoutView;

  @UiThread
  public SleepActivity_ViewBinding(SleepActivity target) {
    // Searches from the window's decor view, so the lookups can reach any id in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SleepActivity_ViewBinding(final SleepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both layouts call the same handler, so the activity must tell them apart by the id of
        // the passed view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting_pop_layout, "field 'rlSettingPopLayout' and method 'onViewClicked'");
    target.rlSettingPopLayout = Utils.castView(view, R.id.rl_setting_pop_layout, "field 'rlSettingPopLayout'", RelativeLayout.class);
    rlSettingPopLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookup and cast happen in one call; a view of the wrong class raises an exception that names
    // the field.
    target.ivStartSleep = Utils.findRequiredViewAsType(source, R.id.iv_start_sleep, "field 'ivStartSleep'", ImageView.class);
    target.endSleep = Utils.findRequiredViewAsType(source, R.id.end_sleep, "field 'endSleep'", RoundView.class);
    target.ivStartBg = Utils.findRequiredViewAsType(source, R.id.iv_start_bg, "field 'ivStartBg'", ImageView.class);
    target.rlEndLayout = Utils.findRequiredViewAsType(source, R.id.rl_end_layout, "field 'rlEndLayout'", RelativeLayout.class);
    target.tvStartSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_start_sleep_time, "field 'tvStartSleepTime'", TextView.class);
    target.tvSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_sleep_time, "field 'tvSleepTime'", TextView.class);
    target.ivRotateMusic = Utils.findRequiredViewAsType(source, R.id.iv_rotate_music, "field 'ivRotateMusic'", ImageView.class);
    target.tvStartSleepTimeView = Utils.findRequiredViewAsType(source, R.id.tv_start_sleep_time_view, "field 'tvStartSleepTimeView'", TextView.class);
    target.rlClockLayout = Utils.findRequiredViewAsType(source, R.id.rl_clock_layout, "field 'rlClockLayout'", RelativeLayout.class);
    target.tvClockName = Utils.findRequiredViewAsType(source, R.id.tv_clock_name, "field 'tvClockName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SleepActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLayout = null;
    target.rlSettingPopLayout = null;
    target.ivStartSleep = null;
    target.endSleep = null;
    target.ivStartBg = null;
    target.rlEndLayout = null;
    target.tvStartSleepTime = null;
    target.tvSleepTime = null;
    target.ivRotateMusic = null;
    target.tvStartSleepTimeView = null;
    target.rlClockLayout = null;
    target.tvClockName = null;

    // Listeners are removed through the view references kept in this class, because the activity's
    // fields were nulled just above.
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
    rlSettingPopLayoutView.setOnClickListener(null);
    rlSettingPopLayoutView = null;
  }
}
