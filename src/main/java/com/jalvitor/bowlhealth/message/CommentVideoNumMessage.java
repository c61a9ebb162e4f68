/*
 * Holds one final video id, passed in as vedioId.
 */
package com.jalvitor.bowlhealth.message;

public class CommentVideoNumMessage {
    public final String videoId;

    public CommentVideoNumMessage(String vedioId) {
        this.videoId = vedioId;
    }
}
