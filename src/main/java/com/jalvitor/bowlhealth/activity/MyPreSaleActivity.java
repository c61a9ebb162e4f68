/*
 * Shows a pre-sale page with a vertical list backed by an AfterSaleAdapter that is built from the
 * activity alone. onCreate binds the views, hides the subtitle and sets the title. On API 23 and
 * above it lays the content out behind a light status bar. Finally it attaches the layout manager
 * and the adapter. No data is fetched or passed in here, so the list shows only what the adapter
 * supplies by itself.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.AfterSaleAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyPreSaleActivity extends BaseActivity {

    @BindView(R.id.cy_my_pre_sale_layout)
    RecyclerView cyMyPreSaleLayout;
    @BindView(R.id.sm_my_pre_sale_layout)
    SmartRefreshLayout smMyPreSaleLayout;

    private AfterSaleAdapter afterSaleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_pre_sale_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("我的预售");
        }
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M) on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyMyPreSaleLayout.setLayoutManager(linearLayoutManager);
        // In onCreate the field is still null, so this branch creates and attaches the adapter.
        if (afterSaleAdapter == null) {
            afterSaleAdapter = new AfterSaleAdapter(this);
            cyMyPreSaleLayout.setAdapter(afterSaleAdapter);
        } else {
            afterSaleAdapter.notifyDataSetChanged();
        }
    }
}
