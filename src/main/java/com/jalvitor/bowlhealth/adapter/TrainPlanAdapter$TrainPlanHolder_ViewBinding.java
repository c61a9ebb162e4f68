/*
 * Looks up the five views of a TrainPlanAdapter row by resource id and assigns them to the
 * holder's fields. unbind sets them to null again, so the holder no longer references the row's
 * views. Each instance supports one bind followed by at most one unbind.
 */
package com.jalvitor.bowlhealth.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TrainPlanAdapter$TrainPlanHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are gone, and a repeated unbind throws
   * IllegalStateException.
   */
  private TrainPlanAdapter.TrainPlanHolder target;

  @UiThread
  public TrainPlanAdapter$TrainPlanHolder_ViewBinding(TrainPlanAdapter.TrainPlanHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the requested
    // class. The quoted field name appears in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llInnerPlanLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_plan_layout, "field 'llInnerPlanLayout'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", HorizontalScrollView.class);
    target.llItemLayout = Utils.findRequiredViewAsType(source, R.id.ll_item_layout, "field 'llItemLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrainPlanAdapter.TrainPlanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivArrow = null;
    target.llInnerPlanLayout = null;
    target.scrollView = null;
    target.llItemLayout = null;
  }
}
