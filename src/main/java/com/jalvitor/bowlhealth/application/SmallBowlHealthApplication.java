package com.jalvitor.bowlhealth.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.util.JumpPageUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

/**
 * The application: sets up the network layer and carries the login token on every request.
 */
public class SmallBowlHealthApplication extends Application {

    private static SmallBowlHealthApplication instance;
    /**
     * Common request headers; the login screens put the "token" here, then call initOkGoHeaders().
     */
    public static HttpHeaders headers = new HttpHeaders();

    public static Context getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        OkGo.getInstance().init(this);
        // a login kept from an earlier start goes on sending its token
        UserInfoResponseBean loginUser = UserInfoUtils.getLoginUserInfo(this);
        if (loginUser != null && loginUser.getData() != null) {
            headers.put("token", loginUser.getData().getToken());
        }
        initOkGoHeaders();
        // a received IM message raises the notification that opens the customer-service chat
        if (getApplicationInfo().packageName.equals(getCurProcessName(this))) {
            RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
                @Override
                public boolean onReceived(Message message, int left) {
                    MessageContent content = message.getContent();
                    JumpPageUtils.createNotify(SmallBowlHealthApplication.this, "客服消息",
                            content instanceof TextMessage ? ((TextMessage) content).getContent() : "未知消息类型");
                    return false;
                }
            });
        }
    }

    public static void initOkGoHeaders() {
        OkGo.getInstance().addCommonHeaders(headers);
    }

    /**
     * The name of the process this code runs in, or null when it can't be told.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null || activityManager.getRunningAppProcesses() == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }
}
