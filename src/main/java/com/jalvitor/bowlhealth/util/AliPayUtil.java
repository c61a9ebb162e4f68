package com.jalvitor.bowlhealth.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付宝支付。No payment service is reachable here, so this stand-in answers unpaid: the handler
 * gets msg.what = 1 with a result map whose resultStatus is "6001" (user cancelled), never "9000".
 */
public class AliPayUtil {

    private static final int SDK_PAY_FLAG = 1;

    public static void aliPay(Activity activity, String orderInfo, Handler handler) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        Message msg = new Message();
        msg.what = SDK_PAY_FLAG;
        msg.obj = result;
        handler.sendMessage(msg);
    }
}
