/*
 * Runs a repeating guided breathing cycle: inhale for 4 s, hold for 7 s, exhale for 8 s, then back
 * to inhale until the user stops it. Each phase is one CountDownTimerCopyFromAPI26, and its
 * onFinish updates the label and the scrolling countdown list, then starts the next phase's timer,
 * so the three timers form a loop. Inhale and exhale ticks post messages to countDownHandler,
 * which animates the CircleProgressView from lastProgress using unitProgress. The isFinishBreath
 * flag tells both back handlers whether to close the screen or offer to stop, and release()
 * cancels whichever timers exist.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import com.google.android.material.snackbar.Snackbar;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.view.CountDownTimerCopyFromAPI26;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.jalvitor.bowlhealth.view.UpDownTextView;
import com.white.progressview.CircleProgressView;

import java.util.ArrayList;

public class BreathActivity extends Activity {
	@BindView(R.id.tv_breath_type)
	TextView tvBreathType;
	@BindView(R.id.progress)
	CircleProgressView progress;
	@BindView(R.id.tv_start_breath)
	TextView tvStartBreath;
	@BindView(R.id.tv_finish)
	TextView tvFinish;
	@BindView(R.id.rl_content_layout)
	RelativeLayout rlContentLayout;
	@BindView(R.id.rl_breath_layout)
	RelativeLayout rlBreathLayout;
	@BindView(R.id.rl_progress_layout)
	RelativeLayout rlProgressLayout;
	@BindView(R.id.tv_up_down_view)
	UpDownTextView tvUpDownView;
	@BindView(R.id.ll_count_down_layout)
	LinearLayout llCountDownLayout;
	@BindView(R.id.pieView)
	PieChartView pieView;
	@BindView(R.id.rl_back_layout)
	RelativeLayout rlBackLayout;
	/**
	 * Countdown labels for UpDownTextView, filled in onCreate as strings from 5 down to 1, 8 down
	 * to 1 and 9 down to 1, for inhale, hold and exhale.
	 */
	private ArrayList<String> exhaleList;
	private ArrayList<String> holdHealthList;
	private ArrayList<String> inhaleList;
	/**
	 * True while idle; the start button sets it false, every stop path sets it back to true, and
	 * both back handlers read it.
	 */
	private boolean isFinishBreath = true;
	/**
	 * One timer per phase, non-null only while that phase runs; the start methods check this so a
	 * phase is never started twice at once.
	 */
	private CountDownTimerCopyFromAPI26 startBreath7CountDownTmer;
	private CountDownTimerCopyFromAPI26 startBreath4CountDownTmer;
	private CountDownTimerCopyFromAPI26 startBreath8CountDownTmer;

	/**
	 * Created with the no-arg constructor, so it delivers on the looper of the thread that builds
	 * the activity; message 1 carries the remaining milliseconds and moves the ring.
	 */
	private Handler countDownHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0:
					long changeTime = (long) msg.obj;
					break;
				case 1:
					long changeTime2 = (long) msg.obj;

					// Target is 100 minus whole seconds left times unitProgress, animated over
					// 1000 ms to match the tick interval; integer division truncates, so with
					// inhale at 3000 ms left the target is 100 - 3*25 = 25, and at 2999 ms it is
					// 100 - 2*25 = 50.
					progress.setProgressInTime(lastProgress, 100 - ((int) (changeTime2 / 1000)) * unitProgress, 1000);
					lastProgress = 100 - ((int) (changeTime2 / 1000)) * unitProgress;
					break;
			}
		}
	};
	/**
	 * Start point of the next ring animation; updated after each tick and reset to 0 at phase
	 * changes so the next fill begins from empty.
	 */
	private int lastProgress = 0;
	/**
	 * Percent of the ring per remaining second: inhale sets 25 (4 s x 25 = 100), exhale sets 13.
	 */
	private int unitProgress = 25;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_breath_page);
		ButterKnife.bind(this);
		AppUtil.fullScreen(BreathActivity.this);
		inhaleList = new ArrayList<>();
		for (int i = 5; i > 0; i--) {
			inhaleList.add("" + i);
		}
		holdHealthList = new ArrayList<>();
		for (int i = 8; i > 0; i--) {
			holdHealthList.add("" + i);
		}
		exhaleList = new ArrayList<>();
		for (int i = 9; i > 0; i--) {
			exhaleList.add("" + i);
		}
		tvUpDownView.setGravity(Gravity.CENTER);
		tvUpDownView.setTextSize(30);
		tvUpDownView.setTextColor(Color.parseColor("#ffffff"));

		// While breathing, the header back button only shows a Snackbar whose action stops the
		// session and returns the views to the idle inhale state; when idle it closes the
		// activity.
		rlBackLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!isFinishBreath) {
					Snackbar.make(rlContentLayout, "正在进行呼吸", Snackbar.LENGTH_SHORT)
							.setAction("结束", new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									lastProgress = 0;
									llCountDownLayout.setVisibility(View.GONE);
									tvUpDownView.stopAutoScroll();
									tvBreathType.setText("吸气");
									isFinishBreath = true;
									tvStartBreath.setVisibility(View.VISIBLE);
									tvFinish.setVisibility(View.GONE);
									release();
								}
							}).show();
				} else {
					finish();
				}

			}
		});
	}

	/**
	 * Start hides the idle layout, shows the ring and countdown, loads the inhale list and starts
	 * the 4 s phase; finish resets the views, flag and progress and cancels all timers.
	 */
	@OnClick({R.id.tv_start_breath, R.id.tv_finish})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_finish:
				llCountDownLayout.setVisibility(View.GONE);
				lastProgress = 0;
				tvUpDownView.stopAutoScroll();
				tvBreathType.setText("吸气");
				isFinishBreath = true;
				tvStartBreath.setVisibility(View.VISIBLE);
				tvFinish.setVisibility(View.GONE);
				release();
				break;
			case R.id.tv_start_breath:
				isFinishBreath = false;
				llCountDownLayout.setVisibility(View.VISIBLE);
				tvStartBreath.setVisibility(View.GONE);
				tvFinish.setVisibility(View.VISIBLE);
				rlBreathLayout.setVisibility(View.GONE);
				rlProgressLayout.setVisibility(View.VISIBLE);

				tvUpDownView.setTextList(inhaleList);
				tvUpDownView.startAutoScroll();

				start4Breath(4000);

				break;
		}
	}
	/**
	 * Inhale phase. Its onFinish nulls its own field before chaining so the loop can create it
	 * again, then switches to the hold list and starts the 7 s hold.
	 */
	private void start4Breath(long breathTime) {
		if (startBreath4CountDownTmer == null) {
			startBreath4CountDownTmer = new CountDownTimerCopyFromAPI26(breathTime, 1000) {
				public void onTick(long millisUntilFinished) {
					unitProgress = 25;
					// Reapplied on each tick because the exhale phase swaps these two colors.
					progress.setReachBarColor(Color.parseColor("#ffffff"));
					progress.setNormalBarColor(Color.parseColor("#80ffffff"));
					//吸气
					Message progressmessage = new Message();
					progressmessage.what = 1;
					progressmessage.obj = millisUntilFinished;
					countDownHandler.sendMessage(progressmessage);
				}

				public void onFinish() {
					// Skips the chain when release() has already cleared the field.
					if (startBreath4CountDownTmer != null) {
						startBreath4CountDownTmer.cancel();
						startBreath4CountDownTmer = null;
						tvBreathType.setText("屏气");
						tvUpDownView.stopAutoScroll();
						tvUpDownView.setTextList(holdHealthList);
						tvUpDownView.startAutoScroll();
						start7Breath(7000);
						lastProgress = 0;
					}
				}
			}.start();
		}
	}

	/**
	 * Hold phase: ticks post nothing, so the ring keeps its last drawn state; on finish it loads
	 * the exhale list and starts the 8 s exhale.
	 */
	private void start7Breath(long breathTime) {
		if (startBreath7CountDownTmer == null) {
			startBreath7CountDownTmer = new CountDownTimerCopyFromAPI26(breathTime, 1000) {
				public void onTick(long millisUntilFinished) {
					//屏气
				}

				public void onFinish() {
					if (startBreath7CountDownTmer != null) {
						startBreath7CountDownTmer.cancel();
						startBreath7CountDownTmer = null;
						tvBreathType.setText("呼气");
						progress.setNormalBarColor(Color.parseColor("#ffffff"));
						progress.setReachBarColor(Color.parseColor("#80ffffff"));

						tvUpDownView.stopAutoScroll();
						tvUpDownView.setTextList(exhaleList);
						tvUpDownView.startAutoScroll();
						start8Breath(8000);
					}
				}
			}.start();
		}
	}

	/**
	 * Exhale phase at 13 per second, e.g. 2000 ms left gives 100 - 2*13 = 74; on finish it
	 * restarts inhale, closing the loop.
	 */
	private void start8Breath(long breathTime) {
		if (startBreath8CountDownTmer == null) {
			startBreath8CountDownTmer = new CountDownTimerCopyFromAPI26(breathTime, 1000) {
				public void onTick(long millisUntilFinished) {
					//呼气
					unitProgress = 13;
					Message progressmessage = new Message();
					progressmessage.what = 1;
					progressmessage.obj = millisUntilFinished;
					countDownHandler.sendMessage(progressmessage);
				}

				public void onFinish() {
					if (startBreath8CountDownTmer != null) {
						startBreath8CountDownTmer.cancel();
						startBreath8CountDownTmer = null;
						tvBreathType.setText("吸气");
						tvUpDownView.stopAutoScroll();
						tvUpDownView.setTextList(inhaleList);
						tvUpDownView.startAutoScroll();
						start4Breath(4000);
						lastProgress = 0;
					}
				}
			}.start();
		}
	}

	/**
	 * A back key during a session is consumed by returning true and shows the same stop Snackbar;
	 * other keys, and back while idle, go to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isFinishBreath) {
				Snackbar.make(rlContentLayout, "正在进行呼吸", Snackbar.LENGTH_SHORT)
						.setAction("结束", new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								lastProgress = 0;
								llCountDownLayout.setVisibility(View.GONE);
								tvUpDownView.stopAutoScroll();
								tvBreathType.setText("吸气");
								isFinishBreath = true;
								tvStartBreath.setVisibility(View.VISIBLE);
								tvFinish.setVisibility(View.GONE);
								release();
							}
						}).show();
				result = true;
			} else {
				result = super.onKeyDown(keyCode, event);
			}
			return result;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * Cancels and nulls every phase timer that exists; repeat calls do nothing more because each
	 * field is null-checked.
	 */
	private void release() {
		if (startBreath8CountDownTmer != null) {
			startBreath8CountDownTmer.cancel();
			startBreath8CountDownTmer = null;
		}
		if (startBreath7CountDownTmer != null) {
			startBreath7CountDownTmer.cancel();
			startBreath7CountDownTmer = null;
		}
		if (startBreath4CountDownTmer != null) {
			startBreath4CountDownTmer.cancel();
			startBreath4CountDownTmer = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timers so no later tick updates views of a destroyed activity.
		release();
	}
}
