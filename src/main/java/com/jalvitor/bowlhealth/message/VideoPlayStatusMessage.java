/*
 * Wraps one final status string; the playStatus argument is stored as palyStatus.
 */
package com.jalvitor.bowlhealth.message;

/**
 * 播放状态，0所有视频暂停，1，播放某条视频
 */
public class VideoPlayStatusMessage {
    public final String palyStatus;

    public VideoPlayStatusMessage(String playStatus) {
        this.palyStatus = playStatus;
    }
}
