/*
 * Binds and releases the single ImageView of a HealthAssessmentViewHolder: the constructor looks
 * up iv_health_assessment inside the item view and stores it in the holder, and unbind clears it
 * again.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class HealthAssessmentAdapter$HealthAssessmentViewHolder_ViewBinding implements Unbinder {
  private HealthAssessmentAdapter.HealthAssessmentViewHolder target;

  @UiThread
  public HealthAssessmentAdapter$HealthAssessmentViewHolder_ViewBinding(
      HealthAssessmentAdapter.HealthAssessmentViewHolder target, View source) {
    this.target = target;

    target.ivHealthAssessment = Utils.findRequiredViewAsType(source, R.id.iv_health_assessment, "field 'ivHealthAssessment'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAssessmentAdapter.HealthAssessmentViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first call already nulled the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHealthAssessment = null;
  }
}
