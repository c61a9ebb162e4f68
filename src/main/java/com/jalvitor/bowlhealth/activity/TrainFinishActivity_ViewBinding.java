/*
 * Looks up the activity's views under a root view, stores them in the activity's fields, and sends
 * clicks on six of them to the activity's onViewClicked. The constructor does all the wiring in
 * one pass: it finds each required id, casts it to the field's widget type, and keeps the six
 * clickable views in this object's own fields. unbind reverses this by nulling every activity
 * field and detaching the six listeners, and it can succeed only once per instance.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class TrainFinishActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as released, so
   * a second unbind throws.
   */
  private TrainFinishActivity target;

  /**
   * These six view fields keep the clicked views so unbind can still remove their listeners after
   * the activity's own fields are nulled.
   */
  private View view7f090304;

  private View view7f0901be;

  private View view7f0901b9;

  private View view7f0901bf;

  private View view7f0901ba;

  private View view7f090563;

  @UiThread
  public TrainFinishActivity_ViewBinding(TrainFinishActivity target) {
    // Searches from the window's decor view, so any id in the activity's view tree can be found;
    // the content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainFinishActivity_ViewBinding(final TrainFinishActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error raised when the id is
    // missing; findRequiredView fails rather than returning null, so every bound field is non-null
    // after construction.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    view7f090304 = view;
    // All six listeners pass the clicked view to the single target.onViewClicked, so one handler
    // serves the back layout, the four share images and tvKnown.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, for views that get no click
    // listener.
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvClassDesc = Utils.findRequiredViewAsType(source, R.id.tv_class_desc, "field 'tvClassDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvActionCount = Utils.findRequiredViewAsType(source, R.id.tv_action_count, "field 'tvActionCount'", TextView.class);
    target.tvBurnKcal = Utils.findRequiredViewAsType(source, R.id.tv_burn_kcal, "field 'tvBurnKcal'", TextView.class);
    target.tvActionFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_action_finish_time, "field 'tvActionFinishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_wx1, "field 'ivShareWx1' and method 'onViewClicked'");
    target.ivShareWx1 = Utils.castView(view, R.id.iv_share_wx1, "field 'ivShareWx1'", ImageView.class);
    view7f0901be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_friends1, "field 'ivShareFriends1' and method 'onViewClicked'");
    target.ivShareFriends1 = Utils.castView(view, R.id.iv_share_friends1, "field 'ivShareFriends1'", ImageView.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlPlanFinishLayout = Utils.findRequiredViewAsType(source, R.id.rl_plan_finish_layout, "field 'rlPlanFinishLayout'", RelativeLayout.class);
    target.tvActionTime = Utils.findRequiredViewAsType(source, R.id.tv_action_time, "field 'tvActionTime'", TextView.class);
    target.tvActionBurnKcal = Utils.findRequiredViewAsType(source, R.id.tv_action_burn_kcal, "field 'tvActionBurnKcal'", TextView.class);
    target.tvAdhereToDay = Utils.findRequiredViewAsType(source, R.id.tv_adhere_to_day, "field 'tvAdhereToDay'", TextView.class);
    target.tvSelfRegulationDay = Utils.findRequiredViewAsType(source, R.id.tv_self_regulation_day, "field 'tvSelfRegulationDay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_wx2, "field 'ivShareWx2' and method 'onViewClicked'");
    target.ivShareWx2 = Utils.castView(view, R.id.iv_share_wx2, "field 'ivShareWx2'", ImageView.class);
    view7f0901bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_friends2, "field 'ivShareFriends2' and method 'onViewClicked'");
    target.ivShareFriends2 = Utils.castView(view, R.id.iv_share_friends2, "field 'ivShareFriends2'", ImageView.class);
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlActionFinishLayout = Utils.findRequiredViewAsType(source, R.id.rl_action_finish_layout, "field 'rlActionFinishLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_known, "field 'tvKnown' and method 'onViewClicked'");
    target.tvKnown = Utils.castView(view, R.id.tv_known, "field 'tvKnown'", TextView.class);
    view7f090563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so a repeated call hits the
    // null check and throws IllegalStateException.
    TrainFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLayout = null;
    target.tvDesc = null;
    target.tvClassDesc = null;
    target.tvTime = null;
    target.tvActionCount = null;
    target.tvBurnKcal = null;
    target.tvActionFinishTime = null;
    target.ivShareWx1 = null;
    target.ivShareFriends1 = null;
    target.rlPlanFinishLayout = null;
    target.tvActionTime = null;
    target.tvActionBurnKcal = null;
    target.tvAdhereToDay = null;
    target.tvSelfRegulationDay = null;
    target.ivShareWx2 = null;
    target.ivShareFriends2 = null;
    target.rlActionFinishLayout = null;
    target.tvKnown = null;

    // Listeners are removed through the fields kept here, because the activity's fields were just
    // set to null; each of these fields is then cleared too.
    view7f090304.setOnClickListener(null);
    view7f090304 = null;
    view7f0901be.setOnClickListener(null);
    view7f0901be = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901bf.setOnClickListener(null);
    view7f0901bf = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f090563.setOnClickListener(null);
    view7f090563 = null;
  }
}
