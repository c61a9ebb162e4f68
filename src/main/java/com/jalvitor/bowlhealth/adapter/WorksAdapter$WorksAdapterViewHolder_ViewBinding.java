/*
 * Looks up the five views of a WorksAdapter tile by resource id and stores them in the holder's
 * fields. unbind sets them to null again, so the holder drops its references to the tile's views.
 * The constructor must run first, and unbind is allowed only once.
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

public class WorksAdapter$WorksAdapterViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a repeated unbind finds null and throws IllegalStateException.
   */
  private WorksAdapter.WorksAdapterViewHolder target;

  @UiThread
  public WorksAdapter$WorksAdapterViewHolder_ViewBinding(WorksAdapter.WorksAdapterViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from item_works_layout or the view has a different
    // class. The message names the field in quotes.
    target.ivWorksVideoLogo = Utils.findRequiredViewAsType(source, R.id.iv_works_video_logo, "field 'ivWorksVideoLogo'", ImageView.class);
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    target.ivItemWorksPraise = Utils.findRequiredViewAsType(source, R.id.iv_item_works_praise, "field 'ivItemWorksPraise'", ImageView.class);
    target.tvWorksItemPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_works_item_praise_count, "field 'tvWorksItemPraiseCount'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksAdapter.WorksAdapterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWorksVideoLogo = null;
    target.tvTop = null;
    target.ivItemWorksPraise = null;
    target.tvWorksItemPraiseCount = null;
    target.rlItemLayout = null;
  }
}
