// Stand-in for DKPlayer 2.x's BaseVideoController: a FrameLayout inflating getLayoutId(), told the play state, updating progress while playing.
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.IjkVideoView;

import java.util.Locale;

/**
 * Unlike the library's controller, this base has no show, hide or timed fade-out of its views and
 * no gesture handling, so a subclass must show or hide its own views.
 */
public abstract class BaseVideoController extends FrameLayout {
    protected View mControllerView;
    protected IjkVideoView mMediaPlayer;

    /** Calls setProgress() once a second while the player plays. */
    protected Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            int position = setProgress();
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                postDelayed(mShowProgress, 1000 - position % 1000);
            }
        }
    };

    public BaseVideoController(Context context) {
        this(context, null);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    protected abstract int getLayoutId();

    protected void initView() {
        mControllerView = LayoutInflater.from(getContext()).inflate(getLayoutId(), this, false);
        addView(mControllerView);
    }

    public void setMediaPlayer(IjkVideoView mediaPlayer) {
        mMediaPlayer = mediaPlayer;
    }

    /** One of IjkVideoView.STATE_*. */
    public void setPlayState(int playState) {
        if (playState != IjkVideoView.STATE_PLAYING) removeCallbacks(mShowProgress);
    }

    /** Returns the position shown, in milliseconds. */
    protected int setProgress() {
        return 0;
    }

    protected String stringForTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }
}
