/*
 * Starts a WeChat payment from a server-issued order: it checks that WeChat is installed,
 * registers the app id, copies the order's signing fields into a PayReq and sends it. One static
 * IWXAPI instance is shared by both methods and is created lazily by whichever of them runs first.
 */
package com.jalvitor.bowlhealth.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.jalvitor.bowlhealth.bean.PayOrderResponseBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtil {

    public static final String APPID = "YOUR_WX_APP_ID";
    private static IWXAPI wxApi;

    public static void wxPay(Context context, PayOrderResponseBean result) {
        // This check runs before the null test below, so it creates wxApi with APPID when no
        // instance exists yet.
        if (!isWXAppInstalledAndSupported(context)) {
            Toast.makeText(context, "您尚未安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, null);
        }
        //将该app注册到微信
        wxApi.registerApp(APPID);
        PayReq request = new PayReq();
        request.appId = APPID;
        request.partnerId = result.data.partnerid;
        request.prepayId = result.data.prepayid;
        // The package value is a fixed constant, while the other request fields come from the
        // order or APPID.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = result.data.noncestr;
        request.timeStamp = result.data.timestamp;
        request.sign = result.data.sign;
        boolean isSendSuccess = wxApi.sendReq(request);
        Log.e("微信支付", isSendSuccess + "");
    }

    public static boolean isWXAppInstalledAndSupported(Context context) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, APPID, true);
            wxApi.registerApp(APPID);
        }
        boolean sIsWXAppInstalledAndSupported = wxApi.isWXAppInstalled();
        return sIsWXAppInstalledAndSupported;
    }
}
