/*
 * Shows one hot-discovery special and its videos. onCreate reads the special's id from the
 * launching intent, and initData fetches the detail over HTTP, decrypts and parses it, fills the
 * header views and hands the videos to a three-column staggered grid. Scrolling the page
 * cross-fades two sets of back and share icons and fades in a white title bar. The share icons
 * open a bottom dialog that posts the special to WeChat chat or Moments as a link card. While the
 * activity lives it is registered on EventBus, and four handlers patch follow, collect, comment,
 * share and like state in mList and then redraw the grid.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.HotVideoAdapter;
import com.jalvitor.bowlhealth.bean.HotDiscoveryDetilResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.message.CancleOrCollectViedeo;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.message.ChangeVideoLikeAndShareNumMessage;
import com.jalvitor.bowlhealth.message.CommentVideoNumMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HotDetailActivity extends AppCompatActivity {

    @BindView(R.id.iv_top_banner)
    ImageView ivTopBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_total_video_count)
    TextView tvTotalVideoCount;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.hot_video_list)
    RecyclerView hotVideoList;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.scroll_view)
    NestedScrollView scroll_view;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.iv_share_product)
    ImageView ivShareProduct;
    @BindView(R.id.iv_share_product1)
    ImageView ivShareProduct1;
    /**
     * Passed to the HotVideoAdapter constructor when the detail loads; the event handlers below
     * change its items in place and then call notifyDataSetChanged.
     */
    private List<ShortVideoListResponseBean.DataBean.VedioListBean> mList = new ArrayList<>();
    private String findSpcialId;
    /**
     * Stays null until the detail request succeeds and parses. The share click handlers check it
     * and data.findSpcial before opening the dialog, and the dialog then reads those fields
     * without checking again.
     */
    private HotDiscoveryDetilResponseBean hotDiscoveryDetilResponseBean;
    private HotVideoAdapter hotVideoAdapter;
    /**
     * Sent as query parameters. pageIndex is never changed here, so only one request for up to 200
     * videos is made.
     */
    private int pageIndex = 1, pageSize = 200;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_detail_page);
        // Fills the @BindView fields; initData and everything after it use them, so this must
        // follow setContentView and come before any view access.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later, content is laid out under the status bar and the status bar is
            // asked to draw dark icons.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // The spacing uses three columns to match the three spans of the layout manager; the gap
        // is 3 converted by AppUtil.dip2px.
        hotVideoList.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(this, 3), true));
        hotVideoList.setLayoutManager(staggeredGridLayoutManager);
        findSpcialId = getIntent().getStringExtra("findSpcialId");
        initData();
        // Registration comes after initData starts the request, so events may arrive before the
        // data does. In that case the handlers loop over an empty mList and skip the redraw,
        // because hotVideoAdapter is still null.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        // The URL is built by concatenation. tag(this) links the request to this activity so
        // onDestroy can cancel it by the same tag.
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/getFindSpcialDetail" + "?findSpcialId=" + findSpcialId + "&pageIndex=" + pageIndex + "&pageSize=" + pageSize)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String bodyStr = response.body();
                        // The body is decrypted by JsonUtils before parsing. If parsing yields a
                        // null bean, neither branch below runs and the page stays empty.
                        String decodeStr = JsonUtils.getDecryptJson(bodyStr);
                        hotDiscoveryDetilResponseBean = JsonUtils.getHotDiscoveryDetilResponseBean(decodeStr);
                        // Data present fills the page; data missing but bean present shows the
                        // server's msg as a toast instead.
                        if (hotDiscoveryDetilResponseBean != null && hotDiscoveryDetilResponseBean.data != null) {
                            if (hotDiscoveryDetilResponseBean.data.findSpcial != null) {
                                Glide.with(HotDetailActivity.this)
                                        .load(hotDiscoveryDetilResponseBean.data.findSpcial.topPic)
                                        .dontAnimate()
                                        .into(ivTopBanner);
                                tvTitle.setText(hotDiscoveryDetilResponseBean.data.findSpcial.findSpcialName);
                                tvDesc.setText(hotDiscoveryDetilResponseBean.data.findSpcial.subhead);
                                tvContent.setText(hotDiscoveryDetilResponseBean.data.findSpcial.spcialDescribe);
                                // The count text is the server's total concatenated into a fixed
                                // phrase, so a null total shows as the text null.
                                tvTotalVideoCount.setText("共" + hotDiscoveryDetilResponseBean.data.findSpcial.total + "个视频");
                            }
                            if (hotDiscoveryDetilResponseBean.data.vedioList != null) {
                                // Videos are appended to mList, then a new adapter is built and
                                // attached. If vedioList is null the grid keeps no adapter and
                                // stays empty.
                                mList.addAll(hotDiscoveryDetilResponseBean.data.vedioList);
                                hotVideoAdapter = new HotVideoAdapter(HotDetailActivity.this, mList);
                                hotVideoList.setAdapter(hotVideoAdapter);
                            }
                        } else if (hotDiscoveryDetilResponseBean != null) {
                            Toast.makeText(HotDetailActivity.this, hotDiscoveryDetilResponseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // These lines run right after the request is queued, not in its callback, so scrolling and
        // the click handlers are set up even if loading fails. The start state matches scrollY 0:
        // the first back and share pair is opaque and the second pair is transparent.
        ivBack.getBackground().setAlpha(255);
        ivBack1.getBackground().setAlpha(0);
        ivShareProduct.getBackground().setAlpha(255);
        ivShareProduct1.getBackground().setAlpha(0);
        scroll_view.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Worked example: if dip2px returns 300 for 150, a scrollY of 150 gives
                // 150*255/300 = 127. A scrollY of 600 gives 510, which is clamped to 255, and a
                // negative overscroll value is clamped to 0.
                int height = AppUtil.dip2px(HotDetailActivity.this, 150);
                int percentage = scrollY * 255 / height;
                if (percentage < 0) {
                    percentage = 0;
                }
                if (percentage > 255) {
                    percentage = 255;
                }
                // Each pair's alphas always add up to 255, so one icon fades out exactly as its
                // twin fades in. At 127 the first set is drawn at 128 and the second at 127.
                ivBack.getBackground().setAlpha(255 - percentage);
                ivBack1.getBackground().setAlpha(percentage);
                ivShareProduct.getBackground().setAlpha(255 - percentage);
                ivShareProduct1.getBackground().setAlpha(percentage);
                // The title bar is white with the same alpha as the second icon set, so it is
                // clear at the top and opaque after 150 of scroll.
                rlTitleLayout.setBackgroundColor(Color.argb(percentage, 255, 255, 255));//设置标题栏颜色
            }
        });
        // ivBack gets its click through @OnClick below; its twin ivBack1 is wired here by hand.
        ivBack1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ivShareProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard is required, because showShareDialog reads data.findSpcial fields
                // directly.
                if (hotDiscoveryDetilResponseBean != null && hotDiscoveryDetilResponseBean.data != null && hotDiscoveryDetilResponseBean.data.findSpcial != null) {
                    showShareDialog();
                }
            }
        });
        ivShareProduct1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotDiscoveryDetilResponseBean != null && hotDiscoveryDetilResponseBean.data != null && hotDiscoveryDetilResponseBean.data.findSpcial != null) {
                    showShareDialog();
                }
            }
        });
    }

    /**
     * Linked to iv_back by the view binding class, which calls this through a debouncing listener.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void showShareDialog() {
        // Inflated with no parent, so its size comes from the layout params passed to
        // setContentView further down.
        View view = getLayoutInflater().inflate(R.layout.share_video_dialog, null);
        // 创建对话框
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        LinearLayout llShareWxLayout = (LinearLayout) view.findViewById(R.id.ll_share_wx_layout);
        LinearLayout llShareFriendsLayout = (LinearLayout) view.findViewById(R.id.ll_share_friends_layout);
        TextView tvCancleShare = (TextView) view.findViewById(R.id.tv_cancle_share);
        llShareWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, so it closes whether or not sharing can go ahead.
                dialog.dismiss();
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // isClientValid checks that the WeChat app can handle the share. If it can't, a
                // toast is shown and nothing is sent.
                if (!wechat.isClientValid()) {
                    Toast.makeText(HotDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                Platform.ShareParams sp = new Platform.ShareParams();
                // The special's name becomes the card text, its subhead the title, its page URL
                // the link target and its top banner the thumbnail.
                sp.setText(hotDiscoveryDetilResponseBean.data.findSpcial.findSpcialName);
                sp.setTitle(hotDiscoveryDetilResponseBean.data.findSpcial.subhead);
                sp.setUrl(hotDiscoveryDetilResponseBean.data.findSpcial.findSpcialUrl);
                sp.setImageUrl(hotDiscoveryDetilResponseBean.data.findSpcial.topPic);
                // SHARE_WEBPAGE sends a link card: the URL is the target, the title and text are
                // its caption, and the image URL is the thumbnail.
                sp.setShareType(Platform.SHARE_WEBPAGE);
                // The listener is set before share so every outcome reaches it. Completion does
                // nothing, errors are only logged, and cancellation shows a toast.
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        // String.valueOf turns a null exception message into the text null, so the
                        // log call always gets a string.
                        Log.e("分享失败", String.valueOf(throwable.getMessage()));
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        Toast.makeText(HotDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                    }
                });
                wechat.share(sp);
            }
        });
        llShareFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same flow as the chat option, but it targets Moments with the same four fields.
                Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                if (!wechat.isClientValid()) {
                    Toast.makeText(HotDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    return;
                }
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setText(hotDiscoveryDetilResponseBean.data.findSpcial.findSpcialName);
                sp.setTitle(hotDiscoveryDetilResponseBean.data.findSpcial.subhead);
                sp.setUrl(hotDiscoveryDetilResponseBean.data.findSpcial.findSpcialUrl);
                sp.setShareType(Platform.SHARE_WEBPAGE);
                sp.setImageUrl(hotDiscoveryDetilResponseBean.data.findSpcial.topPic);
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {

                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        Log.e("分享失败", String.valueOf(throwable.getMessage()));
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        Toast.makeText(HotDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                    }
                });
                wechat.share(sp);
            }
        });
        tvCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The dialog is full width and only as tall as its content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获取Dialog的window窗口
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0; // 新位置X坐标
        // y is set to the full display height, pushing the dialog down from its default position
        // toward the bottom of the screen.
        lp.y = this.getWindowManager().getDefaultDisplay().getHeight(); // 新位置Y坐标
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT; // 高度
        // Applies the edited x, y, width and height to the dialog's window.
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true); // 外部点击取消
        dialog.show();
    }

    /**
     * Updates every video by the same author, so follow state matches across all of that author's
     * tiles. Type 0 sets isAttention to 1 and type 1 sets it to 0; any other type changes nothing
     * but still redraws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ChangeAttentionStatuMessage changeAttentionStatuMessage) {
        if (changeAttentionStatuMessage != null) {
            for (int i = 0; i < mList.size(); i++) {
                String authorId = mList.get(i).authorId;
                if (changeAttentionStatuMessage.authorId.equals(authorId) && changeAttentionStatuMessage.type.equals("0")) {
                    mList.get(i).isAttention = "1";
                } else if (changeAttentionStatuMessage.authorId.equals(authorId) && changeAttentionStatuMessage.type.equals("1")) {
                    mList.get(i).isAttention = "0";
                }
            }
            if (hotVideoAdapter != null) {
                hotVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies the collect flag onto each video whose id matches: type 1 marks it collected, type 0
     * uncollected, and other types leave it alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CancleOrCollectViedeo cancleOrCollectViedeo) {
        if (cancleOrCollectViedeo != null) {
            if (mList != null) {
                int size = mList.size();
                for (int i = 0; i < size; i++) {
                    ShortVideoListResponseBean.DataBean.VedioListBean vedioListBean = mList.get(i);
                    if (vedioListBean.getId().equals(cancleOrCollectViedeo.videoId)) {
                        if (cancleOrCollectViedeo.type.equals("1")) {
                            vedioListBean.isCollect = "1";
                        } else if (cancleOrCollectViedeo.type.equals("0")) {
                            vedioListBean.isCollect = "0";
                        }
                    }
                }
                if (hotVideoAdapter != null) {
                    hotVideoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Adds one to the comment count of each matching video. The count must be a decimal integer
     * string for Integer.valueOf, for example 12 becomes 13.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentVideoNumMessage commentVideoNumMessage) {
        if (mList != null) {
            int size = mList.size();
            for (int i = 0; i < size; i++) {
                ShortVideoListResponseBean.DataBean.VedioListBean vedioListBean = mList.get(i);
                if (commentVideoNumMessage.videoId.equals(vedioListBean.getId())) {
                    int commentNum = Integer.valueOf(vedioListBean.getCommentNum());
                    commentNum = commentNum + 1;
                    vedioListBean.setCommentNum(commentNum + "");
                }
            }
            if (hotVideoAdapter != null) {
                hotVideoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Type 1 adds a share. Type 2 adds a like and marks the video liked, for example 5 becomes 6
     * with islike 1. Type 3 removes a like and clears the liked mark. An empty videoId or an empty
     * list skips the whole update, including the redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ChangeVideoLikeAndShareNumMessage changeVideoLikeAndShareNumMessage) {
        if (changeVideoLikeAndShareNumMessage != null) {
            if (mList != null && mList.size() > 0 && !TextUtils.isEmpty(changeVideoLikeAndShareNumMessage.videoId)) {
                for (int i = 0; i < mList.size(); i++) {
                    ShortVideoListResponseBean.DataBean.VedioListBean vedioListBean = mList.get(i);
                    if (vedioListBean.getId().equals(changeVideoLikeAndShareNumMessage.videoId)) {
                        if (changeVideoLikeAndShareNumMessage.type.equals("1")) {
                            int integer = Integer.valueOf(mList.get(i).getShareNum());
                            integer = integer + 1;
                            mList.get(i).setShareNum(integer + "");
                        } else if (changeVideoLikeAndShareNumMessage.type.equals("2")) {
                            int integer = Integer.valueOf(mList.get(i).getLikeNum());
                            integer = integer + 1;
                            mList.get(i).setLikeNum(integer + "");
                            mList.get(i).setIslike("1");
                        } else if (changeVideoLikeAndShareNumMessage.type.equals("3")) {
                            int integer = Integer.valueOf(mList.get(i).getLikeNum());
                            integer = integer - 1;
                            mList.get(i).setLikeNum(integer + "");
                            mList.get(i).setIslike("0");
                        }
                    }
                }
                if (hotVideoAdapter != null) {
                    hotVideoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Cancelling by tag stops the detail callback from running against a destroyed activity.
     * Unregistering matches the EventBus registration in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
    }
}
