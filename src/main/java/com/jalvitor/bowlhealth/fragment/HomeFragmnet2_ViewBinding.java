/*
 * Connects a fragment's inflated layout to its view fields and its click handling, using
 * ButterKnife's runtime helpers. The constructor finds each required view under a given root by
 * resource id, casts it to the declared widget type and writes it into the matching field of the
 * target fragment. Twelve of those views also get a debouncing click listener that forwards to the
 * fragment's single onViewClicked method. Those twelve views are also kept in this object's own
 * fields so that unbind can detach their listeners later. A binding is built once per inflated
 * view tree and can be unbound at most once, after which the fragment's bound fields are null.
 */
package com.jalvitor.bowlhealth.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalvitor.bowlhealth.R;
import com.white.progressview.CircleProgressView;

/**
 * Implementing Unbinder lets the owner keep this object and release every binding through one
 * unbind call. The fragment's fields are assigned directly, so they cannot be private.
 */
public class HomeFragmnet2_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled in. It is set in the constructor and cleared by unbind,
     * where a null value marks the bindings as already released.
     */
    private HomeFragmnet2 target;

    /**
     * Views that received a click listener. They are kept apart from the fragment's fields so
     * unbind can still remove each listener after it has nulled those fields.
     */
    private View viewSetSelfStepCountLayout;
    private View viewRecodeSport;
    private View viewHealthAssessment;
    private View viewScientificNursery;
    private View viewProfessionalMeal;
    private View viewDailyAnalysis;
    private View viewFatRateLayout;
    private View viewFoodLayout;
    private View viewSleepLayout;
    private View viewStartSleep;
    private View viewPhysicalLayout;
    private View viewNutrientLayout;

    /**
     * This must run on the UI thread after source has been inflated. Each lookup throws if its id
     * is absent or the view has the wrong widget type. A layout change that drops or retypes any
     * of these ids therefore fails here, at binding time, rather than later.
     */
    @UiThread
    public HomeFragmnet2_ViewBinding(final HomeFragmnet2 target, View source) {
        // Stored so that unbind has a reference to the fragment. The constructor itself writes
        // through the final parameter, which the anonymous listeners also capture.
        this.target = target;

        // Reused scratch variable. Each clickable view is found once, then cast for the fragment
        // field, remembered for unbind and given its listener, all through this one reference.
        View view;
        // Lookup and cast happen in one call. The quoted text is used only in the error message
        // when the view is missing or has the wrong type.
        target.tvSetSelfStepCount = Utils.findRequiredViewAsType(source, R.id.tv_set_self_step_count, "field 'tvSetSelfStepCount'", TextView.class);
        // The description names both the field and the handler method because this view serves
        // both. It appears only in the failure message.
        view = Utils.findRequiredView(source, R.id.ll_set_self_step_count_layout, "field 'llSetSelfStepCountLayout' and method 'onViewClicked'");
        // castView checks the view already found against LinearLayout. The id is passed again only
        // so the error message can name it.
        target.llSetSelfStepCountLayout = Utils.castView(view, R.id.ll_set_self_step_count_layout, "field 'llSetSelfStepCountLayout'", LinearLayout.class);
        viewSetSelfStepCountLayout = view;
        // ButterKnife's DebouncingOnClickListener handles a click only while a shared flag is
        // enabled. It then disables the flag until a task posted on the view re-enables it, so a
        // rapid double tap on any bound view reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All twelve listeners call the same fragment method and pass the clicked view.
                // Any branching on which element was tapped must therefore rest on that view
                // argument.
                target.onViewClicked(clicked);
            }
        });
        // Display-only views like this one get no listener and no field in this class. On unbind
        // they are only nulled on the fragment.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", CircleProgressView.class);
        target.tvTodayStepCount = Utils.findRequiredViewAsType(source, R.id.tv_today_step_count, "field 'tvTodayStepCount'", TextView.class);
        target.tvTodayInvakeKcal = Utils.findRequiredViewAsType(source, R.id.tv_today_invake_kcal, "field 'tvTodayInvakeKcal'", TextView.class);
        target.tvTodayConsumeKcal = Utils.findRequiredViewAsType(source, R.id.tv_today_consume_kcal, "field 'tvTodayConsumeKcal'", TextView.class);
        // The same find, cast, remember and listen steps repeat for each clickable view. The order
        // only decides which missing id is reported first.
        view = Utils.findRequiredView(source, R.id.iv_recode_sport, "field 'ivRecodeSport' and method 'onViewClicked'");
        target.ivRecodeSport = Utils.castView(view, R.id.iv_recode_sport, "field 'ivRecodeSport'", ImageView.class);
        viewRecodeSport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_health_assessment, "field 'ivHealthAssessment' and method 'onViewClicked'");
        target.ivHealthAssessment = Utils.castView(view, R.id.iv_health_assessment, "field 'ivHealthAssessment'", ImageView.class);
        viewHealthAssessment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scientific_nursery, "field 'ivScientificNursery' and method 'onViewClicked'");
        target.ivScientificNursery = Utils.castView(view, R.id.iv_scientific_nursery, "field 'ivScientificNursery'", ImageView.class);
        viewScientificNursery = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_professional_meal, "field 'ivProfessionalMeal' and method 'onViewClicked'");
        target.ivProfessionalMeal = Utils.castView(view, R.id.iv_professional_meal, "field 'ivProfessionalMeal'", ImageView.class);
        viewProfessionalMeal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_daily_analysis, "field 'ivDailyAnalysis' and method 'onViewClicked'");
        target.ivDailyAnalysis = Utils.castView(view, R.id.iv_daily_analysis, "field 'ivDailyAnalysis'", ImageView.class);
        viewDailyAnalysis = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_fat_rate_layout, "field 'rlFatRateLayout' and method 'onViewClicked'");
        target.rlFatRateLayout = Utils.castView(view, R.id.rl_fat_rate_layout, "field 'rlFatRateLayout'", RelativeLayout.class);
        viewFatRateLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // From here to the next clickable layout, every lookup is display-only, so only the
        // fragment field is written.
        target.tvBmi = Utils.findRequiredViewAsType(source, R.id.tv_bmi, "field 'tvBmi'", TextView.class);
        target.tvThin = Utils.findRequiredViewAsType(source, R.id.tv_thin, "field 'tvThin'", TextView.class);
        target.tvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'tvNormal'", TextView.class);
        target.tvFat = Utils.findRequiredViewAsType(source, R.id.tv_fat, "field 'tvFat'", TextView.class);
        target.tvPer1 = Utils.findRequiredViewAsType(source, R.id.tv_per1, "field 'tvPer1'", TextView.class);
        target.tvPer2 = Utils.findRequiredViewAsType(source, R.id.tv_per2, "field 'tvPer2'", TextView.class);
        target.tvFatRate = Utils.findRequiredViewAsType(source, R.id.tv_fat_rate, "field 'tvFatRate'", TextView.class);
        target.tvEssentialFat = Utils.findRequiredViewAsType(source, R.id.tv_essential_fat, "field 'tvEssentialFat'", TextView.class);
        target.tvSportMan = Utils.findRequiredViewAsType(source, R.id.tv_sport_man, "field 'tvSportMan'", TextView.class);
        target.tvHealth = Utils.findRequiredViewAsType(source, R.id.tv_health, "field 'tvHealth'", TextView.class);
        target.tvPer3 = Utils.findRequiredViewAsType(source, R.id.tv_per3, "field 'tvPer3'", TextView.class);
        target.tvPer4 = Utils.findRequiredViewAsType(source, R.id.tv_per4, "field 'tvPer4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_food_layout, "field 'rlFoodLayout' and method 'onViewClicked'");
        target.rlFoodLayout = Utils.castView(view, R.id.rl_food_layout, "field 'rlFoodLayout'", RelativeLayout.class);
        viewFoodLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Image and text views for the same rows are looked up separately. A layout must keep both
        // ids of each pair, or binding fails on the missing one.
        target.ivSelfProienPer = Utils.findRequiredViewAsType(source, R.id.iv_self_proien_per, "field 'ivSelfProienPer'", ImageView.class);
        target.tvSelfProienPer = Utils.findRequiredViewAsType(source, R.id.tv_self_proien_per, "field 'tvSelfProienPer'", TextView.class);
        target.ivSelfFatPer = Utils.findRequiredViewAsType(source, R.id.iv_self_fat_per, "field 'ivSelfFatPer'", ImageView.class);
        target.tvSelfFatPer = Utils.findRequiredViewAsType(source, R.id.tv_self_fat_per, "field 'tvSelfFatPer'", TextView.class);
        target.ivSelfWaterPer = Utils.findRequiredViewAsType(source, R.id.iv_self_water_per, "field 'ivSelfWaterPer'", ImageView.class);
        target.tvSelfWaterPer = Utils.findRequiredViewAsType(source, R.id.tv_self_water_per, "field 'tvSelfWaterPer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_sleep_layout, "field 'rlSleepLayout' and method 'onViewClicked'");
        target.rlSleepLayout = Utils.castView(view, R.id.rl_sleep_layout, "field 'rlSleepLayout'", RelativeLayout.class);
        viewSleepLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_sleep, "field 'startSleep' and method 'onViewClicked'");
        // This uses the same widget type as the display-only rings below, but it also carries a
        // click listener, so it is cast to CircleProgressView instead of a layout class.
        target.startSleep = Utils.castView(view, R.id.start_sleep, "field 'startSleep'", CircleProgressView.class);
        viewStartSleep = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining rings share the type of the clickable view above but get no listener. Only
        // the fragment field is set, and unbind just nulls it.
        target.lastSleepTime = Utils.findRequiredViewAsType(source, R.id.last_sleep_time, "field 'lastSleepTime'", CircleProgressView.class);
        target.tvLastSleepTime = Utils.findRequiredViewAsType(source, R.id.tv_last_sleep_time, "field 'tvLastSleepTime'", TextView.class);
        target.lastSleepScore = Utils.findRequiredViewAsType(source, R.id.last_sleep_score, "field 'lastSleepScore'", CircleProgressView.class);
        target.tvLastSleepScore = Utils.findRequiredViewAsType(source, R.id.tv_last_sleep_score, "field 'tvLastSleepScore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_physical_layout, "field 'rlPhysicalLayout' and method 'onViewClicked'");
        target.rlPhysicalLayout = Utils.castView(view, R.id.rl_physical_layout, "field 'rlPhysicalLayout'", RelativeLayout.class);
        viewPhysicalLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivTodayTips = Utils.findRequiredViewAsType(source, R.id.iv_today_tips, "field 'ivTodayTips'", ImageView.class);
        target.tvTodayTips = Utils.findRequiredViewAsType(source, R.id.tv_today_tips, "field 'tvTodayTips'", TextView.class);
        target.ivSelfProien = Utils.findRequiredViewAsType(source, R.id.iv_self_proien, "field 'ivSelfProien'", ImageView.class);
        target.ivSelfFat = Utils.findRequiredViewAsType(source, R.id.iv_self_fat, "field 'ivSelfFat'", ImageView.class);
        target.ivSelfWater = Utils.findRequiredViewAsType(source, R.id.iv_self_water, "field 'ivSelfWater'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_nutrient_layout, "field 'llNutrientLayout' and method 'onViewClicked'");
        target.llNutrientLayout = Utils.castView(view, R.id.ll_nutrient_layout, "field 'llNutrientLayout'", LinearLayout.class);
        viewNutrientLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // These are the last lookups. The constructor sets no other state, so the fragment may use
        // any bound field as soon as construction returns.
        target.tvRequirment1 = Utils.findRequiredViewAsType(source, R.id.tv_requirment1, "field 'tvRequirment1'", TextView.class);
        target.tvRequirment2 = Utils.findRequiredViewAsType(source, R.id.tv_requirment2, "field 'tvRequirment2'", TextView.class);
        target.tvRequirment3 = Utils.findRequiredViewAsType(source, R.id.tv_requirment3, "field 'tvRequirment3'", TextView.class);
    }

    /**
     * CallSuper requires any overriding subclass to call this method, since only it clears the
     * fragment fields and detaches the twelve listeners.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragmnet2 target = this.target;
        // This guards against a second call. The first call nulls target, so calling unbind again
        // throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so the binding counts as released even if a later step
        // throws.
        this.target = null;

        // Nulling the fragment's fields drops its references to the old view tree. Fragment code
        // that reads one of these fields after this point gets null.
        target.tvSetSelfStepCount = null;
        target.llSetSelfStepCountLayout = null;
        target.progress = null;
        target.tvTodayStepCount = null;
        target.tvTodayInvakeKcal = null;
        target.tvTodayConsumeKcal = null;
        target.ivRecodeSport = null;
        target.ivHealthAssessment = null;
        target.ivScientificNursery = null;
        target.ivProfessionalMeal = null;
        target.ivDailyAnalysis = null;
        target.rlFatRateLayout = null;
        target.tvBmi = null;
        target.tvThin = null;
        target.tvNormal = null;
        target.tvFat = null;
        target.tvPer1 = null;
        target.tvPer2 = null;
        target.tvFatRate = null;
        target.tvEssentialFat = null;
        target.tvSportMan = null;
        target.tvHealth = null;
        target.tvPer3 = null;
        target.tvPer4 = null;
        target.rlFoodLayout = null;
        target.ivSelfProienPer = null;
        target.tvSelfProienPer = null;
        target.ivSelfFatPer = null;
        target.tvSelfFatPer = null;
        target.ivSelfWaterPer = null;
        target.tvSelfWaterPer = null;
        target.rlSleepLayout = null;
        target.startSleep = null;
        target.lastSleepTime = null;
        target.tvLastSleepTime = null;
        target.lastSleepScore = null;
        target.tvLastSleepScore = null;
        target.rlPhysicalLayout = null;
        target.ivTodayTips = null;
        target.tvTodayTips = null;
        target.ivSelfProien = null;
        target.ivSelfFat = null;
        target.ivSelfWater = null;
        target.llNutrientLayout = null;
        target.tvRequirment1 = null;
        target.tvRequirment2 = null;
        target.tvRequirment3 = null;

        // Listeners are removed through this class's own references because the fragment fields
        // were already nulled above. Each field is non-null here because the constructor either
        // set it or threw. Dropping each reference afterwards keeps this object from holding the
        // view tree.
        viewSetSelfStepCountLayout.setOnClickListener(null);
        viewSetSelfStepCountLayout = null;
        viewRecodeSport.setOnClickListener(null);
        viewRecodeSport = null;
        viewHealthAssessment.setOnClickListener(null);
        viewHealthAssessment = null;
        viewScientificNursery.setOnClickListener(null);
        viewScientificNursery = null;
        viewProfessionalMeal.setOnClickListener(null);
        viewProfessionalMeal = null;
        viewDailyAnalysis.setOnClickListener(null);
        viewDailyAnalysis = null;
        viewFatRateLayout.setOnClickListener(null);
        viewFatRateLayout = null;
        viewFoodLayout.setOnClickListener(null);
        viewFoodLayout = null;
        viewSleepLayout.setOnClickListener(null);
        viewSleepLayout = null;
        viewStartSleep.setOnClickListener(null);
        viewStartSleep = null;
        viewPhysicalLayout.setOnClickListener(null);
        viewPhysicalLayout = null;
        viewNutrientLayout.setOnClickListener(null);
        viewNutrientLayout = null;
    }
}
