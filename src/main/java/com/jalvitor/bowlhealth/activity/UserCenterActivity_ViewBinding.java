/*
 * Binds UserCenterActivity's four views and sends taps on its two row layouts to onViewClicked, on
 * top of what BaseActivity_ViewBinding binds. The constructor calls super first, so base bindings
 * exist before these are made. unbind clears this class's fields and listeners, then calls
 * super.unbind, and throws if called a second time.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class UserCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UserCenterActivity target;

  /**
   * Both rows are kept so unbind can remove their click listeners.
   */
  private View view7f0903d3;

  private View view7f0903d4;

  @UiThread
  public UserCenterActivity_ViewBinding(UserCenterActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
    // The base binding runs first, before this class stores target or looks up any view.
    super(target, source);

    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_header_layout, "field 'rlUserHeaderLayout' and method 'onViewClicked'");
    target.rlUserHeaderLayout = Utils.castView(view, R.id.rl_user_header_layout, "field 'rlUserHeaderLayout'", RelativeLayout.class);
    view7f0903d3 = view;
    // Debounced, so a quick double tap on a row opens the dialog or editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_name_layout, "field 'rlUserNameLayout' and method 'onViewClicked'");
    target.rlUserNameLayout = Utils.castView(view, R.id.rl_user_name_layout, "field 'rlUserNameLayout'", RelativeLayout.class);
    view7f0903d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterActivity target = this.target;
    // A cleared target means unbind already ran; throwing stops the base from being unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserHead = null;
    target.rlUserHeaderLayout = null;
    target.tvNickName = null;
    target.rlUserNameLayout = null;

    view7f0903d3.setOnClickListener(null);
    view7f0903d3 = null;
    view7f0903d4.setOnClickListener(null);
    view7f0903d4 = null;

    // Called last, after this class's own references are released, so the base binding clears its
    // part too.
    super.unbind();
  }
}
