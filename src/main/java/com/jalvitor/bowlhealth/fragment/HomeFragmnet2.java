/*
 * Runs a home dashboard screen that shows today's steps, calorie intake and burn, BMI and body-fat
 * ranges, three nutrient bars, last-night sleep and a daily tip. createView inflates and sizes the
 * layout once. lazyLoad and later onResume call requestHomeIndexData, which sends the step count
 * from the host HomePageActivity and, at the same time, fetches the index data. setIndexData then
 * writes that data into the views and animates the bars. isReloadData lets onResume refetch only
 * after a first request has finished, and the Unbinder clears the views in onDestroyView.
 */
package com.jalvitor.bowlhealth.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AllNutrientActivity;
import com.jalvitor.bowlhealth.activity.DialyAnalysisActivity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HealthAssessmentActivity;
import com.jalvitor.bowlhealth.activity.HealthyDietActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.ScientificMealActivity;
import com.jalvitor.bowlhealth.activity.ScientificNurseryActivity;
import com.jalvitor.bowlhealth.activity.SetSelfStepCountActivity;
import com.jalvitor.bowlhealth.activity.SportHealthActivity;
import com.jalvitor.bowlhealth.activity.WeightRecordActivity;
import com.jalvitor.bowlhealth.bean.HealthIndexResponsBean;
import com.jalvitor.bowlhealth.bean.StepCountResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.white.progressview.CircleProgressView;

public class HomeFragmnet2 extends BaseFragment2 {
    @BindView(R.id.iv_health_assessment)
    ImageView ivHealthAssessment;
    @BindView(R.id.iv_scientific_nursery)
    ImageView ivScientificNursery;
    @BindView(R.id.iv_professional_meal)
    ImageView ivProfessionalMeal;
    @BindView(R.id.iv_daily_analysis)
    ImageView ivDailyAnalysis;
    @BindView(R.id.tv_self_proien_per)
    TextView tvSelfProienPer;
    @BindView(R.id.iv_self_proien_per)
    ImageView ivSelfProienPer;
    @BindView(R.id.iv_self_proien)
    ImageView ivSelfProien;
    @BindView(R.id.iv_self_fat)
    ImageView ivSelfFat;
    @BindView(R.id.tv_self_fat_per)
    TextView tvSelfFatPer;
    @BindView(R.id.iv_self_fat_per)
    ImageView ivSelfFatPer;
    @BindView(R.id.iv_self_water)
    ImageView ivSelfWater;
    @BindView(R.id.tv_self_water_per)
    TextView tvSelfWaterPer;
    @BindView(R.id.iv_self_water_per)
    ImageView ivSelfWaterPer;
    @BindView(R.id.iv_today_tips)
    ImageView ivTodayTips;
    @BindView(R.id.tv_today_tips)
    TextView tvTodayTips;
    @BindView(R.id.rl_food_layout)
    RelativeLayout rlFoodLayout;
    @BindView(R.id.rl_physical_layout)
    RelativeLayout rlPhysicalLayout;
    @BindView(R.id.rl_sleep_layout)
    RelativeLayout rlSleepLayout;
    @BindView(R.id.rl_fat_rate_layout)
    RelativeLayout rlFatRateLayout;

    /**
     * The step goal, 10000 until the server sends one. It is static, so every instance of this
     * fragment shares it. It is the divisor for the step ring and the value passed to
     * SetSelfStepCountActivity.
     */
    public static int SELF_STEP_COUNT = 10000;
    @BindView(R.id.ll_set_self_step_count_layout)
    LinearLayout llSetSelfStepCountLayout;
    @BindView(R.id.ll_nutrient_layout)
    LinearLayout llNutrientLayout;
    @BindView(R.id.iv_recode_sport)
    ImageView ivRecodeSport;
    @BindView(R.id.tv_set_self_step_count)
    TextView tvSetSelfStepCount;
    /**
     * The step ring. setIndexData gives it a value from 0 to 100, capped at 100 once the goal is
     * reached.
     */
    @BindView(R.id.progress)
    public CircleProgressView progress;
    @BindView(R.id.tv_today_consume_kcal)
    TextView tvTodayConsumeKcal;
    @BindView(R.id.tv_today_invake_kcal)
    TextView tvTodayInvakeKcal;
    @BindView(R.id.tv_requirment1)
    TextView tvRequirment1;
    @BindView(R.id.tv_requirment2)
    TextView tvRequirment2;
    @BindView(R.id.tv_requirment3)
    TextView tvRequirment3;
    @BindView(R.id.tv_per1)
    TextView tvPer1;
    @BindView(R.id.tv_per2)
    TextView tvPer2;
    @BindView(R.id.tv_per3)
    TextView tvPer3;
    @BindView(R.id.tv_per4)
    TextView tvPer4;
    @BindView(R.id.tv_last_sleep_time)
    TextView tvLastSleepTime;
    @BindView(R.id.tv_last_sleep_score)
    TextView tvLastSleepScore;
    /**
     * The full width in pixels of a nutrient bar, set in initViewParams. The bar animations scale
     * their end width against it, so it must be set before setIndexData runs.
     */
    private int totalUnitWeightPer;


    @BindView(R.id.tv_fat_rate)
    TextView tvFatRate;
    @BindView(R.id.tv_bmi)
    TextView tvBmi;
    @BindView(R.id.tv_fat)
    TextView tvFat;
    @BindView(R.id.tv_normal)
    TextView tvNormal;
    @BindView(R.id.tv_essential_fat)
    TextView tvEssentialFat;
    @BindView(R.id.tv_thin)
    TextView tvThin;
    @BindView(R.id.tv_health)
    TextView tvHealth;
    @BindView(R.id.tv_sport_man)
    TextView tvSportMan;
    @BindView(R.id.tv_today_step_count)
    public TextView tvTodayStepCount;
    /**
     * This ring and lastSleepScore take whole-number progress, made by scaling the server's
     * fractional percentages by 100.
     */
    @BindView(R.id.last_sleep_time)
    CircleProgressView lastSleepTime;
    @BindView(R.id.last_sleep_score)
    CircleProgressView lastSleepScore;
    @BindView(R.id.start_sleep)
    CircleProgressView startSleep;


    /**
     * The inflated root is kept across view recreation, so createView inflates the layout only
     * once for each fragment instance.
     */
    private View view;
    /**
     * Stays false until the first index request finishes, succeeds or fails. Because of this,
     * onResume does not start a second request while lazyLoad's first one is still pending.
     */
    private boolean isReloadData = false;
    private String mSetSelfStepCount = "10000";



    /**
     * Kept by onCreateView so that onDestroyView can release the bindings.
     */
    Unbinder unbinder;


    @Override
    protected void initListener() {

    }

    @Override
    protected void initView(View view) {

    }

    /**
     * Returns the cached root view. Before returning, it detaches the view from any old parent,
     * binds the fields, adjusts the status bar and sizes the images.
     */
    @Override
    protected View createView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflating with attachToRoot false lets the caller add the view to container itself.
        if (view == null) {
            view =  inflater.inflate(R.layout.home_fragment_layout2, container, false);
        }
        // A cached view may still be attached to the container it had before. A View can have only
        // one parent, so adding it again without removing it first would throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // The binding runs again on each call, because the @BindView fields may have been cleared
        // by unbind in onDestroyView.
        ButterKnife.bind(this, view);

        // The cast requires the host to be HomePageActivity. The flags lay the content out under
        // the status bar and ask for dark status-bar icons, and the light-status-bar flag only
        // exists from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((HomePageActivity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // This must run after bind, because it reads and changes the bound image views.
        initViewParams();

        return view;
    }

    /**
     * Called through the base class's lazy-load hook. It starts the first data load.
     */
    @Override
    protected void lazyLoad() {
        requestHomeIndexData();
    }

    /**
     * 设置页面元素的尺寸
     */
    private void initViewParams() {
        //今日步数使用自定义字体
        Typeface fontType = Typeface.createFromAsset(getContext().getAssets(), "hzgb.ttf");
        // Loads the typeface from the assets folder every time the view is created. Only the step
        // count text uses it.
        tvTodayStepCount.setTypeface(fontType);


        //健康评估和科学养护图片比例为162：80
        int selfPositionItemWidth = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 20) * 2 - AppUtil.dip2px(getContext(), 10)) / 2;
        // Two tiles share one row. The width is the screen width minus two 20 dp side margins and
        // one 10 dp gap, halved. For example, with a 1080 px screen where 20 dp and 10 dp come to
        // 60 px and 30 px, the width is (1080 - 120 - 30) / 2 = 465.
        RelativeLayout.LayoutParams ivHealthAssessmentLayoutParams = (RelativeLayout.LayoutParams) ivHealthAssessment.getLayoutParams();
        ivHealthAssessmentLayoutParams.width = selfPositionItemWidth;
        // Keeps the 162:80 image ratio with integer division. A width of 465 gives 465 * 80 / 162
        // = 229 px, truncated from 229.6.
        ivHealthAssessmentLayoutParams.height = selfPositionItemWidth * 80 / 162;
        ivHealthAssessment.setLayoutParams(ivHealthAssessmentLayoutParams);

        RelativeLayout.LayoutParams ivScientificNurseryLayoutParams = (RelativeLayout.LayoutParams) ivScientificNursery.getLayoutParams();
        ivScientificNurseryLayoutParams.width = selfPositionItemWidth;
        ivScientificNurseryLayoutParams.height = selfPositionItemWidth * 80 / 162;
        ivScientificNursery.setLayoutParams(ivScientificNurseryLayoutParams);

        RelativeLayout.LayoutParams ivProfessionalMealLayoutParams = (RelativeLayout.LayoutParams) ivProfessionalMeal.getLayoutParams();
        // This banner and the daily-analysis banner span the screen minus the two 20 dp margins.
        ivProfessionalMealLayoutParams.width = AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 20) * 2;
        // Uses a 335:120 ratio. A 960 px width gives 960 * 120 / 335 = 343 px.
        ivProfessionalMealLayoutParams.height = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 20) * 2) * 120 / 335;
        ivProfessionalMeal.setLayoutParams(ivProfessionalMealLayoutParams);

        RelativeLayout.LayoutParams ivDailyAnalysisLayoutParams = (RelativeLayout.LayoutParams) ivDailyAnalysis.getLayoutParams();
        ivDailyAnalysisLayoutParams.width = AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 20) * 2;
        ivDailyAnalysisLayoutParams.height = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 20) * 2) * 120 / 335;
        ivDailyAnalysis.setLayoutParams(ivDailyAnalysisLayoutParams);


        //营养素进度条的总宽度
        RelativeLayout.LayoutParams ivSelfProienPerLayoutParams = (RelativeLayout.LayoutParams) ivSelfProien.getLayoutParams();
        // A bar's track is the screen width minus 105 dp. That 105 dp is the sum 72 + 33, which
        // dip2px converts in a single call.
        ivSelfProienPerLayoutParams.width = AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 72 + 33);
        ivSelfProien.setLayoutParams(ivSelfProienPerLayoutParams);
        // The same LayoutParams object is given to all three track views. After this, all three
        // share one params instance and so the same width.
        ivSelfFat.setLayoutParams(ivSelfProienPerLayoutParams);
        ivSelfWater.setLayoutParams(ivSelfProienPerLayoutParams);

        // Computes the same value as the track width, kept so the animations can target it later.
        totalUnitWeightPer = AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 72 + 33);// 进度条的总宽度


    }


    /**
     * 上传步数到后台
     */
    public void submitStepCount() {
        System.out.println("上传步数：："+"  ");
        // mstepCount is read from the host activity. The cast means this method expects a
        // HomePageActivity host.
        HomePageActivity activity = (HomePageActivity) getActivity();
        tvTodayStepCount.setText(activity.mstepCount + "");
        // UploadParamsUtils builds the request JSON from the step count passed in as a string.
        String unEncryptJson = UploadParamsUtils.submitStepCount(activity.mstepCount + "");
        // OkGo delivers the StringCallback on the main thread, so the callback may set views
        // directly.
        PostRequest request = OkGo.<String>post("http://health.example:8081/home/steps")
                .upJson(unEncryptJson);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                // The response body is decrypted first and then parsed. If parsing gives null or
                // no data, the view is left unchanged.
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                StepCountResponseBean stepCountBean = JsonUtils.getStepCountResponseBean(decryptJson);
                if (stepCountBean!=null && stepCountBean.data!=null) {
                    // A burn of exactly "0" shows a dash placeholder instead of "0 千卡". Any other
                    // string is shown followed by the kcal unit.
                    if(stepCountBean.data.consumptionHeat.equals("0")){
                        tvTodayConsumeKcal.setText("-"+"   "+"-");
                    }else{
                        tvTodayConsumeKcal.setText(stepCountBean.data.consumptionHeat + "千卡");
                    }
                }

            }
        });
    }


    /**
     * 上传步数并请求首页数据
     */
    private void requestHomeIndexData() {

        // Shows the current step count right away, before either request returns.
        HomePageActivity activity = (HomePageActivity) getActivity();
        tvTodayStepCount.setText(activity.mstepCount + "");
        System.out.println("上传步数--"+"  ");
        String unEncryptJson = UploadParamsUtils.submitStepCount(activity.mstepCount + "");
        // The step upload and the index fetch below both start at once, and neither waits for the
        // other, so their callbacks can arrive in either order.
        PostRequest request = OkGo.<String>post("http://health.example:8081/home/steps")
                .upJson(unEncryptJson);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                // If the response arrives after onDestroyView, unbind has set the views to null.
                // Returning here avoids writing to a view that no longer exists.
                if (tvTodayConsumeKcal == null) {
                    return;
                }

                String decryptJson = JsonUtils.getDecryptJson(response.body());
                StepCountResponseBean stepCountBean = JsonUtils.getStepCountResponseBean(decryptJson);
                if (stepCountBean!=null && stepCountBean.data!=null) {
                    if(stepCountBean.data.consumptionHeat.equals("0")){
                        tvTodayConsumeKcal.setText("-"+"   "+"-");
                    }else{
                        tvTodayConsumeKcal.setText(stepCountBean.data.consumptionHeat + "千卡");
                    }
                }

            }
        });


        // A GET with no parameters. Its decrypted response fills almost every section of the
        // screen through setIndexData.
        OkGo.<String>get("http://health.example:8081/home/index")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the fragment is detached or unbound, the data is dropped.
                        // isReloadData is still set, so the next onResume asks again.
                        if (getContext() == null || tvSetSelfStepCount == null) {
                            isReloadData = true;
                            return;
                        }
                        String jsonStr = JsonUtils.getDecryptJson(response.body());
                        HealthIndexResponsBean healthIndexResponsBean = JsonUtils.getHealthIndexResponsBean(jsonStr);
                        // Data present means it is shown. A parsed bean without data has its msg
                        // shown as a toast. A bean that fails to parse shows nothing.
                        if (healthIndexResponsBean != null && healthIndexResponsBean.data != null) {
                            // 设置首页数据
                            setIndexData(healthIndexResponsBean);
                        } else if (healthIndexResponsBean != null) {
                            Toast.makeText(getContext(), healthIndexResponsBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        // Set after every finished attempt, so each later onResume refreshes the
                        // screen.
                        isReloadData = true;
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request also turns on reloading, so a network error is retried
                        // on the next resume.
                        isReloadData = true;
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first load comes from lazyLoad. After that, each return to this screen refetches
        // both the steps and the index.
        if (isReloadData) {
            requestHomeIndexData();
        }


    }

    private void setIndexData(HealthIndexResponsBean bean) {

        // Integer.valueOf throws NumberFormatException if step is not a whole-number string. The
        // parsed goal replaces the shared static for every instance.
        SELF_STEP_COUNT = Integer.valueOf(bean.data.step);
        tvSetSelfStepCount.setText("目标：" + SELF_STEP_COUNT);
        HomePageActivity activity = (HomePageActivity) getActivity();
        // getActivity can be null once the fragment is detached. In that case the ring is left
        // alone but the rest of the data is still filled in.
        if (activity != null) {
            if (activity.mstepCount >= SELF_STEP_COUNT) {
                progress.setProgress(100);
            } else {
                // Uses integer percentage math. For example, 6500 steps toward a goal of 10000
                // gives 6500 * 100 / 10000 = 65. A goal of 0 takes the capped branch above for any
                // step count of zero or more, so the division is never reached.
                int percent = activity.mstepCount * 100 / SELF_STEP_COUNT;
                progress.setProgress(percent);
            }
        }

        // Same dash placeholder rule as the burned-kcal text: exactly "0" shows dashes, and any
        // other value gets the kcal unit.
        if(bean.data.intakeHeat.equals("0")){
            tvTodayInvakeKcal.setText("-"+"   "+"-");
        }else{
            tvTodayInvakeKcal.setText(bean.data.intakeHeat + "千卡");
        }


        //BMI
        if (bean.data.bmi != null) {
            // The small and obesity values from the server fill the two boundary labels under the
            // BMI scale.
            tvBmi.setText("BMI "+bean.data.bmi.bmi);
            tvPer1.setText(bean.data.bmi.small);
            tvPer2.setText(bean.data.bmi.obesity);
        }

       //体脂率
        if (bean.data.bod != null) {
            // Body fat uses the same pattern as BMI, filling tvPer3 and tvPer4.
            tvFatRate.setText("体脂率" + "  "+bean.data.bod.bod);
            tvPer3.setText(bean.data.bod.small);
            tvPer4.setText(bean.data.bod.obesity);
        }


        //蛋白质
        if (bean.data.protein != null) {
            // A more value of "0" means the intake is within the requirement. Anything else is the
            // amount over, and it switches the bar to the other drawable at full width.
            if (bean.data.protein.more.equals("0")) {
                //表明没有超标
                ivSelfProienPer.setBackgroundResource(R.drawable.shape_self_water_food_graint);
                tvSelfProienPer.setText(" 吃了" + bean.data.protein.intake + bean.data.protein.unitName);
                // percentage is parsed as a fraction of the track, and the int cast truncates. For
                // example, 0.45 of a 975 px track animates the bar from 0 to 438 px over one
                // second.
                ValueAnimator selfProienAnim = ValueAnimator.ofInt(0, (int) (totalUnitWeightPer * Double.valueOf(bean.data.protein.percentage)));
                selfProienAnim.setDuration(1000);
                selfProienAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Each frame writes the animated width into the bar's LayoutParams.
                        // requestLayout makes the view measure again, because changing the params
                        // field alone does not redraw it.
                        int currentValue = (Integer) animation.getAnimatedValue();
                        ivSelfProienPer.getLayoutParams().width = currentValue;
                        ivSelfProienPer.requestLayout();
                    }
                });
                selfProienAnim.start();
            } else {
                //表明已经超标了
                ivSelfProienPer.setBackgroundResource(R.drawable.shape_self_fat_food);
                tvSelfProienPer.setText(" 超了" + bean.data.protein.more + bean.data.protein.unitName);
                // When the intake is over the requirement, the bar fills the whole track
                // regardless of percentage.
                ValueAnimator selfProienAnim = ValueAnimator.ofInt(0, totalUnitWeightPer * 1);
                selfProienAnim.setDuration(1000);
                selfProienAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        ivSelfProienPer.getLayoutParams().width = currentValue;
                        ivSelfProienPer.requestLayout();
                    }
                });
                selfProienAnim.start();
            }
            // The requirement text is set in both branches.
            tvRequirment1.setText("需" + bean.data.protein.requirement );
        }

        //脂肪
        if (bean.data.fat != null) {
            // Fat follows the same within-or-over rule and the same animation as protein, drawn on
            // its own bar.
            if (bean.data.fat.more.equals("0")) {
                //表明没有超标
                ivSelfFatPer.setBackgroundResource(R.drawable.shape_self_water_food_graint);
                tvSelfFatPer.setText(" 吃了" + bean.data.fat.intake + bean.data.fat.unitName);
                ValueAnimator selfFatAnim = ValueAnimator.ofInt(0, (int) (totalUnitWeightPer * Double.valueOf(bean.data.fat.percentage)));
                selfFatAnim.setDuration(1000);
                selfFatAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        ivSelfFatPer.getLayoutParams().width = currentValue;
                        ivSelfFatPer.requestLayout();
                    }
                });
                selfFatAnim.start();
            } else {
                //表明已经超标了
                ivSelfFatPer.setBackgroundResource(R.drawable.shape_self_fat_food);
                tvSelfFatPer.setText(" 超了" + bean.data.fat.more + bean.data.fat.unitName);
                ValueAnimator selfFatAnim = ValueAnimator.ofInt(0, totalUnitWeightPer * 1);
                selfFatAnim.setDuration(1000);
                selfFatAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        ivSelfFatPer.getLayoutParams().width = currentValue;
                        ivSelfFatPer.requestLayout();
                    }
                });
                selfFatAnim.start();
            }
            tvRequirment2.setText("需" + bean.data.fat.requirement );
        }

        //碳水化合物
        if (bean.data.cho != null) {
            // The cho values drive the bar and labels whose names contain Water. The logic is the
            // same as for protein.
            if (bean.data.cho.more.equals("0")) {
                //表明没有超标
                ivSelfWaterPer.setBackgroundResource(R.drawable.shape_self_water_food_graint);
                tvSelfWaterPer.setText(" 吃了" + bean.data.cho.intake + bean.data.cho.unitName);
                ValueAnimator selfWaterAnim = ValueAnimator.ofInt(0, (int) (totalUnitWeightPer * Double.valueOf(bean.data.cho.percentage)));
                selfWaterAnim.setDuration(1000);
                selfWaterAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        ivSelfWaterPer.getLayoutParams().width = currentValue;
                        ivSelfWaterPer.requestLayout();
                    }
                });
                selfWaterAnim.start();
            } else {
                //表明已经超标了
                ivSelfWaterPer.setBackgroundResource(R.drawable.shape_self_fat_food);
                tvSelfWaterPer.setText(" 超了" + bean.data.cho.more + bean.data.cho.unitName);
                ValueAnimator selfWaterAnim = ValueAnimator.ofInt(0, totalUnitWeightPer * 1);
                selfWaterAnim.setDuration(1000);
                selfWaterAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        ivSelfWaterPer.getLayoutParams().width = currentValue;
                        ivSelfWaterPer.requestLayout();
                    }
                });
                selfWaterAnim.start();
            }
            tvRequirment3.setText("需" + bean.data.cho.requirement );
        }

        //上次睡眠
        if (bean.data.sleep != null) {
            // A duration of "0" shows the dash placeholder. Otherwise the server's duration string
            // is shown as it is.
            if(bean.data.sleep.duration.equals("0")){
                tvLastSleepTime.setText("-"+"   "+"-");
            }else{
                tvLastSleepTime.setText(bean.data.sleep.duration);
            }

            // The fraction is scaled to a whole percentage. For example, "0.5" becomes 50. The int
            // cast truncates any fractional remainder.
            lastSleepTime.setProgress((int)(Double.valueOf(bean.data.sleep.durationPercentage)*100));
            //睡眠分数
            if(bean.data.sleep.score.equals("0")){
                tvLastSleepScore.setText("-"+"   "+"-");
            }else{
                tvLastSleepScore.setText(bean.data.sleep.score + "分");
            }
            // The score ring is scaled the same way. The score text gets the 分 suffix unless the
            // score is "0".
            lastSleepScore.setProgress((int)(Double.valueOf(bean.data.sleep.scorePercentage)*100));
        }

        //今日贴士

        if (bean.data.heartealth != null) {
            // Glide shows the placeholder image until the tip image loads. dontAnimate turns off
            // the fade-in.
            Glide.with(getContext()).load(bean.data.heartealth.tipsImage).placeholder(R.mipmap.ic_small_square).dontAnimate().into(ivTodayTips);
            tvTodayTips.setText(bean.data.heartealth.tipsContent);
        }


    }


    /**
     * Every id listed here passes through onViewClicked. A logged-out user is always sent to
     * GetVerCodeActivity.
     */
    @OnClick({R.id.iv_daily_analysis, R.id.iv_health_assessment, R.id.rl_food_layout, R.id.iv_scientific_nursery, R.id.ll_nutrient_layout, R.id.iv_recode_sport, R.id.rl_fat_rate_layout, R.id.ll_set_self_step_count_layout,R.id.iv_professional_meal, R.id.rl_physical_layout, R.id.rl_sleep_layout, R.id.start_sleep})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_health_assessment:
                // Every case follows this pattern: a logged-in user opens the feature's activity,
                // and anyone else is sent to GetVerCodeActivity.
                if (isLogin()) {
                    intent = new Intent(getContext(), HealthAssessmentActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.iv_scientific_nursery:
                if (isLogin()) {
                    intent = new Intent(getContext(), ScientificNurseryActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_professional_meal:
                if (isLogin()) {
                    intent = new Intent(getContext(), ScientificMealActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_daily_analysis:
                if (isLogin()) {
                    intent = new Intent(getContext(), DialyAnalysisActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_food_layout:
                if (isLogin()) {
                    intent = new Intent(getContext(), HealthyDietActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_physical_layout:
                // The physical, sleep and start_sleep cases only act for logged-out users. A
                // logged-in click does nothing.
                if (isLogin()) {
                    //已登录时不跳转
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_sleep_layout:
                if (isLogin()) {
                    //已登录时不跳转
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_fat_rate_layout:
                if (isLogin()) {
                    intent = new Intent(getContext(), WeightRecordActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.start_sleep:
                if (isLogin()) {
                    //已登录时不跳转
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_nutrient_layout:
                if (isLogin()) {
                    intent = new Intent(getContext(), AllNutrientActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_recode_sport:
                if (isLogin()) {
                    intent = new Intent(getContext(), SportHealthActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_set_self_step_count_layout:
                if (isLogin()) {
                    intent = new Intent(getContext(), SetSelfStepCountActivity.class);
                    // Passes the current shared goal as a string extra under the key
                    // "mSetSelfStepCount", so the settings screen starts from that value.
                    intent.putExtra("mSetSelfStepCount", (SELF_STEP_COUNT + ""));
                    startActivity(intent);
                } else {
                    intent = new Intent(getContext(), GetVerCodeActivity.class);
                    startActivity(intent);
                }
                break;
        }


    }


    /**
     * The user counts as logged in whenever UserInfoUtils returns any stored user info for this
     * context.
     */
    public boolean isLogin() {
        return UserInfoUtils.getLoginUserInfo(getContext()) != null;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base onCreateView returns the root view. It is bound again here so that the Unbinder
        // from this bind is the one kept.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed. This is why the callbacks above check
        // for null views.
        unbinder.unbind();
    }
}
