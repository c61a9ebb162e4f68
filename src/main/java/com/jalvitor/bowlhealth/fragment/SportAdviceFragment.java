/*
 * Shows four exercise stages of a plan: warm-up, strength, aerobic and stretching. Tapping a
 * stage's layout opens a centered popup that explains that stage. setData fills each stage's
 * duration and description, loads GIF icons for the first and last stages, and assigns the two
 * Lottie animation assets. The fields setData uses are bound in onCreateView, so it must be called
 * after the view exists.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.PlanDetailResponseBean;

public class SportAdviceFragment extends BaseFragment {

    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached across view re-creation and detached from any old parent
        // before it is returned, because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.sport_advice_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);

        return view;
    }

    @BindView(R.id.tv_sport_step1_time)
    TextView tvSportStep1Time;
    @BindView(R.id.tv_sport_step1_purpose)
    TextView tvSportStep1Purpose;
    @BindView(R.id.iv_step1_pic)
    ImageView ivStep1Pic;
    @BindView(R.id.tv_sport_step2_time)
    TextView tvSportStep2Time;
    @BindView(R.id.tv_sport_step2_purpose)
    TextView tvSportStep2Purpose;
    @BindView(R.id.tv_sport_step3_time)
    TextView tvSportStep3Time;
    @BindView(R.id.tv_sport_step3_purpose)
    TextView tvSportStep3Purpose;
    @BindView(R.id.tv_sport_step4_time)
    TextView tvSportStep4Time;
    @BindView(R.id.tv_sport_step4_purpose)
    TextView tvSportStep4Purpose;
    @BindView(R.id.iv_step4_pic)
    ImageView ivStep4Pic;
    @BindView(R.id.rl_bmi_instution_layout1)
    RelativeLayout rlBmiInstutionLayout1;
    @BindView(R.id.rl_bmi_instution_layout4)
    RelativeLayout rlBmiInstutionLayout4;
    @BindView(R.id.rl_bmi_instution_layout2)
    RelativeLayout rlBmiInstutionLayout2;
    @BindView(R.id.rl_bmi_instution_layout3)
    RelativeLayout rlBmiInstutionLayout3;
    @BindView(R.id.animation_view)
    LottieAnimationView animation_view;
    @BindView(R.id.animation_view2)
    LottieAnimationView animation_view2;

    /**
     * Each of the four stage layouts maps to one fixed explanation text. The ids are the same ones
     * bound to the rlBmiInstutionLayout fields.
     */
    @OnClick({R.id.rl_bmi_instution_layout1,
            R.id.rl_bmi_instution_layout2, R.id.rl_bmi_instution_layout3, R.id.rl_bmi_instution_layout4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bmi_instution_layout1:
                showBmiAndBodyRateInstuPop("热身运动：活动关节与四肢，提前预热肌肉群，以免运动过程中拉伤肌肉");
                break;
            case R.id.rl_bmi_instution_layout2:
                showBmiAndBodyRateInstuPop("力量训练：是为了增长肌肉力量和肌肉围度的抗阻力训练");
                break;
            case R.id.rl_bmi_instution_layout3:
                showBmiAndBodyRateInstuPop("有氧运动：是指能够充分氧化体内的糖分和脂肪，增强和改善心肺功能，预防骨质疏松，调节心理和精神状态，是健身的主要运动方式之一");
                break;
            case R.id.rl_bmi_instution_layout4:
                showBmiAndBodyRateInstuPop("拉伸运动：是指反关节运动，按摩紧张的肌肉，减轻肌肉酸痛");
                break;
        }
    }

    /**
     * Holds the most recently shown popup so that the popup's own button can dismiss it.
     */
    private PopupWindow selectPop;

    private void showBmiAndBodyRateInstuPop(String desc) {
        View inflate = View.inflate(getContext(), R.layout.item_bmi_pop_layout, null);
        TextView tv_desc = inflate.findViewById(R.id.tv_desc);
        tv_desc.setText(desc);
        TextView tv_known = inflate.findViewById(R.id.tv_known);
        tv_known.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPop.dismiss();
            }
        });
        // The popup is focusable and also closes on outside touches. A background drawable is set
        // so that outside taps dismiss it.
        selectPop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        selectPop.setFocusable(true);
        selectPop.setTouchable(true);
        selectPop.setOutsideTouchable(true);
        selectPop.setAnimationStyle(R.style.pop_animation);
        selectPop.setBackgroundDrawable(new BitmapDrawable());
        // Centered over the activity's decor view, so the fragment must be attached to an activity
        // when a stage is tapped.
        selectPop.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * sportCommand itself must be non-null. A null stage is skipped and its texts keep their
     * previous values. Stage 1 and 4 descriptions are prefixed "目的：" (purpose), stage 3 is
     * prefixed "注意：" (note), and stage 2 has no prefix.
     */
    public void setData(PlanDetailResponseBean.PlanDetailBean.SportCommandBean sportCommand) {
        if (sportCommand.reshen != null) {
            tvSportStep1Time.setText("时长：" + sportCommand.reshen.timeLength);
            tvSportStep1Purpose.setText("目的：" + sportCommand.reshen.discript);
        }

        if (sportCommand.reshen != null) {
            // Loads the warm-up icon as a GIF, and dontAnimate turns off Glide's transition when
            // it appears.
            Glide.with(getContext()).load(sportCommand.reshen.icon).asGif().dontAnimate().into(ivStep1Pic);
        }

        if (sportCommand.liliang != null) {
            tvSportStep2Time.setText("时长：" + sportCommand.liliang.timeLength);
            tvSportStep2Purpose.setText(sportCommand.liliang.discript);
        }
        if (sportCommand.youYang != null) {
            tvSportStep3Time.setText("时长：" + sportCommand.youYang.timeLength);
            tvSportStep3Purpose.setText("注意：" + sportCommand.youYang.discript);
        }

        if (sportCommand.laShen != null) {
            tvSportStep4Time.setText("时长：" + sportCommand.laShen.timeLength);
            tvSportStep4Purpose.setText("目的：" + sportCommand.laShen.discript);
        }
        if (sportCommand.laShen != null) {
            Glide.with(getContext()).load(sportCommand.laShen.icon).asGif().dontAnimate().into(ivStep4Pic);
        }
        // The two animation assets are set whatever data arrives, so they load even when every
        // stage is null.
        animation_view.setAnimation("reshen.json");

        animation_view2.setAnimation("lashen.json");

    }
}
