/*
 * Shows a paged, pull-to-refresh list of orders fetched with the filter value "1". onViewCreated
 * sets up the list, shows the loading dialog and registers the refresh and load-more listeners.
 * onResume and both listeners call rerquestData, which posts the filter, pageSize and pageIndex.
 * The success callback either replaces mList ("reflush") or appends to it ("load"), then switches
 * between the list and the empty layout. pageIndex and mList are the shared state: refresh resets
 * the page to 1, and load-more advances it before the request is sent.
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
 * 待支付界面
 */
public class WaitPayFragment extends BaseFragment {
    @BindView(R.id.cy_order_list)
    RecyclerView cyOrderList;
    @BindView(R.id.sm_order_layout)
    SmartRefreshLayout smOrderLayout;
    @BindView(R.id.rl_no_order_layout)
    RelativeLayout rlNoOrderLayout;
    /**
     * The inflated layout is cached across onCreateView calls.
     */
    private View view;
    /**
     * One-based page number, read when rerquestData builds the request.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Created on the first non-empty page. Later pages only notify it of changes.
     */
    private MyOrderAdapter myOrderAdapter;
    /**
     * Holds every page received since the last "reflush" response cleared it.
     */
    private List<MyOrderResponseBean.MyOrderBean> mList = new ArrayList<>();
    private LoadingDialogUtil loadingDialogUtil;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.order_fragment_layout, container, false);
        }
        // The cached view may still be attached to an earlier container, and a View can have only
        // one parent.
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
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cyOrderList.setLayoutManager(manager);
        // The cast requires the host to be MyOrderActivity. Any other host throws
        // ClassCastException.
        loadingDialogUtil = new LoadingDialogUtil((MyOrderActivity) getContext());
        // Shown once here and dismissed when a request finishes. onResume, which runs after this,
        // sends the first request.
        loadingDialogUtil.show();
        //刷新数据
        smOrderLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                rerquestData("reflush");
            }
        });

        //加载数据
        smOrderLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the call asks for the next page. The error
                // callback takes it back.
                pageIndex++;
                rerquestData("load");
                smOrderLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume goes back to page 1 and reloads, so returning to this screen always starts
        // from the first page.
        pageIndex = 1;
        rerquestData("reflush");
    }

    public void rerquestData(final String state) {
        // The filter value and page size are fixed. Only pageIndex changes between calls.
        String upJson = UploadParamsUtils.getMyOrder("1", pageSize, pageIndex);
        OkGo.<String>post("http://api.orders.example:8810/member/order.html")
                .upJson(upJson).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A "reflush" clears mList before the new data is added, so page 1 replaces the
                // old contents instead of being appended to them.
                if (state.equals("reflush")) {
                    mList.clear();
                    smOrderLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smOrderLayout.finishLoadMore();
                }
                // The body is run through getDecryptJson before it is parsed into the bean.
                String resultJson = JsonUtils.getDecryptJson(response.body());
                MyOrderResponseBean myOrderResponseBean = JsonUtils.getMyOrder(resultJson);
                // A null bean, a code other than 200, null data or an empty page each shows the
                // empty layout for now. The check of mList below can undo this.
                if (myOrderResponseBean != null) {
                    if (myOrderResponseBean.code == 200) {
                        if (myOrderResponseBean.data != null) {
                            if (myOrderResponseBean.data.size() > 0) {
                                mList.addAll(myOrderResponseBean.data);
                                // Only the first non-empty response creates and attaches the
                                // adapter.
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

                // This final check decides what is shown. For example, if page 1 loaded 10 orders
                // and page 2 comes back empty, the branch above hides the list, but mList still
                // holds 10 items, so the list is shown again. After a refresh that returns
                // nothing, mList is empty and the empty layout stays.
                if (mList.size() > 0) {
                    rlNoOrderLayout.setVisibility(View.GONE);
                    smOrderLayout.setVisibility(View.VISIBLE);
                } else {
                    rlNoOrderLayout.setVisibility(View.VISIBLE);
                    smOrderLayout.setVisibility(View.GONE);
                }
                // The dialog is dismissed whatever the outcome.
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On error, the list and the view visibility are left unchanged. The refresh ends,
                // and a failed load-more gives its page back.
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
