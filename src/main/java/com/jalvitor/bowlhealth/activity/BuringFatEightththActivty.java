/*
 * Shows the result screen of a plan-creation flow. On creation it reads the user's inputs from the
 * launching Intent, posts them to the plan-save endpoint and fills in the intake and gap figures
 * from the decrypted reply. The stored CreatePlanResponseBean is shared state: the detail link and
 * the start-date picker act only after that request has filled it. Choosing a start date posts it
 * to the plan-update endpoint and, on success, opens one of two sport-detail screens depending on
 * whether the date is today. Back navigation first dismisses an open picker, and otherwise goes to
 * the home page.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.CreatePlanResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BuringFatEightththActivty extends BaseActivity {

    @BindView(R.id.tv_intake)
    TextView tvIntake;
    @BindView(R.id.tv_intake_tips)
    TextView tvIntakeTips;
    @BindView(R.id.tv_coustom_tips)
    TextView tvCoustomTips;
    @BindView(R.id.tv_coustom)
    TextView tvCoustom;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_use_plan)
    TextView tvUsePlan;
    @BindView(R.id.rl_coustom_tips_layout)
    RelativeLayout rlCoustomTipsLayout;
    @BindView(R.id.iv_Line)
    ImageView ivLine;
    @BindView(R.id.ll_see_detail_layout)
    LinearLayout llSeeDetailLayout;
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.rl_bmi_instution_layout)
    RelativeLayout rlBmiInstutionLayout;
    @BindView(R.id.rl_bmi_instution_layout2)
    RelativeLayout rlBmiInstutionLayout2;

    private String age;
    private String sex;
    private String height;
    private String weight;
    private String planType;
    private String sportType;
    /**
     * Age in whole years, derived from the first four characters of the age extra; stays 0 when
     * the extra is null or empty.
     */
    private int userAge;
    /**
     * Plan code sent to the server: "1", "2" or "3" for lossweight, musclegain and shaping; stays
     * null for any other plan type.
     */
    private String target;
    /**
     * "0" for walk or run, "1" for traning, null for anything else; passed to createPlan.
     */
    private String hasBasis;
    /**
     * Set only by the save response; null until then, and every later action that needs the plan
     * id checks it first.
     */
    private CreatePlanResponseBean createPlanResponseBean;
    /**
     * Kept so the toolbar back arrow and the back key can close the picker instead of leaving the
     * screen.
     */
    private TimePickerView mStartDatePickerView;
    /**
     * Overwritten in onCreate by the weightKg extra, which is null if the Intent lacks it.
     */
    private String weightKg = "";

    /**
     * Rebuilt on each info tap; its dismiss button closes the most recently built popup.
     */
    private PopupWindow selectPop;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Title and subtitle are blanked; the null checks skip them when the base activity
        // supplies none.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("");
        }

        // The navigation arrow behaves like onKeyDown: an open date picker is closed first, and
        // only otherwise is the home page started.
        if (getToolbar() != null && isShowBacking()) {
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mStartDatePickerView != null && mStartDatePickerView.isShowing()) {
                        mStartDatePickerView.dismiss();
                    } else {
                        startActivity(new Intent(BuringFatEightththActivty.this, HomePageActivity.class));
                    }
                }
            });
        }

        // From API 23 the layout extends under the status bar and the status bar icons are drawn
        // dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        age = getIntent().getStringExtra("age");

        sex = getIntent().getStringExtra("sex");

        height = getIntent().getStringExtra("height");

        weight = getIntent().getStringExtra("weight");

        planType = getIntent().getStringExtra("planType");

        sportType = getIntent().getStringExtra("sportType");

        weightKg = getIntent().getStringExtra("weightKg");

        //计算年龄
        Calendar cal = Calendar.getInstance();
        int mYear = cal.get(Calendar.YEAR);
        // Age is the current year minus the first four characters of the extra, so it counts
        // calendar years only and ignores month and day; the extra must start with a four-digit
        // year.
        if (!TextUtils.isEmpty(age)) {
            userAge = mYear - Integer.valueOf(age.substring(0, 4));
        }

        // Each plan type sets the label, the visible tips and the fixed energy texts; lossweight
        // sets no intake text here because onSuccess fills it, and shaping does not touch the tips
        // row or divider.
        if (planType.equals("lossweight")) {
            tvPlanType.setText("减重");
            rlCoustomTipsLayout.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
            target = "1";
        } else if (planType.equals("musclegain")) {
            tvPlanType.setText("增肌");
            rlCoustomTipsLayout.setVisibility(View.VISIBLE);
            tvCoustomTips.setText("每天能量剩余");
            ivLine.setVisibility(View.VISIBLE);
            tvIntakeTips.setText("能量关系");
            tvIntake.setText("摄入>消耗");
            target = "2";
        } else if (planType.equals("shaping")) {
            tvPlanType.setText("塑形");
            tvIntakeTips.setText("能量关系");
            tvIntake.setText("摄入=消耗");
            target = "3";
        }

        if (sportType.equals("walk") || sportType.equals("run")) {
            hasBasis = "0";
        } else if (sportType.equals("traning")) {
            hasBasis = "1";
        }

        // The loading dialog stays up until the save request finishes; both callbacks dismiss it.
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        // userAge is sent as text; the other values go through as received from the Intent.
        String s = UploadParamsUtils.createPlan(target, weightKg, userAge + "", sex, height, weight, hasBasis);
        // The body is posted as JSON, and the reply is decrypted by JsonUtils before it is parsed.
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://health.example:8081/plan/save/plan").upJson(s);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                createPlanResponseBean = JsonUtils.getCreatePlanResponseBean(decryptJson);
                // A reply that fails to parse or lacks data leaves the preset texts and no stored
                // plan, so the detail link and date selection later do nothing.
                if (createPlanResponseBean != null && createPlanResponseBean.data != null) {
                    // lossweight shows both the recommended intake and the energy gap; musclegain
                    // shows only the gap and keeps its fixed intake text; shaping takes nothing
                    // from the reply.
                    if (planType.equals("lossweight")) {
                        tvIntake.setText(createPlanResponseBean.data.recommendedEnergy + "千卡");
                        tvCoustom.setText(createPlanResponseBean.data.energyGap + "千卡");
                    }
                    if (planType.equals("musclegain")) {
                        tvCoustom.setText(createPlanResponseBean.data.energyGap + "千卡");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
                // Failure only shows a toast; the screen keeps its preset texts and no plan is
                // stored.
                Toast.makeText(BuringFatEightththActivty.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buring_fat_eight_page;
    }

    /**
     * Shows an explanation text in a centred popup inflated from item_bmi_pop_layout; the tv_known
     * button closes it, and touches outside also close it because a background drawable is set.
     */
    private void showBmiAndBodyRateInstuPop(String content) {
        View view = View.inflate(BuringFatEightththActivty.this, R.layout.item_bmi_pop_layout, null);
        TextView tvDesc = view.findViewById(R.id.tv_desc);
        tvDesc.setText(content);
        view.findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPop.dismiss();
            }
        });
        // The last constructor argument makes the popup focusable, so it takes key and touch input
        // ahead of the activity.
        selectPop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectPop.setFocusable(true);
        selectPop.setTouchable(true);
        selectPop.setOutsideTouchable(true);
        selectPop.setAnimationStyle(R.style.pop_animation);
        selectPop.setBackgroundDrawable(new BitmapDrawable());
        // 显示窗口
        selectPop.showAtLocation(getWindow().getDecorView(), Gravity.CENTER | Gravity.CENTER, 0, 0);
    }

    /**
     * Handles the five clickable views bound by ButterKnife; the info popups choose their text by
     * planType, and for shaping the second info row has no text, so a tap there shows nothing.
     */
    @OnClick({R.id.tv_use_plan, R.id.tv_exit, R.id.ll_see_detail_layout, R.id.rl_bmi_instution_layout, R.id.rl_bmi_instution_layout2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_use_plan:
                showStartDialog();
                break;
            case R.id.tv_exit:
                startActivity(new Intent(this, HomePageActivity.class));
                break;
            // Opens the plan detail only after the save reply has supplied a plan id; the plan
            // type is passed along with it.
            case R.id.ll_see_detail_layout:
                if (createPlanResponseBean != null && createPlanResponseBean.data != null) {
                    Intent intent = new Intent(BuringFatEightththActivty.this, PlanDetailActivity.class);
                    intent.putExtra("planId", createPlanResponseBean.data.id);
                    intent.putExtra("planType", planType);
                    startActivity(intent);
                }
                break;
            case R.id.rl_bmi_instution_layout:
                if (planType.equals("lossweight")) {
                    showBmiAndBodyRateInstuPop("根据您预设的减重目标和每日身体所需能量，计算出的建议摄入能量值");
                } else if (planType.equals("musclegain")) {
                    showBmiAndBodyRateInstuPop("可以不断供给新生肌肉提供原料从而增加肌肉围度，是增肌时期需要遵循的能量原则");
                } else if (planType.equals("shaping")) {
                    showBmiAndBodyRateInstuPop("保持身材维持体重，是塑形时期需要遵循的能量原则");
                }
                break;
            case R.id.rl_bmi_instution_layout2:
                if (planType.equals("lossweight")) {
                    showBmiAndBodyRateInstuPop("在一段时间内身体摄入热量小于身体消耗总热量（基础代谢率+运动消耗+食物热效应），其差值就是能量缺口值");
                } else if (planType.equals("musclegain")) {
                    showBmiAndBodyRateInstuPop("在一段时间内身体摄入热量大于身体消耗总热量（基础代谢率+运动消耗+食物热效应），其差值就是能量剩余值");
                }
                break;
        }
    }

    /**
     * Consumes the back key every time, so the default handling never runs for it; instead it
     * closes the date picker if it is showing, or starts the home page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mStartDatePickerView != null && mStartDatePickerView.isShowing()) {
                mStartDatePickerView.dismiss();
            } else {
                startActivity(new Intent(BuringFatEightththActivty.this, HomePageActivity.class));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds and shows a year-month-day picker limited to today through fifteen days ahead; the
     * chosen date is sent with the plan id and target to the update endpoint.
     */
    private void showStartDialog() {
        // Today's date is captured when the picker opens and compared later with the chosen date
        // to decide which screen follows.
        String currentDay = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(System.currentTimeMillis()));
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Adding 15 to DAY_OF_YEAR lets the lenient default Calendar roll over into the next year
        // when needed.
        endDate.set(Calendar.DAY_OF_YEAR, endDate.get(Calendar.DAY_OF_YEAR) + 15);
        // The picker is attached to activity_rootview so it draws inside the activity layout,
        // shows only year, month and day columns without labels, and opens on today.
        mStartDatePickerView = new TimePickerBuilder(BuringFatEightththActivty.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Without a saved plan there is no id to update, so the selection is ignored.
                if (createPlanResponseBean != null && createPlanResponseBean.data != null) {
                    LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(BuringFatEightththActivty.this);
                    loadingDialogUtil.show();
                    String startTime = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    String startTimeJson = UploadParamsUtils.createPlanStartTime(startTime, createPlanResponseBean.data.id, target);
                    PostRequest<String> stringPostRequest = OkGo.<String>post("http://health.example:8081/plan/update/plan").upJson(startTimeJson);
                    stringPostRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            loadingDialogUtil.dismiss();
                            String json = JsonUtils.getDecryptJson(response.body());
                            BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(json);
                            if (successJsonBean != null && successJsonBean.code == 200) {
                                // Both strings use the same yyyy-MM-dd format, so equality means
                                // the plan starts today: SportDetailActivity opens for today, and
                                // SportDetail2Activity opens for a later day.
                                if (currentDay.equals(startTime)) {
                                    Intent intent = new Intent(BuringFatEightththActivty.this, SportDetailActivity.class);
                                    intent.putExtra("planId", createPlanResponseBean.data.id);
                                    startActivity(intent);
                                } else {
                                    Intent intent = new Intent(BuringFatEightththActivty.this, SportDetail2Activity.class);
                                    intent.putExtra("planId", createPlanResponseBean.data.id);
                                    startActivity(intent);
                                }
                            } else {
                                // A non-200 reply shows the server's message; an unparsable reply
                                // shows nothing.
                                if (successJsonBean != null) {
                                    Toast.makeText(BuringFatEightththActivty.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                            Toast.makeText(BuringFatEightththActivty.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).setDecorView((RelativeLayout) findViewById(R.id.activity_rootview))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("开始日期")
                .setTitleSize(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        // The field now points at this new picker, so the back handlers act on the latest one.
        mStartDatePickerView.show();
    }
}
