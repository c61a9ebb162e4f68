/*
 * Runs a sleep session screen. A session starts on a tap of the start background, or at creation
 * when a non-empty "startSleep" extra is passed. Starting shows the ending panel, plays looping
 * music from app assets when the stored "autoMusic" setting is "true", and starts two timers. One
 * timer flashes an indicator every second; the other refreshes the clock and elapsed time every
 * minute and pauses music past a threshold. A long press on the ending control sets a flag, so the
 * end of its animation uploads the elapsed milliseconds and the screen finishes. The static
 * MediaPlayer is also driven by event-bus messages, and onDestroy releases it, cancels the timers
 * and unregisters.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.transition.Slide;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.message.PlayOrPauseMusicMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.RoundView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SleepActivity extends Activity {

    @BindView(R.id.iv_rotate_music)
    ImageView ivRotateMusic;
    @BindView(R.id.iv_start_bg)
    ImageView ivStartBg;
    @BindView(R.id.iv_start_sleep)
    ImageView ivStartSleep;
    @BindView(R.id.tv_start_sleep_time)
    TextView tvStartSleepTime;
    @BindView(R.id.tv_sleep_time)
    TextView tvSleepTime;
    @BindView(R.id.rl_end_layout)
    RelativeLayout rlEndLayout;
    @BindView(R.id.tv_start_sleep_time_view)
    TextView tvStartSleepTimeView;
    @BindView(R.id.end_sleep)
    RoundView endSleep;
    @BindView(R.id.rl_setting_pop_layout)
    RelativeLayout rlSettingPopLayout;
    @BindView(R.id.tv_clock_name)
    TextView tvClockName;
    @BindView(R.id.rl_clock_layout)
    RelativeLayout rlClockLayout;
    /**
     * Settings popup; a new one is built on every showPop call.
     */
    private PopupWindow selectInsdutryPop;
    /**
     * Posts the once-per-second indicator flash; created lazily in startSleep and cancelled in
     * onDestroy.
     */
    private Timer startSleepTimer;
    /**
     * Set by a long press on endSleep; only when true does the end of that view's animation upload
     * the session length.
     */
    private boolean isEndSleep = false;
    /**
     * True once a session has begun. While isEndSleep is still false it makes leaving ask for
     * confirmation, and it stops the clock row from opening clock settings.
     */
    private boolean isStartSleep = false;
    private String startSleep;
    private RotateAnimation rotateAnimation;
    /**
     * Wall-clock start of the session in milliseconds, the base for both the elapsed time shown
     * and the duration uploaded.
     */
    private long startSleepCurrentTime;
    /**
     * Posts once a minute to refresh the clock and elapsed-time texts.
     */
    private Timer startSleepCurrentTimer;
    /**
     * Asset file name of the track played automatically when a session starts, read from stored
     * settings.
     */
    private String autoMusicName;
    /**
     * Kept as a string; only the exact value "true" turns on automatic playback and the spinning
     * music icon.
     */
    private String autoMusic;
    /**
     * Static, so it belongs to the class rather than one screen; initMediaPlayer reuses an
     * existing player, and onDestroy releases and nulls it.
     */
    public static MediaPlayer mediaPlayer;
    private AssetManager assetManager;
    /**
     * Name of the asset last loaded and started, compared with incoming play requests to choose
     * between resuming and reloading.
     */
    private String isPlayingMusicName;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_page);
        getWindow().setEnterTransition(new Slide().setDuration(200)); // 进入Activity
        getWindow().setExitTransition(new Slide().setDuration(200)); // 退出
        // Binding must follow setContentView, since it looks up views in the layout just set; all
        // the listeners below use those fields.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // A non-empty extra starts a session further down without any tap.
        startSleep = getIntent().getStringExtra("startSleep");
        // Lets onMoonEvent receive play and pause messages; undone in onDestroy.
        EventBus.getDefault().register(this);
        //开始睡眠
        endSleep.setAngle(0f, false);
        //给endSleep设置长按事件
        endSleep.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //把滚动条角度设为360
                endSleep.setAngle(360.0f, false);
                //结束睡眠
                isEndSleep = true;
                // Returning false leaves the long press unconsumed, so a click may still be
                // delivered when the finger lifts.
                return false;
            }
        });
        //监听endSleep动画结束
        endSleep.getAnimation().setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                //结束睡眠时获取睡眠时长向后台传送
                if (isEndSleep) {
                    // Elapsed time since startSleep captured its start, e.g. a session begun eight
                    // hours earlier gives 28800000, sent as a decimal string.
                    long endSleepTime = System.currentTimeMillis() - startSleepCurrentTime;
                    uploadSleepTime(endSleepTime + "");
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The defaults apply when nothing has been stored yet.
        autoMusicName = AppUtil.getString(this, "autoMusicName", "canglangwangyue.mp3");
        autoMusic = AppUtil.getString(this, "autoMusic", "true");
        //开始睡眠
        ivStartBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the end flag keeps an earlier long press from triggering an upload for
                // this new session.
                isEndSleep = false;
                isStartSleep = true;
                rlEndLayout.setVisibility(View.VISIBLE);
                ivStartBg.setVisibility(View.GONE);
                ivStartSleep.setVisibility(View.GONE);
                tvStartSleepTime.setVisibility(View.VISIBLE);
                tvStartSleepTimeView.setVisibility(View.VISIBLE);
                // The player is created or resumed before startSleep starts the minute timer,
                // whose handler calls mediaPlayer.pause and so needs a player to exist.
                initMediaPlayer();
                if (autoMusic.equals("true")) {
                    startRotateAnition(ivRotateMusic);
                }
                startSleep();
            }
        });
        // Repeats the tap handler's steps at creation when the caller passed a non-empty
        // "startSleep" extra.
        if (!TextUtils.isEmpty(startSleep)) {
            isEndSleep = false;
            isStartSleep = true;
            rlEndLayout.setVisibility(View.VISIBLE);
            ivStartBg.setVisibility(View.GONE);
            ivStartSleep.setVisibility(View.GONE);
            tvStartSleepTime.setVisibility(View.VISIBLE);
            tvStartSleepTimeView.setVisibility(View.VISIBLE);
            initMediaPlayer();
            startSleep();
            if (autoMusic.equals("true")) {
                startRotateAnition(ivRotateMusic);
            }
        }
        ivRotateMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SleepActivity.this, MusicListActivity.class));
            }
        });
        rlClockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clock settings open from this row only before a session starts; the popup entry
                // in showPop opens them at any time.
                if (!isStartSleep) {
                    startActivity(new Intent(SleepActivity.this, ClockSetActivity.class));
                }
            }
        });
    }

    /**
     * 睡觉后，获取睡眠时间，向后台传送
     *
     * @param endSleepTime 睡眠时长（毫秒）
     */
    private void uploadSleepTime(String endSleepTime) {
        // Both callbacks dismiss this dialog, so it never stays on screen after the request
        // completes.
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        // Wraps the duration string in the request JSON.
        String content = UploadParamsUtils.submitSleepTime(endSleepTime);
        OkGo.<String>post("http://health.example:8099/sleep/time/save")
                .upJson(content)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The body goes through getDecryptJson before being parsed into the shared
                        // response bean.
                        String decryptJson = JsonUtils.getDecryptJson(body);
                        BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(decryptJson);
                        // Code 200 shows any message and opens statistics; another code shows its
                        // message; a bean that is null shows nothing.
                        if (baseResponseBean != null && baseResponseBean.code == 200) {
                            if (!TextUtils.isEmpty(baseResponseBean.msg)) {
                                Toast.makeText(SleepActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                            Intent intent = new Intent(SleepActivity.this, StatisticsActivity.class);
                            startActivity(intent);
                        } else if (baseResponseBean != null) {
                            Toast.makeText(SleepActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        // The screen finishes after every successful response, whatever its code;
                        // only onError leaves it open.
                        SleepActivity.this.finish();
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume so changes made in clock settings show on return; only the
        // exact value "open" shows the clock row.
        String clockSet = AppUtil.getString(this, "clockSet", "off");
        if (clockSet.equals("open")) {
            rlClockLayout.setVisibility(View.VISIBLE);
        } else {
            rlClockLayout.setVisibility(View.GONE);
        }
        String clockHour = AppUtil.getString(this, "clockHour", "00");
        String clockMin = AppUtil.getString(this, "clockMin", "00");
        // Stored hour and minute joined by a colon, "00:00" when nothing is stored.
        tvClockName.setText(clockHour + ":" + clockMin);
    }

    /**
     * 停止睡眠
     */
    private void stopSlepp() {
        // Reverses the start steps: stops the spin, pauses music, restores the start views and
        // drops queued timer messages; the timers themselves are not cancelled here.
        ivRotateMusic.clearAnimation();
        mediaPlayer.pause();
        rlEndLayout.setVisibility(View.GONE);
        ivStartBg.setVisibility(View.VISIBLE);
        ivStartSleep.setVisibility(View.VISIBLE);
        tvStartSleepTime.setVisibility(View.GONE);
        tvStartSleepTimeView.setVisibility(View.GONE);
        flashHandler.removeMessages(0);
        startSleepCurrentTimeHandler.removeMessages(0);
    }

    /**
     * Created on the main thread, so it handles messages there; the timer threads post messages
     * instead of touching views themselves.
     */
    private Handler flashHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each message flips visibility, so at one message per second the indicator is shown
            // for one second and hidden for the next.
            if (tvStartSleepTimeView.getVisibility() == View.VISIBLE){
                tvStartSleepTimeView.setVisibility(View.GONE);
            }else{
                tvStartSleepTimeView.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * 开始睡眠
     */

    private void startSleep() {
        // Created lazily and kept until onDestroy cancels it.
        if (startSleepTimer == null) {
            startSleepTimer = new Timer();
        }
        // First post at once, then every 1000 ms; the task runs on the timer's own thread, hence
        // the hand-off to flashHandler.
        startSleepTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                flashHandler.sendEmptyMessage(0);
            }
        }, 0, 1000); // 这个定时器是为了让指示器每秒闪烁

        // Captured here for the minute handler and for the upload when the session ends.
        startSleepCurrentTime = System.currentTimeMillis();
        // Hour and minute separated by three spaces, e.g. 23:05 shows as "23   05".
        SimpleDateFormat nowTime = new SimpleDateFormat("HH   mm");
        Date curHour = new Date(startSleepCurrentTime);
        String startHour = nowTime.format(curHour);
        tvStartSleepTime.setText(startHour);

        if (startSleepCurrentTimer == null) {
            startSleepCurrentTimer = new Timer();
        }
        // First post at once, then every 60000 ms.
        startSleepCurrentTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                startSleepCurrentTimeHandler.sendEmptyMessage(0);
            }
        }, 0, 60 * 1000);

    }

    private Handler startSleepCurrentTimeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SimpleDateFormat nowTime = new SimpleDateFormat("HH   mm");
            Date curHour = new Date(System.currentTimeMillis());
            String CurrentHour = nowTime.format(curHour);
            tvStartSleepTime.setText(CurrentHour);

            // Elapsed milliseconds since the session started.
            long sleepTimeDur = System.currentTimeMillis() - startSleepCurrentTime;
            // Whole hours, e.g. 5400000 ms gives 1, and the next branch turns the remaining
            // 1800000 ms into 30 minutes.
            int sleeptimeHour = (int) sleepTimeDur / (3600 * 1000);
            int sleeptimeMin = 0;
            // From the first full hour on, every tick pauses the music and stops the icon spin.
            if (sleeptimeHour > 0) {
                tvSleepTime.setVisibility(View.VISIBLE);
                sleeptimeMin = (int) (sleepTimeDur - sleeptimeHour * 3600 * 1000) / (60 * 1000);
                tvSleepTime.setText(sleeptimeHour + "小时" + sleeptimeMin + "分钟");
                mediaPlayer.pause();
                ivRotateMusic.clearAnimation();
            } else {
                // Under an hour, e.g. 1200000 ms gives 20 minutes; nothing is shown while fewer
                // than one minute has passed.
                sleeptimeMin = (int) sleepTimeDur / (60 * 1000);
                if (sleeptimeMin > 0) {
                    tvSleepTime.setVisibility(View.VISIBLE);
                    tvSleepTime.setText("0小时" + sleeptimeMin + "分钟");
                    String autoCloseMusicTime = AppUtil.getString(SleepActivity.this, "autoCloseMusic", "15");
                    // Strictly greater: with the default "15", minute 15 still plays and minute 16
                    // pauses. A stored value that is not a whole number makes Integer.valueOf
                    // throw.
                    if (sleeptimeMin > Integer.valueOf(autoCloseMusicTime)){
                        mediaPlayer.pause();
                        ivRotateMusic.clearAnimation();
                    }
                }
            }
        }
    };


    /**
     * A new player is made only when none exists; an existing one is restarted only if it is not
     * playing and autoMusic is "true".
     */
    private void initMediaPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            if (autoMusic.equals("true")) {
                playMusic();
            }
        } else {
            if (!mediaPlayer.isPlaying()) {
                if (autoMusic.equals("true")) {
                    mediaPlayer.start();
                }
            }
        }
    }

    /**
     * 开始播放音樂
     */
    private void playMusic() {
        // On IOException the trace is printed and the player is left without a started track, but
        // the completion listener is still set below.
        try {
            assetManager = getAssets();
            AssetFileDescriptor fileDescriptor = assetManager.openFd(autoMusicName); //找到要播放的音频资源
            if (autoMusic.equals("true")) {
                mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
                // Closing is allowed once setDataSource has returned.
                fileDescriptor.close();
                // prepare blocks the calling thread until the player is ready, then start begins
                // playback.
                mediaPlayer.prepare();
                mediaPlayer.start();
                // Recorded only after a successful start, so onMoonEvent can tell whether a
                // request names the track already loaded.
                isPlayingMusicName = autoMusicName;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        //歌曲播放完成后
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.seekTo(0);//从头开始播放
                mediaPlayer.start();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // During an active, unended session the back key asks for confirmation; confirming
        // finishes without uploading, and returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isEndSleep && isStartSleep) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("尚未结束睡眠，退出无法生成报告");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SleepActivity.this.finish();
                }
            });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.rl_back_layout, R.id.rl_setting_pop_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_layout:
                // Same confirmation as the back key, but confirming goes through onBackPressed.
                if (!isEndSleep && isStartSleep) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("尚未结束睡眠，退出无法生成报告");
                    builder.setNegativeButton("取消", null);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            onBackPressed();
                        }
                    });
                    builder.show();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.rl_setting_pop_layout:
                showPop();
                break;
        }
    }

    /**
     * Inflates a new popup each time, anchored below the settings row; its three rows open clock
     * settings, the music list and statistics, and each dismisses the popup.
     */
    private void showPop() {
        //加载弹窗布局
        View peopleCountView = View.inflate(this, R.layout.item_sleep_pop_layout, null);
        //创建pop
        selectInsdutryPop = new PopupWindow(peopleCountView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        // With outside touch on and a background drawable set, a tap outside the popup closes it.
        selectInsdutryPop.setFocusable(true);
        selectInsdutryPop.setTouchable(true);
        selectInsdutryPop.setOutsideTouchable(true);
        selectInsdutryPop.setBackgroundDrawable(new BitmapDrawable());
        selectInsdutryPop.showAsDropDown(rlSettingPopLayout);
        RelativeLayout rlClockLayout = (RelativeLayout) peopleCountView.findViewById(R.id.rl_clock_layout);
        rlClockLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SleepActivity.this, ClockSetActivity.class));
                selectInsdutryPop.dismiss();
            }
        });
        RelativeLayout rlMusicLayout = (RelativeLayout) peopleCountView.findViewById(R.id.rl_music_layout);
        rlMusicLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SleepActivity.this, MusicListActivity.class));
                selectInsdutryPop.dismiss();
            }
        });
        RelativeLayout rlStatisticsLayout = (RelativeLayout) peopleCountView.findViewById(R.id.rl_statistics_layout);
        rlStatisticsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SleepActivity.this, StatisticsActivity.class));
                selectInsdutryPop.dismiss();
            }
        });
    }

    /**
     * 音乐旋转动画
     *
     * @param musicView 要旋转的视图
     */
    private void startRotateAnition(ImageView musicView) {
        // 3600000 degrees over 20000000 ms is one turn every 2000 ms, and the linear interpolator
        // keeps that speed even.
        int i = 360 * 10000;
        int k = 2000 * 10000;
        rotateAnimation = new RotateAnimation(0, i, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画执行的时间
        rotateAnimation.setDuration(k);
        //设置动画旋转的速度
        LinearInterpolator lir = new LinearInterpolator();
        rotateAnimation.setInterpolator(lir);

        //设置动画重复执行
        rotateAnimation.setRepeatCount(Animation.INFINITE);

        //设置重复模式
        rotateAnimation.setRepeatMode(Animation.RESTART);
        // Starting an animation replaces any animation already running on the view.
        musicView.startAnimation(rotateAnimation);
    }

    /**
     * Delivered on the main thread, so the player and views are changed there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(PlayOrPauseMusicMessage playStatus) {
        // Status strings are matched exactly; a value other than the three below is ignored.
        if (playStatus.playStatus.equals("pause")) {
            mediaPlayer.pause();
            ivRotateMusic.clearAnimation();
        } else if (playStatus.playStatus.equals("paly")) {
            // Resumes only when the player has moved past position 0 and the request names the
            // track already loaded; otherwise the requested asset is loaded.
            if (mediaPlayer.getCurrentPosition() > 0 && isPlayingMusicName.equals(playStatus.playMusicName)) { //判断如果当前正在播放的音乐和被点击的音乐相同
                mediaPlayer.start();
            } else {
                playCorrespondingMusic(playStatus.playMusicName);
            }
            startRotateAnition(ivRotateMusic);
        } else if (playStatus.playStatus.equals("startpaly")) {
            // This status always builds a fresh player through startListen.
            startListen(playStatus.playMusicName);
        }
    }

    /**
     * 開始收聽
     *
     * @param playMusicName 要播放的音频资源名
     */
    private void startListen(String playMusicName) {
        // The old player is released, not reset, and a new one is built; on IOException the trace
        // is printed and the new player stays unprepared.
        startRotateAnition(ivRotateMusic);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        try {
            assetManager = getAssets();
            AssetFileDescriptor fileDescriptor = assetManager.openFd(playMusicName); //找到要播放的音频资源
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPlayingMusicName = playMusicName;
        } catch (IOException e) {
            e.printStackTrace();
        }
        //歌曲播放完成后
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.seekTo(0);//从头开始播放
                mediaPlayer.start();
            }
        });
    }

    private void playCorrespondingMusic(String musicName) {
        try {
            // reset returns the player to its idle state, so setDataSource may be called on it
            // again.
            mediaPlayer.reset(); //把MediaPlayer 恢复到初始状态
            assetManager = getAssets();
            AssetFileDescriptor fileDescriptor = assetManager.openFd(musicName); //找到要播放的音频资源
            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            fileDescriptor.close();
            mediaPlayer.prepare();
            mediaPlayer.start();
            isPlayingMusicName = musicName;
        } catch (IOException e) {
            e.printStackTrace();
        }
        //歌曲播放完成后
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.start();
                mediaPlayer.setLooping(true);//循环播放
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The player is released and nulled so a later initMediaPlayer builds a fresh one.
        // Cancelling both timers and dropping queued messages stops callbacks that would touch
        // this destroyed screen, and unregistering ends event delivery.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (startSleepTimer != null) {
            startSleepTimer.cancel();
            startSleepTimer = null;
        }
        if (startSleepCurrentTimer != null) {
            startSleepCurrentTimer.cancel();
            startSleepCurrentTimer = null;
        }
        flashHandler.removeMessages(0);
        startSleepCurrentTimeHandler.removeMessages(0);
        EventBus.getDefault().unregister(this);
    }
}
