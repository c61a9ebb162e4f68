/*
 * No fields; an instance conveys nothing beyond its type.
 */
package com.jalvitor.bowlhealth.message;

//移出购物车成功
public class RemoveShopCarMessage {

    public RemoveShopCarMessage() {
    }
}
