/*
 * Shows a web page or a bundled HTML document in a ProgressWebView and sets the toolbar title to
 * match. Intent extras choose the content in a fixed order: a non-empty fromPageType loads
 * fromPageUrL, otherwise a non-empty service loads the bundled privacy page, otherwise a non-empty
 * eightWater value is loaded as a URL, and otherwise the bundled user agreement is shown. The back
 * key steps through the page history before it leaves the activity.
 */
package com.jalvitor.bowlhealth.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.view.ProgressWebView;

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.web_protocol)
    ProgressWebView webProtocol;
    private String service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        String fromPageType = getIntent().getStringExtra("fromPageType");
        String fromPageUrL = getIntent().getStringExtra("fromPageUrL");
        String eightWater= getIntent().getStringExtra("eightWater");
         service= getIntent().getStringExtra("service");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        webProtocol.setWebViewClient(new WebViewClient());
        WebSettings mSettings = webProtocol.getSettings();
        // 开启JavaScript支持
        mSettings.setJavaScriptEnabled(true);
        // DOM storage is enabled alongside JavaScript. From Lollipop on, insecure sub-resources on
        // a secure page are never loaded.
        mSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // This client replaces the one set above. Any SSL certificate error cancels the load
        // rather than proceeding, and other load errors get only the default handling.
        webProtocol.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel(); // Android默认的处理方式
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
        // fromPageType values "1" and "2" select the two knowledge-page titles. Any other
        // non-empty value still loads fromPageUrL but leaves the toolbar title unchanged.
        if (!TextUtils.isEmpty(fromPageType)) {
            webProtocol.loadUrl(fromPageUrL);
            if (fromPageType.equals("1")) {
                getToolbarTitle().setText("三餐比例知识");
            } else if (fromPageType.equals("2")) {
                getToolbarTitle().setText("三大营养物质比例知识");
            }

        } else {
            // Example: with no fromPageType and both service and eightWater set, service wins and
            // the bundled privacy page is shown. eightWater is used only when service is empty.
            if (!TextUtils.isEmpty(service)) {
                webProtocol.loadUrl("file:///android_asset/privacy.html");
                getToolbarTitle().setText("服务协议");
            } else if (!TextUtils.isEmpty(eightWater)) {
                webProtocol.loadUrl(eightWater);
                getToolbarTitle().setText("健康指标");
            } else {
                webProtocol.loadUrl("file:///android_asset/xieyi.html");
                getToolbarTitle().setText("用户协议");
            }
        }
        getSubTitle().setVisibility(View.GONE);
    }


    /**
     * 点击返回键时网页后退
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity stays open while there is web
        // history. Without history, the default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webProtocol.canGoBack()) {
            webProtocol.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_protocol_page;
    }


}
