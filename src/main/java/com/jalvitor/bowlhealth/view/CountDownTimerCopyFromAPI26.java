package com.jalvitor.bowlhealth.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Counts down millisInFuture on the main thread: onTick every countDownInterval ms with the time
 * left, then onFinish. cancel() stops it; a paused countdown is resumed by a new timer over the
 * time that was left.
 */
public abstract class CountDownTimerCopyFromAPI26 {
    private static final int MSG_COUNT = 1;

    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private long mStopTimeInFuture;
    private boolean mCancelled;

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            synchronized (CountDownTimerCopyFromAPI26.this) {
                if (mCancelled) {
                    return;
                }
                long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();
                if (millisLeft <= 0) {
                    mCancelled = true;
                    onFinish();
                    return;
                }
                long tickStart = SystemClock.elapsedRealtime();
                onTick(millisLeft);
                // The next tick keeps to the interval however long onTick took, and never runs
                // past the end.
                long delay = Math.min(millisLeft, mCountdownInterval) - (SystemClock.elapsedRealtime() - tickStart);
                while (delay < 0) {
                    delay += mCountdownInterval;
                }
                delay = Math.max(0, Math.min(delay, mStopTimeInFuture - SystemClock.elapsedRealtime()));
                if (!mCancelled) {
                    sendMessageDelayed(obtainMessage(MSG_COUNT), delay);
                }
            }
        }
    };

    public CountDownTimerCopyFromAPI26(long millisInFuture, long countDownInterval) {
        mMillisInFuture = millisInFuture;
        mCountdownInterval = countDownInterval;
    }

    public synchronized final void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG_COUNT);
    }

    public synchronized final CountDownTimerCopyFromAPI26 start() {
        mCancelled = false;
        if (mMillisInFuture <= 0) {
            mCancelled = true;
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        mHandler.removeMessages(MSG_COUNT);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_COUNT));
        return this;
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onFinish();
}
