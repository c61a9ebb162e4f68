/*
 * Lists orders fetched with the filter value "4", with pull-to-refresh and paging. Setup in
 * onViewCreated attaches the layout manager, shows the loading dialog and registers the refresh
 * and load-more listeners. onResume and those listeners all go through rerquestData with pageIndex
 * as the page to fetch. A "reflush" result replaces mList, a "load" result extends it, and the
 * final size of mList decides whether the list or the empty layout is visible.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.MyOrderActivity;
import com.jalvitor.bowlhealth.adapter.MyOrderAdapter;
import com.jalvitor.bowlhealth.bean.MyOrderResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 待收货界面
 */
public class WaitReceiverShopFragment extends BaseFragment {
    @BindView(R.id.cy_order_list)
    RecyclerView cyOrderList;
    @BindView(R.id.sm_order_layout)
    SmartRefreshLayout smOrderLayout;
    @BindView(R.id.rl_no_order_layout)
    RelativeLayout rlNoOrderLayout;
    /**
     * Inflated once and handed back on later onCreateView calls.
     */
    private View view;
    /**
     * Starts at 1. Refresh and onResume reset it, and load-more increments it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Stays null until a response carries at least one order.
     */
    private MyOrderAdapter myOrderAdapter;
    /**
     * Accumulated orders. It is cleared only by a successful "reflush" response.
     */
    private List<MyOrderResponseBean.MyOrderBean> mList = new ArrayList<>();
    private LoadingDialogUtil loadingDialogUtil;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.order_fragment_layout, container, false);
        }
        // The view is detached from any previous parent, because adding a view that already has a
        // parent throws.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cyOrderList.setLayoutManager(manager);
        // The host must be MyOrderActivity for this cast to succeed.
        loadingDialogUtil = new LoadingDialogUtil((MyOrderActivity) getContext());
        // The first request, sent from onResume, dismisses this dialog.
        loadingDialogUtil.show();
        //刷新数据
        smOrderLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1.
                pageIndex = 1;
                rerquestData("reflush");
            }
        });

        //加载数据
        smOrderLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The new page number is set before the request reads it.
                pageIndex++;
                rerquestData("load");
                smOrderLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list is rebuilt from page 1.
        pageIndex = 1;
        rerquestData("reflush");
    }

    public void rerquestData(final String state) {
        // Built at call time, so pageIndex reflects the latest refresh or load-more.
        String upJson = UploadParamsUtils.getMyOrder("4", pageSize, pageIndex);
        OkGo.<String>post("http://api.orders.example:8810/member/order.html")
                .upJson(upJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (state.equals("reflush")) {
                    // Clearing here makes a refreshed page 1 take the place of earlier pages.
                    mList.clear();
                    smOrderLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smOrderLayout.finishLoadMore();
                }
                // The response text is decrypted and then parsed into the order bean.
                String resultJson = JsonUtils.getDecryptJson(response.body());
                MyOrderResponseBean myOrderResponseBean = JsonUtils.getMyOrder(resultJson);
                // Every failed step of this chain shows the empty layout for now. The size check
                // after it has the final word.
                if (myOrderResponseBean != null) {
                    if (myOrderResponseBean.code == 200) {
                        if (myOrderResponseBean.data != null) {
                            if (myOrderResponseBean.data.size() > 0) {
                                mList.addAll(myOrderResponseBean.data);
                                // A single adapter is created and attached. Later results call
                                // notifyDataSetChanged instead.
                                if (myOrderAdapter == null) {
                                    myOrderAdapter = new MyOrderAdapter(getContext(), mList);
                                    cyOrderList.setAdapter(myOrderAdapter);
                                } else {
                                    myOrderAdapter.notifyDataSetChanged();
                                }
                            } else {
                                rlNoOrderLayout.setVisibility(View.VISIBLE);
                                smOrderLayout.setVisibility(View.GONE);
                            }
                        } else {
                            rlNoOrderLayout.setVisibility(View.VISIBLE);
                            smOrderLayout.setVisibility(View.GONE);
                        }
                    } else {
                        rlNoOrderLayout.setVisibility(View.VISIBLE);
                        smOrderLayout.setVisibility(View.GONE);
                    }
                } else {
                    rlNoOrderLayout.setVisibility(View.VISIBLE);
                    smOrderLayout.setVisibility(View.GONE);
                }

                // Visibility follows mList alone. For example, a load-more that returns 0 orders
                // after 10 were shown keeps the list visible, while a refresh that returns none
                // shows the empty layout.
                if (mList.size() > 0) {
                    rlNoOrderLayout.setVisibility(View.GONE);
                    smOrderLayout.setVisibility(View.VISIBLE);
                } else {
                    rlNoOrderLayout.setVisibility(View.VISIBLE);
                    smOrderLayout.setVisibility(View.GONE);
                }
                // Dismissed on every success path.
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // Errors leave the list and visibility unchanged, end the refresh and give a failed
                // load-more's page back.
                super.onError(response);
                if (state.equals("reflush")) {
                    smOrderLayout.finishRefresh();
                } else if (state.equals("load")) {
                    pageIndex--;
                }
                loadingDialogUtil.dismiss();
            }
        });
    }
}
