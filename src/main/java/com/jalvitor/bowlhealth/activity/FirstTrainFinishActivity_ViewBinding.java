/*
 * Binds FirstTrainFinishActivity's four view fields by id and routes clicks on the back layout and
 * both share images to target.onViewClicked. The clickable views are also kept in private fields
 * so that unbind can detach their listeners after clearing the activity's fields. unbind may run
 * only once.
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

public class FirstTrainFinishActivity_ViewBinding implements Unbinder {
  private FirstTrainFinishActivity target;

  /**
   * Kept only so that unbind can clear this view's click listener after the activity's field is
   * set to null.
   */
  private View rlBackLayoutView;

  private View ivShareWx1View;

  private View ivShareFriends1View;

  @UiThread
  public FirstTrainFinishActivity_ViewBinding(FirstTrainFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstTrainFinishActivity_ViewBinding(final FirstTrainFinishActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views are found first and then cast, so the same view both fills the field and
    // receives the listener. The description names both the field and the method for the failure
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    rlBackLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvActionFinishTime has no click binding, so it uses the single lookup-and-cast helper.
    target.tvActionFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_action_finish_time, "field 'tvActionFinishTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share_wx1, "field 'ivShareWx1' and method 'onViewClicked'");
    target.ivShareWx1 = Utils.castView(view, R.id.iv_share_wx1, "field 'ivShareWx1'", ImageView.class);
    ivShareWx1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share_friends1, "field 'ivShareFriends1' and method 'onViewClicked'");
    target.ivShareFriends1 = Utils.castView(view, R.id.iv_share_friends1, "field 'ivShareFriends1'", ImageView.class);
    ivShareFriends1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstTrainFinishActivity target = this.target;
    // target is set to null first, so a second call throws. @CallSuper requires any subclass that
    // overrides unbind to call this version.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLayout = null;
    target.tvActionFinishTime = null;
    target.ivShareWx1 = null;
    target.ivShareFriends1 = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
    ivShareWx1View.setOnClickListener(null);
    ivShareWx1View = null;
    ivShareFriends1View.setOnClickListener(null);
    ivShareFriends1View = null;
  }
}
