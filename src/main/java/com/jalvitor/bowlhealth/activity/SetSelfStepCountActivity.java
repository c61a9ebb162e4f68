/*
 * Lets the user pick a daily step goal on a seek bar, save it to the server and see past goals as
 * a bar chart. The goal is always derived as 2000 + 180 × progress; the starting value from the
 * intent is mapped back onto the bar with the inverse formula. The progress field is the shared
 * state: the preload and the seek-bar listener write it, and the save button's handler reads it
 * when posting. On creation the screen also fetches the goal history once and hands it, reversed,
 * to the chart.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.SportHistoryListResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.MyBarChartView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Collections;

public class SetSelfStepCountActivity extends BaseActivity {
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    @BindView(R.id.tv_set_self_step_count)
    TextView tvSetSelfStepCount;
    @BindView(R.id.mybarCharView)
    MyBarChartView mybarCharView;
    /**
     * Mirrors the seek bar position; it stays 0 (a goal of 2000 steps) if neither the preload nor
     * the user moves the bar.
     */
    private int progress;
    /**
     * Bars accumulated from the history response; it is only appended to, once per successful
     * load.
     */
    ArrayList<MyBarChartView.BarData> innerData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_self_step_count_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any @BindView field below is touched.
        ButterKnife.bind(this);

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("保存");
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(SetSelfStepCountActivity.this);
                    loadingDialogUtil.show();
                    // Example: progress 10 gives 2000 + 1800 = 3800, sent as the string "3800".
                    String encryptJson = UploadParamsUtils.setStepCount((2000 + 180 * progress) + "");
                    OkGo.<String>post("http://api.example:8081/member/goal/steps").upJson(encryptJson).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            BaseResponseBean jsonBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                            // A code of 200 closes the screen and any other code shows the server
                            // message; an unparseable reply (null bean) leaves the screen open
                            // with no message.
                            if (jsonBean != null) {
                                if (jsonBean.code == 200) {
                                    finish();
                                } else {
                                    Toast.makeText(SetSelfStepCountActivity.this, jsonBean.msg, Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Reached on every success path, so the dialog closes whether or not
                            // the save took.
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
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("设定目标");
        }
        // Compat for Android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        String stepCount = getIntent().getStringExtra("mSetSelfStepCount");
        if (!TextUtils.isEmpty(stepCount)) {
            // Integer division truncates values off the 180 grid: "3900" gives 1900 / 180 = 10,
            // i.e. 3800 on a later save. The extra must parse as a decimal integer.
            int progress = (Integer.valueOf(stepCount)-2000)/180;
            seekBar.setProgress(progress);
            // The listener is not attached yet, so keep the saved value in sync here
            this.progress = seekBar.getProgress();
            // The label shows the extra verbatim, not the value recomputed from progress.
            tvSetSelfStepCount.setText(stepCount + "步");
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires for programmatic changes as well as user drags, so the label and field
                // always follow the bar.
                SetSelfStepCountActivity.this.progress = progress;
                tvSetSelfStepCount.setText((2000 + 180 * progress) + "步");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(SetSelfStepCountActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>get("http://api.example:8081/member/goal/steps/list").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                SportHistoryListResponseBean sportHistoryListResponseBean=
                        JsonUtils.getSportHistoryListResponseBean(JsonUtils.getDecryptJson(response.body()));
                // A non-empty list builds the chart, an empty list leaves it untouched, and
                // missing data falls through to the server message.
                if (sportHistoryListResponseBean!=null&&sportHistoryListResponseBean.data!=null){
                    if (sportHistoryListResponseBean.data.size()>0){
                        for (int i=0;i<sportHistoryListResponseBean.data.size();i++){
                            SportHistoryListResponseBean.SportHistoryList sportHistoryList=sportHistoryListResponseBean.data.get(i);
                            innerData.add(new MyBarChartView.BarData(sportHistoryList.memberStep,sportHistoryList.time));
                        }
                        // The chart receives the list in the opposite order from the server
                        // response.
                        Collections.reverse(innerData);
                        mybarCharView.setBarChartData(innerData);
                    }
                }else {
                    // With no parsed bean at all, nothing is shown and only the dialog is closed.
                    if (sportHistoryListResponseBean!=null){
                        Toast.makeText(SetSelfStepCountActivity.this,sportHistoryListResponseBean.msg,Toast.LENGTH_SHORT).show();
                    }
                }
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });
    }

}
