/*
 * Weight-tracking screen that shows the stored weight records and lets the user add a new one. On
 * creation it shows a loading dialog and fetches the record list. It shows the signed contrast as
 * a heavier or lighter label plus a magnitude, and fills a previous-weight row and a
 * current-weight row from the list entries. The record button opens a bottom dialog with a ruler,
 * whose listener keeps currentWeight in step with the picker. Confirming posts that value, and on
 * a 200 reply calls requestWeightData again to refresh the screen.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.WeightRecordResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.RuleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WeightRecordActivity extends BaseActivity {


    @BindView(R.id.tv_weight_compare)
    TextView tvWeightCompare;
    @BindView(R.id.tv_compare_result)
    TextView tvCompareResult;
    @BindView(R.id.rl_now_weight_layout)
    RelativeLayout rlNowWeightLayout;
    @BindView(R.id.tv_last_weight_time)
    TextView tvLastWeightTime;
    @BindView(R.id.tv_last_weight)
    TextView tvLastWeight;
    @BindView(R.id.tv_now_weight_time)
    TextView tvNowWeightTime;
    @BindView(R.id.tv_now_weight)
    TextView tvNowWeight;
    @BindView(R.id.tv_record_weight)
    TextView tvRecordWeight;

    /**
     * Holds the most recently built record dialog so its button listeners can dismiss it. It is
     * replaced each time the dialog opens.
     */
    private Dialog dialog;
    /**
     * The weight taken from the ruler and posted on confirm. showRecordWeightDialog resets it to
     * 65 every time the dialog opens.
     */
    private float currentWeight = 65;
    /**
     * Created and shown once in onCreate. Both callbacks of requestWeightData dismiss it,
     * including on refreshes after a save.
     */
    private LoadingDialogUtil loadingDialogUtil;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("体重记录");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//设置状态栏黑色字体
        }
        loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        requestWeightData();

    }

    /**
     * Decrypts the GET reply with JsonUtils and parses it into WeightRecordResponsBean. A positive
     * contrast picks the heavier label, and zero or negative picks the lighter one. The absolute
     * value is shown, so contrast "-1.5" displays 1.5 with the lighter label.
     */
    private void requestWeightData() {
        GetRequest<String> stringGetRequest = OkGo.<String>get("http://app-backend.example:8081/weight/weightRecord/list");
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String resultStr = response.body();
                String decryptJson = JsonUtils.getDecryptJson(resultStr);
                WeightRecordResponsBean weightRecordResponsBean = JsonUtils.getWeightRecordResponsBean(decryptJson);
                if (weightRecordResponsBean != null && weightRecordResponsBean.data != null) {
                    Float contrast = Float.valueOf(weightRecordResponsBean.data.contrast);
                    if (contrast > 0) {
                        tvWeightCompare.setText("比原来重");
                    } else {
                        tvWeightCompare.setText("比原来轻");
                    }
                    tvCompareResult.setText("" + Math.abs(contrast));
                    // Each entry is routed by type. "1" fills the previous-weight text and date.
                    // "2" reveals the current-weight row and fills it. Other types are ignored,
                    // and a later entry of the same type overwrites an earlier one.
                    if (weightRecordResponsBean.data.weightList != null) {
                        for (int i = 0; i < weightRecordResponsBean.data.weightList.size(); i++) {
                            WeightRecordResponsBean.WeightRecordRespon.WeightListBean weightListBean = weightRecordResponsBean.data.weightList.get(i);
                            if (weightListBean.type.equals("1")) {
                                tvLastWeight.setText(weightListBean.weightString);
                                tvLastWeightTime.setText(getDate(weightListBean.recordTime));
                            } else if (weightListBean.type.equals("2")) {
                                rlNowWeightLayout.setVisibility(View.VISIBLE);
                                tvNowWeight.setText(weightListBean.weightString);
                                tvNowWeightTime.setText(getDate(weightListBean.recordTime));
                            }
                        }
                    }
                } else if (weightRecordResponsBean != null) {
                    Toast.makeText(WeightRecordActivity.this, weightRecordResponsBean.msg, Toast.LENGTH_SHORT).show();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_record_page;
    }


    @OnClick(R.id.tv_record_weight)
    public void onViewClicked() {
        showRecordWeightDialog();
    }

    /**
     * Builds a fresh dialog on each open, so the ruler and label always start again from 65.
     */
    private void showRecordWeightDialog() {
        View dialogInflate = getLayoutInflater().inflate(R.layout.dialog_record_weight_layout, null);
        dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        dialog.setContentView(dialogInflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the screen height together with full width places the dialog at the bottom
        // of the screen.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        // Tapping outside closes the dialog without saving.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        TextView tv_cancle = dialogInflate.findViewById(R.id.tv_cancle);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView tv_confirm = dialogInflate.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ruler's minimum is 0, so this guard blocks saving a zero weight.
                if (currentWeight <= 0) {
                    Toast.makeText(WeightRecordActivity.this, "请选择大于0的数", Toast.LENGTH_SHORT).show();
                } else {
                    // This loading dialog is local to the save, separate from the field used for
                    // the list load.
                    LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(WeightRecordActivity.this);
                    loadingDialogUtil.show();
                    // The float is sent in string form, so 65 becomes "65.0", and it is wrapped by
                    // UploadParamsUtils.recordWeight.
                    String requestParams = UploadParamsUtils.recordWeight(currentWeight + "");
                    PostRequest<String> stringPostRequest = OkGo.<String>post("http://app-backend.example:8081/weight/weightRecord/save").upJson(requestParams);
                    stringPostRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String resultStr = response.body();
                            String decryptJson = JsonUtils.getDecryptJson(resultStr);
                            BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(decryptJson);
                            if (baseResponseBean != null && baseResponseBean.code == 200) {
                                //刷新数据
                                requestWeightData();
                            } else if (baseResponseBean != null) {
                                Toast.makeText(WeightRecordActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            loadingDialogUtil.dismiss();
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                        }
                    });
                    // The dialog closes as soon as the request is sent, without waiting for the
                    // reply.
                    dialog.dismiss();
                }
            }
        });
        TextView tv_current_weight = dialogInflate.findViewById(R.id.tv_current_weight);
        RuleView ruleView = dialogInflate.findViewById(R.id.ruler_view2);
        // Sets a range of 0 to 200, a start of 65, a step of 0.1, and 10 as the last argument. The
        // label and currentWeight are set to 65 by hand so they agree with the ruler before the
        // first scroll.
        ruleView.setValue(0, 200, 65, 0.1F, 10);
        tv_current_weight.setText("65.0");
        currentWeight = 65;
        ruleView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float pos) {
                currentWeight = pos;
                tv_current_weight.setText("" + pos);
            }
        });
    }

    /**
     * Formats the epoch milliseconds in recordTime with the device's default time zone, as year,
     * month and day.
     */
    private String getDate(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd");
        String dateStr = sdf.format(new Date(time));
        return dateStr;
    }

}
