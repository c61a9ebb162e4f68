/*
 * Binds the image and tip-text fields of a TodatBurnFatAdapter view holder to the views with
 * matching ids in the item view. On unbind it nulls those fields. Either lookup fails at
 * construction if its id is missing or the view has the wrong type. unbind may run only once.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TodatBurnFatAdapter$TodayBurnFatViewHolder_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind so a repeated call is detected.
   */
  private TodatBurnFatAdapter.TodayBurnFatViewHolder target;

  @UiThread
  public TodatBurnFatAdapter$TodayBurnFatViewHolder_ViewBinding(
      TodatBurnFatAdapter.TodayBurnFatViewHolder target, View source) {
    this.target = target;

    target.ivFatPerTag = Utils.findRequiredViewAsType(source, R.id.iv_fat_per_tag, "field \'ivFatPerTag\'", ImageView.class);
    target.tvTodayBurnFatTip = Utils.findRequiredViewAsType(source, R.id.tv_today_burn_fat_tip, "field \'tvTodayBurnFatTip\'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TodatBurnFatAdapter.TodayBurnFatViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFatPerTag = null;
    target.tvTodayBurnFatTip = null;
  }
}
