/*
 * Shows the about page. The base activity inflates the layout returned by getLayoutId. onCreate
 * then binds the views, hides the subtitle, sets the toolbar title, draws content under a light
 * status bar on newer devices, and fills the version label with the app version prefixed by "v".
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;

/**
 * Describe：关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tv_version_code)TextView tvVersionCode;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_page;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("关于");
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check
        // before setting the flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvVersionCode.setText("v"+ AppUtil.getVersion(this));
    }
}
