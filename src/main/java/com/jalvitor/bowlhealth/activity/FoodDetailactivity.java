/*
 * Shows the nutrition details of one food and lets the user share a picture of the page to WeChat.
 * onCreate reads the food id from the launching intent, turns the toolbar subtitle into a share
 * button and calls initData. initData posts a request built from that id, decodes the reply and
 * fills the name, image, tags, serving units, tips, nutrient weights, element rows and two charts.
 * Once the views are filled, the scroll view is rendered into bitmapByView; the share button and
 * the share dialog both use that bitmap. The "see more" handler appends the remaining element rows
 * and renders the bitmap again so the shared image includes them.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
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
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.jalvitor.bowlhealth.bean.FoodDetailResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.CircleScaleView;
import com.jalvitor.bowlhealth.view.FlowLayout;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FoodDetailactivity extends BaseActivity {

    @BindView(R.id.tv_food_name)
    TextView tvFoodName;
    @BindView(R.id.iv_food)
    ImageView ivFood;
    /**
     * Parsed server reply, set in onSuccess and read again by onViewClicked; it stays null until a
     * response parses.
     */
    private FoodDetailResponsBean foodDetailResponsBean;
    @BindView(R.id.fl_layout)
    FlowLayout flLayout;
    @BindView(R.id.tv_heat)
    TextView tvHeat;
    @BindView(R.id.ll_food_weight_layout)
    LinearLayout llFoodWeightLayout;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_key_word)
    TextView tvKeyWord;
    @BindView(R.id.tv_water_weight)
    TextView tvWaterWeight;
    @BindView(R.id.tv_fat_weight)
    TextView tvFatWeight;
    @BindView(R.id.tv_protein_weight)
    TextView tvProteinWeight;
    @BindView(R.id.ll_per_layout)
    LinearLayout llPerLayout;
    @BindView(R.id.tv_water_per)
    TextView tvWaterPer;
    @BindView(R.id.tv_fat_per)
    TextView tvFatPer;
    @BindView(R.id.tv_protein_per)
    TextView tvProteinPer;
    @BindView(R.id.chart_food_view)
    PieChartView chartFoodView;
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;
    /**
     * Snapshot of the whole scroll view used as the shared image. It is null until the first
     * capture after loading succeeds, and it is rebuilt after "see more" adds rows.
     */
    private Bitmap bitmapByView;
    /**
     * Taken from the "foodId" intent extra and passed to UploadParamsUtils.getFoodDetaill to build
     * the request body; getStringExtra gives null when the extra is absent.
     */
    private String foodId;
    @BindView(R.id.circleScaleView)
    CircleScaleView circleScaleView;
    @BindView(R.id.ll_tips_layout)
    LinearLayout llTipsLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_food_detaile_page;
    }


    /**
     * Slice colors for the pie chart, added in the same order as the ratios: blue for
     * carbohydrate, red for fat, green for protein.
     */
    private int bluColor = Color.parseColor("#29B6F6");
    private int greenColor = Color.parseColor("#9ACC04");
    private int redColor = Color.parseColor("#EF4757");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initData, because the network callback writes to every
        // @BindView field.
        ButterKnife.bind(this);
        foodId = getIntent().getStringExtra("foodId");
        // The toolbar subtitle is reused as a 20dp square share icon: its text is cleared and the
        // icon is drawn as its background.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
            ViewGroup.LayoutParams layoutParams = getSubTitle().getLayoutParams();
            layoutParams.width = AppUtil.dip2px(this, 20);
            layoutParams.height = AppUtil.dip2px(this, 20);
            getSubTitle().setLayoutParams(layoutParams);
            getSubTitle().setBackgroundResource(R.mipmap.ic_share_dialy_ananlysis);
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing until bitmapByView exists, because the snapshot is only
                    // taken after the data has loaded and been laid out.
                    if (null != bitmapByView) {
                        showShareDialog();
                    }
                }
            });
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("食物详情");
        }
        // On API 23 and above the content extends under the status bar, and the status bar icons
        // are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Called last so that views are bound and the toolbar is configured before the response
        // can arrive.
        initData();
    }

    /**
     * Builds four animators with no target that play together: scale Y goes from 2 to 1 and
     * translation Y from 400 to 0, while ScaleX and Alpha stay at 1.
     */
    private Animator getAppearingAnimation() {
        AnimatorSet appearingAnimation = new AnimatorSet();
        appearingAnimation.playTogether(ObjectAnimator.ofFloat(null, "ScaleX", 1.f, 1.f),
                ObjectAnimator.ofFloat(null, "ScaleY", 2f, 1.f),
                ObjectAnimator.ofFloat(null, "Alpha", 1, 1),
                ObjectAnimator.ofFloat(null, "translationY", 400, 0));
        return appearingAnimation;
    }

    private void initData() {
        // These lists are final so the anonymous callback can fill them. They are parallel lists:
        // index 0 is carbohydrate, 1 is fat and 2 is protein.
        final List<Float> mRatios = new ArrayList<>();
        final List<String> mDescription = new ArrayList<>();
        final List<Integer> mArcColors = new ArrayList<>();

        // The loading dialog is shown before the request and dismissed at the end of onSuccess and
        // in onError, so it closes whether or not the reply parses.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        String url = "http://health.example:8081/nutrientDetail.html";
        String foodDetaill = UploadParamsUtils.getFoodDetaill(foodId);

        OkGo.<String>post(url)
                .upJson(foodDetaill)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        String json = response.body();
                        // The body goes through JsonUtils.getDecryptJson before it is parsed. If
                        // parsing yields null, no view is updated, but the dialog is still
                        // dismissed below.
                        String jsonString = JsonUtils.getDecryptJson(json);
                        foodDetailResponsBean = JsonUtils.getFoodDetailResponsBean(jsonString);
                        if (foodDetailResponsBean != null && foodDetailResponsBean.data != null && foodDetailResponsBean.data != null) {
                            Glide.with(FoodDetailactivity.this)
                                    .load(foodDetailResponsBean.data.nutrientPic)
                                    .placeholder(R.mipmap.ic_health_defalut_logo)
                                    .dontAnimate()
                                    .into(ivFood);
                            tvFoodName.setText(foodDetailResponsBean.data.name);
                            // Clearing the flow layout first stops tags from being added twice if
                            // this code runs again.
                            flLayout.removeAllViews();

                            List<String> tags = foodDetailResponsBean.data.tags;
                            if (tags != null) {
                                // One inflated label per tag goes into the FlowLayout. An empty
                                // list leaves the layout empty.
                                for (int i = 0; i < foodDetailResponsBean.data.tags.size(); i++) {
                                    String tagsDataBean = foodDetailResponsBean.data.tags.get(i);
                                    View perView = View.inflate(FoodDetailactivity.this, R.layout.item_food_per_layout, null);
                                    TextView tvPer = (TextView) perView.findViewById(R.id.tv_food_per);
                                    tvPer.setText(tagsDataBean);
                                    flLayout.addView(perView);

                                }
                            }

                            tvHeat.setText(foodDetailResponsBean.data.nutrientHeatKcal);

                            llFoodWeightLayout.removeAllViews();
                            List<FoodDetailResponsBean.FoodDetailDataBean.UnitListBean> unitList = foodDetailResponsBean.data.unitList;
                            if (unitList != null) {
                                // Each serving unit becomes one row. For example, a unit named
                                // "cup" with conversion 240 and heatKcal 300 shows "1cup", "240克"
                                // (grams) and "300千卡" (kilocalories).
                                for (int i = 0; i < foodDetailResponsBean.data.unitList.size(); i++) {
                                    FoodDetailResponsBean.FoodDetailDataBean.UnitListBean unitListBean = foodDetailResponsBean.data.unitList.get(i);
                                    View foodWeightView = View.inflate(FoodDetailactivity.this, R.layout.item_inner_food_weight_layout, null);
                                    TextView tvFoodWeightCount = (TextView) foodWeightView.findViewById(R.id.tv_food_weight_count);
                                    tvFoodWeightCount.setText("1" + unitListBean.unitName);
                                    TextView tvFoodWeight = (TextView) foodWeightView.findViewById(R.id.tv_food_weight);
                                    tvFoodWeight.setText(unitListBean.conversion + "克");
                                    TextView tvFoodWeightKcal = (TextView) foodWeightView.findViewById(R.id.tv_food_weight_kcal);
                                    tvFoodWeightKcal.setText(unitListBean.heatKcal + "千卡");
                                    llFoodWeightLayout.addView(foodWeightView);
                                }
                            }
                            // The whole tips block is hidden only when both tips and keyWords are
                            // empty; otherwise each empty line is hidden on its own.
                            if (TextUtils.isEmpty(foodDetailResponsBean.data.tips) && TextUtils.isEmpty(foodDetailResponsBean.data.keyWords)) {
                                llTipsLayout.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(foodDetailResponsBean.data.tips)) {
                                tvTips.setText("小贴士：" + foodDetailResponsBean.data.tips);
                            } else {
                                tvTips.setVisibility(View.GONE);
                            }
                            if (!TextUtils.isEmpty(foodDetailResponsBean.data.keyWords)) {
                                tvKeyWord.setText("关键词：" + foodDetailResponsBean.data.keyWords);
                            } else {
                                tvKeyWord.setVisibility(View.GONE);
                            }
                            // The carbohydrate, fat and protein weights are shown with a "g"
                            // suffix; tvWaterWeight holds the nutrientCho value.
                            tvWaterWeight.setText(foodDetailResponsBean.data.nutrientCho + "g");
                            tvFatWeight.setText(foodDetailResponsBean.data.nutrientFat + "g");
                            tvProteinWeight.setText(foodDetailResponsBean.data.nutrientProtein + "g");

                            llPerLayout.removeAllViews();


                            // Only the first three elements are shown now. The rest are added by
                            // onViewClicked, so the "see more" link is shown only when there are
                            // more than three.
                            List<FoodDetailResponsBean.FoodDetailDataBean.ElementListBean> elementList =
                                    foodDetailResponsBean.data.elementList;
                            if (elementList != null) {
                                if (elementList.size() > 3) {
                                    tvSeeMore.setVisibility(View.VISIBLE);
                                }
                                // Math.min caps the loop for lists with fewer than three entries;
                                // an empty list adds no rows.
                                for (int i = 0; i < Math.min(3, elementList.size()); i++) {
                                    FoodDetailResponsBean.FoodDetailDataBean.ElementListBean elementListBean =
                                            foodDetailResponsBean.data.elementList.get(i);
                                    View perLayout = View.inflate(FoodDetailactivity.this, R.layout.item_inner_per_layout, null);
                                    TextView tvPerName = (TextView) perLayout.findViewById(R.id.tv_per_name);
                                    tvPerName.setText(elementListBean.elementName);
                                    TextView tvPerWeight = (TextView) perLayout.findViewById(R.id.tv_per_weight);
                                    tvPerWeight.setText(elementListBean.value);
                                    TextView tvPerNote = (TextView) perLayout.findViewById(R.id.tv_per_note);
                                    tvPerNote.setText(elementListBean.tagValue);
                                    llPerLayout.addView(perLayout);
                                }
                            }

                            // The proportions arrive as fraction strings and are shown as
                            // percentages with one decimal. For example, "0.4567" becomes 45.67
                            // and then "45.7%". If one value fails to parse, the labels set before
                            // it keep their text and the chart data is never set.
                            try {
                            tvWaterPer.setText(m2(Double.valueOf(foodDetailResponsBean.data.choProportion) * 100) + "%");
                            tvFatPer.setText(m2(Double.valueOf(foodDetailResponsBean.data.fatProportion) * 100) + "%");
                            tvProteinPer.setText(m2(Double.valueOf(foodDetailResponsBean.data.proteinProportion) * 100) + "%");
                            // The same three fractions, as floats, feed both the ring view and the
                            // pie chart, in the same order as the colors and the descriptions.
                            mRatios.add(Float.valueOf(foodDetailResponsBean.data.choProportion));
                            mRatios.add(Float.valueOf(foodDetailResponsBean.data.fatProportion));
                            mRatios.add(Float.valueOf(foodDetailResponsBean.data.proteinProportion));

                            mArcColors.add(bluColor);
                            mArcColors.add(redColor);
                            mArcColors.add(greenColor);

                            mDescription.add("碳水化合物");
                            mDescription.add("脂肪");
                            mDescription.add("蛋白质");

                            circleScaleView.setCirclePercent(Float.valueOf(foodDetailResponsBean.data.choProportion), Float.valueOf(foodDetailResponsBean.data.fatProportion), Float.valueOf(foodDetailResponsBean.data.proteinProportion), 0);

                            chartFoodView.setDatas(mRatios, mArcColors, mDescription);
                            } catch (NumberFormatException | NullPointerException e) {
                                // Proportions are missing or not numeric, so the chart is left empty.
                                Log.e("FoodDetailactivity", "invalid proportion", e);
                            }

                            // The capture is posted to run later so the rows just added can be
                            // measured first. If the heights are still zero, getBitmapByView
                            // returns null and the share button stays inert.
                            llContentLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    bitmapByView = getBitmapByView(scrollView);
                                }
                            });
                        }
                        // Dismissed whether or not the bean parsed, so the loading dialog never
                        // stays on screen after a successful response.
                        loadingDialogUtil.dismiss();


                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network error only the dialog is closed; the views keep their
                        // layout defaults and bitmapByView stays null.
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });


    }

    /**
     * Formats with the pattern "0.0": there is always an integer digit and exactly one decimal, so
     * 12.34 becomes "12.3" and 7 becomes "7.0".
     */
    public String m2(double d) {
        DecimalFormat df = new DecimalFormat("0.0");
        String s = df.format(d);
        return s;
    }


    /**
     * Appends the elements from index 3 onward and hides the link so they cannot be appended
     * twice. The link only becomes visible inside the non-null branch of onSuccess, so
     * foodDetailResponsBean is loaded whenever this handler runs.
     */
    @OnClick(R.id.tv_see_more)
    public void onViewClicked() {
        if (foodDetailResponsBean.data.elementList != null && foodDetailResponsBean.data.elementList.size() > 3) {
            tvSeeMore.setVisibility(View.GONE);
            for (int i = 3; i < foodDetailResponsBean.data.elementList.size(); i++) {
                FoodDetailResponsBean.FoodDetailDataBean.ElementListBean elementListBean =
                        foodDetailResponsBean.data.elementList.get(i);
                View perLayout = View.inflate(FoodDetailactivity.this, R.layout.item_inner_per_layout, null);
                TextView tvPerName = (TextView) perLayout.findViewById(R.id.tv_per_name);
                tvPerName.setText(elementListBean.elementName);
                TextView tvPerWeight = (TextView) perLayout.findViewById(R.id.tv_per_weight);
                tvPerWeight.setText(elementListBean.value);
                TextView tvPerNote = (TextView) perLayout.findViewById(R.id.tv_per_note);
                tvPerNote.setText(elementListBean.tagValue);
                llPerLayout.addView(perLayout);
            }
            // Captures the page again so the shared image includes the rows just appended.
            llContentLayout.post(new Runnable() {
                @Override
                public void run() {
                    bitmapByView = getBitmapByView(scrollView);
                }
            });
        }
    }

    /**
     * 分享数据生成提示框
     */
    private void showShareDialog() {
        // The dialog offers WeChat chat, WeChat Moments and cancel; every option dismisses the
        // dialog first.
        final View view = getLayoutInflater().inflate(R.layout.share_video_dialog, null);
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        LinearLayout llShareWxLayout = (LinearLayout) view.findViewById(R.id.ll_share_wx_layout);
        llShareWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A user who is not logged in is sent to GetVerCodeActivity instead of sharing.
                if (null != UserInfoUtils.getLoginUserInfo(FoodDetailactivity.this)) {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    // If the WeChat client is not installed, a toast asks the user to install it
                    // and nothing is shared.
                    if (!wechat.isClientValid()) {
                        Toast.makeText(FoodDetailactivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Shares the snapshot as raw image data, not as a link or text.
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setImageData(bitmapByView);
                    sp.setShareType(Platform.SHARE_IMAGE);
                    // A completed share is silent, an error is only logged, and a cancel shows a
                    // short toast.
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
                            Toast.makeText(FoodDetailactivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });

                    wechat.share(sp);
                } else {
                    startActivity(new Intent(FoodDetailactivity.this, GetVerCodeActivity.class));
                }
            }
        });
        LinearLayout llShareFriendsLayout = (LinearLayout) view.findViewById(R.id.ll_share_friends_layout);
        llShareFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (null != UserInfoUtils.getLoginUserInfo(FoodDetailactivity.this)) {
                    // Same flow as the chat option, but it targets the WechatMoments platform.
                    Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
                    if (!wechat.isClientValid()) {
                        Toast.makeText(FoodDetailactivity.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setImageData(bitmapByView);
                    sp.setShareType(Platform.SHARE_IMAGE);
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
                            Toast.makeText(FoodDetailactivity.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });

                    wechat.share(sp);
                } else {
                    startActivity(new Intent(FoodDetailactivity.this, GetVerCodeActivity.class));
                }
            }
        });
        TextView tvCancleShare = (TextView) view.findViewById(R.id.tv_cancle_share);
        tvCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The content fills the dialog's width. Setting y to the display height pushes the window
        // to the bottom of the screen, where the animation style slides it.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 将ScrollView转换成bitmap
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        // Adds up the children's heights to get the full scrollable content height, not just the
        // visible part; the width is the scroll view's own width.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // A zero width or height returns null instead of a bitmap, because Bitmap.createBitmap
        // throws for zero dimensions.
        if (h > 0 && scrollView.getWidth() > 0) {
            // RGB_565 has no alpha channel and uses half the memory of ARGB_8888. The canvas is
            // filled with white first so transparent areas come out white in the image.
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.parseColor("#ffffff"));
            scrollView.draw(canvas);
        }
        return bitmap;
    }
}
