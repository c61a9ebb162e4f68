/*
 * Drives a paged vertical short-video feed. loadVideoList fetches one page of beans. addPages
 * appends each bean to mVideoList and an inflated page view to mViews at the same index. startPlay
 * binds the bean at mCurrentPosition to the shared controller and attaches the single player to
 * that page's container. The pager listener advances mCurrentPosition, requests more pages, and
 * moves the player once scrolling stops. Likes, follows, collects and shares post to the server,
 * update the bean and broadcast an EventBus message. Lifecycle callbacks and incoming messages
 * pause or resume the one player.
 */
package com.jalvitor.bowlhealth.fragment;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.CookH5Activity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.ProbeShopMapAactivity;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.message.CancleOrCollectViedeo;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.message.ChangeVideoLikeAndShareNumMessage;
import com.jalvitor.bowlhealth.message.CommentVideoNumMessage;
import com.jalvitor.bowlhealth.message.PraiseVideoMessage;
import com.jalvitor.bowlhealth.message.VideoPlayStatusMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.video.adapter.DouYinAdapter;
import com.jalvitor.bowlhealth.video.controller.DouYinController;
import com.jalvitor.bowlhealth.video.view.MyVerticalViewPager;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;
import com.jalvitor.bowlhealth.view.PagerEnabledSlidingPaneLayout2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The "recommand" feed of IndexFragment: a vertical pager over the server's short-video list,
 * loaded page by page as the user nears the end. One IjkVideoView and one DouYinController move
 * into whichever page is current, as in ClassfyVideoActivity, and the current video's author is
 * shown on the AuthorInfoFragment one swipe to the left.
 */
public class VideoFragment extends BaseFragment {

    /**
     * Non-empty while clear mode is on; ClassfyVideoActivity and DouYinController read it too.
     */
    public static String isClearVIdeo;
    /**
     * Static so that ClassfyVideoActivity can pause the feed while it plays.
     */
    public static IjkVideoView mIjkVideoView;

    /**
     * Top bar handed to the controller in initConfig.
     */
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.vvp)
    MyVerticalViewPager mVerticalViewPager;
    /**
     * Placeholder image, hidden the first time startPlay runs.
     */
    @BindView(R.id.iv_defalut_video)
    ImageView ivDefalutVideo;

    /**
     * Cached across view re-creation. onActivityCreated reloads nothing when the controller
     * already exists.
     */
    private View view;
    private DouYinController mDouYinController;
    private DouYinAdapter mDouYinAdapter;
    /**
     * Parallel to mVideoList: the page view at index i belongs to the bean at index i, so both
     * lists must only ever be appended together.
     */
    private List<View> mViews = new ArrayList<>();
    private List<ShortVideoListResponseBean.DataBean.VedioListBean> mVideoList = new ArrayList<>();
    /**
     * Index of the selected page, set by onPageSelected. Every action on "the current video" reads
     * the bean at this index.
     */
    private int mCurrentPosition;
    /**
     * Page the player is attached to; -1 until the first startPlay. The scroll-idle handler
     * compares it with mCurrentPosition to decide whether to move the player.
     */
    private int mPlayingPosition = -1;
    /**
     * Next page number to request. It advances only after a non-empty page arrives, so a failed or
     * rejected request retries the same page.
     */
    private int pageIndex = 1;
    private int pageSize = 5;
    /**
     * Keeps at most one list request in flight; cleared in both onSuccess and onError.
     */
    private boolean isLoading;
    /**
     * Turns false on the first empty page, after which loadVideoList never requests again.
     */
    private boolean hasMore = true;
    /**
     * False while a like request is pending, so repeated taps or double taps send nothing until
     * the response or error.
     */
    private boolean canPraise = true;
    private AlertDialog alertDialog;
    /**
     * Written by the thumbnail thread in showShareDialog and read by shareHandler after the
     * message arrives.
     */
    private Bitmap thumb;

    private AuthorInfoFragment authorFragment;
    private NoScrollViewPager2 noScrollViewPager;
    private PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2;

    /**
     * Shares on the main thread once the thumbnail has been fetched: what 0 to WeChat friends
     * (shareWay "1"), what 1 to Moments (shareWay "2").
     */
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The video is looked up when the message is handled, by the position current at that
            // moment.
            final ShortVideoListResponseBean.DataBean.VedioListBean video = mVideoList.get(mCurrentPosition);
            Platform platform = ShareSDK.getPlatform(msg.what == 0 ? Wechat.NAME : WechatMoments.NAME);
            final String shareWay = msg.what == 0 ? "1" : "2";
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText(video.getTitle());
            shareParams.setTitle(video.getName());
            shareParams.setUrl(video.getShareUrl());
            // Falls back to the app logo when no thumbnail could be fetched.
            shareParams.setImageData(thumb != null ? thumb : BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            platform.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // After the platform reports completion, the share is recorded with the
                    // server. The shareWay sent is "1" or "2" depending on the target.
                    String shareIdeo = UploadParamsUtils.shareideo(video.getId(), "1", shareWay);
                    OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/shareNew").upJson(shareIdeo)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                    if (base != null && base.code == 200) {
                                        // The count is stored as a string and incremented as a
                                        // number, for example "12" becomes "13".
                                        video.setShareNum(Integer.valueOf(video.getShareNum()) + 1 + "");
                                        mDouYinController.getTvShareVideoCount().setText(countText(video.getShareNum()));
                                        // Other screens holding this video are told that its share
                                        // count changed.
                                        EventBus.getDefault().post(new ChangeVideoLikeAndShareNumMessage(video.getId(), "1"));
                                    }
                                }
                            });
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                }

                // Cancellation only shows a toast; onError does nothing.
                @Override
                public void onCancel(Platform platform, int i) {
                    Toast.makeText(getContext(), "取消分享", Toast.LENGTH_SHORT).show();
                }
            });
            platform.share(shareParams);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same cached-view pattern as elsewhere: inflate once, detach from any old parent, then
        // rebind the views.
        if (view == null) {
            view = inflater.inflate(R.layout.video_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The controller is null only on the first call. When the view is re-created, the existing
        // player, pages and adapter are kept and nothing is fetched again.
        if (mDouYinController == null) {
            initConfig();
            loadVideoList();
        }
    }

    private void initConfig() {
        // One player for the whole feed. Looping makes a video repeat until the user swipes away.
        mIjkVideoView = new IjkVideoView(getContext());
        mIjkVideoView.setLooping(true);
        mDouYinController = new DouYinController(getContext());
        mDouYinController.setTopLayout(rlTopLayout);
        // These fields are only current if the setters ran before onActivityCreated. Otherwise the
        // setters forward the values to the controller themselves.
        mDouYinController.setNoScrollViewPager(noScrollViewPager);
        mDouYinController.setPagerEnabledSlidingPaneLayout2(pagerEnabledSlidingPaneLayout2);
        mIjkVideoView.setVideoController(mDouYinController);
        // A tap on the controller pauses or resumes. The PraiseVideoMessage handler offers the
        // same toggle.
        mDouYinController.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Only the index changes here. The player is moved later, in
                // onPageScrollStateChanged, once the pager settles.
                mCurrentPosition = position;
                // Pages on when the second to last video is reached.
                if (position >= mVideoList.size() - 2) {
                    // For example, with 5 videos loaded, selecting index 3 or 4 requests the next
                    // page. loadVideoList ignores the call while a request is pending.
                    loadVideoList();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The overlay is shown on every scroll-state change. In clear mode startPlay hides
                // it again after the player moves.
                mDouYinController.showContext();
                // The player moves only once the pager is idle on another page.
                if (mPlayingPosition == mCurrentPosition || state != 0) {
                    return;
                }
                // The player is released and detached from the previous page's container before
                // startPlay adds it to the new one. A view attached to two parents throws.
                mIjkVideoView.release();
                ViewParent parent = mIjkVideoView.getParent();
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(mIjkVideoView);
                }
                startPlay();
            }
        });
    }

    private void loadVideoList() {
        // Skips when a page is already loading or the server has run out of videos.
        if (isLoading || !hasMore) {
            return;
        }
        isLoading = true;
        // tag(this) lets onDestroy cancel this request. Each page has its own cache key, and
        // REQUEST_FAILED_READ_CACHE answers from that page's cached response when the network
        // request fails.
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/getShortVedioList70u20?pageIndex=" + pageIndex + "&pageSize=" + pageSize)
                .tag(this)
                .cacheKey("video_fragmnet_data" + pageIndex)
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Reset first so that every early return below still allows the next
                        // attempt.
                        isLoading = false;
                        ShortVideoListResponseBean shortVideoListBean = JsonUtils.getShortVideoList(JsonUtils.getDecryptJson(response.body()));
                        // An unparsable or non-200 response changes neither pageIndex nor hasMore,
                        // so the same page is requested again on the next trigger.
                        if (shortVideoListBean == null || shortVideoListBean.code != 200 || shortVideoListBean.getData() == null) {
                            return;
                        }
                        List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioList = shortVideoListBean.getData().getVedioList();
                        // An empty page ends paging for the life of the fragment.
                        if (vedioList == null || vedioList.size() == 0) {
                            hasMore = false;
                            return;
                        }
                        pageIndex++;
                        addPages(vedioList);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        isLoading = false;
                    }
                });
    }

    /**
     * Beans are appended before the views so both lists stay index-aligned even if the loop below
     * throws part-way.
     */
    private void addPages(List<ShortVideoListResponseBean.DataBean.VedioListBean> vedioList) {
        mVideoList.addAll(vedioList);
        for (ShortVideoListResponseBean.DataBean.VedioListBean vedioListBean : vedioList) {
            // Each page is inflated without a parent; the pager adapter attaches it.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_douyin, null);
            final ImageView imageView = itemView.findViewById(R.id.thumb);
            // The cover is loaded as a bitmap so its size is known. The placeholder stays until
            // onResourceReady sizes the image box.
            Glide.with(getContext()).load(vedioListBean.getVedioPicBig()).asBitmap().placeholder(R.mipmap.ic_video_defalut).dontAnimate()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                            // Portrait covers get a 9:16 box at screen width, others 16:9.
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
                            params.width = AppUtil.getScreenWidth(getContext());
                            // For example, at width 1080 a portrait cover gets height 1080*16/9 =
                            // 1920, and a landscape one 1080*9/16 = 607 with integer division.
                            params.height = bitmap.getHeight() > bitmap.getWidth() ? params.width * 16 / 9 : params.width * 9 / 16;
                            imageView.setLayoutParams(params);
                            imageView.setImageBitmap(bitmap);
                        }
                    });
            mViews.add(itemView);
        }
        // The first batch creates the adapter and starts playback. Later batches only add pages,
        // and the current page keeps playing.
        if (mDouYinAdapter == null) {
            mDouYinAdapter = new DouYinAdapter(mViews);
            mVerticalViewPager.setAdapter(mDouYinAdapter);
            // Posted so that the first page is laid out before the player is added to it.
            mVerticalViewPager.post(new Runnable() {
                @Override
                public void run() {
                    startPlay();
                }
            });
        } else {
            mDouYinAdapter.notifyDataSetChanged();
        }
    }

    private void startPlay() {
        // Requires mCurrentPosition to be a valid index into both mVideoList and mViews.
        final ShortVideoListResponseBean.DataBean.VedioListBean video = mVideoList.get(mCurrentPosition);
        View itemView = mViews.get(mCurrentPosition);
        FrameLayout container = itemView.findViewById(R.id.container);
        ImageView imageView = itemView.findViewById(R.id.thumb);
        // The controller's own thumbnail takes its orientation from the page's image box: wider
        // than tall gives 9:16 height, otherwise 16:9. It shows whatever drawable the page holds,
        // which may still be the placeholder.
        if (mDouYinController.getThumb() != null) {
            FrameLayout.LayoutParams imageParams = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDouYinController.getThumb().getLayoutParams();
            params.width = AppUtil.getScreenWidth(getContext());
            params.height = imageParams.width > imageParams.height ? params.width * 9 / 16 : params.width * 16 / 9;
            mDouYinController.getThumb().setLayoutParams(params);
            mDouYinController.getThumb().setImageDrawable(imageView.getDrawable());
        }

        // Author: "1" followed, "0" offers the follow button, "2" (just followed here) neither.
        mDouYinController.setIsAttention(video.isAttention);
        // All three follow views are hidden first so that state from the previously played video
        // does not carry over. A value of "2" leaves them all hidden.
        mDouYinController.gettvYourAttention().setVisibility(View.GONE);
        mDouYinController.getivAddention().setVisibility(View.GONE);
        mDouYinController.gettvHasAttention().setVisibility(View.GONE);
        if ("1".equals(video.isAttention)) {
            mDouYinController.gettvYourAttention().setVisibility(View.VISIBLE);
        } else if ("0".equals(video.isAttention)) {
            mDouYinController.getivAddention().setVisibility(View.VISIBLE);
            mDouYinController.getivAddention().setImageResource(R.mipmap.ic_addtention_bg);
        }
        mDouYinController.gettvAuthorName().setText(video.authorNames);
        // Author avatar with 4dp rounded corners on all sides.
        Glide.with(getContext()).load(video.authorPicture).bitmapTransform(new RoundedCornersTransformation(getContext(), AppUtil.dip2px(getContext(), 4), 0, RoundedCornersTransformation.CornerType.ALL)).dontAnimate().into(mDouYinController.getivAuthorHead());
        mDouYinController.getivAddention().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a logged-in user, a tap opens the verification-code screen and sends no
                // request.
                if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                    return;
                }
                // The request and the animation start together. When the animation ends, the
                // button is hidden whatever the server answers.
                attentionAuthor();
                mDouYinController.getivAddention().setAnimation("new_attention_author.json");
                mDouYinController.getivAddention().playAnimation();
                mDouYinController.getivAddention().addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        mDouYinController.getivAddention().setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {
                    }
                });
            }
        });
        // The author pane is updated only after its view exists and only when the video names an
        // author.
        if (authorFragment != null && authorFragment.getView() != null && !TextUtils.isEmpty(video.authorId)) {
            authorFragment.setAuthorId(video.authorId);
        }

        // A long press on the controller's love layout opens the collect and clear-mode dialog.
        mDouYinController.getAnimatorLoveLayout().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showLongPressDialog();
                return true;
            }
        });

        // Recipe, probe shop and product chips, each shown only when the video has one.
        mDouYinController.setCookbookH5(video.cookbookH5);
        // An empty or null cookbookH5 hides the recipe chip.
        mDouYinController.getRlCoockLayout().setVisibility(TextUtils.isEmpty(video.cookbookH5) ? View.GONE : View.VISIBLE);
        mDouYinController.getRlCoockLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), CookH5Activity.class);
                // The recipe page gets the video's share fields so it can share itself.
                intent.putExtra("cookH5Url", video.cookbookH5);
                intent.putExtra("shareTitle", video.getName());
                intent.putExtra("shareDesc", video.getTitle());
                intent.putExtra("sharePic", video.getVedioPicBig());
                intent.putExtra("shareUrl", video.getShareUrl());
                startActivity(intent);
            }
        });
        mDouYinController.getLlProbeShop().setVisibility(View.GONE);
        // The controller receives the shop id, or null when the video has no shop.
        mDouYinController.setIsProbeShop(video.agentShopVo != null ? video.agentShopVo.agentShopId : null);
        if (video.agentShopVo != null && !TextUtils.isEmpty(video.agentShopVo.agentShopId)) {
            mDouYinController.getLlProbeShop().setVisibility(View.VISIBLE);
            // Shows the shop name, with the street in parentheses when one is given, for example
            // "A(B)".
            mDouYinController.gettvProbeShop().setText(TextUtils.isEmpty(video.agentShopVo.street) ? video.agentShopVo.agentShopName
                    : video.agentShopVo.agentShopName + "(" + video.agentShopVo.street + ")");
        }
        mDouYinController.getLlProbeShop().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProbeShopMapAactivity.class);
                intent.putExtra("agentShopVo", video.agentShopVo);
                startActivity(intent);
            }
        });
        mDouYinController.setIsProduct(video.spuId);
        // The product chip follows spuId; buying requires login, otherwise the verification screen
        // opens.
        mDouYinController.getllParoductLayout().setVisibility(TextUtils.isEmpty(video.spuId) ? View.GONE : View.VISIBLE);
        mDouYinController.gettvProductTitle().setText(video.spuName);
        mDouYinController.getllParoductLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtils.getLoginUserInfo(getContext()) != null) {
                    BuyNowFragment.newInstance(video.spuId).show(getChildFragmentManager(), BuyNowFragment.class.getSimpleName());
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
            }
        });

        // The bean's name is shown as the title and its title field as the description, the same
        // pairing the share parameters use.
        mDouYinController.getViewTitle().setText(video.getName());
        mDouYinController.getViewDesc().setText(video.getTitle());
        mDouYinController.getTvCollectVideoCount().setText(countText(video.getLikeNum()));
        mDouYinController.getTvCommetVideoCount().setText(countText(video.getCommentNum()));
        mDouYinController.getTvShareVideoCount().setText(countText(video.getShareNum()));
        // The praise button is only shown during a like animation in praise. Here it is just
        // primed with the current liked state.
        mDouYinController.getPraiseButton().setVisibility(View.GONE);
        mDouYinController.getPraiseButton().setLiked("1".equals(video.getIslike()));
        mDouYinController.getIvCollectVideo().setImageResource("1".equals(video.getIslike()) ? R.mipmap.ic_fire_press : R.mipmap.ic_fire_normal);
        mDouYinController.getIvCollectVideo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                } else if (canPraise) {
                    // An islike of "0" sends a like ("0"). Any other value sends an unlike ("1").
                    praise("0".equals(video.getIslike()) ? "0" : "1");
                }
            }
        });
        mDouYinController.getRlShareVideoLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });
        mDouYinController.getrlCommentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment dialog gets the video id and its position in this list.
                CommentVideoDialogFragment.newInstance(video.getId(), mCurrentPosition).show(getChildFragmentManager(), CommentVideoDialogFragment.class.getSimpleName());
            }
        });
        mDouYinController.getIvVideoPause().setVisibility(View.GONE);

        // Added only after the old parent has let go; see the scroll-idle handler.
        container.addView(mIjkVideoView);
        if (video.getVedioPlayList() != null) {
            // Each entry is passed to setUrl in turn, so the last one in the list is the one that
            // plays.
            for (int i = 0; i < video.getVedioPlayList().size(); i++) {
                mIjkVideoView.setUrl(video.getVedioPlayList().get(i).getVedioFilePath());
            }
        }
        mIjkVideoView.setScreenScale(IjkVideoView.SCREEN_SCALE_DEFAULT);
        mIjkVideoView.start();
        // Clear mode is read from the static flag, so it persists across videos and across the
        // other video screen.
        if (!TextUtils.isEmpty(isClearVIdeo)) {
            mDouYinController.hideContext();
        } else {
            mDouYinController.showContext();
        }
        ivDefalutVideo.setVisibility(View.GONE);
        // From here the scroll-idle handler skips this page until a different one is selected.
        mPlayingPosition = mCurrentPosition;
        // The feed starts behind another tab or screen only to have its first frame ready.
        if (!getView().isShown() || !isResumed()) {
            // The page is bound and started even when the fragment is not visible; it just pauses
            // at once.
            mIjkVideoView.pause();
        }
    }

    /**
     * Counts above 10000 show as "1W+", above 1000 as "1K+".
     */
    private String countText(String count) {
        // count must be a decimal integer string. For example, 10001 gives "1W+", 10000 gives
        // "1K+" (it is not above 10000), and 1000 stays "1000".
        int number = Integer.valueOf(count);
        return number > 10000 ? "1W+" : number > 1000 ? "1K+" : count;
    }

    private void togglePlay() {
        // The pause icon is shown only while the user has paused. resumePlay and startPlay hide it
        // again.
        if (mIjkVideoView.isPlaying()) {
            mIjkVideoView.pause();
            mDouYinController.getIvVideoPause().setVisibility(View.VISIBLE);
        } else {
            mIjkVideoView.resume();
            mDouYinController.getIvVideoPause().setVisibility(View.GONE);
        }
    }

    /**
     * operation "0" likes the current video, "1" takes the like back; the icon changes at once,
     * the stored flag and count when the server agrees.
     */
    private void praise(final String operation) {
        // The bean is captured now, so the response updates this video even if the user swipes
        // away meanwhile.
        final ShortVideoListResponseBean.DataBean.VedioListBean video = mVideoList.get(mCurrentPosition);
        canPraise = false;
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/thumbsupNew").upJson(UploadParamsUtils.doLike(operation, video.getId(), "1"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        canPraise = true;
                        BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        // On rejection the server's message is shown and the stored flag and count
                        // stay as they were.
                        if (base == null || base.code != 200) {
                            if (base != null) {
                                Toast.makeText(getContext(), base.msg, Toast.LENGTH_LONG).show();
                            }
                            return;
                        }
                        boolean like = operation.equals("0");
                        // For example, liking with count "9" stores "10", and unliking it stores
                        // "8".
                        video.setLikeNum(Integer.valueOf(video.getLikeNum()) + (like ? 1 : -1) + "");
                        video.setIslike(like ? "1" : "0");
                        // The count text is refreshed only if the liked video is still the current
                        // page.
                        if (video == mVideoList.get(mCurrentPosition)) {
                            mDouYinController.getTvCollectVideoCount().setText(countText(video.getLikeNum()));
                        }
                        // "2" signals a like and "3" an unlike to other screens.
                        EventBus.getDefault().post(new ChangeVideoLikeAndShareNumMessage(video.getId(), like ? "2" : "3"));
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        canPraise = true;
                    }
                });
        // The icon and animation change immediately, before the server replies.
        if (operation.equals("0")) {
            mDouYinController.getIvCollectVideo().setImageResource(R.mipmap.ic_fire_press);
            mDouYinController.getPraiseButton().setVisibility(View.VISIBLE);
            mDouYinController.getPraiseButton().starPraiseAnimation();
        } else {
            mDouYinController.getIvCollectVideo().setImageResource(R.mipmap.ic_fire_normal);
            mDouYinController.getPraiseButton().setLiked(false);
            mDouYinController.getPraiseButton().setVisibility(View.GONE);
        }
        // When the icon animation ends, the praise button is hidden again.
        Animation likeShowAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.dianzan_anim);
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

    private void attentionAuthor() {
        // The author id is captured before the request, so the loop below matches the author who
        // was followed.
        final String authorId = mVideoList.get(mCurrentPosition).authorId;
        // A loading dialog blocks the screen until success or error dismisses it.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(getActivity());
        loadingDialogUtil.show();
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/attention70u20").upJson(UploadParamsUtils.attentionAuthor(authorId, "0"))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (base != null && base.code == 200) {
                            // Every video of this author stops offering the follow button.
                            for (ShortVideoListResponseBean.DataBean.VedioListBean video : mVideoList) {
                                if (authorId.equals(video.authorId)) {
                                    video.isAttention = "2";
                                }
                            }
                            mDouYinController.setIsAttention("2");
                            mDouYinController.gettvYourAttention().setVisibility(View.GONE);
                            mDouYinController.gettvHasAttention().setVisibility(View.GONE);
                            // Other screens showing this author update their follow state from
                            // this message.
                            EventBus.getDefault().post(new ChangeAttentionStatuMessage(authorId, "0"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });
    }

    /**
     * flag "0" collects, "1" cancels; the stored isCollect flips when the server agrees.
     */
    private void collectOrCancle(final String flag) {
        // The flag sent is the video's current isCollect, so "0" collects and "1" cancels.
        final ShortVideoListResponseBean.DataBean.VedioListBean video = mVideoList.get(mCurrentPosition);
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/CollectVedio").upJson(UploadParamsUtils.collectOrCancleVIdeo(video.getId(), flag))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseResponseBean base = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (base != null && base.code == 200) {
                            // Flips the stored state, for example "0" becomes "1", and tells other
                            // screens the new value.
                            video.isCollect = flag.equals("0") ? "1" : "0";
                            Toast.makeText(getContext(), flag.equals("0") ? "收藏成功" : "取消收藏成功", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new CancleOrCollectViedeo(video.getId(), video.isCollect));
                        } else if (base != null) {
                            Toast.makeText(getContext(), base.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Long press: collect / cancel collect, and clear mode on / off.
     */
    private void showLongPressDialog() {
        ((Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE)).vibrate(300);
        final ShortVideoListResponseBean.DataBean.VedioListBean video = mVideoList.get(mCurrentPosition);
        // The content is set after show() so it replaces the dialog's default layout.
        alertDialog = new AlertDialog.Builder(getContext(), R.style.transparentFrameWindowStyle).create();
        View dialogView = View.inflate(getContext(), R.layout.dialog_video_long_press_layout, null);
        alertDialog.show();
        alertDialog.setContentView(dialogView);
        // A tap anywhere on the panel outside the options closes it.
        dialogView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // The "do not like" option is hidden and the collect option loses its left margin so it
        // sits at the start of the row.
        dialogView.findViewById(R.id.ll_do_not_like_layout).setVisibility(View.GONE);
        LinearLayout llCollectLayout = dialogView.findViewById(R.id.ll_collect_layout);
        LinearLayout.LayoutParams collectLayoutParams = (LinearLayout.LayoutParams) llCollectLayout.getLayoutParams();
        collectLayoutParams.leftMargin = 0;
        llCollectLayout.setLayoutParams(collectLayoutParams);
        llCollectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                } else if ("0".equals(video.isCollect) || "1".equals(video.isCollect)) {
                    collectOrCancle(video.isCollect);
                }
                alertDialog.dismiss();
            }
        });
        // When the video is already collected, the option is relabelled as cancel with the pressed
        // icon.
        if ("1".equals(video.isCollect)) {
            ((TextView) dialogView.findViewById(R.id.tv_collect_video)).setText("取消收藏");
            ((ImageView) dialogView.findViewById(R.id.iv_collect_video)).setImageResource(R.mipmap.ic_collect_press_video_bg);
        }
        dialogView.findViewById(R.id.ll_clear_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clear mode is global: the static flag is emptied or set to a non-empty marker,
                // and the current overlay follows at once.
                if (!TextUtils.isEmpty(isClearVIdeo)) {
                    isClearVIdeo = "";
                    mDouYinController.showContext();
                    Toast.makeText(getContext(), "已关闭清爽模式", Toast.LENGTH_SHORT).show();
                } else {
                    isClearVIdeo = "isClearVIdeo";
                    mDouYinController.hideContext();
                    Toast.makeText(getContext(), "已开启清爽模式", Toast.LENGTH_SHORT).show();
                }
                alertDialog.dismiss();
            }
        });
        // In clear mode the option is relabelled to switch back to normal mode.
        if (!TextUtils.isEmpty(isClearVIdeo)) {
            ((TextView) dialogView.findViewById(R.id.tv_clear_video)).setText("正常模式");
            ((ImageView) dialogView.findViewById(R.id.iv_clear_video)).setImageResource(R.mipmap.ic_clear_video_normal_bg);
        }
    }

    private void showShareDialog() {
        View myView = getLayoutInflater().inflate(R.layout.share_video_dialog, null);
        final Dialog dialog = new Dialog(getContext(), R.style.transparentFrameWindowStyle);
        View.OnClickListener shareListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                    return;
                }
                // The friends option maps to 0 (WeChat) and the other option to 1 (Moments),
                // matching shareHandler.
                final int what = v.getId() == R.id.ll_share_wx_layout ? 0 : 1;
                // Without the client installed, a toast is shown and nothing is fetched or shared.
                if (!ShareSDK.getPlatform(what == 0 ? Wechat.NAME : WechatMoments.NAME).isClientValid()) {
                    Toast.makeText(getContext(), "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                // The cover URL is taken at tap time. shareHandler reads the current video again
                // when it runs.
                final String picUrl = mVideoList.get(mCurrentPosition).getVedioPicBig();
                // The thumbnail is fetched off the main thread; shareHandler shares on it.
                new Thread() {
                    @Override
                    public void run() {
                        // An empty URL skips the download, and shareHandler then falls back to the
                        // logo.
                        thumb = TextUtils.isEmpty(picUrl) ? null : AppUtil.compressImage(AppUtil.getBitMBitmap(picUrl));
                        shareHandler.sendEmptyMessage(what);
                    }
                }.start();
            }
        };
        myView.findViewById(R.id.ll_share_wx_layout).setOnClickListener(shareListener);
        myView.findViewById(R.id.ll_share_friends_layout).setOnClickListener(shareListener);
        myView.findViewById(R.id.tv_cancle_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The sheet spans the full width and is as tall as its content.
        dialog.setContentView(myView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The y offset is set to the screen height, which pushes the sheet down to the bottom
        // edge.
        wl.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the modified attributes to the window before showing.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Taps and double taps on the controller, and clear mode switched in ClassfyVideoActivity. Taps
     * count only while the feed is on screen, since ClassfyVideoActivity's controller posts them
     * too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PraiseVideoMessage message) {
        // Nothing is handled before the first page has been bound.
        if (mDouYinController == null || mVideoList.size() == 0) {
            return;
        }
        // Clear-mode messages apply even while the feed is hidden, so the overlay matches when it
        // returns.
        if (message.praiseTYpe.equals("showVideoContent")) {
            mDouYinController.showContext();
        } else if (message.praiseTYpe.equals("clearVideoContent")) {
            mDouYinController.hideContext();
        } else if (isResumed() && getView() != null && getView().isShown()) {
            if (message.praiseTYpe.equals("click")) {
                togglePlay();
            } else if (message.praiseTYpe.equals("doubleClick") && UserInfoUtils.getLoginUserInfo(getContext()) != null
                    && canPraise && "0".equals(mVideoList.get(mCurrentPosition).getIslike())) {
                praise("0");
            }
        }
    }

    /**
     * "pause" and "play" from HomePageActivity and IndexFragment as the feed is covered or shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(VideoPlayStatusMessage message) {
        // Messages that arrive before the player exists are ignored.
        if (mDouYinController == null) {
            return;
        }
        if ("pause".equals(message.palyStatus)) {
            mIjkVideoView.pause();
        } else if ("play".equals(message.palyStatus)) {
            resumePlay();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentVideoNumMessage message) {
        // Every bean with the given id gets its comment count raised by one, for example "4"
        // becomes "5".
        for (ShortVideoListResponseBean.DataBean.VedioListBean video : mVideoList) {
            if (video.getId().equals(message.videoId)) {
                video.setCommentNum(Integer.valueOf(video.getCommentNum()) + 1 + "");
                // The visible count is updated only when the matching video is the current page.
                if (video == mVideoList.get(mCurrentPosition)) {
                    mDouYinController.getTvCommetVideoCount().setText(countText(video.getCommentNum()));
                }
            }
        }
    }

    /**
     * Read by startPlay each time a video is bound.
     */
    public void setAuthorFragment(AuthorInfoFragment authorFragment) {
        this.authorFragment = authorFragment;
    }

    public void setNoScrollViewPager(NoScrollViewPager2 noScrollViewPager) {
        this.noScrollViewPager = noScrollViewPager;
        // Forwarded at once when the controller already exists. Otherwise initConfig passes the
        // stored value.
        if (mDouYinController != null) {
            mDouYinController.setNoScrollViewPager(noScrollViewPager);
        }
    }

    public void setPagerEnabledSlidingPaneLayout2(PagerEnabledSlidingPaneLayout2 pagerEnabledSlidingPaneLayout2) {
        this.pagerEnabledSlidingPaneLayout2 = pagerEnabledSlidingPaneLayout2;
        if (mDouYinController != null) {
            mDouYinController.setPagerEnabledSlidingPaneLayout2(pagerEnabledSlidingPaneLayout2);
        }
    }

    /**
     * IndexFragment hides this tab when another top tab is chosen.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show changes before the first load are ignored, since there is no player yet.
        if (mDouYinController == null) {
            return;
        }
        if (hidden) {
            mIjkVideoView.pause();
        } else {
            resumePlay();
        }
    }

    private void resumePlay() {
        // Resuming also clears the pause icon, so a user pause is undone whenever the feed comes
        // back.
        mIjkVideoView.resume();
        mDouYinController.getIvVideoPause().setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only when the feed is actually on screen, not when it sits behind another tab.
        if (mDouYinController != null && getView() != null && getView().isShown()) {
            resumePlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mDouYinController != null) {
            mIjkVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels any list request tagged with this fragment; the other requests are not tagged.
        OkGo.getInstance().cancelTag(this);
        if (mDouYinController != null) {
            // Frees the shared player, which was only created if initConfig ran.
            mIjkVideoView.release();
        }
    }
}
