/*
 * Wraps one final int count given to the constructor.
 */
package com.jalvitor.bowlhealth.message;

public class RemoveCountMessage {
    public final int count;

    public RemoveCountMessage(int count) {
        this.count = count;
    }
}
