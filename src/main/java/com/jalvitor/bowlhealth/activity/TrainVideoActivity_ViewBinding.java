/*
 * Binds the training video screen's views into TrainVideoActivity fields and sends taps on nine of
 * them to the activity's single onViewClicked method. The constructor finds each view by id inside
 * the source view, checks its type and stores it on the target. Each clickable view is also kept
 * in one of this class's own fields so that its listener can be removed later. unbind reverses
 * this: it nulls every target field, detaches each stored listener and drops the target, so it can
 * succeed only once per instance.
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
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;

public class TrainVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views; it is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private TrainVideoActivity target;

  /**
   * Each view field here holds a clickable view found in the constructor, so unbind can clear its
   * listener; views without a click handler are not kept.
   */
  private View view7f090320;

  private View view7f090384;

  private View view7f090371;

  private View view7f090389;

  private View view7f090382;

  private View view7f090383;

  private View view7f09018c;

  private View view7f0903ca;

  private View view7f0903cb;

  @UiThread
  public TrainVideoActivity_ViewBinding(TrainVideoActivity target) {
    // Looks views up under the window's decor view, so the activity's layout must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrainVideoActivity_ViewBinding(final TrainVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is missing or the view is not a
    // NoScrollViewPager2, so a layout mismatch shows up here rather than as a later null field.
    target.trainViewPager = Utils.findRequiredViewAsType(source, R.id.train_view_pager, "field 'trainViewPager'", NoScrollViewPager2.class);
    // Lookup and cast are separate steps because the same raw View is needed both for the typed
    // field and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.rl_close_train_layout, "field 'rlCloseTrainLayout' and method 'onViewClicked'");
    target.rlCloseTrainLayout = Utils.castView(view, R.id.rl_close_train_layout, "field 'rlCloseTrainLayout'", RelativeLayout.class);
    view7f090320 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, so a quick double tap calls onViewClicked once. All nine listeners call the same
    // method, which has to tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pause_train_layout, "field 'rlPauseTrainLayout' and method 'onViewClicked'");
    target.rlPauseTrainLayout = Utils.castView(view, R.id.rl_pause_train_layout, "field 'rlPauseTrainLayout'", RelativeLayout.class);
    view7f090384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_next_train_layout, "field 'rlNextTrainLayout' and method 'onViewClicked'");
    target.rlNextTrainLayout = Utils.castView(view, R.id.rl_next_train_layout, "field 'rlNextTrainLayout'", RelativeLayout.class);
    view7f090371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are display-only views: they are bound with no listener, so unbind only has to
    // null them.
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.tvTotalProgress = Utils.findRequiredViewAsType(source, R.id.tv_total_progress, "field 'tvTotalProgress'", TextView.class);
    target.rlCurrentProgressLayout = Utils.findRequiredViewAsType(source, R.id.rl_current_progress_layout, "field 'rlCurrentProgressLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pre_train_layout, "field 'rlPreTrainLayout' and method 'onViewClicked'");
    target.rlPreTrainLayout = Utils.castView(view, R.id.rl_pre_train_layout, "field 'rlPreTrainLayout'", RelativeLayout.class);
    view7f090389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlPauseLayout = Utils.findRequiredViewAsType(source, R.id.rl_pause_layout, "field 'rlPauseLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pause_next_train_layout, "field 'rlPauseNextTrainLayout' and method 'onViewClicked'");
    target.rlPauseNextTrainLayout = Utils.castView(view, R.id.rl_pause_next_train_layout, "field 'rlPauseNextTrainLayout'", RelativeLayout.class);
    view7f090382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pause_pre_train_layout, "field 'rlPausePreTrainLayout' and method 'onViewClicked'");
    target.rlPausePreTrainLayout = Utils.castView(view, R.id.rl_pause_pre_train_layout, "field 'rlPausePreTrainLayout'", RelativeLayout.class);
    view7f090383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivPause is the only clickable view here checked as an ImageView rather than a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.iv_pause, "field 'ivPause' and method 'onViewClicked'");
    target.ivPause = Utils.castView(view, R.id.iv_pause, "field 'ivPause'", ImageView.class);
    view7f09018c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTimerLayout = Utils.findRequiredViewAsType(source, R.id.rl_timer_layout, "field 'rlTimerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_timer_next_train_layout, "field 'rlTimerNextTrainLayout' and method 'onViewClicked'");
    target.rlTimerNextTrainLayout = Utils.castView(view, R.id.rl_timer_next_train_layout, "field 'rlTimerNextTrainLayout'", RelativeLayout.class);
    view7f0903ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_timer_pre_train_layout, "field 'rlTimerPreTrainLayout' and method 'onViewClicked'");
    target.rlTimerPreTrainLayout = Utils.castView(view, R.id.rl_timer_pre_train_layout, "field 'rlTimerPreTrainLayout'", RelativeLayout.class);
    view7f0903cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two display-only views; the constructor ends without listeners for them.
    target.tvNumberAnim = Utils.findRequiredViewAsType(source, R.id.tv_number_anim, "field 'tvNumberAnim'", TextView.class);
    target.tvTimerTrainName = Utils.findRequiredViewAsType(source, R.id.tv_timer_train_name, "field 'tvTimerTrainName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clearing below can still
    // reach the activity.
    TrainVideoActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field removes the activity's references to the bound views.
    target.trainViewPager = null;
    target.rlCloseTrainLayout = null;
    target.rlPauseTrainLayout = null;
    target.rlNextTrainLayout = null;
    target.tvCurrentProgress = null;
    target.tvTotalProgress = null;
    target.rlCurrentProgressLayout = null;
    target.rlPreTrainLayout = null;
    target.rlPauseLayout = null;
    target.rlPauseNextTrainLayout = null;
    target.rlPausePreTrainLayout = null;
    target.ivPause = null;
    target.rlTimerLayout = null;
    target.rlTimerNextTrainLayout = null;
    target.rlTimerPreTrainLayout = null;
    target.tvNumberAnim = null;
    target.tvTimerTrainName = null;

    // Each anonymous listener captured target, so removing it cuts the path from the view back to
    // the activity; the view field is then dropped as well.
    view7f090320.setOnClickListener(null);
    view7f090320 = null;
    view7f090384.setOnClickListener(null);
    view7f090384 = null;
    view7f090371.setOnClickListener(null);
    view7f090371 = null;
    view7f090389.setOnClickListener(null);
    view7f090389 = null;
    view7f090382.setOnClickListener(null);
    view7f090382 = null;
    view7f090383.setOnClickListener(null);
    view7f090383 = null;
    view7f09018c.setOnClickListener(null);
    view7f09018c = null;
    view7f0903ca.setOnClickListener(null);
    view7f0903ca = null;
    view7f0903cb.setOnClickListener(null);
    view7f0903cb = null;
  }
}
