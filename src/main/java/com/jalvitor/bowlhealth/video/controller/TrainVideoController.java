/*
 * Shows a cover image while the player is idle. Once playback starts it hides the cover and posts
 * the base controller's mShowProgress runnable. getThumb exposes the cover so the caller can load
 * an image into it.
 */
package com.jalvitor.bowlhealth.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.util.L;
import com.jalvitor.bowlhealth.R;

public class TrainVideoController extends BaseVideoController{
    private Context context;

    public TrainVideoController(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public TrainVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Found in initView; setPlayState uses it, so it must be found before the first state change.
     */
    private ImageView thumb;

    @Override
    protected void initView() {
        super.initView();
        thumb = (ImageView) mControllerView.findViewById(R.id.iv_thumb);
    }

    /**
     * The base class runs first; only idle and playing change the cover, and other states are only
     * logged or ignored.
     */
    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                L.e("STATE_IDLE");
                thumb.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                L.e("STATE_PLAYING");
                thumb.setVisibility(GONE);
                post(mShowProgress);
                break;
            case IjkVideoView.STATE_PREPARED:
                L.e("STATE_PREPARED");
                break;
            default:

                break;
        }
    }

    public ImageView getThumb() {
        return thumb;
    }

    /**
     * The base controller inflates this layout, and initView finds iv_thumb inside it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_train_video_controller;
    }
}
