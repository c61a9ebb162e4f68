/*
 * Lets the user edit their nickname. The field is pre-filled from the "nickname" extra, and the
 * soft keyboard opens after a 500 ms delay. The subtitle acts as a save button: it posts the
 * trimmed name, and on response code 200 it stores the decrypted reply, returns the new name to
 * the caller and finishes. An empty name only shows a toast, and any other code shows the server's
 * message.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 修改昵称
 */
public class ChangeNickNameActivity extends BaseActivity {

    @BindView(R.id.edt_nick_name)
    EditText edtNickName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            // Only the subtitle gets a click action, so this view is the save button. The title
            // below just labels the screen.
            getSubTitle().setText("保存");
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Whitespace-only input counts as empty after trim. It shows a toast and sends
                    // nothing.
                    if (!TextUtils.isEmpty(edtNickName.getText().toString().trim())) {
                        // The head image URL argument is an empty string. Only the nickname comes
                        // from the input.
                        uploadParams("", edtNickName.getText().toString().trim());
                    } else {
                        Toast.makeText(ChangeNickNameActivity.this, "没有输入昵称，请重新填写", Toast.LENGTH_SHORT).show();
                    }

                }
            });
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("昵称");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        String nickName = getIntent().getStringExtra("nickname");
        edtNickName.setText(nickName);
        // Places the cursor after the pre-filled text. The extra must be present, because its
        // length is read directly.
        edtNickName.setSelection(nickName.length());
        //开启软键盘
        showSoftHandler.sendEmptyMessageDelayed(0, 500);
    }

    /**
     * Created with the activity, so it runs on the main thread where touching the EditText is
     * allowed. Any message it receives, regardless of its what value, opens the keyboard on the
     * nickname field.
     */
    private Handler showSoftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppUtil.showSoftInput(ChangeNickNameActivity.this, edtNickName);
        }
    };

    private void uploadParams(String headUrl, String nickName) {
        String json = UploadParamsUtils.updateUserInfo(headUrl, nickName);
        // The loading dialog is shown before the request and dismissed first in both callbacks, so
        // it never stays on screen after a reply.
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(ChangeNickNameActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>post("http://api.health-service.example:8810/editMemberInfo.html").upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                String json = response.body();
                // The body is decrypted first and then parsed. If parsing yields null the method
                // returns quietly, leaving the screen open with no message.
                String decryptJson = JsonUtils.getDecryptJson(json);
                UserInfoResponseBean userInfo = JsonUtils.getPhoneNumLogin(decryptJson);
                if (userInfo == null) {
                    return;
                }
                if (userInfo.code == 200) {
                    // The whole decrypted reply is saved under "userInfoResponseJson", so the
                    // stored profile matches what the server returned.
                    AppUtil.putString(ChangeNickNameActivity.this, "userInfoResponseJson", decryptJson);
                    Intent intent = new Intent();
                    intent.putExtra("updateNickName", edtNickName.getText().toString().trim());
                    // Result code 0 equals Activity.RESULT_CANCELED. The caller has to look for
                    // the "updateNickName" extra rather than test for RESULT_OK.
                    ChangeNickNameActivity.this.setResult(0, intent);
                    ChangeNickNameActivity.this.finish();
                } else {
                    Toast.makeText(ChangeNickNameActivity.this, userInfo.msg, Toast.LENGTH_LONG).show();
                }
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
        return R.layout.activity_update_nick_name_page;
    }
}
