/*
 * Lets the user choose between the recommended energy goal (mode "1") and a custom value (mode
 * "2") and saves the choice to the server. Intent extras fill in the recommended value, any
 * existing custom value and the current mode. Choosing the recommended option saves at once, while
 * choosing custom only reveals the input; the confirm button then saves the typed value. A text
 * watcher and the preload both switch the confirm button's background once the input reaches four
 * characters. setTargetEnergy is the single save path and closes the screen when the server
 * answers with code 200.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class SetTargetEnergyActivity extends BaseActivity {
    @BindView(R.id.tv_recommand_heat)
    TextView tvRecommandHeat;
    @BindView(R.id.tv_recommand_heat_reason)
    TextView tvRecommandHeatReason;
    @BindView(R.id.iv_self_heat1)
    ImageView ivSelfHeat1;
    @BindView(R.id.rl_self_heat_layout1)
    RelativeLayout rlSelfHeatLayout1;
    @BindView(R.id.iv_self_heat2)
    ImageView ivSelfHeat2;
    @BindView(R.id.rl_self_heat_layout2)
    RelativeLayout rlSelfHeatLayout2;
    @BindView(R.id.edt_self_heat)
    EditText edtSelfHeat;
    @BindView(R.id.tv_self_heat_reason)
    TextView tvSelfHeatReason;
    @BindView(R.id.tv_confim)
    TextView tvConfim;
    @BindView(R.id.rl_input_layout)
    RelativeLayout rlInputLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_target_energy_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("修改能量值");
        }
        // Compat for Android 6.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        String commondEnergy = getIntent().getStringExtra("commondEnergy");
        // A missing extra is concatenated as the text "null".
        tvRecommandHeat.setText("推荐值：" + commondEnergy + "千卡");
        String userFefinedGoal = getIntent().getStringExtra("userFefinedGoal");
        String goalEnergy = getIntent().getStringExtra("goalEnergy");
        if (!TextUtils.isEmpty(goalEnergy)) {
            edtSelfHeat.setText(goalEnergy);
            // Puts the cursor after the preloaded text so typing continues at the end.
            edtSelfHeat.setSelection(goalEnergy.length());
            // The watcher is attached only later, so this setText does not fire it, and the
            // highlight must be applied here by hand.
            if (goalEnergy.length()>=4){
                tvConfim.setBackgroundResource(R.drawable.shape_go_to_buy);
            }
        }
        // "1" hides the input for the recommended mode and "2" shows it; any other value leaves
        // the layout as inflated.
        if (!TextUtils.isEmpty(userFefinedGoal)) {
            if (userFefinedGoal.equals("1")) {
                rlInputLayout.setVisibility(View.GONE);
                tvConfim.setVisibility(View.GONE);
                ivSelfHeat1.setImageResource(R.mipmap.ic_self_heat);
                ivSelfHeat2.setImageResource(R.mipmap.ic_self_hea_gray);
            } else if (userFefinedGoal.equals("2")) {
                rlInputLayout.setVisibility(View.VISIBLE);
                tvConfim.setVisibility(View.VISIBLE);
                ivSelfHeat2.setImageResource(R.mipmap.ic_self_heat);
                ivSelfHeat1.setImageResource(R.mipmap.ic_self_hea_gray);
            }
        }

        edtSelfHeat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Measured on trimmed text: "1500" highlights the button, "999" or "  99 " reverts
                // it.
                if (!TextUtils.isEmpty(edtSelfHeat.getText().toString().trim())&&
                        edtSelfHeat.getText().toString().trim().length()>=4){
                    tvConfim.setBackgroundResource(R.drawable.shape_go_to_buy);
                }else {
                    tvConfim.setBackgroundResource(R.drawable.shape_go_to_buy1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.rl_self_heat_layout1, R.id.rl_self_heat_layout2, R.id.tv_confim})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_self_heat_layout1:
                rlInputLayout.setVisibility(View.GONE);
                tvConfim.setVisibility(View.GONE);
                ivSelfHeat1.setImageResource(R.mipmap.ic_self_heat);
                ivSelfHeat2.setImageResource(R.mipmap.ic_self_hea_gray);
                // Recommended mode is saved immediately with an empty custom goal.
                setTargetEnergy("1","");
                break;
            case R.id.rl_self_heat_layout2:
                rlInputLayout.setVisibility(View.VISIBLE);
                tvConfim.setVisibility(View.VISIBLE);
                ivSelfHeat2.setImageResource(R.mipmap.ic_self_heat);
                ivSelfHeat1.setImageResource(R.mipmap.ic_self_hea_gray);
                // Nothing is saved here; the value is only sent from the confirm button.
                break;
            case R.id.tv_confim:
                // With fewer than four characters the click does nothing and shows no message.
                if (!TextUtils.isEmpty(edtSelfHeat.getText().toString().trim())&&
                        edtSelfHeat.getText().toString().trim().length()>=4){
                    // Four characters can still be zero: "0000" passes the length check but fails
                    // here and shows the prompt. Text that is not a number makes Float.valueOf
                    // throw.
                    if (Float.valueOf(edtSelfHeat.getText().toString().trim())>0){
                        setTargetEnergy("2",edtSelfHeat.getText().toString().trim());
                    }else {
                        Toast.makeText(SetTargetEnergyActivity.this,"请输入合适的值",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    /**
     * userDefinedGoal is the mode flag ("1" or "2"); heatGoal is empty for mode "1". The pair is
     * encoded by UploadParamsUtils before posting.
     */
    private void setTargetEnergy(String userDefinedGoal,String heatGoal){
        String encryptJson = UploadParamsUtils.submitSelfHeat(userDefinedGoal,heatGoal);
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(SetTargetEnergyActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>post("http://api.example:8081/heatgoal/save").upJson(encryptJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog closes before the reply is parsed, so it also closes when parsing
                // fails.
                loadingDialogUtil.dismiss();
                BaseResponseBean jsonBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                // A null bean shows nothing and keeps the screen open; code 200 confirms and
                // finishes, other codes show the server message.
                if (jsonBean != null) {
                    if (jsonBean.code == 200) {
                        Toast.makeText(SetTargetEnergyActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(SetTargetEnergyActivity.this, jsonBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });
    }
}
