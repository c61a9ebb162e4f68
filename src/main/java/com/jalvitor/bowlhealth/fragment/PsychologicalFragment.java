/*
 * Acts as the stress section's home screen. On every resume, if a user is logged in, it asks the
 * server for the latest stress-test result and a tip, decrypts and parses the reply, and shows
 * either a result card or a take-the-test banner. Taps open the test, tips, breathing or focus
 * screens. The view is inflated once and reused. Requests are tagged with the fragment so
 * onDestroy can cancel them.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.BreathActivity;
import com.jalvitor.bowlhealth.activity.FocusActivity;
import com.jalvitor.bowlhealth.activity.PressureTestPagerActivity;
import com.jalvitor.bowlhealth.activity.StressRelieverTipsActivity;
import com.jalvitor.bowlhealth.bean.StressResultResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class PsychologicalFragment extends BaseFragment {
    /**
     * The view is cached so it can be returned again when the fragment's view is recreated.
     */
    private View view;

    @BindView(R.id.iv_pressure_test_pager)
    ImageView ivPressureTestPager;
    @BindView(R.id.ll_stress_reliever_layout)
    LinearLayout llStressRelieverLayout;
    @BindView(R.id.rl_focus_layout)
    RelativeLayout rlFocusLayout;
    @BindView(R.id.rl_breath_layout)
    RelativeLayout rlBreathLayout;
    @BindView(R.id.rl_know_things_layout)
    RelativeLayout rlKnowThingsLayout;
    @BindView(R.id.iv_tips_logo)
    ImageView ivTipsLogo;
    @BindView(R.id.tv_content_tips)
    TextView tvContentTips;
    @BindView(R.id.rl_test_pager_layout)
    RelativeLayout rlTestPagerLayout;
    @BindView(R.id.tv_text_result)
    TextView tvTextResult;
    @BindView(R.id.tv_text_consult)
    TextView tvTextConsult;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.psychological_fragment_layout, container, false);
        }
        // The cached view is detached from its old parent first, because a view that still has a
        // parent cannot be attached again.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (viewGroup != null) {
            viewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no logged-in user no request is made, and the screen keeps whatever state it last
        // showed.
        if (UserInfoUtils.getLoginUserInfo(getContext()) != null) {
            // Tagging the request with this fragment lets onDestroy cancel it by the same tag.
            OkGo.<String>get("http://health.example:8099/home/stree/get").tag(this).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String json = response.body();
                    // The body is decrypted before parsing; the parsed bean can be null, and every
                    // branch below checks for that.
                    String msaDecryptJson = JsonUtils.getDecryptJson(json);
                    StressResultResponsBean stressResultResponsBean = JsonUtils.getStressResultResponsBean(msaDecryptJson);

                    if (stressResultResponsBean != null && stressResultResponsBean.data != null) {

                        // A non-empty conclusionType counts as a finished test: the result card
                        // shows with its conclusion and the banner hides. An empty one shows the
                        // banner.
                        if (!TextUtils.isEmpty(stressResultResponsBean.data.conclusionType)) {
                            rlTestPagerLayout.setVisibility(View.VISIBLE);
                            ivPressureTestPager.setVisibility(View.GONE);

                            tvTextResult.setText(stressResultResponsBean.data.conclusionType);
                            tvTextConsult.setText(stressResultResponsBean.data.conclusion);
                        } else {
                            rlTestPagerLayout.setVisibility(View.GONE);
                            ivPressureTestPager.setVisibility(View.VISIBLE);
                        }
                        // The tip is optional; until its image loads, the default banner image is
                        // shown as a placeholder.
                        if (stressResultResponsBean.data.knowledge != null) {
                            Glide.with(getContext()).load(stressResultResponsBean.data.knowledge.tipsImage).placeholder(R.mipmap.ic_banner_defalut).dontAnimate().into(ivTipsLogo);
                            tvContentTips.setText(stressResultResponsBean.data.knowledge.tipsContent);

                        }
                    } else if (stressResultResponsBean!=null&&stressResultResponsBean.code == 200) {
                        // No data but code 200 is treated as "no result yet", so the test banner
                        // is shown.
                        rlTestPagerLayout.setVisibility(View.GONE);
                        ivPressureTestPager.setVisibility(View.VISIBLE);
                    } else {
                        // Any other parsed reply shows the server's message as a toast; a reply
                        // that failed to parse shows nothing.
                        if (stressResultResponsBean!=null){
                            Toast.makeText(getContext(), stressResultResponsBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because the views are already bound by onCreateView.
        initData();
    }

    private void initData() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivPressureTestPager.getLayoutParams();
        // The banner height keeps a 200:375 ratio to the screen width. Multiplying before dividing
        // keeps integer precision: a 1080-pixel-wide screen gives 1080*200/375 = 576.
        layoutParams.height = AppUtil.getScreenWidth(getContext()) * 200 / 375;
        ivPressureTestPager.setLayoutParams(layoutParams);
    }

    @OnClick({R.id.iv_pressure_test_pager, R.id.ll_stress_reliever_layout, R.id.rl_focus_layout, R.id.rl_breath_layout, R.id.rl_know_things_layout,R.id.rl_test_pager_layout})
    public void onViewClicked(View view) {
        // The banner and the result card both open the test, and the tips tile and knowledge tile
        // share one case through fall-through.
        switch (view.getId()) {
            case R.id.iv_pressure_test_pager://压力测试题
                startActivity(new Intent(getContext(), PressureTestPagerActivity.class));
                break;
            case R.id.ll_stress_reliever_layout://解压技巧
            case R.id.rl_know_things_layout:
                startActivity(new Intent(getContext(), StressRelieverTipsActivity.class));
                break;
            case R.id.rl_breath_layout://呼吸
                startActivity(new Intent(getContext(), BreathActivity.class));
                break;
            case R.id.rl_focus_layout://专注
                startActivity(new Intent(getContext(), FocusActivity.class));
                break;
            case R.id.rl_test_pager_layout://压力测试题
                startActivity(new Intent(getContext(), PressureTestPagerActivity.class));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still carrying this fragment's tag, so its callback no longer
        // touches the views of a destroyed fragment.
        OkGo.getInstance().cancelTag(this);
    }
}
