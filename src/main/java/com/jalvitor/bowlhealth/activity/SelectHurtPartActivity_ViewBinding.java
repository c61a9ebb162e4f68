/*
 * Binds the hurt-part screen's nine check boxes and its next button to a SelectHurtPartActivity,
 * and sends clicks on next to its parameterless onViewClicked. The check boxes get no click
 * listener here; the activity sets their listeners itself after binding. unbind clears every bound
 * field, detaches the one listener, and may run only once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SelectHurtPartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectHurtPartActivity target;

  private View nextView;

  @UiThread
  public SelectHurtPartActivity_ViewBinding(SelectHurtPartActivity target) {
    // Looks the ids up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHurtPartActivity_ViewBinding(final SelectHurtPartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws, naming its field, if the id is missing or the view is not a CheckBox.
    target.tvPart1 = Utils.findRequiredViewAsType(source, R.id.tv_part1, "field 'tvPart1'", CheckBox.class);
    target.tvPart2 = Utils.findRequiredViewAsType(source, R.id.tv_part2, "field 'tvPart2'", CheckBox.class);
    target.tvPart3 = Utils.findRequiredViewAsType(source, R.id.tv_part3, "field 'tvPart3'", CheckBox.class);
    target.tvPart4 = Utils.findRequiredViewAsType(source, R.id.tv_part4, "field 'tvPart4'", CheckBox.class);
    target.tvPart5 = Utils.findRequiredViewAsType(source, R.id.tv_part5, "field 'tvPart5'", CheckBox.class);
    target.tvPart6 = Utils.findRequiredViewAsType(source, R.id.tv_part6, "field 'tvPart6'", CheckBox.class);
    target.tvPart7 = Utils.findRequiredViewAsType(source, R.id.tv_part7, "field 'tvPart7'", CheckBox.class);
    target.tvPart8 = Utils.findRequiredViewAsType(source, R.id.tv_part8, "field 'tvPart8'", CheckBox.class);
    target.tvNoHurtPart = Utils.findRequiredViewAsType(source, R.id.tv_no_hurt_part, "field 'tvNoHurtPart'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    // The clicked view is discarded because onViewClicked takes no arguments. Debouncing drops
    // repeat taps that come before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SelectHurtPartActivity target = this.target;
    // A repeat call throws because the first unbind nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPart1 = null;
    target.tvPart2 = null;
    target.tvPart3 = null;
    target.tvPart4 = null;
    target.tvPart5 = null;
    target.tvPart6 = null;
    target.tvPart7 = null;
    target.tvPart8 = null;
    target.tvNoHurtPart = null;
    target.tvNext = null;

    // nextView is the only view with a listener set here. The check boxes' change listeners belong
    // to the activity.
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
