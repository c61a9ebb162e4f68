/*
 * Binds the seek bar, goal label and bar chart of SetSelfStepCountActivity by id, finding and
 * casting each in one step and failing if any is missing. No click listeners are set, so unbind
 * only nulls the three fields before delegating to the base binding; a second unbind throws.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.MyBarChartView;

public class SetSelfStepCountActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SetSelfStepCountActivity target;

  @UiThread
  public SetSelfStepCountActivity_ViewBinding(SetSelfStepCountActivity target) {
    // The decor view is the lookup root, so the ids may be anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSelfStepCountActivity_ViewBinding(SetSelfStepCountActivity target, View source) {
    super(target, source);

    this.target = target;

    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.tvSetSelfStepCount = Utils.findRequiredViewAsType(source, R.id.tv_set_self_step_count, "field 'tvSetSelfStepCount'", TextView.class);
    target.mybarCharView = Utils.findRequiredViewAsType(source, R.id.mybarCharView, "field 'mybarCharView'", MyBarChartView.class);
  }

  @Override
  public void unbind() {
    SetSelfStepCountActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.seekBar = null;
    target.tvSetSelfStepCount = null;
    target.mybarCharView = null;

    super.unbind();
  }
}
