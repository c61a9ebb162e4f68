/*
 * Binds the seven views of SportHealthActivity after the base binding. Only the write button gets
 * a click listener, which calls onViewClicked; the other views are plain field assignments. unbind
 * clears the fields, detaches that one listener and then hands off to the base unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.RoundView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SportHealthActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SportHealthActivity target;

  /**
   * Only the clickable view is kept, since it is the only one whose listener has to be removed.
   */
  private View tvWantWriteView;

  @UiThread
  public SportHealthActivity_ViewBinding(SportHealthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportHealthActivity_ViewBinding(final SportHealthActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The type check also covers RoundView and SmartRefreshLayout, so a layout that swaps in
    // another view class fails here instead of at first use.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", RoundView.class);
    target.tvIngestionToday = Utils.findRequiredViewAsType(source, R.id.tv_ingestion_today, "field 'tvIngestionToday'", TextView.class);
    target.tvIngestionTodayCount = Utils.findRequiredViewAsType(source, R.id.tv_ingestion_today_count, "field 'tvIngestionTodayCount'", TextView.class);
    target.tvNeedCostHeat = Utils.findRequiredViewAsType(source, R.id.tv_need_cost_heat, "field 'tvNeedCostHeat'", TextView.class);
    target.llSportLayout = Utils.findRequiredViewAsType(source, R.id.ll_sport_layout, "field 'llSportLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_want_write, "field 'tvWantWrite' and method 'onViewClicked'");
    target.tvWantWrite = Utils.castView(view, R.id.tv_want_write, "field 'tvWantWrite'", TextView.class);
    tvWantWriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup is independent, so placing this one after the click wiring changes nothing.
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.sm_layout, "field 'smLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SportHealthActivity target = this.target;
    // A second unbind throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.tvIngestionToday = null;
    target.tvIngestionTodayCount = null;
    target.tvNeedCostHeat = null;
    target.llSportLayout = null;
    target.tvWantWrite = null;
    target.smLayout = null;

    tvWantWriteView.setOnClickListener(null);
    tvWantWriteView = null;

    // The base binding is released last, reversing the constructor's order.
    super.unbind();
  }
}
