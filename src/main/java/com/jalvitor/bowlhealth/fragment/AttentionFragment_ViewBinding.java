/*
 * Finds each of AttentionFragment's bound views by id in the inflated layout and assigns it to the
 * matching field. It also attaches the follow-all text's click to onViewClicked. ButterKnife.bind
 * creates this object, and unbind later clears every field and the listener.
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

public class AttentionFragment_ViewBinding implements Unbinder {
  private AttentionFragment target;

  /**
   * Kept so unbind can detach the click listener from this view.
   */
  private View tvAttentionAllAuthorView;

  @UiThread
  public AttentionFragment_ViewBinding(final AttentionFragment target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is missing from the layout or the view has a different type,
    // naming the field in the message.
    target.cyAttentionDataList = Utils.findRequiredViewAsType(source, R.id.cy_attention_data_list, "field 'cyAttentionDataList'", RecyclerView.class);
    target.attentionDataList = Utils.findRequiredViewAsType(source, R.id.attention_data_list, "field 'attentionDataList'", SmartRefreshLayout.class);
    target.cyRecommadnAuthorList = Utils.findRequiredViewAsType(source, R.id.cy_recommadn_author_list, "field 'cyRecommadnAuthorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_attention_all_author, "field 'tvAttentionAllAuthor' and method 'onViewClicked'");
    target.tvAttentionAllAuthor = Utils.castView(view, R.id.tv_attention_all_author, "field 'tvAttentionAllAuthor'", TextView.class);
    tvAttentionAllAuthorView = view;
    // A debouncing listener drops repeat clicks that arrive too quickly, so one quick double tap
    // does not send the follow-all request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlRecommandAuthorLayout = Utils.findRequiredViewAsType(source, R.id.rl_recommand_author_layout, "field 'rlRecommandAuthorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionFragment target = this.target;
    // Clearing target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cyAttentionDataList = null;
    target.attentionDataList = null;
    target.cyRecommadnAuthorList = null;
    target.tvAttentionAllAuthor = null;
    target.rlRecommandAuthorLayout = null;

    tvAttentionAllAuthorView.setOnClickListener(null);
    tvAttentionAllAuthorView = null;
  }
}
