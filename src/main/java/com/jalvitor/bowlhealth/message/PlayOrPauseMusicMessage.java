/*
 * Pairs a play status string with a music name, both final and set by the constructor.
 */
package com.jalvitor.bowlhealth.message;

public class PlayOrPauseMusicMessage {
    public final String playStatus;//1:暂停 2:播放
    public final String playMusicName;

    public PlayOrPauseMusicMessage(String playStatus, String playMusicName) {
        this.playStatus = playStatus;
        this.playMusicName = playMusicName;
    }
}
