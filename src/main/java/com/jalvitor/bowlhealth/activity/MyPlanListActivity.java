/*
 * Shows a paged list of plans fetched from a server, with pull-to-refresh and load-more. onCreate
 * sets up the toolbar, the list layout and a loading dialog, then requests page 1. rerquestData
 * builds the URL from pageIndex and pageSize. Its callback either replaces (state "reflush") or
 * appends to (state "load") the shared mList that the adapter displays. The adapter is created on
 * the first response that carries data and is only notified afterwards. pageIndex is advanced
 * before a load-more request and stepped back if that request fails.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.MyPlanListAdapter;
import com.jalvitor.bowlhealth.bean.PlanListResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyPlanListActivity extends BaseActivity {

    @BindView(R.id.cy_my_plan_list)
    RecyclerView cyMyPlanList;
    @BindView(R.id.sm_layout)
    SmartRefreshLayout smLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    private MyPlanListAdapter myPlanListAdapter;
    /**
     * 1-based page number sent to the server; refresh resets it to 1 and load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Shared with the adapter by reference, so it is cleared and filled in place and never
     * reassigned.
     */
    private List<PlanListResponseBean.PlanBean> mList = new ArrayList<>();

    private LoadingDialogUtil loadingDialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_plan_list_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The subtitle is shown but left blank.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.VISIBLE);
            getSubTitle().setText("");
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("我的方案记录");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyMyPlanList.setLayoutManager(linearLayoutManager);
        loadingDialogUtil = new LoadingDialogUtil(this);
        // Shown before the first request; every success or error callback dismisses it.
        loadingDialogUtil.show();

        smLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request because the URL reads pageIndex when it is built.
                pageIndex = 1;
                rerquestData("reflush");
                smLayout.finishRefresh();
            }
        });
        smLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 have loaded, pageIndex goes from 2 to 3; if that
                // request fails, onError returns it to 2.
                pageIndex = pageIndex + 1;
                rerquestData("load");
                smLayout.finishLoadMore();
            }
        });

        rerquestData("reflush");
    }

    public void rerquestData(final String state) {
        // Example: with pageIndex 3 the query is ?pageIndex=3&pageSize=10.
        String playListUrl = "http://api.example:8081/plan/plan/list" + "?pageIndex=" + pageIndex + "&pageSize=" + pageSize;
        OkGo.<String>get(playListUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // A refresh empties the list only once the response arrives, so the old items stay
                // visible until then; a load keeps them and appends.
                if (state.equals("reflush")) {
                    mList.clear();
                    smLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smLayout.finishLoadMore();
                }


                // The body is decrypted before parsing. If parsing yields null or no data, the
                // list is left as it is, but the visibility check below still runs.
                PlanListResponseBean planListResponseBean = JsonUtils.getPlanListResponseBean(JsonUtils.getDecryptJson(response.body()));
                if (planListResponseBean != null && planListResponseBean.data != null) {
                    mList.addAll(planListResponseBean.data);
                    if (myPlanListAdapter == null) {
                        myPlanListAdapter = new MyPlanListAdapter(MyPlanListActivity.this, mList);
                        cyMyPlanList.setAdapter(myPlanListAdapter);
                    } else {
                        myPlanListAdapter.notifyDataSetChanged();
                    }
                }

                // Exactly one of the empty layout and the refresh layout is visible. For example,
                // a refresh that returns no data leaves mList empty and shows the empty layout.
                if (mList.size() > 0) {
                    rlEmptyLayout.setVisibility(View.GONE);
                    smLayout.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyLayout.setVisibility(View.VISIBLE);
                    smLayout.setVisibility(View.GONE);
                }

                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a failed load-more rolls the page back; a failed refresh keeps pageIndex at
                // 1.
                if (state.equals("load")) {
                    pageIndex = pageIndex - 1;
                }
                loadingDialogUtil.dismiss();
            }
        });
    }
}
