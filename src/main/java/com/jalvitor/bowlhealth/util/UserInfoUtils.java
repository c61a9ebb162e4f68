/*
 * Reads the saved login profile JSON from app storage through AppUtil and parses it into a bean.
 * Two stored keys map to two bean types, and each getter returns null when nothing is stored.
 */
package com.jalvitor.bowlhealth.util;

import android.content.Context;
import android.text.TextUtils;

import com.jalvitor.bowlhealth.bean.UserInfoResponsBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;

/**
 * 作用：登录用户信息
 */

public class UserInfoUtils {

    public static UserInfoResponseBean getLoginUserInfo(Context context) {

        UserInfoResponseBean userInfoResponseBean = null;

        // An empty default means a missing key and a stored empty string both lead to the null
        // return.
        String userInfoResponseJson = AppUtil.getString(context, "userInfoResponseJson", "");

        if (!TextUtils.isEmpty(userInfoResponseJson)) {
            userInfoResponseBean = JsonUtils.getPhoneNumLogin(userInfoResponseJson);
        }
        return userInfoResponseBean;
    }

    public static UserInfoResponsBean getLoginUserInfo1(Context context) {
        UserInfoResponsBean userInfoResponseBean = null;

        String userInfoResponseJson = AppUtil.getString(context, "threeStepUserinfoJson", "");

        if (!TextUtils.isEmpty(userInfoResponseJson)) {
            userInfoResponseBean = JsonUtils.getUserInfoResponsBean(userInfoResponseJson);
        }
        return userInfoResponseBean;
    }
}
