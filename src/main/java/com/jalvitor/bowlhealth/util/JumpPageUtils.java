/*
 * Turns push-message payloads and chat messages into screen navigation and status-bar
 * notifications. jumpPage parses a JSON payload with Gson and, based on its plantform and type
 * fields, opens the add-food screen, the order detail screen, or the login screen when no user is
 * logged in. If the app process is not running, it relaunches the app through startApp and passes
 * the payload fields as extras. createNotify posts a chat notification whose tap opens the chat
 * screen, and opens the login screen instead when nobody is logged in. On Android O and later it
 * first registers a channel through createNotificationChannel; below O it uses the shared static
 * RECEIVE_MESSAGE_COUNT as request code and notification id.
 */
package com.jalvitor.bowlhealth.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AddFoodActivity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.ImchatActivity;
import com.jalvitor.bowlhealth.activity.OrderDetailActivity;
import com.jalvitor.bowlhealth.bean.BaseJushReceiveBean;
import com.google.gson.Gson;

/**
 * 推送消息跳转页面及通知工具类
 */

public class JumpPageUtils {


    /**
     * jushId carries the whole JSON payload. data.plantform and data.type must be non-null because
     * equals is called on them. The two if blocks are separate checks, but each requires a
     * different plantform value ("1" or "3"), so at most one branch runs per payload.
     */
    public static void jumpPage(Context context, String jushId) {

        Gson gson = new Gson();
        // Gson returns null for a null or empty JSON string, and the null check below then skips
        // all navigation.
        BaseJushReceiveBean baseJushReceiveBean = gson.fromJson(jushId, BaseJushReceiveBean.class);

        if (baseJushReceiveBean != null && baseJushReceiveBean.data != null) {

            if (baseJushReceiveBean.data.plantform.equals("1")
                    && baseJushReceiveBean.data.type.equals("1")) {//添加饮食记录

                // When the app's own package is reported running, the target screen is started
                // directly; otherwise the launcher intent in startApp starts the app from its
                // entry screen.
                if (AppUtil.isRunningApp(context, "com.jalvitor.bowlhealth")) {//程序正在运行中
                    if (UserInfoUtils.getLoginUserInfo(context) == null) {
                        Intent loginIntent = new Intent(context, GetVerCodeActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK is required because context may not be an
                        // Activity, and starting an activity from a non-Activity context without
                        // it throws.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(loginIntent);
                    } else {
                        Intent intent = new Intent(context, AddFoodActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The payload's interval is forwarded under the key addFoodType for the
                        // add-food screen.
                        intent.putExtra("addFoodType", baseJushReceiveBean.data.interval);
                        context.startActivity(intent);
                    }
                } else {
                    // Only this add-food branch checks whether the app is running; the order
                    // branch below always starts its screen directly.
                    startApp(context
                            , baseJushReceiveBean.data.plantform
                            , baseJushReceiveBean.data.type
                            , baseJushReceiveBean.data.interval);
                }

            }

            if (baseJushReceiveBean.data.plantform.equals("3")
                    && baseJushReceiveBean.data.type.equals("4")) {//user端订单
                if (UserInfoUtils.getLoginUserInfo(context) == null) {
                    Intent intent = new Intent(context, GetVerCodeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // orderId from the payload selects which order the detail screen shows.
                    intent.putExtra("orderId", baseJushReceiveBean.data.orderId);
                    context.startActivity(intent);
                }

            }

        }
    }

    /**
     * Builds the launcher intent for the app's own package, which must have a launcher activity.
     * RESET_TASK_IF_NEEDED brings an existing task back to its root state. The extras use the keys
     * jumpPageParams, plantform and type, which differ from the addFoodType key used on the direct
     * path, so the entry activity has to read these keys to continue to the target screen.
     */
    public static void startApp(Context context, String plantform, String type, String interval) {

        //获取要开启应用的包名
        String packageName = "com.jalvitor.bowlhealth";
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.putExtra("jumpPageParams", interval);
        intent.putExtra("plantform", plantform);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    /**
     * 消息提示通知下方，当用消息唤起手机中的对应聊天窗口
     *
     * @param context
     * @param title
     * @param content
     */
    public static void createNotify(Context context, String title, String content) {
        // Notification channels exist only from Android O, so the two branches build and post the
        // notification differently.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // On O and later the id is always 1, so each new chat notification replaces the
            // previous one. Below O the counter gives each notification its own id.
            int notificationId = 1;
            String channelId = "chat";
            String channelName = "\u63d0\u9192\u6d88\u606f";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setAutoCancel(true);


            if (UserInfoUtils.getLoginUserInfo(context) != null) {

                Intent imChatIntent = new Intent(context, ImchatActivity.class);
                // FLAG_CANCEL_CURRENT cancels any matching pending intent with this request code
                // and creates a new one. The counter is not incremented on this branch, so the
                // request code does not change between calls here.
                PendingIntent pi = PendingIntent.getActivity(context, RECEIVE_MESSAGE_COUNT, imChatIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationBuilder.setContentIntent(pi);


            } else {
                // Logged out: the login screen opens at once instead of on tap, and the
                // notification is still posted, but with no tap action.
                Intent loginIntent = new Intent(context, GetVerCodeActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            }

            // The channel must exist before notify on O and later. Calling this on every
            // notification is allowed, because creating a channel with an existing id keeps that
            // channel.
            createNotificationChannel(channelId, channelName, importance, context);
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {

            // The channel-less builder constructor is used only below O, where channels do not
            // exist.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content);


            Intent imChatIntent = new Intent(context, ImchatActivity.class);


            if (UserInfoUtils.getLoginUserInfo(context) != null) {
                PendingIntent pi = PendingIntent.getActivity(context, RECEIVE_MESSAGE_COUNT, imChatIntent, PendingIntent.FLAG_CANCEL_CURRENT);
                builder.setContentIntent(pi);
            } else {
                Intent loginIntent = new Intent(context, GetVerCodeActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            }


            //默认提示音
            Notification notification = builder.getNotification();
            // Assigning defaults instead of OR-ing replaces every other default flag, so only the
            // default sound is applied.
            notification.defaults = Notification.DEFAULT_SOUND;


            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The counter value becomes the id before the increment: the first call posts id 0 and
            // the next posts id 1, so notifications accumulate instead of replacing each other.
            int notificationId = RECEIVE_MESSAGE_COUNT;
            manager.notify(notificationId, notification);
            RECEIVE_MESSAGE_COUNT++;

        }
    }


    /**
     * 8.0创建消息通道
     *
     * @param channelId
     * @param channelName
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static void createNotificationChannel(String channelId, String channelName, int importance, Context context) {

        // Creates an O-only API object; the only caller in this class reaches it inside the
        // SDK_INT >= O branch.
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, channelName, importance);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    //通知栏的id
    public static int RECEIVE_MESSAGE_COUNT = 0;
}
