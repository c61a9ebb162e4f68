/*
 * Drives the on-screen overlay of a paged short-video player. It finds the views in the inflated
 * controller layout and hands them out through getters so outside code can fill them for each
 * video. It switches the cover, progress bars and pause icon as the player changes state. A
 * horizontal drag on the bottom progress strip goes through a GestureDetector, which hides the
 * info overlay, freezes paging and side-sliding, and moves the seek bar. Lifting the finger seeks
 * the player and calls showContext to restore the overlay. Taps and double taps on the animation
 * layer are posted to the EventBus as praise messages. The attention, cookbook, product and
 * probe-shop setters should run before showContext or setProgress, because those methods read them
 * to decide which optional views reappear.
 */
package com.jalvitor.bowlhealth.video.controller;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.dueeeke.videoplayer.util.L;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.fragment.VideoFragment;
import com.jalvitor.bowlhealth.message.PraiseVideoMessage;
import com.jalvitor.bowlhealth.message.ViewPagerNoScrollMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.view.AnimatorLove;
import com.jalvitor.bowlhealth.view.LongTouchSeekBar;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;
import com.jalvitor.bowlhealth.view.PagerEnabledSlidingPaneLayout2;
import com.tenny.PraiseButton;
import com.white.progressview.HorizontalProgressView;

import org.greenrobot.eventbus.EventBus;

public class DouYinController extends BaseVideoController implements GestureDetector.OnGestureListener, View.OnTouchListener , View.OnClickListener{

    //视频标题、视频描述、收藏视频、收藏视频数量
    private TextView tvVideoTitle, tvVideoDesc, tvCollectVideoCount, tvCommetVideoCount, tvShareVideoCount, tvYourAttention, tvAuthorName, tvHasAttention, tvCurrentTimee, tvTotalTimee, tvProductTitle,tvProbeShop;
    private ImageView ivCollectVideo, ivVideoPause, thumb, ivAuthorHead;
    private RelativeLayout rlCoockLayout, rlCollectLayout, rlCommentLayout, rlShareVideoLayout, rlCurrentProgressLayout, rlBottomProgressLayout, toprelativeLayout;
    private HorizontalProgressView progressView;
    private LongTouchSeekBar videoSeekBar;
    private LottieAnimationView ivAddention;
    private GestureDetector mGestureDetector;
    private PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2;
    /**
     * Only emptiness is checked: any non-empty value lets showContext show llParoductLayout.
     */
    private String isProduct;
    /**
     * As with isProduct, any non-empty value lets showContext show llProbeShop.
     */
    private String isProbeShop;
    private LinearLayout llParoductLayout,llProbeShop;

    /**
     * When non-empty, rlCoockLayout is shown by showContext, and by setProgress once playback
     * passes 3 seconds.
     */
    private String cookbookH5;
    private NoScrollViewPager2 noScrollViewPager;
    /**
     * Used by onScroll to read the screen width and by initView to build the praise gesture
     * detector.
     */
    private Context context;
    /**
     * Read by showContext: "0" shows ivAddention, "1" shows tvYourAttention, and any other
     * non-empty value shows neither.
     */
    private String mIsAttention;
    private PraiseButton thumbButton;

    /**
     * Separate from mGestureDetector: it only watches touches on animationLayout, to tell single
     * taps from double taps.
     */
    private GestureDetector mPraiseGestureDetector;
    private AnimatorLove animationLayout;

    public DouYinController(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public DouYinController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public DouYinController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initView() {
        super.initView();
        tvProductTitle = (TextView) mControllerView.findViewById(R.id.tv_product_title);
        llParoductLayout = (LinearLayout) mControllerView.findViewById(R.id.ll_paroduct_layout);
        tvProbeShop = (TextView) mControllerView.findViewById(R.id.tv_probe_shop);
        llProbeShop = (LinearLayout) mControllerView.findViewById(R.id.ll_probe_shop);
        rlCoockLayout = (RelativeLayout) mControllerView.findViewById(R.id.rl_coock_layout);
        thumb = (ImageView) mControllerView.findViewById(R.id.iv_thumb);//封面图
        tvVideoTitle = (TextView) mControllerView.findViewById(R.id.tv_video_title);
        tvVideoDesc = (TextView) mControllerView.findViewById(R.id.tv_video_desc);
        ivCollectVideo = (ImageView) mControllerView.findViewById(R.id.iv_collect_video);
        tvCollectVideoCount = (TextView) mControllerView.findViewById(R.id.tv_collect_video_count);
        tvCommetVideoCount = (TextView) mControllerView.findViewById(R.id.tv_commet_video_count);
        tvShareVideoCount = (TextView) mControllerView.findViewById(R.id.tv_share_video_count);
        rlCommentLayout = (RelativeLayout) mControllerView.findViewById(R.id.rl_comment_layout);
        rlShareVideoLayout = (RelativeLayout) mControllerView.findViewById(R.id.rl_share_video_layout);
        ivVideoPause = (ImageView) mControllerView.findViewById(R.id.iv_video_pause);
        rlCollectLayout = (RelativeLayout) mControllerView.findViewById(R.id.rl_collect_layout);
        progressView = (HorizontalProgressView) mControllerView.findViewById(R.id.progress_view);
        videoSeekBar = (LongTouchSeekBar) mControllerView.findViewById(R.id.video_seek_bar);
        rlBottomProgressLayout = (RelativeLayout) mControllerView.findViewById(R.id.rl_bottom_progress_layout);
        tvYourAttention = (TextView) mControllerView.findViewById(R.id.tv_your_attention);
        ivAuthorHead = (ImageView) mControllerView.findViewById(R.id.iv_author_head);
        tvAuthorName = (TextView) mControllerView.findViewById(R.id.tv_author_name);
        ivAddention = (LottieAnimationView) mControllerView.findViewById(R.id.iv_addention);
        tvHasAttention = (TextView) mControllerView.findViewById(R.id.tv_has_attention);


        // Receives the touches from rlBottomProgressLayout via onTouch and calls back into this
        // class's onScroll and onFling.
        mGestureDetector = new GestureDetector(this);
        rlBottomProgressLayout.setOnTouchListener(this);
        // The empty click handler makes the strip clickable, so it consumes ACTION_DOWN even when
        // the detector returns false, and it keeps getting the MOVE and UP events of the drag.
        rlBottomProgressLayout.setOnClickListener(this);
        videoSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is in milliseconds because setProgress sets the max to the duration, so
                // stringForTime turns it straight into a time label. tvCurrentTimee is only looked
                // up further down, hence the null guard.
                if (tvCurrentTimee != null) tvCurrentTimee.setText(stringForTime(i));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        rlCurrentProgressLayout = (RelativeLayout) mControllerView.findViewById(R.id.rl_current_progress_layout);
        tvCurrentTimee = (TextView) mControllerView.findViewById(R.id.tv_current_timee);
        tvTotalTimee = (TextView) mControllerView.findViewById(R.id.tv_total_timee);
        thumbButton = (PraiseButton) mControllerView.findViewById(R.id.thumb_button);
        animationLayout = (AnimatorLove) mControllerView.findViewById(R.id.animation_layout);

        // onSingleTapConfirmed fires only after the double-tap timeout passes with no second tap.
        // So one gesture posts either "click" or "doubleClick", never both.
        mPraiseGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                EventBus.getDefault().post(new PraiseVideoMessage("click"));
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                EventBus.getDefault().post(new PraiseVideoMessage("doubleClick"));

                return false;
            }
        });

        animationLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector's result decides whether the touch is consumed. When it returns
                // false, the view's own handling takes over.
                return mPraiseGestureDetector.onTouchEvent(event);
            }
        });

        // The empty listener makes animationLayout clickable, so it keeps receiving the full touch
        // sequence that double-tap detection needs.
        animationLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * These getters let the caller fill or wire up views for each video. They return null until
     * initView has run.
     */
    public LinearLayout getllParoductLayout(){
        return llParoductLayout;
    }
    public LinearLayout getLlProbeShop(){
        return llProbeShop;
    }
    public TextView gettvProbeShop(){
        return tvProbeShop;
    }
    public TextView gettvProductTitle(){
        return tvProductTitle;
    }


    public void setTopLayout(RelativeLayout topLayout){
        this.toprelativeLayout = topLayout;
    }

    public AnimatorLove getAnimatorLoveLayout() {
        return animationLayout;
    }

    /**
     * Optional: onScroll and onTouch skip the pager when it was never set.
     */
    public void setNoScrollViewPager(NoScrollViewPager2 noScrollViewPager) {
        this.noScrollViewPager = noScrollViewPager;
    }

    /**
     * Optional like the pager: side-sliding is only blocked and released when this pane was
     * supplied.
     */
    public void setPagerEnabledSlidingPaneLayout2(PagerEnabledSlidingPaneLayout2 PagerEnabledSlidingPaneLayout2) {
        this.pagerEnabledSlidingPaneLayout2 = PagerEnabledSlidingPaneLayout2;
    }


    @Override
    public void setPlayState(int playState) {
        // The base class handles the state first; the views specific to this overlay are adjusted
        // afterwards.
        super.setPlayState(playState);
        switch (playState) {
            case IjkVideoView.STATE_IDLE:
                L.e("STATE_IDLE");
                // Idle shows the cover image and hides every progress bar, so no stale progress
                // stays on screen between videos.
                thumb.setVisibility(VISIBLE);
                progressView.setVisibility(GONE);
                rlBottomProgressLayout.setVisibility(GONE);
                videoSeekBar.setVisibility(GONE);

                break;
            case IjkVideoView.STATE_PLAYING:
                L.e("STATE_PLAYING");
                thumb.setVisibility(GONE);
                // Starts the base controller's mShowProgress runnable, which is what ends up
                // calling setProgress below.
                post(mShowProgress);
                ivVideoPause.setVisibility(GONE);
                // Posted on every change to the playing state, including resuming after a pause.
                EventBus.getDefault().post(new ViewPagerNoScrollMessage());

                break;
            case IjkVideoView.STATE_PREPARED:
                L.e("STATE_PREPARED");
                break;
            default:

                break;
        }
    }

    public void setCookbookH5(String cookbookH5) {
        this.cookbookH5 = cookbookH5;
    }

    /**
     * Returns the playback position in milliseconds and also updates the seek bar max, the thin
     * progress bar and the total-time label. Returns 0 when no player is attached.
     */
    @Override
    protected int setProgress() {
        if (mMediaPlayer == null)
            return 0;

        int position = (int) mMediaPlayer.getCurrentPosition();
        int duration = (int) mMediaPlayer.getDuration();

        videoSeekBar.setMax(duration);

        // Integer division means only videos of at least 21 seconds get the thin bar: 20999 ms
        // gives 20 and is skipped, 21000 gives 21. This test also rules out a zero duration before
        // it is used as a divisor.
        if (duration / 1000 > 20) {
            long currentPosition = mMediaPlayer.getCurrentPosition();
            if (currentPosition >= duration) {
                progressView.setProgress(100);
            } else {
                // The position is read again as a long, and 100L keeps the multiply in long range.
                // Example: 15000 ms of 60000 ms gives 15000*100/60000 = 25 percent.
                progressView.setProgress((int) (currentPosition * 100L / duration));
            }
            rlBottomProgressLayout.setVisibility(VISIBLE);
            progressView.setVisibility(VISIBLE);
        }
        /**
         * 显示烘焙指导
         */
        if (position / 1000 >= 3) {
            if (!TextUtils.isEmpty(cookbookH5)) {
                rlCoockLayout.setVisibility(VISIBLE);
            }
        }

        if (tvTotalTimee != null)
            tvTotalTimee.setText(stringForTime(duration));


        return position;
    }

    public ImageView getThumb() {
        return thumb;
    }

    /**
     * 获取视频标题
     *
     * @return
     */
    public TextView getViewTitle() {
        return tvVideoTitle;
    }

    /**
     * 获取视频描述
     *
     * @return
     */
    public TextView getViewDesc() {
        return tvVideoDesc;
    }

    /**
     * 获取视频点赞图标
     *
     * @return
     */
    public ImageView getIvCollectVideo() {
        return ivCollectVideo;
    }

    /**
     * 获取视频点赞数量
     *
     * @return
     */
    public TextView getTvCollectVideoCount() {
        return tvCollectVideoCount;
    }

    /**
     * 获取评论数据
     *
     * @return
     */
    public TextView getTvCommetVideoCount() {
        return tvCommetVideoCount;
    }

    /**
     * 获取分享数据
     *
     * @return
     */
    public TextView getTvShareVideoCount() {
        return tvShareVideoCount;
    }

    public TextView gettvYourAttention() {
        return tvYourAttention;
    }

    public TextView gettvAuthorName() {
        return tvAuthorName;
    }

    public LottieAnimationView getivAddention() {
        return ivAddention;
    }

    public TextView gettvHasAttention() {
        return tvHasAttention;
    }

    public RelativeLayout getrlCommentLayout() {
        return rlCommentLayout;
    }

    public RelativeLayout getRlShareVideoLayout() {
        return rlShareVideoLayout;
    }

    public ImageView getIvVideoPause() {
        return ivVideoPause;
    }

    public ImageView getivAuthorHead() {
        return ivAuthorHead;
    }

    public RelativeLayout getrlCollectLayout() {
        return rlCollectLayout;
    }

    public PraiseButton getPraiseButton() {
        return thumbButton;
    }

    public RelativeLayout getRlCoockLayout() {
        return rlCoockLayout;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return false;
    }

    /**
     * Called again and again during a drag. e1 is always the original down event, so the distance
     * is the total drag so far, not the step since the last call.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        System.out.println("mGestureDetector  onScroll  " + e1.getRawX() + "    " + e2.getRawX() + "  " + distanceX + "   " + distanceY);
        // Blocks side-sliding and paging while scrubbing, so the horizontal drag moves only the
        // seek bar. onTouch lifts both on ACTION_UP.
        if (pagerEnabledSlidingPaneLayout2 != null)
            pagerEnabledSlidingPaneLayout2.setProhibitSideslip(true);
        if (noScrollViewPager != null)
            noScrollViewPager.setScroll(false);

        rlBottomProgressLayout.setVisibility(VISIBLE);
        videoSeekBar.setVisibility(VISIBLE);
        rlCurrentProgressLayout.setVisibility(VISIBLE);

        // The info overlay is hidden during the drag. showContext brings it back on release.
        hideContext();

        float distance_move = Math.abs(e2.getRawX() - e1.getRawX());
        int screenWidth = AppUtil.getScreenWidth(context);
        // A full screen width of drag covers the whole video. Example: dragging 270 px on a 1080
        // px screen over a 60000 ms video gives 270*60000/1080 = 15000 ms.
        int duration = (int) (distance_move * mMediaPlayer.getDuration() / screenWidth);
        int currentDuration = (int) mMediaPlayer.getCurrentPosition();

        // Direction comes from the sign of the drag, and the offset is applied to the live
        // position.
        if (e2.getRawX() > e1.getRawX()) {
            // Clamped at the duration when dragging right, so the seek bar never goes past the
            // end.
            if (currentDuration + duration > mMediaPlayer.getDuration()) {
                int progressTime = (int) mMediaPlayer.getDuration();
                videoSeekBar.setProgress(progressTime);
            } else {
                int progressTime = currentDuration + duration;
                videoSeekBar.setProgress(progressTime);
            }
        } else {
            // Clamped at 0 when dragging left. Example: at 5000 ms, a 15000 ms leftward offset
            // gives 0, not -10000.
            if (currentDuration - duration < 0) {
                int progressTime = 0;
                videoSeekBar.setProgress(progressTime);
            } else {
                int progressTime = currentDuration - duration;
                videoSeekBar.setProgress(progressTime);
            }
        }

        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    /**
     * On a fast swipe this runs from the ACTION_UP that onTouch passes on, which is after that
     * method has already sought and restored the overlay. It swaps the seek bar back for the thin
     * progress bar.
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        System.out.println("mGestureDetector  onFling  " + e1.getRawX() + "    " + e2.getRawX() + "  " + velocityX + "   " + velocityY);

        videoSeekBar.setVisibility(GONE);
        rlBottomProgressLayout.setVisibility(GONE);
        progressView.setVisibility(VISIBLE);
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // ACTION_DOWN starts the seek bar at the live position, so a tap without a drag stays put.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            videoSeekBar.setProgress((int) mMediaPlayer.getCurrentPosition());
        }
        // Every ACTION_UP seeks the player to the seek bar's value and re-enables paging and
        // side-sliding.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            System.out.println("mGestureDetector::  UPUPUPUP  " + videoSeekBar.getProgress());

            if (pagerEnabledSlidingPaneLayout2 != null)
                pagerEnabledSlidingPaneLayout2.setProhibitSideslip(false);
            if (noScrollViewPager != null)
                noScrollViewPager.setScroll(true);

            showContext();
            mMediaPlayer.seekTo(videoSeekBar.getProgress());
        }
        // The detector gets the event only after the UP handling above. Its result decides whether
        // the touch is consumed.
        return mGestureDetector.onTouchEvent(event);
    }

    public void setIsAttention(String isAttention){
        this.mIsAttention = isAttention;
    }

    public void setIsProduct(String isProduct){
        this.isProduct = isProduct;
    }

    public void setIsProbeShop(String isProbeShop){this.isProbeShop = isProbeShop;}

    /**
     * Ends a scrub: it always hides the seek UI, but brings back the info overlay only while
     * VideoFragment.isClearVIdeo is empty.
     */
    public void showContext() {

        rlBottomProgressLayout.setVisibility(GONE);
        videoSeekBar.setVisibility(GONE);
        rlCurrentProgressLayout.setVisibility(GONE);

        if (TextUtils.isEmpty(VideoFragment.isClearVIdeo)) {
            tvVideoTitle.setVisibility(VISIBLE);
            tvVideoDesc.setVisibility(VISIBLE);
            rlCollectLayout.setVisibility(VISIBLE);
            rlCommentLayout.setVisibility(VISIBLE);
            rlShareVideoLayout.setVisibility(VISIBLE);
            ivAuthorHead.setVisibility(VISIBLE);
            tvAuthorName.setVisibility(VISIBLE);

            // An empty flag leaves both attention views hidden. hideContext hid them, and nothing
            // here shows them again.
            if (!TextUtils.isEmpty(mIsAttention)) {
                if (mIsAttention.equals("0"))
                    ivAddention.setVisibility(VISIBLE);
                else if (mIsAttention.equals("1"))
                    tvYourAttention.setVisibility(VISIBLE);
            }

            if (!TextUtils.isEmpty(cookbookH5)) {
                rlCoockLayout.setVisibility(VISIBLE);
            }

            if (!TextUtils.isEmpty(isProduct)){
                llParoductLayout.setVisibility(VISIBLE);
            }
            if (!TextUtils.isEmpty(isProbeShop)){
                llProbeShop.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Hides every info view, optional ones included, so showContext must decide each optional view
     * again from its flag.
     */
    public void hideContext() {
        tvVideoTitle.setVisibility(GONE);
        tvVideoDesc.setVisibility(GONE);
        rlCollectLayout.setVisibility(GONE);
        rlCommentLayout.setVisibility(GONE);
        rlShareVideoLayout.setVisibility(GONE);
        ivAuthorHead.setVisibility(GONE);
        tvAuthorName.setVisibility(GONE);
        tvYourAttention.setVisibility(GONE);
        ivAddention.setVisibility(GONE);
        llParoductLayout.setVisibility(GONE);
        llProbeShop.setVisibility(GONE);
        rlCoockLayout.setVisibility(GONE);
    }

    /**
     * The base controller inflates this layout into mControllerView, and initView looks up its
     * views there.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_douyin_controller;
    }
}
