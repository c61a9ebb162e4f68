/*
 * Shows the detail page for today's steps. It reads the step count from the launching intent and
 * posts it to a statistics endpoint, then fills two parallel sets of text views from the decrypted
 * response. Once data has arrived, it renders scrollView into bitmapByView. The bottom share
 * dialog opened from llShareLayout sends that bitmap as an image through the Wechat or
 * WechatMoments platform, and refuses until the bitmap exists. The request is tagged with the
 * activity so that onDestroy can cancel it.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.TodaySportDetailDataResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;

public class TodatStepActivty extends Activity {
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.tv_today_step)
    TextView tvTodayStep;
    @BindView(R.id.tv_today_km)
    TextView tvTodayKm;
    @BindView(R.id.tv_today_km_desc)
    TextView tvTodayKmDesc;
    @BindView(R.id.tv_today_kcal)
    TextView tvTodayKcal;
    @BindView(R.id.tv_today_kcal_desc)
    TextView tvTodayKcalDesc;
    @BindView(R.id.tv_total_step)
    TextView tvTotalStep;
    @BindView(R.id.tv_total_kcal)
    TextView tvTotalKcal;
    @BindView(R.id.tv_week_step_desc)
    TextView tvWeekStepDesc;
    @BindView(R.id.tv_month_step_desc)
    TextView tvMonthStepDesc;
    @BindView(R.id.ll_dialayout)
    LinearLayout llDialayout;
    @BindView(R.id.iv_qcode)
    ImageView ivQcode;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.ll_share_layout)
    RelativeLayout llShareLayout;
    @BindView(R.id.ll_title_layout)
    RelativeLayout llTitleLayout;

    /**
     * Views whose names end in 2 mirror the first set one for one, and every value written in
     * onCreate goes to both. The bitmap is captured only from scrollView, so the content of
     * scrollView2 never appears in the shared image.
     */
    @BindView(R.id.tv_today_step2)
    TextView tvTodayStep2;
    @BindView(R.id.tv_today_km2)
    TextView tvTodayKm2;
    @BindView(R.id.tv_today_km_desc2)
    TextView tvTodayKmDesc2;
    @BindView(R.id.tv_today_kcal2)
    TextView tvTodayKcal2;
    @BindView(R.id.tv_today_kcal_desc2)
    TextView tvTodayKcalDesc2;
    @BindView(R.id.tv_total_step2)
    TextView tvTotalStep2;
    @BindView(R.id.tv_week_step_desc2)
    TextView tvWeekStepDesc2;
    @BindView(R.id.tv_total_kcal2)
    TextView tvTotalKcal2;
    @BindView(R.id.tv_month_step_desc2)
    TextView tvMonthStepDesc2;
    @BindView(R.id.ll_dialayout2)
    LinearLayout llDialayout2;
    @BindView(R.id.scroll_view2)
    ScrollView scrollView2;


    /**
     * Holds the rendered page image used by both share handlers. It stays null until a successful
     * response has been shown and getBitmapByView found a non-zero size, and both share handlers
     * test it for null before using it.
     */
    private Bitmap bitmapByView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_steps_page);
        // Binding must come after setContentView because it looks the views up in the inflated
        // layout; every @BindView field is null before this call.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);

        // One typeface from the assets folder is applied only to the numeric values of both view
        // sets, so the description views keep the layout's font.
        Typeface tf = Typeface.createFromAsset(getAssets(), "hzgb.ttf");
        tvTodayStep.setTypeface(tf);
        tvTodayKm.setTypeface(tf);
        tvTodayKcal.setTypeface(tf);
        tvTotalStep.setTypeface(tf);
        tvTotalKcal.setTypeface(tf);
        tvTodayStep2.setTypeface(tf);
        tvTodayKm2.setTypeface(tf);
        tvTodayKcal2.setTypeface(tf);
        tvTotalStep2.setTypeface(tf);
        tvTotalKcal2.setTypeface(tf);
        // The dialog can be opened before the response arrives, in which case the share buttons
        // reach the null-bitmap check and show a toast instead of sharing.
        llShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

        // The same string is shown in both step views and turned into the JSON request body by
        // UploadParamsUtils.setStepCount.
        String setpNumber = getIntent().getStringExtra("setpNumber");
        tvTodayStep.setText(setpNumber);
        tvTodayStep2.setText(setpNumber);
        // The loading dialog is dismissed in both onSuccess and onError, so it does not stay on
        // screen after the request ends either way.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        String jsonData = UploadParamsUtils.setStepCount(setpNumber);
        // The tag(this) call pairs with cancelTag(this) in onDestroy.
        OkGo.<String>post("http://api.example:8081/" + "stepsStatistics.html")
                .tag(this)
                .upJson(jsonData)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        // The body is decrypted before parsing. If the bean or its data is null,
                        // the views keep their layout text and no bitmap is captured, so sharing
                        // stays blocked.
                        String jsonString = JsonUtils.getDecryptJson(response.body());
                        TodaySportDetailDataResponseBean bean = JsonUtils.getTodaySportDetailDataResponseBean(jsonString);
                        if (bean != null && bean.data != null) {
                            tvTodayKm.setText(bean.data.distanceStr);
                            tvTodayKm2.setText(bean.data.distanceStr);
                            tvTodayKmDesc.setText(bean.data.gasNumberStr);
                            tvTodayKmDesc2.setText(bean.data.gasNumberStr);
                            tvTodayKcal.setText(bean.data.heatNumber);
                            tvTodayKcal2.setText(bean.data.heatNumber);
                            // Mapping by the code: weekSum goes to the total-step views and
                            // monthSum to the total-kcal views, each followed by its description
                            // text.
                            tvTotalStep.setText(bean.data.weekSum);
                            tvTotalStep2.setText(bean.data.weekSum);
                            tvWeekStepDesc.setText(bean.data.wewkDes);
                            tvWeekStepDesc2.setText(bean.data.wewkDes);
                            tvTotalKcal.setText(bean.data.monthSum);
                            tvTotalKcal2.setText(bean.data.monthSum);
                            tvMonthStepDesc.setText(bean.data.monthDes);
                            tvMonthStepDesc2.setText(bean.data.monthDes);
                            tvTodayKcalDesc2.setText(bean.data.heatToFoodStr);
                            tvTodayKcalDesc.setText(bean.data.heatToFoodStr);
                            // Capturing through post runs on a later main-thread pass instead of
                            // in the middle of these setText calls, so the image is taken from the
                            // view after the new texts have been applied.
                            llShareLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    bitmapByView = getBitmapByView(scrollView);
                                }
                            });


                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On failure only the loading dialog is closed; the views keep their
                        // defaults and bitmapByView stays null.
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });


    }

    @OnClick(R.id.rl_back_layout)
    public void onViewClicked() {
        // Pressing the back area simply closes this screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the statistics request started in onCreate so that its callback is not left
        // pending against a destroyed activity.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }


    /**
     * Adds up the heights of all children to get the full content height rather than the visible
     * viewport, so scrolled-off content is included. For example, a 1080-wide view with one
     * 3000-high child yields a 1080x3000 bitmap. It returns null when either dimension is zero,
     * for example before layout.
     */
    public Bitmap getBitmapByView(ScrollView scrollView) {
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        if (h > 0 && scrollView.getWidth() > 0) {
            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                    Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            // The canvas is filled with a fixed light colour first, so areas the view leaves
            // transparent get that background in the opaque RGB_565 bitmap.
            canvas.drawColor(Color.parseColor("#F8F8F8"));
            // Drawing the whole view into the tall canvas renders every child at full height, not
            // just the part currently on screen.
            scrollView.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Builds a new bottom dialog on every call, with a friends button, a Moments button and a
     * cancel button. Each button dismisses the dialog first.
     */
    private void showShareDialog() {
        View view = getLayoutInflater().inflate(R.layout.share_video_dialog, null);
        final Dialog dialog = new Dialog(this,
                R.style.transparentFrameWindowStyle);
        //微信分享
        LinearLayout llShareWxLayout = view.findViewById(R.id.ll_share_wx_layout);
        llShareWxLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sharing requires a logged-in user; without one the handler opens
                // GetVerCodeActivity instead. After that, a missing client and a missing bitmap
                // are each checked in turn, and each shows a toast and stops.
                if (UserInfoUtils.getLoginUserInfo(TodatStepActivty.this) != null) {
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    if (!wechat.isClientValid()) {
                        Toast.makeText(TodatStepActivty.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (bitmapByView == null) {
                        Toast.makeText(TodatStepActivty.this, "请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Platform.ShareParams sp = new Platform.ShareParams();
                    // The bitmap is sent as raw image data. The listener logs errors and shows a
                    // toast on cancel, while completion has no effect.
                    sp.setImageData(bitmapByView);
                    sp.setShareType(Platform.SHARE_IMAGE);
                    //设置分享事件回调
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
                            Toast.makeText(TodatStepActivty.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // 执行图片分享
                    wechat.share(sp);
                } else {
                    startActivity(new Intent(TodatStepActivty.this, GetVerCodeActivity.class));
                }
            }
        });
        //朋友圈分享
        LinearLayout llShareFriendsLayout = view.findViewById(R.id.ll_share_friends_layout);
        // Follows the same login, client and bitmap checks as the friends button, but shares
        // through the WechatMoments platform with its own listener.
        llShareFriendsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (UserInfoUtils.getLoginUserInfo(TodatStepActivty.this) != null) {
                    Platform wechat2 = ShareSDK.getPlatform(WechatMoments.NAME);
                    if (!wechat2.isClientValid()) {
                        Toast.makeText(TodatStepActivty.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    if (bitmapByView == null) {
                        Toast.makeText(TodatStepActivty.this, "请稍后再试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Platform.ShareParams sp2 = new Platform.ShareParams();
                    sp2.setImageData(bitmapByView);
                    sp2.setShareType(Platform.SHARE_IMAGE);
                    //设置分享事件回调
                    wechat2.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("分享失败", String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(TodatStepActivty.this, "取消分享", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // 执行图片分享
                    wechat2.share(sp2);
                } else {
                    startActivity(new Intent(TodatStepActivty.this, GetVerCodeActivity.class));
                }
            }
        });
        //取消
        TextView tvCancleShare = view.findViewById(R.id.tv_cancle_share);
        tvCancleShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // 将布局设置给Dialog
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        // Together with the attributes below, this makes the dialog span the full width, sit at
        // the bottom of the screen (y is set to the display height), and slide in with the menu
        // animation style.
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // 设置Dialog从窗体底部弹出
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.x = 0;
        params.y = getWindowManager().getDefaultDisplay().getHeight();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes only take effect once they are passed back to the dialog here,
        // before it is shown.
        dialog.onWindowAttributesChanged(params);
        // Touching outside the dialog closes it, just as the cancel button does.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


}
