/*
 * Binds OpenCityActivity's FlowLayout on top of the base bindings and clears it on unbind, which
 * throws if called a second time.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.FlowLayout;

public class OpenCityActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OpenCityActivity target;

  @UiThread
  public OpenCityActivity_ViewBinding(OpenCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenCityActivity_ViewBinding(OpenCityActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws during construction if open_city_layout is absent or is not a FlowLayout.
    target.openCityLayout = Utils.findRequiredViewAsType(source, R.id.open_city_layout, "field 'openCityLayout'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    OpenCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openCityLayout = null;

    super.unbind();
  }
}
