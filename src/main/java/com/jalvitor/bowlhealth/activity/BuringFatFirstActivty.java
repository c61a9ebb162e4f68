/*
 * First screen of the fat-burning flow. It extends plain Activity, sets its own content view,
 * shows the logged-in member's picture cropped to a circle, and hides the search-plan layout when
 * its Lottie animation ends. "Use before info" sends stored sex, birthday (under the key "age"),
 * height and weight to BuringFatFifththActivty. It reads these from
 * UserInfoUtils.getLoginUserInfo1 first and otherwise from separately saved strings. "Use new
 * info" starts BuringFatTwoActivty, and back finishes.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.UserInfoResponsBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.UserInfoUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class BuringFatFirstActivty extends Activity {


    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.iv_author_head)
    ImageView ivAuthorHead;
    @BindView(R.id.tv_use_before_info)
    TextView tvUseBeforeInfo;
    @BindView(R.id.tv_use_new_info)
    TextView tvUseNewInfo;
    @BindView(R.id.animation_search_view)
    LottieAnimationView animationSearchView;
    @BindView(R.id.rl_search_plan_layout)
    RelativeLayout rlSearchPlanLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, which looks up the views in the
        // window.
        setContentView(R.layout.activity_buring_fat_first_page);
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        UserInfoResponseBean userInfo = UserInfoUtils.getLoginUserInfo(this);
        // Each link in the chain is checked, so with no login record, data or member no image is
        // loaded and the view keeps whatever the layout gives it.
        if (userInfo != null && userInfo.getData() != null && userInfo.getData().getMember() != null) {
            // Shows the placeholder until the picture arrives, skips Glide's transition animation
            // and crops the result to a circle.
            Glide.with(this)
                    .load(userInfo.getData().getMember().getPic())// 图片链接
                    .placeholder(R.mipmap.ic_small_user_defalut)
                    .dontAnimate()
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(ivAuthorHead);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Only the end of the animation matters: the search-plan layout is then set to GONE, so it
        // is hidden and takes no space.
        animationSearchView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                rlSearchPlanLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }


    @OnClick({R.id.rl_back_layout, R.id.tv_use_before_info, R.id.tv_use_new_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back_layout:
                finish();
                break;
            case R.id.tv_use_before_info:


                // The login record is tried first; its birthday is passed under the "age" key, the
                // same key BuringFatFourthActivty uses for its age value.
                UserInfoResponsBean responseBean = UserInfoUtils.getLoginUserInfo1(this);

                if (responseBean != null && responseBean.data != null) {
                    Intent intent = new Intent(this, BuringFatFifththActivty.class);

                    intent.putExtra("age", responseBean.data.birthday);
                    intent.putExtra("sex", responseBean.data.sex);
                    intent.putExtra("height", responseBean.data.height);
                    intent.putExtra("weight", responseBean.data.weight);


                    startActivity(intent);
                } else {

                    // Fallback: a non-empty saved sex string is the sign that body data was saved;
                    // if it is empty, the tap does nothing.
                    String s = AppUtil.getString(BuringFatFirstActivty.this, "userinfoSex", "");

                    if (!TextUtils.isEmpty(s)) {

                        // These default to empty strings; an empty height or weight makes the
                        // fifth screen's number parse fail, so no tip is shown there.
                        String birth = AppUtil.getString(BuringFatFirstActivty.this, "userinfobirthday", "");
                        String hight = AppUtil.getString(BuringFatFirstActivty.this, "userinfoheight", "");
                        String weigh = AppUtil.getString(BuringFatFirstActivty.this, "userinfoweight", "");

                        Intent intent = new Intent(this, BuringFatFifththActivty.class);
                        intent.putExtra("age", birth);
                        intent.putExtra("sex", s);
                        intent.putExtra("height", hight);
                        intent.putExtra("weight", weigh);

                        startActivity(intent);
                    }


                }

                break;
            case R.id.tv_use_new_info:
                // The new-info path starts the next screen with no extras.
                Intent intent = new Intent(this, BuringFatTwoActivty.class);
                startActivity(intent);
                break;
        }

    }
}
