/*
 * Distinct integer tags 1 to 10 for chat message kinds: sent and received text, image, voice and
 * order, plus unknown-received and shake types.
 */
package com.jalvitor.bowlhealth.constant;

public class MessageType {
    public final static int SEND_TEXT = 1;
    public final static int SEND_IMAGE = 2;
    public final static int SEND_IVOICE = 3;
    public final static int RECEIVE_TEXT = 4;
    public final static int RECEIVE_IMAGE = 5;
    public final static int RECEIVE_VOICE = 6;
    public final static int RECEIVE_UNKNOWN_MESSAGE = 7;
    public final static int SEND_ORDER_MESSAGE = 8;
    public final static int SRECEIVE_ORDER_MESSAGE = 9;
    public final static int CSHANDLER_SHAKE_MESSAGE  = 10;
}
