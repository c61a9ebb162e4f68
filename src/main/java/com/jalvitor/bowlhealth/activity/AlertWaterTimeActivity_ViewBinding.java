/*
 * Binds the seven switch views of AlertWaterTimeActivity by id on top of the bindings made by
 * BaseActivity_ViewBinding, and clears them again in unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.suke.widget.SwitchButton;

public class AlertWaterTimeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AlertWaterTimeActivity target;

  @UiThread
  public AlertWaterTimeActivity_ViewBinding(AlertWaterTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The base binding runs first through super, so the base class's views are found before these
   * seven required switches. A missing or differently typed switch throws IllegalStateException.
   */
  @UiThread
  public AlertWaterTimeActivity_ViewBinding(AlertWaterTimeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.totalSwitchButton = Utils.findRequiredViewAsType(source, R.id.total_switch_button, "field 'totalSwitchButton'", SwitchButton.class);
    target.eightSwitchButton = Utils.findRequiredViewAsType(source, R.id.eight_switch_button, "field 'eightSwitchButton'", SwitchButton.class);
    target.elvenSwitchButton = Utils.findRequiredViewAsType(source, R.id.elven_switch_button, "field 'elvenSwitchButton'", SwitchButton.class);
    target.twelveSwitchButton = Utils.findRequiredViewAsType(source, R.id.twelve_switch_button, "field 'twelveSwitchButton'", SwitchButton.class);
    target.fifteenSwitchButton = Utils.findRequiredViewAsType(source, R.id.fifteen_switch_button, "field 'fifteenSwitchButton'", SwitchButton.class);
    target.seventeenSwitchButton = Utils.findRequiredViewAsType(source, R.id.seventeen_switch_button, "field 'seventeenSwitchButton'", SwitchButton.class);
    target.twentySwitchButton = Utils.findRequiredViewAsType(source, R.id.twenty_switch_button, "field 'twentySwitchButton'", SwitchButton.class);
  }

  /**
   * Clears this class's fields before delegating to the base unbind, and a second call throws here
   * before reaching the base. No click listeners were attached, so there is nothing to detach.
   */
  @Override
  public void unbind() {
    AlertWaterTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalSwitchButton = null;
    target.eightSwitchButton = null;
    target.elvenSwitchButton = null;
    target.twelveSwitchButton = null;
    target.fifteenSwitchButton = null;
    target.seventeenSwitchButton = null;
    target.twentySwitchButton = null;

    super.unbind();
  }
}
