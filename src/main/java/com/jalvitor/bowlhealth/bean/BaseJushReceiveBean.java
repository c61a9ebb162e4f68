/*
 * Holds a received push message in data. It does not extend BaseResponseBean, and every field
 * except orderId is kept as String.
 */
package com.jalvitor.bowlhealth.bean;

/**
 * 接受到的基础极光推送实体类
 */

public class BaseJushReceiveBean{
    public static final class JushReceiveBean{
        public String type ;   //type表示是否是指定页面
        public String interval ; // interval表示收到的时间 单位秒 如果是直接弹窗可以忽累
        public String plantform ; //plantform是什么平台的，1表示安卓，2表示ios
        public int orderId ;  //orderId推送通知中携带订单ID?
    }
    public JushReceiveBean data ;
}
