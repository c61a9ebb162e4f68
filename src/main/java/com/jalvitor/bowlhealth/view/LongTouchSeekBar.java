/*
 * Seek bar that reports a press held for 0.8 s without moving as a long click. ACTION_DOWN posts a
 * delayed message, and the handler or, failing that, ACTION_UP fires the listener once per press,
 * guarded by hasLongTouch. A move of more than 5 px clears possibleLongTouch, drops the pending
 * message and hands the gesture back to normal seek bar handling.
 */
package com.jalvitor.bowlhealth.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class LongTouchSeekBar extends AppCompatSeekBar {
    private long downTime;

    /**
     * Message 1 is the long-press timeout posted on ACTION_DOWN; hasLongTouch keeps it from firing
     * a second time for the same press.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && !hasLongTouch) {
                hasLongTouch = true;
                if (longClickListener != null)
                    longClickListener.onLongClick();
            }
        }
    };
    /**
     * 长击监听器
     */
    private LongClickListener longClickListener;
    /**
     * 是否已经出发长击操作
     */
    private boolean hasLongTouch = false;
    // 可能的长击动作
    private boolean possibleLongTouch = true;

    public LongTouchSeekBar(Context context) {
        this(context, null);
    }

    public LongTouchSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongTouchSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private float lastX;
    private float lastY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                hasLongTouch = false;
                possibleLongTouch = true;
                lastY = y;
                lastX = x;
                downTime = System.currentTimeMillis();
                // Keeps a second DOWN from queuing another timeout while one is still pending.
                if (!handler.hasMessages(1))
                    handler.sendEmptyMessageDelayed(1, 800);  //长按0.8s触发
                break;
            case MotionEvent.ACTION_UP:
                handler.removeMessages(1);
                lastX = 0;
                lastY = 0;
                // Fallback for when the timeout message did not fire: an unmoved press lasting
                // over 800 ms still counts, and returning true keeps this up from reaching the
                // seek bar as a tap.
                if (System.currentTimeMillis() - downTime > 800 && possibleLongTouch) {
                    if (!hasLongTouch) {
                        hasLongTouch = true;
                        if (longClickListener != null)
                            longClickListener.onLongClick();
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a press is known to be a drag, every later move goes straight to the seek
                // bar; lastX and lastY at 0 mean there is no reference point yet, so that move
                // only records one.
                if (!possibleLongTouch || (lastX != 0 && lastY != 0 && (Math.abs(y - lastY) > 5 || Math.abs(x - lastX) > 5))) {
                    // 不是长击，可能是滑动
                    possibleLongTouch = false;
                    handler.removeMessages(1);
                    return super.onTouchEvent(event);
                }
                if (lastX == 0 && lastY == 0) {
                    lastY = y;
                    lastX = x;
                }
                // Returning false without calling super means small jitters during the press do
                // not move the thumb.
                return false;//拦截按下的处理，防止发生0.8秒正在用户进行滑动
            case MotionEvent.ACTION_CANCEL:
                handler.removeMessages(1);
                lastX = 0;
                lastY = 0;
                break;
            default:
                return false;
        }
        return super.onTouchEvent(event);
    }

    public void setLongClickListener(LongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    public interface LongClickListener {
        public void onLongClick();
    }
}
