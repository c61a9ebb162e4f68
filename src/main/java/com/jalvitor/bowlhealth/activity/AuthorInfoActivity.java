/*
 * Shows an author's profile page: a header with avatar, name, introduction, two counters and a
 * follow toggle, above a pager of two fragments. The whole page sits inside a sliding pane, so
 * dragging the content fully aside finishes the activity. Every setContentView overload funnels
 * into the container that onCreate builds first. Profile data is fetched on every onResume; it
 * fills the header and tab titles and builds the two tab bars once. Scrolling the header fades the
 * top bar in and swaps to a pinned copy of the tabs. Follow and unfollow taps post a request, flip
 * the buttons, tell both fragments and broadcast the new state over EventBus.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.AuthorInfoResponseBean;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.fragment.AlbumFragment;
import com.jalvitor.bowlhealth.fragment.WorksFragment;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.ColorFlipPagerTitleView;
import com.jalvitor.bowlhealth.view.HeadZoomScrollView;
import com.jalvitor.bowlhealth.view.PagerEnabledSlidingPaneLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements the panel listener so the sliding container built in onCreate can report when the
 * content pane has been dragged fully open.
 */
public class AuthorInfoActivity extends FragmentActivity implements SlidingPaneLayout.PanelSlideListener {
    public static final String TAG="com.jalvitor.bowlhealth.activity.AuthorInfoActivity";

    /**
     * Two back icons whose backgrounds cross-fade while the header scrolls: ivBack's fades out as
     * ivBack2's fades in.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_author_name_desc)
    TextView tvAuthorNameDesc;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.tv_funs_count)
    TextView tvFunsCount;
    /**
     * Pinned copy of the tab bar, shown only once the header has scrolled past its threshold;
     * magicIndicator is the in-flow copy, and both are bound to the same viewPager.
     */
    @BindView(R.id.magic_indicator_top)
    MagicIndicator magicIndicatorTop;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.zoom_view)
    HeadZoomScrollView zoomView;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_share_layout)
    RelativeLayout rlShareLayout;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.iv_top_defalut)
    ImageView ivTopDefalut;
    @BindView(R.id.tv_has_attention)
    TextView tvHasAttention;

    /**
     * Tab titles. mDataList is a fixed-size list view over this array, so counts that initData
     * writes into it show up in mDataList without rebuilding the list.
     */
    private String[] mTitles = {"作品", "专辑"};
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Last parsed profile response; null until the first successful fetch and overwritten by each
     * later one.
     */
    private AuthorInfoResponseBean authorInfoResponseBean;
    /**
     * Read from the "authorId" intent extra in onCreate and sent with the profile and follow
     * requests and to both fragments; null if the extra is absent.
     */
    private String authorId;//博主id
    /**
     * In-flight guard for a follow request; set on tap, cleared by onSuccess or onError.
     */
    private boolean isAttention=false;
    /**
     * Same guard for an unfollow request, kept apart so the two directions do not block each
     * other.
     */
    private boolean isCancleAttention=false;
    /**
     * Set on the first profile response with data, so the two navigators are built only once even
     * though initData runs on every resume.
     */
    private boolean isCreateTab=false;

    /**
     * Child at index 1 of the sliding layout; every setContentView overload puts the inflated page
     * here.
     */
    FrameLayout mContainerFl;
    /**
     * Root view of the window; created at the start of onCreate because the overridden
     * setContentView needs it.
     */
    PagerEnabledSlidingPaneLayout mSlidingPaneLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        // The sliding container is built before the layout is set, since setContentView hands the
        // page to mContainerFl. An exception anywhere in this block is printed and onCreate
        // carries on.
        try{
            mSlidingPaneLayout = new PagerEnabledSlidingPaneLayout(this);

            // remove the overhang of the sliding pane via reflection
            Field f_overHang = SlidingPaneLayout.class.getDeclaredField("mOverhangSize");
            // The field is private in SlidingPaneLayout, so it has to be made accessible before it
            // can be written.
            f_overHang.setAccessible(true);
            f_overHang.set(mSlidingPaneLayout, 0);

            // Registers this activity so onPanelOpened can finish it once the content has been
            // swiped fully aside.
            mSlidingPaneLayout.setPanelSlideListener(this);
            // A transparent fade colour leaves the sliding content untinted while it moves.
            mSlidingPaneLayout.setSliderFadeColor(getResources().getColor(android.R.color.transparent));

        }catch (Exception e ){
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);

        // empty view shown behind the content panel while sliding
        View overLayRight = new View(this);
        overLayRight.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 is the pane that stays put; the container added as the second child is the one
        // the layout slides.
        mSlidingPaneLayout.addView(overLayRight, 0);

        // container that holds the actual content
        mContainerFl = new FrameLayout(this);
        // White background so the empty view behind stays covered until the content moves aside.
        mContainerFl.setBackgroundColor(getResources().getColor(android.R.color.white));
        mContainerFl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        mSlidingPaneLayout.addView(mContainerFl, 1);

        // Goes through the overrides below, so the inflated page ends up inside mContainerFl and
        // mSlidingPaneLayout becomes the window content.
        setContentView(R.layout.activity_author_info_page);
        // Binding must follow setContentView, because the @BindView ids are looked up in the views
        // that call just attached.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // From API 23 the layout extends under the status bar and the status bar icons are drawn
        // dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().
                    getDecorView()
                    .setSystemUiVisibility
                            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        authorId=getIntent().getStringExtra("authorId");
        // Font loaded from the app's assets and applied only to the two counters.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "hzgb.ttf");
        tvFunsCount.setTypeface(typeface);
        tvPraiseCount.setTypeface(typeface);
        // Runs after binding because initView uses the bound pager, scroll view and share layout.
        initView();
    }

    /**
     * Inflates the layout resource and places it into the sliding container.
     *
     * @param layoutResID Resource ID to be inflated.
     */
    @Override
    public void setContentView(int layoutResID) {
        // A null parent means the inflated root gets no layout params from a parent; the next
        // overload supplies MATCH_PARENT for both sides.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    /**
     * Places the view into the sliding container, using
     * {@link ViewGroup.LayoutParams#MATCH_PARENT} for width and height.
     *
     * @param view The desired content to display.
     */
    @Override
    public void setContentView(View view) {
        setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Uses the sliding pane layout as the activity content and places the
     * given view into its container.
     *
     * @param view   The desired content to display.
     * @param params Layout parameters for the view.
     */
    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        // The sliding layout, not the page, becomes the window content, and the page is swapped
        // into the container; removeAllViews keeps a repeated call from stacking pages.
        super.setContentView(mSlidingPaneLayout, params);
        mContainerFl.removeAllViews();
        mContainerFl.addView(view, params);
    }

    /**
     * Called once a panel has changed its open/closed state to completely open.
     * Sliding has finished and all views are in their final positions.
     *
     * @param panel The child view that was moved
     */
    @Override
    public void onPanelOpened(View panel) {
        // Fully open means the content has been dragged off to the side, so this acts as
        // swipe-to-go-back: finish, with 0 for no enter animation and only the slide-out exit.
        finish();
        this.overridePendingTransition(0, R.anim.sliding_out_right);
    }

    /**
     * Called once a panel has changed its open/closed state to completely closed.
     * Sliding has finished and all views are in their final positions.
     *
     * @param panel The child view that was moved
     */
    @Override
    public void onPanelClosed(View panel) {

    }

    /**
     * Called when a child view of the panel has been dragged.
     *
     * @param panel       The child view that was moved
     * @param slideOffset The new offset of the panel within its track range in the interval [0,1].
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate refreshes the counts and follow state each time
        // the page comes back, for example after returning from GetVerCodeActivity.
        initData();
    }

    /**
     * Posts the author id, passes the body through JsonUtils.getDecryptJson and parses it; a null
     * bean, null data or a finishing or destroyed activity leaves the screen untouched.
     */
    private void initData() {
        String params= UploadParamsUtils.getAuthorInfo(authorId);
        OkGo.<String>post(Constant.BaseUrl+"/app/shortVedio/authorNum70u20")
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String getInfoResponseStr = JsonUtils.getDecryptJson(response.body());
                        authorInfoResponseBean = JsonUtils.getAuthorInfoResponseBean(getInfoResponseStr);
                        // The lifecycle checks matter because the callback can arrive after the
                        // user has left, and Glide will not start a load for a destroyed activity.
                        if(authorInfoResponseBean !=null && authorInfoResponseBean.data!=null && !isFinishing() && !isDestroyed()){
                            // Avatar with 4 dp rounded corners on all sides; the default logo is
                            // shown while it loads.
                            Glide.with(AuthorInfoActivity.this).load(authorInfoResponseBean.data.authorPic).
                                    bitmapTransform(new RoundedCornersTransformation(AuthorInfoActivity.this, AppUtil.dip2px(AuthorInfoActivity.this,4F),0, RoundedCornersTransformation.CornerType.ALL)).
                                    placeholder(R.mipmap.ic_author_defalut_logo).
                                    dontAnimate().into(ivAuthorHead);
                            tvAuthorName.setText(authorInfoResponseBean.data.authorName);
                            tvAuthorNameDesc.setText(authorInfoResponseBean.data.authorIntroduction);
                            tvFunsCount.setText(authorInfoResponseBean.data.attentionNumber);
                            tvPraiseCount.setText(authorInfoResponseBean.data.dataNumber);
                            // Writing into mTitles also updates mDataList, so a vedioNumber of 12
                            // makes the first title "12 " followed by the title text.
                            mTitles[0]=authorInfoResponseBean.data.vedioNumber+" 作品";
                            mTitles[1]=authorInfoResponseBean.data.spacialNumber+" 专辑";
                            // Only "1" and "0" change the buttons: "1" shows tvHasAttention, "0"
                            // shows tvAttention, and an empty or other value leaves whichever was
                            // visible.
                            if(!TextUtils.isEmpty(authorInfoResponseBean.data.isAttention)){
                                if(authorInfoResponseBean.data.isAttention.equals("1")){//已关注
                                    tvHasAttention.setVisibility(View.VISIBLE);
                                    tvAttention.setVisibility(View.GONE);
                                }else if(authorInfoResponseBean.data.isAttention.equals("0")){
                                    tvHasAttention.setVisibility(View.GONE);
                                    tvAttention.setVisibility(View.VISIBLE);
                                }
                            }
                            // Built after the titles are filled, so the first draw of the tabs
                            // already carries the counts.
                            if(!isCreateTab) {
                                isCreateTab=true;
                                initMagicIndicator();
                                initMagicIndicatorTitle();
                            }
                        }
                    }
        });

    }

    /**
     * Sets up the pager and the header scroll effects; no profile data is needed, so the fragments
     * are created from authorId alone.
     */
    private void initView() {
        // Posted so it runs after the first layout pass, when magicIndicator has a measured height
        // instead of 0.
        rlShareLayout.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(tabFragmentPagerAdapter);
        // With only two pages a limit of 2 keeps both fragments alive, which lets the follow
        // callbacks reach them directly.
        viewPager.setOffscreenPageLimit(2);
        zoomView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Maps scroll distance to 0–255 over 274 dp; at density 3 the range is 822 px, so
                // scrollY 411 gives 411*255/822 = 127 after integer division. Values outside the
                // range are clamped below.
                int newAlpha = scrollY * 255 / AppUtil.dip2px(AuthorInfoActivity.this, 274);
                if (newAlpha < 0) newAlpha = 0;
                if (newAlpha > 255) newAlpha = 255;
                // The first back icon's background fades out while the second fades in, and the
                // top bar goes from transparent to opaque light grey.
                ivBack.getBackground().setAlpha(255 - newAlpha);
                ivBack2.getBackground().setAlpha(newAlpha);
                rlTopLayout.setBackgroundColor(new Color().argb(newAlpha, 249, 249, 249));
                // Past the threshold the pinned tabs replace the in-flow ones and
                // setNeedScroll(false) is passed to the scroll view; INVISIBLE rather than GONE
                // keeps the in-flow tabs' space in the layout.
                if (scrollY >= AppUtil.dip2px(AuthorInfoActivity.this, 274)) {
                    magicIndicatorTop.setVisibility(View.VISIBLE);
                    magicIndicator.setVisibility(View.INVISIBLE);
                    zoomView.setNeedScroll(false);
                } else {
                    magicIndicatorTop.setVisibility(View.GONE);
                    magicIndicator.setVisibility(View.VISIBLE);
                    zoomView.setNeedScroll(true);
                }
            }
        });
    }

    /**
     * Sizes the pager to the screen height minus the tab bar height plus one pixel, for example
     * 1920 - 132 + 1 = 1789 px.
     */
    private void dealWithViewPager() {
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        layoutParams.height = AppUtil.getScreenHeight(this) - magicIndicator.getHeight()+1;
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Kept so follow changes can be pushed straight into both pages.
     */
    private WorksFragment worksFragment;
    private AlbumFragment albumFragment;
    /**
     * WorksFragment sits at index 0 and AlbumFragment at index 1, matching the order of mTitles
     * and the page checks in initMagicIndicator.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        worksFragment = WorksFragment.getInstance(authorId);
        fragments.add(worksFragment);
        albumFragment = AlbumFragment.getInstance(authorId);
        fragments.add(albumFragment);
        return fragments;
    }

    /**
     * Builds the pinned tab bar. It matches initMagicIndicator except that it adds no page
     * listener, so the page-change rule is registered only once.
     */
    private void initMagicIndicatorTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is read when the navigator is built, so the titles carry whatever
                // counts initData wrote before the call.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // index is final so the click handler can move the pager to this tab with a smooth
                // scroll.
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 50 dp width set below, whatever the
                // width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 4));
                indicator.setLineWidth(AppUtil.dip2px(context, 50));
                indicator.setRoundRadius(AppUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#44A853"));
                return indicator;
            }
        });
        magicIndicatorTop.setNavigator(commonNavigator);
        // Binding both indicators to one pager keeps the pinned and in-flow tabs on the same
        // selection.
        ViewPagerHelper.bind(magicIndicatorTop, viewPager);
    }

    /**
     * Builds the in-flow tab bar and also registers the listener that toggles side-swipe per page.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#999999"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 4));
                indicator.setLineWidth(AppUtil.dip2px(context, 50));
                indicator.setRoundRadius(AppUtil.dip2px(context, 3));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#44A853"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The first page passes false to setProhibitSideslip and the second passes true;
                // with two pages no other position occurs.
                if(position==0){
                    mSlidingPaneLayout.setProhibitSideslip(false);
                }else if(position==1){
                    mSlidingPaneLayout.setProhibitSideslip(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.rl_back_layout, R.id.rl_share_layout,R.id.tv_attention,R.id.tv_has_attention})
    public void onViewClicked(View view) {
        // Back finishes directly and share opens the bottom sheet. Both follow labels need a
        // logged-in user, otherwise GetVerCodeActivity is opened instead.
        switch (view.getId()) {
            case R.id.rl_back_layout:
                finish();
                break;
            case R.id.rl_share_layout:
                showShareDialog();
                break;
            case R.id.tv_attention://关注
                // The request type is "0" to follow here and "1" to unfollow in the next case.
                if(UserInfoUtils.getLoginUserInfo(this)!=null) {
                    // The flag ignores repeated taps while a follow request is in flight. Any
                    // reply or a failed request clears it again.
                    if(!isAttention) {
                        isAttention=true;
                        attentionOrCancleAuthor("0");
                    }
                }else{
                    startActivity(new Intent(AuthorInfoActivity.this, GetVerCodeActivity.class));
                }
                break;
            case R.id.tv_has_attention:
                if(UserInfoUtils.getLoginUserInfo(this)!=null) {
                    // Separate guard from the follow path, so only a pending unfollow makes this
                    // tap be ignored.
                    if(!isCancleAttention) {
                        isCancleAttention=true;
                        attentionOrCancleAuthor("1");
                    }
                }else{
                    startActivity(new Intent(AuthorInfoActivity.this, GetVerCodeActivity.class));
                }
                break;
        }
    }

    /**
     * Sends a follow ("0") or unfollow ("1") request and shows a loading dialog until either
     * callback dismisses it.
     */
    private void attentionOrCancleAuthor(final String type){
        final LoadingDialogUtil loadingDialogUtil=new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        String params=UploadParamsUtils.attentionAuthor(authorId,type);
        OkGo.<String>post(Constant.BaseUrl+"/app/shortVedio/attention70u20")
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        String responseStr=JsonUtils.getDecryptJson(response.body());
                        BaseResponseBean baseResponseBean=JsonUtils.getSuccessJsonBean(responseStr);
                        // On code 200 the profile is fetched again for new counts while the
                        // buttons flip at once. The type's guard is cleared, the new state is
                        // broadcast on EventBus with the same type string, and both fragments are
                        // told.
                        if(baseResponseBean!=null && baseResponseBean.code==200){
                            initData();//刷新当前页面
                            if(type.equals("0")){
                                isAttention=false;
                                tvHasAttention.setVisibility(View.VISIBLE);
                                tvAttention.setVisibility(View.GONE);
                                EventBus.getDefault().post(new ChangeAttentionStatuMessage(authorId,"0"));
                                if(worksFragment!=null){
                                    worksFragment.changeAttentionStatus("0");
                                }
                                if(albumFragment!=null){
                                    albumFragment.changeAttentionStatus("0");
                                }
                            }else if(type.equals("1")){
                                isCancleAttention=false;
                                tvHasAttention.setVisibility(View.GONE);
                                tvAttention.setVisibility(View.VISIBLE);
                                EventBus.getDefault().post(new ChangeAttentionStatuMessage(authorId,"1"));
                                if(worksFragment!=null){
                                    worksFragment.changeAttentionStatus("1");
                                }
                                if(albumFragment!=null){
                                    albumFragment.changeAttentionStatus("1");
                                }
                            }
                        }else if(baseResponseBean!=null){
                            // Any other code shows the server message; a null bean shows nothing.
                            Toast.makeText(AuthorInfoActivity.this,baseResponseBean.msg,Toast.LENGTH_SHORT).show();
                        }
                        // Every failed reply clears the guard for the requested type so the user
                        // can tap again; the else branch covers "1".
                        if(baseResponseBean==null || baseResponseBean.code!=200){
                            if(type.equals("0")){
                                isAttention=false;
                            }else{
                                isCancleAttention=false;
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A failed network request also dismisses the dialog and clears the guard,
                        // so the button does not stay locked.
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                        if(type.equals("0")){
                            isAttention=false;
                        }else{
                            isCancleAttention=false;
                        }
                    }
                });
    }
    /**
     * Shows a full-width bottom sheet with two share targets and a cancel button. Each target
     * dismisses the sheet first, then checks login and whether the client for its ShareSDK
     * platform, Wechat or WechatMoments, is usable.
     */
    private void showShareDialog() {
        View view = getLayoutInflater().
                inflate(R.layout.share_video_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        //为按钮添加事件
        LinearLayout ll_share_wx_layout = view.findViewById(R.id.ll_share_wx_layout);
        ll_share_wx_layout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                       dialog.dismiss();
                        if (UserInfoUtils.getLoginUserInfo(AuthorInfoActivity.this) != null) {
                            //判断是否安装微信
                            Platform wechatClient = ShareSDK.getPlatform(Wechat.NAME);
                            // When the client check fails, a toast is shown and the handler
                            // returns.
                            if (!wechatClient.isClientValid()) {
                                Toast.makeText(AuthorInfoActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else {
                            startActivity(new Intent(AuthorInfoActivity.this, GetVerCodeActivity.class));
                        }
                    }
                }
        );

        LinearLayout ll_share_friends_layout = view.findViewById(R.id.ll_share_friends_layout);
        ll_share_friends_layout.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        if (UserInfoUtils.getLoginUserInfo(AuthorInfoActivity.this) != null) {
                            //判断是否安装微信
                            Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
                            if (!wechatMoments.isClientValid()) {
                                Toast.makeText(AuthorInfoActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else {
                            startActivity(new Intent(AuthorInfoActivity.this, GetVerCodeActivity.class));
                        }
                    }
                }
        );

        TextView tv_cancle_share = view.findViewById(R.id.tv_cancle_share);
        tv_cancle_share.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                }
        );
        // Full width, with the height wrapping the content.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // y is set to the display height to push the window to the bottom edge, and
        // onWindowAttributesChanged applies the changed attributes.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Tapping outside the sheet closes it.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
