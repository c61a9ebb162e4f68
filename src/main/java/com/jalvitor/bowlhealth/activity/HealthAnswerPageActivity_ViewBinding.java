/*
 * Binds the current-position and total-position text views and the answer pager of
 * HealthAnswerPageActivity into its fields with ButterKnife, and clears them again on unbind,
 * chaining to the base activity binding in both directions.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;

public class HealthAnswerPageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HealthAnswerPageActivity target;

  @UiThread
  public HealthAnswerPageActivity_ViewBinding(HealthAnswerPageActivity target) {
    // Uses the window's decor view as the lookup root, so the ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthAnswerPageActivity_ViewBinding(HealthAnswerPageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is missing or the view
    // is of another type.
    target.tvCurrentPosition = Utils.findRequiredViewAsType(source, R.id.tv_current_position, "field 'tvCurrentPosition'", TextView.class);
    target.tvTotalPosition = Utils.findRequiredViewAsType(source, R.id.tv_total_position, "field 'tvTotalPosition'", TextView.class);
    target.answerViewpager = Utils.findRequiredViewAsType(source, R.id.answer_viewpager, "field 'answerViewpager'", NoScrollViewPager2.class);
  }

  @Override
  public void unbind() {
    HealthAnswerPageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentPosition = null;
    target.tvTotalPosition = null;
    target.answerViewpager = null;

    super.unbind();
  }
}
