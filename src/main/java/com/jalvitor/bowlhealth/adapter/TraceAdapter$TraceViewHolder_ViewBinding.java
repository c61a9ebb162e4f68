/*
 * Binds eight fields of a TraceAdapter view holder to the child views with matching ids. Six are
 * typed lookups that also check the view class. emptyView and timeLineView are fetched as plain
 * Views with no type check. A missing id throws at construction, and unbind nulls every field
 * once.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TraceAdapter$TraceViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private TraceAdapter.TraceViewHolder target;

  @UiThread
  public TraceAdapter$TraceViewHolder_ViewBinding(TraceAdapter.TraceViewHolder target, View source
  ) {
    this.target = target;

    target.dotIv = Utils.findRequiredViewAsType(source, R.id.dot_iv, "field 'dotIv'", ImageView
            .class);
    target.tvSendStatus = Utils.findRequiredViewAsType(source, R.id.tv_send_status, "field " +
            "'tvSendStatus'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field " +
            "'tvSendTime'", TextView.class);
    target.rlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field " +
            "'rlTitleLayout'", RelativeLayout.class);
    target.acceptStationTv = Utils.findRequiredViewAsType(source, R.id.accept_station_tv, "field " +
            "'acceptStationTv'", TextView.class);
    // Plain findRequiredView, because the field type is View and any view class is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.timeLineView = Utils.findRequiredView(source, R.id.time_line_view, "field " +
            "'timeLineView'");
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field " +
            "'rlContentLayout'", RelativeLayout.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    TraceAdapter.TraceViewHolder target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotIv = null;
    target.tvSendStatus = null;
    target.tvSendTime = null;
    target.rlTitleLayout = null;
    target.acceptStationTv = null;
    target.emptyView = null;
    target.timeLineView = null;
    target.rlContentLayout = null;

  }
}
