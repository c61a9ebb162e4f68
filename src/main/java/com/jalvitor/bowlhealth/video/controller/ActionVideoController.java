/*
 * Video controller that adds a thumbnail and two layout handles on top of the player's base
 * controller. The base class drives initView, which looks up views in the layout named by
 * getLayoutId. setPlayState toggles the thumbnail and starts progress updates as the player
 * changes state, and callers reach the views through the getters.
 */
package com.jalvitor.bowlhealth.video.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.util.L;
import com.jalvitor.bowlhealth.R;

public class ActionVideoController extends BaseVideoController {
    private RelativeLayout rlControllerLayout;
    private Context context;

    public ActionVideoController(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public ActionVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.action_video_controller_layout;
    }

    private ImageView ivThumb;

    @Override
    protected void initView() {
        super.initView();
        // These lookups run after super.initView so the base controller's view is set up first;
        // the getters return null until this has run.
        rlControllerLayout = mControllerView.findViewById(R.id.rl_controller_layout);
        ivThumb = mControllerView.findViewById(R.id.iv_thumb);
        rlFullScreenLayout = mControllerView.findViewById(R.id.rl_full_screen_layout);
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                L.e("STATE_IDLE");
                //播放前，缩略图显示
                ivThumb.setVisibility(VISIBLE);
                break;
            case IjkVideoView.STATE_PLAYING:
                L.e("STATE_PLAYING");
                // Only the playing state hides the thumbnail and the idle state shows it; prepared
                // and any other state leave its visibility unchanged, so it stays shown until
                // playback begins.
                ivThumb.setVisibility(GONE);
                //开始更新进度
                post(mShowProgress);
                break;
            case IjkVideoView.STATE_PREPARED:
                L.e("STATE_PREPARED");
                break;
        }
    }

    public RelativeLayout getrlControllerLayout() {
        return rlControllerLayout;
    }

    public ImageView getivThumb() {
        return ivThumb;
    }
    /**
     * Assigned in initView along with the other views, even though it is declared here.
     */
    private RelativeLayout rlFullScreenLayout;

    public RelativeLayout getRlFullScreenLayout() {
        return rlFullScreenLayout;
    }
}
