/*
 * Starts the app: it asks for location and storage permission, waits one second, then either shows
 * a three-page image guide on first run or goes straight to a login check. Both permission
 * callbacks feed one Handler, which reads a stored first-install flag to choose between the guide
 * and checkLogin. Tapping the last guide page sets that flag and calls checkLogin itself.
 * checkLogin sends a user with no stored login to the verification-code screen; otherwise it
 * fetches the profile from the server, picks the home, verification or step-one screen from the
 * reply, and in parallel posts the push registration ID.
 */
package com.jalvitor.bowlhealth.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jpush.android.api.JPushInterface;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.UserInfoResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 开机页，进行相关的授权请求
 */
public class SplashActivity extends Activity {
    /**
     * Pager that holds the guide; the handler hides it when the guide was already completed and
     * shows it on first run.
     */
    private ViewPager guidePage;
    /**
     * Overwritten by every instantiateItem call, so it points at whichever guide page the pager
     * built most recently, not at the visible one.
     */
    private ImageView view;
    //引导页三张图
    int[] imgRes = {R.mipmap.ic_guide1, R.mipmap.ic_guide2, R.mipmap.ic_guide3};

    /**
     * Launch extras are null when absent; checkLogin forwards each one to the home screen only
     * when it is non-empty.
     */
    private String jumpPageParams;
    /**
     * 当前选中的是第几张图片
     */
    public int mPosition;
    private String plantform;
    private String type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call has to come
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_page);
        guidePage = findViewById(R.id.guide_page);

        plantform = getIntent().getStringExtra("plantform");
        type = getIntent().getStringExtra("type");
        jumpPageParams = getIntent().getStringExtra("jumpPageParams");

        // Runtime request for both permissions; the granted names go to onGranted and the refused
        // names go to onDenied.
        AndPermission.with(this).permission(
                "android.permission.ACCESS_FINE_LOCATION"
                ,"android.permission.WRITE_EXTERNAL_STORAGE"
        ).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // Only a granted storage permission schedules the handler (message 0, after 1000
                // ms); granting location alone does not move on from here.
                for (int i = 0; i < permissions.size(); i++) {
                    if (permissions.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        goToHomePageHandler.sendEmptyMessageDelayed(0, 1000);
                    }
                }
            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {

                // A refused storage permission closes the splash. If only location was refused,
                // the app still continues after 1000 ms.
                for (int i = 0; i < permissions.size(); i++) {
                    if (permissions.get(i).equals("android.permission.WRITE_EXTERNAL_STORAGE")) {

                        finish();
                        return;
                    }
                }
                goToHomePageHandler.sendEmptyMessageDelayed(0, 1000);
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed message so the handler cannot run after the activity is gone,
        // for example when the user backs out within the first second.
        goToHomePageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Anonymous Handler created during construction on the main thread, so it uses that thread's
     * looper; it holds the activity until onDestroy clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler goToHomePageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The flag is empty (the default) until the last guide page is tapped, so an empty
            // value means the guide is still needed.
            String isFirstInstallApp = AppUtil.getString(SplashActivity.this, "isFirstInstallApp", "");
            if (!TextUtils.isEmpty(isFirstInstallApp)) {
                guidePage.setVisibility(View.GONE);
                checkLogin();
            } else {
                guidePage.setVisibility(View.VISIBLE);
                guidePage.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        // One page per image, so three pages.
                        return imgRes.length;
                    }

                    @Override
                    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                        // Each page's key object is its ImageView, so a view matches a page only
                        // when it is that same object.
                        return view == o;
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, final int position) {
                        view = new ImageView(SplashActivity.this);
                        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.setImageResource(imgRes[position]);
                        //将ImageView添加
                        container.addView(view);

                        if (view != null) {
                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Index 2 is the last page only because imgRes has three
                                    // entries. Taps on earlier pages do nothing. The flag is saved
                                    // before checkLogin so that the next launch skips the guide.
                                    if (position == 2) {
                                        AppUtil.putString(SplashActivity.this, "isFirstInstallApp", "isFirstInstallApp");
                                        //最后一张引导页，检查登录状态
                                        checkLogin();
                                    }

                                }
                            });
                        }

                        return view;
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        // Removes pages the pager no longer keeps, matching the addView in
                        // instantiateItem.
                        container.removeView((View) object);
                    }
                });
                guidePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Records the selected page index; nothing in this class reads it.
                        mPosition = position;
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }
    };

    /**
     * Chooses the next screen. The local login record decides first, and for a stored login the
     * server's profile reply decides.
     */
    private void checkLogin() {
        //判断之前是否登录过
        if (UserInfoUtils.getLoginUserInfo(SplashActivity.this) == null) {
            // Finishing here keeps the splash off the back stack.
            startActivity(new Intent(SplashActivity.this, GetVerCodeActivity.class));
            finish();
        } else {
            //登录过了，请求下是否三步全跳过了.
            String url = "http://service.example:8081/basicinfomation/get";
            OkGo.<String>get(url).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {

                    String body = response.body();
                    // The reply is decrypted before it is parsed; a null bean falls through to the
                    // step-one branch.
                    String json = JsonUtils.getDecryptJson(body);
                    UserInfoResponsBean userInfoResponsBean = JsonUtils.getUserInfoResponsBean(json);
                    // A non-empty height is taken to mean the three profile steps are done. The
                    // decrypted JSON is cached under "threeStepUserinfoJson" for later screens.
                    if (userInfoResponsBean != null && userInfoResponsBean.data != null && !TextUtils.isEmpty(userInfoResponsBean.data.height)) {
                        AppUtil.putString(SplashActivity.this, "threeStepUserinfoJson", json);
                        //三步资料填写过了
                        Intent intent = new Intent(SplashActivity.this, HomePageActivity.class);
                        if (!TextUtils.isEmpty(jumpPageParams)) {
                            intent.putExtra("jumpPageParams", jumpPageParams);
                        }
                        if (!TextUtils.isEmpty(plantform)) {
                            intent.putExtra("plantform", plantform);
                        }
                        if (!TextUtils.isEmpty(type)) {
                            intent.putExtra("type", type);
                        }

                        startActivity(intent);


                    } else if (userInfoResponsBean != null && userInfoResponsBean.code == 205) {
                        // Code 205 shows the server's message and sends the user back to get a
                        // verification code.
                        Toast.makeText(SplashActivity.this, userInfoResponsBean.msg, Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(SplashActivity.this, GetVerCodeActivity.class));
                    } else {
                        //走第一步
                        startActivity(new Intent(SplashActivity.this, UserInfoStep1Activity.class));
                    }


                    // Every success branch ends here, so the splash closes whichever screen was
                    // opened.
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On a network error the user still goes home, but without the launch extras.
                    startActivity(new Intent(SplashActivity.this, HomePageActivity.class));
                    finish();
                }
            });

            // Runs right after the profile GET is sent, without waiting for it. It posts the
            // device's push registration ID and brand, and its reply is decrypted but not
            // otherwise used.
            String jsonString = UploadParamsUtils.regisnJpushId(JPushInterface.getRegistrationID(this), AppUtil.getDeviceBrand());
            String url1 = "http://push.example:8810/registration.html";
            OkGo.<String>post(url1).upJson(jsonString)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            String body = response.body();
                            JsonUtils.getDecryptJson(body);
                        }

                    });
        }
    }
}
