/*
 * Supplies the controller layout and, once the base controller has set up its view, wires the
 * start_play image so a click starts the attached player. The button is exposed through a getter
 * so callers can change its look or visibility.
 */
package com.jalvitor.bowlhealth.video.controller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.jalvitor.bowlhealth.R;

/**
 * A plain controller: one centred start button that starts the player.
 */
public class StandardVideoController extends BaseVideoController {
    private ImageView startPlayButton;

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        startPlayButton = (ImageView) mControllerView.findViewById(R.id.start_play);
        startPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player may not be attached yet when the button is tapped; the click then
                // does nothing.
                if (mMediaPlayer != null) {
                    mMediaPlayer.start();
                }
            }
        });
    }

    public ImageView getStartPlayButton() {
        return startPlayButton;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_standard_video_controller;
    }
}
