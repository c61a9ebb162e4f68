// Stand-in for DKPlayer's OnVideoViewStateChangeListener: told the IjkVideoView's play state (IjkVideoView.STATE_*).
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {

    /** Window mode changes; this player has only the normal mode, so it never calls this. */
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
