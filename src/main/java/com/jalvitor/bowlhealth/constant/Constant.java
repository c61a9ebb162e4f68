/*
 * Holds app-wide constants: server base addresses, service keys, payment channel names, response
 * codes, order states, a preload count, and default drawing values such as arc width, text sizes,
 * wave height and animation time.
 */
package com.jalvitor.bowlhealth.constant;

public class Constant {
    public static final String BaseUrl2 = "http://api.app-backend.example:8810";
    public static final String BaseUrl8 = "http://health.app-backend.example:8081";
    /**
     * Unlike the other base addresses this one is not final, so code can reassign it at runtime
     * and every later read sees the new value.
     */
    public static String BaseUrl = "http://con.app-backend.example:8088";
    public static final String KEFUID = "YOUR_KEFU_ID";
    /**
     * These string codes take distinct values 0 through 6 across HD, SD, UD, BLUE_LIGHT,
     * ADVERTISING, OTHER and TRY_IT; because they are Strings, compare them with equals.
     */
    public static final String HD = "2";
    public static final String SD = "1";
    public static final String UD = "3";
    public static final String OTHER = "6";

    public static final String ADVERTISING = "5";
    public final static String RCAPPKEY = "YOUR_RONGCLOUD_APP_KEY";

    public static final String BLUE_LIGHT = "4";
    public static final String TRY_IT = "0";

    public static final String  APPWXPAY = "APPWXPAY";
    public static final String  APPALIPAY = "APPALIPAY";



    public static final int SUCESS = 200;
    public static final int OTHER_LOGIN = 205;


    public static final int WAIT_PAY = 1;//待付款
    public static final int WAIT_CONFIM = 2;//待确认
    public static final int WAIT_SEND = 3;//待发货
    public static final int SENDING = 4;//配送中
    public static final int FINISHED = 5;//已经完成
    public static final int CANCLE = 6;//已取消


    public static final int PRE_LOAD_COUNT = 5;//预加载个数


    public static final boolean ANTI_ALIAS = true;
    public static final int DEFAULT_START_ANGLE = 270;
    public static final int DEFAULT_SWEEP_ANGLE = 360;

    public static final int DEFAULT_MAX_VALUE = 100;
    public static final int DEFAULT_VALUE = 50;

    public static final int DEFAULT_ARC_WIDTH = 15;
    public static final int DEFAULT_VALUE_SIZE = 15;
    public static final int DEFAULT_UNIT_SIZE = 30;
    public static final int DEFAULT_HINT_SIZE = 15;

    public static final int DEFAULT_WAVE_HEIGHT = 40;

    public static final int DEFAULT_SIZE = 150;
    public static final int DEFAULT_ANIM_TIME = 1000;

}
