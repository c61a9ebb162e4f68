/*
 * Measures heart rate with the camera. A start button opens the first back camera, turns on the
 * torch where supported, and streams small preview frames into onPreviewFrame. While measuring,
 * each frame is reduced to one red average. A low value shows a dialog and restarts the count;
 * otherwise each fall below a short rolling average counts as a beat. After 20 seconds of
 * uninterrupted frames, the rate in beats per minute goes to HeartMeauseResultActivity and this
 * screen closes. Camera state and the counting fields are shared by the frame callback, the start
 * and stop paths and the lifecycle methods.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.transition.Slide;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.view.ImageProcessing;
import com.white.progressview.CircleProgressView;

import java.util.List;

/**
 * 测量心率：手指盖住后置摄像头和闪光灯，从预览帧的红色均值变化里数出心跳
 */
public class HeartRateMeasureActivity extends AppCompatActivity implements Camera.PreviewCallback {
    @BindView(R.id.tv_meause_status)
    TextView tvMeauseStatus;
    @BindView(R.id.tv_start_meaure)
    TextView tvStartMeaure;
    @BindView(R.id.iv_meauseing)
    ImageView ivMeauseing;
    @BindView(R.id.tv_heart_count)
    TextView tvHeartCount;
    @BindView(R.id.tv_heart_count_tips)
    TextView tvHeartCountTips;
    @BindView(R.id.progres)
    CircleProgressView progres;
    @BindView(R.id.iv_heart)
    ImageView ivHeart;
    @BindView(R.id.iv_heart_progress)
    ImageView ivHeartProgress;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.tv_start_meause_guide)
    TextView tvStartMeauseGuide;
    @BindView(R.id.tl_guide_layout)
    RelativeLayout rlGuidelayout;
    @BindView(R.id.rl_dialog_layout)
    RelativeLayout rlDialogLayout;
    @BindView(R.id.rl_close_layout)
    RelativeLayout rlCloseLayout;
    @BindView(R.id.ll_content_layout)
    LinearLayout llContentLayout;

    /**
     * 测量时长
     */
    private static final int MEAUSE_TIME = 20 * 1000;
    /**
     * 手指没有盖住摄像头时红色均值较低
     */
    private static final int MIN_RED_AVG = 200;

    /**
     * Non-null from a successful openCamera until releaseCamera; openCamera returns early while it
     * is set.
     */
    private Camera camera;
    /**
     * Off-screen target for the preview; it is never shown, and frames are read only through the
     * preview callback.
     */
    private SurfaceTexture previewTexture;
    /**
     * The preview size the camera reports after configuration; every frame buffer is decoded with
     * it.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Gate for onPreviewFrame: frames are dropped unless a measurement is running.
     */
    private boolean isMeausing = false;
    /**
     * Start of the current attempt; it is reset whenever the finger leaves, so the 20 seconds must
     * be continuous.
     */
    private long startTime;
    private int beats;
    /**
     * Set once a frame rises above the rolling average; the next fall below that average counts a
     * beat and clears it.
     */
    private boolean isHigh;
    /**
     * Ring of the last four red averages. 0 marks an empty slot and is left out of the rolling
     * average, so the first frames after a reset average over fewer values.
     */
    private final int[] averageArray = new int[4];
    /**
     * Next slot of averageArray to overwrite, cycling through 0 to 3.
     */
    private int averageIndex;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setEnterTransition(new Slide().setDuration(200));
        getWindow().setExitTransition(new Slide().setDuration(200));
        setContentView(R.layout.activity_heart_rate_measure_page);
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        rlGuidelayout.setVisibility(View.VISIBLE);
        rlDialogLayout.setVisibility(View.GONE);
        progres.setProgress(0);
        // The guide's button and the main start button run the same start path.
        tvStartMeauseGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMeause();
            }
        });
        tvStartMeaure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMeause();
            }
        });
        // Closing the finger-lifted dialog ends the measurement and releases the camera.
        rlCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlDialogLayout.setVisibility(View.GONE);
                stopMeause();
            }
        });
    }

    /**
     * 打开摄像头和闪光灯开始测量，没有摄像头时留在引导页并提示
     */
    private void startMeause() {
        // On failure the measuring flag is never set, so the screen stays in its idle state with
        // the guide shown.
        if (!openCamera()) {
            rlGuidelayout.setVisibility(View.VISIBLE);
            tvMeauseStatus.setText("未检测到可用的摄像头");
            Toast.makeText(this, "未检测到可用的摄像头，无法测量心率", Toast.LENGTH_SHORT).show();
            return;
        }
        rlGuidelayout.setVisibility(View.GONE);
        rlDialogLayout.setVisibility(View.GONE);
        tvStartMeaure.setVisibility(View.GONE);
        ivMeauseing.setVisibility(View.VISIBLE);
        tvMeauseStatus.setText("正在测量，请保持手指不动");
        tvHeartCount.setText("--");
        // Preview frames may already be arriving; they are dropped until the flag is set, and by
        // then the timer and the ring are fresh.
        resetMeause();
        isMeausing = true;
    }

    private void resetMeause() {
        startTime = SystemClock.elapsedRealtime();
        beats = 0;
        isHigh = false;
        averageIndex = 0;
        // Zeros rather than the old values, so the rolling average restarts from the first new
        // frame.
        for (int i = 0; i < averageArray.length; i++) {
            averageArray[i] = 0;
        }
        progres.setProgress(0);
    }

    private boolean openCamera() {
        // A second start while the camera is open keeps it open and only resets the counting.
        if (camera != null) {
            return true;
        }
        // With no camera on the device, it returns false without trying to open one.
        if (Camera.getNumberOfCameras() == 0) {
            return false;
        }
        try {
            camera = Camera.open();
            if (camera == null) {
                return false;
            }
            Camera.Parameters parameters = camera.getParameters();
            List<String> flashModes = parameters.getSupportedFlashModes();
            // The torch keeps the flash lit during preview; without torch support, parameters are
            // left as they are.
            if (flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            }
            Camera.Size smallest = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                // Picks the preview size with the smallest pixel area, e.g. 176x144 (25344) over
                // 320x240 (76800), so each frame is small to decode.
                for (Camera.Size size : sizes) {
                    if (smallest == null || size.width * size.height < smallest.width * smallest.height) {
                        smallest = size;
                    }
                }
            }
            if (smallest != null) {
                parameters.setPreviewSize(smallest.width, smallest.height);
            }
            camera.setParameters(parameters);
            // Read back from the camera rather than taken from smallest, so decoding uses the size
            // in effect, including when no sizes were listed.
            Camera.Size previewSize = camera.getParameters().getPreviewSize();
            previewWidth = previewSize.width;
            previewHeight = previewSize.height;
            previewTexture = new SurfaceTexture(10);
            camera.setPreviewTexture(previewTexture);
            // The callback is registered before startPreview so onPreviewFrame receives every
            // frame from the first one.
            camera.setPreviewCallback(this);
            camera.startPreview();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Releases whatever was opened before the failure, so a later start retries from
            // scratch.
            releaseCamera();
            return false;
        }
    }

    private void releaseCamera() {
        // The null checks make repeat calls harmless; stopMeause and onDestroy may both reach
        // here.
        if (camera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame while the camera is
            // stopped and released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        if (previewTexture != null) {
            previewTexture.release();
            previewTexture = null;
        }
    }

    private void stopMeause() {
        isMeausing = false;
        releaseCamera();
        ivMeauseing.setVisibility(View.GONE);
        tvStartMeaure.setVisibility(View.VISIBLE);
        tvMeauseStatus.setText("请将手指覆盖摄像头和闪光灯");
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (!isMeausing || data == null) {
            return;
        }
        // One number per frame: the red average computed from the YUV preview bytes at the
        // configured size.
        int imgAvg = ImageProcessing.decodeYUV420SPtoRedAvg(data, previewWidth, previewHeight);
        if (imgAvg < MIN_RED_AVG) {
            //手指离开，重新计时
            rlDialogLayout.setVisibility(View.VISIBLE);
            resetMeause();
            return;
        }
        rlDialogLayout.setVisibility(View.GONE);

        // Rolling average over the filled slots only, e.g. 230, 234, 0, 0 gives (230 + 234) / 2 =
        // 232.
        int sum = 0;
        int count = 0;
        for (int value : averageArray) {
            if (value > 0) {
                sum += value;
                count++;
            }
        }
        int rollingAverage = count > 0 ? sum / count : 0;
        //红色均值由高到低记一次心跳
        if (imgAvg < rollingAverage) {
            // Trace with a rolling average of 232: a frame of 238 sets isHigh, then a frame of 228
            // counts one beat and clears it, and a frame of exactly 232 changes nothing. The first
            // frame after a reset sees an average of 0, so it only sets isHigh.
            if (isHigh) {
                beats++;
                beatAnimation();
            }
            isHigh = false;
        } else if (imgAvg > rollingAverage) {
            isHigh = true;
        }
        // The frame enters the ring only after the comparison, so it is compared against earlier
        // frames alone.
        averageArray[averageIndex] = imgAvg;
        averageIndex = (averageIndex + 1) % averageArray.length;

        long elapsed = SystemClock.elapsedRealtime() - startTime;
        // Progress is a percentage of 20 s, e.g. 10000 ms gives 10000 * 100 / 20000 = 50, capped
        // at 100.
        progres.setProgress((int) Math.min(100, elapsed * 100 / MEAUSE_TIME));
        // No rate is shown before 3 s; after that, beats are scaled to a minute, e.g. 5 beats in
        // 4000 ms shows 5 * 60000 / 4000 = 75.
        if (elapsed >= 3000) {
            tvHeartCount.setText(String.valueOf(beats * 60000L / elapsed));
        }
        if (elapsed >= MEAUSE_TIME) {
            // Computed in long, then narrowed to int, e.g. 25 beats over 20000 ms gives 75.
            int heartCount = (int) (beats * 60000L / elapsed);
            // The camera is released before the result screen starts, and this screen then
            // finishes.
            stopMeause();
            Intent intent = new Intent(this, HeartMeauseResultActivity.class);
            intent.putExtra("heartCount", String.valueOf(heartCount));
            startActivity(intent);
            finish();
        }
    }

    private void beatAnimation() {
        // Scales the heart icon up 20% about its centre over 150 ms and back once (one reverse
        // repeat) for each counted beat.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(150);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        ivHeart.startAnimation(scaleAnimation);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops the measurement and frees the camera; on return, measuring must
        // be started again.
        if (isMeausing) {
            stopMeause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera if it is still held; releaseCamera does nothing when it is already
        // released.
        releaseCamera();
    }

    @OnClick(R.id.rl_back_layout)
    public void onViewClicked() {
        finish();
    }
}
