/*
 * Settings screen for a sport plan. It reads a planId extra from its launch intent and offers
 * three actions. One opens the punch page for that plan, one opens the plan list, and one shows a
 * confirm dialog. That dialog's confirm button posts the plan id to a cancel endpoint through OkGo
 * and starts the home page when the reply has code 200. planId is the state shared by onCreate,
 * the punch action and the cancel request.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class SportDetailSettingActivity extends BaseActivity {

    @BindView(R.id.rl_mine_panch_layout)
    RelativeLayout rlMinePanchLayout;
    @BindView(R.id.rl_mine_plan_layout)
    RelativeLayout rlMinePlanLayout;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    /**
     * Holds the most recent cancel dialog. Each tap on the cancel row replaces it, and both dialog
     * buttons dismiss whichever dialog is stored here.
     */
    private AlertDialog alertDialog;
    private String planId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this call.
        ButterKnife.bind(this);

        // The subtitle is made visible but given empty text.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("设置");
        }

        // The light-status-bar flag exists from API 23, hence the version check. The
        // layout-fullscreen flag lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // Null when the extra is absent. The value is passed along unchanged to the punch page and
        // to the cancel request.
        planId = getIntent().getStringExtra("planId");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_detail_setting_page;
    }

    @OnClick({R.id.rl_mine_panch_layout, R.id.rl_mine_plan_layout, R.id.tv_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_panch_layout:
                Intent intent = new Intent(this, MyPauchPageActivity.class);
                intent.putExtra("planId", planId);
                startActivity(intent);
                break;
            case R.id.rl_mine_plan_layout:
                startActivity(new Intent(this, MyPlanListActivity.class));
                break;
            case R.id.tv_cancle:
                showCancleDialog();
                break;
        }
    }

    /**
     * 显示取消计划的dialog
     */
    private void showCancleDialog() {
        // Shown before setContentView because an AlertDialog installs its own content when it is
        // first shown, which would replace a view set earlier.
        alertDialog = new AlertDialog.Builder(this, R.style.transparentFrameWindowStyle).create();
        View inflate = View.inflate(this, R.layout.dialog_cancle_plan_layout, null);
        alertDialog.show();
        alertDialog.setContentView(inflate);
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(SportDetailSettingActivity.this);
                loadingDialogUtil.show();
                // The request body is whatever UploadParamsUtils.pauch builds from the plan id,
                // sent as JSON.
                String pauch = UploadParamsUtils.pauch(planId);
                PostRequest<String> cancleSport = OkGo.post("http://api.example:8081/plan/cancel");
                cancleSport.upJson(pauch).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        // The body is decrypted before parsing. A null bean shows no message and
                        // leaves the user on this screen.
                        BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (successJsonBean != null && successJsonBean.code == 200) {
                            // Only code 200 counts as a cancelled plan. This screen is not
                            // finished here.
                            startActivity(new Intent(SportDetailSettingActivity.this, HomePageActivity.class));
                        } else {
                            if (successJsonBean != null) {
                                Toast.makeText(SportDetailSettingActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                        Toast.makeText(SportDetailSettingActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                    }
                });
                // The dialog closes as soon as the request is queued, without waiting for the
                // reply. The loading dialog covers the wait.
                alertDialog.dismiss();
            }
        });

        // This second button only closes the dialog, and no request is sent.
        TextView tvCamcle = inflate.findViewById(R.id.tv_warite);
        tvCamcle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
}
