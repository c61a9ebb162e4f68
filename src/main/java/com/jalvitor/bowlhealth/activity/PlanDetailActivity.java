/*
 * Shows one recommended fitness plan, identified by the "planId" intent extra. initData fetches
 * the plan, decrypts and parses it into planDetailResponseBean, then fills the summary views, the
 * diet and sport fragments in the ViewPager and a QR code, and renders the scroll-view poster into
 * bitmapByView. The toolbar subtitle opens a sliding share panel. The panel either shares that
 * poster image or a web link to WeChat chat or Moments. "Use plan" opens a date picker, posts the
 * start date, and routes to one of two sport screens depending on whether the date picked is
 * today. getFragments must run before the request returns so the callbacks can reach both
 * fragments.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.PlanDetailResponseBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.fragment.DietaryAdviceFragment;
import com.jalvitor.bowlhealth.fragment.SportAdviceFragment;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Screen for a single plan's energy summary, diet and sport advice, and sharing. Most bound views
 * come in pairs (for example tvEnergyGap and tvEnergyGap2, ivTopRight and ivTopRight2), and the
 * code writes the same value to both members of each pair.
 */
public class PlanDetailActivity extends BaseActivity {
    @BindView(R.id.tv_plan_type2)
    TextView tvPlanType2;
    @BindView(R.id.chart_food_view)
    PieChartView chartFoodView;
    @BindView(R.id.tv_energy_gap)
    TextView tvEnergyGap;
    @BindView(R.id.tv_energy_relation)
    TextView tvEnergyRelation;
    @BindView(R.id.tv_diaet_advice_tips)
    TextView tvDiaetAdviceTips;
    @BindView(R.id.tv_perion_count)
    TextView tvPerionCount;
    @BindView(R.id.tv_water_count)
    TextView tvWaterCount;
    @BindView(R.id.tv_fat_count)
    TextView tvFatCount;
    @BindView(R.id.tv_protein_per)
    TextView tvProteinPer;
    @BindView(R.id.tv_water_per)
    TextView tvWaterPer;
    @BindView(R.id.tv_fat_per)
    TextView tvFatPer;
    @BindView(R.id.iv_step1_pic)
    ImageView ivStep1Pic;
    @BindView(R.id.tv_sport_step1_time)
    TextView tvSportStep1Time;
    @BindView(R.id.tv_sport_step1_purpose)
    TextView tvSportStep1Purpose;
    @BindView(R.id.tv_sport_step2_time)
    TextView tvSportStep2Time;
    @BindView(R.id.tv_sport_step2_purpose)
    TextView tvSportStep2Purpose;
    @BindView(R.id.tv_sport_step3_time)
    TextView tvSportStep3Time;
    @BindView(R.id.tv_sport_step3_purpose)
    TextView tvSportStep3Purpose;
    @BindView(R.id.tv_sport_step4_time)
    TextView tvSportStep4Time;
    @BindView(R.id.tv_sport_step4_purpose)
    TextView tvSportStep4Purpose;
    @BindView(R.id.ll_share_pic_layout)
    LinearLayout llSharePicLayout;
    @BindView(R.id.ll_share_wx_layout)
    LinearLayout llShareWxLayout;
    @BindView(R.id.ll_share_friends_layout)
    LinearLayout llShareFriendsLayout;
    @BindView(R.id.tv_cancle_share)
    TextView tvCancleShare;
    @BindView(R.id.rl_share_content_layout)
    RelativeLayout rlShareContentLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.rl_left_tab_layout)
    RelativeLayout rlLeftTabLayout;
    @BindView(R.id.rl_right_tab_layout)
    RelativeLayout rlRightTabLayout;
    @BindView(R.id.tv_sport_advice_tips)
    TextView tvSportAdviceTips;
    @BindView(R.id.iv_step4_pic)
    ImageView ivStep4Pic;
    @BindView(R.id.rl_share_dialog_layout)
    RelativeLayout rlShareDialogLayout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.iv_qcode)
    ImageView ivQcode;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_use_plan)
    TextView tvUsePlan;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;
    @BindView(R.id.rl_three_layout)
    RelativeLayout rlThreeLayout;
    @BindView(R.id.activity_rootview)
    RelativeLayout activityRootview;
    @BindView(R.id.tv_energy_gap2)
    TextView tvEnergyGap2;
    @BindView(R.id.tv_energy_relation2)
    TextView tvEnergyRelation2;
    @BindView(R.id.iv_left_tab_layout)
    ImageView ivLeftTabLayout;
    @BindView(R.id.iv_right_tab_layout)
    ImageView ivRightTabLayout;
    @BindView(R.id.tv_left_tab)
    TextView tvLeftTab;
    @BindView(R.id.tv_right_tab)
    TextView tvRightTab;
    @BindView(R.id.rl_right_top_layout)
    RelativeLayout rlRightTopLayout;
    @BindView(R.id.rl_right_top_layout2)
    RelativeLayout rlRightTopLayout2;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.iv_top_right2)
    ImageView ivTopRight2;
    /**
     * Read from the intent in onCreate; sent with both the detail request and the start-date
     * update.
     */
    private String planId;
    /**
     * mRatios, mDescription and mArcColors are parallel lists: index i of each describes the same
     * pie slice. initData appends to them, so a second call would double every slice.
     */
    List<Float> mRatios = new ArrayList<>();
    List<String> mDescription = new ArrayList<>();
    List<Integer> mArcColors = new ArrayList<>();
    /**
     * Slice colours assigned by initData: blueColor goes to slice 0, yellowColor to slice 1,
     * greenColor to slice 2.
     */
    private int greenColor = Color.parseColor("#F98200");
    private int blueColor = Color.parseColor("#63CB68");
    private int yellowColor = Color.parseColor("#FDCB14");
    /**
     * Stays null until a detail response parses successfully; the share button and both link-share
     * branches read it.
     */
    private PlanDetailResponseBean planDetailResponseBean;
    /**
     * Both fragment references are assigned by getFragments during onCreate, before the request is
     * sent, so the success callback can push data into them.
     */
    private DietaryAdviceFragment dietaryAdviceFragment;
    private SportAdviceFragment sportAdviceFragment;
    /**
     * Snapshot of the poster scroll view, or null if rendering has not happened or the view had no
     * size; image sharing refuses to proceed while it is null.
     */
    private Bitmap bitmapByView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_plan_detail_page;
    }

    /**
     * Re-renders the poster on every message it handles. Because the field is initialised during
     * construction on the main thread, handleMessage runs on the main looper, where drawing views
     * is allowed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            bitmapByView = getBitmapByView(scrollView);
        }
    };
    /**
     * Raw strings from the launching intent. target is derived from planType in onCreate ("1", "2"
     * or "3") and later sent with the chosen start date.
     */
    private String age, sex, height, weight, planType, target, sportType, weightKg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before any @BindView field is touched below; until then every
        // bound field is null.
        ButterKnife.bind(this);
        // This first pass only clears the subtitle and title. The second block below turns the
        // subtitle into the share button.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("");
        }
        planId = getIntent().getStringExtra("planId");
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
            // Resizes the subtitle to a 20 dp square and gives it the share icon as its
            // background, so it acts as an icon button.
            ViewGroup.LayoutParams layoutParams = getSubTitle().getLayoutParams();
            layoutParams.width = AppUtil.dip2px(PlanDetailActivity.this, 20);
            layoutParams.height = AppUtil.dip2px(PlanDetailActivity.this, 20);
            getSubTitle().setLayoutParams(layoutParams);
            getSubTitle().setBackgroundResource(R.mipmap.ic_share_step);
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the panel only when it is hidden and share info has loaded. Before the
                    // request succeeds, or if it fails, tapping does nothing.
                    if (rlShareContentLayout.getVisibility() != View.VISIBLE) {
                        if (planDetailResponseBean != null && planDetailResponseBean.data != null && planDetailResponseBean.data.shareInfo != null) {
                            startUpAnimation();
                        }
                    }
                }
            });
        }
        // On API 23 and later, content is laid out behind the status bar, and the status bar is
        // given dark icons suitable for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        age = getIntent().getStringExtra("age");
        sex = getIntent().getStringExtra("sex");
        height = getIntent().getStringExtra("height");
        weight = getIntent().getStringExtra("weight");
        planType = getIntent().getStringExtra("planType");
        sportType = getIntent().getStringExtra("sportType");
        weightKg = getIntent().getStringExtra("weightKg");
        // Only the three known plan types set target, the label and the corner images. Any other
        // value leaves target null and those views in their layout defaults. The muscle-gain
        // branch is the only one that swaps the corner images.
        if (planType.equals("lossweight")) {
            rlRightTopLayout.setVisibility(View.VISIBLE);
            target = "1";
            tvPlanType2.setText("减重方案");
            rlRightTopLayout2.setVisibility(View.VISIBLE);
        } else if (planType.equals("musclegain")) {
            target = "2";
            rlRightTopLayout.setVisibility(View.VISIBLE);
            rlRightTopLayout2.setVisibility(View.VISIBLE);
            ivTopRight2.setImageResource(R.mipmap.ic_plan_detail_top_right1);
            ivTopRight.setImageResource(R.mipmap.ic_plan_detail_top_right1);
            tvPlanType2.setText("增肌方案");
        } else if (planType.equals("shaping")) {
            rlRightTopLayout.setVisibility(View.GONE);
            rlRightTopLayout2.setVisibility(View.GONE);
            target = "3";
            tvPlanType2.setText("塑形方案");
        }
        // getFragments both builds the page list and stores the two fragment references used later
        // by the request callback.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(tabFragmentPagerAdapter);
        // Keeps both pages' fragments alive while the user switches pages, so setData calls land
        // on instances that are not torn down by swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Mirrors the tab styling in onViewClicked, so the same indicator and colours
                // appear whether the user swipes or taps. Page 0 is the diet page and page 1 is
                // the sport page, in the order getFragments adds them.
                if (i == 0) {
                    ivLeftTabLayout.setVisibility(View.VISIBLE);
                    ivRightTabLayout.setVisibility(View.GONE);
                    tvLeftTab.setTextColor(Color.parseColor("#41B054"));
                    tvRightTab.setTextColor(Color.parseColor("#666666"));
                } else if (i == 1) {
                    ivLeftTabLayout.setVisibility(View.GONE);
                    ivRightTabLayout.setVisibility(View.VISIBLE);
                    tvLeftTab.setTextColor(Color.parseColor("#666666"));
                    tvRightTab.setTextColor(Color.parseColor("#41B054"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Runs after the fragments and views are set up, so the async callback finds everything in
        // place.
        initData(planId);
    }

    /**
     * Sets up a fixed pie chart and the user header, then loads the plan. The ratios 0.55, 0.2 and
     * 0.25 sum to 1.0 for carbohydrate, protein and fat. For example, slice 0 (carbohydrate) takes
     * 55% of the circle in blueColor. The chart is never updated from server data.
     */
    private void initData(String planId) {
        mDescription.add("碳水化合物");
        mDescription.add("蛋白质");
        mDescription.add("脂肪");
        mArcColors.add(blueColor);
        mArcColors.add(yellowColor);
        mArcColors.add(greenColor);
        mRatios.add(0.55f);
        mRatios.add(0.2f);
        mRatios.add(0.25f);
        // Each level of the stored login info is checked separately. If any level is missing, the
        // name and avatar views keep their layout defaults.
        UserInfoResponseBean infoResponseBean = UserInfoUtils.getLoginUserInfo(PlanDetailActivity.this);
        if (infoResponseBean != null) {
            if (infoResponseBean.getData() != null) {
                if (infoResponseBean.getData().getMember() != null) {
                    tvUserName.setText(infoResponseBean.getData().getMember().getName());
                    // Glide shows the default avatar while the image loads, skips the crossfade,
                    // and crops the result to a circle.
                    Glide.with(PlanDetailActivity.this)
                            .load((infoResponseBean.getData().getMember().getPic()))
                            .placeholder(R.mipmap.ic_small_user_defalut)
                            .dontAnimate()
                            .bitmapTransform(new CropCircleTransformation(PlanDetailActivity.this))
                            .into(ivUserHead);
                }
            }

        }
        // Disables the chart's tap animation, then hands it the three parallel lists.
        chartFoodView.setCanClickAnimation(false);
        chartFoodView.setDatas(mRatios, mArcColors, mDescription);
        // The loading dialog is dismissed in both onSuccess and onError, so it closes whichever
        // way the request ends.
        LoadingDialogUtil dialogUtil = new LoadingDialogUtil(this);
        dialogUtil.show();
        // GET request with planId as a query parameter. The body is decrypted by JsonUtils before
        // parsing. If parsing yields null, nothing on screen is filled and planDetailResponseBean
        // stays null.
        OkGo.<String>get("http://health.bowlapp.example:8081/plan/commanddetail")
                .params("planId", planId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before parsing, so a bad body cannot leave the dialog on
                        // screen.
                        dialogUtil.dismiss();
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        planDetailResponseBean = JsonUtils.getPlanDetailResponseBean(decryptJson);
                        if (planDetailResponseBean != null) {
                            if (planDetailResponseBean.data != null) {
                                // Relationship code "1" means consumption exceeds intake, "2"
                                // means it is below intake, and "3" means they are equal. Any
                                // other code leaves both labels unchanged.
                                if (planDetailResponseBean.data.energyRelationship.equals("1")) {
                                    tvEnergyRelation.setText("消耗>摄入");
                                    tvEnergyRelation2.setText("消耗>摄入");
                                } else if (planDetailResponseBean.data.energyRelationship.equals("2")) {
                                    tvEnergyRelation.setText("消耗<摄入");
                                    tvEnergyRelation2.setText("消耗<摄入");
                                } else if (planDetailResponseBean.data.energyRelationship.equals("3")) {
                                    tvEnergyRelation.setText("消耗=摄入");
                                    tvEnergyRelation2.setText("消耗=摄入");
                                }
                                // The gap is shown with a kilocalorie suffix; a gap of 300
                                // displays as "300千卡".
                                tvEnergyGap.setText(planDetailResponseBean.data.energyGap + "千卡");
                                tvEnergyGap2.setText(planDetailResponseBean.data.energyGap + "千卡");
                                // Diet data goes both to the diet fragment and to three gram
                                // counts. tvPerionCount gets proWeight, tvWaterCount gets
                                // choWeight and tvFatCount gets fatWeight, each shown with a gram
                                // suffix.
                                if (dietaryAdviceFragment != null) {
                                    if (planDetailResponseBean.data.eatCommand != null) {
                                        dietaryAdviceFragment.setData(planDetailResponseBean.data.eatCommand);
                                        tvPerionCount.setText(planDetailResponseBean.data.eatCommand.proWeight + "克");
                                        tvWaterCount.setText(planDetailResponseBean.data.eatCommand.choWeight + "克");
                                        tvFatCount.setText(planDetailResponseBean.data.eatCommand.fatWeight + "克");
                                    }
                                }
                                // The QR code encodes the service base address joined with
                                // shareUrl, drawn as a 130 dp square. If encoding fails, ivQcode
                                // keeps its previous image.
                                if (planDetailResponseBean.data.shareInfo != null) {
                                    Bitmap bitmap = buildQcode("http://health.bowlapp.example:8081" + planDetailResponseBean.data.shareInfo.shareUrl, AppUtil.dip2px(PlanDetailActivity.this, 130), AppUtil.dip2px(PlanDetailActivity.this, 130));
                                    if (bitmap != null) {
                                        ivQcode.setImageBitmap(bitmap);
                                    }
                                }
                                // Each of the four sport steps is optional and filled only when
                                // present. The second step sets only its duration, never its
                                // purpose text.
                                if (sportAdviceFragment != null) {
                                    if (planDetailResponseBean.data.sportCommand != null) {
                                        sportAdviceFragment.setData(planDetailResponseBean.data.sportCommand);
                                        if (planDetailResponseBean.data.sportCommand.reshen != null) {
                                            tvSportStep1Time.setText("时长：" + planDetailResponseBean.data.sportCommand.reshen.timeLength);
                                            tvSportStep1Purpose.setText("目的：" + planDetailResponseBean.data.sportCommand.reshen.discript);
                                        }
                                        if (planDetailResponseBean.data.sportCommand.liliang != null) {
                                            tvSportStep2Time.setText("时长：" + planDetailResponseBean.data.sportCommand.liliang.timeLength);
                                        }
                                        if (planDetailResponseBean.data.sportCommand.youYang != null) {
                                            tvSportStep3Time.setText("时长：" + planDetailResponseBean.data.sportCommand.youYang.timeLength);
                                            tvSportStep3Purpose.setText("注意：" + planDetailResponseBean.data.sportCommand.youYang.discript);
                                        }
                                        if (planDetailResponseBean.data.sportCommand.laShen != null) {
                                            tvSportStep4Time.setText("时长：" + planDetailResponseBean.data.sportCommand.laShen.timeLength);
                                            tvSportStep4Purpose.setText("目的：" + planDetailResponseBean.data.sportCommand.laShen.discript);
                                        }
                                    }
                                }
                                // Render the poster once the layout has been laid out
                                tvUsePlan.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Because this runs from tvUsePlan's message queue, it
                                        // runs after the text set above has been measured, so
                                        // child heights include the loaded content. If the scroll
                                        // view still has zero width or height, the result is null
                                        // and sharing shows the poster-failure toast.
                                        bitmapByView = getBitmapByView(scrollView);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the dialog closes. planDetailResponseBean stays null, so
                        // the share button stays inert.
                        dialogUtil.dismiss();
                    }
                });
    }

    /**
     * Encodes content as a UTF-8 QR matrix of the requested size and converts it to pixels in
     * row-major order. Loop variable x is the row and y is the column, so pixel (row x, column y)
     * lands at x * width + y. For a width of 390, row 2, column 5 goes to index 785. Returns null
     * if ZXing throws WriterException.
     */
    private Bitmap buildQcode(String content, int width, int height) {
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

        try {
            BitMatrix matrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int x = 0; x < height; x++) {
                for (int y = 0; y < width; y++) {
                    // BitMatrix.get takes (column, row), which is why y comes first here.
                    if (matrix.get(y, x)) {
                        // Set modules become 0. Since RGB_565 has no alpha channel, that colour
                        // draws as black, while unset modules are opaque white.
                        pixels[x * width + y] = 0;
                    } else {
                        pixels[x * width + y] = 0xffffffff;
                    }
                }
            }
            // The stride equals width because each row occupies exactly width entries in the
            // array.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Shows the share overlay with a 50% black dim and slides the dialog up from one full height
     * below its resting place into position over 300 ms.
     */
    private void startUpAnimation() {
        // The poster option is shown again each time, because tapping it hides it.
        llSharePicLayout.setVisibility(View.VISIBLE);
        rlShareContentLayout.setBackgroundColor(Color.parseColor("#80000000"));
        rlShareContentLayout.setVisibility(View.VISIBLE);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(300);
        rlShareDialogLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the share overlay is visible, Back closes the panel and consumes the event. Only a
        // later Back press reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (rlShareContentLayout.getVisibility() == View.VISIBLE) {
                startDownAnimation();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the poster at once and clears the dim, then slides the dialog down by its own height.
     * The overlay becomes INVISIBLE only when the animation ends, so for those 300 ms the share
     * button and Back still see it as visible.
     */
    private void startDownAnimation() {
        scrollView.setVisibility(View.INVISIBLE);
        rlShareContentLayout.setBackgroundColor(Color.parseColor("#00000000"));
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        translateAnimation.setDuration(300);
        rlShareDialogLayout.startAnimation(translateAnimation);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE keeps the overlay's layout size, and the share-button
                // check treats any non-VISIBLE state as closed.
                rlShareContentLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Renders the whole scroll content, not just the visible window, by summing every child's
     * height for the bitmap height. Children are first painted white because the RGB_565 bitmap
     * has no alpha, so transparent areas would otherwise come out black. That white background
     * stays on the children afterwards. Returns null when the summed height or the view width is
     * 0.
     */
    public Bitmap getBitmapByView(ScrollView scrollView2) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView2.getChildCount(); i++) {
            h += scrollView2.getChildAt(i).getHeight();
            scrollView2.getChildAt(i)
                    .setBackgroundColor(
                            Color.parseColor("#ffffff"));
        }
        // 创建对应大小的bitmap
        if (h > 0 && scrollView2.getWidth() > 0) {
            bitmap = Bitmap.createBitmap(
                    scrollView2.getWidth(),
                    h, Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            scrollView2.draw(canvas);
        }
        return bitmap;
    }

    /**
     * The order defines page indexes: diet at 0 and sport at 1. The tab handlers and
     * onPageSelected rely on this order.
     */
    private List<Fragment> getFragments() {
        List<Fragment> mData = new ArrayList<>();
        dietaryAdviceFragment = new DietaryAdviceFragment();
        mData.add(dietaryAdviceFragment);
        sportAdviceFragment = new SportAdviceFragment();
        mData.add(sportAdviceFragment);
        return mData;
    }

    /**
     * Rebuilt on every call to showStartDialog; the field only holds the latest picker.
     */
    private TimePickerView mStartDatePickerView;

    @OnClick({R.id.tv_use_plan, R.id.rl_right_tab_layout, R.id.rl_left_tab_layout, R.id.tv_cancle_share, R.id.ll_share_friends_layout, R.id.ll_share_wx_layout,
            R.id.ll_share_pic_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tab taps call setCurrentItem, which also triggers onPageSelected when the page
            // changes, so the styling is applied from both places.
            case R.id.rl_right_tab_layout:
                ivLeftTabLayout.setVisibility(View.GONE);
                viewPager.setCurrentItem(1);
                ivRightTabLayout.setVisibility(View.VISIBLE);
                tvLeftTab.setTextColor(Color.parseColor("#666666"));
                tvRightTab.setTextColor(Color.parseColor("#41B054"));
                break;
            case R.id.rl_left_tab_layout:
                tvLeftTab.setTextColor(Color.parseColor("#41B054"));
                tvRightTab.setTextColor(Color.parseColor("#666666"));
                ivLeftTabLayout.setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(0);
                ivRightTabLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_cancle_share:
                startDownAnimation();
                break;
            // Moments share. A logged-out user is sent to GetVerCodeActivity instead. If WeChat is
            // missing, a toast appears and the method returns before closing the panel. In every
            // other path, the panel slides down right after share() is called, without waiting for
            // the result. Only a cancel gives feedback; completion and error are ignored.
            case R.id.ll_share_friends_layout:
                if (UserInfoUtils.getLoginUserInfo(PlanDetailActivity.this) != null) {
                    Platform platform_pyq = ShareSDK.getPlatform(WechatMoments.NAME);
                    if (!platform_pyq.isClientValid()) {
                        Toast.makeText(PlanDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Platform.ShareParams sp_pyq = new Platform.ShareParams();
                    // A visible poster means the user picked the poster option, so the rendered
                    // bitmap is shared as an image. Otherwise a web link is shared with the
                    // server's title and intro and the app logo as thumbnail.
                    if (scrollView.getVisibility() == View.VISIBLE) {
                        if (bitmapByView != null) {
                            sp_pyq.setImageData(bitmapByView);
                            sp_pyq.setShareType(Platform.SHARE_IMAGE);
                        } else {
                            Toast.makeText(PlanDetailActivity.this, "生成海报失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        sp_pyq.setText(planDetailResponseBean.data.shareInfo.intro);
                        sp_pyq.setTitle(planDetailResponseBean.data.shareInfo.title);
                        sp_pyq.setUrl("http://health.bowlapp.example:8081" + planDetailResponseBean.data.shareInfo.shareUrl);
                        sp_pyq.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
                        sp_pyq.setShareType(Platform.SHARE_WEBPAGE);
                    }
                    platform_pyq.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(PlanDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    platform_pyq.share(sp_pyq);
                } else {
                    Intent intent = new Intent(PlanDetailActivity.this, GetVerCodeActivity.class);
                    startActivity(intent);
                }
                startDownAnimation();
                break;
            // WeChat chat share; it follows the same login, client, poster-or-link and
            // panel-closing rules as the Moments branch above.
            case R.id.ll_share_wx_layout:
                if (UserInfoUtils.getLoginUserInfo(PlanDetailActivity.this) != null) {
                    Platform platform = ShareSDK.getPlatform(Wechat.NAME);
                    if (!platform.isClientValid()) {
                        Toast.makeText(PlanDetailActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Platform.ShareParams sp = new Platform.ShareParams();
                    if (scrollView.getVisibility() == View.VISIBLE) {
                        if (bitmapByView != null) {
                            sp.setImageData(bitmapByView);
                            sp.setShareType(Platform.SHARE_IMAGE);
                            // Writes the poster bitmap's height to standard output before sharing.
                            System.out.println("输出bitmapByView：：  " + bitmapByView.getHeight());
                        } else {
                            Toast.makeText(PlanDetailActivity.this, "生成海报失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        sp.setText(planDetailResponseBean.data.shareInfo.intro);
                        sp.setTitle(planDetailResponseBean.data.shareInfo.title);
                        sp.setUrl("http://health.bowlapp.example:8081" + planDetailResponseBean.data.shareInfo.shareUrl);
                        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_logo));
                        sp.setShareType(Platform.SHARE_WEBPAGE);
                    }
                    platform.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {

                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(PlanDetailActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    platform.share(sp);
                } else {
                    Intent intent = new Intent(PlanDetailActivity.this, GetVerCodeActivity.class);
                    startActivity(intent);
                }
                startDownAnimation();
                break;
            // Switches the panel into poster mode: the poster becomes visible and its own button
            // disappears, so the next WeChat tap shares the image.
            case R.id.ll_share_pic_layout:
                scrollView.setVisibility(View.VISIBLE);
                llSharePicLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_use_plan:
                showStartDialog();
                break;
        }
    }

    /**
     * The picker shows year, month and day only, and ranges from now to 15 days ahead, with today
     * preselected. nowDateStr is captured when the dialog opens and later compared with the picked
     * date as a "yyyy-MM-dd" string.
     */
    private void showStartDialog() {
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
        final String nowDateStr = sdf2.format(new Date(System.currentTimeMillis()));

        Calendar selectedDate = Calendar.getInstance();

        Calendar endDate = Calendar.getInstance();

        // Calendar is lenient by default, so adding 15 to DAY_OF_YEAR near the year's end rolls
        // into the next year. For example, in a non-leap year, day 360 plus 15 becomes day 10 of
        // the following year.
        endDate.set(Calendar.DAY_OF_YEAR, endDate.get(Calendar.DAY_OF_YEAR) + 15);

        Calendar startDate2 = Calendar.getInstance();

        mStartDatePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new loading dialog covers each submission and is dismissed in both callbacks.
                LoadingDialogUtil dialogUtil = new LoadingDialogUtil(PlanDetailActivity.this);
                dialogUtil.show();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                final String dateStr = sdf.format(date);
                // The JSON body combines the picked date, planId and the target code set in
                // onCreate.
                String params = UploadParamsUtils.createPlanStartTime(dateStr, planId, target);
                OkGo.<String>post("http://health.bowlapp.example:8081/plan/update/plan")
                        .upJson(params)
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                dialogUtil.dismiss();
                                String decryptJson = JsonUtils.getDecryptJson(response.body());
                                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(decryptJson);
                                if (baseResponseBean != null) {
                                    // On code 200, a start date of today opens SportDetailActivity
                                    // and a future date opens SportDetail2Activity, both given
                                    // planId. Any other code shows the server's msg, and an
                                    // unparseable response does nothing.
                                    if (baseResponseBean.code == 200) {
                                        if (nowDateStr.equals(dateStr)) {
                                            Intent intent = new Intent(PlanDetailActivity.this, SportDetailActivity.class);
                                            intent.putExtra("planId", planId);
                                            startActivity(intent);
                                        } else {
                                            Intent intent = new Intent(PlanDetailActivity.this, SportDetail2Activity.class);
                                            intent.putExtra("planId", planId);
                                            startActivity(intent);
                                        }
                                    } else {
                                        Toast.makeText(PlanDetailActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // A network failure only closes the dialog; the user stays on this
                                // screen and can pick again.
                                dialogUtil.dismiss();
                            }
                        });
            }
        }).setDecorView((ViewGroup) findViewById(R.id.activity_rootview)).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(false)
                .setTitleText("开始日期")
                .setTitleSize(20)
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(20)
                .setLineSpacingMultiplier(1.8f)
                .setRangDate(startDate2, endDate)
                .setDate(selectedDate)
                .build();
        // Shown inside activity_rootview, which was set as the picker's decor view above.
        mStartDatePickerView.show();
    }
}
