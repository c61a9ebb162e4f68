/*
 * Adds MyAttentionActivity's list, refresh layout and empty layout to the bindings from
 * BaseActivity_ViewBinding, and nulls them on unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyAttentionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyAttentionActivity target;

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target) {
    // Binds against the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAttentionActivity_ViewBinding(MyAttentionActivity target, View source) {
    // The base class binds the shared toolbar views before the three fields below are looked up.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the layout or has another view type, so layout
    // changes must keep these ids and types.
    target.cyMineAttentionList = Utils.findRequiredViewAsType(source, R.id.cy_mine_attention_list, "field 'cyMineAttentionList'", RecyclerView.class);
    target.smMineAttentionLayout = Utils.findRequiredViewAsType(source, R.id.sm_mine_attention_layout, "field 'smMineAttentionLayout'", SmartRefreshLayout.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyAttentionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.cyMineAttentionList = null;
    target.smMineAttentionLayout = null;
    target.rlEmptyLayout = null;

    // Base bindings are released after this class's own fields.
    super.unbind();
  }
}
