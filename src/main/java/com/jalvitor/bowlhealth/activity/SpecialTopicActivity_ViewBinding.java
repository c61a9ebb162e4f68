/*
 * Binds SpecialTopicActivity's list field and refresh-layout field from a root view, on top of the
 * base bindings, and clears both on unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SpecialTopicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SpecialTopicActivity target;

  @UiThread
  public SpecialTopicActivity_ViewBinding(SpecialTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialTopicActivity_ViewBinding(SpecialTopicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups throw IllegalStateException if the id is missing or the view has a different
    // type, so the activity never holds a null or mistyped field after binding.
    target.cySpecialTopList = Utils.findRequiredViewAsType(source, R.id.cy_special_top_list, "field 'cySpecialTopList'", RecyclerView.class);
    target.smSpecialTopLayout = Utils.findRequiredViewAsType(source, R.id.sm_special_top_layout, "field 'smSpecialTopLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SpecialTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the fields twice.
    this.target = null;

    target.cySpecialTopList = null;
    target.smSpecialTopLayout = null;

    super.unbind();
  }
}
