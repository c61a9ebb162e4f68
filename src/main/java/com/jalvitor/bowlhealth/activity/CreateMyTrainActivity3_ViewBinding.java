/*
 * Binds CreateMyTrainActivity3's five view fields under a root view and routes clicks on the back
 * and next rows to onViewClicked, and unbind reverses this. It implements Unbinder directly
 * because the activity extends AppCompatActivity, which has no binding of its own to chain to.
 */
package com.jalvitor.bowlhealth.activity;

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

public class CreateMyTrainActivity3_ViewBinding implements Unbinder {
  private CreateMyTrainActivity3 target;

  private View rlBackLayoutView;
  private View rlNextLayoutView;

  @UiThread
  public CreateMyTrainActivity3_ViewBinding(CreateMyTrainActivity3 target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMyTrainActivity3_ViewBinding(final CreateMyTrainActivity3 target, View source) {
    this.target = target;

    View view;
    // Throws with the description text if the id is missing, naming both the field and the click
    // method that need it.
    view = Utils.findRequiredView(source, R.id.rl_back_layout, "field 'rlBackLayout' and method 'onViewClicked'");
    target.rlBackLayout = Utils.castView(view, R.id.rl_back_layout, "field 'rlBackLayout'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from this exact view.
    rlBackLayoutView = view;
    // Debounced, so a quick double tap does not call finish twice in one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTrainCount = Utils.findRequiredViewAsType(source, R.id.tv_train_count, "field 'tvTrainCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_next_layout, "field 'rlNextLayout' and method 'onViewClicked'");
    target.rlNextLayout = Utils.castView(view, R.id.rl_next_layout, "field 'rlNextLayout'", RelativeLayout.class);
    rlNextLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cyTrainTypeList = Utils.findRequiredViewAsType(source, R.id.cy_train_type_list, "field 'cyTrainTypeList'", RecyclerView.class);
    target.cyTrainList = Utils.findRequiredViewAsType(source, R.id.cy_train_list, "field 'cyTrainList'", RecyclerView.class);
  }

  /**
   * Subclasses that override unbind must call this one so its fields and listeners are also
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateMyTrainActivity3 target = this.target;
    // A second call throws because target was already cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackLayout = null;
    target.tvTrainCount = null;
    target.rlNextLayout = null;
    target.cyTrainTypeList = null;
    target.cyTrainList = null;

    // Detaching the listeners releases the activity reference they captured.
    rlBackLayoutView.setOnClickListener(null);
    rlBackLayoutView = null;
    rlNextLayoutView.setOnClickListener(null);
    rlNextLayoutView = null;
  }
}
