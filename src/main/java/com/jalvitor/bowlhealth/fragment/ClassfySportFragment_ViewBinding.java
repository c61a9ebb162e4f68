/*
 * Assigns the fragment's list and refresh layout fields from its inflated view by resource id, and
 * sets them back to null on unbind. Each lookup casts the view to the field's type. unbind works
 * only once, and a second call throws.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ClassfySportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; null after unbind.
   */
  private ClassfySportFragment target;

  @UiThread
  public ClassfySportFragment_ViewBinding(ClassfySportFragment target, View source) {
    this.target = target;

    target.cyMineAttentionList = Utils.findRequiredViewAsType(source, R.id.cy_mine_attention_list, "field 'cyMineAttentionList'", RecyclerView.class);
    target.smMineAttentionLayout = Utils.findRequiredViewAsType(source, R.id.sm_mine_attention_layout, "field 'smMineAttentionLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassfySportFragment target = this.target;
    // Guards against a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyMineAttentionList = null;
    target.smMineAttentionLayout = null;
  }
}
