/*
 * Wraps one final totalPrice string, stored as given.
 */
package com.jalvitor.bowlhealth.message;

public class TotalPriceMessage {
    public final String totalPrice;

    public TotalPriceMessage(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
