/*
 * Attaches the four HealthAnswerHistoryAdapter.HealthAnswerHistoryVieHolder view fields to views
 * found by id in an item view, and nulls them again in unbind. A missing id or a view of the wrong
 * class makes construction throw. unbind may run just once: it clears target before the fields and
 * throws IllegalStateException when target is already null.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class HealthAnswerHistoryAdapter$HealthAnswerHistoryVieHolder_ViewBinding implements Unbinder {
  private HealthAnswerHistoryAdapter.HealthAnswerHistoryVieHolder target;

  @UiThread
  public HealthAnswerHistoryAdapter$HealthAnswerHistoryVieHolder_ViewBinding(HealthAnswerHistoryAdapter.HealthAnswerHistoryVieHolder target,
      View source) {
    this.target = target;

    target.tvTestType = Utils.findRequiredViewAsType(source, R.id.tv_test_type, "field 'tvTestType'", TextView.class);
    target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    // Row container whose click listener in HealthAnswerHistoryAdapter opens the result page.
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthAnswerHistoryAdapter.HealthAnswerHistoryVieHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTestType = null;
    target.tvTestTime = null;
    target.tvScore = null;
    target.rlItemLayout = null;
  }
}
