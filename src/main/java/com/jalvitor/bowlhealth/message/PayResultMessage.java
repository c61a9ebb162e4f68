/*
 * Wraps the strCode argument as the final payResult string.
 */
package com.jalvitor.bowlhealth.message;

//支付成功，刷新数据消息
public class PayResultMessage {
    public final String payResult;

    public PayResultMessage(String strCode) {
        this.payResult = strCode;
    }
}
