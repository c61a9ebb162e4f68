/*
 * Shows a web page in a WebView under the shared title bar, titled "BMI" with the subtitle hidden.
 * The page address arrives as the "eightWater" string extra. The WebView keeps its own history, so
 * the back key walks back through pages before it closes the screen.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;

/**
 * BMI工具页（H5），地址来自 "eightWater"
 */
public class BmiH5Activity extends BaseActivity {

    @BindView(R.id.web_protocol)
    WebView contentWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_topic_h5_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, because that is where the layout holding the WebView
        // is inflated.
        ButterKnife.bind(this);

        String webUrl = getIntent().getStringExtra("eightWater");

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("BMI");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        contentWebView.setWebViewClient(new WebViewClient());
        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // A secure page may not load plain-HTTP resources.
            webSettings.setMixedContentMode(android.webkit.WebSettings.
                    MIXED_CONTENT_NEVER_ALLOW);
        }
        contentWebView.loadUrl(webUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps back a page only while the WebView has history; otherwise the key goes to the
        // activity, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && contentWebView.canGoBack()) {
            contentWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
