/*
 * Wraps one final count string, set once by the constructor.
 */
package com.jalvitor.bowlhealth.message;

public class AddShopCarCount {
    public final String count;//1,代表新增，2、代表移除

    public AddShopCarCount(String count) {
        this.count = count;
    }
}
