/*
 * Binds MyCollectVideoActivity's three view fields for ButterKnife. It extends the base activity's
 * binding, so the base views are bound first and released last. The one-argument constructor
 * searches from the window's decor view, and unbind clears the fields and may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCollectVideoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCollectVideoActivity target;

  @UiThread
  public MyCollectVideoActivity_ViewBinding(MyCollectVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectVideoActivity_ViewBinding(MyCollectVideoActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type; the string
    // names the field in that error.
    target.cyCollectVideo = Utils.findRequiredViewAsType(source, R.id.cy_collect_video, "field 'cyCollectVideo'", RecyclerView.class);
    target.smCollectVideoLayout = Utils.findRequiredViewAsType(source, R.id.sm_collect_video_layout, "field 'smCollectVideoLayout'", SmartRefreshLayout.class);
    target.rlNoCollectVideoLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_collect_video_layout, "field 'rlNoCollectVideoLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectVideoActivity target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyCollectVideo = null;
    target.smCollectVideoLayout = null;
    target.rlNoCollectVideoLayout = null;

    super.unbind();
  }
}
