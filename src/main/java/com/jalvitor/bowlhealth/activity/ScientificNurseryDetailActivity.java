/*
 * Shows one wellness detail page. On create it reads an id and a title from the intent, posts a
 * request, passes the reply through JsonUtils.getDecryptJson and parses it, then fills a media
 * header and three list sections. The header is either a video player with a tap-to-start overlay
 * or a banner image sized from the screen width, chosen by the response type. The request is
 * tagged with the activity so onDestroy can cancel it, and the player follows the lifecycle
 * through pause, resume and release.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.player.IjkVideoView;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.ScientificNurseryDetailResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.video.controller.StandardVideoController;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 养生专线-科学养生详情
 */
public class ScientificNurseryDetailActivity extends BaseActivity {


    /**
     * These fields stay null until ButterKnife.bind runs in onCreate; the three header views
     * (banner, pause overlay, player) are shown or hidden against each other once the response
     * arrives.
     */
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_video_pause)
    ImageView ivVideoPause;
    @BindView(R.id.video_palyer)
    IjkVideoView ijkVideoView;
    @BindView(R.id.rl_desc_layout)
    RelativeLayout rlDescLayout;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_reason_layout)
    RelativeLayout rlReasonLayout;
    @BindView(R.id.rl_symptoms_layout)
    RelativeLayout rlSymptomsLayout;
    @BindView(R.id.rl_nursed_layout)
    RelativeLayout rlNursedLayout;
    @BindView(R.id.ll_reason_layout)
    LinearLayout llReasonLayout;
    @BindView(R.id.ll_symptoms_layout)
    LinearLayout llSymptomsLayout;
    @BindView(R.id.ll_nursed_layout)
    LinearLayout llNursedLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scientifi_nursery_detail_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate so the content view from getLayoutId exists; every
        // @BindView field used below is null before this call.
        ButterKnife.bind(this);

        // 隐藏副标题
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        // 获取传递过来的养生id和标题
        String nurseryId = getIntent().getStringExtra("nurseryId");
        // Both extras are null when absent; the id goes unchecked into the request body, and a
        // null title leaves the toolbar text empty.
        String title = getIntent().getStringExtra("nurseryTitle");
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText(title);
        }

        // 布局延伸到状态栏,切换状态栏文字颜色为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets content draw under the status bar and LIGHT_STATUS_BAR turns
            // its icons dark; the SDK check is needed because the light flag exists only from API
            // 23.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }

        // 设置视频控制器,隐藏其开始播放按钮
        StandardVideoController controller = new StandardVideoController(this);
        // The controller's own start button is hidden so that the ivVideoPause overlay is the only
        // way to begin playback.
        controller.getStartPlayButton().setVisibility(View.GONE);

        ijkVideoView.setVideoController(controller);

        ivVideoPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overlay is hidden once playback starts; it is made visible again only when a
                // response with type "1" is handled.
                ijkVideoView.start();
                ivVideoPause.setVisibility(View.GONE);
            }
        });

        // 动态设置banner的宽高 -- 宽为屏幕宽度,宽高比375:207
        RelativeLayout.LayoutParams ivBannerParam = (RelativeLayout.LayoutParams) ivBanner.getLayoutParams();
        ivBannerParam.width = AppUtil.getScreenWidth(this);
        // Height keeps the 375:207 ratio, and multiplying before dividing limits integer rounding,
        // e.g. width 1080 gives 207*1080/375 = 223560/375 = 596 px.
        ivBannerParam.height = 207 * AppUtil.getScreenWidth(ScientificNurseryDetailActivity.this) / 375;
        ivBanner.setLayoutParams(ivBannerParam);

        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        // The dialog is dismissed at the end of onSuccess and in onError, so each finished request
        // closes it.
        loadingDialogUtil.show();

        String upJson = UploadParamsUtils.getNurseyDetail(nurseryId);
        PostRequest<String> nurseryDetailBean = OkGo.<String>post("http://backend.example:8081/stress/nurse/info");
        // Tagging with the activity lets onDestroy cancel this request, so the callbacks below do
        // not touch views of a destroyed activity.
        nurseryDetailBean.tag(this);
        nurseryDetailBean.upJson(upJson);

        nurseryDetailBean.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                String encryptJson = response.body();
                // The body is decrypted before parsing; the parser receives only the decrypted
                // text.
                String decryptJson = JsonUtils.getDecryptJson(encryptJson);

                ScientificNurseryDetailResponseBean scientificNurseryDetailResponseBean = JsonUtils.getScientificNurseryDetailResponseBean(decryptJson);
                // A null bean or a null data block goes to the else branch, and no section is
                // filled.
                if (scientificNurseryDetailResponseBean != null && scientificNurseryDetailResponseBean.data != null) {
                    // Type "1" selects the video header; any type other than "1" or "2", or an
                    // empty one, changes no header view.
                    if (!TextUtils.isEmpty(scientificNurseryDetailResponseBean.data.type) && scientificNurseryDetailResponseBean.data.type.equals("1")) {
                        // 视频
                        ijkVideoView.setVisibility(View.VISIBLE);
                        ivVideoPause.setVisibility(View.VISIBLE);
                        ivBanner.setVisibility(View.GONE);

                        // imagePath holds the video URL in this case; playback does not start
                        // until the overlay is tapped.
                        ijkVideoView.setUrl(scientificNurseryDetailResponseBean.data.imagePath);

                    } else if (!TextUtils.isEmpty(scientificNurseryDetailResponseBean.data.type) && scientificNurseryDetailResponseBean.data.type.equals("2")) {
                        // 图片
                        ijkVideoView.setVisibility(View.GONE);
                        ivVideoPause.setVisibility(View.GONE);
                        ivBanner.setVisibility(View.VISIBLE);
                        // Glide is bound to this activity, so the load is tied to its lifecycle.
                        Glide.with(ScientificNurseryDetailActivity.this).load(scientificNurseryDetailResponseBean.data.imagePath).into(ivBanner);
                    }

                    // The description section becomes visible only for non-empty text; otherwise
                    // it keeps its layout default.
                    if (!TextUtils.isEmpty(scientificNurseryDetailResponseBean.data.introduction)) {
                        rlDescLayout.setVisibility(View.VISIBLE);
                        tvDesc.setText(scientificNurseryDetailResponseBean.data.introduction);
                    }

                    if (scientificNurseryDetailResponseBean.data.whyList != null && scientificNurseryDetailResponseBean.data.whyList.size() > 0) {
                        rlReasonLayout.setVisibility(View.VISIBLE);
                        // Old rows are removed first so that filling the section again does not
                        // duplicate them; each entry becomes one row inflated with no parent.
                        llReasonLayout.removeAllViews();
                        for (int i = 0; i < scientificNurseryDetailResponseBean.data.whyList.size(); i++) {
                            View innerView = View.inflate(ScientificNurseryDetailActivity.this, R.layout.item_nursey_reason_layout, null);
                            TextView tvReason = (TextView) innerView.findViewById(R.id.tv_nursed);
                            tvReason.setText(scientificNurseryDetailResponseBean.data.whyList.get(i).describe);
                            llReasonLayout.addView(innerView);
                        }
                    }

                    // Symptoms reuse the reason row layout and its tv_nursed text view.
                    if (scientificNurseryDetailResponseBean.data.symptomsList != null && scientificNurseryDetailResponseBean.data.symptomsList.size() > 0) {
                        rlSymptomsLayout.setVisibility(View.VISIBLE);
                        llSymptomsLayout.removeAllViews();
                        for (int i = 0; i < scientificNurseryDetailResponseBean.data.symptomsList.size(); i++) {
                            View innerView = View.inflate(ScientificNurseryDetailActivity.this, R.layout.item_nursey_reason_layout, null);
                            TextView tvSymptoms = (TextView) innerView.findViewById(R.id.tv_nursed);
                            tvSymptoms.setText(scientificNurseryDetailResponseBean.data.symptomsList.get(i).describe);
                            llSymptomsLayout.addView(innerView);
                        }
                    }

                    // The ways section uses the same row layout and tv_nursed id as the two lists
                    // above.
                    if (scientificNurseryDetailResponseBean.data.wayList != null && scientificNurseryDetailResponseBean.data.wayList.size() > 0) {
                        rlNursedLayout.setVisibility(View.VISIBLE);
                        llNursedLayout.removeAllViews();
                        for (int i = 0; i < scientificNurseryDetailResponseBean.data.wayList.size(); i++) {
                            View innerView = View.inflate(ScientificNurseryDetailActivity.this, R.layout.item_nursey_reason_layout, null);
                            TextView tvNursed = (TextView) innerView.findViewById(R.id.tv_nursed);
                            tvNursed.setText(scientificNurseryDetailResponseBean.data.wayList.get(i).describe);
                            llNursedLayout.addView(innerView);
                        }
                    }
                } else {
                    // The server message is shown only when parsing gave a bean without data; if
                    // parsing returned null, nothing is shown.
                    if (scientificNurseryDetailResponseBean != null) {
                        Toast.makeText(ScientificNurseryDetailActivity.this, scientificNurseryDetailResponseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a failed request only the dialog is closed; the page keeps its layout
                // defaults.
                loadingDialogUtil.dismiss();
            }
        });

    }

    /**
     * 全屏播放时按返回键,恢复状态栏的显示样式
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (ijkVideoView != null && ijkVideoView.getVisibility() == View.VISIBLE) {
                // When back is pressed in fullscreen, the system UI flags set in onCreate are
                // applied again so the status bar returns to its page style.
                if (ijkVideoView.isFullScreen()) {
                    // 恢复状态栏样式
                    View decorView = getWindow().getDecorView();
                    int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(option);
                }
            }

        }
        // The key is always passed on to super, whether or not the flags were reset.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is paused while the activity is not in the foreground.
        ijkVideoView.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the player to match the pause in onPause.
        ijkVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before super.onDestroy, and the player is released
        // afterwards.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
        ijkVideoView.release();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; the activity closes only when the player returns false.
        if (!ijkVideoView.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
