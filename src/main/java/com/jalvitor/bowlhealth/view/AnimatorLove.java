/*
 * Detects a double tap anywhere in this layout and plays a floating heart-style image at the tap
 * point. onTouchEvent keeps the times of the last two ACTION_DOWN events. When they fall within
 * 700 ms of each other, it adds an ImageView, starts an AnimatorSet built from the static
 * ObjectAnimator helpers, and removes the view when the set ends.
 */
package com.jalvitor.bowlhealth.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.Random;

public class AnimatorLove extends RelativeLayout {
    private Context mContext;


    public AnimatorLove(Context context) {
        super(context);
        initView(context);
    }

    public AnimatorLove(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AnimatorLove(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){

        mContext=context;
    }
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
    float[] num=new float[]{-30,-20,0,20,30};
    /**
     * A sliding window of the two most recent down times, oldest first. Both slots start at 0.
     */
    long[] mHits = new long[2];
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(event.getAction()==MotionEvent.ACTION_DOWN){
            // Shifts the older time out before storing the newest. Example: downs at 1000 and 1500
            // give [1000,1500]. Since 1000 > 1500-700 = 800, it fires, and a third down at 1600
            // gives [1500,1600] and fires again.
            System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
            mHits[mHits.length - 1] = SystemClock.uptimeMillis();
            if (mHits[0] > SystemClock.uptimeMillis() - 700) {

                ImageView iv=new ImageView(mContext);
                // A view 80 wide is centred on the tap only when dip2px(mContext,80) comes to 200
                // px, because the margins subtract a fixed 100 px.
                LayoutParams layoutParams = new LayoutParams(AppUtil.dip2px(mContext,80), AppUtil.dip2px(mContext,80));
                layoutParams.leftMargin= (int) event.getX()-100;
                layoutParams.topMargin= (int) event.getY()-100;

                iv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_double_praise));
                iv.setLayoutParams(layoutParams);
                addView(iv);
                AnimatorSet animatorSet=new AnimatorSet();
                // All animators start together and are staggered only by their delays. Scale
                // 2.0→0.9 and fade-in run over 0–100 ms, settle to 1.0 at 150–200 ms, then the
                // image rises 600 px over 400–1200 ms while it fades out by 700 ms and grows to 3×
                // by 1100 ms.
                animatorSet.play(scale(iv,"scaleX",2.0f,0.9f,100,0)).with(scale(iv,"scaleY",2.0f,0.9f,100,0))
                        .with(rotation(iv, 0, 0,num[new Random().nextInt(4)]))
                        .with(alpha(iv,0.0f,1.0f,100,0))
                        .with(scale(iv,"scaleX",0.9f,1.0f,50,150))
                        .with(scale(iv,"scaleY",0.9f,1.0f,50,150))
                        .with(translationY(iv,0.0f, -600.0f, 800, 400))
                        .with(alpha(iv,1.0f, 0.0f, 300, 400))
                        .with(scale(iv,"scaleX",1.0f, 3.0f, 700, 400))
                        .with(scale(iv,"scaleY",1.0f, 3.0f, 700, 400));
                animatorSet.start();

                // Added after start, but it still fires because the set ends about 1200 ms later.
                // Each tap's image removes only itself.
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        removeViewInLayout(iv);
                    }
                });
            }
        }
        // Only ACTION_DOWN is examined, and every new gesture begins with one, so the result
        // returned here does not affect detection.
        return super.onTouchEvent(event);
    }
    /**
     * vf names the animated float property, such as "scaleX". Each helper runs linearly for
     * duration ms after delay ms.
     */
    public static ObjectAnimator scale(View target,String vf ,float start,float end, long duration,long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, vf, start,end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }
    public static ObjectAnimator translationX(View target,float start,float end, long duration,long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationX", start,end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }
    public static ObjectAnimator translationY(View target,float start,float end, long duration,long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationY", start,end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }
    public static ObjectAnimator alpha(View target,float start,float end, long duration,long delay) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "alpha", start,end);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setStartDelay(delay);
        objectAnimator.setDuration(duration);
        return objectAnimator;
    }
    public static ObjectAnimator rotation(View target,long duration, long delay,float... value) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(target, "rotation", value);
        rotation.setDuration(duration);
        rotation.setStartDelay(delay);
        // Returning the input fraction unchanged makes this interpolator linear, the same as the
        // other helpers.
        rotation.setInterpolator(new TimeInterpolator(){
            @Override
            public float getInterpolation(float num) {
                return num;
            }
        });
        return rotation;
    }

}
