/*
 * Binds the answer-text and answer-image containers of a PressurePagerFragment to its fields by id
 * and type, failing if either is missing. unbind nulls both fields and forgets the target, so a
 * binding can be cleared only once.
 */
package com.jalvitor.bowlhealth.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class PressurePagerFragment_ViewBinding implements Unbinder {
  private PressurePagerFragment target;

  @UiThread
  public PressurePagerFragment_ViewBinding(PressurePagerFragment target, View source) {
    this.target = target;

    target.llAnswerTextLayout = Utils.findRequiredViewAsType(source, R.id.ll_answer_text_layout, "field 'llAnswerTextLayout'", LinearLayout.class);
    target.llAnswerImageLayout = Utils.findRequiredViewAsType(source, R.id.ll_answer_image_layout, "field 'llAnswerImageLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PressurePagerFragment target = this.target;
    // A second unbind throws, because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAnswerTextLayout = null;
    target.llAnswerImageLayout = null;
  }
}
