/*
 * Connects MoreAlbumActivity's annotated fields and back-button handler to its layout. The
 * constructor looks up each required view in the source view, casts it and stores it in the
 * activity's fields. It also attaches a debounced click listener that forwards to onViewClicked.
 * unbind reverses this and may run only once per binding.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MoreAlbumActivity_ViewBinding implements Unbinder {
  private MoreAlbumActivity target;

  private View rlBackLayoutView;

  @UiThread
  public MoreAlbumActivity_ViewBinding(MoreAlbumActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreAlbumActivity_ViewBinding(final MoreAlbumActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    // The back view is kept so unbind can detach its listener later.
    rlBackLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap cannot call finish
    // twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_top_layout, "field 'rlTopLayout'", RelativeLayout.class);
    target.cyMoreAlbumList = Utils.findRequiredViewAsType(source, R.id.cy_more_album_list, "field 'cyMoreAlbumList'", RecyclerView.class);
    target.smMoreAlbumLayout = Utils.findRequiredViewAsType(source, R.id.sm_more_album_layout, "field 'smMoreAlbumLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAlbumActivity target = this.target;
    // A second unbind finds target cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLayout = null;
    target.tvTitle = null;
    target.rlTopLayout = null;
    target.cyMoreAlbumList = null;
    target.smMoreAlbumLayout = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
  }
}
