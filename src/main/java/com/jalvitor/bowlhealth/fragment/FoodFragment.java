/*
 * Drives the food home screen: daily intake and burned energy, four meal slots, eight tappable
 * water cups, a pop-out menu for adding a meal, and a history panel for a chosen date. On each
 * resume with a logged-in user, it fetches the home summary, decrypts and parses it, and
 * setFoodData renders it. It also starts and binds the step service, then polls it every
 * TIME_INTERVAL_REFRESH ms through mDelayHandler and uploads the step count whenever it changes.
 * Cup taps animate the cups and post the new cup count, using CupState tags on the cup views as
 * shared state. The last good home response is kept in homeFoodResponseBean so click handlers can
 * pick between adding a meal and viewing it.
 */
package com.jalvitor.bowlhealth.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AddFoodActivity;
import com.jalvitor.bowlhealth.activity.ConsumSportActivity;
import com.jalvitor.bowlhealth.activity.DialyAnalysisActivity;
import com.jalvitor.bowlhealth.activity.EveryMealActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.IntakeFoodActivity;
import com.jalvitor.bowlhealth.activity.ProtocolActivity;
import com.jalvitor.bowlhealth.activity.ScientificMealActivity;
import com.jalvitor.bowlhealth.bean.HistoryCarlenBefooreResponseBean;
import com.jalvitor.bowlhealth.bean.HomeFoodResponseBean;
import com.jalvitor.bowlhealth.bean.SportCoutomCountResponseBean;
import com.jalvitor.bowlhealth.util.AnimatorUtils;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.arclayout.Arc;
import com.jalvitor.bowlhealth.view.arclayout.ArcLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;

import java.util.ArrayList;
import java.util.List;

/**
 * Every screen started from here gets a plain Intent, with any choice passed as string extras such
 * as "addFoodType", "mealType", "subjectId" or "eightWater". The meal type codes "1" to "4" follow
 * the order of the diet fields morning, noon, evening and add.
 */
public class FoodFragment extends BaseFragment {
    /**
     * Set to Arc.RIGHT in onActivityCreated before anything else touches it.
     */
    @BindView(R.id.arc_layout)
    ArcLayout arcLayout;
    @BindView(R.id.rl_add_meal_layout)
    RelativeLayout rlAddMealLayout;
    @BindView(R.id.history_content)
    ScrollView historyContent;
    @BindView(R.id.iv_record_food)
    ImageView ivRecordFood;
    @BindView(R.id.ll_intake_layout)
    LinearLayout llIntakeLayout;
    @BindView(R.id.tv_intake)
    TextView tvIntake;
    /**
     * Tapping this opens ConsumSportActivity. Its text view tvCustume gets values both from the
     * home response and from every step upload.
     */
    @BindView(R.id.ll_coustom_layout)
    LinearLayout llCoustomLayout;
    @BindView(R.id.tv_custume)
    TextView tvCustume;
    @BindView(R.id.tv_eat)
    TextView tvEat;
    @BindView(R.id.tv_eat_food_weight)
    TextView tvEatFoodWeight;
    @BindView(R.id.tv_eat_desc)
    TextView tvEatDesc;
    @BindView(R.id.tv_dialy_analysis)
    TextView tvDialyAnalysis;
    /**
     * First of eight cup images. onActivityCreated puts them into cupImageList in order 1 to 8, so
     * cup N holds position N-1 in its CupState tag.
     */
    @BindView(R.id.iv_empty_cup1)
    ImageView ivEmptyCup1;
    @BindView(R.id.iv_empty_cup2)
    ImageView ivEmptyCup2;
    @BindView(R.id.iv_empty_cup3)
    ImageView ivEmptyCup3;
    @BindView(R.id.iv_empty_cup4)
    ImageView ivEmptyCup4;
    @BindView(R.id.iv_empty_cup5)
    ImageView ivEmptyCup5;
    @BindView(R.id.iv_empty_cup6)
    ImageView ivEmptyCup6;
    @BindView(R.id.iv_empty_cup7)
    ImageView ivEmptyCup7;
    @BindView(R.id.iv_empty_cup8)
    ImageView ivEmptyCup8;
    /**
     * The four items of the add-meal pop-out menu. showMenu and hideMenu move them between their
     * layout spot and a fixed offset, and fade them in or out.
     */
    @BindView(R.id.ll_add_more_food_layout)
    LinearLayout llAddMoreFoodLayout;
    @BindView(R.id.ll_add_dinner_food_layout)
    LinearLayout llAddDinnerFoodLayout;
    @BindView(R.id.ll_add_lannch_food_layout)
    LinearLayout llAddLannchFoodLayout;
    @BindView(R.id.ll_add_break_food_layout)
    LinearLayout llAddBreakFoodLayout;
    @BindView(R.id.tv_drink_much)
    TextView tvDrinkMuch;
    @BindView(R.id.ll_history_intake_layout)
    LinearLayout llHistoryIntakeLayout;
    @BindView(R.id.tv_history_intake)
    TextView tvHistoryIntake;
    @BindView(R.id.ll_history_coustom_layout)
    LinearLayout llHistoryCoustomLayout;
    @BindView(R.id.tv_history_custume)
    TextView tvHistoryCustume;
    /**
     * Holds one inflated row per entry of the home response's subjectList. It is emptied before
     * each refill.
     */
    @BindView(R.id.ll_add_type_food_layout)
    LinearLayout llAddTypeFoodLayout;
    @BindView(R.id.rl_eight_water_layout)
    RelativeLayout rlEightWaterLayout;
    @BindView(R.id.rl_add_break_layout)
    RelativeLayout rlAddBreakLayout;
    @BindView(R.id.rl_add_lanner_layout)
    RelativeLayout rlAddLannerLayout;
    @BindView(R.id.rl_add_dinner_layout)
    RelativeLayout rlAddDinnerLayout;
    @BindView(R.id.rl_add_more_layout)
    RelativeLayout rlAddMoreLayout;

    /**
     * Per-meal text views. For a meal marked eaten, the "eat" view shows that meal's suggestEnergy
     * and the "suggest" view shows nutrientName. For a meal not yet eaten, the "suggest" view
     * shows the recommended intake.
     */
    @BindView(R.id.tv_eat_break_food)
    TextView tvEatBreakFood;
    @BindView(R.id.tv_eat_lanner_food)
    TextView tvEatLannerFood;
    @BindView(R.id.tv_eat_dinner_food)
    TextView tvEatDinnerFood;
    @BindView(R.id.tv_eat_more_food)
    TextView tvEatMoreFood;
    @BindView(R.id.tv_suggest_break_food)
    TextView tvSuggestBreakFood;
    @BindView(R.id.tv_suggest_lanner_food)
    TextView tvSuggestLannerFood;
    @BindView(R.id.tv_suggest_dinner_food)
    TextView tvSuggestDinnerFood;
    @BindView(R.id.tv_suggest_more_food)
    TextView tvSuggestMoreFood;
    @BindView(R.id.rl_food_breakfast_per_layout)
    RelativeLayout rlFoodBreakfastPerLayout;
    @BindView(R.id.rl_food_lanner_per_layout)
    RelativeLayout rlFoodLannerPerLayout;
    @BindView(R.id.rl_food_dinner_per_layout)
    RelativeLayout rlFoodDinnerPerLayout;
    @BindView(R.id.rl_food_more_per_layout)
    RelativeLayout rlFoodMorePerLayout;

    /**
     * Arrows on the four meal rows. They are visible only when the matching meal's eated flag is
     * "1".
     */
    @BindView(R.id.iv_arrow1)
    ImageView iv_arrow1;
    @BindView(R.id.iv_arrow2)
    ImageView iv_arrow2;
    @BindView(R.id.iv_arrow3)
    ImageView iv_arrow3;
    @BindView(R.id.iv_arrow4)
    ImageView iv_arrow4;
    @BindView(R.id.rl_dieat_layout)
    RelativeLayout rlDieatLayout;
    /**
     * Containers that requestHistoryData clears and refills with one row per history item for the
     * breakfast, lunch, dinner and extra meal lists.
     */
    @BindView(R.id.ll_recommand_break_layout)
    LinearLayout llRecommandBreakLayout;
    @BindView(R.id.ll_recommand_lanner_layout)
    LinearLayout llRecommandLannerLayout;
    @BindView(R.id.ll_recommand_dinner_layout)
    LinearLayout llRecommandDinnerLayout;
    @BindView(R.id.ll_recommand_more_layout)
    LinearLayout llRecommandMoreLayout;
    @BindView(R.id.ll_history_breakfast_layout)
    LinearLayout llHistoryBreakfastLayout;
    @BindView(R.id.ll_history_lanner_layout)
    LinearLayout llHistoryLannerLayout;
    @BindView(R.id.ll_history_dinner_layout)
    LinearLayout llHistoryDinnerLayout;
    @BindView(R.id.ll_history_more_layout)
    LinearLayout llHistoryMoreLayout;
    @BindView(R.id.rl_sport_layout)
    RelativeLayout rlSportLayout;
    @BindView(R.id.ll_add_sport_layout)
    LinearLayout llAddSportLayout;

    /**
     * The inflated layout is cached across onCreateView calls, so the same view tree and its
     * current contents are reused when the fragment's view is rebuilt.
     */
    private View view;
    /**
     * Null until a home response with non-null data arrives. After that it always has non-null
     * data, and click handlers check only for null before reading data fields.
     */
    private HomeFoodResponseBean homeFoodResponseBean;

    /**
     * Binder proxy to the step service. It is set in onServiceConnected, and the polling callback
     * does nothing with it while it is null.
     */
    private ISportStepInterface iSportStepInterface;
    /**
     * The only message code mDelayHandler uses. Both scheduling and onPause cancellation refer to
     * it.
     */
    private static final int REFRESH_STEP_WHAT = 0;

    /** 默认十秒后刷新一次 */
    private long TIME_INTERVAL_REFRESH = 10000;
    /**
     * Uses TodayStepCounterCall as its callback, so every message it delivers goes to that polling
     * loop.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Non-null only between setupService and the next onPause. onPause unbinds only when it is
     * set, then clears it so the connection is never unbound twice.
     */
    private ServiceConnection mServiceConnection;
    /**
     * Latest step total read from the service. The polling loop compares each new reading against
     * it to detect change.
     */
    private int mStepSum;
    /**
     * Step value most recently sent by updateStepCount. It is copied from mStepSum just before the
     * upload.
     */
    private int mstepCount;
    /**
     * Index in this list is the cup's position. addWater fills cups from index 0 upward, and
     * removeWater empties from a given index to the end.
     */
    private List<ImageView> cupImageList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate only the first time. Later calls hand back the already built tree.
        if (view == null) {
            view = inflater.inflate(R.layout.food_fragment_layout, container, false);
        }
        // A reused view may still be attached to the container from the previous view lifecycle. A
        // view can have only one parent, so it is detached here before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call so the annotated fields and @OnClick handlers point at the
        // returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        arcLayout.setArc(Arc.RIGHT);
        // Loads a typeface from the app's assets and applies it to the three large number views:
        // intake, burned and the eat-more or eat-less figure.
        Typeface createFromAsset = Typeface.createFromAsset(getContext().getAssets(), "hzgb.ttf");
        tvIntake.setTypeface(createFromAsset);
        tvCustume.setTypeface(createFromAsset);
        tvEat.setTypeface(createFromAsset);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivEmptyCup2.getLayoutParams();
        // Splits the width left over after subtracting the dip2px value of 243 into seven equal
        // gaps, one before each of cups 2 to 8. For example, a 1080 px screen with dip2px
        // returning 729 gives (1080 - 729) / 7 = 50 px by integer division.
        layoutParams.leftMargin = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 243)) / 7;
        // The same LayoutParams instance is applied to all seven cups, so they share one margin
        // value.
        ivEmptyCup2.setLayoutParams(layoutParams);
        ivEmptyCup3.setLayoutParams(layoutParams);
        ivEmptyCup4.setLayoutParams(layoutParams);
        ivEmptyCup5.setLayoutParams(layoutParams);
        ivEmptyCup6.setLayoutParams(layoutParams);
        ivEmptyCup7.setLayoutParams(layoutParams);
        ivEmptyCup8.setLayoutParams(layoutParams);
        // Tapping the menu overlay outside its items closes the menu with the hide animation.
        rlAddMealLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                hideMenu();
            }
        });
        // Cleared first so that repeated onActivityCreated calls do not append the eight cups
        // again.
        cupImageList.clear();
        cupImageList.add(ivEmptyCup1);
        cupImageList.add(ivEmptyCup2);
        cupImageList.add(ivEmptyCup3);
        cupImageList.add(ivEmptyCup4);
        cupImageList.add(ivEmptyCup5);
        cupImageList.add(ivEmptyCup6);
        cupImageList.add(ivEmptyCup7);
        cupImageList.add(ivEmptyCup8);
        // Every cup starts as "empty" with its list index as position. setFoodData later replaces
        // tags for the cups the server reports as drunk.
        for (int i = 0; i < cupImageList.size(); i++) {
            CupState cupState = new CupState();
            cupState.waterState = "empty";
            cupState.postion = i;
            cupImageList.get(i).setTag(cupState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With no logged-in user, nothing is fetched and the step service is neither started nor
        // bound. The screen keeps whatever it last showed.
        if (UserInfoUtils.getLoginUserInfo(getContext())!=null){
            OkGo.<String>get("http://app-server.example:8099/home/home")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            // The body is decrypted before parsing. When parsing fails or data is
                            // null, the previous bean and the views are left unchanged.
                            String decryptJson = JsonUtils.getDecryptJson(body);
                            HomeFoodResponseBean responseBean = JsonUtils.getHomeFoodResponseBean(decryptJson);
                            if (responseBean!=null && responseBean.data !=null){
                                homeFoodResponseBean = responseBean;
                                setFoodData(homeFoodResponseBean);
                            }

                        }
                    });
            // The service is bound on every resume and unbound in onPause, so binding and polling
            // only run while the fragment is resumed.
            setupService();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling loop first, so no refresh fires after the fragment leaves the
        // foreground.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
        if (mServiceConnection != null) {
            getContext().unbindService(mServiceConnection);
            mServiceConnection = null;
        }
    }

    private void setupService() {
        // startService runs before bindService, so the step service is also a started service and
        // does not depend only on this binding to stay alive.
        Intent intent = new Intent(getContext(), TodayStepService.class);
        getContext().startService(intent);
        mServiceConnection = new ServiceConnection() {

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Turns the raw binder into the AIDL interface used to read step counts.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                try {
                    // Reads the step total once on connect and uploads it straight away, without
                    // waiting for the first poll. A RemoteException skips the upload but still
                    // schedules polling.
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Clearing pending messages before scheduling keeps exactly one polling chain,
                // even if the service connects again.
                mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }
        };
        getContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void updateStepCount() {
        // Records the value being sent. The upload itself carries the text form built by
        // UploadParamsUtils.
        mstepCount = mStepSum;
        String setStepCount = UploadParamsUtils.setStepCount("" + mstepCount);
        OkGo.<String>post("http://app-server.example:8099/home/steps")
                .upJson(setStepCount)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        String decryptJson = JsonUtils.getDecryptJson(body);
                        SportCoutomCountResponseBean sportCoutomCountResponseBean = JsonUtils.getSportCoutomCountResponseBean(decryptJson);
                        if (sportCoutomCountResponseBean != null && sportCoutomCountResponseBean.data != null) {
                            // Shows the server's burned-energy text as it is, without the "9999+"
                            // cap that setFoodData applies to the same view.
                            tvCustume.setText(sportCoutomCountResponseBean.data.consumptionHeat);
                        }
                    }
                });
    }


    /**
     * One handler for the cups, the menu button, the summary boxes and the meal rows. It
     * dispatches on the tapped view's id.
     */
    @OnClick({R.id.iv_empty_cup1, R.id.iv_empty_cup2, R.id.iv_empty_cup3, R.id.iv_empty_cup4, R.id.iv_empty_cup5, R.id.iv_empty_cup6, R.id.iv_empty_cup7, R.id.iv_empty_cup8, R.id.ll_add_more_food_layout, R.id.ll_add_dinner_food_layout, R.id.ll_add_lannch_food_layout, R.id.ll_add_break_food_layout, R.id.iv_record_food, R.id.ll_intake_layout, R.id.ll_coustom_layout, R.id.rl_eight_water_layout, R.id.rl_add_break_layout, R.id.rl_add_lanner_layout, R.id.rl_add_dinner_layout, R.id.rl_add_more_layout, R.id.rl_food_breakfast_per_layout, R.id.rl_food_lanner_per_layout, R.id.rl_food_dinner_per_layout, R.id.rl_food_more_per_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_empty_cup1:
                // Each cup case passes start index 0, so a tap on any cup is ignored while any of
                // the eight cups is still animating.
                if (checkWatering(cupImageList, 0)) {
                    break;
                }
                // Reads the tag at tap time because setFoodData and the add or remove runnables
                // replace or update it. For example, tapping the third cup while it is empty calls
                // addWater(2) and fills cups 1 to 3. Tapping it while full calls removeWater(2)
                // and empties cups 3 to 8, leaving two full.
                CupState cupState = (CupState) ivEmptyCup1.getTag();
                if (cupState.waterState.equals("empty")) {
                    addWater(cupState.postion);
                } else if (cupState.waterState.equals("full")) {
                    removeWater(cupState.postion);
                }
                break;
            case R.id.iv_empty_cup2:
                if (checkWatering(cupImageList, 0)) {
                    break;
                }
                CupState cupState2 = (CupState) ivEmptyCup2.getTag();
                if (cupState2.waterState.equals("empty")) {
                    addWater(cupState2.postion);
                } else if (cupState2.waterState.equals("full")) {
                    removeWater(cupState2.postion);
                }
                break;
            case R.id.iv_empty_cup3:
                if (checkWatering(cupImageList, 0)) {
                    break;
                }
                CupState cupState3 = (CupState) ivEmptyCup3.getTag();
                if (cupState3.waterState.equals("empty")) {
                    addWater(cupState3.postion);
                } else if (cupState3.waterState.equals("full")) {
                    removeWater(cupState3.postion);
                }
                break;
            case R.id.iv_empty_cup4:
                if (checkWatering(cupImageList, 0)) {
                    break;
                }
                CupState cupState4 = (CupState) ivEmptyCup4.getTag();
                if (cupState4.waterState.equals("empty")) {
                    addWater(cupState4.postion);
                } else if (cupState4.waterState.equals("full")) {
                    removeWater(cupState4.postion);
                }
                break;
            case R.id.iv_empty_cup5:
                if (checkWatering(cupImageList, 0)) {
                    break;
                }
                CupState cupState5 = (CupState) ivEmptyCup5.getTag();
                if (cupState5.waterState.equals("empty")) {
                    addWater(cupState5.postion);
                } else if (cupState5.waterState.equals("full")) {
                    removeWater(cupState5.postion);
                }
                break;
            case R.id.iv_empty_cup6:
                if (checkWatering(cupImageList, 0)) {
                    break;
                }
                CupState cupState6 = (CupState) ivEmptyCup6.getTag();
                if (cupState6.waterState.equals("empty")) {
                    addWater(cupState6.postion);
                } else if (cupState6.waterState.equals("full")) {
                    removeWater(cupState6.postion);
                }
                break;
            case R.id.iv_empty_cup7:
                if (checkWatering(cupImageList, 0)) {
                    break;
                }
                CupState cupState7 = (CupState) ivEmptyCup7.getTag();
                if (cupState7.waterState.equals("empty")) {
                    addWater(cupState7.postion);
                } else if (cupState7.waterState.equals("full")) {
                    removeWater(cupState7.postion);
                }
                break;
            case R.id.iv_empty_cup8:
                if (checkWatering(cupImageList, 0)) {
                    break;
                }
                CupState cupState8 = (CupState) ivEmptyCup8.getTag();
                if (cupState8.waterState.equals("empty")) {
                    addWater(cupState8.postion);
                } else if (cupState8.waterState.equals("full")) {
                    removeWater(cupState8.postion);
                }
                break;
            case R.id.iv_record_food:
                // The round button opens or closes the add-meal menu depending on whether the
                // overlay is currently visible.
                onFabClick(ivRecordFood);
                break;
            case R.id.ll_intake_layout:
                startActivity(new Intent(getContext(), IntakeFoodActivity.class));
                break;
            case R.id.ll_coustom_layout:
                startActivity(new Intent(getContext(), ConsumSportActivity.class));
                break;
            // Menu entries close the menu, then open AddFoodActivity with a scene transition. The
            // transition casts the context to HomePageActivity, so the fragment must be hosted by
            // that activity.
            case R.id.ll_add_more_food_layout:
                hideMenu();
                Intent more = new Intent(getContext(), AddFoodActivity.class);
                more.putExtra("addFoodType","4");
                startActivity(more, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.ll_add_dinner_food_layout:
                hideMenu();
                Intent dinner = new Intent(getContext(), AddFoodActivity.class);
                dinner.putExtra("addFoodType","3");
                startActivity(dinner, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.ll_add_lannch_food_layout:
                hideMenu();
                Intent lannch = new Intent(getContext(), AddFoodActivity.class);
                lannch.putExtra("addFoodType","2");
                startActivity(lannch, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.ll_add_break_food_layout:
                hideMenu();
                Intent breakFood = new Intent(getContext(), AddFoodActivity.class);
                breakFood.putExtra("addFoodType","1");
                startActivity(breakFood, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.rl_eight_water_layout:
                // Only reacts once home data has loaded. The water URL from the response is passed
                // to ProtocolActivity under the "eightWater" key.
                if (homeFoodResponseBean!=null){
                    Intent intent8Water=new Intent(getContext(),ProtocolActivity.class);
                    intent8Water.putExtra("eightWater",homeFoodResponseBean.data.waterurl);
                    startActivity(intent8Water);
                }
                break;
            case R.id.rl_food_breakfast_per_layout:
                // Breakfast row: eated "0" opens AddFoodActivity to record breakfast. With no data
                // loaded yet, or any other eated value, it opens EveryMealActivity with mealType
                // "1". The three rows below follow the same rule for noon, evening and extra.
                if (homeFoodResponseBean!=null && homeFoodResponseBean.data.diet.morning.eated.equals("0")){
                    Intent intentBreakFood = new Intent(getContext(), AddFoodActivity.class);
                    intentBreakFood.putExtra("addFoodType","1");
                    startActivity(intentBreakFood, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                }else {
                    Intent intentBreakF = new Intent(getContext(), EveryMealActivity.class);
                    intentBreakF.putExtra("mealType", "1");
                    startActivity(intentBreakF);
                }
                break;
            case R.id.rl_food_lanner_per_layout:
                if (homeFoodResponseBean!=null && homeFoodResponseBean.data.diet.noon.eated.equals("0")){
                    Intent intentLanner = new Intent(getContext(), AddFoodActivity.class);
                    intentLanner.putExtra("addFoodType","2");
                    startActivity(intentLanner, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                }else {
                    Intent intentLannerF = new Intent(getContext(), EveryMealActivity.class);
                    intentLannerF.putExtra("mealType", "2");
                    startActivity(intentLannerF);
                }
                break;
            case R.id.rl_food_dinner_per_layout:
                if (homeFoodResponseBean!=null && homeFoodResponseBean.data.diet.evening.eated.equals("0")){
                    Intent intentDinner = new Intent(getContext(), AddFoodActivity.class);
                    intentDinner.putExtra("addFoodType","3");
                    startActivity(intentDinner, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                }else {
                    Intent intentDinnerF = new Intent(getContext(), EveryMealActivity.class);
                    intentDinnerF.putExtra("mealType", "3");
                    startActivity(intentDinnerF);
                }
                break;
            case R.id.rl_food_more_per_layout:
                if (homeFoodResponseBean!=null && homeFoodResponseBean.data.diet.add.eated.equals("0")){
                    Intent intentMore = new Intent(getContext(), AddFoodActivity.class);
                    intentMore.putExtra("addFoodType","4");
                    startActivity(intentMore, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                }else {
                    Intent intentMoreF = new Intent(getContext(), EveryMealActivity.class);
                    intentMoreF.putExtra("mealType", "4");
                    startActivity(intentMoreF);
                }
                break;
            // The inline add buttons inside each meal row always open AddFoodActivity for their
            // meal type, whatever the loaded data says.
            case R.id.rl_add_break_layout:
                Intent intentmorning = new Intent(getContext(), AddFoodActivity.class);
                intentmorning.putExtra("addFoodType","1");
                startActivity(intentmorning, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.rl_add_lanner_layout:
                Intent intentnoon = new Intent(getContext(), AddFoodActivity.class);
                intentnoon.putExtra("addFoodType","2");
                startActivity(intentnoon, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.rl_add_dinner_layout:
                Intent intentevening = new Intent(getContext(), AddFoodActivity.class);
                intentevening.putExtra("addFoodType","3");
                startActivity(intentevening, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
            case R.id.rl_add_more_layout:
                Intent intentadd = new Intent(getContext(), AddFoodActivity.class);
                intentadd.putExtra("addFoodType","4");
                startActivity(intentadd, ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
                break;
        }
    }

    /**
     * Renders the whole home summary. The numeric fields are strings parsed with Float.valueOf, so
     * a non-numeric value throws NumberFormatException and stops the rendering at that point.
     */
    private void setFoodData(HomeFoodResponseBean homeFoodResponseBean) {

        // Values at or above 10000 show as "9999+". Smaller ones show the server string unchanged,
        // decimals included.
        if (Float.valueOf(homeFoodResponseBean.data.intakeHeat) >= 10000) {
            tvIntake.setText("9999+");
        } else {
            tvIntake.setText(homeFoodResponseBean.data.intakeHeat);
        }
        if (Float.valueOf(homeFoodResponseBean.data.consumptionHeat) >= 10000) {
            tvCustume.setText("9999+");
        } else {
            tvCustume.setText(homeFoodResponseBean.data.consumptionHeat);
        }

        // A non-negative suggestEnergy picks the "ate too much" label, and a negative one picks
        // "can still eat". The number shown is the absolute value cut to an int. For example,
        // "-350.7" gives the second label and "350".
        if (Float.valueOf(homeFoodResponseBean.data.suggestEnergy)>=0){
            tvEatDesc.setText("吃多了");
            // The cap here uses a strict greater-than, so exactly 10000 shows "10000", while
            // 10000.9 truncates to 10000 and also shows "10000".
            if ((int)Math.abs(Float.valueOf(homeFoodResponseBean.data.suggestEnergy)) > 10000) {
                tvEat.setText("9999+");
            } else {
                tvEat.setText((int)Math.abs(Float.valueOf(homeFoodResponseBean.data.suggestEnergy)) + "");
            }
        }else {
            tvEatDesc.setText("还可以吃");
            if ((int)Math.abs(Float.valueOf(homeFoodResponseBean.data.suggestEnergy)) > 10000) {
                tvEat.setText("9999+");
            } else {
                tvEat.setText((int)Math.abs(Float.valueOf(homeFoodResponseBean.data.suggestEnergy)) + "");
            }
        }
        // The fat figure is shown as the server's text followed by the grams suffix.
        tvEatFoodWeight.setText(homeFoodResponseBean.data.fatCost + "克");

        if (homeFoodResponseBean.data.subjectList != null) {
            // Cleared before refilling so that each resume's fresh response does not stack
            // duplicate rows.
            llAddTypeFoodLayout.removeAllViews();
            for (int i = 0; i < homeFoodResponseBean.data.subjectList.size(); i++) {
                HomeFoodResponseBean.HomeFood.SubjectList subjectList = homeFoodResponseBean.data.subjectList.get(i);
                View view = View.inflate(getContext(), R.layout.item_add_food_type_layout, null);
                ImageView ivItemFoodType = (ImageView) view.findViewById(R.id.iv_item_food_type);
                // The row index is stored as a tag, and the click listener reads it back to find
                // that row's subjectId in the same response object.
                view.setTag(i);
                TextView tvAddFoodType = (TextView) view.findViewById(R.id.tv_add_food_type);
                llAddTypeFoodLayout.addView(view);
                view.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        int position= (int) view.getTag();
                        Intent intent = new Intent(getContext(), ScientificMealActivity.class);
                        intent.putExtra("subjectId", homeFoodResponseBean.data.subjectList.get(position).subjectId);
                        startActivity(intent);
                    }
                });
                tvAddFoodType.setText(subjectList.subjectName);
                // The placeholder icon shows until Glide finishes loading the row icon, and
                // dontAnimate suppresses the fade between them.
                Glide.with(getContext()).load(subjectList.icon).placeholder(R.mipmap.ic_home_food_type_defalut).dontAnimate().into(ivItemFoodType);
            }
        }

        // Each meal row is shown only when its diet entry is present. Rows whose entry is missing
        // keep their layout-defined visibility.
        if (homeFoodResponseBean.data.diet != null) {
            if (homeFoodResponseBean.data.diet.morning != null) {
                rlFoodBreakfastPerLayout.setVisibility(View.VISIBLE);
                // For a meal not yet eaten, the add button is shown, the arrow and eaten value are
                // hidden, and the recommended intake is given in kcal.
                if (homeFoodResponseBean.data.diet.morning.eated.equals("0")) {
                    iv_arrow1.setVisibility(View.GONE);
                    rlAddBreakLayout.setVisibility(View.VISIBLE);
                    tvEatBreakFood.setVisibility(View.GONE);
                    tvSuggestBreakFood.setText("建议摄入" + homeFoodResponseBean.data.diet.morning.commondIntakeHeat + "千卡");
                } else if (homeFoodResponseBean.data.diet.morning.eated.equals("1")) {
                    iv_arrow1.setVisibility(View.VISIBLE);
                    rlAddBreakLayout.setVisibility(View.GONE);
                    tvEatBreakFood.setVisibility(View.VISIBLE);
                    tvSuggestBreakFood.setText(homeFoodResponseBean.data.diet.morning.nutrientName);
                    tvEatBreakFood.setText(homeFoodResponseBean.data.diet.morning.suggestEnergy);
                    // state "0", "1" and "2" each select their own text color. An empty or other
                    // state keeps the current color.
                    if (!TextUtils.isEmpty(homeFoodResponseBean.data.diet.morning.state)) {
                        if (homeFoodResponseBean.data.diet.morning.state.equals("0")) {
                            tvEatBreakFood.setTextColor(Color.parseColor("#41B054"));
                        } else if (homeFoodResponseBean.data.diet.morning.state.equals("1")) {
                            tvEatBreakFood.setTextColor(Color.parseColor("#333333"));
                        } else if (homeFoodResponseBean.data.diet.morning.state.equals("2")) {
                            tvEatBreakFood.setTextColor(Color.parseColor("#F65C26"));
                        }
                    }

                }
            }

            if (homeFoodResponseBean.data.diet.noon != null) {
                rlFoodLannerPerLayout.setVisibility(View.VISIBLE);
                if (homeFoodResponseBean.data.diet.noon.eated.equals("0")) {
                    iv_arrow2.setVisibility(View.GONE);
                    rlAddLannerLayout.setVisibility(View.VISIBLE);
                    tvEatLannerFood.setVisibility(View.GONE);
                    tvSuggestLannerFood.setText("建议摄入" + homeFoodResponseBean.data.diet.noon.commondIntakeHeat + "千卡");
                } else if (homeFoodResponseBean.data.diet.noon.eated.equals("1")) {
                    iv_arrow2.setVisibility(View.VISIBLE);
                    rlAddLannerLayout.setVisibility(View.GONE);
                    tvEatLannerFood.setVisibility(View.VISIBLE);
                    tvSuggestLannerFood.setText(homeFoodResponseBean.data.diet.noon.nutrientName);
                    tvEatLannerFood.setText(homeFoodResponseBean.data.diet.noon.suggestEnergy);

                    if (!TextUtils.isEmpty(homeFoodResponseBean.data.diet.noon.state)) {
                        if (homeFoodResponseBean.data.diet.noon.state.equals("0")) {
                            tvEatLannerFood.setTextColor(Color.parseColor("#41B054"));
                        } else if (homeFoodResponseBean.data.diet.noon.state.equals("1")) {
                            tvEatLannerFood.setTextColor(Color.parseColor("#333333"));
                        } else if (homeFoodResponseBean.data.diet.noon.state.equals("2")) {
                            tvEatLannerFood.setTextColor(Color.parseColor("#F65C26"));
                        }
                    }

                }
            }

            if (homeFoodResponseBean.data.diet.evening != null) {
                rlFoodDinnerPerLayout.setVisibility(View.VISIBLE);
                if (homeFoodResponseBean.data.diet.evening.eated.equals("0")) {
                    iv_arrow3.setVisibility(View.GONE);
                    rlAddDinnerLayout.setVisibility(View.VISIBLE);
                    tvEatDinnerFood.setVisibility(View.GONE);
                    tvSuggestDinnerFood.setText("建议摄入" + homeFoodResponseBean.data.diet.evening.commondIntakeHeat + "千卡");
                } else if (homeFoodResponseBean.data.diet.evening.eated.equals("1")) {
                    iv_arrow3.setVisibility(View.VISIBLE);
                    rlAddDinnerLayout.setVisibility(View.GONE);
                    tvEatDinnerFood.setVisibility(View.VISIBLE);
                    tvSuggestDinnerFood.setText(homeFoodResponseBean.data.diet.evening.nutrientName);
                    tvEatDinnerFood.setText(homeFoodResponseBean.data.diet.evening.suggestEnergy);
                    if (!TextUtils.isEmpty(homeFoodResponseBean.data.diet.evening.state)) {
                        if (homeFoodResponseBean.data.diet.evening.state.equals("0")) {
                            tvEatDinnerFood.setTextColor(Color.parseColor("#41B054"));
                        } else if (homeFoodResponseBean.data.diet.evening.state.equals("1")) {
                            tvEatDinnerFood.setTextColor(Color.parseColor("#333333"));
                        } else if (homeFoodResponseBean.data.diet.evening.state.equals("2")) {
                            tvEatDinnerFood.setTextColor(Color.parseColor("#F65C26"));
                        }
                    }

                }
            }

            if (homeFoodResponseBean.data.diet.add != null) {
                rlFoodMorePerLayout.setVisibility(View.VISIBLE);
                // Unlike the other three meals, the extra-meal branch for "0" does not set
                // tvSuggestMoreFood, so its text stays as laid out or as last set.
                if (homeFoodResponseBean.data.diet.add.eated.equals("0")) {
                    rlAddMoreLayout.setVisibility(View.VISIBLE);
                    tvEatMoreFood.setVisibility(View.GONE);
                    iv_arrow4.setVisibility(View.GONE);
                } else if (homeFoodResponseBean.data.diet.add.eated.equals("1")) {
                    iv_arrow4.setVisibility(View.VISIBLE);
                    rlAddMoreLayout.setVisibility(View.GONE);
                    tvEatMoreFood.setVisibility(View.VISIBLE);
                    tvSuggestMoreFood.setText(homeFoodResponseBean.data.diet.add.nutrientName);
                    tvEatMoreFood.setText(homeFoodResponseBean.data.diet.add.suggestEnergy);
                    if (!TextUtils.isEmpty(homeFoodResponseBean.data.diet.add.state)) {
                        if (homeFoodResponseBean.data.diet.add.state.equals("0")) {
                            tvEatMoreFood.setTextColor(Color.parseColor("#41B054"));
                        } else if (homeFoodResponseBean.data.diet.add.state.equals("1")) {
                            tvEatMoreFood.setTextColor(Color.parseColor("#333333"));
                        }else if (homeFoodResponseBean.data.diet.add.state.equals("2")) {
                            tvEatMoreFood.setTextColor(Color.parseColor("#F65C26"));
                        }
                    }

                }
            }
        }

        // quantity counts cups drunk today at 0.25 L each. Zero hides the litre label.
        Integer quantityCount = homeFoodResponseBean.data.quantity;
        if (quantityCount == 0) {
            tvDrinkMuch.setVisibility(View.GONE);
        } else {
            tvDrinkMuch.setVisibility(View.VISIBLE);
            // Double arithmetic is concatenated as is: 5 gives "1.25L" and 4 gives "1.0L".
            tvDrinkMuch.setText(quantityCount * 0.25 + "L");
        }
        // Cups 0 to quantity-1 get new "full" tags and the remove_water_loading background, so the
        // next tap on them animates emptying.
        if (quantityCount <= 8) {
            for (int i = 0; i < quantityCount; i++) {
                CupState cupState = new CupState();
                cupState.waterState = "full";
                cupState.postion = i;
                cupImageList.get(i).setTag(cupState);
                cupImageList.get(i).setBackgroundResource(R.drawable.remove_water_loading);
            }
        } else {
            // Above eight cups, the label is pinned at "2.0L", which is 8 × 0.25, and all eight
            // cups are shown full.
            tvDrinkMuch.setText("2.0L");
            for (int i = 0; i < 8; i++) {
                CupState cupState = new CupState();
                cupState.waterState = "full";
                cupState.postion = i;
                cupImageList.get(i).setTag(cupState);
                cupImageList.get(i).setBackgroundResource(R.drawable.remove_water_loading);
            }
        }

    }

    /**
     * Loads intake, burned energy and per-meal and sport items for dateStr, and rebuilds the
     * history panel from them. Nothing changes when the response fails to parse or has null data.
     */
    public void requestHistoryData(String dateStr) {
        String hostoryFood = UploadParamsUtils.getHostoryFood(dateStr);
        OkGo.<String>post("http://app-server.example:8099/diet/data/intakecost")
                .upJson(hostoryFood)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        String decryptJson = JsonUtils.getDecryptJson(body);
                        HistoryCarlenBefooreResponseBean historyCarlenBefooreResponseBean = JsonUtils.getHistoryCarlenBefooreResponseBean(decryptJson);
                        if (historyCarlenBefooreResponseBean != null && historyCarlenBefooreResponseBean.data != null) {
                            tvHistoryIntake.setText(historyCarlenBefooreResponseBean.data.intakeEnergyConsume);
                            tvHistoryCustume.setText(historyCarlenBefooreResponseBean.data.costEnergyConsume);

                            // Every section is hidden and emptied first, so a date with fewer
                            // items never shows leftovers from the previously viewed date.
                            rlDieatLayout.setVisibility(View.GONE);
                            rlSportLayout.setVisibility(View.GONE);
                            llRecommandBreakLayout.removeAllViews();
                            llRecommandLannerLayout.removeAllViews();
                            llRecommandDinnerLayout.removeAllViews();
                            llRecommandMoreLayout.removeAllViews();
                            llAddSportLayout.removeAllViews();
                            llHistoryBreakfastLayout.setVisibility(View.GONE);
                            llHistoryLannerLayout.setVisibility(View.GONE);
                            llHistoryDinnerLayout.setVisibility(View.GONE);
                            llHistoryMoreLayout.setVisibility(View.GONE);
                            // The diet block becomes visible if any of the four meal lists has
                            // items, and each non-empty list also shows its own section. Here
                            // micList fills the breakfast section.
                            if (historyCarlenBefooreResponseBean.data.micList != null && historyCarlenBefooreResponseBean.data.micList.size() > 0) {
                                rlDieatLayout.setVisibility(View.VISIBLE);
                                llHistoryBreakfastLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < historyCarlenBefooreResponseBean.data.micList.size(); i++) {
                                    HistoryCarlenBefooreResponseBean.HistoryCarlenBefooreBean.MicListBean micListBean = historyCarlenBefooreResponseBean.data.micList.get(i);
                                    // Each item is one inflated row with an icon, kcal total,
                                    // name, and amount built from unitNumber followed by unitName.
                                    View view = View.inflate(getContext(), R.layout.item_recommand_food_layout, null);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    Glide.with(getContext()).load(micListBean.icon).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalRecommandKcal.setText(micListBean.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(micListBean.name);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(micListBean.unitNumber + micListBean.unitName);
                                    llRecommandBreakLayout.addView(view);
                                }
                            }
                            // pranzList fills the lunch section with the same row layout.
                            if (historyCarlenBefooreResponseBean.data.pranzList != null && historyCarlenBefooreResponseBean.data.pranzList.size() > 0) {
                                rlDieatLayout.setVisibility(View.VISIBLE);
                                llHistoryLannerLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < historyCarlenBefooreResponseBean.data.pranzList.size(); i++) {
                                    HistoryCarlenBefooreResponseBean.HistoryCarlenBefooreBean.MicListBean micListBean = historyCarlenBefooreResponseBean.data.pranzList.get(i);
                                    View view = View.inflate(getContext(), R.layout.item_recommand_food_layout, null);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    Glide.with(getContext()).load(micListBean.icon).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalRecommandKcal.setText(micListBean.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(micListBean.name);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(micListBean.unitNumber + micListBean.unitName);
                                    llRecommandLannerLayout.addView(view);
                                }
                            }
                            // cinaList fills the dinner section.
                            if (historyCarlenBefooreResponseBean.data.cinaList != null && historyCarlenBefooreResponseBean.data.cinaList.size() > 0) {
                                rlDieatLayout.setVisibility(View.VISIBLE);
                                llHistoryDinnerLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < historyCarlenBefooreResponseBean.data.cinaList.size(); i++) {
                                    HistoryCarlenBefooreResponseBean.HistoryCarlenBefooreBean.MicListBean micListBean = historyCarlenBefooreResponseBean.data.cinaList.get(i);
                                    View view = View.inflate(getContext(), R.layout.item_recommand_food_layout, null);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    Glide.with(getContext()).load(micListBean.icon).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalRecommandKcal.setText(micListBean.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(micListBean.name);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(micListBean.unitNumber + micListBean.unitName);
                                    llRecommandDinnerLayout.addView(view);
                                }
                            }
                            // masaList fills the extra-meal section.
                            if (historyCarlenBefooreResponseBean.data.masaList != null && historyCarlenBefooreResponseBean.data.masaList.size() > 0) {
                                rlDieatLayout.setVisibility(View.VISIBLE);
                                llHistoryMoreLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < historyCarlenBefooreResponseBean.data.masaList.size(); i++) {
                                    HistoryCarlenBefooreResponseBean.HistoryCarlenBefooreBean.MicListBean micListBean = historyCarlenBefooreResponseBean.data.masaList.get(i);
                                    View view = View.inflate(getContext(), R.layout.item_recommand_food_layout, null);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    Glide.with(getContext()).load(micListBean.icon).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalRecommandKcal.setText(micListBean.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(micListBean.name);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(micListBean.unitNumber + micListBean.unitName);
                                    llRecommandMoreLayout.addView(view);
                                }
                            }
                            // Sport items use the same row layout but show sportName and
                            // sportTime, under the separate sport block.
                            if (historyCarlenBefooreResponseBean.data.sportList != null && historyCarlenBefooreResponseBean.data.sportList.size() > 0) {
                                rlSportLayout.setVisibility(View.VISIBLE);
                                for (int i = 0; i < historyCarlenBefooreResponseBean.data.sportList.size(); i++) {
                                    HistoryCarlenBefooreResponseBean.HistoryCarlenBefooreBean.SportListBean micListBean = historyCarlenBefooreResponseBean.data.sportList.get(i);
                                    View view = View.inflate(getContext(), R.layout.item_recommand_food_layout, null);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    Glide.with(getContext()).load(micListBean.icon).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalRecommandKcal.setText(micListBean.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(micListBean.sportName);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    // Type "1" shows sportTime as given. Any other or empty type
                                    // adds the minutes suffix.
                                    if (!TextUtils.isEmpty(micListBean.type) && micListBean.type.equals("1")){
                                        tvRecommandFoodWeight.setText(micListBean.sportTime);
                                    }else {
                                        tvRecommandFoodWeight.setText(micListBean.sportTime+"分钟");
                                    }

                                    llAddSportLayout.addView(view);
                                }
                            }


                        }
                    }
                });
    }

    /**
     * Mutable state stored in each cup's view tag. waterState cycles "empty" → "addwatering" →
     * "full" → "removewatering" → "empty", and postion holds the cup's list index.
     */
    static final class CupState {
        public int postion;
        public String waterState;
    }

    /**
     * Polling loop for the step count. Each REFRESH_STEP_WHAT message reads the service, uploads
     * on change, and reschedules itself until onPause removes the pending message.
     */
    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT: {
                    //定时读取当前步数，步数有变化时上传
                    if (null != iSportStepInterface) {
                        // Starts from the last known total so that a failed remote call counts as
                        // no change and triggers no upload.
                        int step = mStepSum;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();// 需要从底层获取当前时间的数据
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // Uploads only when the reading differs from the last one, so an idle user
                        // causes no network traffic between polls.
                        if (mStepSum!=step){
                            mStepSum = step;
                            updateStepCount();
                        }
                    }
                    // Rescheduling happens whether or not the service is connected, so the loop
                    // keeps running until onPause cancels it.
                    mDelayHandler.sendEmptyMessageDelayed(
                            REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                    break;
                }
            }
            // Returning false lets the Handler's own handleMessage also see the message. The plain
            // Handler used here does nothing with it.
            return false;
        }

    }

    /**
     * Fills every cup up to and including position. Cups already full or mid-animation are
     * skipped, and the server gets the new total of position + 1 cups.
     */
    private void addWater(int position) {
        tvDrinkMuch.setVisibility(View.VISIBLE);
        // For example, tapping the fourth cup (position 3) shows "1.0L" and uploads "4".
        tvDrinkMuch.setText((position + 1) * 0.25 + "L");
        setDrinkWater((position + 1) + "");

        for (int i = 0; i < (position + 1); i++) {
            final ImageView imageView = cupImageList.get(i);
            CupState cupState = (CupState) imageView.getTag();
            if (cupState.waterState.equals("empty")) {
                // Starts the cup's current background animation, so that background must be an
                // AnimationDrawable or the cast throws ClassCastException.
                AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
                drawable.start();
                cupState.waterState = "addwatering";
                cupState.postion = i;
                imageView.setTag(cupState);
                final CupState finalCupState = cupState;
                // The cup stays "addwatering" for 2000 ms, during which checkWatering blocks all
                // cup taps. The runnable then swaps in the emptying drawable and marks the same
                // CupState "full".
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        imageView.setBackgroundResource(R.drawable.remove_water_loading);
                        finalCupState.waterState = "full";
                        imageView.setTag(finalCupState);
                    }
                }, 2000);
            }
        }
    }

    /**
     * Empties every full cup from position to the end, leaving position cups full, and uploads
     * that count. For example, position 2 shows "0.5L" and uploads "2".
     */
    private void removeWater(int position) {
        // Emptying from the first cup leaves nothing drunk, so the litre label is hidden.
        if (position == 0) {
            tvDrinkMuch.setVisibility(View.GONE);
        } else {
            tvDrinkMuch.setVisibility(View.VISIBLE);
            tvDrinkMuch.setText(position * 0.25 + "L");
        }
        setDrinkWater(position + "");

        // Cups that are already empty or mid-animation are skipped. Each full cup becomes
        // "removewatering" for 2000 ms, then gets the filling drawable and the "empty" state.
        for (int i = position; i < cupImageList.size(); i++) {
            final ImageView imageView = cupImageList.get(i);
            CupState cupState = (CupState) imageView.getTag();
            if (cupState.waterState.equals("full")) {
                AnimationDrawable drawable = (AnimationDrawable) imageView.getBackground();
                drawable.start();
                cupState.waterState = "removewatering";
                cupState.postion = i;
                imageView.setTag(cupState);
                final CupState finalCupState = cupState;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        imageView.setBackgroundResource(R.drawable.water_loading);
                        finalCupState.waterState = "empty";
                        imageView.setTag(finalCupState);
                    }
                }, 2000);
            }
        }
    }

    /**
     * Returns true when any cup from index i to the end is in "addwatering" or "removewatering",
     * and false when all of them are "empty" or "full".
     */
    private boolean checkWatering(List<ImageView> cupImageList, int i) {
        boolean isWatering = false;
        for (int j = i; j < cupImageList.size(); j++) {
            ImageView imageView = cupImageList.get(j);
            CupState cupState = (CupState) imageView.getTag();
            if (cupState.waterState.equals("removewatering") || cupState.waterState.equals("addwatering")) {
                isWatering = true;
                break;
            } else {
                checkWatering(cupImageList, j + 1);
            }
        }
        return isWatering;
    }

    /**
     * Sends the total cup count as a string through UploadParamsUtils. Nothing on screen depends
     * on the reply.
     */
    private void setDrinkWater(String s) {
        String drinkWater = UploadParamsUtils.getDrinkWater(s);
        OkGo.<String>post("http://app-server.example:8099/diet/nutrientwater/save")
                .upJson(drinkWater)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The decrypted reply is discarded, and the local cup state stays as set
                        // whether or not the save succeeded.
                        JsonUtils.getDecryptJson(body);
                    }
                });
    }

    /**
     * Chooses the action by overlay visibility. Since hideMenu hides the overlay only when its
     * animation ends, a tap during hiding starts another hide.
     */
    private void onFabClick(View v) {
        if (rlAddMealLayout.getVisibility() == View.VISIBLE) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    /**
     * Shows the overlay, then moves the four items outward from their layout spots while fading
     * them in, with a 400 ms overshoot animation.
     */
    private void showMenu() {
        rlAddMealLayout.setVisibility(View.VISIBLE);
        List<Animator> animList = new ArrayList<>();
        // Offsets are in pixels from AppUtil.dip2px. The extra-meal item moves left 62 and down
        // 68, dinner moves left 100, lunch moves left and up 66, and breakfast moves up 96.
        animList.add(createShowItemAnimator(llAddMoreFoodLayout, 0f, -AppUtil.dip2px(getContext(), 62), 0f,AppUtil.dip2px(getContext(),68)));
        animList.add(createShowItemAnimator(llAddDinnerFoodLayout, 0f, -AppUtil.dip2px(getContext(), 100), 0f,0));
        animList.add(createShowItemAnimator(llAddLannchFoodLayout, 0f, -AppUtil.dip2px(getContext(), 66), 0f,-AppUtil.dip2px(getContext(),66)));
        animList.add(createShowItemAnimator(llAddBreakFoodLayout, 0f, 0f, 0f,-AppUtil.dip2px(getContext(),96)));

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.setInterpolator(new OvershootInterpolator());
        animSet.playTogether(animList);
        animSet.start();
        // The button icon switches to the close image only once the items have fully arrived.
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivRecordFood.setBackgroundResource(R.mipmap.ic_close_add_food_bg);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Plays the reverse of showMenu: each item moves from its offset back to zero while fading
     * out, using an anticipate curve over 400 ms.
     */
    private void hideMenu() {
        List<Animator> animList = new ArrayList<>();
        animList.add(createHideItemAnimator(llAddMoreFoodLayout, -AppUtil.dip2px(getContext(), 62), 0f,AppUtil.dip2px(getContext(),68), 0f));
        animList.add(createHideItemAnimator(llAddDinnerFoodLayout, -AppUtil.dip2px(getContext(), 100), 0f,0, 0f));
        animList.add(createHideItemAnimator(llAddLannchFoodLayout, -AppUtil.dip2px(getContext(), 66), 0f,-AppUtil.dip2px(getContext(),66),0f));
        animList.add(createHideItemAnimator(llAddBreakFoodLayout, 0f, 0f, -AppUtil.dip2px(getContext(), 96), 0f));

        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.setInterpolator(new AnticipateInterpolator());
        animSet.playTogether(animList);
        // The listener is attached before start, and on end it restores the record icon and hides
        // the overlay, so the overlay stays tappable until the items are gone.
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                ivRecordFood.setBackgroundResource(R.mipmap.ic_record_food);
                rlAddMealLayout.setVisibility(View.GONE);
            }
        });
        animSet.start();
    }

    /**
     * Builds one ObjectAnimator that fades item from opaque to clear while moving its translationX
     * and translationY between the given pixel values.
     */
    private Animator createHideItemAnimator(final View item, float startX,
                                            float endX, float startY, float endY) {
        Animator anim = ObjectAnimator.ofPropertyValuesHolder(item,
                AnimatorUtils.alpha(1f, 0f),
                AnimatorUtils.translationX(startX, endX),
                AnimatorUtils.translationY(startY, endY));
        return anim;
    }


    /**
     * Mirror of createHideItemAnimator with alpha going from 0 to 1, so items appear as they move.
     */
    private Animator createShowItemAnimator(View item, float startX,
                                            float endX, float startY, float endY) {
        Animator anim = ObjectAnimator.ofPropertyValuesHolder(item,
                AnimatorUtils.alpha(0f, 1f),
                AnimatorUtils.translationX(startX, endX),
                AnimatorUtils.translationY(startY, endY));

        return anim;
    }

    /**
     * Separate overload bound only to the daily analysis link. It opens DialyAnalysisActivity.
     */
    @OnClick(R.id.tv_dialy_analysis)
    public void onViewClicked() {
        startActivity(new Intent(getContext(), DialyAnalysisActivity.class));
    }

    /**
     * Shows or hides the history scroll container. requestHistoryData only fills it and never
     * changes its visibility.
     */
    public void showHistoryView() {
        historyContent.setVisibility(View.VISIBLE);
    }

    public void hideHistoryView() {
        historyContent.setVisibility(View.GONE);
    }
}
