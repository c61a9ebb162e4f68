/*
 * Wraps one final string, returnShopMessage, taken from returnShop.
 */
package com.jalvitor.bowlhealth.message;

//退货流程状态改变时
public class ReturnShopMessage {
    public final String returnShopMessage;

    public ReturnShopMessage(String returnShop) {
        this.returnShopMessage = returnShop;
    }
}
