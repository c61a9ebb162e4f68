/*
 * Carries one final cancleReason string fixed at construction.
 */
package com.jalvitor.bowlhealth.message;

//取消订单，刷新数据消息
public class CancleOrderMessage {
    public final String cancleReason;//1:未完成订单。2:全部订单

    public CancleOrderMessage(String cancleReason) {
        this.cancleReason = cancleReason;
    }
}
