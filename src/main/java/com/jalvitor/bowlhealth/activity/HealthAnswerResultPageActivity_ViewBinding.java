/*
 * Injects the score text view and the three tip text views of HealthAnswerResultPageActivity, then
 * releases them on unbind before the base binding releases its own views.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class HealthAnswerResultPageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthAnswerResultPageActivity target;

  @UiThread
  public HealthAnswerResultPageActivity_ViewBinding(HealthAnswerResultPageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthAnswerResultPageActivity_ViewBinding(HealthAnswerResultPageActivity target,
      View source) {
    // The base binding runs first, so its inherited views are bound before this class adds the
    // result page's fields.
    super(target, source);

    this.target = target;

    target.tvResultScore = Utils.findRequiredViewAsType(source, R.id.tv_result_score, "field 'tvResultScore'", TextView.class);
    target.tvTips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tvTips1'", TextView.class);
    target.tvTips2 = Utils.findRequiredViewAsType(source, R.id.tv_tips2, "field 'tvTips2'", TextView.class);
    target.tvTips3 = Utils.findRequiredViewAsType(source, R.id.tv_tips3, "field 'tvTips3'", TextView.class);
  }

  @Override
  public void unbind() {
    HealthAnswerResultPageActivity target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call before any
    // field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultScore = null;
    target.tvTips1 = null;
    target.tvTips2 = null;
    target.tvTips3 = null;

    super.unbind();
  }
}
