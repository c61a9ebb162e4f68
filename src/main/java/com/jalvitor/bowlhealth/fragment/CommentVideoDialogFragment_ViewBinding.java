/*
 * Binds CommentVideoDialogFragment's annotated view fields to the views under a root, and routes
 * clicks on its three clickable views to onViewClicked. The constructor looks up each required id
 * in source, casts the view to the field's type, and keeps its own reference to each clickable
 * view. unbind uses those references to remove the listeners and nulls every field. It may run
 * only once, and a second call throws IllegalStateException.
 */
package com.jalvitor.bowlhealth.fragment;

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

public class CommentVideoDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings have already been
   * cleared.
   */
  private CommentVideoDialogFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener; the same holds for the two
   * fields below.
   */
  private View rlCloseCommentLayoutView;

  private View tvPublicCommentView;

  private View rlBottomCommentLayoutView;

  @UiThread
  public CommentVideoDialogFragment_ViewBinding(CommentVideoDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the message names the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.rl_close_comment_layout, "field 'rlCloseCommentLayout' and method 'onViewClicked'");
    target.rlCloseCommentLayout = Utils.castView(view, R.id.rl_close_comment_layout, "field 'rlCloseCommentLayout'", RelativeLayout.class);
    rlCloseCommentLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks and passes the clicked view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cyCommentList = Utils.findRequiredViewAsType(source, R.id.cy_comment_list, "field 'cyCommentList'", RecyclerView.class);
    target.swCommentLayout = Utils.findRequiredViewAsType(source, R.id.sw_comment_layout, "field 'swCommentLayout'", SmartRefreshLayout.class);
    // The view with id edt_comment_video is cast to TextView, matching the field's declared type.
    target.edtCommentVideo = Utils.findRequiredViewAsType(source, R.id.edt_comment_video, "field 'edtCommentVideo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_public_comment, "field 'tvPublicComment' and method 'onViewClicked'");
    target.tvPublicComment = Utils.castView(view, R.id.tv_public_comment, "field 'tvPublicComment'", TextView.class);
    tvPublicCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNoContentTips = Utils.findRequiredViewAsType(source, R.id.tv_no_content_tips, "field 'tvNoContentTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom_comment_layout, "field 'rlBottomCommentLayout' and method 'onViewClicked'");
    target.rlBottomCommentLayout = Utils.castView(view, R.id.rl_bottom_comment_layout, "field 'rlBottomCommentLayout'", RelativeLayout.class);
    rlBottomCommentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentVideoDialogFragment target = this.target;
    // Stops a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlCloseCommentLayout = null;
    target.cyCommentList = null;
    target.swCommentLayout = null;
    target.edtCommentVideo = null;
    target.tvPublicComment = null;
    target.tvNoContentTips = null;
    target.rlBottomCommentLayout = null;
    target.rlContentLayout = null;

    // Listeners are removed so that the views no longer reach the fragment through their
    // callbacks.
    rlCloseCommentLayoutView.setOnClickListener(null);
    rlCloseCommentLayoutView = null;
    tvPublicCommentView.setOnClickListener(null);
    tvPublicCommentView = null;
    rlBottomCommentLayoutView.setOnClickListener(null);
    rlBottomCommentLayoutView = null;
  }
}
