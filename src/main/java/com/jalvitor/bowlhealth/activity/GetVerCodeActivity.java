/*
 * Runs the login entry screen, which offers two ways in: a phone-number SMS login and a WeChat
 * login. A text watcher enables the next button only for an 11-character number, and tapping it
 * asks the backend to send a verification code, then opens LoginActivity with the number. On the
 * WeChat path, ShareSDK authorization fills accessToken and openId and posts a message to
 * wxLoginHandler, which sends the third-party login request. On success it stores the session
 * token, connects RongIM, loads the basic profile to choose the next screen, and registers the
 * JPush id. Each response body is decrypted with JsonUtils before parsing.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.application.SmallBowlHealthApplication;
import com.jalvitor.bowlhealth.bean.GetLoginVerCodeResonseBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponsBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

import java.util.HashMap;

public class GetVerCodeActivity extends Activity {

    @BindView(R.id.edt_phone_num)
    EditText edtPhoneNum;                                 // 输入手机号码
    @BindView(R.id.rl_clear_num_layout)
    RelativeLayout rlClearNumLayout;                   // 清除手机号码
    @BindView(R.id.tv_next)
    TextView tvNext;                                    // 登陆
    @BindView(R.id.iv_wx_login)
    ImageView ivWxLogin;                                // 微信登陆
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;                  // 隐藏输入键盘


    /**
     * Written only by the text watcher and read by the next button's click case: true exactly when
     * the trimmed input is 11 characters long.
     */
    private boolean isNext = false;

    /**
     * Set in the ShareSDK onComplete callback and read by wxLoginHandler; these fields are never
     * reset, so a missing value leaves whatever the previous attempt stored.
     */
    private String accessToken;
    private String openId;
    private HashMap<String, Object> userHash;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning instead of resizing keeps the focused phone field visible above the keyboard
        // without reflowing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_get_code_page);
        // Adds this screen to the shared login-screen list; the success path later calls
        // AppUtil.finishLoginPgae after reaching the home page.
        AppUtil.closeLoginActivityList.add(GetVerCodeActivity.this);
        // Must follow setContentView, because the bound fields are looked up in the inflated
        // layout; until then they are null and the listener below could not be attached.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);

        edtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the trimmed length is checked here, so inner spaces count. For example,
                // "13800138000" has 11 characters and enables the button and clear icon, while
                // "1380013800" (10) or a 12-character entry disables both.
                if (TextUtils.isEmpty(edtPhoneNum.getText().toString().trim())
                        || edtPhoneNum.getText().toString().trim().length() != 11) {
                    isNext = false;
                    tvNext.setBackgroundResource(R.drawable.shape_normal_login);
                    tvNext.setTextColor(getResources().getColor(R.color.colorGray));
                    rlClearNumLayout.setVisibility(View.GONE);
                } else {
                    isNext = true;
                    tvNext.setBackgroundResource(R.drawable.shape_press_login);
                    tvNext.setTextColor(getResources().getColor(R.color.colorWhite));
                    rlClearNumLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler serves all four views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_wx_login, R.id.rl_clear_num_layout, R.id.tv_next, R.id.rl_content_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wx_login:
                wxLogin();
                break;
            case R.id.rl_clear_num_layout:
                // Setting empty text fires the watcher above, which turns isNext off, greys the
                // button and hides this clear icon.
                edtPhoneNum.setText("");
                break;
            case R.id.tv_next:
                // While the number is not 11 characters long, a tap on the greyed button does
                // nothing and shows no message.
                if (isNext) {
                    if (!AppUtil.isNetworkConnected(this)) {
                        Toast.makeText(this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A second, stricter check through AppUtil runs after the length rule, so an
                    // 11-character string can still be rejected here with a toast.
                    if (!AppUtil.checkPhoneNumber(this, edtPhoneNum.getText().toString().trim(), 86)) {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
                        return;
                    }

                    // Each request gets its own dialog, and both callbacks dismiss it so a failed
                    // request does not leave it showing.
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
                    loadingDialogUtil.show();
                    String verCodeJson = UploadParamsUtils.getVerCode(edtPhoneNum.getText().toString().trim());
                    OkGo.<String>post("http://api.health-backend.example:8810/sendVerifySMS.html")
                            .upJson(verCodeJson)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String verCodeData = response.body();
                                    verCodeData = JsonUtils.getDecryptJson(verCodeData);

                                    GetLoginVerCodeResonseBean getLoginVerCodeResonseBean = JsonUtils.getLoginVerCode(verCodeData);
                                    // A null bean after parsing shows nothing and only closes the
                                    // dialog. Code 200 moves on to code entry, and any other code
                                    // shows the server's msg.
                                    if (getLoginVerCodeResonseBean != null) {
                                        if (getLoginVerCodeResonseBean.code == 200) {
                                            Intent intent = new Intent(GetVerCodeActivity.this, LoginActivity.class);
                                            // The number is read from the field again when the
                                            // response arrives, and LoginActivity receives it
                                            // under the key "phoneNum".
                                            intent.putExtra("phoneNum", edtPhoneNum.getText().toString().trim());
                                            startActivity(intent);
                                        } else {
                                            Toast.makeText(GetVerCodeActivity.this, getLoginVerCodeResonseBean.msg, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                    loadingDialogUtil.dismiss();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    // A transport failure only closes the dialog; the user gets no
                                    // message.
                                    super.onError(response);
                                    loadingDialogUtil.dismiss();
                                }
                            });
                }
                break;
            case R.id.rl_content_layout:
                AppUtil.hideKeyBoard(this);
                break;
        }
    }

    /**
     * 微信登陆
     */
    private void wxLogin() {
        if (!AppUtil.isNetworkConnected(this)) {
            Toast.makeText(this, "请检查网络是否连接", Toast.LENGTH_SHORT).show();
            return;
        }

        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        // Clears any account ShareSDK has stored, so the isAuthValid check below only stops an
        // attempt when removeAccount left a valid authorization in place.
        wx.removeAccount(true);
        wx.SSOSetting(false);
        // When the WeChat client is not available the flow stops with an install prompt before any
        // dialog is shown.
        if (!wx.isClientValid()) {
            Toast.makeText(this, "请先安装微信", Toast.LENGTH_LONG).show();
            return;
        }
        if (wx.isAuthValid()) {
            Toast.makeText(this, "已经授权过了", Toast.LENGTH_LONG).show();
            return;
        }

        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        // showUser starts authorization and a user-info request; its result reaches the listener
        // registered just below.
        wx.showUser(null);
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The token comes from the platform's local record and the openid from the
                // returned user map; each is kept only when present.
                if (platform != null && platform.getDb() != null) {
                    accessToken = platform.getDb().getToken();
                }
                if (hashMap != null && hashMap.containsKey("openid")) {
                    openId = (String) hashMap.get("openid");
                }
                // Hands off to wxLoginHandler, which sends the backend login; the handler is built
                // as a field with the no-argument constructor on the main thread, so its work runs
                // on the main looper.
                wxLoginHandler.sendEmptyMessage(0);
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Authorization errors are only printed to standard output; no toast is shown.
                System.out.println("hashMap:: onError " + throwable.getMessage());
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Toast.makeText(GetVerCodeActivity.this, "取消授权", Toast.LENGTH_LONG).show();
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Runs the backend login with the WeChat credentials that onComplete collected; any message
     * triggers it, and the what value is not read.
     */
    private Handler wxLoginHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(GetVerCodeActivity.this);
            // Skips the whole login when the activity is finishing or destroyed, since showing a
            // dialog on a closed window can fail; the dialog object made above is then never
            // shown.
            if (!GetVerCodeActivity.this.isDestroyed() && !GetVerCodeActivity.this.isFinishing()) {
                loadingDialogUtil.show();
                String wxLoginJson = UploadParamsUtils.wxLogin(accessToken, openId);
                OkGo.<String>post("http://api.health-backend.example:8810/thpartylogin.html")
                        .upJson(wxLoginJson)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                String wxLoginData = response.body();
                                wxLoginData = JsonUtils.getDecryptJson(wxLoginData);

                                UserInfoResponseBean userInfoResponseBean = JsonUtils.getPhoneNumLogin(wxLoginData);
                                if (userInfoResponseBean != null) {
                                    // Success needs both code 200 and a data object. A non-null
                                    // bean with any other outcome shows msg, and a null bean shows
                                    // nothing.
                                    if (userInfoResponseBean.code == 200 && userInfoResponseBean.getData() != null) {

                                        // The token must be in the shared headers before
                                        // initOkGoHeaders runs below, so that the profile request
                                        // and later requests carry it.
                                        SmallBowlHealthApplication.headers.put("token", userInfoResponseBean.getData().getToken());

                                        if (userInfoResponseBean != null && userInfoResponseBean.getData() != null && userInfoResponseBean.getData().getMember() != null) {
                                            // The RongIM token is saved for later sessions and
                                            // used right away to connect, but only when a member
                                            // object exists.
                                            AppUtil.putString(GetVerCodeActivity.this, "rongYunUserToken", userInfoResponseBean.getData().getMember().getCustomerToken());
                                            connect(userInfoResponseBean.getData().getMember().getCustomerToken());
                                        }

                                        // The whole decrypted login response is saved so later
                                        // screens can read the user data without logging in again.
                                        AppUtil.putString(GetVerCodeActivity.this, "userInfoResponseJson", wxLoginData);

                                        // 初始化： 网络请求头
                                        SmallBowlHealthApplication.initOkGoHeaders();
                                        // 获取用户基本信息
                                        OkGo.<String>get("http://health.health-backend.example:8081/basicinfomation/get")
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        Toast.makeText(GetVerCodeActivity.this, "登录成功", Toast.LENGTH_LONG).show();
                                                        String userInfoData = response.body();
                                                        userInfoData = JsonUtils.getDecryptJson(userInfoData);

                                                        UserInfoResponsBean userInfoResponsBean = JsonUtils.getUserInfoResponsBean(userInfoData);
                                                        // A missing bean, missing data or an empty height
                                                        // counts as an unfinished profile and opens step one
                                                        // of profile entry. Otherwise the app goes home,
                                                        // saves the profile JSON and closes the login
                                                        // screens. The success toast appears before this
                                                        // check in both cases.
                                                        if (userInfoResponsBean == null || userInfoResponsBean.data == null
                                                                || TextUtils.isEmpty(userInfoResponsBean.data.height)) {
                                                            startActivity(new Intent(GetVerCodeActivity.this, UserInfoStep1Activity.class));
                                                        } else {
                                                            Intent intent = new Intent(GetVerCodeActivity.this, HomePageActivity.class);
                                                            startActivity(intent);
                                                            AppUtil.putString(GetVerCodeActivity.this, "threeStepUserinfoJson", userInfoData);
                                                            AppUtil.finishLoginPgae();
                                                        }
                                                    }
                                                });

                                        // 登陆成功后，注册极光推送
                                        String regJpushJson = UploadParamsUtils.regisnJpushId(JPushInterface.getRegistrationID(GetVerCodeActivity.this), AppUtil.getDeviceBrand());
                                        // This registration request is sent right after the
                                        // profile GET without waiting for it, so the two responses
                                        // may arrive in either order.
                                        OkGo.<String>post("http://api.health-backend.example:8810/registration.html")
                                                .upJson(regJpushJson)
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        String regJpushData = response.body();
                                                        regJpushData = JsonUtils.getDecryptJson(regJpushData);
                                                    }
                                                });
                                    } else {
                                        Toast.makeText(GetVerCodeActivity.this, userInfoResponseBean.msg, Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Closes the dialog as soon as the follow-up requests are sent,
                                // without waiting for their responses.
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
    };

    @Override
    public void onResume() {
        // MobclickAgent onResume here and onPause below mark the start and end of the time counted
        // on this screen.
        super.onResume();        //统计时长
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 连接融云服务器，仅在应用主进程中连接。
     *
     * @param token 用户身份令牌（Token）
     */
    private void connect(String token) {
        // Connects only when the current process name equals the package name, so code that runs
        // in another process of the app does not open a second RongIM connection.
        if (getApplicationInfo().packageName.equals(SmallBowlHealthApplication.getCurProcessName(getApplicationContext()))) {
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                }

                @Override
                public void onSuccess(String s) {
                    // A successful connection is only logged; nothing else in this screen depends
                    // on it.
                    Log.e("连接融云成功", s);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.e("连接融云失败", errorCode.getValue() + "");
                }
            });
        }
    }

}
