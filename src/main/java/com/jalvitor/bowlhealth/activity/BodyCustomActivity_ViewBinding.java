/*
 * Connects BodyCustomActivity's annotated fields and its click method to the views of its layout.
 * The constructor looks up each id and assigns the typed view to the target's field. For the four
 * clickable ids, it also installs a listener that forwards to onViewClicked and keeps the view so
 * unbind can detach it. unbind clears every field and listener once, then hands on to the parent
 * binding.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.FlowLayout;
import com.stx.xhb.xbanner.XBanner;

public class BodyCustomActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private BodyCustomActivity target;

  /**
   * These four views are kept only so unbind can remove their click listeners.
   */
  private View tvStartBodyCustomView;
  private View llMySelfTrainLayoutView;
  private View llActionLibraryLayoutView;
  private View tvGonOnTrainView;

  @UiThread
  public BodyCustomActivity_ViewBinding(BodyCustomActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyCustomActivity_ViewBinding(final BodyCustomActivity target, View source) {
    // The parent binding runs first and binds the base activity's own views.
    super(target, source);

    this.target = target;

    target.mallBanner = Utils.findRequiredViewAsType(source, R.id.mall_banner, "field 'mallBanner'", XBanner.class);
    target.llBannerPointLayout = Utils.findRequiredViewAsType(source, R.id.ll_banner_point_layout, "field 'llBannerPointLayout'", LinearLayout.class);
    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.tv_start_body_custom, "field 'tvStartBodyCustom' and method 'onViewClicked'");
    target.tvStartBodyCustom = Utils.castView(view, R.id.tv_start_body_custom, "field 'tvStartBodyCustom'", TextView.class);
    tvStartBodyCustomView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // reset on the main thread, so a quick double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInnerBurnFatLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_burn_fat_layout, "field 'llInnerBurnFatLayout'", LinearLayout.class);
    target.llInnerYagoLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_yago_layout, "field 'llInnerYagoLayout'", LinearLayout.class);
    target.llInnerMuscleLayout = Utils.findRequiredViewAsType(source, R.id.ll_inner_muscle_layout, "field 'llInnerMuscleLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_self_train_layout, "field 'llMySelfTrainLayout' and method 'onViewClicked'");
    target.llMySelfTrainLayout = Utils.castView(view, R.id.ll_my_self_train_layout, "field 'llMySelfTrainLayout'", LinearLayout.class);
    llMySelfTrainLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_action_library_layout, "field 'llActionLibraryLayout' and method 'onViewClicked'");
    target.llActionLibraryLayout = Utils.castView(view, R.id.ll_action_library_layout, "field 'llActionLibraryLayout'", LinearLayout.class);
    llActionLibraryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flPartLayout = Utils.findRequiredViewAsType(source, R.id.fl_part_layout, "field 'flPartLayout'", FlowLayout.class);
    target.flTimeLayout = Utils.findRequiredViewAsType(source, R.id.fl_time_layout, "field 'flTimeLayout'", FlowLayout.class);
    target.tvPlanName = Utils.findRequiredViewAsType(source, R.id.tv_plan_name, "field 'tvPlanName'", TextView.class);
    target.tvPlanProgress = Utils.findRequiredViewAsType(source, R.id.tv_plan_progress, "field 'tvPlanProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gon_on_train, "field 'tvGonOnTrain' and method 'onViewClicked'");
    target.tvGonOnTrain = Utils.castView(view, R.id.tv_gon_on_train, "field 'tvGonOnTrain'", TextView.class);
    tvGonOnTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyCustomActivity target = this.target;
    // A second call to unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mallBanner = null;
    target.llBannerPointLayout = null;
    target.tvStartBodyCustom = null;
    target.llInnerBurnFatLayout = null;
    target.llInnerYagoLayout = null;
    target.llInnerMuscleLayout = null;
    target.llMySelfTrainLayout = null;
    target.llActionLibraryLayout = null;
    target.flPartLayout = null;
    target.flTimeLayout = null;
    target.tvPlanName = null;
    target.tvPlanProgress = null;
    target.tvGonOnTrain = null;

    // Removing the listeners drops their references to the activity.
    tvStartBodyCustomView.setOnClickListener(null);
    tvStartBodyCustomView = null;
    llMySelfTrainLayoutView.setOnClickListener(null);
    llMySelfTrainLayoutView = null;
    llActionLibraryLayoutView.setOnClickListener(null);
    llActionLibraryLayoutView = null;
    tvGonOnTrainView.setOnClickListener(null);
    tvGonOnTrainView = null;

    // The parent is unbound last, after this class's own fields are cleared.
    super.unbind();
  }
}
