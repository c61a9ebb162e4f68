/*
 * Shows a web page in a WebView, with the toolbar titled and the subtitle hidden; the page address
 * comes from the launching intent's "subjectUrl" extra. Page script can call jumpToPeoduct through
 * an object exposed under the name "javascript". That call stores the product id on the object and
 * sends message 7 to jsObjectHandler, so the follow-up runs on the main thread rather than the
 * WebView's bridge thread.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;

public class SpecialTopH5Activity extends BaseActivity {

    @BindView(R.id.web_protocol)
    WebView contentWebView;

    private JSObject jsObject;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_topic_h5_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        String webUrl = getIntent().getStringExtra("subjectUrl");

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("专题详情");
        }

        // On API 23 and up, content is laid out behind the status bar and the status bar icons are
        // drawn dark for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        WebSettings webSettings = contentWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Together these make the page honor its viewport meta tag and open zoomed out to fit the
        // screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);


        jsObject = new JSObject();
        contentWebView.addJavascriptInterface(jsObject, "javascript");
        // Mixed-content settings exist only from API 21; blocking mixed content keeps an HTTPS
        // page from loading HTTP resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.
                    MIXED_CONTENT_NEVER_ALLOW);
        }
        contentWebView.loadUrl(webUrl);

    }

    /**
     * Built with the no-argument constructor, so it is tied to the looper of the thread that
     * constructs the activity, which is the main thread.
     */
    private Handler jsObjectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case 7:
                    if (jsObject != null) {
                        if (!TextUtils.isEmpty(jsObject.productId)) {
                        }
                    }
                    break;

            }
        }

        ;
    };

    class JSObject {
        public String productId;

        /**
         * Runs on a WebView background thread rather than the main thread, which is why it hands
         * off through the handler instead of touching views.
         */
        @JavascriptInterface
        public void jumpToPeoduct(String productId) {
            this.productId = productId;
            jsObjectHandler.sendEmptyMessage(7);
            System.out.println("ACLICKED:articleAudioClickId : " + productId + "   " + this.productId);
        }
    }
}
