/*
 * Wires the nine views of the sport-part selection screen into SelectSportPartActivity and routes
 * all of their clicks to its single onViewClicked handler. The constructor looks up each view by
 * id, fails fast if it is missing, casts it to CheckBox (eight parts) or TextView (the next
 * button), stores it on the target and in a private field, and attaches a debouncing click
 * listener. unbind undoes this in reverse: it clears the target's fields, detaches every listener
 * through the private fields, then lets the base binding clear its own views. Each instance is
 * meant to be constructed once and unbound once.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SelectSportPartActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound; unbind nulls it first, so a second unbind call is detected and rejected.
   */
  private SelectSportPartActivity target;

  /**
   * The view fields keep their own references so unbind can still detach listeners after the
   * target's fields have been nulled.
   */
  private View view7f0905b9;

  private View view7f0905ba;

  private View view7f0905bb;

  private View view7f0905bc;

  private View view7f0905bd;

  private View view7f0905be;

  private View view7f0905bf;

  private View view7f0905c0;

  private View view7f09058b;

  @UiThread
  public SelectSportPartActivity_ViewBinding(SelectSportPartActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSportPartActivity_ViewBinding(final SelectSportPartActivity target, View source) {
    // The base binding handles the views shared by all activities before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_part1, "field 'tvPart1' and method 'onViewClicked'");
    target.tvPart1 = Utils.castView(view, R.id.tv_part1, "field 'tvPart1'", CheckBox.class);
    view7f0905b9 = view;
    // Debouncing drops a second click that arrives before the first has been dispatched, so rapid
    // taps do not reach onViewClicked twice; all nine views share that one handler, which must
    // tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part2, "field 'tvPart2' and method 'onViewClicked'");
    target.tvPart2 = Utils.castView(view, R.id.tv_part2, "field 'tvPart2'", CheckBox.class);
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part3, "field 'tvPart3' and method 'onViewClicked'");
    target.tvPart3 = Utils.castView(view, R.id.tv_part3, "field 'tvPart3'", CheckBox.class);
    view7f0905bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part4, "field 'tvPart4' and method 'onViewClicked'");
    target.tvPart4 = Utils.castView(view, R.id.tv_part4, "field 'tvPart4'", CheckBox.class);
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part5, "field 'tvPart5' and method 'onViewClicked'");
    target.tvPart5 = Utils.castView(view, R.id.tv_part5, "field 'tvPart5'", CheckBox.class);
    view7f0905bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part6, "field 'tvPart6' and method 'onViewClicked'");
    target.tvPart6 = Utils.castView(view, R.id.tv_part6, "field 'tvPart6'", CheckBox.class);
    view7f0905be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part7, "field 'tvPart7' and method 'onViewClicked'");
    target.tvPart7 = Utils.castView(view, R.id.tv_part7, "field 'tvPart7'", CheckBox.class);
    view7f0905bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part8, "field 'tvPart8' and method 'onViewClicked'");
    target.tvPart8 = Utils.castView(view, R.id.tv_part8, "field 'tvPart8'", CheckBox.class);
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is bound as a plain TextView, unlike the eight part views.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f09058b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSportPartActivity target = this.target;
    // A second unbind ends here with an exception rather than dereferencing nulled fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPart1 = null;
    target.tvPart2 = null;
    target.tvPart3 = null;
    target.tvPart4 = null;
    target.tvPart5 = null;
    target.tvPart6 = null;
    target.tvPart7 = null;
    target.tvPart8 = null;
    target.tvNext = null;

    // Removing each listener drops the anonymous inner class, which holds a reference to the
    // activity.
    view7f0905b9.setOnClickListener(null);
    view7f0905b9 = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
    view7f0905bb.setOnClickListener(null);
    view7f0905bb = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
    view7f0905be.setOnClickListener(null);
    view7f0905be = null;
    view7f0905bf.setOnClickListener(null);
    view7f0905bf = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f09058b.setOnClickListener(null);
    view7f09058b = null;

    // The base views are cleared last, after this subclass's own fields.
    super.unbind();
  }
}
