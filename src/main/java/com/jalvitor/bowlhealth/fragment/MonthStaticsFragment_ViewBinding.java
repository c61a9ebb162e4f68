/*
 * Binds the four views a MonthStaticsFragment uses from its inflated layout to the fragment's
 * fields, and clears them again on unbind. The constructor looks each view up by id and checks its
 * type, failing at once if one is missing or of the wrong class. unbind nulls the fields and drops
 * the target, so it works only once per binding.
 */
package com.jalvitor.bowlhealth.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.haibin.calendarview.CalendarView;

public class MonthStaticsFragment_ViewBinding implements Unbinder {
  private MonthStaticsFragment target;

  @UiThread
  public MonthStaticsFragment_ViewBinding(MonthStaticsFragment target, View source) {
    // Kept so unbind knows which fragment's fields to clear; setting it to null later is what
    // marks the binding as spent.
    this.target = target;

    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_current_day, "field 'tvCurrentDay'", TextView.class);
    target.rlSleepAttentionLyout = Utils.findRequiredViewAsType(source, R.id.rl_sleep_attention_layout, "field 'rlSleepAttentionLyout'", RelativeLayout.class);
    target.rlSleepImproveLayout = Utils.findRequiredViewAsType(source, R.id.rl_sleep_improve_layout, "field 'rlSleepImproveLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MonthStaticsFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvCurrentDay = null;
    target.rlSleepAttentionLyout = null;
    target.rlSleepImproveLayout = null;
  }
}
