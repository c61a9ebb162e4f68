/*
 * Shows the return/exchange item list passed in by the launching Intent, without any network call.
 * The Intent supplies the bean under "returnShopList" and the order id under "orderId". Both go to
 * ApplyReturnShopListAdapter. The SmartRefreshLayout has both gestures disabled, because the data
 * is fixed.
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
import com.jalvitor.bowlhealth.adapter.ApplyReturnShopListAdapter;
import com.jalvitor.bowlhealth.bean.ApplyReturnShopBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * 申请退换货商品列表
 */
public class ApplyReturnShopListActivity extends BaseActivity {

    @BindView(R.id.sm_refulsh_layout)
    SmartRefreshLayout smRefulshLayout;
    @BindView(R.id.cy_return_list)
    RecyclerView cyReturnList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if(getSubTitle() != null)
            getSubTitle().setVisibility(View.GONE);

        if (getToolbarTitle() != null)
            getToolbarTitle().setText("申请退换货");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyReturnList.setLayoutManager(linearLayoutManager);

        // Pull-to-refresh and load-more are switched off because there is nothing to reload; the
        // list comes entirely from the Intent.
        smRefulshLayout.setEnableLoadMore(false);
        smRefulshLayout.setEnableRefresh(false);

        // The extra must be an ApplyReturnShopBean or null, otherwise the cast throws
        // ClassCastException.
        ApplyReturnShopBean applyReturnShopBean = (ApplyReturnShopBean) getIntent().getSerializableExtra("returnShopList");
        // A missing "orderId" yields -1, which reaches the adapter unchanged.
        int orderId = getIntent().getIntExtra("orderId", -1);

        // No adapter is set for a missing or empty list.
        if (applyReturnShopBean != null && applyReturnShopBean.data != null && applyReturnShopBean.data.size() > 0) {
            ApplyReturnShopListAdapter applyReturnShopListAdapter = new ApplyReturnShopListAdapter(this, applyReturnShopBean, orderId);
            cyReturnList.setAdapter(applyReturnShopListAdapter);
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return_shop_list_page;
    }
}
