/*
 * Shows a paged list of special topics in a RecyclerView wrapped in a pull-to-refresh layout.
 * Refresh resets pageIndex to 1 and load-more advances it; both then call requestData, whose state
 * string tells the callback whether to replace the list or append to it. Each response body is
 * decrypted and parsed, and its items are added to mList. The adapter is built on the first
 * non-empty page and is only notified after that. A loading dialog is shown for the first request
 * and dismissed when a request finishes.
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
import com.jalvitor.bowlhealth.adapter.SpecialTopAdapter;
import com.jalvitor.bowlhealth.bean.MoreSpecialListResopnseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SpecialTopicActivity extends BaseActivity {
    @BindView(R.id.cy_special_top_list)
    RecyclerView cySpecialTopList;
    @BindView(R.id.sm_special_top_layout)
    SmartRefreshLayout smSpecialTopLayout;

    /**
     * One-based page number sent with each request; after a failed load-more it is stepped back,
     * so the next attempt asks for the same page.
     */
    public int pageIndex = 1;
    private int pageSize = 10;

    private LoadingDialogUtil loadingDialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_topic_page;
    }

    /**
     * Backing list handed to the adapter; it is cleared on a successful refresh and grown by each
     * non-empty page, followed by notifyDataSetChanged once the adapter exists.
     */
    private List<MoreSpecialListResopnseBean.DataBean> mList = new ArrayList<>();
    private SpecialTopAdapter specialTopAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }

        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("专题");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        cySpecialTopList.setLayoutManager(mLinearLayoutManager);

        smSpecialTopLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestData("reflush");
            }
        });

        smSpecialTopLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request, for example from 1 to 2 to fetch the second page;
                // onError undoes this.
                pageIndex++;
                requestData("moadMore");
            }
        });

        loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        requestData("reflush");
    }

    /**
     * state must be exactly "reflush" or "moadMore"; any other value skips both the list clear and
     * the finish calls on the refresh layout.
     */
    public void requestData(final String state) {
        String uploadJson = UploadParamsUtils.getMoreSpecial(pageIndex, pageSize);
        PostRequest<String> request = OkGo.<String>post("http://api.shop-host.example:8810/index/allSpecial.html").upJson(uploadJson);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (state.equals("reflush")) {
                    // Clearing only on a successful refresh keeps the old items on screen if the
                    // refresh request fails.
                    mList.clear();
                    smSpecialTopLayout.finishRefresh();
                } else if (state.equals("moadMore")) {
                    smSpecialTopLayout.finishLoadMore();
                }

                String decodeString = JsonUtils.getDecryptJson(response.body());
                MoreSpecialListResopnseBean moreSpecialListBean = JsonUtils.getMoreSpecialListResopnseBean(decodeString);
                if (moreSpecialListBean != null && moreSpecialListBean.getData() != null && moreSpecialListBean.getData().size() > 0) {
                    mList.addAll(moreSpecialListBean.getData());
                    if (specialTopAdapter == null) {
                        specialTopAdapter = new SpecialTopAdapter(SpecialTopicActivity.this, mList);
                        cySpecialTopList.setAdapter(specialTopAdapter);
                    } else {
                        specialTopAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A response with no data and code 205 sends the user back to login through
                    // AppUtil.reStartLogin.
                    if (moreSpecialListBean != null && moreSpecialListBean.code == 205) {
                        AppUtil.reStartLogin(SpecialTopicActivity.this);
                    }
                }
                // Dismissed after both success and error, so the initial dialog does not stay up.
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (state.equals("reflush")) {
                    smSpecialTopLayout.finishRefresh();
                } else if (state.equals("moadMore")) {
                    // Undoes the earlier increment; for example, a failed request for page 3
                    // leaves pageIndex at 2.
                    pageIndex--;
                    smSpecialTopLayout.finishLoadMore();
                }
                loadingDialogUtil.dismiss();
            }
        });
    }
}
