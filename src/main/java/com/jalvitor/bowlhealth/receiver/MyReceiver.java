/*
 * Handles JPush broadcasts by comparing the intent action against four JPush action strings.
 * Registration, custom-message and received-notification events are only logged. When a
 * notification is opened, the extra string it carries is logged and handed, with the context, to
 * JumpPageUtils.jumpPage. Any other action is logged as unhandled.
 */
package com.jalvitor.bowlhealth.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.jalvitor.bowlhealth.util.JumpPageUtils;

/**
 * 接收极光推送消息的广播接收器
 */
public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "MyReceiver";

    private NotificationManager nm;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The NotificationManager is fetched on the first broadcast and kept in the field for
        // later broadcasts to this receiver instance.
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) { //用户注册SDK的intent
            Log.d(TAG, "JPush 用户注册成功");
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "接受到推送下来的自定义消息");
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知  " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            String msg = bundle.getString("cn.jpush.android.EXTRA");
            Log.d(TAG, msg);
            JumpPageUtils.jumpPage(context,msg);
        } else {
            Log.d(TAG, "Unhandled intent - " + intent.getAction());
        }
    }
}
