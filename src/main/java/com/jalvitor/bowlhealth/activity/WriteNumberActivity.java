/*
 * Lets the user pick a logistics company and enter a tracking number, then posts both with the
 * product exchange id to one of two endpoints chosen by the fromPage extra. onCreate reads the id
 * and fromPage from the launching intent. Tapping the select row starts the company picker for a
 * result, and onActivityResult stores the chosen company and marks the selection done. Submit
 * checks, in order, that a company was chosen and that the number is not empty, then shows a
 * loading dialog and sends the JSON body. A decrypted response with code 200 opens the home page,
 * 205 restarts login, and any other code shows the server message.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.LogisticsCompanyResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class WriteNumberActivity extends BaseActivity {
    /**
     * Request code for the company picker; onActivityResult acts only on results tagged with this
     * value.
     */
    public static final int SELECT_LOGISTICS_COMPANY = 1;
    @BindView(R.id.edt_write_number)
    EditText edtWriteNumber;
    @BindView(R.id.tv_logitics_name)
    TextView tvLogiticsName;
    @BindView(R.id.rl_select_logitics_layout)
    RelativeLayout rlSelectLogiticsLayout;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Set from the picker's result, and can become null again if a later result carries no
     * company.
     */
    private LogisticsCompanyResponseBean.LogisticsCompanyBean logsticsCompany;
    /**
     * Becomes true only when a returned company has a non-empty name; submit checks it first.
     */
    private boolean isSelectLogisticsCompany = false;
    /**
     * Read from the intent in onCreate and is -1 when the extra is absent; it is sent as a string
     * in either request.
     */
    private int productExchangeId;
    /**
     * Chooses the endpoint: "black" or "exchange"; with any other value, or null, submit makes no
     * request.
     */
    private String fromPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_number_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields annotated with BindView stay null until this call.
        ButterKnife.bind(this);

        // Toolbar views come from the base activity and are null-checked before use.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("填写订单");
        }
        // The light-status-bar flag exists from API 23 (M), hence the version check;
        // layout-fullscreen lets content draw behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        productExchangeId = getIntent().getIntExtra("productExchangeId", -1);
        fromPage = getIntent().getStringExtra("fromPage");
    }

    @OnClick({R.id.rl_select_logitics_layout, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_select_logitics_layout:
                // Started for a result so the choice returns through onActivityResult under
                // SELECT_LOGISTICS_COMPANY.
                Intent intent = new Intent(this, LogisticsComapnyActivity.class);
                startActivityForResult(intent, SELECT_LOGISTICS_COMPANY);
                break;
            case R.id.tv_submit:
                // The checks run in this order, so with neither a company nor a number only the
                // company toast appears.
                if (!isSelectLogisticsCompany) {
                    Toast.makeText(this, "请选择物流", Toast.LENGTH_LONG).show();
                    return;
                }
                // The number is trimmed, so input of only spaces counts as empty; the trimmed text
                // is what gets sent.
                if (TextUtils.isEmpty(edtWriteNumber.getText().toString().trim())) {
                    Toast.makeText(this, "请填写单号", Toast.LENGTH_LONG).show();
                    return;
                }

                // isSelectLogisticsCompany can stay true while a later picker result sets
                // logsticsCompany to null, so this is checked separately.
                if (logsticsCompany != null) {
                    // Both callbacks capture this dialog; on success it is dismissed after the
                    // response is handled, and on error directly.
                    LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
                    loadingDialogUtil.show();

                    if (!TextUtils.isEmpty(fromPage)) {
                        if (fromPage.equals("black")) {
                            // The ids are turned into strings by concatenation, e.g.
                            // productExchangeId 42 becomes "42".
                            String json = UploadParamsUtils.sendShopProduct(productExchangeId + "",
                                    logsticsCompany.id + "",
                                    edtWriteNumber.getText().toString().trim());

                            PostRequest userInfoRequest = OkGo.<String>post("http://api.fitapp.example:8810/app/member/product/back/membersendback.html");
                            // OkGo runs the request asynchronously and delivers these callbacks on
                            // the main thread, which lets them show toasts and start activities.
                            userInfoRequest.upJson(json).execute(new StringCallback() {
                                                                     @Override
                                                                     public void onSuccess(Response<String> response) {
                                                                         // The body is decrypted before parsing; a null bean
                                                                         // matches none of the branches below, but the dialog
                                                                         // is still dismissed.
                                                                         String decryptResponse = JsonUtils.getDecryptJson(response.body());
                                                                         BaseResponseBean responseBean = JsonUtils.getSuccessJsonBean(decryptResponse);

                                                                         if (responseBean != null && (responseBean.code == 200)) {
                                                                             Toast.makeText(WriteNumberActivity.this, "物流信息已提交", Toast.LENGTH_SHORT).show();

                                                                             Intent intent = new Intent(WriteNumberActivity.this, HomePageActivity.class);
                                                                             startActivity(intent);
                                                                         } else if (responseBean != null && responseBean.code == 205) {
                                                                             AppUtil.reStartLogin(WriteNumberActivity.this);
                                                                         } else if (responseBean != null) {
                                                                             // Any other code shows the server's message text.
                                                                             Toast.makeText(WriteNumberActivity.this, responseBean.msg, Toast.LENGTH_SHORT).show();
                                                                         }

                                                                         loadingDialogUtil.dismiss();
                                                                     }

                                                                     @Override
                                                                     public void onError(Response<String> response) {
                                                                         super.onError(response);
                                                                         // After the default error handling in super, this
                                                                         // only closes the dialog; no toast is shown.
                                                                         loadingDialogUtil.dismiss();
                                                                     }
                                                                 }
                            );

                        } else if (fromPage.equals("exchange")) {
                            // Same flow as the "black" branch, but with the exchange payload
                            // builder and endpoint.
                            String json = UploadParamsUtils.exchangeShopProduct(productExchangeId + "",
                                    logsticsCompany.id + "",
                                    edtWriteNumber.getText().toString().trim());

                            PostRequest userInfoRequest = OkGo.<String>post("http://api.fitapp.example:8810/app/member/product/exchange/membersendexchange.html");
                            userInfoRequest.upJson(json).execute(new StringCallback() {
                                                                     @Override
                                                                     public void onSuccess(Response<String> response) {
                                                                         String decryptResponse = JsonUtils.getDecryptJson(response.body());
                                                                         BaseResponseBean responseBean = JsonUtils.getSuccessJsonBean(decryptResponse);

                                                                         if (responseBean != null && (responseBean.code == 200)) {
                                                                             Toast.makeText(WriteNumberActivity.this, "物流信息已提交", Toast.LENGTH_SHORT).show();

                                                                             Intent intent = new Intent(WriteNumberActivity.this, HomePageActivity.class);
                                                                             startActivity(intent);
                                                                         } else if (responseBean != null && responseBean.code == 205) {
                                                                             AppUtil.reStartLogin(WriteNumberActivity.this);
                                                                         } else if (responseBean != null) {
                                                                             Toast.makeText(WriteNumberActivity.this, responseBean.msg, Toast.LENGTH_SHORT).show();
                                                                         }
                                                                         loadingDialogUtil.dismiss();
                                                                     }

                                                                     @Override
                                                                     public void onError(Response<String> response) {
                                                                         super.onError(response);
                                                                         loadingDialogUtil.dismiss();
                                                                     }
                                                                 }
                            );
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; any result that carries data is read, whatever its
        // result code.
        if (requestCode == SELECT_LOGISTICS_COMPANY) {
            if (data != null) {
                // A null company here replaces an earlier choice but leaves
                // isSelectLogisticsCompany unchanged.
                logsticsCompany = (LogisticsCompanyResponseBean.LogisticsCompanyBean) data.getSerializableExtra("logsticsCompany");
                // Only a named company marks the selection done and updates the label.
                if (logsticsCompany != null && !TextUtils.isEmpty(logsticsCompany.companyName)) {
                    isSelectLogisticsCompany = true;
                    tvLogiticsName.setText(logsticsCompany.companyName);
                }
            }
        }
    }
}
