/*
 * Shows one exercise inside a bottom sheet: the layout is inflated once and reused, then a
 * thumbnail image is loaded, and only when that bitmap arrives is a video player built with a
 * custom controller, added to the video container and started. The essentials list is filled with
 * four rows, the previous and next buttons step a 1-based action counter, and the back button
 * hides the sheet. Because the player exists only after the thumbnail loads, onPause and onDestroy
 * check it for null before pausing or releasing it.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.video.controller.ActionVideoController;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class ActionDetailFragment extends BaseBottomSheetFragment {


    /**
     * 视频
     */
    @BindView(R.id.ll_video_layout)
    RelativeLayout llVideoLayout;
    /**
     * 动作名称
     */
    @BindView(R.id.tv_action_name)
    TextView tvActionName;
    /**
     * 动作要点
     */
    @BindView(R.id.ll_inner_action_essentials_layout)
    LinearLayout llInnerActionEssentialsLayout;
    /**
     * 返回按钮
     */
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    /**
     * 上一个动作按钮
     */
    @BindView(R.id.rl_pre_action_layout)
    RelativeLayout rlPreActionLayout;
    @BindView(R.id.tv_current_action)
    TextView tvCurrentAction;
    @BindView(R.id.tv_total_action)
    TextView tvTotalAction;
    /**
     * 下一个动作按钮
     */
    @BindView(R.id.rl_next_action_layout)
    RelativeLayout rlNextActionLayout;

    /**
     * Inflated layout kept across onCreateView calls so the same view tree is reused when the
     * fragment's view is recreated.
     */
    private View view;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    /**
     * Created only in the thumbnail callback, so it stays null if the image never finishes
     * loading.
     */
    private IjkVideoView mIjkVideoView;
    private ActionVideoController mActionVideoController;

    /**
     * 1-based position shown in tvCurrentAction; the previous and next buttons hide themselves at
     * 1 and at totalActionIndex, which is what keeps the counter inside that range.
     */
    private int currentActionIndex = 1;
    private int totalActionIndex = 8;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.action_deatil_fragment_layout, container, false);
        }
        // A View can have only one parent, so a cached view still attached to an old container is
        // detached first; returning it while attached would make adding it to the new container
        // throw.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call so the fields point at the reused view's children.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        {
            // Player setup waits for the thumbnail bitmap so the controller can show the same
            // image as a cover while the video starts.
            Glide.with(getContext()).load("https://image.app-backend.example/operation/image/2019-05-06/31/60c60f17-97a8-49c2-8637-17500541686e.jpg").asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    // The load completes asynchronously; if the fragment has been detached
                    // meanwhile there is no context to build the player with, so nothing is
                    // created.
                    if (getContext() == null) {
                        return;
                    }
                    ivThumb.setImageBitmap(resource);
                    mIjkVideoView = new IjkVideoView(getContext());
                    mActionVideoController = new ActionVideoController(getContext());
                    mIjkVideoView.setVideoController(mActionVideoController);
                    mActionVideoController.getivThumb().setImageDrawable(ivThumb.getDrawable());
                    llVideoLayout.addView(mIjkVideoView);
                    mIjkVideoView.setUrl("https://res.app-backend.example/operation/video/2019-05-06/31/7f13d2e8-854d-4b30-a72a-d3a8581a0dab.mp4");
                    mIjkVideoView.setScreenScale(1);
                    mIjkVideoView.start();
                    // The full-screen control lives in the controller's layout, so it can only be
                    // wired here, after the controller exists.
                    mActionVideoController.getRlFullScreenLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startFullScreen();
                        }
                    });
                }
            });
        }
        // Clearing first keeps the list at exactly four rows even when onActivityCreated runs
        // again on the reused view.
        llInnerActionEssentialsLayout.removeAllViews();
        for (int i = 0; i < 4; i++) {
            View view = View.inflate(getContext(), R.layout.item_inner_action_essentials_layout, null);
            TextView essentialsText = view.findViewById(R.id.tv_action_essentials);
            llInnerActionEssentialsLayout.addView(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getBehavior() != null) {
            //设置 BottomSheetBehavior 跳过折叠状态，以后就不会走折叠状态了。
            getBehavior().setSkipCollapsed(true);
        }
    }

    @OnClick({R.id.rl_back_layout, R.id.rl_next_action_layout, R.id.rl_pre_action_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_layout:
                if (getBehavior() != null) {
                    //隐藏底部弹窗
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                break;
            case R.id.rl_next_action_layout:
                nextAction();
                break;
            case R.id.rl_pre_action_layout:
                preAction();
                break;
            default:
                break;
        }
    }

    private void startFullScreen() {
    }


    /**
     * Example: at 2, pressing previous sets 1, shows the next button and hides the previous one,
     * so this button cannot take the counter below 1.
     */
    private void preAction() {
        currentActionIndex--;
        tvCurrentAction.setText(currentActionIndex + "");
        rlNextActionLayout.setVisibility(View.VISIBLE);
        if (currentActionIndex <= 1) {
            rlPreActionLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Example with totalActionIndex 8: at 7, pressing next shows 8 and hides the next button;
     * every step also makes the previous button visible again.
     */
    private void nextAction() {
        currentActionIndex++;
        tvCurrentAction.setText(currentActionIndex + "");
        rlPreActionLayout.setVisibility(View.VISIBLE);
        if (currentActionIndex >= totalActionIndex) {
            rlNextActionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mIjkVideoView) {
            mIjkVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player; the pause in onPause alone would leave it holding its resources.
        if (null != mIjkVideoView) {
            mIjkVideoView.release();
        }
    }
}
