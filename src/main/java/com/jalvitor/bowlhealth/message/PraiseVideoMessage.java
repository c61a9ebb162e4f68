/*
 * Wraps one final praiseTYpe string given to the constructor.
 */
package com.jalvitor.bowlhealth.message;

public class PraiseVideoMessage {
    public final String praiseTYpe;

    public PraiseVideoMessage(String praiseTYpe) {
        this.praiseTYpe = praiseTYpe;
    }
}
