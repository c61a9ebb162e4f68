/*
 * Wraps one int, drution, taken from the constructor's durution argument.
 */
package com.jalvitor.bowlhealth.message;

public class CloseMusicMessage {
    public final int drution;

    public CloseMusicMessage(int durution) {
        this.drution = durution;
    }
}
