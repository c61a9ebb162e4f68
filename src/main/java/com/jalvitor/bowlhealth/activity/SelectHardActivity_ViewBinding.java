/*
 * Binds the four TextViews of the difficulty screen to a SelectHardActivity and sends clicks on
 * all of them to its single onViewClicked(View), which switches on the view id. Each view is
 * looked up by id, cast, stored in the activity and given a debouncing click listener. A private
 * copy of each view is kept so unbind can detach its listener after clearing the activity's
 * fields. unbind may be called once; a second call throws.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class SelectHardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SelectHardActivity target;

  private View level1View;

  private View level2View;

  private View level3View;

  private View nextView;

  @UiThread
  public SelectHardActivity_ViewBinding(SelectHardActivity target) {
    // Uses the decor view, so the ids are searched across the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHardActivity_ViewBinding(final SelectHardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws, naming this description, if tv_level1 is missing, and castView likewise throws if
    // the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_level1, "field 'tvLevel1' and method 'onViewClicked'");
    target.tvLevel1 = Utils.castView(view, R.id.tv_level1, "field 'tvLevel1'", TextView.class);
    level1View = view;
    // The debouncing listener drops taps that arrive before the main thread re-enables clicks, so
    // a quick burst on a level or on next is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level2, "field 'tvLevel2' and method 'onViewClicked'");
    target.tvLevel2 = Utils.castView(view, R.id.tv_level2, "field 'tvLevel2'", TextView.class);
    level2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_level3, "field 'tvLevel3' and method 'onViewClicked'");
    target.tvLevel3 = Utils.castView(view, R.id.tv_level3, "field 'tvLevel3'", TextView.class);
    level3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectHardActivity target = this.target;
    // target is nulled on the first unbind, so this guard turns any repeat call into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevel1 = null;
    target.tvLevel2 = null;
    target.tvLevel3 = null;
    target.tvNext = null;

    level1View.setOnClickListener(null);
    level1View = null;
    level2View.setOnClickListener(null);
    level2View = null;
    level3View.setOnClickListener(null);
    level3View = null;
    nextView.setOnClickListener(null);
    nextView = null;

    super.unbind();
  }
}
