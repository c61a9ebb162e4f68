/*
 * Plays a series of training videos in a landscape, full-screen pager, one page per video, with
 * pager scrolling turned off by setScroll(false). initData sets up the player and its page
 * listener, then requests the video list. On success it inflates one page per entry, loads each
 * thumbnail, sets the adapter and posts startPlay. All pages share a single IjkVideoView:
 * startPlay adds it to the current page's container, and when the pager settles on a different
 * page the listener releases and detaches it before startPlay adds it to the new page. Overlay
 * buttons change pages, pause or resume playback, and show the timer layout.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.CountTimerUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.video.adapter.DouYinAdapter;
import com.jalvitor.bowlhealth.video.controller.TrainVideoController;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

public class TrainVideoActivity extends AppCompatActivity {
    /**
     * Thumbnail view of the page most recently passed to startPlay; its drawable is copied into
     * the controller's thumb.
     */
    private ImageView thumimageView;
    /**
     * Entries are kept in the same order as mViews, so one pager position indexes both lists.
     */
    private List<ShortVideoListResponseBean.DataBean.VedioListBean> mVideoList = new ArrayList<>();
    /**
     * These are sent as query parameters, so the request ends in ?pageIndex=1&pageSize=5; this
     * class never changes either value.
     */
    private int pageIndex = 1;
    private int pageSize = 5;
    private List<View> mViews = new ArrayList<>();
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.train_view_pager)
    NoScrollViewPager2 trainViewPager;
    @BindView(R.id.rl_next_train_layout)
    RelativeLayout rlNextTrainLayout;
    @BindView(R.id.rl_pre_train_layout)
    RelativeLayout rlPreTrainLayout;
    @BindView(R.id.rl_close_train_layout)
    RelativeLayout rlCloseTrainLayout;
    @BindView(R.id.rl_current_progress_layout)
    RelativeLayout rlCurrentProgressLayout;
    @BindView(R.id.rl_pause_train_layout)
    RelativeLayout rlPauseTrainLayout;
    @BindView(R.id.tv_current_progress)
    TextView tvCurrentProgress;
    @BindView(R.id.tv_total_progress)
    TextView tvTotalProgress;
    @BindView(R.id.rl_pause_next_train_layout)
    RelativeLayout rlPauseNextTrainLayout;
    @BindView(R.id.rl_pause_pre_train_layout)
    RelativeLayout rlPausePreTrainLayout;
    @BindView(R.id.rl_pause_layout)
    RelativeLayout rlPauseLayout;
    @BindView(R.id.rl_timer_layout)
    RelativeLayout rlTimerLayout;
    @BindView(R.id.tv_number_anim)
    TextView tvNumberAnim;
    @BindView(R.id.rl_timer_pre_train_layout)
    RelativeLayout rlTimerPreTrainLayout;
    @BindView(R.id.tv_timer_train_name)
    TextView tvTimerTrainName;
    @BindView(R.id.rl_timer_next_train_layout)
    RelativeLayout rlTimerNextTrainLayout;

    /**
     * The one player instance that moves between pages; initConfig creates it before the list
     * request is sent.
     */
    private IjkVideoView mIjkVideoView;
    private DouYinAdapter mDouYinAdapter;
    private TrainVideoController mDouYinController;
    /**
     * mCurrentPosition follows the selected page, and mPlayingPosition is the page the player was
     * last added to; when they differ, the player moves once scrolling stops.
     */
    private int mCurrentPosition;
    private int mPlayingPosition;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_train_video_page);
        // bind must follow setContentView, because the @BindView lookups search the inflated
        // layout; initData then depends on trainViewPager being bound.
        ButterKnife.bind(this);
        /*禁止滑动*/
        trainViewPager.setScroll(false);
        initData();
    }

    private void initData() {
        initConfig();
        // With REQUEST_FAILED_READ_CACHE, the response cached under this key is delivered if the
        // network request fails; tag(this) lets onDestroy cancel the request.
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/getShortVedioList70u20?pageIndex=" + pageIndex + "&pageSize=" + pageSize)
                .tag(this)
                .cacheKey("video_fragmnet_data")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is decrypted before parsing; a null bean, a code other than
                        // 200, or a null or empty list leaves the pager with no adapter and
                        // nothing playing, so startPlay never indexes empty lists.
                        ShortVideoListResponseBean shortVideoListBean = JsonUtils.getShortVideoList(JsonUtils.getDecryptJson(response.body()));
                        if (shortVideoListBean != null && shortVideoListBean.code == 200) {
                            if (shortVideoListBean.getData().getVedioList() != null && shortVideoListBean.getData().getVedioList().size() > 0) {
                                mVideoList.addAll(shortVideoListBean.getData().getVedioList());
                                for (ShortVideoListResponseBean.DataBean.VedioListBean vedioListBean : shortVideoListBean.getData().getVedioList()) {
                                    View view = LayoutInflater.from(TrainVideoActivity.this).inflate(R.layout.item_douyin, null);
                                    ImageView imageView = view.findViewById(R.id.thumb);
                                    // The bitmap arrives asynchronously, so a page can be in the
                                    // adapter before its thumbnail is filled; the placeholder
                                    // shows until then.
                                    Glide.with(TrainVideoActivity.this).load(vedioListBean.getVedioPicBig()).asBitmap().placeholder(R.mipmap.ic_video_defalut)
                                            .dontAnimate().into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                                            layoutParams.width = AppUtil.getScreenWidth(TrainVideoActivity.this);
                                            // Sets the thumbnail to screen width with a 16:9
                                            // height; a width of 1080 gives 1080 * 16 / 9 = 1920,
                                            // and integer division drops any remainder.
                                            layoutParams.height = AppUtil.getScreenWidth(TrainVideoActivity.this) * 16 / 9;
                                            imageView.setLayoutParams(layoutParams);
                                            imageView.setImageBitmap(resource);
                                        }
                                    });
                                    mViews.add(view);
                                }
                                mDouYinAdapter = new DouYinAdapter(mViews);
                                trainViewPager.setAdapter(mDouYinAdapter);
                                // startPlay is posted so that it runs after the pager has handled
                                // setAdapter; mCurrentPosition is still 0 at that point, so the
                                // first video plays.
                                trainViewPager.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        startPlay();
                                    }
                                });
                            }
                        }
                    }
                });

    }

    private void initConfig() {
        mIjkVideoView = new IjkVideoView(this);
        mIjkVideoView.setLooping(true);
        mDouYinController = new TrainVideoController(this);
        mIjkVideoView.setVideoController(mDouYinController);
        trainViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d("onPageSelected", "position: " + position);
                // This callback only records the position and updates the counter; the player
                // moves in onPageScrollStateChanged.
                mCurrentPosition = position;
                // The integer addition runs before the string concatenation, so position 0 shows
                // "1", not "01".
                tvCurrentProgress.setText(mCurrentPosition + 1 + "");
                // The previous buttons in both the normal and the pause overlays are hidden on the
                // first page.
                if (position <= 0) {
                    rlPreTrainLayout.setVisibility(View.GONE);
                    rlPausePreTrainLayout.setVisibility(View.GONE);
                } else {
                    rlPreTrainLayout.setVisibility(View.VISIBLE);
                    rlPausePreTrainLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d("onPageSelected", "onPageScrollStateChanged: " + state);
                // If the player is already on the selected page, nothing moves; this also ignores
                // scroll states that end on the same page.
                if (mPlayingPosition == mCurrentPosition)
                    return;
                // Waiting for IDLE moves the player once, after the scroll has settled.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    mIjkVideoView.release();
                    // The view must leave its old container before startPlay adds it again,
                    // because Android throws when a view that already has a parent is added.
                    ViewParent parent = mIjkVideoView.getParent();
                    if (parent != null && parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(mIjkVideoView);
                    }
                    startPlay();
                }
            }
        });
    }

    private void startPlay() {
        // Recorded first so the scroll listener can tell whether the player is on the selected
        // page.
        mPlayingPosition = mCurrentPosition;
        View view = mViews.get(mCurrentPosition);
        FrameLayout frameLayout = view.findViewById(R.id.container);
        thumimageView = view.findViewById(R.id.thumb);
        // If the controller has a thumb, it gets the same 16:9 sizing and the current page's
        // drawable, which may still be the placeholder when the bitmap has not arrived.
        if (mDouYinController.getThumb() != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) thumimageView.getLayoutParams();
            RelativeLayout.LayoutParams  layoutParams2 = (RelativeLayout.LayoutParams) mDouYinController.getThumb().getLayoutParams();
            layoutParams2.width = AppUtil.getScreenWidth(MobSDK.getContext());
            layoutParams2.height = AppUtil.getScreenWidth(MobSDK.getContext()) * 16 / 9;
            mDouYinController.getThumb().setLayoutParams(layoutParams2);
            mDouYinController.getThumb().setImageDrawable(thumimageView.getDrawable());
        }
        frameLayout.addView(mIjkVideoView);
        if (mVideoList.get(mCurrentPosition).getVedioPlayList()!=null){
            // setUrl is called once per entry in list order, ending with the last entry's path
            // before start runs.
            for (int i=0;i<mVideoList.get(mCurrentPosition).getVedioPlayList().size();i++){
                mIjkVideoView.setUrl(mVideoList.get(mCurrentPosition).getVedioPlayList().get(i).getVedioFilePath());
            }
        }
        mIjkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_16_9);
        mIjkVideoView.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mIjkVideoView != null) {
            mIjkVideoView.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any pending list request by its tag, so its callback does not build pages for a
        // destroyed activity.
        OkGo.getInstance().cancelTag(this);
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
        if (tvNumberAnim != null) {
            tvNumberAnim.clearAnimation();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplied whenever focus returns, because dialogs and system bars can clear these flags;
        // together they hide the status and navigation bars, lay content beneath them, and let
        // swiped-in bars hide again.
        if (hasFocus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View    decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility( View . SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View. SYSTEM_UI_FLAG_LAYOUT_STABLE | View. SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View. SYSTEM_UI_FLAG_HIDE_NAVIGATION | View. SYSTEM_UI_FLAG_FULLSCREEN | View . SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @OnClick({R.id.rl_next_train_layout, R.id.rl_pre_train_layout, R.id.rl_pause_train_layout, R.id.rl_pause_next_train_layout, R.id.rl_pause_pre_train_layout,
            R.id.iv_pause, R.id.rl_close_train_layout, R.id.rl_timer_pre_train_layout, R.id.rl_timer_next_train_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // If the video is playing, closing asks for confirmation; otherwise the activity
            // finishes at once.
            case R.id.rl_close_train_layout:
                if (mIjkVideoView != null) {
                    if (mIjkVideoView.isPlaying()) {
                        showTipsDialog();
                    }else {
                        finish();
                    }
                }
                break;
            case R.id.rl_next_train_layout:
                // startTimer runs right away and pauses the player on the old page, while the
                // player moves to the new page later, when the scroll settles.
                trainViewPager.setCurrentItem(mCurrentPosition+1);
                startTimer();
                break;
            case R.id.rl_pre_train_layout:
                trainViewPager.setCurrentItem(mCurrentPosition-1);
                startTimer();
                break;
            case R.id.rl_pause_train_layout:
                pause();
                break;
            case R.id.rl_pause_next_train_layout:
                trainViewPager.setCurrentItem(mCurrentPosition+1);
                startTimer();
                break;
            case R.id.rl_pause_pre_train_layout:
                trainViewPager.setCurrentItem(mCurrentPosition-1);
                startTimer();
                break;
            case R.id.iv_pause:
                play();
                break;
            case R.id.rl_timer_pre_train_layout:
                trainViewPager.setCurrentItem(mCurrentPosition-1);
                startTimer();
                break;
            case R.id.rl_timer_next_train_layout:
                trainViewPager.setCurrentItem(mCurrentPosition+1);
                startTimer();
                break;
        }
    }

    /**
     * The positive button finishes the activity; the negative button has no listener and only
     * dismisses the dialog.
     */
    private void showTipsDialog(){//显示对话框
        AlertDialog.Builder builder=new AlertDialog.Builder(TrainVideoActivity.this);
        builder.setMessage("现在退出将会丢失训练记录，确定要退出本次");
        builder.setTitle("确定清除缓存？");
        builder.setNegativeButton("取消",null);//对话框 取消按钮
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener(){//对话框 确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TrainVideoActivity.this.finish();
            }
        });
        builder.show();//显示
    }

    /**
     * Only the pause overlay is left showing; the normal controls, the pause button and the timer
     * layout are hidden.
     */
    private void pause(){
        if (mIjkVideoView!=null){
            mIjkVideoView.pause();
        }
        rlCloseTrainLayout.setVisibility(View.GONE);
        rlCurrentProgressLayout.setVisibility(View.GONE);
        rlPreTrainLayout.setVisibility(View.GONE);
        rlNextTrainLayout.setVisibility(View.GONE);
        rlPauseLayout.setVisibility(View.VISIBLE);
        rlPauseTrainLayout.setVisibility(View.GONE);
        rlTimerLayout.setVisibility(View.GONE);
    }

    /**
     * Restores the normal overlay; the previous button appears only past the first page, matching
     * onPageSelected.
     */
    private void play(){
        if (mIjkVideoView!=null){
            mIjkVideoView.resume();
        }
        rlCloseTrainLayout.setVisibility(View.VISIBLE);
        rlCurrentProgressLayout.setVisibility(View.VISIBLE);
        if (mCurrentPosition>0){
            rlPreTrainLayout.setVisibility(View.VISIBLE);
        }
        rlNextTrainLayout.setVisibility(View.VISIBLE);
        rlPauseLayout.setVisibility(View.GONE);
        rlPauseTrainLayout.setVisibility(View.VISIBLE);
        rlTimerLayout.setVisibility(View.GONE);
    }

    /**
     * Pauses playback, replaces the pause button with the timer layout, and starts CountTimerUtil
     * on tvNumberAnim with the argument 4.
     */
    private void startTimer(){
        if (mIjkVideoView!=null){
            mIjkVideoView.pause();
        }
        rlTimerLayout.setVisibility(View.VISIBLE);
        rlPauseTrainLayout.setVisibility(View.GONE);
        CountTimerUtil.start(tvNumberAnim, 4);
        CountTimerUtil.getAnimationSet();
    }
}
