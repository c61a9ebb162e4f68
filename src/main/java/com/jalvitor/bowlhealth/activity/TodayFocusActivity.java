/*
 * Shows either today's focus summary or a focus explanation panel, chosen by the "fromPage" intent
 * extra. For "todayFocus" it reveals the summary layout and fetches today's totals with a GET
 * request while a loading dialog is showing. The body is decrypted and parsed, and the success,
 * focus and fail totals are written into three text views. For "focusMean" it reveals the
 * explanation layout and makes no request. Tapping tv_known closes the activity.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.TodayFoucsStaticsResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class TodayFocusActivity extends BaseActivity {
    @BindView(R.id.iv_focus_bg)
    ImageView ivFocusBg;
    @BindView(R.id.tv_focus_count)
    TextView tvFocusCount;
    @BindView(R.id.tv_focus_time)
    TextView tvFocusTime;
    @BindView(R.id.tv_give_up_count)
    TextView tvGiveUpCount;
    @BindView(R.id.tv_known)
    TextView tvKnown;
    @BindView(R.id.ll_today_focus_layout)
    LinearLayout llTodayFocusLayout;
    @BindView(R.id.ll_focus_mean_layout)
    LinearLayout llFocusMeanLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_today_focus_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            // Sets the toolbar title to an empty string, so the base toolbar title area shows no
            // text.
            getToolbarTitle().setText("");
        }
        // From API 23 on, content is laid out under the status bar and the status bar icons are
        // drawn in the light-bar style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Callers must supply this extra, because equals is called on it directly.
        String fromPage = getIntent().getStringExtra("fromPage");
        if (fromPage.equals("todayFocus")) {
            llTodayFocusLayout.setVisibility(View.VISIBLE);
            // The dialog is created and shown only on this branch, and each callback below
            // dismisses it.
            final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(TodayFocusActivity.this);
            loadingDialogUtil.show();
            OkGo.<String>get("http://service.example:8099/stress/focus/todayget")
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String string = response.body();
                            String jsonData = JsonUtils.getDecryptJson(string);
                            TodayFoucsStaticsResponsBean todayFoucsStaticsResponsBean = JsonUtils.getTodayFoucsStaticsResponsBean(jsonData);
                            // When the parsed bean or its data is missing, the text views keep
                            // their layout text and only the dialog closes.
                            if (todayFoucsStaticsResponsBean != null && todayFoucsStaticsResponsBean.data != null){
                                tvFocusCount.setText(todayFoucsStaticsResponsBean.data.successTotal);
                                tvFocusTime.setText(todayFoucsStaticsResponsBean.data.focusTotal);
                                tvGiveUpCount.setText(todayFoucsStaticsResponsBean.data.failTotal);
                            }
                            loadingDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                        }
                    });
        }else if (fromPage.equals("focusMean")){
            llFocusMeanLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Bound to the tv_known view, so a tap there ends the activity.
     */
    @OnClick(R.id.tv_known)
    public void onViewClicked() {
        finish();
    }
}
