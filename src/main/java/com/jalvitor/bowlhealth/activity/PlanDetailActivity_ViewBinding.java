/*
 * Attaches PlanDetailActivity's annotated fields to views in its layout and sends clicks on seven
 * of them to the activity's single onViewClicked. The constructor resolves each id under the given
 * root, so a missing view or one of the wrong class stops binding with an exception naming the
 * field. The clickable views are the two tab layouts, the use-plan text and the four share
 * controls. They get debounced listeners and are also kept in private fields, because unbind must
 * reach them after the activity's fields are cleared. unbind nulls the activity's fields, detaches
 * those listeners, then calls the parent's unbind.
 */
package com.jalvitor.bowlhealth.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.PieChartView;

public class PlanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlanDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners, because the activity's own fields for
   * these views are nulled before the listeners are detached.
   */
  private View rlLeftTabLayoutView;
  private View rlRightTabLayoutView;
  private View tvUsePlanView;
  private View llSharePicLayoutView;
  private View llShareWxLayoutView;
  private View llShareFriendsLayoutView;
  private View tvCancleShareView;

  /**
   * Binds against the decor view of the activity's window, so the lookup covers the whole window
   * and the content view must be set before this runs.
   */
  @UiThread
  public PlanDetailActivity_ViewBinding(PlanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanDetailActivity_ViewBinding(final PlanDetailActivity target, View source) {
    // The parent constructor runs first with the same root, and unbind calls the parent's unbind
    // last, so the parent's work wraps this class's in both directions.
    super(target, source);

    // Stored for unbind, which uses it both to reach the fields and as the marker that binding is
    // still live.
    this.target = target;

    // Plain fields take one call that finds the view by id and checks its class; the quoted string
    // names the field in the exception message if either check fails.
    target.tvEnergyRelation = Utils.findRequiredViewAsType(source, R.id.tv_energy_relation, "field 'tvEnergyRelation'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvEnergyGap = Utils.findRequiredViewAsType(source, R.id.tv_energy_gap, "field 'tvEnergyGap'", TextView.class);
    target.rlRightTopLayout = Utils.findRequiredViewAsType(source, R.id.rl_right_top_layout, "field 'rlRightTopLayout'", RelativeLayout.class);
    target.ivLeftTabLayout = Utils.findRequiredViewAsType(source, R.id.iv_left_tab_layout, "field 'ivLeftTabLayout'", ImageView.class);
    target.tvLeftTab = Utils.findRequiredViewAsType(source, R.id.tv_left_tab, "field 'tvLeftTab'", TextView.class);
    View view;
    // Clickable views take two steps: findRequiredView, whose message names both the field and
    // onViewClicked, then castView to the field's type, which leaves the untyped View free to be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_left_tab_layout, "field 'rlLeftTabLayout' and method 'onViewClicked'");
    target.rlLeftTabLayout = Utils.castView(view, R.id.rl_left_tab_layout, "field 'rlLeftTabLayout'", RelativeLayout.class);
    rlLeftTabLayoutView = view;
    // Every listener forwards to the same onViewClicked with the clicked view, so the activity can
    // tell the seven sources apart only by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivRightTabLayout = Utils.findRequiredViewAsType(source, R.id.iv_right_tab_layout, "field 'ivRightTabLayout'", ImageView.class);
    target.tvRightTab = Utils.findRequiredViewAsType(source, R.id.tv_right_tab, "field 'tvRightTab'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_right_tab_layout, "field 'rlRightTabLayout' and method 'onViewClicked'");
    target.rlRightTabLayout = Utils.castView(view, R.id.rl_right_tab_layout, "field 'rlRightTabLayout'", RelativeLayout.class);
    rlRightTabLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewPager is found and type-checked but receives no listener here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_use_plan, "field 'tvUsePlan' and method 'onViewClicked'");
    target.tvUsePlan = Utils.castView(view, R.id.tv_use_plan, "field 'tvUsePlan'", TextView.class);
    tvUsePlanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here up to the share controls, ids are bound only as fields, with no listeners
    // attached, so none of these views send clicks through this class.
    target.activityRootview = Utils.findRequiredViewAsType(source, R.id.activity_rootview, "field 'activityRootview'", RelativeLayout.class);
    target.rlContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_content_layout, "field 'rlContentLayout'", RelativeLayout.class);
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // Fields ending in 2 use their own ids, such as tv_energy_relation2 beside tv_energy_relation
    // above, so the layout must contain both copies or binding fails at the first missing one.
    target.tvPlanType2 = Utils.findRequiredViewAsType(source, R.id.tv_plan_type2, "field 'tvPlanType2'", TextView.class);
    target.tvEnergyRelation2 = Utils.findRequiredViewAsType(source, R.id.tv_energy_relation2, "field 'tvEnergyRelation2'", TextView.class);
    target.ivTopRight2 = Utils.findRequiredViewAsType(source, R.id.iv_top_right2, "field 'ivTopRight2'", ImageView.class);
    target.tvEnergyGap2 = Utils.findRequiredViewAsType(source, R.id.tv_energy_gap2, "field 'tvEnergyGap2'", TextView.class);
    target.rlRightTopLayout2 = Utils.findRequiredViewAsType(source, R.id.rl_right_top_layout2, "field 'rlRightTopLayout2'", RelativeLayout.class);
    target.tvDiaetAdviceTips = Utils.findRequiredViewAsType(source, R.id.tv_diaet_advice_tips, "field 'tvDiaetAdviceTips'", TextView.class);
    // chartFoodView is checked against the app's PieChartView class, so the layout must declare
    // that custom view at this id and not a plain View.
    target.chartFoodView = Utils.findRequiredViewAsType(source, R.id.chart_food_view, "field 'chartFoodView'", PieChartView.class);
    target.tvWaterPer = Utils.findRequiredViewAsType(source, R.id.tv_water_per, "field 'tvWaterPer'", TextView.class);
    target.tvProteinPer = Utils.findRequiredViewAsType(source, R.id.tv_protein_per, "field 'tvProteinPer'", TextView.class);
    target.tvFatPer = Utils.findRequiredViewAsType(source, R.id.tv_fat_per, "field 'tvFatPer'", TextView.class);
    target.rlThreeLayout = Utils.findRequiredViewAsType(source, R.id.rl_three_layout, "field 'rlThreeLayout'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvWaterCount = Utils.findRequiredViewAsType(source, R.id.tv_water_count, "field 'tvWaterCount'", TextView.class);
    target.tvPerionCount = Utils.findRequiredViewAsType(source, R.id.tv_perion_count, "field 'tvPerionCount'", TextView.class);
    target.tvFatCount = Utils.findRequiredViewAsType(source, R.id.tv_fat_count, "field 'tvFatCount'", TextView.class);
    target.tvSportAdviceTips = Utils.findRequiredViewAsType(source, R.id.tv_sport_advice_tips, "field 'tvSportAdviceTips'", TextView.class);
    // Only steps 1 and 4 bind an image view; steps 2 and 3 bind just their time and purpose texts.
    target.ivStep1Pic = Utils.findRequiredViewAsType(source, R.id.iv_step1_pic, "field 'ivStep1Pic'", ImageView.class);
    target.tvSportStep1Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step1_time, "field 'tvSportStep1Time'", TextView.class);
    target.tvSportStep1Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step1_purpose, "field 'tvSportStep1Purpose'", TextView.class);
    target.tvSportStep2Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step2_time, "field 'tvSportStep2Time'", TextView.class);
    target.tvSportStep2Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step2_purpose, "field 'tvSportStep2Purpose'", TextView.class);
    target.tvSportStep3Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step3_time, "field 'tvSportStep3Time'", TextView.class);
    target.tvSportStep3Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step3_purpose, "field 'tvSportStep3Purpose'", TextView.class);
    target.ivStep4Pic = Utils.findRequiredViewAsType(source, R.id.iv_step4_pic, "field 'ivStep4Pic'", ImageView.class);
    target.tvSportStep4Time = Utils.findRequiredViewAsType(source, R.id.tv_sport_step4_time, "field 'tvSportStep4Time'", TextView.class);
    target.tvSportStep4Purpose = Utils.findRequiredViewAsType(source, R.id.tv_sport_step4_purpose, "field 'tvSportStep4Purpose'", TextView.class);
    // scrollView must be a ScrollView at this id; a subclass passes the class check, a different
    // container type does not.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    // The four share controls repeat the find, cast, keep and listen steps used for the tabs, each
    // with its own kept View field.
    view = Utils.findRequiredView(source, R.id.ll_share_pic_layout, "field 'llSharePicLayout' and method 'onViewClicked'");
    target.llSharePicLayout = Utils.castView(view, R.id.ll_share_pic_layout, "field 'llSharePicLayout'", LinearLayout.class);
    llSharePicLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_wx_layout, "field 'llShareWxLayout' and method 'onViewClicked'");
    target.llShareWxLayout = Utils.castView(view, R.id.ll_share_wx_layout, "field 'llShareWxLayout'", LinearLayout.class);
    llShareWxLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_friends_layout, "field 'llShareFriendsLayout' and method 'onViewClicked'");
    target.llShareFriendsLayout = Utils.castView(view, R.id.ll_share_friends_layout, "field 'llShareFriendsLayout'", LinearLayout.class);
    llShareFriendsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle_share, "field 'tvCancleShare' and method 'onViewClicked'");
    target.tvCancleShare = Utils.castView(view, R.id.tv_cancle_share, "field 'tvCancleShare'", TextView.class);
    tvCancleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share layouts and ivQcode are plain fields; the order of lookups only decides which
    // missing id is reported first, because the first failure throws.
    target.rlShareDialogLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_dialog_layout, "field 'rlShareDialogLayout'", RelativeLayout.class);
    target.rlShareContentLayout = Utils.findRequiredViewAsType(source, R.id.rl_share_content_layout, "field 'rlShareContentLayout'", RelativeLayout.class);
    target.ivQcode = Utils.findRequiredViewAsType(source, R.id.iv_qcode, "field 'ivQcode'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared so the rest of the method can still reach the
    // activity.
    PlanDetailActivity target = this.target;
    // A second call finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is reset to null in the same order, so the activity no
    // longer holds its views after unbind.
    target.tvEnergyRelation = null;
    target.ivTopRight = null;
    target.tvEnergyGap = null;
    target.rlRightTopLayout = null;
    target.ivLeftTabLayout = null;
    target.tvLeftTab = null;
    target.rlLeftTabLayout = null;
    target.ivRightTabLayout = null;
    target.tvRightTab = null;
    target.rlRightTabLayout = null;
    target.viewPager = null;
    target.tvUsePlan = null;
    target.activityRootview = null;
    target.rlContentLayout = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvPlanType2 = null;
    target.tvEnergyRelation2 = null;
    target.ivTopRight2 = null;
    target.tvEnergyGap2 = null;
    target.rlRightTopLayout2 = null;
    target.tvDiaetAdviceTips = null;
    target.chartFoodView = null;
    target.tvWaterPer = null;
    target.tvProteinPer = null;
    target.tvFatPer = null;
    target.rlThreeLayout = null;
    target.tvDesc = null;
    target.tvWaterCount = null;
    target.tvPerionCount = null;
    target.tvFatCount = null;
    target.tvSportAdviceTips = null;
    target.ivStep1Pic = null;
    target.tvSportStep1Time = null;
    target.tvSportStep1Purpose = null;
    target.tvSportStep2Time = null;
    target.tvSportStep2Purpose = null;
    target.tvSportStep3Time = null;
    target.tvSportStep3Purpose = null;
    target.ivStep4Pic = null;
    target.tvSportStep4Time = null;
    target.tvSportStep4Purpose = null;
    target.scrollView = null;
    target.llSharePicLayout = null;
    target.llShareWxLayout = null;
    target.llShareFriendsLayout = null;
    target.tvCancleShare = null;
    target.rlShareDialogLayout = null;
    target.rlShareContentLayout = null;
    target.ivQcode = null;

    // Listeners are removed through the kept View fields because the activity's fields were nulled
    // above; clearing each listener also drops its captured reference to the activity.
    rlLeftTabLayoutView.setOnClickListener(null);
    rlLeftTabLayoutView = null;
    rlRightTabLayoutView.setOnClickListener(null);
    rlRightTabLayoutView = null;
    tvUsePlanView.setOnClickListener(null);
    tvUsePlanView = null;
    llSharePicLayoutView.setOnClickListener(null);
    llSharePicLayoutView = null;
    llShareWxLayoutView.setOnClickListener(null);
    llShareWxLayoutView = null;
    llShareFriendsLayoutView.setOnClickListener(null);
    llShareFriendsLayoutView = null;
    tvCancleShareView.setOnClickListener(null);
    tvCancleShareView = null;

    // The parent's unbind goes last, after this class has released everything it bound itself.
    super.unbind();
  }
}
