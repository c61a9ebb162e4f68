/*
 * Hosts the home screen: a two-page pager holding the main feed fragment and an author fragment,
 * inside a sliding pane whose left drawer shows the user's tiles and a recommended author with
 * that author's videos. On create it binds views, adjusts the pane by reflection, starts a version
 * check, registers on EventBus and schedules a repeating water reminder; each resume reloads the
 * recommended author. Pane and page changes post "play" or "pause" messages so the feed's video
 * follows what is visible. An update reported by the server goes through a prompt dialog, a
 * download whose progress reaches the UI through a Handler, a signature check and then the system
 * installer, asking for the unknown-sources permission first where needed. Back presses leave the
 * author page or close the pane before a double-press exit that finishes tracked activities and
 * kills the process.
 */
package com.jalvitor.bowlhealth.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.AuthorVideoListAdater;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.CheckUpdateResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.fragment.AuthorInfoFragment;
import com.jalvitor.bowlhealth.fragment.MainFragment;
import com.jalvitor.bowlhealth.message.BuyProductMessage;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.message.VideoPlayStatusMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.NotifationUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.AnimationAttenyionButton;
import com.jalvitor.bowlhealth.view.MyRecyclerView;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;
import com.jalvitor.bowlhealth.view.PagerEnabledSlidingPaneLayout2;
import com.jalvitor.bowlhealth.view.ViewPagerScroller;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.umeng.analytics.MobclickAgent;
import com.zhy.base.fileprovider.FileProvider7;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    NoScrollViewPager2 viewPager;
    /**
     * Public so the listeners below can read it; its secoondFragment.mTabName is checked for
     * "recommand" before playback resumes, and onNewIntent calls switchMallIndex on it.
     */
    public MainFragment mainFragment = new MainFragment();
    /**
     * Second pager page, linked to the pager and to mainFragment in initHomeViewPager2.
     */
    private AuthorInfoFragment authorInfoFragment = new AuthorInfoFragment();
    @BindView(R.id.slidepanelayout)
    PagerEnabledSlidingPaneLayout2 slidepanelayout;
    @BindView(R.id.rl_mine_attention_layout)
    RelativeLayout rlMineAttentionLayout;
    @BindView(R.id.rl_mine_dolike_layout)
    RelativeLayout rlMineDolikeLayout;
    @BindView(R.id.rl_mine_collection_layout)
    RelativeLayout rlMineCollectionLayout;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;
    @BindView(R.id.tv_mine_attention_count)
    TextView tvMineAttentionCount;
    @BindView(R.id.tv_mine_collection_count)
    TextView tvMineCollectionCount;
    @BindView(R.id.tv_mine_dolike_count)
    TextView tvMineDolikeCount;
    @BindView(R.id.rl_author_info_layout)
    RelativeLayout rlAuthorInfoLayout;
    @BindView(R.id.cy_author_video_list)
    MyRecyclerView cyAuthorVideoList;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.tv_attention)
    AnimationAttenyionButton tvAttention;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_video_desc)
    TextView tvVideoDesc;
    @BindView(R.id.tv_your_attention)
    TextView tvYourAttention;
    /**
     * Last parsed getAuthorRecommend response; null until the first request returns, and the click
     * handlers check it before use.
     */
    private ShortVideoListResponseBean shortVideoList;
    /**
     * Same list instance the adapter was built with, so clearing or refilling it and then
     * notifying redraws the author's videos.
     */
    public List<ShortVideoListResponseBean.DataBean.VedioListBean> mVedioList = new ArrayList<>();
    public AuthorVideoListAdater authorVideoListAdater;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created once in onCreate and canceled in onDestroy, which stops the reminder task.
     */
    private Timer timer;
    public int mstepCount = 0;    //用户当前绑定设备的步数
    /**
     * True for about two seconds after the first back press; a back press while it is true exits
     * the app.
     */
    boolean closeApp = false;
    /**
     * Set to true only when the version check reports that an update is needed.
     */
    public boolean isCheckVer = false;
    /**
     * Target of the current download; installApk reads it after the download ends or after
     * returning from the permission screen.
     */
    private File saveApkFile;
    /**
     * Total size from the latest progress callback, used by the Handler as the divisor for the
     * percentage.
     */
    private long fileLength;
    /**
     * This field and tvCurrentProgress are looked up from each new progress dialog and updated by
     * downLoadApkHandler.
     */
    private ProgressBar downLoadProgress;
    private TextView tvCurrentProgress;
    public Uri fileUri;
    /**
     * Kept so a failed download can show the update prompt again.
     */
    private AlertDialog alertDialog;
    private AlertDialog dowanLoadalertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        // Must run before any @BindView field is touched; everything below reads them.
        ButterKnife.bind(this);

        //通过反射改变滑动块左滑划出的宽度值
        try {
            //获取 SlidingPaneLayout类的属性 mOverHangSize
            Field field = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
            // Needed because the field is private to SlidingPaneLayout.
            field.setAccessible(true);
            //将 mOverHangSize 设置为0
            field.set(slidepanelayout, 0);
            slidepanelayout.setPanelSlideListener(new SlidingPaneLayout.PanelSlideListener() {
                @Override
                public void onPanelSlide(@NonNull View panel, float slideOffset) {
                    // Scale grows linearly with the slide: 0.85 closed (offset 0), 0.925 at offset
                    // 0.5, 1.0 fully open (offset 1).
                    rlContentLayout.setScaleX((float) (0.85 + 0.15 * slideOffset));
                    rlContentLayout.setScaleY((float) (0.85 + 0.15 * slideOffset));
                }

                @Override
                public void onPanelOpened(@NonNull View panel) {
                    // The light status bar flag exists only from API 23, hence the version guard
                    // here and below.
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    // Records that the pane is open; onKeyDown reads this to decide whether back
                    // closes the pane.
                    slidepanelayout.setLeftMoveFinish(true);
                    // The open pane covers the feed, so playback is paused.
                    EventBus.getDefault().post(new VideoPlayStatusMessage("pause"));

                }

                @Override
                public void onPanelClosed(@NonNull View panel) {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                    slidepanelayout.setLeftMoveFinish(false);
                    // Playback resumes only when the feed's current tab is "recommand"; on other
                    // tabs the video stays paused. The null checks cover a fragment that is not
                    // set up yet.
                    if(mainFragment != null && mainFragment.secoondFragment != null && mainFragment.secoondFragment.mTabName.equals("recommand")){
                        EventBus.getDefault().post(new VideoPlayStatusMessage("play"));
                    }
                }
            });
            // A transparent fade color keeps the sliding panel from being tinted while the pane
            // opens.
            slidepanelayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //初始化全屏设置
        AppUtil.fullScreen(this);
        AppUtil.colseHomePageActivityList.add(this);
        //检查版本升级
        checkUpdate();

        // Paired with unregister in onDestroy; onMoonEvent is the @Subscribe method this
        // registration needs.
        EventBus.getDefault().register(this);
        if (timer == null) {
            timer = new Timer();
        }
        // Delay 0 and period 60 * 1000 ms: the reminder runs at once and then every 60 seconds on
        // the Timer's own background thread until onDestroy cancels it.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                NotifationUtils.waterNofity(HomePageActivity.this);
            }
        }, 0, 60 * 1000);
        // Sets the pager's fragments and adapter before the page listener is attached.
        initHomeViewPager2();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is mainFragment and page 1 authorInfoFragment, from their order in
                // fragmentList. On page 0 the side pane may slide and playback may resume; on page
                // 1 sliding is blocked and the video pauses.
                if (position == 0) {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    }
                    slidepanelayout.setProhibitSideslip(false);
                    if(mainFragment != null && mainFragment.secoondFragment != null && mainFragment.secoondFragment.mTabName.equals("recommand")){
                        EventBus.getDefault().post(new VideoPlayStatusMessage("play"));
                    }
                } else {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }
                    slidepanelayout.setProhibitSideslip(true);
                    EventBus.getDefault().post(new VideoPlayStatusMessage("pause"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // canScrollHorizontally returns false, so the author list only scrolls vertically.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        cyAuthorVideoList.setLayoutManager(layoutManager);
        cyAuthorVideoList.setTopView(viewPager);
        cyAuthorVideoList.setPagerEnabledSlidingPaneLayout2(slidepanelayout);
        cyAuthorVideoList.setClickable(true);

        //推送冷启动：打开推送对应的页面（同 JumpPageUtils.jumpPage）
        if ("1".equals(getIntent().getStringExtra("plantform")) && "1".equals(getIntent().getStringExtra("type"))) {
            Intent intent = new Intent(this, AddFoodActivity.class);
            intent.putExtra("addFoodType", getIntent().getStringExtra("jumpPageParams"));
            startActivity(intent);
        }
    }

    /**
     * Follows the current recommended author by posting its authorId with "0". On code 200 it
     * broadcasts the change, hides and animates the follow button, marks every listed video as
     * followed and shows the followed label when the animation ends. A non-200 reply shows the
     * server's msg; a body that parses to null only dismisses the dialog. Callers must ensure
     * shortVideoList and its author are set, as the click listener does.
     */
    private void attentionOrCancleAuthor() {
        // Dismissed in both callbacks, so it closes whether the request fails or succeeds.
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        String jsonParams = UploadParamsUtils.attentionAuthor(shortVideoList.getData().author.authorId, "0");
        PostRequest request = OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/attention70u20").upJson(jsonParams);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                // The body is decrypted before it is parsed; the same step is used for every
                // response in this class.
                String result = JsonUtils.getDecryptJson(response.body());
                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(result);
                if (baseResponseBean != null && baseResponseBean.code == 200) {
                    EventBus.getDefault().post(new ChangeAttentionStatuMessage(shortVideoList.getData().author.authorId, "0"));
                    tvAttention.setVisibility(View.GONE);
                    tvAttention.start();
                    //将已关注和取消关注更新到列表
                    if (mVedioList != null) {
                        // Example: with three videos, all three get isAttention "1", then one
                        // notifyDataSetChanged redraws them.
                        for (int i = 0; i < mVedioList.size(); i++) {
                            mVedioList.get(i).isAttention = "1";
                        }

                    }
                    if (authorVideoListAdater != null) {
                        authorVideoListAdater.notifyDataSetChanged();
                    }
                    // The listener is attached after start(); animationFinish resets the button
                    // and shows tvYourAttention in its place.
                    tvAttention.setAnimationButtonListener(new AnimationAttenyionButton.AnimationButtonListener() {
                        @Override
                        public void animationFinish() {
                            tvAttention.reset();
                            tvYourAttention.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onClickListener() {

                        }
                    });
                } else if (baseResponseBean != null) {
                    Toast.makeText(HomePageActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Runs on every onResume. The list is emptied at once and the adapter is notified, so results
     * replace the previous ones instead of adding to them.
     */
    public void reflushAuthorInfo() {
        mVedioList.clear();
        if (authorVideoListAdater != null) {
            authorVideoListAdater.notifyDataSetChanged();
        }
        // Listeners are set again on each resume, each replacing the last. A tap opens author
        // details only for a logged-in user and only once a valid response with an author is
        // loaded; otherwise it does nothing.
        ivAuthorHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看作者详情
                if (UserInfoUtils.getLoginUserInfo(HomePageActivity.this) != null) {
                    if (shortVideoList != null && shortVideoList.code == 200 && shortVideoList.getData() != null && shortVideoList.getData().author != null) {
                        Intent intent = new Intent(HomePageActivity.this, AuthorInfoActivity.class);
                        intent.putExtra("authorId", shortVideoList.getData().author.authorId);
                        startActivity(intent);
                    }
                }
            }
        });
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Logged-out users go to GetVerCodeActivity; logged-in users follow only when a
                // valid response with an author is loaded.
                if (UserInfoUtils.getLoginUserInfo(HomePageActivity.this) != null) {
                    if (shortVideoList != null && shortVideoList.code == 200 && shortVideoList.getData() != null && shortVideoList.getData().author != null) {
                        attentionOrCancleAuthor();
                    }
                } else {
                    startActivity(new Intent(HomePageActivity.this, GetVerCodeActivity.class));
                }
            }
        });

        // GET without parameters; only success is handled, so after a failure the list stays empty
        // and the header keeps what it showed before.
        GetRequest request = OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/getAuthorRecommend");
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = JsonUtils.getDecryptJson(response.body());
                // Overwritten with whatever the parser returns, so a reply that fails the checks
                // below also makes the two click handlers above do nothing until a later success.
                shortVideoList = JsonUtils.getShortVideoList(result);
                if (shortVideoList != null && shortVideoList.code == 200 && shortVideoList.getData() != null) {
                    if (shortVideoList.getData().author != null) {
                        // The 4 dp corner radius is converted to pixels first; the default logo
                        // shows until the image loads.
                        Glide.with(HomePageActivity.this)
                                .load(shortVideoList.getData().author.authorPic)
                                .bitmapTransform(new RoundedCornersTransformation(HomePageActivity.this, AppUtil.dip2px(HomePageActivity.this, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                                .placeholder(R.mipmap.ic_author_defalut_logo)
                                .dontAnimate()
                                .into(ivAuthorHead);
                        tvAuthorName.setText(shortVideoList.getData().author.authorName);
                        tvVideoDesc.setText(shortVideoList.getData().author.authorIntroduction);
                        // "0" shows the follow button and "1" the followed label; any other value
                        // leaves both views as they were.
                        if (shortVideoList.getData().author.isAttention.equals("0")) {
                            tvAttention.setVisibility(View.VISIBLE);
                            tvYourAttention.setVisibility(View.GONE);
                        } else if (shortVideoList.getData().author.isAttention.equals("1")) {
                            tvAttention.setVisibility(View.GONE);
                            tvYourAttention.setVisibility(View.VISIBLE);
                        }
                    }
                    if (shortVideoList.getData().getVedioList() != null) {
                        mVedioList.addAll(shortVideoList.getData().getVedioList());
                        // The adapter is built once, on the first reply with videos, around
                        // mVedioList; later replies refill that same list and only notify.
                        if (authorVideoListAdater == null) {
                            authorVideoListAdater = new AuthorVideoListAdater(HomePageActivity.this, mVedioList);
                            cyAuthorVideoList.setAdapter(authorVideoListAdater);
                        } else {
                            authorVideoListAdater.notifyDataSetChanged();
                        }

                    }
                }
            }
        });

    }

    /**
     * Page changes animate over 500 ms. The order of fragmentList fixes the page indices (0 main,
     * 1 author) that onPageSelected and onKeyDown rely on. Both fragments get the pager; the main
     * fragment also gets the author fragment and the pane.
     */
    private void initHomeViewPager2() {
        ViewPagerScroller scroller = new ViewPagerScroller(HomePageActivity.this);
        scroller.setScrollDuration(500);
        scroller.initViewPagerScroll(viewPager);
        viewPager.setScroll(true);
        fragmentList.add(mainFragment);
        fragmentList.add(authorInfoFragment);
        authorInfoFragment.setNoScrollViewPager(viewPager);

        mainFragment.setAuthorFragment(authorInfoFragment);
        mainFragment.setNoScrollViewPager(viewPager);
        mainFragment.setPagerEnabledSlidingPaneLayout2(slidepanelayout);
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
    }

    /**
     * Each tile opens MyVideoActivity at a tab index, attention 0, collection 1, dolike 2, or
     * sends a logged-out user to GetVerCodeActivity.
     */
    @OnClick({R.id.rl_mine_attention_layout, R.id.rl_mine_collection_layout, R.id.rl_mine_dolike_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mine_attention_layout:
                if (isLogin()) {
                    Intent aIntent = new Intent(HomePageActivity.this, MyVideoActivity.class);
                    aIntent.putExtra("position", 0);
                    startActivity(aIntent);
                } else {
                    startActivity(new Intent(HomePageActivity.this, GetVerCodeActivity.class));
                }
                break;
            case R.id.rl_mine_dolike_layout:
                if (isLogin()) {
                    Intent aIntent = new Intent(HomePageActivity.this, MyVideoActivity.class);
                    aIntent.putExtra("position", 2);
                    startActivity(aIntent);
                } else {
                    startActivity(new Intent(HomePageActivity.this, GetVerCodeActivity.class));
                }
                break;
            case R.id.rl_mine_collection_layout:
                if (isLogin()) {
                    Intent oIntent = new Intent(HomePageActivity.this, MyVideoActivity.class);
                    oIntent.putExtra("position", 1);
                    startActivity(oIntent);
                } else {
                    startActivity(new Intent(HomePageActivity.this, GetVerCodeActivity.class));
                }
                break;
        }
    }

    /**
     * Logged in means UserInfoUtils returns stored user info rather than null.
     */
    public boolean isLogin() {
        if (UserInfoUtils.getLoginUserInfo(HomePageActivity.this) == null) {
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // MobclickAgent.onResume is paired with onPause below to track the session.
        MobclickAgent.onResume(this);
        reflushAuthorInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Back is handled in this order: on page 1 go to page 0; else if the pane is open close it;
     * else the first press opens a two-second window with a toast and a second press inside it
     * exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            try {
                if (!closeApp) {
                    if(viewPager != null && viewPager.getCurrentItem() == 1){
                        viewPager.setCurrentItem(0);
                        // Returning false without calling super keeps the system from acting on
                        // this back press, so the activity stays.
                        return false;
                    }
                    if(slidepanelayout.getLeftMoveFinish()){
                        slidepanelayout.closePane();
                    }else {
                        closeApp = true;
                        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
                        // A plain thread sleeps 2000 ms and then clears closeApp, ending the
                        // window for the second press.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    sleep(2000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                closeApp = false;
                            }
                        }.start();
                    }
                    // Also reached after closing the pane, so that press is consumed too.
                    return false;
                } else {
                    //关闭友盟统计
                    MobclickAgent.onKillProcess(this);
                    // Exit path: finishes each non-null activity in AppUtil.activityList, cancels
                    // all of this app's notifications, then kills its own process.
                    for (Activity activity : AppUtil.activityList) {
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                    NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.cancelAll();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    return super.onKeyDown(keyCode, event);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends the current app version and shows a loading dialog until the reply. The prompt appears
     * only when data.needUpdate is the string "true".
     */
    private void checkUpdate() {
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(HomePageActivity.this);
        loadingDialogUtil.show();
        String checkUpdateParams = UploadParamsUtils.checkUpdate(AppUtil.getVersion(this));
        PostRequest request = OkGo.<String>post(Constant.BaseUrl + "/version/check").upJson(checkUpdateParams);
        request.execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                String result = JsonUtils.getDecryptJson(response.body());
                CheckUpdateResponseBean checkUpdateResponseBean = JsonUtils.getCheckUpdateResponseBean(result);
                if (checkUpdateResponseBean != null && checkUpdateResponseBean.data != null) {
                    if (checkUpdateResponseBean.data.needUpdate.equals("true")) {
                        //检查更新
                        isCheckVer = true;
                        // The server text carries literal backslash-n pairs; replace turns each
                        // into a real line break, so "a\nb" as sent shows as two lines.
                        showUpdateDialog(checkUpdateResponseBean.data.forceUpdate, checkUpdateResponseBean.data.downUrl, checkUpdateResponseBean.data.versionNumber, checkUpdateResponseBean.data.dicript.replace("\\n", "\n"));
                    }
                }
            }
        });
    }

    /**
     * update "2" is optional: both cancel and update buttons show and a touch outside closes the
     * dialog. update "1" is forced: only the must-update button shows and the dialog cannot be
     * canceled. Any other value leaves the layout's defaults.
     */
    private void showUpdateDialog(String update, String downUrl, String versionNumber, String dicript) {
        alertDialog = new AlertDialog.Builder(HomePageActivity.this, R.style.transparentFrameWindowStyle).create();
        View view = View.inflate(HomePageActivity.this, R.layout.dialog_update_layout, null);
        // show() comes before setContentView so the custom layout replaces the dialog's own
        // content once its window exists.
        alertDialog.show();
        alertDialog.setContentView(view);
        TextView tvVersionNumber = (TextView) view.findViewById(R.id.tv_update_version);
        tvVersionNumber.setText("v" + versionNumber);
        TextView tvDicript = (TextView) view.findViewById(R.id.tv_update_cntent);
        tvDicript.setText(dicript);
        RelativeLayout rlUpdate = (RelativeLayout) view.findViewById(R.id.rl_update_layout);
        TextView tvMustUpdate = (TextView) view.findViewById(R.id.tv_must_update);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvUpdate = (TextView) view.findViewById(R.id.tv_update);
        if (update.equals("2")) {//是否更新
            rlUpdate.setVisibility(View.VISIBLE);
            tvMustUpdate.setVisibility(View.GONE);
            alertDialog.setCanceledOnTouchOutside(true);
        } else if (update.equals("1")) {//强制更新
            tvMustUpdate.setVisibility(View.VISIBLE);
            rlUpdate.setVisibility(View.GONE);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
        }
        tvMustUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // Both update buttons dismiss the prompt and start the same download; update is
                // passed on so a forced update hides the cancel row.
                startDownLoadApp(downUrl, versionNumber, update);
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                startDownLoadApp(downUrl, versionNumber, update);

            }
        });
    }

    /**
     * Shows a progress dialog that cannot be dismissed by touch or back; the cancel row is hidden
     * for a forced update ("1"). Cancelling dismisses the dialog and cancels every OkGo request
     * tagged with this activity, which includes the download below.
     */
    private void startDownLoadApp(String downUrl, String versionNumber, String update) {
        dowanLoadalertDialog = new AlertDialog.Builder(HomePageActivity.this, R.style.transparentFrameWindowStyle).create();
        View view1 = View.inflate(HomePageActivity.this, R.layout.dialog_down_load_progress_layout, null);
        dowanLoadalertDialog.show();
        dowanLoadalertDialog.setContentView(view1);
        dowanLoadalertDialog.setCanceledOnTouchOutside(false);
        dowanLoadalertDialog.setCancelable(false);

        tvCurrentProgress = (TextView) view1.findViewById(R.id.tv_current_progress);
        downLoadProgress = (ProgressBar) view1.findViewById(R.id.bottom_progress);
        RelativeLayout rlCancleDownLoad = (RelativeLayout) view1.findViewById(R.id.rl_cancle_down_load_layout);
        if (update.equals("1")) {
            rlCancleDownLoad.setVisibility(View.GONE);
        }
        rlCancleDownLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dowanLoadalertDialog.dismiss();
                //取消下载更新
                OkGo.getInstance().cancelTag(HomePageActivity.this);
            }
        });

        // The name includes the version, so version "2.1" gives smallbowhealth2.1.apk;
        // FileCallback receives only this file's name.
        saveApkFile = new File("sdcard/download/smallbowhealth" + versionNumber + ".apk");
        GetRequest request = OkGo.<File>get(downUrl).tag(this);
        request.execute(new FileCallback(saveApkFile.getName()) {
            @Override
            public void onSuccess(Response<File> response) {
                Log.e("下载安装包成功", "成功");
                // Callbacks reach the UI through downLoadApkHandler: what 0 carries the bytes so
                // far, what 1 signals completion.
                downLoadApkHandler.sendMessage(downLoadApkHandler.obtainMessage(1));
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                // On failure the progress dialog closes and the earlier prompt is shown again so
                // the user can retry.
                dowanLoadalertDialog.dismiss();
                Toast.makeText(HomePageActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                if (alertDialog != null) {
                    alertDialog.show();
                }
            }

            @Override
            public void downloadProgress(Progress progress) {
                super.downloadProgress(progress);
                Log.e("下载安装包进度", progress.currentSize + "   " + progress.totalSize);
                // The total is stored before the message is sent because the Handler divides by
                // it.
                fileLength = progress.totalSize;
                downLoadApkHandler.sendMessage(downLoadApkHandler.obtainMessage(0, progress.currentSize));

            }
        });

    }

    @SuppressLint("HandlerLeak")
    private Handler downLoadApkHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 0:
                    long currentProgress = (long) msg.obj;
                    // Percentage in long arithmetic: 2,500,000 of 10,000,000 bytes gives 2,500,000
                    // * 100 / 10,000,000 = 25, shown as "25%".
                    int progress = (int) (currentProgress * 100 / fileLength);
                    downLoadProgress.setProgress(progress);
                    tvCurrentProgress.setText(progress + "%");
                    System.out.println("===>：：： " + progress + "  " + fileLength);
                    break;
                case 1:
                    dowanLoadalertDialog.dismiss();
                    //下载完成 安装APK
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        boolean installAllowed = getPackageManager().canRequestPackageInstalls();
                        if (installAllowed) {
                            installApk();   //安装
                        } else {
                            Toast.makeText(HomePageActivity.this, "请允许安装应用", Toast.LENGTH_SHORT).show();
                            startInstallPermissionSettingActivity();  //系统未知来源权限
                        }
                    } else {
                        installApk();
                    }


                    break;
            }
        }
    };

    /**
     * True only when the archive's package name equals this app's and its signer set equals the
     * installed app's signer set; any missing info or exception gives false.
     */
    @SuppressLint("PackageManagerGetSignatures")
    private boolean isApkSignedLikeThisApp(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || !getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Compared as sets, so signer order does not matter, but one extra or missing signer
            // fails the match.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void installApk() {
        if (saveApkFile == null || !saveApkFile.exists() || !isApkSignedLikeThisApp(saveApkFile)) {
            Toast.makeText(HomePageActivity.this, "安装包校验失败", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent i = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider7.getUriForFile(HomePageActivity.this, saveApkFile);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(saveApkFile);
        }
        // Required when the installer is started with this flag set; the ACTION_VIEW intent with
        // the package-archive MIME type selects the system installer.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setAction(Intent.ACTION_VIEW);
        i.setDataAndType(fileUri, "application/vnd.android.package-archive");
        startActivity(i);
    }

    /**
     * Opens this package's unknown-sources settings page; request code 1 is what onActivityResult
     * checks.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        //注意这个是8.0新API
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // RESULT_OK from the settings screen goes straight to installApk, which still checks the
        // file and signature.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //安装应用
                installApk();
            }
        } else {
            // Any result other than OK installs only if the permission is now granted. The toast
            // only appears when the permission is still not granted.
            if (requestCode == 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                    Log.e("申请权限", "没有赋予 未知来源安装权限");
                    Toast.makeText(HomePageActivity.this, "没有赋予 未知来源安装权限", Toast.LENGTH_SHORT).show();
                } else {
                    installApk();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BuyProductMessage message) {

    }

    @Override
    protected void onDestroy() {
        // Unregistering and cancelling the timer here pair with the setup in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Only the presence of a non-empty "mallIndex" extra matters; its value is not read before
     * switchMallIndex is called.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            if(!TextUtils.isEmpty(intent.getStringExtra("mallIndex"))){
                if(mainFragment != null){
                    mainFragment.switchMallIndex();
                }
            }
        }
    }
}
