/*
 * Gathers static helpers for the app: dp/sp-to-pixel conversion, storage in one private
 * SharedPreferences file, keyboard and status-bar handling, device and network queries, money and
 * time formatting, keyword highlighting, bitmap download and share-thumbnail shrinking. Shared
 * static state is the activity lists, which screens fill so a group can be finished at once, and
 * lastClickTime, which each isFastClick call overwrites. Network work in getBitMBitmap must run
 * off the main thread. reStartLogin ties storage to navigation by blanking the stored user JSON
 * before relaunching the verification-code screen.
 */
package com.jalvitor.bowlhealth.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 应用通用工具类
 */

public class AppUtil {

    /**
     * Every getString/putString/list key lives in this one file, including userInfoResponseJson,
     * which reStartLogin blanks.
     */
    private static final String SP_NAME = "bowl_health";

    /**
     * These static lists keep their activities referenced until cleared; finishLoginPgae finishes
     * and clears closeLoginActivityList.
     */
    public static List<Activity> activityList = new ArrayList<>();
    public static List<Activity> closeConfimOrderActivityList = new ArrayList<>();
    public static List<Activity> closeLoginActivityList = new ArrayList<>();
    public static List<Activity> closePlanResigstActivityList = new ArrayList<>();
    public static List<Activity> closeSelectAdressActivityList = new ArrayList<>();
    public static List<Activity> colseHomePageActivityList = new ArrayList<>();

    // Starts far enough back that the first click is never a fast one.
    private static long lastClickTime = -1000;

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest: 1.5 dp at density 3.0 gives 4.5 + 0.5
        // = 5 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusHeight(Context context) {
        // The height is looked up by the system dimen name; if the resource is missing, 0 is
        // returned.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    private static SharedPreferences getSp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getSp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() writes asynchronously, so a read right after sees the value in memory, but disk
        // persistence can lag.
        getSp(context).edit().putString(key, value).apply();
    }

    /** 字符串列表以 JSON 数组保存；没有时返回空列表 */
    public static List<String> getStrListValue(Context context, String key) {
        // The list is stored as a JSON array string; a missing key or an empty string yields a new
        // empty list, never null.
        String json = getSp(context).getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void putStrListValue(Context context, String key, List<String> list) {
        getSp(context).edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static void removeStrList(Context context, String key) {
        getSp(context).edit().remove(key).apply();
    }

    /** 只接受以 1 开头的 11 位大陆手机号（countryCode 86） */
    public static boolean checkPhoneNumber(Context context, String phoneNumber, int countryCode) {
        // matches() tests the whole string, so only exactly 11 digits beginning with 1 pass, and
        // any countryCode other than 86 returns false.
        return countryCode == 86 && phoneNumber != null && phoneNumber.matches("1\\d{10}");
    }

    public static void hideKeyBoard(Activity activity) {
        // With no focused view, the decor view still supplies a window token for hiding the
        // keyboard.
        View view = activity.getCurrentFocus() != null ? activity.getCurrentFocus() : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftInput(Context context, EditText editText) {
        // Focus is requested first because showSoftInput works only on the view that has focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** 内容延伸到透明状态栏下 */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        // Order matters: translucent status is cleared, layout flags extend content under the bar,
        // and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An unknown package name yields an empty string, not null.
            return "";
        }
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo is null without a default network, which counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /** 进程名为 packageName 的进程是否在运行 */
    public static boolean isRunningApp(Context context, String packageName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                // Process names are compared exactly, so a process named with a suffix such as
                // ":remote" does not match; a null process list gives false.
                if (packageName.equals(process.processName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 距上次点击不到 1 秒时返回 true */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long gap = time - lastClickTime;
        // The time is stored on every call, fast or not: calls at 0, 600 and 1800 ms return false,
        // true, false (gaps of -1000-based, 600, 1200).
        lastClickTime = time;
        // A negative gap means the clock was reset; that click is not a fast one.
        return gap >= 0 && gap < 1000;
    }

    public static String formatMoney(double money) {
        // Locale.CHINA keeps '.' as the decimal mark; 12.5 becomes "12.50".
        return String.format(Locale.CHINA, "%.2f", money);
    }

    public static String getDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** time 为毫秒时间戳字符串：刚刚、x分钟前、x小时前、x天前，30 天以上显示日期 */
    public static String getConmmentTime(String time) {
        long millis;
        try {
            millis = Long.parseLong(time);
        } catch (NumberFormatException e) {
            // A non-numeric timestamp is returned unchanged.
            return time;
        }
        // Integer division truncates: 90 minutes gives "1小时前" and 2820 minutes gives "1天前". A
        // future timestamp makes minutes negative and shows "刚刚".
        long minutes = (System.currentTimeMillis() - millis) / 60000;
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 24 * 60) {
            return minutes / 60 + "小时前";
        } else if (minutes < 30 * 24 * 60) {
            return minutes / (24 * 60) + "天前";
        }
        // From 43200 minutes (30 days) on, the absolute date in the local time zone is shown.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    /** text 中的每个 keyword 标红 */
    public static CharSequence replaceRedColorStr(String text, String keyword) {
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            // Returns the input as is, null included, so callers get plain text without spans.
            return text;
        }
        SpannableString spannable = new SpannableString(text);
        // Each search resumes after the previous match, so matches never overlap: "aaa" with "aa"
        // colors only 0..2.
        for (int i = text.indexOf(keyword); i >= 0; i = text.indexOf(keyword, i + keyword.length())) {
            spannable.setSpan(new ForegroundColorSpan(Color.RED), i, i + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /** 下载图片，须在子线程调用 */
    public static Bitmap getBitMBitmap(String urlpath) {
        // Null is returned on an IOException or when the stream is not a decodable image.
        Bitmap map = null;
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(urlpath).openConnection();
            conn.connect();
            InputStream in = conn.getInputStream();
            map = BitmapFactory.decodeStream(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return map;
    }

    /** 大于 32KB 时缩成 80x80，再按透明度与白色混合（分享缩略图） */
    public static Bitmap compressImage(Bitmap image) {
        // 80x80 ARGB_8888 is 25600 bytes (25 KB), so one pass ends the loop for that config. The
        // input is recycled when it is scaled, and callers must not use it afterwards. Aspect
        // ratio is not kept.
        while (image != null && image.getByteCount() / 1024 > 32) {
            Bitmap scaled = Bitmap.createScaledBitmap(image, 80, 80, false);
            image.recycle();
            image = scaled;
        }
        if (image == null) {
            return null;
        }
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int alpha = Color.alpha(pixels[i]);
            pixels[i] = Color.rgb(mixWhite(Color.red(pixels[i]), alpha), mixWhite(Color.green(pixels[i]), alpha), mixWhite(Color.blue(pixels[i]), alpha));
        }
        // Color.rgb sets alpha to 255, so the result is fully opaque.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int mixWhite(int color, int alpha) {
        // Blends over white: color*alpha/255 + (255 - alpha). Alpha 0 gives 255, alpha 255 keeps
        // the color, and black at alpha 128 gives 127.
        return Math.min(255, color * alpha / 255 + 255 - alpha);
    }

    public static void finishLoginPgae() {
        for (int i = 0; i < closeLoginActivityList.size(); i++) {
            closeLoginActivityList.get(i).finish();
        }
        // Clearing drops the references once the activities are finished.
        closeLoginActivityList.clear();
    }

    /** 账号在其他设备登录（code 205）：清除登录信息，回到获取验证码页 */
    public static void reStartLogin(Context context) {
        // The user JSON is overwritten with "" rather than removed.
        putString(context, "userInfoResponseJson", "");
        Intent intent = new Intent();
        intent.setClassName(context, "com.jalvitor.bowlhealth.activity.GetVerCodeActivity");
        // NEW_TASK allows a non-Activity context to start it, and CLEAR_TASK drops the existing
        // task so Back cannot return to logged-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }
}
