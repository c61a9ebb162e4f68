/*
 * Fills SpecialTopH5Activity's WebView field from the given root view after the base bindings are
 * set, and clears that field again on unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SpecialTopH5Activity_ViewBinding extends BaseActivity_ViewBinding {
  private SpecialTopH5Activity target;

  @UiThread
  public SpecialTopH5Activity_ViewBinding(SpecialTopH5Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTopH5Activity_ViewBinding(SpecialTopH5Activity target, View source) {
    super(target, source);

    this.target = target;

    // Throws IllegalStateException if the layout has no view with this id, or if that view is not
    // a WebView.
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.web_protocol, "field 'contentWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    SpecialTopH5Activity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentWebView = null;

    super.unbind();
  }
}
