/*
 * Shows a full-screen, vertically swiped list of short videos passed in as JSON and plays one at a
 * time with a single shared IjkVideoView that is moved into the selected page's container.
 * onCreate parses the list and schedules initConfig, which inflates one page per video and starts
 * the first playback. After that, startPlay binds the current video's author, counts, like,
 * follow, collect, share, comment, shop, product and recipe controls onto the DouYinController
 * before it starts the player. Page changes release the player and call startPlay again once
 * scrolling goes idle on a new index. User actions post to server endpoints through OkGo, update
 * the in-memory list on a 200 reply and post EventBus messages, with mCurrentPosition indexing
 * both collectVideoList and mViews.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.fragment.BuyNowFragment;
import com.jalvitor.bowlhealth.fragment.CommentVideoDialogFragment;
import com.jalvitor.bowlhealth.fragment.VideoFragment;
import com.jalvitor.bowlhealth.message.CancleOrCollectViedeo;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.message.ChangeVideoLikeAndShareNumMessage;
import com.jalvitor.bowlhealth.message.CommentVideoNumMessage;
import com.jalvitor.bowlhealth.message.PraiseVideoMessage;
import com.jalvitor.bowlhealth.util.AnimatorUtils;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.video.adapter.DouYinAdapter;
import com.jalvitor.bowlhealth.video.controller.DouYinController;
import com.jalvitor.bowlhealth.video.view.MyVerticalViewPager;
import com.jalvitor.bowlhealth.view.MyDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mob.MobSDK;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassfyVideoActivity extends FragmentActivity {

    /**
     * Log tag used by the page-change callbacks in initConfig.
     */
    private static final String TAG = "DouYinActivity";
    /**
     * One player serves every page. startPlay adds it to the current page's container, and each
     * page change first releases it and removes it from its old parent, because a View can have
     * only one parent at a time.
     */
    private IjkVideoView mIjkVideoView;
    /**
     * Controller attached to the shared player. Its child views (thumb, counts, follow and like
     * buttons, shop and product rows) are rebound to the current video on every startPlay call, so
     * the views always show whichever video last started.
     */
    private DouYinController mDouYinController;
    /**
     * One inflated item_douyin page per video, in the same order as collectVideoList. Index i in
     * both lists must refer to the same video, since startPlay takes the page from this list and
     * the data from the other by the same index.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * Index of the page the pager last selected, starting at playPosition. Click handlers and
     * network callbacks read the current video through it at the moment they run.
     */
    private int mCurrentPosition;
    private DouYinAdapter mDouYinAdapter;
    /**
     * Index of the page that currently holds the player, set at the end of startPlay.
     * onPageScrollStateChanged compares it with mCurrentPosition so that an idle scroll state on
     * the same page does not restart playback.
     */
    private int mPlayingPosition;

    /**
     * Starting page taken from the launching Intent's playPosition extra, 0 when the extra is
     * absent.
     */
    private int playPosition;

    /**
     * True once the play-state listener has been added to the shared player.
     */
    private boolean stateListenerAdded;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.vvp)
    MyVerticalViewPager mVerticalViewPager;
    @BindView(R.id.iv_send_comment)
    ImageView ivSendComment;
    @BindView(R.id.rl_send_comment_layout)
    RelativeLayout rlSenCommentLayout;
    /**
     * Bottom-bar text whose hint doubles as the store for an unsent comment draft: the popup's
     * text watcher writes the draft into the hint, showCommentPop reads it back, and
     * initBottomView resets it to the default hint.
     */
    @BindView(R.id.edt_comment_video)
    TextView edtCommentVideo;

    /**
     * Placeholder image that startPlay hides once the first video starts.
     */
    @BindView(R.id.iv_defalut_video)
    ImageView ivDefalutVideo;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;

    /**
     * Videos parsed from the Intent. Items are changed in place as likes, shares, comments,
     * collects and follows succeed, so a page revisited later shows the updated values.
     */
    private List<ShortVideoListResponseBean.DataBean.VedioListBean> collectVideoList = new ArrayList<>();
    /**
     * Current comment popup. The global-layout listener in onCreate dismisses it when the keyboard
     * is judged closed.
     */
    private MyDialog dialog;
    private EditText edtCommentPop;
    /**
     * Runs initConfig when the delayed message sent from onCreate arrives. onDestroy removes its
     * pending messages, so initConfig cannot run after the activity is destroyed.
     */
    private Handler initDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            initConfig();
        }
    };
    /**
     * Shows the keyboard for the popup's edit box when showCommentPop's delayed message arrives,
     * 200 ms after the dialog is shown.
     */
    private Handler softInputHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppUtil.showSoftInput(ClassfyVideoActivity.this, edtCommentPop);
        }
    };
    /**
     * Blocks new like and unlike taps while a thumbsupNew request is in flight. A tap sets it
     * false, and both onSuccess and onError set it back to true, so a failed request does not lock
     * the button.
     */
    private boolean canPraise = true;
    /**
     * Receives the message that showShareDialog's background thread sends once thumb is ready, so
     * the share itself runs on the thread that created this handler. Message 0 shares to the
     * Wechat platform and 1 to WechatMoments; other values are ignored.
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Builds a webpage share for the current video: the title comes from getName, the
                // text from getTitle and the link from getShareUrl.
                case 0:
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setText(collectVideoList.get(mCurrentPosition).getTitle());
                    shareParams.setTitle(collectVideoList.get(mCurrentPosition).getName());
                    shareParams.setUrl(collectVideoList.get(mCurrentPosition).getShareUrl());
                    // Falls back to the app logo when the share thread set thumb to null because
                    // the video has no big cover URL.
                    if (thumb == null) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        shareParams.setImageData(bitmap);
                    } else {
                        shareParams.setImageData(thumb);
                    }
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    wechat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            // Runs after the platform reports the share as completed and records
                            // it with the server. The third shareideo argument is "1" here and "2"
                            // in the WechatMoments branch.
                            if (collectVideoList.get(mCurrentPosition) != null) {
                                String shareIdeo = UploadParamsUtils.shareideo(collectVideoList.get(mCurrentPosition).getId(), "1", "1");
                                OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/shareNew").upJson(shareIdeo)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                                // Only a parsed reply with code 200 changes
                                                // anything; a null result or any other code leaves
                                                // the count as it was.
                                                if (base != null && base.code == 200) {
                                                    if (mDouYinController.getTvShareVideoCount() != null) {
                                                        // The label changes only while the old count is
                                                        // under 1000: 999 becomes 1000, but at 1500 the
                                                        // label keeps whatever startPlay set (1K+). The
                                                        // model count rises by one in either case, but only
                                                        // when the share-count view exists, because the
                                                        // update sits inside that null check.
                                                        if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getShareNum()) < 1000) {
                                                            mDouYinController.getTvShareVideoCount().setText(Integer.valueOf(collectVideoList.get(mCurrentPosition).getShareNum()) + 1 + "");

                                                        }
                                                        collectVideoList.get(mCurrentPosition).setShareNum(Integer.valueOf(collectVideoList.get(mCurrentPosition).getShareNum()) + 1 + "");

                                                    }
                                                    // Posts type "1" with the video id. The like path
                                                    // posts "2" and the unlike path "3" through the same
                                                    // message class.
                                                    EventBus.getDefault().post(new ChangeVideoLikeAndShareNumMessage(collectVideoList.get(mCurrentPosition).getId(), "1"));
                                                }
                                            }
                                        });
                            }

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("分享失败", String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(MobSDK.getContext(), "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    wechat.share(shareParams);
                    break;
                // Same steps as case 0 for the WechatMoments platform, with "2" as the third
                // shareideo argument when the completed share is recorded.
                case 1:
                    Platform pengUi = ShareSDK.getPlatform(WechatMoments.NAME);
                    Platform.ShareParams shareParamsUi = new Platform.ShareParams();
                    shareParamsUi.setText(collectVideoList.get(mCurrentPosition).getTitle());
                    shareParamsUi.setTitle(collectVideoList.get(mCurrentPosition).getName());
                    shareParamsUi.setUrl(collectVideoList.get(mCurrentPosition).getShareUrl());
                    if (thumb == null) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        shareParamsUi.setImageData(bitmap);
                    } else {
                        shareParamsUi.setImageData(thumb);
                    }
                    shareParamsUi.setShareType(Platform.SHARE_WEBPAGE);
                    pengUi.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            if (collectVideoList.get(mCurrentPosition) != null) {
                                String shareIdeo = UploadParamsUtils.shareideo(collectVideoList.get(mCurrentPosition).getId(), "1", "2");
                                OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/shareNew").upJson(shareIdeo)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                                if (base != null && base.code == 200) {
                                                    if (mDouYinController.getTvShareVideoCount() != null) {
                                                        if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getShareNum()) < 1000) {
                                                            mDouYinController.getTvShareVideoCount().setText(Integer.valueOf(collectVideoList.get(mCurrentPosition).getShareNum()) + 1 + "");

                                                        }
                                                        collectVideoList.get(mCurrentPosition).setShareNum(Integer.valueOf(collectVideoList.get(mCurrentPosition).getShareNum()) + 1 + "");

                                                    }
                                                    EventBus.getDefault().post(new ChangeVideoLikeAndShareNumMessage(collectVideoList.get(mCurrentPosition).getId(), "1"));
                                                }
                                            }
                                        });
                            }

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("分享失败", String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(MobSDK.getContext(), "取消分享", Toast.LENGTH_SHORT).show();

                        }
                    });
                    pengUi.share(shareParamsUi);
                    break;
            }
        }
    };
    /**
     * Compressed cover bitmap written by the share thread in showShareDialog and read by
     * shareHandler. When it is null the logo resource is used instead.
     */
    private Bitmap thumb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_page);
        ButterKnife.bind(this);

        // Reads the start index and the list JSON. The list is parsed with a Gson TypeToken
        // because a generic List type cannot be passed as a plain Class.
        playPosition = getIntent().getIntExtra("playPosition", 0);
        String stringExtra = getIntent().getStringExtra("collectVideoList");
        List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioListBeans = new Gson().fromJson(stringExtra, new TypeToken<List<ShortVideoListResponseBean.DataBean.VedioListBean>>() {
        }.getType());
        collectVideoList.addAll(vedioListBeans);
        AppUtil.fullScreen(this);
        // Registers the @Subscribe methods below with EventBus; onDestroy unregisters them.
        EventBus.getDefault().register(this);

        rlBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Setting a listener, even an empty one, makes the layout clickable, so it takes the tap
        // itself and the tap does nothing.
        rlSenCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the bottom bar opens the comment popup; the draft, if any, is restored from the
        // bar's hint.
        rlBottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showCommentPop();
            }
        });
        // Runs on every layout pass of the window. When isSoftShowing reports the keyboard hidden
        // while the popup is showing, the popup is dismissed, so closing the keyboard also closes
        // the comment box.
        rlBottomLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //键盘收起时关闭评论弹窗
                if (!isSoftShowing() && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        // Player setup is deferred by 500 ms through initDataHandler. Until initConfig runs,
        // mIjkVideoView and mDouYinController stay null, which is why onResume, onPause and
        // onDestroy check them before use.
        initDataHandler.sendEmptyMessageDelayed(0, 500);


    }
    /**
     * Treats the keyboard as open when the bottom of the visible frame lies above two thirds of
     * the decor height. With a 1920 px decor the threshold is 1280, so a visible bottom of 1100
     * returns true and a bottom of 1920 returns false.
     */
    private boolean isSoftShowing() {
        //获取当前屏幕的大小
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //若不可视区域高度大于1/3屏幕高度，则键盘显示
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * Resets the bottom bar to its empty state: send area visible, default hint in grey. The same
     * default hint string is the value showCommentPop compares against to decide whether a draft
     * exists.
     */
    private void initBottomView() {
        rlSenCommentLayout.setVisibility(View.VISIBLE);
        edtCommentVideo.setHint("快来发表评论吧!");
        edtCommentVideo.setHintTextColor(Color.parseColor("#999999"));
    }

    /**
     * Builds a new popup on every call. The draft does not live in the popup; it is carried
     * between popups in edtCommentVideo's hint.
     */
    private void showCommentPop() {
        //1.得到最外层的控件对象
        View myView = getLayoutInflater().inflate(R.layout.video_detail_comment_video_layout, null);
        ImageView ivmSendComment = myView.findViewById(R.id.iv_send_comment);
        dialog = new MyDialog(this,
                R.style.transparentFrameWindowStyle);
        edtCommentPop = myView.findViewById(R.id.edt_comment_video);
        RelativeLayout rlDialogLayout = myView.findViewById(R.id.rl_dialog_layout);

        rlDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A hint that differs from the default holds the draft from an earlier popup, so it is
        // copied back into the box, the cursor is placed at its end and the send icon is shown as
        // active.
        if (!edtCommentVideo.getHint().toString().equals("快来发表评论吧!")) {
            edtCommentPop.setText(edtCommentVideo.getHint().toString());
            edtCommentPop.setSelection(edtCommentVideo.getHint().toString().length());
            ivmSendComment.setBackgroundResource(R.mipmap.ic_send_comment_press);
        }
        // Each edit mirrors the trimmed text into the bottom bar's hint in white and hides the
        // bar's send area. Clearing the box restores the default through initBottomView. For
        // example, typing "  hi " stores "hi" as the hint.
        edtCommentPop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (TextUtils.isEmpty(edtCommentPop.getText().toString().trim())) {
                    ivmSendComment.setBackgroundResource(R.mipmap.ic_send_comment_normal);
                    initBottomView();
                } else {
                    ivmSendComment.setBackgroundResource(R.mipmap.ic_send_comment_press);
                    rlSenCommentLayout.setVisibility(View.GONE);
                    edtCommentVideo.setHint(edtCommentPop.getText().toString().trim());
                    edtCommentVideo.setHintTextColor(Color.parseColor("#ffffff"));
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        RelativeLayout rlSendCommentLayout = myView.findViewById(R.id.rl_send_comment_layout);
        rlSendCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user the login screen opens. With one, empty text or an
                // empty video list shows a prompt instead of sending a request.
                if (UserInfoUtils.getLoginUserInfo(MobSDK.getContext()) != null) {
                    if (!TextUtils.isEmpty(edtCommentPop.getText().toString().trim()) && collectVideoList != null && collectVideoList.size() > 0) {
                        String commentVideo = UploadParamsUtils.commentVideo(collectVideoList.get(mCurrentPosition).getId(), "1", edtCommentPop.getText().toString().trim());
                        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/addCommentNew").upJson(commentVideo)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                        // A 200 reply resets the bar, closes the popup and posts a
                                        // CommentVideoNumMessage, which this activity's own
                                        // subscriber uses to add one to the comment count. Code
                                        // 205 goes through AppUtil.reStartLogin, other codes show
                                        // the server message, and a null result does nothing.
                                        if (base != null && base.code == 200) {
                                            initBottomView();
                                            Toast.makeText(MobSDK.getContext(), "评论成功", Toast.LENGTH_LONG).show();
                                            dialog.dismiss();
                                            EventBus.getDefault().post(new CommentVideoNumMessage(collectVideoList.get(mCurrentPosition).getId()));
                                        } else if (base != null && base.code == 205) {
                                            AppUtil.reStartLogin(ClassfyVideoActivity.this);
                                        } else if (base != null) {
                                            Toast.makeText(MobSDK.getContext(), base.msg, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });
                    } else {
                        Toast.makeText(MobSDK.getContext(), "请填写评论内容", Toast.LENGTH_LONG).show();
                    }
                } else {
                    startActivity(new Intent(MobSDK.getContext(), GetVerCodeActivity.class));
                }

            }
        });
        //2.2 放入布局和参数
        dialog.setContentView(myView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Full-width, wrap-height window with an x offset of 0 and a y offset equal to the display
        // height, applied through onWindowAttributesChanged. main_menu_animstyle supplies the
        // window's enter and exit animation.
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置dialog的宽和高
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The keyboard request comes 200 ms after show(), through softInputHandler.
        softInputHandler.sendEmptyMessageDelayed(0, 200);
    }

    //视频
    private void initConfig() {
        //创建VideoView实例
        mIjkVideoView = new IjkVideoView(this);
        // Looping keeps the current video replaying until the page changes. The player and
        // controller created here are the single instances that every later startPlay reuses.
        mIjkVideoView.setLooping(true);
        //创建控制器
        mDouYinController = new DouYinController(this);
        mIjkVideoView.setVideoController(mDouYinController);
        // With an empty list no pages or adapter are created and startPlay is never scheduled, so
        // the player is never added to any page.
        if (collectVideoList != null && collectVideoList.size() > 0) {
            for (ShortVideoListResponseBean.DataBean.VedioListBean vedioListBean : collectVideoList) {
                // Each page gets its own thumbnail view whose cover Glide delivers later; the
                // pages are added in list order so mViews stays aligned with collectVideoList.
                View itemView = LayoutInflater.from(MobSDK.getContext()).inflate(R.layout.item_douyin, null);
                final ImageView imageView = itemView.findViewById(R.id.thumb);
                Glide.with(MobSDK.getContext()).load(vedioListBean.getVedioPicBig()).asBitmap().placeholder(R.mipmap.ic_video_defalut).dontAnimate().
                        into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Sizes the thumbnail to the screen width, with a 16:9 height for
                                // portrait covers and 9:16 for the rest. On a 1080 px wide screen
                                // that gives 1920 px, or 607 px from the integer division of 9720
                                // by 16. startPlay later reads these params to size the
                                // controller's thumb.
                                if (bitmap.getHeight() > bitmap.getWidth()) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                                    params.width = AppUtil.getScreenWidth(MobSDK.getContext());
                                    params.height = AppUtil.getScreenWidth(MobSDK.getContext()) * 16 / 9;
                                    imageView.setLayoutParams(params);
                                } else {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                                    params.width = AppUtil.getScreenWidth(MobSDK.getContext());
                                    params.height = AppUtil.getScreenWidth(MobSDK.getContext()) * 9 / 16;
                                    imageView.setLayoutParams(params);
                                }
                                imageView.setImageBitmap(bitmap);
                            }
                        });
                mViews.add(itemView);
            }

            mDouYinAdapter = new DouYinAdapter(mViews);
            mVerticalViewPager.setAdapter(mDouYinAdapter);

            // post defers startPlay to a later pass of the main thread. By then setCurrentItem
            // below has run and mCurrentPosition equals playPosition, so the first video played is
            // the requested one.
            mVerticalViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay();
                }
            });
        }

        mVerticalViewPager.setCurrentItem(playPosition);
        mCurrentPosition = playPosition;
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "position: " + position);
                mCurrentPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The pager reports three states: 0 idle, 1 dragging, 2 settling. showContext runs
                // for each of them.
                Log.d(TAG, "onPageScrollStateChanged: " + state);
                //state的状态有三个，0表示空闲，1正在拖动，2正在自动滑向目标页
                if (mDouYinController != null) {
                    mDouYinController.showContext();
                }
                // An idle state on the page that already plays ends here, for example after a drag
                // that snaps back to the same page.
                if (mPlayingPosition == mCurrentPosition)
                    return;
                // On idle at a new page the player is released, removed from the old page's
                // container (addView in startPlay needs it parentless) and then reattached by
                // startPlay to the new page.
                if (state == 0) {
                    mIjkVideoView.release();
                    ViewParent parent = mIjkVideoView.getParent();
                    if (parent != null && parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(mIjkVideoView);
                    }
                    startPlay();
                }
            }
        });
    }

    /**
     * Sends a follow request for the current video's author with "0" as the second argument while
     * a loading dialog is shown. The dialog is closed on both error and success.
     */
    private void attentionOrCancleAuthor() {
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(ClassfyVideoActivity.this);
        loadingDialogUtil.show();
        String cancleAttention = UploadParamsUtils.attentionAuthor(collectVideoList.get(mCurrentPosition).authorId, "0");
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/attention70u20").upJson(cancleAttention)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (base != null && base.code == 200) {
                            mDouYinController.gettvYourAttention().setVisibility(View.GONE);
                            mDouYinController.gettvHasAttention().setVisibility(View.GONE);
                            // Marks every video by the same author as "2". startPlay shows the
                            // following text only for "1" and the follow button only for "0", so
                            // later pages by this author show neither.
                            for (int i = 0; i < collectVideoList.size(); i++) {
                                if (collectVideoList.get(i).authorId.equals(collectVideoList.get(mCurrentPosition).authorId)) {
                                    collectVideoList.get(i).isAttention = "2";
                                }
                            }
                            mDouYinController.setIsAttention("2");
                            // Posts the author id with "0" for other subscribers to apply the same
                            // change.
                            EventBus.getDefault().post(new ChangeAttentionStatuMessage(collectVideoList.get(mCurrentPosition).authorId, "0"));
                        }

                    }
                });
    }

    /**
     * cancleOrCollectFlag is the video's current isCollect. "0" collects it and on success sets
     * isCollect to "1"; "1" removes it and sets "0". Both post CancleOrCollectViedeo with the new
     * state, and failures show a toast matching the flag.
     */
    private void collectOrCancle(String videoId, String cancleOrCollectFlag) {
        String cancleOrCollectS = UploadParamsUtils.collectOrCancleVIdeo(videoId, cancleOrCollectFlag);
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/CollectVedio").upJson(cancleOrCollectS)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (base != null && base.code == 200) {
                            if (cancleOrCollectFlag.equals("0")) {
                                collectVideoList.get(mCurrentPosition).isCollect = "1";
                                Toast.makeText(MobSDK.getContext(), "收藏成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new CancleOrCollectViedeo(collectVideoList.get(mCurrentPosition).getId(), "1"));
                            } else if (cancleOrCollectFlag.equals("1")) {
                                collectVideoList.get(mCurrentPosition).isCollect = "0";
                                Toast.makeText(MobSDK.getContext(), "取消收藏成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new CancleOrCollectViedeo(collectVideoList.get(mCurrentPosition).getId(), "0"));

                            }
                        } else if (base != null) {
                            Toast.makeText(MobSDK.getContext(), base.msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (cancleOrCollectFlag.equals("0")) {
                            Toast.makeText(MobSDK.getContext(), "收藏失败", Toast.LENGTH_SHORT).show();
                        } else if (cancleOrCollectFlag.equals("1")) {
                            Toast.makeText(MobSDK.getContext(), "取消收藏失败", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * Long-press dialog, kept as a field so its row handlers can dismiss it.
     */
    private AlertDialog alertDialog;
    private CommentVideoDialogFragment commentVideoDialogFragment;

    /**
     * Vibrates for 300 ms and opens a full-screen dialog in which a tap on the root view closes
     * it. Called from the long-click listener that startPlay sets on the controller's love layout.
     */
    private void showLongPressDialog() {
        Vibrator vibrator = (Vibrator) MobSDK.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(300);
        alertDialog = new AlertDialog.Builder(this, R.style.transparentFrameWindowStyle).create();
        View view = View.inflate(this, R.layout.dialog_video_long_press_layout, null);
        // setContentView comes after show(), so the custom view replaces the layout AlertDialog
        // installs when it is first shown.
        alertDialog.show();
        alertDialog.setContentView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        LinearLayout llAllInfoLayout = view.findViewById(R.id.ll_long_press_layout);
        LinearLayout llDoNotLikeLayout = view.findViewById(R.id.ll_do_not_like_layout);
        llDoNotLikeLayout.setVisibility(View.GONE);
        llDoNotLikeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoUtils.getLoginUserInfo(MobSDK.getContext()) == null) {
                    startActivity(new Intent(ClassfyVideoActivity.this, GetVerCodeActivity.class));
                } else {
                    // Removes the page and its data at the same index so mViews and
                    // collectVideoList stay aligned, then detaches the player and, while pages
                    // remain, starts whatever video now sits at mCurrentPosition.
                    mViews.remove(mCurrentPosition);
                    collectVideoList.remove(mCurrentPosition);
                    if (mDouYinAdapter != null) {
                        mDouYinAdapter.notifyDataSetChanged();
                    }
                    mIjkVideoView.release();
                    ViewParent parent = mIjkVideoView.getParent();
                    if (parent != null && parent instanceof FrameLayout) {
                        ((FrameLayout) parent).removeView(mIjkVideoView);
                    }
                    if (mViews.size() > 0) {
                        startPlay();
                    }
                    alertDialog.dismiss();
                    Toast.makeText(ClassfyVideoActivity.this, "以后会减少此类视频推荐", Toast.LENGTH_SHORT).show();
                }

            }
        });
        LinearLayout llCollectLayout = view.findViewById(R.id.ll_collect_layout);
        LinearLayout.LayoutParams collectLayoutParams = (LinearLayout.LayoutParams) llCollectLayout.getLayoutParams();
        collectLayoutParams.leftMargin = 0;
        llCollectLayout.setLayoutParams(collectLayoutParams);
        // Collect toggles using the current isCollect value. An empty value sends nothing, but the
        // dialog still closes.
        llCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoUtils.getLoginUserInfo(MobSDK.getContext()) == null) {
                    startActivity(new Intent(ClassfyVideoActivity.this, GetVerCodeActivity.class));
                } else {
                    if (!TextUtils.isEmpty(collectVideoList.get(mCurrentPosition).isCollect)) {
                        if (collectVideoList.get(mCurrentPosition).isCollect.equals("0")) {
                            collectOrCancle(collectVideoList.get(mCurrentPosition).getId(), "0");
                        } else if (collectVideoList.get(mCurrentPosition).isCollect.equals("1")) {
                            collectOrCancle(collectVideoList.get(mCurrentPosition).getId(), "1");
                        }

                    }
                    alertDialog.dismiss();
                }
            }
        });
        ImageView ivCollectVideo = view.findViewById(R.id.iv_collect_video);
        TextView tvCollectVideo = view.findViewById(R.id.tv_collect_video);
        // The row shows the action a tap would take: collect when isCollect is "0", remove when it
        // is "1", and the layout's defaults when it is empty.
        if (!TextUtils.isEmpty(collectVideoList.get(mCurrentPosition).isCollect)) {
            if (collectVideoList.get(mCurrentPosition).isCollect.equals("0")) {
                tvCollectVideo.setText("收藏");
                ivCollectVideo.setImageResource(R.mipmap.ic_collect_video_bg);
            } else if (collectVideoList.get(mCurrentPosition).isCollect.equals("1")) {
                tvCollectVideo.setText("取消收藏");
                ivCollectVideo.setImageResource(R.mipmap.ic_collect_press_video_bg);

            }

        }
        LinearLayout llClearLayout = view.findViewById(R.id.ll_clear_layout);
        // A non-empty static VideoFragment.isClearVIdeo means clear mode is on, and VideoFragment
        // reads the same field. Toggling hides or shows the controller content and the bottom bar
        // here and posts PraiseVideoMessage with clearVideoContent or showVideoContent. This
        // activity's own subscriber reacts only to click and doubleClick, so those posts change
        // nothing here.
        llClearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(VideoFragment.isClearVIdeo)) {
                    VideoFragment.isClearVIdeo = "";
                    if (mDouYinController != null) {
                        mDouYinController.showContext();
                    }
                    EventBus.getDefault().post(new PraiseVideoMessage("showVideoContent"));
                    rlBottomLayout.setVisibility(View.VISIBLE);
                    Toast.makeText(ClassfyVideoActivity.this, "已关闭清爽模式", Toast.LENGTH_SHORT).show();
                } else {
                    rlBottomLayout.setVisibility(View.GONE);
                    if (mDouYinController != null) {
                        mDouYinController.hideContext();
                    }
                    VideoFragment.isClearVIdeo = "isClearVIdeo";
                    EventBus.getDefault().post(new PraiseVideoMessage("clearVideoContent"));
                    Toast.makeText(ClassfyVideoActivity.this, "已开启清爽模式", Toast.LENGTH_SHORT).show();
                }
                alertDialog.dismiss();
            }
        });
        ImageView ivClearVideo = view.findViewById(R.id.iv_clear_video);
        TextView tvClearVIdeo = view.findViewById(R.id.tv_clear_video);
        // The label and icon name the mode a tap would switch to, so with clear mode on they offer
        // the normal mode.
        if (!TextUtils.isEmpty(VideoFragment.isClearVIdeo)) {
            tvClearVIdeo.setText("正常模式");
            ivClearVideo.setImageResource(R.mipmap.ic_clear_video_normal_bg);
        } else {
            ivClearVideo.setImageResource(R.mipmap.ic_clear_video_bg);
            tvClearVIdeo.setText("清爽模式");
        }
        showLongPressInfoAnima(llAllInfoLayout);
    }

    /**
     * Slides the options block up by 80 dp while fading it in over 400 ms. The overshoot
     * interpolator carries it briefly past the target before it settles.
     */
    private void showLongPressInfoAnima(final LinearLayout llAllInfoLayout) {
        final List<Animator> animatorList = new ArrayList<>();
        ObjectAnimator startTranslationYAnim = createShowItemAnimator(llAllInfoLayout, 0, 0, 0, -AppUtil.dip2px(MobSDK.getContext(), 80));
        animatorList.add(startTranslationYAnim);

        AnimatorSet startAnimSet = new AnimatorSet();
        startAnimSet.setDuration(400);
        startAnimSet.setInterpolator(new OvershootInterpolator());
        startAnimSet.playTogether(animatorList);
        startAnimSet.start();
    }

    /**
     * Combines a fade from 0 to 1 with X and Y translations into one ObjectAnimator on item.
     * Offsets are in pixels, so callers convert dp first, as showLongPressInfoAnima does with
     * dip2px.
     */
    private ObjectAnimator createShowItemAnimator(View item, float startX, float endX,
                                                  float startY, float endY) {

        PropertyValuesHolder pAlpha = AnimatorUtils.alpha(0, 1);
        PropertyValuesHolder pTranslateX = AnimatorUtils.translationX(startX, endX);
        PropertyValuesHolder pTranslateY = AnimatorUtils.translationY(startY, endY);
        return ObjectAnimator.ofPropertyValuesHolder(
                item, pAlpha, pTranslateX, pTranslateY);
    }


    /**
     * Binds everything for the video at mCurrentPosition, then adds the shared player to that
     * page's container and starts it. Callers must detach the player from any earlier parent
     * first, because addView throws when the child already has a parent. mPlayingPosition is
     * updated only at the end.
     */
    private void startPlay() {
        initBottomView();
        View itemView = mViews.get(mCurrentPosition);
        FrameLayout container = itemView.findViewById(R.id.container);
        ImageView imageView = itemView.findViewById(R.id.thumb);
        // The controller's thumb follows the page thumbnail's orientation: wider-than-tall params
        // give a 9:16 height, anything else 16:9, both at screen width. It reuses the drawable the
        // page already holds instead of loading the cover again.
        if (mDouYinController.getThumb() != null) {
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            if (imageParams.width > imageParams.height) {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mDouYinController.getThumb().getLayoutParams();
                params1.width = AppUtil.getScreenWidth(MobSDK.getContext());
                params1.height = AppUtil.getScreenWidth(MobSDK.getContext()) * 9 / 16;
                mDouYinController.getThumb().setLayoutParams(params1);
            } else {
                RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mDouYinController.getThumb().getLayoutParams();
                params1.width = AppUtil.getScreenWidth(MobSDK.getContext());
                params1.height = AppUtil.getScreenWidth(MobSDK.getContext()) * 16 / 9;
                mDouYinController.getThumb().setLayoutParams(params1);
            }
            mDouYinController.getThumb().setImageDrawable(imageView.getDrawable());
        }

        // All three follow views are hidden first. "1" then shows the already-following text and
        // "0" the follow button; any other value, such as "2" set after a follow, shows none.
        mDouYinController.setIsAttention(collectVideoList.get(mCurrentPosition).isAttention);
        mDouYinController.gettvYourAttention().setVisibility(View.GONE);
        mDouYinController.getivAddention().setVisibility(View.GONE);
        mDouYinController.gettvHasAttention().setVisibility(View.GONE);

        if (collectVideoList.get(mCurrentPosition).isAttention.equals("1")) {
            mDouYinController.gettvYourAttention().setVisibility(View.VISIBLE);
        } else if (collectVideoList.get(mCurrentPosition).isAttention.equals("0")) {
            mDouYinController.getivAddention().setVisibility(View.VISIBLE);
            mDouYinController.getivAddention().setImageResource(R.mipmap.ic_addtention_bg);
        }
        mDouYinController.gettvAuthorName().setText(collectVideoList.get(mCurrentPosition).authorNames);
        Glide.with(MobSDK.getContext()).load(collectVideoList.get(mCurrentPosition).authorPicture).bitmapTransform(new RoundedCornersTransformation(ClassfyVideoActivity.this, AppUtil.dip2px(ClassfyVideoActivity.this, 4), 0, RoundedCornersTransformation.CornerType.ALL)).dontAnimate().into(mDouYinController.getivAuthorHead());
        // When logged in, a tap sends the follow request and plays the follow animation at the
        // same time; without login the login screen opens.
        mDouYinController.getivAddention().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserInfoUtils.getLoginUserInfo(ClassfyVideoActivity.this) != null) {
                    attentionOrCancleAuthor();
                    mDouYinController.getivAddention().setAnimation("new_attention_author.json");
                    mDouYinController.getivAddention().playAnimation();
                    mDouYinController.getivAddention().addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The follow button hides itself when its animation ends, whatever the
                            // request's outcome.
                            mDouYinController.getivAddention().setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                } else {
                    startActivity(new Intent(ClassfyVideoActivity.this, GetVerCodeActivity.class));
                }
            }
        });
        // A long press on the love layout opens the options dialog; returning true marks the long
        // press as handled.
        if (mDouYinController.getAnimatorLoveLayout() != null) {
            mDouYinController.getAnimatorLoveLayout().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showLongPressDialog();
                    return true;
                }
            });
        }
        // The recipe entry shows only for a non-empty cookbookH5. The same value goes to the
        // controller and, on click, to CookH5Activity together with the share fields.
        mDouYinController.getRlCoockLayout().setVisibility(View.GONE);
        mDouYinController.setCookbookH5(collectVideoList.get(mCurrentPosition).cookbookH5);
        if (!TextUtils.isEmpty(collectVideoList.get(mCurrentPosition).cookbookH5)) {
            mDouYinController.getRlCoockLayout().setVisibility(View.VISIBLE);
        }
        mDouYinController.getLlProbeShop().setVisibility(View.GONE);
        if (mDouYinController.getLlProbeShop() != null) {
            // The shop row shows only for a non-empty agentShopId. The label adds the street in
            // parentheses when one is present, so a shop with a street reads as name(street).
            if (collectVideoList.get(mCurrentPosition).agentShopVo != null) {
                mDouYinController.setIsProbeShop(collectVideoList.get(mCurrentPosition).agentShopVo.agentShopId);
            }
            if (collectVideoList.get(mCurrentPosition).agentShopVo != null && !TextUtils.isEmpty(collectVideoList.get(mCurrentPosition).agentShopVo.agentShopId)) {
                mDouYinController.getLlProbeShop().setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(collectVideoList.get(mCurrentPosition).agentShopVo.street)) {
                    mDouYinController.gettvProbeShop().setText(collectVideoList.get(mCurrentPosition).agentShopVo.agentShopName + "(" + collectVideoList.get(mCurrentPosition).agentShopVo.street + ")");
                } else {
                    mDouYinController.gettvProbeShop().setText(collectVideoList.get(mCurrentPosition).agentShopVo.agentShopName);
                }
            }
            mDouYinController.getLlProbeShop().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //探店页面
                    Intent intent = new Intent(ClassfyVideoActivity.this, com.jalvitor.bowlhealth.activity.ProbeShopMapAactivity.class);
                    intent.putExtra("agentShopVo", collectVideoList.get(mCurrentPosition).agentShopVo);
                    ClassfyVideoActivity.this.startActivity(intent);
                }
            });
        }
        //商品
        if (mDouYinController.getllParoductLayout() != null) {
            // The product row shows only for a non-empty spuId. Tapping it opens BuyNowFragment
            // for that spuId when logged in, and the login screen otherwise.
            mDouYinController.getllParoductLayout().setVisibility(View.GONE);
            mDouYinController.setIsProduct(collectVideoList.get(mCurrentPosition).spuId);

            if (!TextUtils.isEmpty(collectVideoList.get(mCurrentPosition).spuId)) {
                mDouYinController.getllParoductLayout().setVisibility(View.VISIBLE);
                mDouYinController.gettvProductTitle().setText(collectVideoList.get(mCurrentPosition).spuName);
            }
            mDouYinController.getllParoductLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserInfoUtils.getLoginUserInfo(ClassfyVideoActivity.this) != null) {
                        //商品详情
                        BuyNowFragment buyNowFragment = BuyNowFragment.newInstance(collectVideoList.get(mCurrentPosition).spuId);
                        buyNowFragment.show(ClassfyVideoActivity.this.getSupportFragmentManager(), BuyNowFragment.class.getSimpleName());
                    } else {
                        startActivity(new Intent(ClassfyVideoActivity.this, GetVerCodeActivity.class));
                    }

                }
            });
        }


        mDouYinController.getRlCoockLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //食谱
                Intent intent = new Intent(MobSDK.getContext(), CookH5Activity.class);
                intent.putExtra("cookH5Url", collectVideoList.get(mCurrentPosition).cookbookH5);
                intent.putExtra("shareTitle", collectVideoList.get(mCurrentPosition).getName());
                intent.putExtra("shareDesc", collectVideoList.get(mCurrentPosition).getTitle());
                intent.putExtra("sharePic", collectVideoList.get(mCurrentPosition).getVedioPicBig());
                intent.putExtra("shareUrl", collectVideoList.get(mCurrentPosition).getShareUrl());
                // Starts the recipe page with a scene transition built from this activity.
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(ClassfyVideoActivity.this).toBundle());
            }
        });
        if (mDouYinController.getViewTitle() != null) {
            mDouYinController.getViewTitle().setText(collectVideoList.get(mCurrentPosition).getName());
        }
        if (mDouYinController.getViewDesc() != null) {
            mDouYinController.getViewDesc().setText(collectVideoList.get(mCurrentPosition).getTitle());
        }
        // Counts arrive as strings and are parsed with Integer.valueOf, which throws on
        // non-numeric text. Above 10000 the label is 1W+, above 1000 it is 1K+, else the raw
        // string, so 1000 shows as 1000 and 1001 as 1K+. The same rule applies to comments and
        // shares below.
        if (mDouYinController.getTvCollectVideoCount() != null) {
            if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) > 10000) {
                mDouYinController.getTvCollectVideoCount().setText("1W+");
            } else if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) > 1000) {
                mDouYinController.getTvCollectVideoCount().setText("1K+");
            } else {
                mDouYinController.getTvCollectVideoCount().setText(collectVideoList.get(mCurrentPosition).getLikeNum());
            }
        }
        if (mDouYinController.getTvCommetVideoCount() != null) {
            if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getCommentNum()) > 10000) {
                mDouYinController.getTvCommetVideoCount().setText("1W+");
            } else if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getCommentNum()) > 1000) {
                mDouYinController.getTvCommetVideoCount().setText("1K+");
            } else {
                mDouYinController.getTvCommetVideoCount().setText(collectVideoList.get(mCurrentPosition).getCommentNum());
            }

        }
        if (mDouYinController.getTvShareVideoCount() != null) {
            if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getShareNum()) > 10000) {
                mDouYinController.getTvShareVideoCount().setText("1W+");
            } else if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getShareNum()) > 1000) {
                mDouYinController.getTvShareVideoCount().setText("1K+");
            } else {
                mDouYinController.getTvShareVideoCount().setText(collectVideoList.get(mCurrentPosition).getShareNum());
            }


        }

        // The praise button is hidden and its liked flag set from islike: "0" shows the normal
        // fire icon, "1" the pressed one, and other values leave the icon unchanged.
        if (mDouYinController.getIvCollectVideo() != null && collectVideoList.get(mCurrentPosition) != null) {
            mDouYinController.getPraiseButton().setVisibility(View.GONE);
            if (collectVideoList.get(mCurrentPosition).getIslike().equals("0")) {
                mDouYinController.getIvCollectVideo().setImageResource(R.mipmap.ic_fire_normal);
                mDouYinController.getPraiseButton().setLiked(false);
            } else if (collectVideoList.get(mCurrentPosition).getIslike().equals("1")) {
                mDouYinController.getIvCollectVideo().setImageResource(R.mipmap.ic_fire_press);
                mDouYinController.getPraiseButton().setLiked(true);

            }
            // The icon and animation change at once, before the server answers. The list item's
            // count and islike change only when the reply succeeds, and without login the login
            // screen opens.
            mDouYinController.getIvCollectVideo().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (UserInfoUtils.getLoginUserInfo(MobSDK.getContext()) != null) {
                        if (!canPraise) {
                            return;
                        }
                        canPraise = false;
                        if (collectVideoList.get(mCurrentPosition).getIslike().equals("0")) {
                            String praiseV = UploadParamsUtils.doLike("0", collectVideoList.get(mCurrentPosition).getId(), "1");
                            OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/thumbsupNew").upJson(praiseV)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            canPraise = true;
                                            BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                            // A non-200 code shows the server message and leaves
                                            // the model unchanged, and a null result does nothing.
                                            // On success, likeNum 41 becomes 42 in both label and
                                            // model, and event type "2" is posted.
                                            if (base != null && base.code != 200) {
                                                Toast.makeText(MobSDK.getContext(), base.msg, Toast.LENGTH_LONG).show();
                                            } else if (base != null) {
                                                if (mDouYinController.getTvCollectVideoCount() != null) {
                                                    if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) < 1000) {
                                                        mDouYinController.getTvCollectVideoCount().setText(Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) + 1 + "");

                                                    }

                                                }

                                                collectVideoList.get(mCurrentPosition).setLikeNum(Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) + 1 + "");
                                                collectVideoList.get(mCurrentPosition).setIslike("1");

                                                EventBus.getDefault().post(new ChangeVideoLikeAndShareNumMessage(collectVideoList.get(mCurrentPosition).getId(), "2"));
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            canPraise = true;

                                        }
                                    });
                            mDouYinController.getIvCollectVideo().setImageResource(R.mipmap.ic_fire_press);
                            mDouYinController.getPraiseButton().setVisibility(View.VISIBLE);
                            mDouYinController.getPraiseButton().starPraiseAnimation();

                        } else if (collectVideoList.get(mCurrentPosition).getIslike().equals("1")) {
                            // Mirror of the like branch with "1" as doLike's first argument: on
                            // success the count drops by one, islike becomes "0" and event type
                            // "3" is posted.
                            String clickPraiseV = UploadParamsUtils.doLike("1", collectVideoList.get(mCurrentPosition).getId(), "1");
                            OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/thumbsupNew").upJson(clickPraiseV)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            canPraise = true;
                                            BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                            if (base != null && base.code != 200) {
                                                Toast.makeText(MobSDK.getContext(), base.msg, Toast.LENGTH_LONG).show();
                                            } else if (base != null) {
                                                if (mDouYinController.getTvCollectVideoCount() != null) {
                                                    if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) < 1000) {
                                                        mDouYinController.getTvCollectVideoCount().setText(Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) - 1 + "");

                                                    }

                                                }
                                                collectVideoList.get(mCurrentPosition).setLikeNum(Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) - 1 + "");
                                                collectVideoList.get(mCurrentPosition).setIslike("0");

                                                EventBus.getDefault().post(new ChangeVideoLikeAndShareNumMessage(collectVideoList.get(mCurrentPosition).getId(), "3"));

                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            canPraise = true;

                                        }
                                    });
                            mDouYinController.getIvCollectVideo().setImageResource(R.mipmap.ic_fire_normal);
                            mDouYinController.getPraiseButton().setLiked(false);
                            mDouYinController.getPraiseButton().setVisibility(View.GONE);
                        }
                        // dianzan_anim plays on the icon in both branches; when it ends it hides
                        // the praise button that the like branch made visible.
                        Animation likeShowAnimation = AnimationUtils.loadAnimation(MobSDK.getContext(), R.anim.dianzan_anim);
                        likeShowAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mDouYinController.getPraiseButton().setVisibility(View.GONE);

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        mDouYinController.getIvCollectVideo().startAnimation(likeShowAnimation);
                    } else {
                        startActivity(new Intent(MobSDK.getContext(), GetVerCodeActivity.class));
                    }

                }
            });
        }
        //分享
        if (mDouYinController.getRlShareVideoLayout() != null) {
            // Share opens the bottom sheet from showShareDialog.
            mDouYinController.getRlShareVideoLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showShareDialog();
                }
            });
        }
        //评论
        if (mDouYinController.getrlCommentLayout() != null) {
            // Opens the comment list for the current video id and index.
            mDouYinController.getrlCommentLayout().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (collectVideoList.get(mCurrentPosition) != null) {
                        commentVideoDialogFragment = CommentVideoDialogFragment.newInstance(collectVideoList.get(mCurrentPosition).getId(), mCurrentPosition);
                        commentVideoDialogFragment.show(getSupportFragmentManager(), CommentVideoDialogFragment.class.getSimpleName());
                    }
                }
            });
        }
        if (mDouYinController.getIvVideoPause() != null) {
            // A new page starts unpaused, so the pause icon is hidden before playback.
            mDouYinController.getIvVideoPause().setVisibility(View.GONE);
        }
        // Places the shared player in this page. onPageScrollStateChanged and the item-removal
        // handler remove it from its previous parent before calling here.
        container.addView(mIjkVideoView);


        if (collectVideoList.get(mCurrentPosition).getVedioPlayList() != null) {
            for (int i = 0; i < collectVideoList.get(mCurrentPosition).getVedioPlayList().size(); i++) {
                mIjkVideoView.setUrl(collectVideoList.get(mCurrentPosition).getVedioPlayList().get(i).getVedioFilePath());
            }
        }
        //黑边适配
        mIjkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_DEFAULT);
        //开始播放
        mIjkVideoView.start();
        // Clear mode is reapplied on every start because the controller is shared between pages
        // and may have been shown again by a page change.
        if (!TextUtils.isEmpty(VideoFragment.isClearVIdeo)) {
            if (mDouYinController != null) {
                mDouYinController.hideContext();
            }
            rlBottomLayout.setVisibility(View.GONE);
        } else {
            if (mDouYinController != null) {
                mDouYinController.showContext();
            }
        }
        ivDefalutVideo.setVisibility(View.GONE);
        //播放状态变化时暂停首页视频
        if (!stateListenerAdded) {
            // The flag ensures a single listener on the reused player; without it every page
            // change would add another. Any play-state change pauses the static
            // VideoFragment.mIjkVideoView, so that player stays paused while this one plays.
            stateListenerAdded = true;
            mIjkVideoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
                @Override
                public void onPlayerStateChanged(int playerState) {

                }

                @Override
                public void onPlayStateChanged(int playState) {
                    if (VideoFragment.mIjkVideoView != null) {
                        VideoFragment.mIjkVideoView.pause();
                    }
                }
            });
        }
        // Playback still starts without a network; only a toast is shown.
        if (!AppUtil.isNetworkConnected(this)) {
            Toast.makeText(MobSDK.getContext(), "无网络", Toast.LENGTH_SHORT).show();
        }
        // Recorded last, after the player is in place, for the idle check in
        // onPageScrollStateChanged.
        mPlayingPosition = mCurrentPosition;
        // A tap on the controller toggles pause and resume and shows or hides the pause icon to
        // match.
        mDouYinController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mIjkVideoView.isPlaying()) {
                    mIjkVideoView.pause();
                    if (mDouYinController.getIvVideoPause() != null) {
                        ivVideoPause = mDouYinController.getIvVideoPause();
                        mDouYinController.getIvVideoPause().setVisibility(View.VISIBLE);
                    }
                } else {
                    mIjkVideoView.resume();
                    if (mDouYinController.getIvVideoPause() != null) {
                        mDouYinController.getIvVideoPause().setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Public reference to the controller's pause icon, set whenever a tap pauses playback.
     */
    public ImageView ivVideoPause;


    /**
     * "click" toggles pause exactly as the controller tap does. "doubleClick" only likes: it acts
     * when a user is logged in and islike is "0", and does nothing for a video that is already
     * liked or when nobody is logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PraiseVideoMessage message) {
        if (message != null) {
            if (message.praiseTYpe.equals("click")) {
                if (mIjkVideoView.isPlaying()) {
                    mIjkVideoView.pause();
                    if (mDouYinController.getIvVideoPause() != null) {
                        ivVideoPause = mDouYinController.getIvVideoPause();
                        mDouYinController.getIvVideoPause().setVisibility(View.VISIBLE);
                    }
                } else {
                    mIjkVideoView.resume();
                    if (mDouYinController.getIvVideoPause() != null) {
                        mDouYinController.getIvVideoPause().setVisibility(View.GONE);
                    }
                }
            } else if (message.praiseTYpe.equals("doubleClick")) {
                if (UserInfoUtils.getLoginUserInfo(MobSDK.getContext()) != null) {
                    if (collectVideoList.get(mCurrentPosition).getIslike().equals("0")) {
                        String praiseV = UploadParamsUtils.doLike("0", collectVideoList.get(mCurrentPosition).getId(), "1");
                        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/thumbsupNew").upJson(praiseV)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                        // The model changes only on a 200 reply, with the same
                                        // under-1000 label rule as the like button.
                                        if (base != null && base.code == 200) {
                                            if (mDouYinController.getTvCollectVideoCount() != null) {
                                                if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) < 1000) {
                                                    mDouYinController.getTvCollectVideoCount().setText(Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) + 1 + "");

                                                }

                                            }
                                            collectVideoList.get(mCurrentPosition).setLikeNum(Integer.valueOf(collectVideoList.get(mCurrentPosition).getLikeNum()) + 1 + "");
                                            collectVideoList.get(mCurrentPosition).setIslike("1");
                                        }
                                    }
                                });
                        // The pressed icon and the like animation are shown at once, before the
                        // reply arrives.
                        mDouYinController.getIvCollectVideo().setImageResource(R.mipmap.ic_fire_press);
                        Animation likeShowAnimation = AnimationUtils.loadAnimation(MobSDK.getContext(), R.anim.dianzan_anim);
                        likeShowAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                mDouYinController.getPraiseButton().setVisibility(View.GONE);

                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                        mDouYinController.getIvCollectVideo().startAnimation(likeShowAnimation);
                    }
                }
            }
        }

    }

    /**
     * Adds one to the current video's comment count on each CommentVideoNumMessage, including the
     * one this activity posts after a comment succeeds. The label follows the under-1000 rule (999
     * shows 1000), and the model changes only when the count view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentVideoNumMessage message) {
        if (mDouYinController.getTvCommetVideoCount() != null) {
            if (Integer.valueOf(collectVideoList.get(mCurrentPosition).getCommentNum()) < 1000) {
                mDouYinController.getTvCommetVideoCount().setText(Integer.valueOf(collectVideoList.get(mCurrentPosition).getCommentNum()) + 1 + "");
            }
            collectVideoList.get(mCurrentPosition).setCommentNum(Integer.valueOf(collectVideoList.get(mCurrentPosition).getCommentNum()) + 1 + "");
        }
    }

    /**
     * Bottom sheet with Wechat, WechatMoments and cancel rows. Each share row closes the sheet,
     * checks login and whether the client is installed, then starts a thread that fetches and
     * compresses the cover into thumb and signals shareHandler with 0 or 1.
     */
    public void showShareDialog() {
        View myView = getLayoutInflater().inflate(R.layout.share_video_dialog, null);
        // Local dialog, separate from the comment-popup field of the same name, so the keyboard
        // listener in onCreate never dismisses it.
        final Dialog dialog = new Dialog(this,
                R.style.transparentFrameWindowStyle);
        LinearLayout llShareWXLayout = myView.findViewById(R.id.ll_share_wx_layout);
        llShareWXLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (UserInfoUtils.getLoginUserInfo(MobSDK.getContext()) != null) {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    if (wechat.isClientValid()) {
                        new Thread() {
                            @Override
                            public void run() {
                                // Fetching the cover runs on the new thread rather than the main
                                // thread; an empty cover URL sets thumb to null so shareHandler
                                // uses the logo.
                                if (!TextUtils.isEmpty(collectVideoList.get(mCurrentPosition).getVedioPicBig())) {
                                    thumb = AppUtil.getBitMBitmap(collectVideoList.get(mCurrentPosition).getVedioPicBig());
                                    thumb = AppUtil.compressImage(thumb);
                                } else {
                                    thumb = null;
                                }

                                shareHandler.sendEmptyMessage(0);
                            }
                        }.start();

                    } else {
                        Toast.makeText(MobSDK.getContext(), "请先安装微信", Toast.LENGTH_LONG).show();
                    }
                } else {
                    startActivity(new Intent(MobSDK.getContext(), GetVerCodeActivity.class));
                }


            }
        });
        LinearLayout llShareFriendLayout = myView.findViewById(R.id.ll_share_friends_layout);
        llShareFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (UserInfoUtils.getLoginUserInfo(MobSDK.getContext()) != null) {
                    Platform pengUi = ShareSDK.getPlatform(WechatMoments.NAME);
                    if (pengUi.isClientValid()) {
                        new Thread() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(collectVideoList.get(mCurrentPosition).getVedioPicBig())) {
                                    thumb = AppUtil.getBitMBitmap(collectVideoList.get(mCurrentPosition).getVedioPicBig());
                                    thumb = AppUtil.compressImage(thumb);
                                } else {
                                    thumb = null;
                                }
                                // Message 1 selects the WechatMoments branch in shareHandler.
                                shareHandler.sendEmptyMessage(1);
                            }
                        }.start();
                    } else {
                        Toast.makeText(MobSDK.getContext(), "请先安装微信", Toast.LENGTH_LONG).show();
                    }

                } else {
                    startActivity(new Intent(MobSDK.getContext(), GetVerCodeActivity.class));
                }
            }
        });

        TextView tvNotPraise = myView.findViewById(R.id.tv_cancle_share);
        tvNotPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        //2.2 放入布局和参数
        dialog.setContentView(myView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 设置dialog的宽和高
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

    }


    /**
     * The player may still be null if the activity resumes before initConfig has run. Resuming
     * hides the pause icon because playback continues.
     */
    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent calls in onResume and onPause pair up for the analytics library's page
        // tracking.
        MobclickAgent.onResume(this);
        if (mIjkVideoView != null) {
            mIjkVideoView.resume();
        }
        if (mDouYinController != null && mDouYinController.getIvVideoPause() != null) {
            mDouYinController.getIvVideoPause().setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Pauses the shared player while the activity is in the background; onResume resumes it.
        if (mIjkVideoView != null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, drops any pending initConfig message and releases the player
        // if initConfig created one.
        EventBus.getDefault().unregister(this);
        initDataHandler.removeCallbacksAndMessages(null);
        if (mIjkVideoView != null) {
            mIjkVideoView.release();
        }
    }
}
