/*
 * Binds the weight-record screen's views to the activity's fields and routes taps on the record
 * button to the activity's onViewClicked. Both constructors run the base activity binding first,
 * then look up each required view by id. The clicked view is kept in a field so unbind can detach
 * its listener. unbind clears everything, and a second call throws.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;

public class WeightRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WeightRecordActivity target;

  private View tvRecordWeightView;

  @UiThread
  public WeightRecordActivity_ViewBinding(WeightRecordActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeightRecordActivity_ViewBinding(final WeightRecordActivity target, View source) {
    // The base binding fills its fields before this subclass fills its own.
    super(target, source);

    this.target = target;

    target.tvWeightCompare = Utils.findRequiredViewAsType(source, R.id.tv_weight_compare, "field 'tvWeightCompare'", TextView.class);
    target.tvCompareResult = Utils.findRequiredViewAsType(source, R.id.tv_compare_result, "field 'tvCompareResult'", TextView.class);
    target.tvLastWeight = Utils.findRequiredViewAsType(source, R.id.tv_last_weight, "field 'tvLastWeight'", TextView.class);
    target.tvLastWeightTime = Utils.findRequiredViewAsType(source, R.id.tv_last_weight_time, "field 'tvLastWeightTime'", TextView.class);
    target.tvNowWeight = Utils.findRequiredViewAsType(source, R.id.tv_now_weight, "field 'tvNowWeight'", TextView.class);
    target.tvNowWeightTime = Utils.findRequiredViewAsType(source, R.id.tv_now_weight_time, "field 'tvNowWeightTime'", TextView.class);
    target.rlNowWeightLayout = Utils.findRequiredViewAsType(source, R.id.rl_now_weight_layout, "field 'rlNowWeightLayout'", RelativeLayout.class);
    View view;
    // The view is fetched untyped first because it serves as both the field and the click target;
    // castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_record_weight, "field 'tvRecordWeight' and method 'onViewClicked'");
    target.tvRecordWeight = Utils.castView(view, R.id.tv_record_weight, "field 'tvRecordWeight'", TextView.class);
    // Kept so unbind can still remove the listener after the target's field is nulled.
    tvRecordWeightView = view;
    // ButterKnife's debouncing listener ignores a repeat click until the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WeightRecordActivity target = this.target;
    // Nulling target before clearing makes a second unbind fail with this exception instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWeightCompare = null;
    target.tvCompareResult = null;
    target.tvLastWeight = null;
    target.tvLastWeightTime = null;
    target.tvNowWeight = null;
    target.tvNowWeightTime = null;
    target.rlNowWeightLayout = null;
    target.tvRecordWeight = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvRecordWeightView.setOnClickListener(null);
    tvRecordWeightView = null;

    // The base class's fields are released last, after this subclass's own.
    super.unbind();
  }
}
