/*
 * Has no fields; an instance carries nothing beyond its class.
 */
package com.jalvitor.bowlhealth.message;

//其他人评论cell时，刷新RC聊天数据
public class ReflushRCConversationListMessage {
    public ReflushRCConversationListMessage() {
    }
}
