/*
 * Connects a SportFragment's fields to views found in its layout and sends clicks on the add-sport
 * row to the fragment, then undoes both. The constructor looks up each required view by id in the
 * given source view, casts it to the field's declared type and assigns it onto the fragment. The
 * clickable row is also kept in a field of this class so unbind can detach its listener. unbind
 * may run only once after construction; a second call throws.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.DoubleLineChatView;

public class SportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SportFragment target;

  /**
   * Kept so unbind can still reach the row and remove its click listener after the fragment's own
   * field has been nulled.
   */
  private View rlAddSportLayoutView;

  @UiThread
  public SportFragment_ViewBinding(final SportFragment target, View source) {
    this.target = target;

    target.tvMove = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tvMove'", TextView.class);
    target.llIntakeLayout = Utils.findRequiredViewAsType(source, R.id.ll_intake_layout, "field 'llIntakeLayout'", LinearLayout.class);
    target.tvKilometer = Utils.findRequiredViewAsType(source, R.id.tv_kilometer, "field 'tvKilometer'", TextView.class);
    target.tvCustume = Utils.findRequiredViewAsType(source, R.id.tv_custume, "field 'tvCustume'", TextView.class);
    target.llCoustomLayout = Utils.findRequiredViewAsType(source, R.id.ll_coustom_layout, "field 'llCoustomLayout'", LinearLayout.class);
    View view;
    // Found as a plain View first because it feeds both a field and a click handler; the
    // description names both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_add_sport_layout, "field 'rlAddSportLayout' and method 'onViewClicked'");
    target.rlAddSportLayout = Utils.castView(view, R.id.rl_add_sport_layout, "field 'rlAddSportLayout'", RelativeLayout.class);
    rlAddSportLayoutView = view;
    // DebouncingOnClickListener filters repeated clicks that come in quick succession, so rapid
    // taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.llSportLayout = Utils.findRequiredViewAsType(source, R.id.ll_sport_layout, "field 'llSportLayout'", LinearLayout.class);
    target.rlEmptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_empty_layout, "field 'rlEmptyLayout'", LinearLayout.class);
    target.llTodaySportLayout = Utils.findRequiredViewAsType(source, R.id.ll_today_sport_layout, "field 'llTodaySportLayout'", LinearLayout.class);
    target.sportBar = Utils.findRequiredViewAsType(source, R.id.line_chat_one, "field 'sportBar'", DoubleLineChatView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SportFragment target = this.target;
    // Copying the field to a local and nulling it first makes a second call fail here instead of
    // clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMove = null;
    target.llIntakeLayout = null;
    target.tvKilometer = null;
    target.tvCustume = null;
    target.llCoustomLayout = null;
    target.rlAddSportLayout = null;
    target.llSportLayout = null;
    target.rlEmptyLayout = null;
    target.llTodaySportLayout = null;
    target.sportBar = null;

    // Removing the listener drops the anonymous handler's reference to the fragment.
    rlAddSportLayoutView.setOnClickListener(null);
    rlAddSportLayoutView = null;
  }
}
