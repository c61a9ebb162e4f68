/*
 * Carries a JSON string and a position; the data argument becomes dataJson.
 */
package com.jalvitor.bowlhealth.message;

public class IntentLargeDataMessage {
    public final String dataJson;
    public final int position;

    public IntentLargeDataMessage(String data, int position) {
        this.dataJson = data;
        this.position = position;
    }
}
