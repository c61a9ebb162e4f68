/*
 * Binds the pressure test pager screen's text views, pager and progress bar to fields of its
 * activity. It also attaches debounced click listeners on the previous and next page labels, both
 * forwarding to the activity's onViewClicked. unbind undoes all of this. Construction must happen
 * once the activity's layout is in place, because every lookup here is required and fails on a
 * missing id.
 */
package com.jalvitor.bowlhealth.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.NoScrollViewPager;
import com.white.progressview.HorizontalProgressView;

public class PressureTestPagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which marks this
   * binding as released.
   */
  private PressureTestPagerActivity target;

  /**
   * The previous-page label, held only so unbind can remove its click listener.
   */
  private View view2131297303;

  private View view2131297270;

  @UiThread
  public PressureTestPagerActivity_ViewBinding(PressureTestPagerActivity target) {
    // Searches the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PressureTestPagerActivity_ViewBinding(PressureTestPagerActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // only names the field in that error message.
    target.tvCurrentProgress = Utils.findRequiredViewAsType(source, R.id.tv_current_progress, "field 'tvCurrentProgress'", TextView.class);
    target.tvToalProgress = Utils.findRequiredViewAsType(source, R.id.tv_toal_progress, "field 'tvToalProgress'", TextView.class);
    target.pressureTestPager = Utils.findRequiredViewAsType(source, R.id.pressure_test_pager, "field 'pressureTestPager'", NoScrollViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_pre_pager, "field 'tvPrePager' and method 'onViewClicked'");
    target.tvPrePager = Utils.castView(view, R.id.tv_pre_pager, "field 'tvPrePager'", TextView.class);
    view2131297303 = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not turn two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_pager, "field 'tvNextPager' and method 'onViewClicked'");
    target.tvNextPager = Utils.castView(view, R.id.tv_next_pager, "field 'tvNextPager'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", HorizontalProgressView.class);
    target.tvTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PressureTestPagerActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentProgress = null;
    target.tvToalProgress = null;
    target.pressureTestPager = null;
    target.tvPrePager = null;
    target.tvNextPager = null;
    target.progressView = null;
    target.tvTestTitle = null;

    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;

    // The parent's unbind runs last, after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
