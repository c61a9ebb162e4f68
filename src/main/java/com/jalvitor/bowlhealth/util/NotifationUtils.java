/*
 * Posts daily drinking-water reminders. waterNofity formats the current time, reads six stored
 * reminder switches through AppUtil.getString, and calls createNotify with a time slot's title and
 * text when that slot's switch is on and its time matches the current minute. createNotify works
 * like the chat notification in JumpPageUtils, but a tap opens the home screen with a waterAlter
 * extra. It keeps its own RECEIVE_MESSAGE_COUNT. On O and later it shares the "chat" channel id
 * and notification id 1 with that class, so a water reminder replaces a chat notification and the
 * reverse.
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
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Package com.jalvitor.bowlhealth.util
 * @Description: 通知栏工具类
 */
public class NotifationUtils {

    /**
     * 喝水通知
     */
    public static void waterNofity(Context context) {
        //当前时间
        long currentTimeMillis = System.currentTimeMillis();
        Date date = new Date(currentTimeMillis);
        // The pattern "HH::mm" uses a 24-hour clock with two colons, so 5:30 pm formats as
        // "17::30". That is the form every comparison below expects.
        SimpleDateFormat format = new SimpleDateFormat("HH::mm");
        String dateStr = format.format(date);

        // A switch counts as on when its stored string is non-empty; the default "" means off.
        String eightWaterAlter = AppUtil.getString(context, "eightWaterAlter","");
        String elvenWaterAlter = AppUtil.getString(context, "elvenWaterAlter","");
        String twelveWaterAlter = AppUtil.getString(context, "twelveWaterAlter","");
        String fifteenWaterAlter = AppUtil.getString(context, "fifteenWaterAlter","");
        String seventeenWaterAlter = AppUtil.getString(context, "seventeenWaterAlter","");
        String twentyWaterAlter = AppUtil.getString(context, "twentyWaterAlter","");


        // The check matches only the exact minute, so the caller must run this during that minute.
        // The else-if chain posts at most one reminder per call, and a second call in the same
        // minute posts the same reminder again.
        if (!TextUtils.isEmpty(eightWaterAlter) && dateStr.equals("08::30")){//每日提醒
            createNotify(context,"清晨起床一杯水","可帮助肾脏及肝脏解毒");
        }else if (!TextUtils.isEmpty(elvenWaterAlter) && dateStr.equals("11::00")){//每日提醒
            createNotify(context,"工作带薪水","有助于放松紧张情绪");
        }else if (!TextUtils.isEmpty(twelveWaterAlter) && dateStr.equals("12::50")){//每日提醒
            createNotify(context,"午餐后一杯水","可加强身体的消化功能");
        }else if (!TextUtils.isEmpty(fifteenWaterAlter) && dateStr.equals("15::00")){//每日提醒
            createNotify(context,"提神醒脑一杯水","可帮助提神醒脑");
        }else if (!TextUtils.isEmpty(seventeenWaterAlter) && dateStr.equals("17::30")){//每日提醒
            createNotify(context,"晚餐前一杯水","增加饱足感，不会暴饮暴食");
        }else if (!TextUtils.isEmpty(twentyWaterAlter) && dateStr.equals("22::00")){//每日提醒
            createNotify(context,"睡前一杯水","有助于睡眠质量的提高");
        }

    }


    /**
     * 喝水提醒通知，点击后打开首页
     *
     * @param context
     * @param title
     * @param content
     */
    public static void createNotify(Context context, String title, String content) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // On O and later the fixed id 1 means a new reminder replaces the previous one instead
            // of stacking.
            int notificationId = 1;
            String channelId = "chat";
            String channelName = "提醒消息";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_logo)
                    .setAutoCancel(true);


            if (UserInfoUtils.getLoginUserInfo(context) != null) {

                Intent intent = new Intent(context, HomePageActivity.class);
                // The waterAlter extra marks the intent so the home screen can tell it was opened
                // from a reminder tap.
                intent.putExtra("waterAlter","waterAlter");
                // FLAG_CANCEL_CURRENT replaces any pending intent with the same request code. The
                // counter does not advance on this branch.
                PendingIntent pi = PendingIntent.getActivity(context, RECEIVE_MESSAGE_COUNT, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                notificationBuilder.setContentIntent(pi);

            } else {

                // Logged out: the login screen opens immediately, and the reminder is posted with
                // no tap action.
                Intent loginIntent = new Intent(context, GetVerCodeActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);

            }

            // The channel is created before notify because posting to a missing channel on O and
            // later fails. Repeated creation keeps the existing channel.
            createNotificationChannel(channelId, channelName, importance, context);
            notificationManager.notify(notificationId, notificationBuilder.build());
        } else {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setAutoCancel(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(title)
                    .setContentText(content);


            // The home intent is built before the login check but is used only when a user is
            // logged in.
            Intent intent = new Intent(context, HomePageActivity.class);
            intent.putExtra("waterAlter","waterAlter");


            if (UserInfoUtils.getLoginUserInfo(context) != null) {
                PendingIntent pi = PendingIntent.getActivity(context, RECEIVE_MESSAGE_COUNT, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                builder.setContentIntent(pi);
            } else {
                Intent loginIntent = new Intent(context, GetVerCodeActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(loginIntent);
            }


            //默认提示音
            Notification notification = builder.getNotification();
            // Assigning defaults clears the other default flags and keeps only the default sound.
            notification.defaults = Notification.DEFAULT_SOUND;


            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            // The counter value is the id before the increment, so reminders below O get ids 0, 1,
            // 2 and so on, and stay as separate notifications.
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

        // This O-only API is reached only from the SDK_INT >= O branch of createNotify.
        NotificationChannel notificationChannel =
                new NotificationChannel(channelId, channelName, importance);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    //通知栏的id
    public static int RECEIVE_MESSAGE_COUNT = 0;
}
