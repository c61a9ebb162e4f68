/*
 * Assigns the nursery screen's hot container and problem list from the given root by id, and
 * throws with the field name if either is missing or has the wrong type. unbind nulls both fields
 * before the base binding clears its own, and a second call throws.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class ScientificNurseryActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ScientificNurseryActivity target;

  @UiThread
  public ScientificNurseryActivity_ViewBinding(ScientificNurseryActivity target) {
    // The window's decor view serves as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScientificNurseryActivity_ViewBinding(ScientificNurseryActivity target, View source) {
    super(target, source);

    this.target = target;

    target.llCurrentHotLayout = Utils.findRequiredViewAsType(source, R.id.ll_current_hot_layout, "field 'llCurrentHotLayout'", LinearLayout.class);
    target.cyCommonProblemList = Utils.findRequiredViewAsType(source, R.id.cy_common_problem_list, "field 'cyCommonProblemList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScientificNurseryActivity target = this.target;
    // A target already set to null means unbind has run before.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCurrentHotLayout = null;
    target.cyCommonProblemList = null;

    super.unbind();
  }
}
