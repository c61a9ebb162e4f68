/*
 * Shows the home screen's daily energy summary and routes the user to health features.
 * onCreateView builds or reuses the layout, shows a loading dialog and lays out the action row and
 * tutorial cards. onResume checks the stored login: logged-out users see placeholders and a login
 * prompt, while logged-in users trigger getHomeHealthData, which decrypts the server reply, caches
 * it in homeHealthResponsBean and fills the counters and progress ring. The goal dialog reads that
 * cached bean to preselect its mode, posts the chosen goal, then refetches the summary.
 */
package com.jalvitor.bowlhealth.fragment;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.DialyAnalysisActivity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HealthyDietActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.activity.SportHealthActivity;
import com.jalvitor.bowlhealth.activity.UserInfoStep1Activity;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.HomeHealthResponsBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.RoundView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeFragmnet extends BaseFragment {

    @BindView(R.id.tv_consumption_count)
    TextView tvConsumptionCount;
    @BindView(R.id.ll_action_layout)
    LinearLayout llActionLayout;
    @BindView(R.id.ll_psychological_layout)
    LinearLayout llPsychologicalLayout;
    @BindView(R.id.ll_diet_layout)
    LinearLayout llDietLayout;
    @BindView(R.id.ll_sleep_layout)
    LinearLayout llSleepLayout;
    @BindView(R.id.ll_health_tutorial)
    LinearLayout llHealthTutorial;
    @BindView(R.id.sm_health_layout)
    SmartRefreshLayout smHealthLayout;
    @BindView(R.id.btn_get_step)
    Button btn_get_step;
    @BindView(R.id.iv_test)
    ImageView iv_test;
    @BindView(R.id.ll_test_layout)
    LinearLayout llTestLayout;
    @BindView(R.id.tv_step_count)
    public  TextView tv_step_count;
    @BindView(R.id.progress)
    RoundView progressView;
    @BindView(R.id.tv_intake_count)
    TextView tvIntakeCount;
    @BindView(R.id.tv_type_count)
    TextView tvTypeCount;
    @BindView(R.id.tv_desc_tpye)
    TextView tvDescTpye;
    @BindView(R.id.rl_see_more)
    RelativeLayout rlSeeMore;
    @BindView(R.id.tv_intake_tips)
    TextView tvIntakeTips;
    @BindView(R.id.tv_consumption_tips)
    TextView tvConsumptionTips;
    @BindView(R.id.tv_aims_count)
    TextView tvAimsCount;
    @BindView(R.id.rl_setting_layout)
    RelativeLayout rlSettingLayout;
    @BindView(R.id.tv_daily_analysis)
    TextView tvDailyAnalysis;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_un_login_tips)
    TextView tvUnLoginTips;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    /**
     * Inflated root kept across onCreateView calls so the layout is built only once per fragment
     * instance.
     */
    private View view;
    /**
     * Loading dialog shown while the view is created; it is dismissed by onResume on the
     * logged-out path or by either callback of getHomeHealthData.
     */
    private LoadingDialogUtil loadingDialogUtil;
    /**
     * Goal-setting dialog, replaced on each showSelfHeatDialog call; the confirm callback
     * dismisses it after a successful save.
     */
    private AlertDialog alertDialog;
    /**
     * Last decoded home summary, null until the first successful reply; showSelfHeatDialog and the
     * save callback read it for recommended and goal values.
     */
    private HomeHealthResponsBean homeHealthResponsBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on first creation; later calls reuse the cached root, which is why it must
        // first be detached from its old parent below.
        if (view == null) {
            view = inflater.inflate(R.layout.home_fragment_layout, container, false);
        }
        //缓存的view需要判断是否已经被加过parent，如果有parent需要从parent删除，要不然会发生这个view已经有parent的错误
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Rebinds every time because the fragment may get a new view lifecycle even though the
        // root is reused.
        ButterKnife.bind(this, view);
        // Both refresh and load-more are turned off, so the SmartRefreshLayout only acts as a
        // scrolling container here.
        smHealthLayout.setEnableLoadMore(false);
        smHealthLayout.setEnableRefresh(false);
        // Assumes the hosting context is HomePageActivity; any other host would throw
        // ClassCastException here and in the window call below.
        loadingDialogUtil = new LoadingDialogUtil((HomePageActivity) getContext());
        loadingDialogUtil.show();
        // On API 23+ the content is laid out behind the status bar and the status bar icons are
        // drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ((HomePageActivity)getContext()).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Runs after binding because initData reads the bound llActionLayout and llHealthTutorial.
        initData();

        HomePageActivity activity = (HomePageActivity) getActivity();


        return view;
    }

    /**
     * Loads the day's energy summary asynchronously; the reply body is decrypted, parsed into the
     * shared bean and written to the counters, text labels and the progress ring.
     */
    private void getHomeHealthData() {

        OkGo.get("http://api.appserver.example:8081/home/get")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body arrives encrypted, so it must pass through getDecryptJson
                        // before it can be mapped to the bean.
                        String json = JsonUtils.getDecryptJson(response.body());
                        homeHealthResponsBean = JsonUtils.getHomeHealthResponsBean(json);
                        if (homeHealthResponsBean != null) {
                            if (homeHealthResponsBean.data!= null) {
                                if (!TextUtils.isEmpty(homeHealthResponsBean.data.eatEnergy)) {
                                    // Values are strings from the server; a non-numeric value
                                    // makes Integer.valueOf throw NumberFormatException. Anything
                                    // above 10000 is shown as "9999+" to keep the counter short.
                                    if (Integer.valueOf(homeHealthResponsBean.data.eatEnergy)>10000) {
                                        tvIntakeCount.setText("9999+");
                                    } else {
                                        tvIntakeCount.setText(""+homeHealthResponsBean.data.eatEnergy);
                                    }
                                }
                                if (!TextUtils.isEmpty(homeHealthResponsBean.data.consumeEnergy)) {
                                    if (Integer.valueOf(homeHealthResponsBean.data.consumeEnergy)>10000) {
                                        tvConsumptionCount.setText("9999+");
                                    } else {
                                        tvConsumptionCount.setText(""+homeHealthResponsBean.data.consumeEnergy);
                                    }
                                }
                                if (!TextUtils.isEmpty(homeHealthResponsBean.data.goalEnergy)) {
                                    if (Integer.valueOf(homeHealthResponsBean.data.goalEnergy)>10000) {
                                        tvAimsCount.setText("目标：9999+");
                                    } else {
                                        tvAimsCount.setText("目标："+homeHealthResponsBean.data.goalEnergy);
                                    }
                                }
                                // A positive suggestEnergy means the user ate over the allowance:
                                // the label switches to the over-eaten text and colour and the
                                // ring is drawn full in the warning colour.
                                if (!TextUtils.isEmpty(homeHealthResponsBean.data.suggestEnergy)) {
                                    if (Integer.valueOf(homeHealthResponsBean.data.suggestEnergy)>0) {
                                        tvDescTpye.setText("多吃了");
                                        tvDescTpye.setTextColor(Color.parseColor("#FF3939"));
                                        progressView.setArcColors(Color.parseColor("#80FF3939"),Color.parseColor("#80FF3939"));
                                        progressView.setAngle(360);
                                    } else {
                                        tvDescTpye.setText("还可以吃");
                                        tvDescTpye.setTextColor(Color.parseColor("#41A854"));
                                        // The ring fraction needs all three figures; if any is
                                        // empty the ring keeps whatever angle it had before.
                                        if (!TextUtils.isEmpty(homeHealthResponsBean.data.eatEnergy)
                                                && !TextUtils.isEmpty(homeHealthResponsBean.data.consumeEnergy)
                                                && !TextUtils.isEmpty(homeHealthResponsBean.data.goalEnergy)) {
                                            Integer eatEnergy = Integer.valueOf(homeHealthResponsBean.data.eatEnergy);
                                            Integer consumeEnergy = Integer.valueOf(homeHealthResponsBean.data.consumeEnergy);
                                            Integer goalEnergy = Integer.valueOf(homeHealthResponsBean.data.goalEnergy);
                                            // Only net intake (eaten minus consumed) fills the
                                            // ring. Example: eaten 1500, consumed 500, goal 2000
                                            // gives 1000 * 360 / 2000 = 180 degrees, half a
                                            // circle; a net value at or above the goal caps at
                                            // 360.
                                            if (eatEnergy > consumeEnergy) {
                                                progressView.setArcColors(Color.parseColor("#47A65A"),Color.parseColor("#95C93D"));
                                                if (eatEnergy - consumeEnergy < goalEnergy) {
                                                    progressView.setAngle((eatEnergy - consumeEnergy) * 360f / goalEnergy);
                                                } else {
                                                    progressView.setAngle(360);
                                                }
                                            } else if (eatEnergy< consumeEnergy) {
                                                progressView.setAngle(0);
                                            }
                                        }
                                    }
                                    // The sign only chose the label above, so the magnitude is
                                    // shown: -300 and 300 both display 300.
                                    int value = Math.abs(Integer.valueOf(homeHealthResponsBean.data.suggestEnergy));
                                    if (value>10000) {
                                        tvTypeCount.setText("9999+");
                                    } else {
                                        tvTypeCount.setText(""+value);
                                    }
                                }
                            }
                        }

                        // Dismissed on success whether or not the bean or its data parsed, so the
                        // dialog never stays up after a reply.
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });

    }

    /**
     * Runs on every return to the fragment, so logging in or out elsewhere is reflected here. It
     * relies on onCreateView having set loadingDialogUtil first.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfoResponseBean userInfo = UserInfoUtils.getLoginUserInfo(getContext());
        // No stored user: counters show "- -", goal and status labels are cleared, the bottom
        // section is hidden and the login prompt is shown. No request is made, so the loading
        // dialog is closed here.
        if (userInfo == null) {
            tvConsumptionCount.setText("- -");
            tvIntakeCount.setText("- -");
            rlBottomLayout.setVisibility(View.GONE);
            tvUnLoginTips.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.VISIBLE);
            tvDescTpye.setText("");
            tvTypeCount.setText("");
            tvAimsCount.setText("");
            loadingDialogUtil.dismiss();
        } else {
            tvUnLoginTips.setVisibility(View.GONE);
            rlBottomLayout.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.GONE);
            // Logged in: the summary is refetched on each resume, and its callback closes the
            // loading dialog.
            getHomeHealthData();
        }
    }

    /**
     * Spaces the action row and fills the tutorial list; it only touches views, so it must run
     * after ButterKnife.bind.
     */
    private void initData() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llActionLayout.getLayoutParams();
        // Spreads the screen width left after two 20dp edges and four 24dp items over three gaps.
        // For example, if the width were 1080 px and dip2px gave 60 and 72, the margin would be
        // (1080 - 120 - 288) / 3 = 224 px.
        layoutParams.leftMargin = (AppUtil.getScreenWidth(getContext()) - AppUtil.dip2px(getContext(), 20) * 2 - AppUtil.dip2px(getContext(), 24) * 4) / 3;
        llActionLayout.setLayoutParams(layoutParams);
        // The same LayoutParams object is given to both layouts, so they share one instance and
        // any later change to it affects both.
        llPsychologicalLayout.setLayoutParams(layoutParams);
        // Cleared first because initData runs on every onCreateView while the cached root keeps
        // its old children; without this the card count would grow by three each time.
        llHealthTutorial.removeAllViews();
        // Adds three identical cards, each loading the same remote image with a placeholder until
        // it arrives.
        for (int i = 0; i<3; i++) {
            View view = View.inflate(getContext(), R.layout.item_health_tutorial_layout, null);
            ImageView iv_health_tutouial_bg = (ImageView) view.findViewById(R.id.iv_health_tutouial_bg);
            Glide.with(getContext()).load("http://img.appserver.example/images/public/20160906/1291473163104906.jpg").placeholder(R.mipmap.ic_small_square).dontAnimate().into(iv_health_tutouial_bg);
            TextView tvTitle = view.findViewById(R.id.tv_health_tutorial_title);
            TextView tvExpier = view.findViewById(R.id.tv_health_tutorial_expier);
            TextView tvDesc = view.findViewById(R.id.tv_health_tutorial_desc);
            TextView tvTotalClass = view.findViewById(R.id.tv_total_class);
            TextView tvCurrency = view.findViewById(R.id.tv_currency);
            TextView tvTrySee = view.findViewById(R.id.tv_try_see);
            tvTrySee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Each card gets its own inflated view; the text fields looked up above are left as
            // the layout defines them.
            llHealthTutorial.addView(view);
        }
    }

    /**
     * One handler for all clickable areas; the login state is read on each click, so it follows
     * logins made after the fragment opened.
     */
    @OnClick({R.id.ll_action_layout, R.id.ll_psychological_layout, R.id.ll_diet_layout, R.id.ll_sleep_layout, R.id.iv_test,
            R.id.tv_daily_analysis, R.id.rl_see_more, R.id.rl_setting_layout, R.id.tv_login})
    public void onViewClicked(View view) {
        // Null means no stored login; most entries then open GetVerCodeActivity instead of the
        // feature.
        UserInfoResponseBean userInfo = UserInfoUtils.getLoginUserInfo(getContext());
        switch (view.getId()) {
            case R.id.ll_action_layout:
                if (userInfo == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), SportHealthActivity.class));
                }
                break;
            // The psychological and sleep entries only act when logged out, sending the user to
            // login; logged in, a tap does nothing.
            case R.id.ll_psychological_layout:
                if (userInfo == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;
            case R.id.ll_diet_layout:
                if (userInfo == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                } else {
                    startActivity(new Intent(getContext(), HealthyDietActivity.class));
                }
                break;
            case R.id.ll_sleep_layout:
                if (userInfo == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;
            // Toggles the test panel by animating its width over one second, using layout params
            // and requestLayout on each frame.
            case R.id.iv_test:
                if (llTestLayout.getVisibility() == View.GONE) {
                    llTestLayout.setVisibility(View.VISIBLE);
                    // Expanding: the panel becomes visible first so its width can be seen growing
                    // from 0 to 210dp.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(0, AppUtil.dip2px(getContext(), 210));
                    valueAnimator.setDuration(1000);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            System.out.println(value);
                            llTestLayout.getLayoutParams().width = value;
                            llTestLayout.requestLayout();

                        }
                    });
                    valueAnimator.start();
                } else {
                    // Collapsing: width shrinks from 210dp to 0, and the panel is hidden only when
                    // the last frame reaches 0, so the panel counts as open until then.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(AppUtil.dip2px(getContext(), 210), 0);
                    valueAnimator.setDuration(1000);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (int) animation.getAnimatedValue();
                            System.out.println(value);
                            llTestLayout.getLayoutParams().width = value;
                            llTestLayout.requestLayout();
                            // ofInt ends exactly on 0, so this fires once on the final frame and
                            // leaves the panel GONE for the next tap to expand.
                            if (value == 0) {
                                llTestLayout.setVisibility(View.GONE);
                            }

                        }
                    });
                    valueAnimator.start();
                }
                break;
            case R.id.tv_login:
                startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                break;
            case R.id.tv_daily_analysis:
                startActivity(new Intent(getContext(), DialyAnalysisActivity.class));

                break;
            case R.id.rl_see_more:
                startActivity(new Intent(getContext(), UserInfoStep1Activity.class));
                break;
            // Opens the daily goal dialog, which depends on homeHealthResponsBean being loaded to
            // preselect its mode.
            case R.id.rl_setting_layout:
                showSelfHeatDialog();
                break;
            default:
                break;
        }
    }
    /**
     * Goal mode shared by the dialog's listeners and its confirm button: "1" uses the recommended
     * value, "2" a user-entered one. It keeps the last dialog's value when no summary has loaded.
     */
    private String type = "1";
    /**
     * Builds the goal dialog, selects the mode from the cached summary, and on confirm posts the
     * choice and refreshes the home data.
     */
    private void showSelfHeatDialog() {
        alertDialog = new AlertDialog.Builder(getContext(), R.style.transparentFrameWindowStyle).create();
        View view = View.inflate(getContext(), R.layout.dialog_set_my_heat_layout, null);
        // Giving the dialog an EditText before show() stops AlertDialog from marking the window as
        // not needing the input method, so the keyboard can open for the field in the layout that
        // setContentView swaps in afterwards.
        EditText editText = new EditText(getContext());
        alertDialog.setView(editText);
        alertDialog.show();
        alertDialog.setContentView(view);
        EditText edtSelfHeat = view.findViewById(R.id.edt_self_heat);
        TextView tvRecommandHeat = view.findViewById(R.id.tv_recommand_heat);
        ImageView ivSelfHeat1 = view.findViewById(R.id.iv_self_heat1);
        ImageView ivSelfHeat2 = view.findViewById(R.id.iv_self_heat2);
        RelativeLayout rlSelfHeatLayout1 = view.findViewById(R.id.rl_self_heat_layout1);
        RelativeLayout rlSelfHeatLayout2 = view.findViewById(R.id.rl_self_heat_layout2);
        RelativeLayout rlInputLayout = view.findViewById(R.id.rl_input_layout);
        rlSelfHeatLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing the recommended mode hides the input row and swaps which icon is
                // highlighted; the second option below does the reverse.
                type = "1";
                rlInputLayout.setVisibility(View.GONE);
                ivSelfHeat1.setBackgroundResource(R.mipmap.ic_self_heat);
                ivSelfHeat2.setBackgroundResource(R.mipmap.ic_self_hea_gray);
            }
        });
        rlSelfHeatLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "2";
                rlInputLayout.setVisibility(View.VISIBLE);
                ivSelfHeat1.setBackgroundResource(R.mipmap.ic_self_hea_gray);
                ivSelfHeat2.setBackgroundResource(R.mipmap.ic_self_heat);
            }
        });
        // With data loaded, the recommended value is shown, the current goal becomes the input
        // hint, and userFefinedGoal "0" selects recommended mode while any other value selects
        // custom mode.
        if (homeHealthResponsBean != null && homeHealthResponsBean.data != null) {
            tvRecommandHeat.setText("推荐值：" + homeHealthResponsBean.data.recommendEnergy + "千卡");
            edtSelfHeat.setHint(homeHealthResponsBean.data.goalEnergy);
            if (homeHealthResponsBean.data.userFefinedGoal.equals("0")) {
                type = "1";
                rlInputLayout.setVisibility(View.GONE);
                ivSelfHeat1.setBackgroundResource(R.mipmap.ic_self_heat);
                ivSelfHeat2.setBackgroundResource(R.mipmap.ic_self_hea_gray);
            } else {
                type = "2";
                rlInputLayout.setVisibility(View.VISIBLE);
                ivSelfHeat1.setBackgroundResource(R.mipmap.ic_self_hea_gray);
                ivSelfHeat2.setBackgroundResource(R.mipmap.ic_self_heat);
            }
        }

        RelativeLayout rlCloseDialogLayout = view.findViewById(R.id.rl_close_dialog_layout);
        rlCloseDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        TextView tvRecommandHeatReason = view.findViewById(R.id.tv_recommand_heat_reason);
        TextView tvSelfHeatReason = view.findViewById(R.id.tv_self_heat_reason);
        TextView tvConfim = view.findViewById(R.id.tv_confim);
        tvConfim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom mode needs a non-blank value; recommended mode ignores the field
                // entirely.
                if (type.equals("2") && TextUtils.isEmpty(edtSelfHeat.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请输入自定义热量值", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A separate local loading dialog; the callbacks below dismiss this one, not the
                // fragment's field.
                LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil((HomePageActivity) getContext());
                loadingDialogUtil.show();
                // Mode "1" sends an empty value, since the server side is given only the mode in
                // that case.
                String param = null;
                if (type.equals("1")) {
                    param = UploadParamsUtils.submitSelfHeat("1", "");
                } else {
                    param = UploadParamsUtils.submitSelfHeat("2", edtSelfHeat.getText().toString().trim());
                }
                // The body goes out as JSON from submitSelfHeat; the reply is decrypted the same
                // way as the home summary.
                PostRequest<String> postRequest = OkGo.<String>post("http://api.appserver.example:8081/member/goal/save")
                        .upJson(param);

                postRequest.execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Success requires code 200 in the decrypted body; a parse failure gives
                        // null and only closes the loading dialog, with no message shown.
                        BaseResponseBean responseBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (responseBean != null && responseBean.code == 200) {
                            Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                            alertDialog.dismiss();
                            // The goal label updates at once, from recommendEnergy in mode "1" or
                            // the typed value otherwise, before the refetch below replaces it with
                            // the server's figure.
                            tvAimsCount.setText("目标：" + (type.equals("1") && homeHealthResponsBean != null && homeHealthResponsBean.data != null
                                    ? homeHealthResponsBean.data.recommendEnergy : edtSelfHeat.getText().toString().trim()));
                            // Refetching also redraws the progress ring against the new goal.
                            getHomeHealthData();
                        } else if (responseBean != null){
                            Toast.makeText(getContext(), responseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both the success and the server-error branches, so the local
                        // loading dialog always closes once a reply arrives.
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });

            }
        });
    }

}
