/*
 * Pairs a video id with a type string in final fields set by the constructor.
 */
package com.jalvitor.bowlhealth.message;

public class ChangeVideoLikeAndShareNumMessage {
    public final String videoId;
    public final String type;//1,点赞，2.分享

    public ChangeVideoLikeAndShareNumMessage(String videoId, String type) {
        this.videoId = videoId;
        this.type = type;
    }
}
