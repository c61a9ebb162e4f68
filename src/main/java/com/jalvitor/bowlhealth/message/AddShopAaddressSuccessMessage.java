/*
 * Has no fields; an instance carries nothing beyond its class.
 */
package com.jalvitor.bowlhealth.message;

//添加地址成功，刷新数据消息
public class AddShopAaddressSuccessMessage {
    public AddShopAaddressSuccessMessage() {

    }
}
