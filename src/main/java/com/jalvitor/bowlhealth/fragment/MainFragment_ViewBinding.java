/*
 * Connects MainFragment to its inflated layout. Each required view is found by id, cast to the
 * field's type and stored on the fragment, and the four tab containers get click listeners that
 * forward to onViewClicked. The containers are also kept in this object's own fields so that
 * unbind can detach their listeners. unbind clears every bound field on the fragment and may run
 * only once.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws.
   */
  private MainFragment target;

  /**
   * Held only so unbind can remove this container's click listener.
   */
  private View view2131297237;

  private View view2131297110;

  private View view2131297119;

  private View view2131297127;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field when the id is absent from the layout or the view has
    // another type.
    target.fragment = Utils.findRequiredViewAsType(source, R.id.fragment, "field 'fragment'", RelativeLayout.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // Looked up untyped first, because the same view is both cast into the field and given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.rl_video_layout, "field 'rlVideoLayout' and method 'onViewClicked'");
    target.rlVideoLayout = Utils.castView(view, R.id.rl_video_layout, "field 'rlVideoLayout'", RelativeLayout.class);
    view2131297237 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivIndex = Utils.findRequiredViewAsType(source, R.id.iv_index, "field 'ivIndex'", ImageView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_index_layout, "field 'rlIndexLayout' and method 'onViewClicked'");
    target.rlIndexLayout = Utils.castView(view, R.id.rl_index_layout, "field 'rlIndexLayout'", RelativeLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMall = Utils.findRequiredViewAsType(source, R.id.iv_mall, "field 'ivMall'", ImageView.class);
    target.tvMall = Utils.findRequiredViewAsType(source, R.id.tv_mall, "field 'tvMall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mall_layout, "field 'rlMallLayout' and method 'onViewClicked'");
    target.rlMallLayout = Utils.castView(view, R.id.rl_mall_layout, "field 'rlMallLayout'", RelativeLayout.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'ivMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_layout, "field 'rlMineLayout' and method 'onViewClicked'");
    target.rlMineLayout = Utils.castView(view, R.id.rl_mine_layout, "field 'rlMineLayout'", RelativeLayout.class);
    view2131297127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // llTabLayout has no listener; it is only restyled by changeContentSize.
    target.llTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'llTabLayout'", LinearLayout.class);
  }

  /**
   * Releases the fragment's view references so the destroyed layout can be collected.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragment = null;
    target.ivLine = null;
    target.ivVideo = null;
    target.tvVideo = null;
    target.rlVideoLayout = null;
    target.ivIndex = null;
    target.tvIndex = null;
    target.rlIndexLayout = null;
    target.ivMall = null;
    target.tvMall = null;
    target.rlMallLayout = null;
    target.ivMine = null;
    target.tvMine = null;
    target.rlMineLayout = null;
    target.llTabLayout = null;

    // Clearing each listener drops the anonymous classes that capture the fragment, so the views
    // no longer keep it reachable.
    view2131297237.setOnClickListener(null);
    view2131297237 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297127.setOnClickListener(null);
    view2131297127 = null;
  }
}
