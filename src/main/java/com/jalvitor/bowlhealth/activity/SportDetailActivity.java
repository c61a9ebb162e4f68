/*
 * Shows one fitness plan's details for today. The plan id comes from the launching Intent, and a
 * GET request for that day's plan fills the header views and hands the sport instructions to four
 * tab fragments. onCreate binds the views, sets up the tab strip and pager, and only then starts
 * the request, so the fragment fields already exist when the response arrives. The response bean
 * is kept in a field so the share button can open a bottom dialog with Wechat and WechatMoments
 * targets. The punch button posts a check-in for the same plan id and hides itself once the server
 * answers with code 200.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.TodaySportDetailResponseBean;
import com.jalvitor.bowlhealth.fragment.SportDetailFragment1;
import com.jalvitor.bowlhealth.fragment.SportDetailFragment2;
import com.jalvitor.bowlhealth.fragment.SportDetailFragment3;
import com.jalvitor.bowlhealth.fragment.SportDetailFragment4;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.ColorFlipPagerTitleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class SportDetailActivity extends AppCompatActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.rl_setting_layout)
    RelativeLayout rlSettingLayout;
    @BindView(R.id.rl_share_layout)
    RelativeLayout rlShareLayout;
    /**
     * Read from the "planId" Intent extra in onCreate. It is reused in the GET query, the punch
     * request body and the extra passed to SportDetailSettingActivity.
     */
    private String planId;
    @BindView(R.id.tv_plan_type)
    TextView tvPlanType;
    @BindView(R.id.tv_plan_type_desc)
    TextView tvPlanTypeDesc;
    @BindView(R.id.tv_plan_day)
    TextView tvPlanDay;
    @BindView(R.id.tv_plan_current_kcal)
    TextView tvPlanCurrentKcal;
    @BindView(R.id.tv_plan_total_kcal)
    TextView tvPlanTotalKcal;
    @BindView(R.id.tv_perion_count)
    TextView tvPerionCount;
    @BindView(R.id.tv_water_count)
    TextView tvWaterCount;
    @BindView(R.id.tv_fat_count)
    TextView tvFatCount;
    @BindView(R.id.tv_today_punch)
    TextView tvTodayPunch;
    /**
     * Tab titles in page order. Index i labels the page at index i of getFragments, so the two
     * lists must be reordered together.
     */
    private String[] mTitles = {"热身", "力量训练", "有氧训练", "拉伸"};
    /**
     * A fixed-size list view over mTitles that backs the navigator adapter's count and title
     * lookups.
     */
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * These four fields are assigned in getFragments during onCreate, before the request starts,
     * so the response callback can push sportCommand data into each page.
     */
    private SportDetailFragment1 sportDetailFragment1;
    private SportDetailFragment2 sportDetailFragment2;
    private SportDetailFragment3 sportDetailFragment3;
    private SportDetailFragment4 sportDetailFragment4;
    /**
     * Stays null until the first successful plan response is parsed. The share button checks it,
     * along with data and shareInfo, before opening the dialog.
     */
    private TodaySportDetailResponseBean todaySportDetailResponseBean;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.iv_top_sport_detail)
    ImageView ivTopSportDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_detail_page);
        // The plan id is read before anything else uses it, because initData at the end of
        // onCreate builds the request URL from it.
        planId = getIntent().getStringExtra("planId");
        // Binding must come before any @BindView field is touched. Every later step in onCreate
        // reads those views.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // On API 23 and above the layout extends under the status bar, and the light-status-bar
        // flag switches the status bar icons to a dark color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //23以上适配
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The pager height is set from a Runnable posted to the view's queue, so it runs after
        // onCreate returns rather than inline.
        rlShareLayout.post(new Runnable() {
            @Override
            public void run() {
                dealWithViewPager();
            }
        });
        initMagicIndicator();
        // getFragments both builds the list and stores each fragment in its field. Calling it
        // here, before initData, ensures the response callback finds non-null fragments.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(tabFragmentPagerAdapter);
        // With only four pages, a limit of 4 keeps every page alive once created, so switching
        // tabs never destroys a fragment that already received data.
        viewPager.setOffscreenPageLimit(4);
        // The cast assumes rlTopLayout sits inside a LinearLayout. Any other parent type would
        // make this line throw ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) rlTopLayout.getLayoutParams();
        // Keeps the header at a 375:260 width-to-height ratio. For example, a 1080 px wide screen
        // gives 1080 * 260 / 375 = 748 px, since integer division drops the .8.
        lp.height = AppUtil.getScreenWidth(this) * 260 / 375;
        rlTopLayout.setLayoutParams(lp);
        initData();
    }

    /**
     * Shows a loading dialog, fetches today's plan, and on success fills the header, nutrition and
     * day counters and forwards sportCommand to all four fragments. Both callbacks dismiss the
     * dialog, and a failed request leaves the views as inflated.
     */
    private void initData() {
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        // The plan id is appended to the query string by plain concatenation, with no encoding
        // step.
        OkGo.<String>get("http://health.example:8081/plan/todayplan?planId=" + planId)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Response<String> response) {
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        // The raw body goes through JsonUtils.getDecryptJson before parsing.
                        // Everything below reads only the parsed bean, and a null bean or null
                        // data skips every view update.
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        todaySportDetailResponseBean = JsonUtils.getTodaySportDetailResponseBean(decryptJson);
                        if (todaySportDetailResponseBean != null && todaySportDetailResponseBean.data != null) {
                            //0：当天未打卡 1：当天已打卡
                            if (!TextUtils.isEmpty(todaySportDetailResponseBean.data.punch)) {
                                if (todaySportDetailResponseBean.data.punch.equals("0")) {
                                    tvTodayPunch.setVisibility(View.VISIBLE);
                                } else if (todaySportDetailResponseBean.data.punch.equals("1")) {
                                    tvTodayPunch.setVisibility(View.GONE);
                                }
                            }
                            //1减重2增肌3塑形
                            if (todaySportDetailResponseBean.data.planType.equals("1")) {
                                tvPlanType.setText("减重方案");
                                tvPlanTypeDesc.setText("能量缺口");
                                ivTopSportDetail.setImageResource(R.mipmap.ic_sport_detail_top_bg);
                            } else if (todaySportDetailResponseBean.data.planType.equals("2")) {
                                tvPlanType.setText("增肌方案");
                                tvPlanTypeDesc.setText("能量剩余");
                                ivTopSportDetail.setImageResource(R.mipmap.ic_sport_detail_top_bg2);
                            } else if (todaySportDetailResponseBean.data.planType.equals("3")) {
                                tvPlanType.setText("塑形方案");
                                tvPlanTypeDesc.setVisibility(View.GONE);
                                tvPlanCurrentKcal.setVisibility(View.GONE);
                                tvPlanTotalKcal.setVisibility(View.GONE);
                                ivTopSportDetail.setImageResource(R.mipmap.ic_sport_detail_top_bg3);
                            }
                            //第5/84天
                            tvPlanDay.setText("第" + todaySportDetailResponseBean.data.nowDay + "/" + todaySportDetailResponseBean.data.totalDay + "天");
                            // Code "1" paints the current gap green and "2" pink. Any other or
                            // empty value keeps the layout's text color.
                            if (!TextUtils.isEmpty(todaySportDetailResponseBean.data.energyGapColor)) {
                                if (todaySportDetailResponseBean.data.energyGapColor.equals("1")) {
                                    tvPlanCurrentKcal.setTextColor(Color.parseColor("#41B054"));
                                } else if (todaySportDetailResponseBean.data.energyGapColor.equals("2")) {
                                    tvPlanCurrentKcal.setTextColor(Color.parseColor("#F46285"));
                                }
                            }
                            // The current gap is shown as sent, and the total is prefixed with a
                            // slash and suffixed with the kilocalorie unit, so the two views read
                            // like "current/total".
                            tvPlanCurrentKcal.setText(todaySportDetailResponseBean.data.nowEnergyGap);
                            tvPlanTotalKcal.setText("/" + todaySportDetailResponseBean.data.energyGap + "千卡");
                            // The protein, carbohydrate and fat gram counts are updated only when
                            // eatCommand is present. Otherwise the views keep their previous text.
                            if (todaySportDetailResponseBean.data.eatCommand != null) {
                                tvPerionCount.setText(todaySportDetailResponseBean.data.eatCommand.proWeight + "克");
                                tvWaterCount.setText(todaySportDetailResponseBean.data.eatCommand.choWeight + "克");
                                tvFatCount.setText(todaySportDetailResponseBean.data.eatCommand.fatWeight + "克");
                            }
                            // The same sportCommand object goes to every page. Each fragment's
                            // setData decides which part of it to display.
                            if (sportDetailFragment1 != null && todaySportDetailResponseBean.data.sportCommand != null) {
                                sportDetailFragment1.setData(todaySportDetailResponseBean.data.sportCommand);
                            }
                            if (sportDetailFragment2 != null && todaySportDetailResponseBean.data.sportCommand != null) {
                                sportDetailFragment2.setData(todaySportDetailResponseBean.data.sportCommand);
                            }
                            if (sportDetailFragment3 != null && todaySportDetailResponseBean.data.sportCommand != null) {
                                sportDetailFragment3.setData(todaySportDetailResponseBean.data.sportCommand);
                            }
                            if (sportDetailFragment4 != null && todaySportDetailResponseBean.data.sportCommand != null) {
                                sportDetailFragment4.setData(todaySportDetailResponseBean.data.sportCommand);
                            }
                        }
                    }
                });
    }

    /**
     * Creates the four pages in tab order, stores each in its field for initData, and returns them
     * for the pager adapter. Calling it again would replace the fields with fresh fragments the
     * adapter never received.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragmentList = new ArrayList<>();
        sportDetailFragment1 = new SportDetailFragment1();
        fragmentList.add(sportDetailFragment1);
        sportDetailFragment2 = new SportDetailFragment2();
        fragmentList.add(sportDetailFragment2);
        sportDetailFragment3 = new SportDetailFragment3();
        fragmentList.add(sportDetailFragment3);
        sportDetailFragment4 = new SportDetailFragment4();
        fragmentList.add(sportDetailFragment4);
        return fragmentList;
    }

    /**
     * Builds a tab strip from mDataList, with a green underline indicator, and links it to
     * viewPager. Swipes then move the indicator, and tapping a title scrolls the pager.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full strip width. The 0.65 pivot only matters
        // when the strip scrolls.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 4 for the fixed title list. The null branch only guards an unset list.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title view is created as a ColorFlipPagerTitleView but configured through
                // the SimplePagerTitleView API, switching between the normal and selected text
                // colors.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#333333"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured by the listener, so each title
                        // scrolls smoothly to its own page.
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 28 dp line under the selected title instead of one as
                // wide as the title.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 2));
                indicator.setLineWidth(AppUtil.dip2px(context, 28));
                indicator.setRoundRadius(AppUtil.dip2px(context, 0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#41B054"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager so page scroll and selection events drive the
        // indicator's position.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Sizes the pager to the screen height minus 380 dp of content above and around it. For
     * example, a 1920 px screen where dip2px(380) returns 1140 px gives the pager 780 px.
     */
    private void dealWithViewPager() {
        ViewGroup.LayoutParams vp1 = viewPager.getLayoutParams();
        vp1.height = AppUtil.getScreenHeight(this) - AppUtil.dip2px(this,380);
        viewPager.setLayoutParams(vp1);
    }

    /**
     * One handler for the four bound click targets. Back launches HomePageActivity rather than
     * finishing, and settings forwards the plan id.
     */
    @OnClick({R.id.rl_back_layout, R.id.rl_setting_layout, R.id.rl_share_layout, R.id.tv_today_punch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_layout:
                startActivity(new Intent(this, HomePageActivity.class));
                break;
            case R.id.rl_setting_layout:
                Intent intent = new Intent(this, SportDetailSettingActivity.class);
                intent.putExtra("planId", planId);
                startActivity(intent);
                break;
            case R.id.rl_share_layout:
                // Sharing needs a loaded response with shareInfo. Before the first successful
                // load, or when the server omits shareInfo, the tap does nothing.
                if (todaySportDetailResponseBean != null
                        && todaySportDetailResponseBean.data != null
                        && todaySportDetailResponseBean.data.shareInfo != null) {
                    showShareDialog();
                }
                break;
            case R.id.tv_today_punch:
                final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
                loadingDialogUtil.show();
                // The request body is built by UploadParamsUtils.pauch from the plan id and sent
                // as JSON.
                String pauch = UploadParamsUtils.pauch(planId);
                OkGo.<String>post("http://health.example:8081/plan/clinin")
                        .upJson(pauch)
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Response<String> response) {
                                loadingDialogUtil.dismiss();
                            }

                            @Override
                            public void onSuccess(Response<String> response) {
                                loadingDialogUtil.dismiss();
                                String decryptJson = JsonUtils.getDecryptJson(response.body());
                                BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(decryptJson);
                                // Only code 200 counts as success. It hides the punch button and
                                // shows a success toast without refetching the plan.
                                if (successJsonBean != null && successJsonBean.code == 200) {
                                    tvTodayPunch.setVisibility(View.GONE);
                                    Toast.makeText(SportDetailActivity.this, "打卡成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    // On any other code the server's msg is shown. An unparsable
                                    // response shows nothing, and a network error only closes the
                                    // dialog.
                                    if (successJsonBean != null) {
                                        Toast.makeText(SportDetailActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the default handling that would finish this
        // activity never runs. HomePageActivity is started instead, matching the on-screen back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(this, HomePageActivity.class));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a bottom-anchored dialog with Wechat chat, WechatMoments and cancel actions. It
     * relies on the caller having checked that todaySportDetailResponseBean.data.shareInfo is
     * non-null.
     */
    private void showShareDialog() {
        final View view1 = getLayoutInflater().inflate(R.layout.share_video_dialog, null);
        final Dialog dialog1 = new Dialog(this, R.style.transparentFrameWindowStyle);
        final LinearLayout llShareWxLayout = (LinearLayout) view1.findViewById(R.id.ll_share_wx_layout);
        final LinearLayout llShareFriendsLayout = (LinearLayout) view1.findViewById(R.id.ll_share_friends_layout);
        final TextView tvCancleShare = (TextView) view1.findViewById(R.id.tv_cancle_share);

        llShareWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the login check, so it is gone whichever branch runs
                // next.
                dialog1.dismiss();
                // Without a logged-in user, sharing is replaced by opening GetVerCodeActivity.
                if (UserInfoUtils.getLoginUserInfo(SportDetailActivity.this) != null) {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);

                    // If the Wechat client is not available, a toast asks the user to install it,
                    // and nothing is shared.
                    if (!wechat.isClientValid()) {
                        Toast.makeText(SportDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();

                    } else {
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setText(todaySportDetailResponseBean.data.shareInfo.intro);
                        sp.setTitle(todaySportDetailResponseBean.data.shareInfo.title);
                        // The shared link is the server base joined directly to shareUrl, so
                        // shareUrl must start with a slash to form a valid path.
                        sp.setUrl("http://health.example:8081"+todaySportDetailResponseBean.data.shareInfo.shareUrl);
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        sp.setImageData(bmp);
                        // SHARE_WEBPAGE sends the title, text, link and the app logo bitmap as a
                        // web page card.
                        sp.setShareType(Platform.SHARE_WEBPAGE);

                        //监听接口
                        wechat.setPlatformActionListener(new PlatformActionListener() {
                            // Only cancellation gives feedback. Completion and error are accepted
                            // silently.
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }

                            //平台出错
                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                            }

                            //取消分享
                            @Override
                            public void onCancel(Platform platform, int i) {
                                Toast.makeText(SportDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                            }
                        });
                        wechat.share(sp);

                    }
                } else {
                    startActivity(new Intent(SportDetailActivity.this, GetVerCodeActivity.class));
                }
            }
        });
        llShareFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                if (UserInfoUtils.getLoginUserInfo(SportDetailActivity.this) != null) {
                    // This platform is used only for the client check. The share below uses a
                    // second getPlatform lookup for the same WechatMoments name.
                    Platform pyqWechat = ShareSDK.getPlatform(WechatMoments.NAME);

                    if (!pyqWechat.isClientValid()) {
                        Toast.makeText(SportDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                    } else {
                        // The listener and share call go through this second lookup, which uses
                        // the same name as pyqWechat.
                        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                        Platform.ShareParams sp = new Platform.ShareParams();
                        sp.setText(todaySportDetailResponseBean.data.shareInfo.intro);
                        sp.setTitle(todaySportDetailResponseBean.data.shareInfo.title);
                        sp.setUrl("http://health.example:8081"+todaySportDetailResponseBean.data.shareInfo.shareUrl);
                        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo);
                        sp.setImageData(bmp);
                        sp.setShareType(Platform.SHARE_WEBPAGE);

                        //监听接口
                        wechat.setPlatformActionListener(new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                            }

                            //平台出错
                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                            }

                            //取消分享
                            @Override
                            public void onCancel(Platform platform, int i) {
                                // As in the chat branch, only cancellation shows a toast.
                                Toast.makeText(SportDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                            }
                        });
                        wechat.share(sp);
                    }
                } else {
                    startActivity(new Intent(SportDetailActivity.this, GetVerCodeActivity.class));
                }
            }
        });
        tvCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        // The content view fills the dialog width and wraps its height, matching the window
        // attributes set below.
        dialog1.setContentView(view1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window w1 = dialog1.getWindow();
        w1.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp1 = w1.getAttributes();
        lp1.x = 0;
        // Setting y to the display height pushes the window to the bottom of the screen within its
        // default gravity. main_menu_animstyle supplies the enter and exit animation.
        lp1.y = getWindowManager().getDefaultDisplay().getHeight();
        lp1.width = WindowManager.LayoutParams.FILL_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // onWindowAttributesChanged applies the edited attributes to the dialog window before
        // show, so the position and full width take effect.
        dialog1.onWindowAttributesChanged(lp1);
        // Tapping outside the panel dismisses the dialog the same way the cancel text does.
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.show();
    }
}
