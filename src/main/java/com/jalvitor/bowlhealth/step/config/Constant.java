/*
 * Integer message codes 0, 1 and 2 that tell client-to-server, server-to-client and REQUEST_SERVER
 * messages apart.
 */
package com.jalvitor.bowlhealth.step.config;

public class Constant {
    /**
     * 客户端向服务器端发送消息
     */
    public static final int MSG_FROM_CLIENT = 0;
    /**
     * 服务器端向客户端发送消息
     */
    public static final int MSG_FROM_SERVER = 1;

    public static final int REQUEST_SERVER = 2;

}
