/*
 * Has no fields; creating an instance is its whole content.
 */
package com.jalvitor.bowlhealth.message;

public class BuyProductMessage {
    public BuyProductMessage() {
    }
}
