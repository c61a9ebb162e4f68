/*
 * Shows the pre-sale product list. On creation it sets up the toolbar and status bar, then posts a
 * JSON request and fills a RecyclerView from the decrypted reply. A loading dialog covers the
 * request and is dismissed in both the success and the error callback. The adapter is created on
 * the first successful non-empty reply and reused after that, while a reply code of 205 sends the
 * user back to login.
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
import com.jalvitor.bowlhealth.adapter.PreSaleAdapter;
import com.jalvitor.bowlhealth.bean.MorePreShopResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PreSaleActivity extends BaseActivity {

    @BindView(R.id.rc_pre_sale_list)
    RecyclerView rcPreSaleList;
    @BindView(R.id.sm_pre_sale_layout)
    SmartRefreshLayout smPreSaleLayout;
    private PreSaleAdapter preSaleAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields rcPreSaleList and smPreSaleLayout can be used only after this call, and the
        // subtitle and title views are null-checked before they are touched.
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("预售");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcPreSaleList.setLayoutManager(linearLayoutManager);

        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        // The request body comes from UploadParamsUtils with argument 2, and the reply body is
        // passed through JsonUtils.getDecryptJson before it is parsed into a
        // MorePreShopResponseBean.
        String moreJson = UploadParamsUtils.getMorePreShopJson(2);
        OkGo.<String>post("http://api.shop.example:8810/productPresale/list.html")
                .upJson(moreJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        MorePreShopResponseBean morePreShop = JsonUtils.getMorePreShop(decryptJson);
                        // Only code 200 with at least one item updates the list. A null bean, an
                        // empty list or any other code leaves the list as it was, and the dialog
                        // is still dismissed below.
                        if (morePreShop != null && morePreShop.code == 200 && morePreShop.data != null && morePreShop.data.size() > 0) {
                            // On the first success the adapter takes the reply's list. Later
                            // successes only call notifyDataSetChanged on the existing adapter.
                            if (preSaleAdapter == null) {
                                preSaleAdapter = new PreSaleAdapter(PreSaleActivity.this, morePreShop.data);
                                rcPreSaleList.setAdapter(preSaleAdapter);
                            } else {
                                preSaleAdapter.notifyDataSetChanged();
                            }
                        } else if (morePreShop != null && morePreShop.code == 205) {
                            AppUtil.reStartLogin(PreSaleActivity.this);
                        }
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        // The ids rc_pre_sale_list and sm_pre_sale_layout must exist in this layout, because the
        // binding looks them up as required views.
        return R.layout.activity_pre_sale_page;
    }
}
