/*
 * Handles the second login step, where the user enters the SMS code that was sent to the phone
 * number passed in the intent. When the code input widget reports a finished code, the screen
 * posts the code and number. On success it stores the returned token and user JSON, connects the
 * IM client, and then asks for the user's basic info to choose between the home page and the first
 * profile step. A countdown shared by countDownTimer and the click handler gates how often a new
 * SMS can be requested, and onDestroy cancels it.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.application.SmallBowlHealthApplication;
import com.jalvitor.bowlhealth.bean.UserInfoResponsBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.PhoneCode;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.analytics.MobclickAgent;

import io.rong.imlib.RongIMClient;

public class LoginActivity extends Activity {

    @BindView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @BindView(R.id.tv_ver_code)
    PhoneCode tvVerCode;
    @BindView(R.id.tv_count_down)
    TextView tvCountDown;
    @BindView(R.id.iv_login_back)
    ImageView ivLoginBack;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;

    /**
     * Number the code was sent to, read once from the "phoneNum" extra and reused for login and
     * resend requests.
     */
    private String phoneNum;
    /**
     * Seconds left in the current countdown; set by countDownTimer and decremented on each tick.
     */
    private int countDownTime = 0;
    /**
     * True only once the countdown has run out, which is when tapping the countdown label may
     * request a new SMS.
     */
    private boolean isGetVerCode = false;
    /**
     * The running countdown; kept so a restart or onDestroy can cancel it.
     */
    private CountDownTimer timer;

    public LoginActivity() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans the window rather than resizing it when the keyboard opens, so the layout keeps its
        // size.
        LoginActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_login_page);
        // Registers this screen in AppUtil's shared login list; AppUtil.finishLoginPgae is called
        // after a successful login to the home page.
        AppUtil.closeLoginActivityList.add(this);
        phoneNum = getIntent().getStringExtra("phoneNum");

        ButterKnife.bind(this);

        AppUtil.fullScreen(LoginActivity.this);

        // The countdown starts at once because the label below reports the code as already sent.
        this.countDownTimer(60);// 开始60倒计时

        if (!TextUtils.isEmpty(phoneNum)) {
            // Groups the number 3-4-rest for display, e.g. "12345678901" becomes "123 4567 8901";
            // this needs at least 7 characters.
            tvPhoneNum.setText("验证码已发送至" + phoneNum.substring(0, 3) + " " + phoneNum.substring(3, 7) + " " + phoneNum.substring(7, phoneNum.length()));
        }
        // onSucess fires when the code widget holds a complete code; onInput is left empty.
        tvVerCode.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onSucess(String code) {
                final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(LoginActivity.this);
                loadingDialogUtil.show();

                String registParams = UploadParamsUtils.getPhoneNumLoginResponseParams(code, phoneNum);
                OkGo.<String>post("http://api.backend.example:8810/doregister.html")
                        .upJson(registParams)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Each response body goes through getDecryptJson before it is
                                // parsed into a bean.
                                String decryptJson = JsonUtils.getDecryptJson(response.body());
                                UserInfoResponseBean userInfoResponseBean = JsonUtils.getPhoneNumLogin(decryptJson);
                                if (userInfoResponseBean != null) {
                                    // Login counts as successful only with code 200 and a data
                                    // block; any other code shows the server's msg.
                                    if (userInfoResponseBean.code == 200 && userInfoResponseBean.getData() != null) {
                                        // Puts the token into the application-wide headers map so
                                        // that requests made after initOkGoHeaders carry it.
                                        SmallBowlHealthApplication.headers.put("token", userInfoResponseBean.getData().getToken());
                                        // 并且把用户信息放在本地缓存
                                        AppUtil.putString(LoginActivity.this, "userInfoResponseJson", decryptJson);
                                        // The IM token is stored and the connection opened only
                                        // when the response includes a member object.
                                        if (userInfoResponseBean != null && userInfoResponseBean.getData() != null &&
                                                userInfoResponseBean.getData().getMember() != null) {
                                            AppUtil.putString(LoginActivity.this, "rongYunUserToken", userInfoResponseBean.getData().getMember().getCustomerToken());
                                            connect(userInfoResponseBean.getData().getMember().getCustomerToken());// 融云IM链接上
                                        }
                                        // Must run after the token is put into the headers map and
                                        // before the basic-info request below is issued.
                                        SmallBowlHealthApplication.initOkGoHeaders();

                                        // This request, the push registration below and the dialog
                                        // dismissal are started without waiting for each other.
                                        OkGo.<String>get("http://health.backend.example:8081/basicinfomation/get")
                                                .execute(new StringCallback() {
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        String decryptJson = response.body();
                                                        // The success toast appears as soon as the
                                                        // basic-info request answers, whatever its content.
                                                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_LONG).show();

                                                        decryptJson = JsonUtils.getDecryptJson(decryptJson);
                                                        // 查询是否有用户信息，如果有，则是直接进入首页
                                                        UserInfoResponsBean userInfoResponsBean = JsonUtils.getUserInfoResponsBean(decryptJson);
                                                        // A non-empty height means the profile was filled
                                                        // before: the info JSON is cached and the user goes
                                                        // home; otherwise the first profile step opens.
                                                        if (userInfoResponsBean != null && userInfoResponsBean.data != null && !TextUtils.isEmpty(userInfoResponsBean.data.height)) {// 身高不为空则进入首页，否则进入第一步
                                                            AppUtil.putString(LoginActivity.this, "threeStepUserinfoJson", decryptJson);
                                                            startActivity(new Intent(LoginActivity.this, HomePageActivity.class));
                                                            // Closes the registered login screens only on the
                                                            // home-page path; on the step-1 path this screen
                                                            // stays in the back stack.
                                                            AppUtil.finishLoginPgae();
                                                        } else {
                                                            startActivity(new Intent(LoginActivity.this, UserInfoStep1Activity.class));
                                                        }
                                                    }
                                                });

                                        // jpush将registrationID注册到后台
                                        String registratinID = JPushInterface.getRegistrationID(LoginActivity.this);
                                        // The push registration ID and device brand are sent
                                        // together so the server can target this device.
                                        String deviceBrand = AppUtil.getDeviceBrand();

                                        String regisnJpushId = UploadParamsUtils.regisnJpushId(registratinID, deviceBrand);
                                        OkGo.<String>post("http://api.backend.example:8810/registration.html")
                                                .upJson(regisnJpushId)
                                                .execute(new StringCallback() {
                                                    // The body is decrypted but the result is discarded.
                                                    @Override
                                                    public void onSuccess(Response<String> response) {
                                                        // 这个接口，不管服务器返回什么数据，都放弃不做处理
                                                        JsonUtils.getDecryptJson(response.body());
                                                    }
                                                });

                                    } else {
                                        Toast.makeText(LoginActivity.this, userInfoResponseBean.msg, Toast.LENGTH_LONG).show();
                                    }
                                }
                                // Runs whether the bean parsed or not, so the dialog closes on
                                // every answered request.
                                loadingDialogUtil.dismiss();
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A failed network call closes the dialog with no message to the
                                // user.
                                loadingDialogUtil.dismiss();
                            }
                        });
            }

            @Override
            public void onInput() {

            }
        });
        // Opens the keyboard on the code field so the user can type right away.
        tvVerCode.showSoftInput();
    }


    @OnClick({R.id.iv_login_back, R.id.rl_content_layout, R.id.tv_count_down, R.id.tv_protocol})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_login_back:
                AppUtil.hideKeyBoard(LoginActivity.this);
                finish();
                break;
            case R.id.tv_count_down:
                // Resending is ignored while the countdown runs; the flag is cleared first so a
                // second tap cannot send again.
                if (isGetVerCode) {
                    isGetVerCode = false;
                    // Restarting the countdown before the request locks the button even if the
                    // request fails.
                    countDownTimer(60);// 开始60倒计时
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(LoginActivity.this);
                    loadingDialogUtil.show();
                    String verCodeParams = UploadParamsUtils.getVerCode(phoneNum);
                    OkGo.<String>post("http://api.backend.example:8810/sendVerifySMS.html")
                            .upJson(verCodeParams)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    // The resend answer is only decrypted; success or failure is
                                    // not shown to the user.
                                    JsonUtils.getDecryptJson(response.body());
                                    loadingDialogUtil.dismiss();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    loadingDialogUtil.dismiss();
                                }
                            });
                }
                break;
            case R.id.rl_content_layout:
                // Tapping outside the inputs hides the keyboard.
                AppUtil.hideKeyBoard(LoginActivity.this);
                break;
            case R.id.tv_protocol:
                startActivity(new Intent(LoginActivity.this, ProtocolActivity.class));
                break;
        }
    }


    /**
     * 定时器
     *
     * @param s 定时秒数
     */
    public void countDownTimer(int s) {
        // Each call cancels any earlier timer, so only one countdown updates the label at a time.
        this.countDownTime = s;
        // Converts seconds to milliseconds, e.g. 60 becomes 60000 with a tick every 1000 ms.
        long millisInFuture = Long.valueOf(countDownTime * 1000);
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Counts down by one per tick; at 0 the label reads as a resend link and
                // isGetVerCode becomes true.
                countDownTime--;
                if (countDownTime == 0) {
                    LoginActivity.this.tvCountDown.setText("重新获取验证码");
                    isGetVerCode = true;
                } else {
                    LoginActivity.this.tvCountDown.setText(countDownTime + "S " + "后重新获取验证码");
                    isGetVerCode = false;
                }
            }

            @Override
            public void onFinish() {
                // Repeats the end state in case the ticks did not bring countDownTime to 0 before
                // the timer finished.
                LoginActivity.this.tvCountDown.setText("重新获取验证码");
                isGetVerCode = true;
            }
        }.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause to report this screen's session to the analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the ticks so they no longer write to this screen's views after it is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * 链接融云
     */
    private void connect(String token) {
        // Connects only when running in the app's main process, where the process name matches the
        // package name.
        if (getApplicationInfo().packageName.equals(SmallBowlHealthApplication.getCurProcessName(getApplicationContext()))) {
            RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String s) {
                    // Success and error are only logged; a wrong token is silently ignored.
                    Log.e("连接融云成功", s);
                }

                @Override
                //RCErrorCode ， 连接融云失败
                public void onError(RongIMClient.ErrorCode e) {
                    Log.e("连接融云失败", "" + e.getValue());
                }

                @Override
                public void onTokenIncorrect() {
                }
            });
        }
    }

}
