/*
 * Binds the seven views of one recommended-author row to a RecommandAauthorHolder's fields and
 * clears them again. The constructor looks up each view by id in the row's root view, covering the
 * avatar, name, description, fan count, both follow labels and the row container. unbind nulls all
 * seven and throws on any call after the first.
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

public class RecommandAuthorAdapter$RecommandAauthorHolder_ViewBinding implements Unbinder {
  /**
   * Held only so that unbind can reach the holder; it is null once unbind has run.
   */
  private RecommandAuthorAdapter.RecommandAauthorHolder target;

  @UiThread
  public RecommandAuthorAdapter$RecommandAauthorHolder_ViewBinding(
      RecommandAuthorAdapter.RecommandAauthorHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id, or the view is not an ImageView,
    // TextView or RelativeLayout as asked, Butter Knife throws and names the field in its message.
    target.ivAuthorHead = Utils.findRequiredViewAsType(source, R.id.iv_author_head, "field 'ivAuthorHead'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvAuthorDesc = Utils.findRequiredViewAsType(source, R.id.tv_author_desc, "field 'tvAuthorDesc'", TextView.class);
    target.tvAuthorFuns = Utils.findRequiredViewAsType(source, R.id.tv_author_funs, "field 'tvAuthorFuns'", TextView.class);
    target.tvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    // Both follow labels are bound even though the adapter shows at most one of them at a time.
    target.tvYourAttention = Utils.findRequiredViewAsType(source, R.id.tv_your_attention, "field 'tvYourAttention'", TextView.class);
    target.rlItemLayout = Utils.findRequiredViewAsType(source, R.id.rl_item_layout, "field 'rlItemLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommandAuthorAdapter.RecommandAauthorHolder target = this.target;
    // Calling unbind twice throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAuthorHead = null;
    target.tvAuthorName = null;
    target.tvAuthorDesc = null;
    target.tvAuthorFuns = null;
    target.tvAttention = null;
    target.tvYourAttention = null;
    target.rlItemLayout = null;
  }
}
