/*
 * Shows a web page, passed in by Intent, in a full-screen WebView and lets the user share it to
 * WeChat chat or WeChat Moments. onCreate reads the page URL and four share values from the
 * launching Intent into fields. It then binds the views, sets up the WebView and loads the page.
 * Only the share dialog's click handlers read the share fields later. Taps on the title icons go
 * through onViewClicked, either to back navigation or to showShareDialog, and the back key first
 * walks back through the WebView's own history before it leaves the screen.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.transition.Slide;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.UserInfoUtils;

import java.util.HashMap;

public class CookH5Activity extends AppCompatActivity
{
    @BindView(R.id.web_cook)
    WebView webCook;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share_product1)
    ImageView ivShareProduct1;
    @BindView(R.id.iv_share_product)
    ImageView ivShareProduct;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    /**
     * URL loaded into the WebView once, in onCreate; it is null when the launching Intent has no
     * "cookH5Url" extra.
     */
    private String cookH5Url;
    /**
     * The share values are copied from the Intent in onCreate and passed unchanged into each
     * ShareSDK request; an absent extra stays null.
     */
    private String sharePic;
    private String shareUrl;
    private String shareTitle;
    private String shareDesc;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        //这是进入动画
        getWindow().setEnterTransition(new Slide().setDuration(200));
        //这是退出的动画
        getWindow().setExitTransition(new Slide().setDuration(200));
        setContentView(R.layout.activity_cook_page);
        cookH5Url = getIntent().getStringExtra("cookH5Url");

        shareTitle = getIntent().getStringExtra("shareTitle");
        shareDesc = getIntent().getStringExtra("shareDesc");
        sharePic = getIntent().getStringExtra("sharePic");
        shareUrl = getIntent().getStringExtra("shareUrl");

        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // inflated layout and throws on any required id it cannot find; webCook stays null until
        // this call.
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        // The light status bar flag needs API 23; with LAYOUT_FULLSCREEN the page is drawn under a
        // status bar that shows dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // A WebView holds one client at a time, so the client assigned after loadUrl below
        // replaces this plain one.
        webCook.setWebViewClient(new WebViewClient());
        WebSettings mWebSettings = webCook.getSettings();
        mWebSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        mWebSettings.setDomStorageEnabled(true);// 开启DOM支持
        webCook.setHorizontalScrollBarEnabled(false);//设置水平滚动条不显示
        mWebSettings.setUseWideViewPort(true);//设置视图尺寸自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);//设置视图尺寸自适应屏幕
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容大小
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Keeps an HTTPS page from loading HTTP subresources. setMixedContentMode exists only from API
            // 21.
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webCook.loadUrl(cookH5Url);
        // This client cancels the load on any SSL error, so a page whose certificate fails is not
        // shown; other errors and page completion fall through to the default WebViewClient
        // behaviour.
        webCook.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
            {
                //不继续加载页面内容
                handler.cancel();
            }

            // Both the request-based error callback and the older code-based one are overridden,
            // and each only defers to the base class.
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
            {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Both back icons act the same, and both share icons open the same dialog; the ids reach this
     * method through the ButterKnife binding.
     */
    @OnClick({R.id.iv_back1, R.id.iv_back,R.id.iv_share_product1,R.id.iv_share_product})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_back1:
                onBackPressed();
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share_product1:
                showShareDialog();
                break;
            case R.id.iv_share_product:
                showShareDialog();
                break;
        }
    }

    /**
     * Builds a dialog from share_video_dialog with three actions: WeChat chat, WeChat Moments and
     * cancel. Each share action dismisses the dialog first and then needs a logged-in user;
     * without one it opens GetVerCodeActivity and shares nothing.
     */
    private void showShareDialog()
    {
        //加载dialog的visw
        View shareView = getLayoutInflater().inflate(R.layout.share_video_dialog,null);
        final Dialog dialog = new Dialog(this,R.style.transparentFrameWindowStyle);
        //点击微信
        LinearLayout ll_share_wx_layout = (LinearLayout) shareView.findViewById(R.id.ll_share_wx_layout);
        ll_share_wx_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                // A null result from getLoginUserInfo means there is no logged-in user.
                if (UserInfoUtils.getLoginUserInfo(CookH5Activity.this)!=null)
                {
                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                    // When WeChat is not installed, the handler returns after the toast, before
                    // any listener is set or share is called.
                    if(!plat.isClientValid()) {
                        //未安装微信客户端，则不调用回调方法
                        Toast.makeText(CookH5Activity.this,"请先安装微信",Toast.LENGTH_LONG).show();
                        return;
                    }
                    // SHARE_WEBPAGE sends a link: title and text are the caption, sharePic is the
                    // image URL and shareUrl is the target.
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setText(shareDesc);
                    shareParams.setTitle(shareTitle);
                    shareParams.setUrl(shareUrl);
                    shareParams.setImageUrl(sharePic);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    // Only cancellation gives the user feedback; success and failure pass
                    // silently.
                    plat.setPlatformActionListener(new PlatformActionListener()
                    {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
                        {
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable)
                        {

                        }

                        @Override
                        public void onCancel(Platform platform, int i)
                        {
                            Toast.makeText(CookH5Activity.this,"取消分享",Toast.LENGTH_SHORT).show();
                        }
                    });
                    // 执行图文分享
                    plat.share(shareParams);
                }
                else
                {
                    startActivity(new Intent(CookH5Activity.this, GetVerCodeActivity.class));
                }
            }
        });
        //朋友圈
        LinearLayout ll_share_friends_layout = (LinearLayout) shareView.findViewById(R.id.ll_share_friends_layout);
        ll_share_friends_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
                if (UserInfoUtils.getLoginUserInfo(CookH5Activity.this)!=null)
                {
                    // Same flow as the chat option, run against the WechatMoments platform instead
                    // of Wechat.
                    Platform pla = ShareSDK.getPlatform(WechatMoments.NAME);
                    //判断是否安装了微信
                    boolean valid = pla.isClientValid();
                    if(!valid) {
                        //未安装微信客户端，则不调用回调方法
                        Toast.makeText(CookH5Activity.this,"请先安装微信",Toast.LENGTH_LONG).show();
                        return;
                    }
                    Platform plat = ShareSDK.getPlatform(WechatMoments.NAME);//获取微信朋友圈
                    Platform.ShareParams shareParams = new Platform.ShareParams();
                    shareParams.setText(shareDesc);
                    shareParams.setTitle(shareTitle);
                    shareParams.setUrl(shareUrl);
                    shareParams.setImageUrl(sharePic);
                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                    plat.setPlatformActionListener(new PlatformActionListener()
                    {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap)
                        {
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable)
                        {

                        }

                        @Override
                        public void onCancel(Platform platform, int i)
                        {
                            Toast.makeText(CookH5Activity.this,"取消分享",Toast.LENGTH_SHORT).show();
                        }
                    });
                    // 执行图文分享
                    plat.share(shareParams);
                }
                else
                {
                    startActivity(new Intent(CookH5Activity.this,GetVerCodeActivity.class));
                }
            }
        });
        // 取消
        TextView tv_cancle_share = (TextView) shareView.findViewById(R.id.tv_cancle_share);
        tv_cancle_share.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });
        //将shareview设置到dialog中
        dialog.setContentView(shareView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        //设置dialog显示的位置为底部
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // The y offset is set to the full display height, and the width matches the screen.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        // Tapping outside the sheet also dismisses it, the same as the cancel text.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back first pops the WebView history; only when there is none does the key reach the
        // activity's default handling, which leaves the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webCook.canGoBack()) //表示按返回键
        {
            webCook.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
