/*
 * Shows one author's profile header above a two-tab pager: tab 0 holds WorksFragment1 and tab 1
 * holds AlbumFragment1, both keyed by the author id. setAuthorId drives everything. It builds the
 * pager adapter once and installs a scroll listener that fades the top bar in and swaps which tab
 * indicator is shown. It then posts a request for the author's info, fills the header and tab
 * titles from the reply, and builds both indicators on the same pager. The two follow buttons post
 * a follow or unfollow request and, on code 200, swap the buttons, broadcast a
 * ChangeAttentionStatuMessage and tell both child fragments. setAuthorId reads bound views, so
 * onCreateView must have run before it is called.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.AuthorInfoResponseBean;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.ChildViewPager;
import com.jalvitor.bowlhealth.view.ColorFlipPagerTitleView;
import com.jalvitor.bowlhealth.view.HeadZoomScrollView;
import com.jalvitor.bowlhealth.view.NoScrollViewPager2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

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

import org.greenrobot.eventbus.EventBus;

public class AuthorInfoFragment extends BaseFragment {

    /**
     * Each view field below is assigned from the inflated layout by
     * AuthorInfoFragment_ViewBinding, which ButterKnife.bind in onCreateView creates.
     */
    @BindView(R.id.iv_top_defalut)
    ImageView ivTopDefalut;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.tv_author_name)
    TextView tvAuthorName;
    @BindView(R.id.tv_author_name_desc)
    TextView tvAuthorNameDesc;
    @BindView(R.id.tv_funs_count)
    TextView tvFunsCount;
    @BindView(R.id.tv_praise_count)
    TextView tvPraiseCount;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ChildViewPager viewPager;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_has_attention)
    TextView tvHasAttention;
    @BindView(R.id.zoom_view)
    HeadZoomScrollView zoomView;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.rl_share_layout)
    RelativeLayout rlShareLayout;
    @BindView(R.id.magic_indicator_top)
    MagicIndicator magicIndicatorTop;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;

    /**
     * Inflated once and reused by later onCreateView calls, so the bound views keep their state
     * across view recreation.
     */
    private View view;
    /**
     * Both entries are overwritten in the info reply with the counts from the server, for example
     * vedioNumber 12 gives "12 作品".
     */
    private String[] mTitles = {"作品", "专辑"};
    /**
     * Arrays.asList returns a fixed-size list backed by mTitles, so writes to mTitles show through
     * here; the size is always 2.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Null until the first setAuthorId call, which creates it; the null check there keeps later
     * calls from building a second adapter.
     */
    private TabFragmentPagerAdapter mAdapter;

    /**
     * Both children are null until getFragments runs, which happens once, on the first setAuthorId
     * call.
     */
    private AlbumFragment1 albumFragment;
    private WorksFragment1 worksFragment;

    /**
     * The enclosing pager, supplied by the host; the back button moves it to page 0 and does
     * nothing while it is unset.
     */
    private NoScrollViewPager2 noScrollViewPager;

    /**
     * Passed to both children and sent with the follow and unfollow requests.
     */
    private String mAuthorId;
    private AuthorInfoResponseBean authorInfoResponseBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a second onCreateView the cached view is reused instead of inflating a new one.
        if (view == null) {
            view = inflater.inflate(R.layout.author_info_fragment_layout, container, false);
        }
        // A reused view may still be attached to its old container; Android throws
        // IllegalStateException when a view that already has a parent is added again, so it is
        // detached before being returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, so the fields and click listeners always point at the view
        // being returned.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The font asset is loaded on each call and applied only to the two count views.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "hzgb.ttf");
        tvFunsCount.setTypeface(typeface);
        tvPraiseCount.setTypeface(typeface);

        // Posting defers the height calculation until after layout, when
        // magicIndicator.getHeight() returns its measured value and not 0.
        rlShareLayout.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
    }

    /**
     * 处理ViewPager显示区域高度
     */
    private void dealWithViewPager() {
        // The pager's height becomes the screen height minus the indicator height plus one pixel,
        // for example 1920 - 120 + 1 = 1801.
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        int height = AppUtil.getScreenHeight(getContext());
        layoutParams.height = height - magicIndicator.getHeight() + 1;
        viewPager.setLayoutParams(layoutParams);
    }

    /**
     * Creates new child instances each time it is called and stores them in the fields. The list
     * order (works, then albums) matches the order of mTitles.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        worksFragment = WorksFragment1.getInstance(mAuthorId);
        fragmentList.add(worksFragment);
        albumFragment = AlbumFragment1.getInstance(mAuthorId);
        fragmentList.add(albumFragment);
        return fragmentList;
    }


    public void setNoScrollViewPager(NoScrollViewPager2 noScrollViewPager) {
        this.noScrollViewPager = noScrollViewPager;
    }

    /**
     * The first call creates the children through getFragments with the id already set. Later
     * calls push the new id to the existing children. Every call installs a fresh scroll listener
     * and sends a new info request.
     */
    public void setAuthorId(String authorId) {
        this.mAuthorId = authorId;
        if (worksFragment != null) {
            worksFragment.setAuthorId(authorId);
        }
        if (albumFragment != null) {
            albumFragment.setAuthorId(authorId);
        }
        if (mAdapter == null) {
            mAdapter = new TabFragmentPagerAdapter(getChildFragmentManager(), getFragments());
            viewPager.setAdapter(mAdapter);
        }

        // Replaces any listener set by an earlier setAuthorId call, so only one is active.
        zoomView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int alphaValue = 255;
                // The multiplication comes first so integer division does not truncate to 0. For
                // example, if 274dp is 822px, a scrollY of 411 gives 255 * 411 / 822 = 127. Values
                // outside 0..255 are clamped below.
                alphaValue = alphaValue * scrollY / AppUtil.dip2px(getContext(), 274);
                if (alphaValue < 0) {
                    alphaValue = 0;
                }
                if (alphaValue > 255) {
                    alphaValue = 255;
                }
                // The two back icons cross-fade: ivBack fades out while ivBack2 and the light grey
                // top-bar background fade in by the same amount.
                ivBack.getBackground().setAlpha(255 - alphaValue);
                ivBack2.getBackground().setAlpha(alphaValue);
                rlTopLayout.setBackgroundColor(new Color().argb(alphaValue, 249, 249, 249));

                // The threshold is the same 274dp used for the fade. Past it, the top indicator
                // appears and the inline one turns INVISIBLE, so it keeps its layout space. Below
                // it, the top one turns GONE.
                if (scrollY >= AppUtil.dip2px(getContext(), 274)) {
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


        // The body is built from the parameter, which is the same value just stored in mAuthorId.
        String jsonParams = UploadParamsUtils.getAuthorInfo(authorId);
        PostRequest<String> postRequest = OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/authorNum70u20");
        postRequest.upJson(jsonParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // getContext() is null once the fragment is detached; returning early keeps Glide
                // and the views from being touched then.
                if (getContext() == null) {
                    return;
                }
                // The reply body is decrypted before it is parsed into the response bean.
                String jsonResult = JsonUtils.getDecryptJson(response.body());
                authorInfoResponseBean = JsonUtils.getAuthorInfoResponseBean(jsonResult);
                // A null bean or null data leaves the header unchanged, and the indicators are not
                // built.
                if (authorInfoResponseBean != null && authorInfoResponseBean.data != null) {
                    // Loads the avatar with 4dp rounded corners on all sides; the placeholder
                    // shows until the load finishes.
                    Glide.with(getContext()).load(authorInfoResponseBean.data.authorPic)
                            .bitmapTransform(new RoundedCornersTransformation(getContext(), AppUtil.dip2px(getContext(), 4),
                                    0, RoundedCornersTransformation.CornerType.ALL)).placeholder(R.mipmap.ic_author_defalut_logo).dontAnimate()
                            .into(ivAuthorHead);
                    tvAuthorName.setText(authorInfoResponseBean.data.authorName);
                    tvAuthorNameDesc.setText(authorInfoResponseBean.data.authorIntroduction);
                    tvFunsCount.setText(authorInfoResponseBean.data.attentionNumber);
                    tvPraiseCount.setText(authorInfoResponseBean.data.dataNumber);
                    // The titles are changed before the indicators are built, so getTitleView
                    // reads the count-prefixed text through mDataList.
                    mTitles[0] = authorInfoResponseBean.data.vedioNumber + " 作品";
                    mTitles[1] = authorInfoResponseBean.data.spacialNumber + " 专辑";
                    // "1" shows the followed button and "0" shows the follow button. An empty
                    // value or any other value leaves both visibilities as they were.
                    if (!TextUtils.isEmpty(authorInfoResponseBean.data.isAttention)) {
                        if (authorInfoResponseBean.data.isAttention.equals("1")) {
                            tvHasAttention.setVisibility(View.VISIBLE);
                            tvAttention.setVisibility(View.GONE);
                        } else if (authorInfoResponseBean.data.isAttention.equals("0")) {
                            tvHasAttention.setVisibility(View.GONE);
                            tvAttention.setVisibility(View.VISIBLE);
                        }
                    }
                    // Both navigators are rebuilt on every successful reply, so each setAuthorId
                    // call replaces them.
                    initMagicIndicator();
                    initMagicIndicatorTitle();
                }
            }

        });
    }

    /**
     * Builds the navigator for the indicator in the top bar, which is shown once the header has
     * scrolled past 274dp. It matches initMagicIndicator except for the indicator it targets.
     */
    private void initMagicIndicatorTitle() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // mDataList is never null as declared, so the count is always 2.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                colorFlipPagerTitleView.setTextSize(15);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so each title's listener keeps its own tab position; the
                        // switch is animated.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below (50dp), 4dp high with
                // 2dp corner radius, whatever the width of the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 4));
                indicator.setLineWidth(AppUtil.dip2px(context, 50));
                indicator.setRoundRadius(AppUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#44A853"));
                return indicator;
            }
        });
        magicIndicatorTop.setNavigator(commonNavigator);
        // Binding keeps this indicator following page changes of the same viewPager that the
        // inline indicator is bound to.
        ViewPagerHelper.bind(magicIndicatorTop, viewPager);
    }

    /**
     * Builds the navigator for the inline indicator under the header; it is shown while the scroll
     * is below 274dp.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorFlipPagerTitleView colorFlipPagerTitleView = new ColorFlipPagerTitleView(context);
                colorFlipPagerTitleView.setText(mDataList.get(index));
                colorFlipPagerTitleView.setNormalColor(Color.parseColor("#999999"));
                colorFlipPagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                colorFlipPagerTitleView.setTextSize(15);
                colorFlipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return colorFlipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 4));
                indicator.setLineWidth(AppUtil.dip2px(context, 50));
                indicator.setRoundRadius(AppUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#44A853"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Both indicators are bound to viewPager, so swiping the pager moves whichever one is
        // visible.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Each flag is set before its request is sent and reset when its reply arrives or the request
     * fails.
     * While a flag is true, further taps on that button send nothing.
     */
    private boolean isAttention = false;
    private boolean isCancleAttention = false;

    /**
     * Reached through the binding's click listeners. With no logged-in user, both follow buttons
     * open GetVerCodeActivity and send nothing. The follow button sends "0" and the followed
     * button sends "1", each guarded by its own in-flight flag.
     */
    @OnClick({R.id.tv_attention, R.id.tv_has_attention, R.id.rl_back_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attention:
                if (UserInfoUtils.getLoginUserInfo(getContext()) != null) {
                    if (!isAttention) {
                        isAttention = true;
                        attentionOrCancleAuthor("0");
                    }
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;
            case R.id.tv_has_attention:
                if (UserInfoUtils.getLoginUserInfo(getContext()) != null) {
                    if (!isCancleAttention) {
                        isCancleAttention = true;
                        attentionOrCancleAuthor("1");
                    }
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;
            // The back area only switches the host pager to page 0, and does nothing while
            // noScrollViewPager is unset.
            case R.id.rl_back_layout:
                if (noScrollViewPager != null) {
                    noScrollViewPager.setCurrentItem(0);
                }
                break;
        }
    }

    /**
     * Sends a follow ("0") or unfollow ("1") request for mAuthorId while a loading dialog is
     * shown. The host context must be a HomePageActivity, because the cast throws
     * ClassCastException otherwise. The caller has already set the matching flag, and every path
     * below resets it.
     */
    private void attentionOrCancleAuthor(final String attentionStatu) {
        LoadingDialogUtil dialogUtil = new LoadingDialogUtil((HomePageActivity) getContext());
        dialogUtil.show();
        String encryptJson = UploadParamsUtils.attentionAuthor(mAuthorId, attentionStatu);
        PostRequest<String> postRequest = OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/attention70u20");
        postRequest.upJson(encryptJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is dismissed before the reply is parsed, so it closes whatever the
                // reply holds.
                dialogUtil.dismiss();
                String jsonResult = JsonUtils.getDecryptJson(response.body());
                BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(jsonResult);
                // Only code 200 swaps the buttons. The same status string is broadcast on EventBus
                // and passed to both children so other screens can update.
                if (successJsonBean != null && successJsonBean.code == 200) {
                    if (attentionStatu.equals("0")) {
                        isAttention = false;
                        tvHasAttention.setVisibility(View.VISIBLE);
                        tvAttention.setVisibility(View.GONE);
                        //通知其它两个界面刷新状态
                        EventBus.getDefault().post(new ChangeAttentionStatuMessage(mAuthorId, "0"));
                        if (worksFragment != null) {
                            worksFragment.changeAttentionStatus("0");
                        }
                        if (albumFragment != null) {
                            albumFragment.changeAttentionStatus("0");
                        }
                    } else if (attentionStatu.equals("1")) {
                        isCancleAttention = false;
                        tvHasAttention.setVisibility(View.GONE);
                        tvAttention.setVisibility(View.VISIBLE);
                        //通知其它两个界面刷新状态
                        EventBus.getDefault().post(new ChangeAttentionStatuMessage(mAuthorId, "1"));
                        if (worksFragment != null) {
                            worksFragment.changeAttentionStatus("1");
                        }
                        if (albumFragment != null) {
                            albumFragment.changeAttentionStatus("1");
                        }
                    }
                } else if (successJsonBean != null) {
                    // A parsed reply with any other code shows its msg; a reply that cannot be
                    // parsed shows nothing.
                    Toast.makeText(getContext(), successJsonBean.msg, Toast.LENGTH_SHORT).show();
                }
                // A reply that cannot be parsed or has a code other than 200 clears the flag here,
                // so the button can be tapped again.
                if (successJsonBean == null || successJsonBean.code != 200) {
                    if (attentionStatu.equals("0")) {
                        isAttention = false;
                    } else if (attentionStatu.equals("1")) {
                        isCancleAttention = false;
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                dialogUtil.dismiss();
                if (attentionStatu.equals("0")) {
                    isAttention = false;
                } else if (attentionStatu.equals("1")) {
                    isCancleAttention = false;
                }
            }
        });
    }
}
