/*
 * Shows a heart-rate value passed in through the intent and lets the user pick one of five heart
 * items and one of four emotion items, with one choice per group. Which item is selected is stored
 * as a Boolean tag on each item's layout. onCreate sets these tags, and onViewClicked reads them
 * through the shared field tag. A tap on an item that is not selected goes to clickTopItemLayout
 * or clickBottomItemLayout, which clear the whole group and then highlight the chosen item with a
 * short pop animation. Saving posts the value and closes the screen on success, while close, next
 * and cancel just finish.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.View;
import android.view.animation.OvershootInterpolator;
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
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HeartMeauseResultActivity extends AppCompatActivity {

    @BindView(R.id.rl_close_layout)
    RelativeLayout rlCloseLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_item_layout1)
    LinearLayout llItemLayout1;
    @BindView(R.id.ll_item_layout2)
    LinearLayout llItemLayout2;
    @BindView(R.id.ll_item_layout3)
    LinearLayout llItemLayout3;
    @BindView(R.id.ll_item_layout4)
    LinearLayout llItemLayout4;
    @BindView(R.id.ll_item_layout5)
    LinearLayout llItemLayout5;
    @BindView(R.id.iv_item1)
    ImageView ivItem1;
    @BindView(R.id.iv_item2)
    ImageView ivItem2;
    @BindView(R.id.iv_item3)
    ImageView ivItem3;
    @BindView(R.id.iv_item4)
    ImageView ivItem4;
    @BindView(R.id.iv_item5)
    ImageView ivItem5;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.tv_item2)
    TextView tvItem2;
    @BindView(R.id.tv_item3)
    TextView tvItem3;
    @BindView(R.id.tv_item4)
    TextView tvItem4;
    @BindView(R.id.tv_item5)
    TextView tvItem5;
    @BindView(R.id.rl_emotion_layout1)
    RelativeLayout rlEmotionLayout1;
    @BindView(R.id.rl_emotion_layout2)
    RelativeLayout rlEmotionLayout2;
    @BindView(R.id.rl_emotion_layout3)
    RelativeLayout rlEmotionLayout3;
    @BindView(R.id.rl_emotion_layout4)
    RelativeLayout rlEmotionLayout4;
    @BindView(R.id.iv_emotion)
    ImageView ivEmotion;
    @BindView(R.id.iv_emotion2)
    ImageView ivEmotion2;
    @BindView(R.id.iv_emotion3)
    ImageView ivEmotion3;
    @BindView(R.id.iv_emotion4)
    ImageView ivEmotion4;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Read as a string from the "heartCount" extra. It is displayed unchanged and is the only
     * input to the save request.
     */
    private String heartCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart_meause_result_page);
        // Both the enter and the exit transitions slide for 200 ms.
        getWindow().setEnterTransition(new Slide().setDuration(200));
        getWindow().setExitTransition(new Slide().setDuration(200));
        // Binding must follow setContentView, because every @BindView field below is null until
        // this call.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        heartCount = getIntent().getStringExtra("heartCount");
        // The light status bar flag exists only from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvCount.setText(heartCount);
        // Starts with the first item of each group selected. Every tag must be set before any
        // click, because onViewClicked unboxes these tags and a null tag would throw a
        // NullPointerException.
        llItemLayout1.setTag(true);
        llItemLayout2.setTag(false);
        llItemLayout3.setTag(false);
        llItemLayout4.setTag(false);
        llItemLayout5.setTag(false);
        rlEmotionLayout1.setTag(true);
        rlEmotionLayout2.setTag(false);
        rlEmotionLayout3.setTag(false);
        rlEmotionLayout4.setTag(false);
        rlCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The next button closes the screen without uploading anything.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * One handler covers every clickable id. The item cases act only when the tapped item is not
     * already selected.
     */
    @OnClick({R.id.tv_cancle, R.id.ll_item_layout1, R.id.ll_item_layout2, R.id.ll_item_layout3, R.id.ll_item_layout4, R.id.ll_item_layout5, R.id.rl_emotion_layout1, R.id.rl_emotion_layout2, R.id.rl_emotion_layout3, R.id.rl_emotion_layout4, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                finish();
                break;
            case R.id.ll_item_layout1:
                // If the item is already selected (tag true), the tap is ignored, so the group is
                // not reset and the animation does not replay.
                tag = (Boolean) llItemLayout1.getTag();
                if (!tag) {
                    clickTopItemLayout("1");
                }
                break;
            case R.id.ll_item_layout2:
                tag = (Boolean) llItemLayout2.getTag();
                if (!tag) {
                    clickTopItemLayout("2");
                }
                break;
            case R.id.ll_item_layout3:
                tag = (Boolean) llItemLayout3.getTag();
                if (!tag) {
                    clickTopItemLayout("3");
                }
                break;
            case R.id.ll_item_layout4:
                tag = (Boolean) llItemLayout4.getTag();
                if (!tag) {
                    clickTopItemLayout("4");
                }
                break;
            case R.id.ll_item_layout5:
                tag = (Boolean) llItemLayout5.getTag();
                if (!tag) {
                    clickTopItemLayout("5");
                }
                break;
            case R.id.rl_emotion_layout1:
                tag = (Boolean) rlEmotionLayout1.getTag();
                if (!tag) {
                    clickBottomItemLayout("1");
                }
                break;
            case R.id.rl_emotion_layout2:
                tag = (Boolean) rlEmotionLayout2.getTag();
                if (!tag) {
                    clickBottomItemLayout("2");
                }
                break;
            case R.id.rl_emotion_layout3:
                tag = (Boolean) rlEmotionLayout3.getTag();
                if (!tag) {
                    clickBottomItemLayout("3");
                }
                break;
            case R.id.rl_emotion_layout4:
                tag = (Boolean) rlEmotionLayout4.getTag();
                if (!tag) {
                    clickBottomItemLayout("4");
                }
                break;
            case R.id.tv_save:
                uploadRateCount();
                break;
        }
    }

    /**
     * Shows a loading dialog and posts a JSON body built from heartCount alone. The response body
     * is decrypted and parsed. Code 200 closes the screen, any other code shows the server's msg
     * in a toast, and an unparseable reply shows nothing. The item and emotion choices are not
     * part of this request.
     */
    private void uploadRateCount() {
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        String param = UploadParamsUtils.uploadRateCount(heartCount);
        OkGo.<String>post("http://health.example:8081/rate/save")
                .upJson(param)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        // The response body has to be decrypted before it can be parsed into the
                        // response bean.
                        String json = JsonUtils.getDecryptJson(body);
                        BaseResponseBean responseBean = JsonUtils.getSuccessJsonBean(json);
                        if (responseBean != null && responseBean.code == 200) {
                            finish();
                        } else if (responseBean != null) {
                            Toast.makeText(HeartMeauseResultActivity.this, responseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        // The dialog is dismissed in every success branch, including the one where
                        // the bean is null.
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // On a network failure the dialog is dismissed and a fixed error toast is
                        // shown. The screen stays open so the user can tap save again.
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                        Toast.makeText(HeartMeauseResultActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Resets all five items to unselected: tags false, default icons and gray text. Then it marks
     * the one named by type. For example, "3" sets llItemLayout3's tag to true, gives ivItem3 its
     * pressed icon, turns tvItem3 blue and animates it. Any type outside "1" to "5" leaves no item
     * selected.
     */
    private void clickTopItemLayout(String type) {
        llItemLayout1.setTag(false);
        llItemLayout2.setTag(false);
        llItemLayout3.setTag(false);
        llItemLayout4.setTag(false);
        llItemLayout5.setTag(false);
        ivItem1.setImageResource(R.mipmap.ic_gray_heart);
        ivItem2.setImageResource(R.mipmap.ic_heart1);
        ivItem3.setImageResource(R.mipmap.ic_heart2);
        ivItem4.setImageResource(R.mipmap.ic_heart3);
        ivItem5.setImageResource(R.mipmap.ic_heart4);

        tvItem1.setTextColor(Color.parseColor("#999999"));
        tvItem2.setTextColor(Color.parseColor("#999999"));
        tvItem3.setTextColor(Color.parseColor("#999999"));
        tvItem4.setTextColor(Color.parseColor("#999999"));
        tvItem5.setTextColor(Color.parseColor("#999999"));
        if (type.equals("1")) {
            llItemLayout1.setTag(true);
            ivItem1.setImageResource(R.mipmap.ic_green_heart);
            tvItem1.setTextColor(Color.parseColor("#50A9F6"));
            scaleAnimation(ivItem1);
        } else if (type.equals("2")) {
            llItemLayout2.setTag(true);
            ivItem2.setImageResource(R.mipmap.ic_heart1_press);
            tvItem2.setTextColor(Color.parseColor("#50A9F6"));
            scaleAnimation(ivItem2);
        } else if (type.equals("3")) {
            llItemLayout3.setTag(true);
            ivItem3.setImageResource(R.mipmap.ic_heart2_press);
            tvItem3.setTextColor(Color.parseColor("#50A9F6"));
            scaleAnimation(ivItem3);
        } else if (type.equals("4")) {
            llItemLayout4.setTag(true);
            ivItem4.setImageResource(R.mipmap.ic_heart3_press);
            tvItem4.setTextColor(Color.parseColor("#50A9F6"));
            scaleAnimation(ivItem4);
        } else if (type.equals("5")) {
            llItemLayout5.setTag(true);
            ivItem5.setImageResource(R.mipmap.ic_heart4_press);
            tvItem5.setTextColor(Color.parseColor("#50A9F6"));
            scaleAnimation(ivItem5);
        }
    }

    /**
     * Works like clickTopItemLayout for the four emotion items, but only swaps icons and changes
     * no text colors.
     */
    private void clickBottomItemLayout(String type) {
        rlEmotionLayout1.setTag(false);
        rlEmotionLayout2.setTag(false);
        rlEmotionLayout3.setTag(false);
        rlEmotionLayout4.setTag(false);
        ivEmotion.setImageResource(R.mipmap.ic_emotion_normal1);
        ivEmotion2.setImageResource(R.mipmap.ic_emotion_normal2);
        ivEmotion3.setImageResource(R.mipmap.ic_emotion_normal3);
        ivEmotion4.setImageResource(R.mipmap.ic_emotion_normal4);
        if (type.equals("1")) {
            rlEmotionLayout1.setTag(true);
            ivEmotion.setImageResource(R.mipmap.ic_emotion_press1);
            scaleAnimation(ivEmotion);
        } else if (type.equals("2")) {
            rlEmotionLayout2.setTag(true);
            ivEmotion2.setImageResource(R.mipmap.ic_emotion_press2);
            scaleAnimation(ivEmotion2);
        } else if (type.equals("3")) {
            rlEmotionLayout3.setTag(true);
            ivEmotion3.setImageResource(R.mipmap.ic_emotion_press3);
            scaleAnimation(ivEmotion3);
        } else if (type.equals("4")) {
            rlEmotionLayout4.setTag(true);
            ivEmotion4.setImageResource(R.mipmap.ic_emotion_press4);
            scaleAnimation(ivEmotion4);
        }

    }

    /**
     * A scratch field shared by every case of onViewClicked. It holds the tag it just read and is
     * checked on the very next line.
     */
    boolean tag;
    @BindView(R.id.tv_next)
    TextView tv_next;

    /**
     * Pops the icon from scale 1 up to 1.5 and back. The four animators in the set start together
     * because of with(), and the start delay on the shrink animators moves them later.
     */
    private void scaleAnimation(ImageView view) {
        ObjectAnimator scaleYUp = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.5f);
        ObjectAnimator scaleXUp = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.5f);

        ObjectAnimator scaleYDown = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1);
        ObjectAnimator scaleXDown = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1);
        // The 150 ms delay lets the icon grow for a while before the shrink takes over.
        scaleYDown.setStartDelay(150);
        scaleXDown.setStartDelay(150);

        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleYUp).with(scaleXUp).with(scaleYDown).with(scaleXDown);
        // The overshoot interpolator is applied to every animator in the set, so the grow and
        // shrink each go past their target scale before they settle.
        scaleDown.setInterpolator(new OvershootInterpolator());
        scaleDown.start();
    }

}
