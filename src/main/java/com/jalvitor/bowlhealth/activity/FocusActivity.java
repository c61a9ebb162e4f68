/*
 * Runs a 25-minute focus countdown over a pager of two backgrounds. It has start, pause, resume
 * and give-up controls, plus a settings menu that opens the statistics and today's-focus screens.
 * A CountDownTimerCopyFromAPI26 posts one handler message per second. countDownHandler then
 * subtracts a second from the static TOTAL_FOCUS_TOIME, shows the remaining time as mm:ss and sets
 * the circular progress. Pausing cancels the timer but keeps TOTAL_FOCUS_TOIME, so resuming builds
 * a new timer over the time left. A finished run is reported to the server with type "1" and a
 * given-up or abandoned run with type "2"; leaving during a run asks for confirmation first.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.CountDownTimerCopyFromAPI26;
import com.jalvitor.bowlhealth.view.RoundView;
import com.jalvitor.bowlhealth.view.WaveView;
import com.jalvitor.bowlhealth.view.WaveView2;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.white.progressview.CircleProgressView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 专注界面
 */

public class FocusActivity extends Activity {

    /**
     * Remaining focus time in milliseconds: 1,500,000 at the start, and one second lower after
     * each handled tick. Because it is static it outlives the activity, which is why onCreate and
     * every reset path set it back to 25 minutes.
     */
    private static long TOTAL_FOCUS_TOIME = 25 * 60 * 1000;
    /**
     * Set when a run begins and cleared only by stopFoucs. Together with isEndFocus it decides
     * whether leaving needs a confirmation.
     */
    private boolean isStartFocus = false;

    @BindView(R.id.wv)
    WaveView wv;
    @BindView(R.id.focus)
    RoundView focus;
    @BindView(R.id.waveview2)
    WaveView2 waveview2;
    @BindView(R.id.progress)
    CircleProgressView progress;
    @BindView(R.id.tv_focus_start_time)
    TextView tvFocusStartTime;
    @BindView(R.id.iv_point1)
    ImageView ivPoint1;
    @BindView(R.id.iv_point2)
    ImageView ivPoint2;
    @BindView(R.id.rl_statistics_layout)
    RelativeLayout rlStatisticsLayout;
    @BindView(R.id.rl_foucs_mean_layout)
    RelativeLayout rlFoucsMeanLayout;
    @BindView(R.id.rl_setting_layout)
    RelativeLayout rlSettingLayout;
    @BindView(R.id.rl_today_foucs_layout)
    RelativeLayout rlTodayFoucsLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tv_start_focus)
    TextView tvStartFocus;
    @BindView(R.id.tv_pause_focus)
    TextView tvPauseFocus;
    @BindView(R.id.tv_go_to_focus)
    TextView tvGoToFocus;
    @BindView(R.id.tv_give_up_focus)
    TextView tvGiveUpFocus;
    @BindView(R.id.ll_setting_foucs_layout)
    LinearLayout llSettingFoucsLayout;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayoosuut;
    @BindView(R.id.tv_focus_type)
    TextView tvFocusType;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;

    /**
     * Null whenever no countdown is running. Every stop path cancels it and sets it back to null,
     * so that startFocus can build a fresh one.
     */
    private CountDownTimerCopyFromAPI26 startFoucusCountDownTmer;
    /**
     * Remaining time computed by the last tick. submitFoucusTime derives the elapsed seconds from
     * it, and stopFoucs leaves it unchanged.
     */
    private long currentFocusTime;
    /**
     * True once a run has finished or been given up, which lets back navigation leave without
     * asking.
     */
    private boolean isEndFocus = false;

    /**
     * Pager backgrounds, in the order that onPageSelected labels them: index 0, then index 1.
     */
    int[] imgRes = {
            R.mipmap.ic_rain, R.mipmap.ic_sea
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_focus_page);
        // Restores the full 25 minutes, since the static value may still hold what an earlier
        // instance left.
        TOTAL_FOCUS_TOIME = 25 * 60 * 1000;
        // Must come before the pager setup below, which uses the bound fields.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // Each page is a single ImageView built on demand and used as its own page key. So
        // isViewFromObject is an identity check, and destroyItem removes that same view.
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgRes.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView view = new ImageView(FocusActivity.this);
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setBackgroundResource(imgRes[position]);
                container.addView(view);
                return view;
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Only pages 0 and 1 exist. The selected page enables its indicator dot, disables
                // the other dot and sets the type label.
                if (i == 0) {
                    ivPoint1.setEnabled(true);
                    ivPoint2.setEnabled(false);
                    tvFocusType.setText("雨天");

                } else if (i == 1) {
                    ivPoint1.setEnabled(false);
                    ivPoint2.setEnabled(true);
                    tvFocusType.setText("海洋");
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the initial indicator state for page 0 directly.
        ivPoint1.setEnabled(true);
        ivPoint2.setEnabled(false);
        focus.setAngle(0, false);
        waveview2.start();
    }

    @OnClick({R.id.rl_statistics_layout, R.id.rl_foucs_mean_layout, R.id.rl_setting_layout,
            R.id.rl_today_foucs_layout, R.id.rl_content_layout, R.id.tv_give_up_focus, R.id.tv_go_to_focus
            , R.id.tv_pause_focus, R.id.tv_start_focus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_statistics_layout:
                llSettingFoucsLayout.setVisibility(View.GONE);
                Intent intent1 = new Intent(this, FoucsStaticsActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_foucs_mean_layout:
                llSettingFoucsLayout.setVisibility(View.GONE);
                Intent intent0 = new Intent(this, TodayFocusActivity.class);
                intent0.putExtra("fromPage", "focusMean");
                startActivity(intent0);
                break;
            case R.id.rl_setting_layout:
                // Toggles the settings menu. Showing it slides it down from one own height above
                // over 500 ms; hiding it is immediate.
                if (llSettingFoucsLayout.getVisibility() == View.GONE) {
                    llSettingFoucsLayout.setVisibility(View.VISIBLE);
                    TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                            TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
                    animation.setDuration(500);
                    llSettingFoucsLayout.startAnimation(animation);
                } else {
                    llSettingFoucsLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_today_foucs_layout:
                llSettingFoucsLayout.setVisibility(View.GONE);
                Intent intent = new Intent(this, TodayFocusActivity.class);
                intent.putExtra("fromPage", "todayFocus");
                startActivity(intent);
                break;
            // Starts a run from the current TOTAL_FOCUS_TOIME, which is 25 minutes unless an
            // earlier pause left it lower, and swaps the start button for the pause button.
            case R.id.tv_start_focus:
                tvStartFocus.setVisibility(View.GONE);
                tvPauseFocus.setVisibility(View.VISIBLE);
                startFocus(TOTAL_FOCUS_TOIME);
                isStartFocus = true;
                isEndFocus = false;
                break;
            case R.id.tv_pause_focus:
                // Pausing drops any queued tick and cancels the timer but keeps TOTAL_FOCUS_TOIME,
                // so the remaining time survives for resume.
                countDownHandler.removeMessages(0);
                if (startFoucusCountDownTmer != null) {
                    startFoucusCountDownTmer.cancel();
                    startFoucusCountDownTmer = null;
                }
                tvStartFocus.setVisibility(View.GONE);
                tvPauseFocus.setVisibility(View.GONE);
                tvGoToFocus.setVisibility(View.VISIBLE);
                tvGiveUpFocus.setVisibility(View.VISIBLE);

                // The resume and give-up buttons slide 250 px apart in opposite directions over
                // 300 ms. The resume and give-up branches slide them back from these same offsets.
                ObjectAnimator goOnFoucsAnimator = ObjectAnimator.ofFloat(tvGoToFocus, "translationX", 0.0f, -250f);
                goOnFoucsAnimator.setDuration(300);
                goOnFoucsAnimator.start();

                ObjectAnimator giveUpFoucsAnimator = ObjectAnimator.ofFloat(tvGiveUpFocus, "translationX", 0.0f, 250f);
                giveUpFoucsAnimator.setDuration(300);
                giveUpFoucsAnimator.start();

                break;
            case R.id.tv_go_to_focus:
                tvStartFocus.setVisibility(View.GONE);
                // Resumes with the remaining time, since startFocus gets the decremented
                // TOTAL_FOCUS_TOIME, for example 1,200,000 ms after five minutes of ticks. The
                // pause button reappears only when the slide-back animation ends.
                startFocus(TOTAL_FOCUS_TOIME);
                ObjectAnimator goOnFoucsAnimator1 = ObjectAnimator.ofFloat(tvGoToFocus, "translationX", -250f, 0.0f);
                goOnFoucsAnimator1.setDuration(300);
                goOnFoucsAnimator1.start();
                goOnFoucsAnimator1.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        tvGoToFocus.setVisibility(View.GONE);
                        tvPauseFocus.setVisibility(View.VISIBLE);
                        tvGiveUpFocus.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                ObjectAnimator giveUpFoucsAnimator1 = ObjectAnimator.ofFloat(tvGiveUpFocus, "translationX", 250f, 0.0f);
                giveUpFoucsAnimator1.setDuration(300);
                giveUpFoucsAnimator1.start();
                break;
            case R.id.tv_give_up_focus:
                // Nothing changes unless the positive button is pressed. The negative button has
                // no listener and only closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确定放弃专注吗？");
                builder.setNegativeButton("取消", null);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // From here on, a back press leaves without the confirmation dialog, even
                        // while the closing animation plays.
                        isEndFocus = true;
                        countDownHandler.removeMessages(0);
                        if (startFoucusCountDownTmer != null) {
                            startFoucusCountDownTmer.cancel();
                            startFoucusCountDownTmer = null;
                        }
                        TOTAL_FOCUS_TOIME = 25 * 60 * 1000;
                        tvFocusStartTime.setText("25：00");
                        tvStartFocus.setVisibility(View.GONE);

                        progress.setProgress(0);

                        ObjectAnimator goOnFoucsAnimator2 = ObjectAnimator.ofFloat(tvGoToFocus, "translationX", -250f, 0.0f);
                        goOnFoucsAnimator2.setDuration(300);
                        goOnFoucsAnimator2.start();
                        goOnFoucsAnimator2.addListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                tvGoToFocus.setVisibility(View.GONE);
                                tvStartFocus.setVisibility(View.VISIBLE);
                                tvGiveUpFocus.setVisibility(View.GONE);
                                // stopFoucs resets the controls and TOTAL_FOCUS_TOIME but not
                                // currentFocusTime. The submission that follows therefore still
                                // reports the time reached before giving up.
                                stopFoucs();
                                submitFoucusTime("2");
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        });
                        ObjectAnimator giveUpFoucsAnimator2 = ObjectAnimator.ofFloat(tvGiveUpFocus, "translationX", 250f, 0.0f);
                        giveUpFoucsAnimator2.setDuration(300);
                        giveUpFoucsAnimator2.start();
                    }
                });
                builder.show();
                break;
            // A tap on the content area only closes the settings menu.
            case R.id.rl_content_layout:
                llSettingFoucsLayout.setVisibility(View.GONE);
                break;
        }
    }


    @OnClick(R.id.rl_back_layout)
    public void onViewClicked() {
        // The first tap only closes an open settings menu. During an unfinished run, the tap asks
        // for confirmation, then reports the run as type "2", stops it and finishes; otherwise the
        // activity finishes directly.
        if (llSettingFoucsLayout.getVisibility() == View.VISIBLE) {
            llSettingFoucsLayout.setVisibility(View.GONE);
            return;
        }
        if (isStartFocus && !isEndFocus) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("退出专注后，本次专注将失败。");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    submitFoucusTime("2");
                    stopFoucs();
                    finish();
                }
            });
            builder.show();
        } else {
            finish();
        }
    }

    /**
     * Reports the elapsed seconds of a run with the given type while a loading dialog is shown.
     * Elapsed time is 25 minutes minus currentFocusTime, in whole seconds: 1,500,000 − 1,200,000 =
     * 300,000 ms gives "300".
     */
    private void submitFoucusTime(String foucsType) {
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        long submitTimeLong = (25 * 60 * 1000 - currentFocusTime) / 1000;
        String submitTime = submitTimeLong + "";

        String s = UploadParamsUtils.submitFocusTime(submitTime, foucsType);
        // The JSON body comes from UploadParamsUtils.submitFocusTime. The callbacks run when the
        // request completes, after this method has returned, and both of them dismiss the loading
        // dialog.
        OkGo.<String>post("http://api.example:8099/stress/focus/save").upJson(s).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                // The body goes through JsonUtils.getDecryptJson before parsing. Code 200 needs no
                // action, any other parsed code shows the server's message, and a null bean shows
                // nothing.
                String json = JsonUtils.getDecryptJson(body);
                BaseResponseBean baseBean = JsonUtils.getSuccessJsonBean(json);
                if (baseBean != null && baseBean.code == 200) {
                } else if (baseBean != null) {
                    Toast.makeText(FocusActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                }
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });

    }


    /**
     * Returns the screen to the idle state: drops queued ticks, cancels and clears the timer,
     * zeroes progress, shows only the start button and restores 25 minutes. isEndFocus is left as
     * it is.
     */
    private void stopFoucs() {
        countDownHandler.removeMessages(0);
        if (startFoucusCountDownTmer != null) {
            startFoucusCountDownTmer.cancel();
            startFoucusCountDownTmer = null;
        }

        progress.setProgress(0);
        tvGoToFocus.setVisibility(View.GONE);
        tvStartFocus.setVisibility(View.VISIBLE);
        tvGiveUpFocus.setVisibility(View.GONE);
        tvPauseFocus.setVisibility(View.GONE);
        TOTAL_FOCUS_TOIME = 25 * 60 * 1000;
        tvFocusStartTime.setText("25: 00");
        isStartFocus = false;

    }


    /**
     * Does nothing if a timer already exists, so repeated calls never run two countdowns. The
     * timer fires every 1000 ms over totalTime, but the display follows the handler's own
     * one-second decrement per tick, not the value passed to onTick.
     */
    private void startFocus(final long totalTime) {
        if (startFoucusCountDownTmer == null) {
            startFoucusCountDownTmer = new CountDownTimerCopyFromAPI26(totalTime, 1000) {
                @Override
                public void onTick(long l) {
                    countDownHandler.sendEmptyMessage(0);
                }

                @Override
                public void onFinish() {
                    // When the timer runs out, the run is reported as completed and the screen
                    // returns to 25 minutes with the start button. isEndFocus is set so that back
                    // navigation leaves without asking.
                    submitFoucusTime("1");

                    progress.setProgress(0);
                    TOTAL_FOCUS_TOIME = 25 * 60 * 1000;
                    tvFocusStartTime.setText("25：00");
                    tvStartFocus.setVisibility(View.VISIBLE);
                    tvPauseFocus.setVisibility(View.GONE);
                    countDownHandler.removeMessages(0);
                    if (startFoucusCountDownTmer != null) {
                        startFoucusCountDownTmer.cancel();
                        startFoucusCountDownTmer = null;
                    }
                    isEndFocus = true;

                }
            };
            startFoucusCountDownTmer.start();
        }
    }

    /**
     * Created with the activity and tied to that thread's looper, so its messages may update the
     * views. Each message stands for one elapsed second.
     */
    private Handler countDownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Counts down from TOTAL_FOCUS_TOIME rather than from the timer's own value. Reaching
            // zero or below reports completion and stops the run.
            currentFocusTime = TOTAL_FOCUS_TOIME - 1000;
            if (currentFocusTime <= 0) {
                submitFoucusTime("1");
                stopFoucs();
            } else {
                TOTAL_FOCUS_TOIME = currentFocusTime;
                // Formatting in UTC makes the millisecond count read as minutes and seconds with
                // no local offset; for example, 1,499,000 becomes 24:59.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = new Date(currentFocusTime);
                String currenFocusTime = simpleDateFormat.format(date);
                tvFocusStartTime.setText(currenFocusTime);

                // Percentage of the 25 minutes already elapsed, in integer arithmetic: 750,000 ms
                // left gives 750,000 × 100 / 1,500,000 = 50. After the first second it is 1,000 ×
                // 100 / 1,500,000 = 0, which is raised to 1 so the ring does not read 0 during a
                // run.
                int m = (int) ((25 * 60 * 1000 - currentFocusTime) * 100 / (25 * 60 * 1000));
                if (m <= 0) {
                    m = 1;
                }
                progress.setProgress(m);
            }
        }
    };

    /**
     * The back key mirrors the back control. It closes an open settings menu, or during an
     * unfinished run asks for confirmation before reporting type "2" and finishing, and it
     * consumes the key in both cases. Other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && llSettingFoucsLayout.getVisibility() == View.VISIBLE) {
            llSettingFoucsLayout.setVisibility(View.GONE);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && isStartFocus && !isEndFocus){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("退出专注后，本次专注将失败。");
            builder.setNegativeButton("取消", null);
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    submitFoucusTime("2");
                    stopFoucs();
                    finish();
                }
            });
            builder.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drops queued ticks and cancels the timer, so the countdown stops together with the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        countDownHandler.removeMessages(0);
        if (startFoucusCountDownTmer != null) {
            startFoucusCountDownTmer.cancel();
            startFoucusCountDownTmer = null;
        }
    }
}
