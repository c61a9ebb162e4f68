package com.jalvitor.bowlhealth.bean;

/**
 * 获取登录验证码响应实体类
 */

public class GetLoginVerCodeResonseBean extends BaseResponseBean {

}
