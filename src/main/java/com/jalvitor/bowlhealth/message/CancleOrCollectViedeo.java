/*
 * Holds a video id and a type; the constructor takes videoId before type.
 */
package com.jalvitor.bowlhealth.message;

public class CancleOrCollectViedeo {
    public final String type;
    public final String videoId;

    public CancleOrCollectViedeo(String videoId, String type) {
        this.videoId = videoId;
        this.type = type;
    }
}
