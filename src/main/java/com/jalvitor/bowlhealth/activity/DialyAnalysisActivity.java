/*
 * Fetches the daily analysis from the server, decrypts and parses it into a response bean, then
 * fills the sport, meal, nutrient-ratio and element sections and two pairs of pie charts from it.
 * onCreate sets up the toolbar share button and the two instruction links, then calls initData.
 * initData's success callback stores the bean in a field that the click listeners later read,
 * fills six parallel chart lists, and posts a capture of the scroll view into a bitmap. The share
 * button opens showShareDialog only after that bitmap exists, and the dialog sends it as an image
 * to WeChat or WeChat Moments through ShareSDK after checking that the user is logged in and the
 * client is installed.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.DialyAnalysisResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.jalvitor.bowlhealth.view.PieChartView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Screen that shows one day's diet and sport analysis; views come from the layout returned by
 * getLayoutId and are bound by ButterKnife in onCreate.
 */
public class DialyAnalysisActivity extends BaseActivity {

    /**
     * Holds the analysis content; initData hides it and shows rlEmptyLayout when there is nothing
     * to show or the response reports a failure.
     */
    @BindView(R.id.sm_layout)
    SmartRefreshLayout sm_layout;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * Protein row: percentage of intake, status icon, gram total and status label, all set in
     * initData only when at least one meal list has entries.
     */
    @BindView(R.id.tv_protein_per)
    TextView tvProteinPer;
    @BindView(R.id.iv_protein_per_tag)
    ImageView ivProteinPerTag;
    @BindView(R.id.tv_protein_height)
    TextView tvProteinHeight;
    @BindView(R.id.tv_protein_per_tag)
    TextView tvProteinPerTag;
    @BindView(R.id.rl_protein_per_layout)
    RelativeLayout rlProteinPerLayout;
    @BindView(R.id.tv_fat_per)
    TextView tvFatPer;
    @BindView(R.id.iv_fat_per_tag)
    ImageView ivFatPerTag;
    /**
     * Despite the name, this icon and the tvWater* views below are filled from the carbohydrate
     * (cho) fields of the diet analysis.
     */
    @BindView(R.id.iv_water_per_tag)
    ImageView ivWaterPerTag;
    @BindView(R.id.tv_fat_height)
    TextView tvFatHeight;
    @BindView(R.id.tv_fat_per_tag)
    TextView tvFatPerTag;
    @BindView(R.id.rl_fat_per_layout)
    RelativeLayout rlFatPerLayout;
    @BindView(R.id.tv_water_per)
    TextView tvWaterPer;
    @BindView(R.id.tv_water_height)
    TextView tvWaterHeight;
    @BindView(R.id.tv_water_per_tag)
    TextView tvWaterPerTag;
    @BindView(R.id.rl_water_per_layout)
    RelativeLayout rlWaterPerLayout;
    /**
     * Breakfast energy row, made visible only when micList is non-empty; the lunch and dinner rows
     * below follow the same rule with pranzList and cinaList.
     */
    @BindView(R.id.tv_breakfast_per)
    TextView tvBreakfastPer;
    @BindView(R.id.iv_breakfast_per_tag)
    ImageView ivBreakfastPerTag;
    @BindView(R.id.tv_breakfast_per_tag)
    TextView tvBreakfastPerTag;
    @BindView(R.id.rl_food_breakfast_per_layout)
    RelativeLayout rlFoodBreakfastPerLayout;
    @BindView(R.id.tv_lanch_per)
    TextView tvLanchPer;
    @BindView(R.id.iv_lanch_per_tag)
    ImageView ivLanchPerTag;
    @BindView(R.id.tv_lanch_per_tag)
    TextView tvLanchPerTag;
    @BindView(R.id.rl_food_lanner_per_layout)
    RelativeLayout rlFoodLannerPerLayout;
    @BindView(R.id.tv_dinner_per)
    TextView tvDinnerPer;
    @BindView(R.id.iv_dinner_per_tag)
    ImageView ivDinnerPerTag;
    @BindView(R.id.tv_dinner_per_tag)
    TextView tvDinnerPerTag;
    @BindView(R.id.rl_food_dinner_per_layout)
    RelativeLayout rlFoodDinnerPerLayout;

    /**
     * Meal-share pie chart fed from mRatios, mArcColors and mDescription; pieChartView receives
     * the same data in PieChartView2 form.
     */
    @BindView(R.id.chart_food_view)
    PieChartView chartFoodView;
    /**
     * Nutrient-ratio pie chart fed from the *1 lists; pieChartView2 mirrors it.
     */
    @BindView(R.id.chart_per_content_view)
    PieChartView chartPerContentView;
    /**
     * Tapping this opens ProtocolActivity with page type "1" and the three-meals URL, once a
     * response with dietAnalysis has arrived.
     */
    @BindView(R.id.rl_instuction_food_layout)
    RelativeLayout rlInstuctionFoodLayout;
    @BindView(R.id.rl_instuction_per_content_layout)
    RelativeLayout rlInstuctionPerContentLayout;
    /**
     * Empty-state view, the counterpart of sm_layout: whenever initData shows this one it hides
     * the other.
     */
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    /**
     * Receives one inflated row per entry of elementList; llInnerSportLayout does the same for
     * sport rows.
     */
    @BindView(R.id.ll_ement_layout)
    LinearLayout llEmentLayout;
    @BindView(R.id.ll_inner_sport_layout)
    LinearLayout llInnerSportLayout;

    @BindView(R.id.ll_inner_breakfast_layout)
    LinearLayout llInnerBreakfastLayout;  //早餐的摄入量子点布局
    @BindView(R.id.ll_inner_lunch_layout)
    LinearLayout llInnerLunchLayout;
    @BindView(R.id.ll_inner_dinner_layout)
    LinearLayout llInnerDinnerLayout;

    @BindView(R.id.ll_breakfast_layout)
    LinearLayout llBreakfastLayout; //早餐子点布局
    @BindView(R.id.ll_lunch_layout)
    LinearLayout llLunchLayout;
    @BindView(R.id.ll_dinner_layout)
    LinearLayout llDinnerLayout;

    @BindView(R.id.ll_food_per_content_layout)
    LinearLayout llFoodPerContentLayout;
    @BindView(R.id.ll_food_chart_layout)
    LinearLayout llFoodChartLayout;
    @BindView(R.id.ll_element_layout)
    LinearLayout llElementLayout;

    /**
     * Of the three meal tips, initData leaves visible only the tip of the first meal present,
     * checked in breakfast, lunch, dinner order.
     */
    @BindView(R.id.tv_breakfast_dialy_analysis_tips)
    TextView tvBreakfastDialyAnalysisTips;
    @BindView(R.id.tv_lanch_dialy_analysis_tips)
    TextView tvLanchDialyAnalysisTips;
    @BindView(R.id.tv_dinner_dialy_analysis_tips)
    TextView tvDinnerDialyAnalysisTips;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;


    @BindView(R.id.ll_sport_layout)
    LinearLayout llSportLayout;
    /**
     * Meal-share chart built from PieceDataHolder objects made from mRatios, mArcColors and
     * mDescription at the end of onSuccess.
     */
    @BindView(R.id.pie_chart)
    PieChartView2 pieChartView;
    @BindView(R.id.pie_chart2)
    PieChartView2 pieChartView2;


    /**
     * Parsed server response; null until onSuccess runs, and stays null if the request fails, so
     * every listener that reads it first checks it and its data for null.
     */
    private DialyAnalysisResponsBean dialyAnalysisResponsBean;

    /**
     * Slice colors: the next three are used for the breakfast (greenColor), lunch (blueColor) and
     * dinner (yellowColor) slices, the last three for the protein, fat and carbohydrate slices.
     */
    private int yellowColor = Color.parseColor("#FFA401");
    private int greenColor = Color.parseColor("#22A5F7");
    private int blueColor = Color.parseColor("#1BD0A5");
    private int orgenColor = Color.parseColor("#FFCB05");
    private int fatColor = Color.parseColor("#FE8000");
    private int waterColor = Color.parseColor("#63CB74");

    /**
     * Parallel lists for the meal chart: index i in all three describes one slice, appended in
     * breakfast, lunch, dinner order and skipping meals with no foods, so each holds zero to three
     * entries; they must stay the same length because the loop near the end of onSuccess indexes
     * all three by mRatios' index.
     */
    List<Float> mRatios = new ArrayList<>();
    List<String> mDescription = new ArrayList<>();
    List<Integer> mArcColors = new ArrayList<>();
    /**
     * Parallel lists for the nutrient chart; they are appended together in one block, so each
     * holds either zero or exactly three entries (protein, fat, carbohydrate).
     */
    List<Float> mRatios1 = new ArrayList<>();
    List<String> mDescription1 = new ArrayList<>();
    List<Integer> mArcColors1 = new ArrayList<>();
    /**
     * Snapshot of the whole scroll content used as the shared image; it stays null until the
     * posted capture runs, and also if the scroll view had zero width or height at that moment.
     */
    private Bitmap bitmapByView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialy_analysis_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields from the activity's current content view, so
        // every view field is usable only after this line.
        ButterKnife.bind(this);
        // The toolbar subtitle is turned into a 20dp share icon and kept hidden; initData makes it
        // visible only when the response has content to share.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
            getSubTitle().setText("");
            ViewGroup.LayoutParams params = getSubTitle().getLayoutParams();
            params.width = AppUtil.dip2px(this, 20);
            params.height = AppUtil.dip2px(this, 20);
            getSubTitle().setLayoutParams(params);
            getSubTitle().setBackgroundResource(R.mipmap.ic_share_dialy_ananlysis);
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps before the snapshot exists do nothing, so the dialog never shares a
                    // null image.
                    if (bitmapByView != null) {
                        showShareDialog();
                    }
                }
            });
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("每日分析");
        }
        // On API 23 and above the content is laid out behind the status bar and the status bar
        // icons are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // initData only starts an asynchronous request; the listeners registered below are
        // attached before it returns, which is why they guard on the bean themselves.
        initData();
        rlInstuctionFoodLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored until a response with dietAnalysis has been parsed; the extra
                // "fromPageType" tells ProtocolActivity which page this is, and the URL comes from
                // the response.
                if (dialyAnalysisResponsBean != null && dialyAnalysisResponsBean.data != null && dialyAnalysisResponsBean.data.dietAnalysis != null) {
                    Intent intent = new Intent(DialyAnalysisActivity.this, ProtocolActivity.class);
                    intent.putExtra("fromPageType", "1");
                    intent.putExtra("fromPageUrL", dialyAnalysisResponsBean.data.dietAnalysis.threeMealsUrl);
                    startActivity(intent);
                }
            }
        });
        rlInstuctionPerContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as above, but sends page type "2" with the nutrient-proportion URL.
                if (dialyAnalysisResponsBean != null && dialyAnalysisResponsBean.data != null && dialyAnalysisResponsBean.data.dietAnalysis != null) {
                    Intent intent = new Intent(DialyAnalysisActivity.this, ProtocolActivity.class);
                    intent.putExtra("fromPageType", "2");
                    intent.putExtra("fromPageUrL", dialyAnalysisResponsBean.data.dietAnalysis.nProportionUrl);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 显示分享的对话框
     */
    private void showShareDialog() {
        // A new dialog and view are built on every call, so each listener below captures that
        // call's own dialog.
        View inflate = getLayoutInflater().inflate(R.layout.share_video_dialog, null);
        Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        LinearLayout ll_share_wx_layout = inflate.findViewById(R.id.ll_share_wx_layout);
        ll_share_wx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the login and install checks, so it is already gone
                // when a toast or the login screen appears.
                dialog.dismiss();
                // Sharing requires a logged-in user; without one the tap opens GetVerCodeActivity
                // instead and nothing is shared.
                if (UserInfoUtils.getLoginUserInfo(DialyAnalysisActivity.this) != null) {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    // When the WeChat client is not valid the user gets a long toast asking to
                    // install WeChat and the share is abandoned.
                    if (!wechat.isClientValid()) {
                        Toast.makeText(DialyAnalysisActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Platform.ShareParams params = new Platform.ShareParams();
                    // The snapshot taken after loading is sent as raw image data, with the share
                    // type set to image.
                    params.setImageData(bitmapByView);
                    params.setShareType(Platform.SHARE_IMAGE);
                    // Only the error and cancel outcomes are handled: an error logs its message, a
                    // cancel shows a short toast, and completion does nothing.
                    wechat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("分享失败", String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(DialyAnalysisActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    wechat.share(params);
                } else {
                    startActivity(new Intent(DialyAnalysisActivity.this, GetVerCodeActivity.class));
                }
            }
        });
        // Same flow as the WeChat option above, but the target platform is WeChat Moments.
        LinearLayout ll_share_friends_layout = inflate.findViewById(R.id.ll_share_friends_layout);
        ll_share_friends_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (UserInfoUtils.getLoginUserInfo(DialyAnalysisActivity.this) != null) {
                    Platform wechatMomoents = ShareSDK.getPlatform(WechatMoments.NAME);
                    if (!wechatMomoents.isClientValid()) {
                        Toast.makeText(DialyAnalysisActivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Platform.ShareParams params2 = new Platform.ShareParams();
                    params2.setImageData(bitmapByView);
                    params2.setShareType(Platform.SHARE_IMAGE);
                    wechatMomoents.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("分享失败", String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(DialyAnalysisActivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    wechatMomoents.share(params2);
                } else {
                    startActivity(new Intent(DialyAnalysisActivity.this, GetVerCodeActivity.class));
                }
            }
        });
        TextView tv_cancle_share = inflate.findViewById(R.id.tv_cancle_share);
        tv_cancle_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The content view fills the dialog's width and takes only the height it needs.
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // The y offset is set to the full display height, pushing the sheet toward the bottom of
        // the screen, and the width is forced to MATCH_PARENT; the attributes only take effect
        // through onWindowAttributesChanged below.
        int height = getWindowManager().getDefaultDisplay().getHeight();
        lp.y = height;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Touching outside the sheet dismisses it, the same as the cancel text.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void initData() {
        // The loading dialog is shown before the request and dismissed in both onSuccess and
        // onError, so every outcome closes it.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        final String url = "http://api.example:8081/home/analysis";
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is decrypted first and then parsed; the result replaces the bean field
                // the click listeners read.
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                dialyAnalysisResponsBean = JsonUtils.getDialyAnalysisResponsBean(decryptJson);
                // Content is rendered only for code 200 with non-null data; any other response
                // falls to the else branch, which shows the empty state with the server's message
                // when a bean exists and leaves the screen unchanged when parsing returned null.
                if (dialyAnalysisResponsBean != null && dialyAnalysisResponsBean.data != null && dialyAnalysisResponsBean.code == 200) {
                    if (dialyAnalysisResponsBean.data.dietAnalysis != null && dialyAnalysisResponsBean.data.sportAnalysis != null) {
                        // Empty state requires all four lists to be non-null and empty; a null
                        // list does not count as empty, so for example a null micList with the
                        // other three empty takes the else branch and shows the content and the
                        // share icon.
                        if (dialyAnalysisResponsBean.data.dietAnalysis.cinaList != null && dialyAnalysisResponsBean.data.dietAnalysis.cinaList.size() == 0 && dialyAnalysisResponsBean.data.dietAnalysis.pranzList != null && dialyAnalysisResponsBean.data.dietAnalysis.pranzList.size() == 0
                                && dialyAnalysisResponsBean.data.dietAnalysis.micList != null && dialyAnalysisResponsBean.data.dietAnalysis.micList.size() == 0 && dialyAnalysisResponsBean.data.sportAnalysis.rows != null && dialyAnalysisResponsBean.data.sportAnalysis.rows.size() == 0) {
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                            sm_layout.setVisibility(View.GONE);
                            if (getSubTitle() != null) {
                                getSubTitle().setVisibility(View.GONE);
                                getSubTitle().setText("");
                            }
                        } else {
                            rlEmptyLayout.setVisibility(View.GONE);
                            sm_layout.setVisibility(View.VISIBLE);
                            if (getSubTitle() != null) {
                                getSubTitle().setVisibility(View.VISIBLE);
                                getSubTitle().setText("");
                            }
                        }
                    }

                    // With neither analysis present the empty state is shown; the share icon keeps
                    // the hidden state it got in onCreate.
                    if (dialyAnalysisResponsBean.data.dietAnalysis == null && dialyAnalysisResponsBean.data.sportAnalysis == null) {
                        rlEmptyLayout.setVisibility(View.VISIBLE);
                        sm_layout.setVisibility(View.GONE);
                    }
                    // Sport rows reuse the element row layout, clearing earlier rows first so rows
                    // are never duplicated.
                    if (dialyAnalysisResponsBean.data.sportAnalysis != null && dialyAnalysisResponsBean.data.sportAnalysis.rows != null && dialyAnalysisResponsBean.data.sportAnalysis.rows.size() > 0) {
                        llSportLayout.setVisibility(View.VISIBLE);
                        llInnerSportLayout.removeAllViews();
                        for (int i = 0; i < dialyAnalysisResponsBean.data.sportAnalysis.rows.size(); i++) {
                            DialyAnalysisResponsBean.DialyAnalysisDataBean.SportAnalysisBean.SportBean sportBean = dialyAnalysisResponsBean.data.sportAnalysis.rows.get(i);
                            View view = View.inflate(DialyAnalysisActivity.this, R.layout.item_ement_layout, null);
                            TextView tv_food_name = view.findViewById(R.id.tv_food_name);
                            tv_food_name.setText(sportBean.sportName);
                            TextView tv_food_unit = view.findViewById(R.id.tv_food_unit);
                            // Type "1" shows sportTime as sent; any other type, including empty,
                            // appends the minutes unit, so "30" becomes "30分钟".
                            if (!TextUtils.isEmpty(sportBean.type) && sportBean.type.equals("1")) {
                                tv_food_unit.setText(sportBean.sportTime);
                            } else {
                                tv_food_unit.setText(sportBean.sportTime + "分钟");
                            }
                            TextView tv_food_kcal = view.findViewById(R.id.tv_food_kcal);
                            // The energy field is hidden by default in this row layout's use for
                            // elements, so sport rows make it visible and label it in
                            // kilocalories.
                            tv_food_kcal.setVisibility(View.VISIBLE);
                            tv_food_kcal.setText(sportBean.energyConsume);
                            TextView tv_food_kcal_tips = view.findViewById(R.id.tv_food_kcal_tips);
                            tv_food_kcal_tips.setText("千卡");
                            llInnerSportLayout.addView(view);
                        }
                    }
                    if (dialyAnalysisResponsBean.data.dietAnalysis != null) {
                        // The nutrient chart and rows appear when any one of the three meal lists
                        // has entries; the three proportions are added in protein, fat,
                        // carbohydrate order to line up with the descriptions and colors added
                        // next.
                        if ((dialyAnalysisResponsBean.data.dietAnalysis.micList != null && dialyAnalysisResponsBean.data.dietAnalysis.micList.size() > 0) || (dialyAnalysisResponsBean.data.dietAnalysis.pranzList != null && dialyAnalysisResponsBean.data.dietAnalysis.pranzList.size() > 0) || (dialyAnalysisResponsBean.data.dietAnalysis.cinaList != null && dialyAnalysisResponsBean.data.dietAnalysis.cinaList.size() > 0)) {
                            llFoodChartLayout.setVisibility(View.VISIBLE);
                            llFoodPerContentLayout.setVisibility(View.VISIBLE);
                            Float proteinProportion = Float.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.proteinProportion);   //蛋白质比例
                            mRatios1.add(proteinProportion);
                            Float fatProportion = Float.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.fatProportion); //脂肪
                            mRatios1.add(fatProportion);
                            Float choProportion = Float.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.choProportion); //糖类
                            mRatios1.add(choProportion);
                            mDescription1.add("蛋白质");
                            mDescription1.add("脂肪");
                            mDescription1.add("碳水化合物");
                            mArcColors1.add(orgenColor);  //蛋白质
                            mArcColors1.add(fatColor);  //脂肪
                            mArcColors1.add(waterColor);  //糖类
                            // Proportions arrive as fractions; multiplying by 100 and rounding
                            // with getTwoDecimal turns "0.2345" into 23.45 and the text "23.45%",
                            // but because the result is a double "0.25" shows as "25.0%", not
                            // "25.00%".
                            Double proteinYoConsume = Double.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.proteinProportion) * 100d;
                            double twoDecimal = getTwoDecimal(proteinYoConsume);
                            tvProteinPer.setText(twoDecimal + "%");
                            // A type value outside the three handled codes leaves the icon and
                            // label as the layout defines them; the fat, carbohydrate and meal
                            // blocks below behave the same way.
                            if (dialyAnalysisResponsBean.data.dietAnalysis.proteinType.equals("1")) { //1偏低, 2合适, 3偏高
                                ivProteinPerTag.setBackgroundResource(R.mipmap.ic_per_low);
                                tvProteinPerTag.setText("偏低");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.proteinType.equals("2")) {
                                ivProteinPerTag.setBackgroundResource(R.mipmap.ic_per_right);
                                tvProteinPerTag.setText("合适");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.proteinType.equals("3")) {
                                ivProteinPerTag.setBackgroundResource(R.mipmap.ic_per_up);
                                tvProteinPerTag.setText("偏高");
                            }
                            // Gram totals are shown as sent, with the gram unit appended as text.
                            tvProteinHeight.setText(dialyAnalysisResponsBean.data.dietAnalysis.totalProtein + "克");
                            Double fatProportionYoConsume = Double.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.fatProportion) * 100d;
                            double fatProportionYoConsumeTwoDecimal = getTwoDecimal(fatProportionYoConsume);
                            tvFatPer.setText(fatProportionYoConsumeTwoDecimal + "%");
                            if (dialyAnalysisResponsBean.data.dietAnalysis.fatType.equals("1")) { //1偏低, 2合适, 3偏高
                                ivFatPerTag.setBackgroundResource(R.mipmap.ic_per_low);
                                tvFatPerTag.setText("偏低");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.fatType.equals("2")) {
                                ivFatPerTag.setBackgroundResource(R.mipmap.ic_per_right);
                                tvFatPerTag.setText("合适");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.fatType.equals("3")) {
                                ivFatPerTag.setBackgroundResource(R.mipmap.ic_per_up);
                                tvFatPerTag.setText("偏高");
                            }
                            tvFatHeight.setText(dialyAnalysisResponsBean.data.dietAnalysis.totalFat + "克");
                            Double choPerYoConsume = Double.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.choProportion) * 100d;
                            double choPerYoConsumeTwoDecimal = getTwoDecimal(choPerYoConsume);
                            tvWaterPer.setText(choPerYoConsumeTwoDecimal + "%");
                            if (dialyAnalysisResponsBean.data.dietAnalysis.choType.equals("1")) { //1偏低, 2合适, 3偏高
                                ivWaterPerTag.setBackgroundResource(R.mipmap.ic_per_low);
                                tvWaterPerTag.setText("偏低");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.choType.equals("2")) {
                                ivWaterPerTag.setBackgroundResource(R.mipmap.ic_per_right);
                                tvWaterPerTag.setText("合适");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.choType.equals("3")) {
                                ivWaterPerTag.setBackgroundResource(R.mipmap.ic_per_up);
                                tvWaterPerTag.setText("偏高");
                            }
                            tvWaterHeight.setText(dialyAnalysisResponsBean.data.dietAnalysis.totalCho + "克");
                        }
                        // Each meal block that has foods adds one slice to the meal chart, shows
                        // its energy row and list, and rebuilds its food rows; a meal with no
                        // foods adds nothing, so the chart's slices cover only the meals present.
                        if (dialyAnalysisResponsBean.data.dietAnalysis.micList != null && dialyAnalysisResponsBean.data.dietAnalysis.micList.size() > 0) {   //早餐
                            rlFoodBreakfastPerLayout.setVisibility(View.VISIBLE);
                            Double micEnergyProportion = Double.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.micEnergyProportion) * 100d;
                            double twoDecimal = getTwoDecimal(micEnergyProportion);
                            tvBreakfastPer.setText(twoDecimal + "%");
                            if (dialyAnalysisResponsBean.data.dietAnalysis.micType.equals("1")) { //1偏低, 2合适, 3偏高
                                ivBreakfastPerTag.setBackgroundResource(R.mipmap.ic_per_low);
                                tvBreakfastPerTag.setText("偏低");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.micType.equals("2")) {
                                ivBreakfastPerTag.setBackgroundResource(R.mipmap.ic_per_right);
                                tvBreakfastPerTag.setText("合适");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.micType.equals("3")) {
                                ivBreakfastPerTag.setBackgroundResource(R.mipmap.ic_per_up);
                                tvBreakfastPerTag.setText("偏高");
                            }
                            //饼图数据
                            Float proportion = Float.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.micEnergyProportion);
                            mRatios.add(proportion);
                            mArcColors.add(greenColor);
                            mDescription.add("早餐");
                            //添加除了当前预设显示的布局之外的子点布局
                            llBreakfastLayout.setVisibility(View.VISIBLE);
                            // Breakfast is checked first, so when it is present its tip is always
                            // the one shown.
                            tvLanchDialyAnalysisTips.setVisibility(View.GONE);
                            tvBreakfastDialyAnalysisTips.setVisibility(View.VISIBLE);
                            tvDinnerDialyAnalysisTips.setVisibility(View.GONE);
                            llInnerBreakfastLayout.removeAllViews();
                            for (int i = 0; i < dialyAnalysisResponsBean.data.dietAnalysis.micList.size(); i++) {
                                DialyAnalysisResponsBean.DialyAnalysisDataBean.DietAnalysisBean.FoodBean foodBean1 = dialyAnalysisResponsBean.data.dietAnalysis.micList.get(i);
                                View view = View.inflate(DialyAnalysisActivity.this, R.layout.item_inner_dialy_analysis_layout, null);
                                TextView tv_food_name = view.findViewById(R.id.tv_food_name);
                                tv_food_name.setText(foodBean1.name);
                                TextView tv_food_unit = view.findViewById(R.id.tv_food_unit);
                                // Quantity and unit name are concatenated with no separator
                                // between them.
                                tv_food_unit.setText(foodBean1.unitNumber + foodBean1.unitName);
                                TextView tv_food_kcal = view.findViewById(R.id.tv_food_kcal);
                                tv_food_kcal.setText(foodBean1.energyConsume);
                                llInnerBreakfastLayout.addView(view);
                            }
                        }
                        if (dialyAnalysisResponsBean.data.dietAnalysis.pranzList != null && dialyAnalysisResponsBean.data.dietAnalysis.pranzList.size() > 0) {      //午餐
                            rlFoodLannerPerLayout.setVisibility(View.VISIBLE);
                            Double pranzEnergyProportion = Double.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.pranzEnergyProportion) * 100d;
                            double twoDecimal = getTwoDecimal(pranzEnergyProportion);
                            tvLanchPer.setText(twoDecimal + "%");
                            if (dialyAnalysisResponsBean.data.dietAnalysis.pranzType.equals("1")) { //1偏低, 2合适, 3偏高
                                ivLanchPerTag.setBackgroundResource(R.mipmap.ic_per_low);
                                tvLanchPerTag.setText("偏低");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.pranzType.equals("2")) {
                                ivLanchPerTag.setBackgroundResource(R.mipmap.ic_per_right);
                                tvLanchPerTag.setText("合适");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.pranzType.equals("3")) {
                                ivLanchPerTag.setBackgroundResource(R.mipmap.ic_per_up);
                                tvLanchPerTag.setText("偏高");
                            }
                            //饼图数据
                            Float proportion = Float.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.pranzEnergyProportion);
                            mRatios.add(proportion);
                            mArcColors.add(blueColor);
                            mDescription.add("午餐");
                            llLunchLayout.setVisibility(View.VISIBLE);
                            // Lunch shows its tip only when the breakfast tip is not visible; when
                            // the breakfast block was skipped this reads the breakfast tip's
                            // visibility from the layout as initially inflated.
                            if (tvBreakfastDialyAnalysisTips.getVisibility() == View.VISIBLE) {
                                tvLanchDialyAnalysisTips.setVisibility(View.GONE);
                            } else {
                                tvLanchDialyAnalysisTips.setVisibility(View.VISIBLE);
                            }
                            tvDinnerDialyAnalysisTips.setVisibility(View.GONE);
                            // Rows are rebuilt from scratch so repeated rendering never duplicates
                            // them.
                            llInnerLunchLayout.removeAllViews();
                            for (int i = 0; i < dialyAnalysisResponsBean.data.dietAnalysis.pranzList.size(); i++) {
                                DialyAnalysisResponsBean.DialyAnalysisDataBean.DietAnalysisBean.FoodBean foodBean1 = dialyAnalysisResponsBean.data.dietAnalysis.pranzList.get(i);
                                View view = View.inflate(DialyAnalysisActivity.this, R.layout.item_inner_dialy_analysis_layout, null);
                                TextView tv_food_name = view.findViewById(R.id.tv_food_name);
                                tv_food_name.setText(foodBean1.name);
                                TextView tv_food_unit = view.findViewById(R.id.tv_food_unit);
                                tv_food_unit.setText(foodBean1.unitNumber + foodBean1.unitName);
                                TextView tv_food_kcal = view.findViewById(R.id.tv_food_kcal);
                                tv_food_kcal.setText(foodBean1.energyConsume);
                                llInnerLunchLayout.addView(view);
                            }
                        }
                        if (dialyAnalysisResponsBean.data.dietAnalysis.cinaList != null && dialyAnalysisResponsBean.data.dietAnalysis.cinaList.size() > 0) {    //晚餐
                            rlFoodDinnerPerLayout.setVisibility(View.VISIBLE);
                            Double cinaEnergyProportion = Double.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.cinaEnergyProportion) * 100d;
                            double twoDecimal = getTwoDecimal(cinaEnergyProportion);
                            tvDinnerPer.setText(twoDecimal + "%");
                            if (dialyAnalysisResponsBean.data.dietAnalysis.cinaType.equals("1")) { //1偏低, 2合适, 3偏高
                                ivDinnerPerTag.setBackgroundResource(R.mipmap.ic_per_low);
                                tvDinnerPerTag.setText("偏低");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.cinaType.equals("2")) {
                                ivDinnerPerTag.setBackgroundResource(R.mipmap.ic_per_right);
                                tvDinnerPerTag.setText("合适");
                            } else if (dialyAnalysisResponsBean.data.dietAnalysis.cinaType.equals("3")) {
                                ivDinnerPerTag.setBackgroundResource(R.mipmap.ic_per_up);
                                tvDinnerPerTag.setText("偏高");
                            }
                            //饼图数据
                            Float proportion = Float.valueOf(dialyAnalysisResponsBean.data.dietAnalysis.cinaEnergyProportion);
                            mRatios.add(proportion);
                            mArcColors.add(yellowColor);
                            mDescription.add("晚餐");
                            llDinnerLayout.setVisibility(View.VISIBLE);
                            // Dinner shows its tip only when neither earlier tip is visible; for
                            // example with no breakfast and lunch present, lunch's tip wins and
                            // this one is hidden.
                            if (tvBreakfastDialyAnalysisTips.getVisibility() == View.VISIBLE || tvLanchDialyAnalysisTips.getVisibility() == View.VISIBLE) {
                                tvDinnerDialyAnalysisTips.setVisibility(View.GONE);
                            } else {
                                tvDinnerDialyAnalysisTips.setVisibility(View.VISIBLE);
                            }
                            llInnerDinnerLayout.removeAllViews();
                            for (int i = 0; i < dialyAnalysisResponsBean.data.dietAnalysis.cinaList.size(); i++) {
                                DialyAnalysisResponsBean.DialyAnalysisDataBean.DietAnalysisBean.FoodBean foodBean1 = dialyAnalysisResponsBean.data.dietAnalysis.cinaList.get(i);
                                View view = View.inflate(DialyAnalysisActivity.this, R.layout.item_inner_dialy_analysis_layout, null);
                                TextView tv_food_name = view.findViewById(R.id.tv_food_name);
                                tv_food_name.setText(foodBean1.name);
                                TextView tv_food_unit = view.findViewById(R.id.tv_food_unit);
                                tv_food_unit.setText(foodBean1.unitNumber + foodBean1.unitName);
                                TextView tv_food_kcal = view.findViewById(R.id.tv_food_kcal);
                                tv_food_kcal.setText(foodBean1.energyConsume);
                                llInnerDinnerLayout.addView(view);
                            }
                        }
                    }
                    // Element rows show the element name, the eaten amount and the recommended
                    // amount in the same row layout as sport rows, without making the energy field
                    // visible.
                    if (dialyAnalysisResponsBean.data != null && dialyAnalysisResponsBean.data.dietAnalysis != null && dialyAnalysisResponsBean.data.dietAnalysis.elementList != null && dialyAnalysisResponsBean.data.dietAnalysis.elementList.size() > 0) {
                        llElementLayout.setVisibility(View.VISIBLE);
                        llEmentLayout.removeAllViews();
                        for (int i = 0; i < dialyAnalysisResponsBean.data.dietAnalysis.elementList.size(); i++) {
                            DialyAnalysisResponsBean.DialyAnalysisDataBean.DietAnalysisBean.ElementBean elementBean = dialyAnalysisResponsBean.data.dietAnalysis.elementList.get(i);
                            View view = View.inflate(DialyAnalysisActivity.this, R.layout.item_ement_layout, null);
                            TextView tv_food_name = view.findViewById(R.id.tv_food_name);  //元素的   元素名
                            tv_food_name.setText(elementBean.elementName);
                            TextView tv_food_unit = view.findViewById(R.id.tv_food_unit); //实际的摄入量
                            tv_food_unit.setText(elementBean.eatValue);
                            TextView tv_food_kcal_tips = view.findViewById(R.id.tv_food_kcal_tips); //推荐摄入量
                            tv_food_kcal_tips.setText(elementBean.recomandValue);
                            llEmentLayout.addView(view);
                        }
                    }
                } else {
                    if (dialyAnalysisResponsBean != null) {
                        rlEmptyLayout.setVisibility(View.VISIBLE);
                        sm_layout.setVisibility(View.GONE);
                        Toast.makeText(DialyAnalysisActivity.this, dialyAnalysisResponsBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
                // Charts are fed on every successful callback, including the failure-code path, so
                // they may receive empty lists; click animation is turned off on both.
                chartFoodView.setCanClickAnimation(false);
                chartFoodView.setDatas(mRatios, mArcColors, mDescription);
                chartPerContentView.setCanClickAnimation(false);
                chartPerContentView.setDatas(mRatios1, mArcColors1, mDescription1);
                // PieChartView2 takes holder objects rather than parallel lists, so each holder is
                // built from index i of the three matching lists; unequal list lengths would make
                // get(i) throw.
                List<PieChartView2.PieceDataHolder> pieceDataHolderList = new ArrayList<>();
                List<PieChartView2.PieceDataHolder> pieceDataHolderList2 = new ArrayList<>();
                for (int i = 0; i < mRatios.size(); i++) {
                    pieceDataHolderList.add(new PieChartView2.PieceDataHolder(mRatios.get(i), mArcColors.get(i), mDescription.get(i)));
                }
                for (int i = 0; i < mRatios1.size(); i++) {
                    pieceDataHolderList2.add(new PieChartView2.PieceDataHolder(mRatios1.get(i), mArcColors1.get(i), mDescription1.get(i)));
                }
                pieChartView.setData(pieceDataHolderList);
                pieChartView2.setData(pieceDataHolderList2);
                loadingDialogUtil.dismiss();
                // The capture is posted so it runs after this callback returns, giving the rows
                // just added a chance to be measured; getBitmapByView returns null while the
                // content still has zero height.
                llContentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        bitmapByView = getBitmapByView(scrollView);
                    }
                });
            }

            @Override
            public void onError(Response<String> response) {
                // On a failed request only the loading dialog is closed; the bean stays null, so
                // the share button and instruction links keep doing nothing.
                super.onError(response);
                loadingDialogUtil.dismiss();

            }
        });
    }

    /**
     * 保留2位小数
     */
    private double getTwoDecimal(double f) {
        // The US symbols guarantee a '.' decimal separator so Double.valueOf can parse the
        // formatted text in any device locale; "#.00" drops a leading zero, so 0.5 formats as
        // ".50", which still parses to 0.5, and 33.333 becomes "33.33" and then 33.33.
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        return Double.valueOf(decimalFormat.format(f));
    }

    /**
     * Builds an image of the whole scroll content, not just the visible part, by drawing the
     * scroll view into a bitmap as tall as its children.
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        if (h > 0 && scrollView.getWidth() > 0) {
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                    Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            // A new bitmap starts with all pixels zero, which is black in RGB_565, so it is filled
            // with a light background first to keep areas the views leave transparent from showing
            // black.
            canvas.drawColor(Color.parseColor("#F8F8F8"));
            scrollView.draw(canvas);
        }
        return bitmap;

    }
}
