/*
 * Wires CreateMyTrainActivity2's annotated fields to views under a root view, sends clicks on the
 * two rows to onViewClicked, and undoes all of it in unbind. It extends BaseActivity_ViewBinding
 * and calls super first when binding and last when unbinding, so the base bindings exist for the
 * whole lifetime of this level's bindings.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class CreateMyTrainActivity2_ViewBinding extends BaseActivity_ViewBinding {
  private CreateMyTrainActivity2 target;

  private View rlRepeatCountLayoutView;
  private View rlAddTrainLayoutView;

  @UiThread
  public CreateMyTrainActivity2_ViewBinding(CreateMyTrainActivity2 target) {
    // Without an explicit root, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateMyTrainActivity2_ViewBinding(final CreateMyTrainActivity2 target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws with the given description if the id is absent from the layout or the view is of
    // another type.
    target.edtMyTrainTitle = Utils.findRequiredViewAsType(source, R.id.edt_my_train_title, "field 'edtMyTrainTitle'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_input_count, "field 'tvInputCount'", TextView.class);
    target.tvRepeatCount = Utils.findRequiredViewAsType(source, R.id.tv_repeat_count, "field 'tvRepeatCount'", TextView.class);
    // A row that is both a field and a click target is looked up once, and then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_repeat_count_layout, "field 'rlRepeatCountLayout' and method 'onViewClicked'");
    target.rlRepeatCountLayout = Utils.castView(view, R.id.rl_repeat_count_layout, "field 'rlRepeatCountLayout'", RelativeLayout.class);
    // Kept so unbind can detach the listener from the same view.
    rlRepeatCountLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so one tap cannot open two pickers or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cyMyTrainList = Utils.findRequiredViewAsType(source, R.id.cy_my_train_list, "field 'cyMyTrainList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_train_layout, "field 'rlAddTrainLayout' and method 'onViewClicked'");
    target.rlAddTrainLayout = Utils.castView(view, R.id.rl_add_train_layout, "field 'rlAddTrainLayout'", RelativeLayout.class);
    rlAddTrainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateMyTrainActivity2 target = this.target;
    // Clearing target marks the binding as released, so a second unbind throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMyTrainTitle = null;
    target.tvInputCount = null;
    target.tvRepeatCount = null;
    target.rlRepeatCountLayout = null;
    target.cyMyTrainList = null;
    target.rlAddTrainLayout = null;

    // Removing the listeners stops the views from still holding the activity through the click
    // callbacks.
    rlRepeatCountLayoutView.setOnClickListener(null);
    rlRepeatCountLayoutView = null;
    rlAddTrainLayoutView.setOnClickListener(null);
    rlAddTrainLayoutView = null;

    super.unbind();
  }
}
