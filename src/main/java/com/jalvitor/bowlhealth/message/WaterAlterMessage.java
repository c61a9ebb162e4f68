/*
 * Has no fields; an instance carries nothing beyond its class.
 */
package com.jalvitor.bowlhealth.message;

public class WaterAlterMessage {
    public WaterAlterMessage() {
    }
}
