/*
 * Shows a paged list of orders in a pull-to-refresh list, with an empty-state layout shown instead
 * when nothing has been loaded. Each page is fetched by posting JSON parameters to the order
 * endpoint, and the response body is decrypted and parsed. Orders build up in one list that the
 * adapter shares, and refresh, load-more and onResume all go through rerquestData. A "reflush"
 * request restarts at page 1 and replaces the list on success. A "load" request appends the next
 * page and is guarded by isLoadingMore, and on error it rolls back the page counter.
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

public class WaitSendShopFragment extends BaseFragment {

    @BindView(R.id.cy_order_list)
    RecyclerView cyOrderList;
    @BindView(R.id.sm_order_layout)
    SmartRefreshLayout smOrderLayout;
    @BindView(R.id.rl_no_order_layout)
    RelativeLayout rlNoOrderLayout;
    /**
     * 1-based page number sent with each request. Refresh and onResume reset it to 1, load-more
     * raises it before requesting, and a failed load-more lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Set while a load-more request is in flight, so a second load-more gesture is ignored instead
     * of asking for yet another page. It is cleared in both callbacks for "load" requests.
     */
    private boolean isLoadingMore = false;
    private View view;
    private MyOrderAdapter myOrderAdapter;
    /**
     * The adapter is built on this same list instance, so mutations followed by
     * notifyDataSetChanged are what refresh the rows.
     */
    private List<MyOrderResponseBean.MyOrderBean> mList = new ArrayList<>();
    private LoadingDialogUtil loadingDialogUtil;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept across view re-creations so the list and its bindings survive.
        if (null == view) {
            view = inflater.inflate(R.layout.order_fragment_layout, container, false);
        }
        // A reused view may still be attached to the previous container. A view with a parent
        // cannot be added again, so it is detached first.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cyOrderList.setLayoutManager(linearLayoutManager);
        // The host must be MyOrderActivity or this cast throws ClassCastException.
        loadingDialogUtil = new LoadingDialogUtil((MyOrderActivity) getContext());
        // Shown once when the view is created and dismissed by whichever callback of the next
        // request runs first.
        loadingDialogUtil.show();
        smOrderLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                rerquestData("reflush");
            }
        });
        smOrderLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // A load is already pending, so the spinner is stopped and no page is requested.
                if (isLoadingMore) {
                    smOrderLayout.finishLoadMore();
                    return;
                }
                isLoadingMore = true;
                // The page is advanced before the request is built, because rerquestData reads
                // pageIndex when it builds the upload parameters.
                pageIndex++;
                rerquestData("load");
                // The load-more spinner is stopped right away rather than waiting for the
                // callback, which also calls finishLoadMore.
                smOrderLayout.finishLoadMore();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from page 1. The list is only cleared once that
        // response succeeds, so the old rows stay visible until then.
        pageIndex = 1;
        rerquestData("reflush");
    }

    /**
     * 请求数据
     */
    public void rerquestData(String state) {
        // Builds the upload JSON from a fixed "3" argument, the page size and the current page.
        // The page is read at call time, not when the callback runs.
        String uploadJson = UploadParamsUtils.getMyOrder("3", pageSize, pageIndex);
        OkGo.<String>post("http://api.shopserver.example:8810/member/order.html")
                .upJson(uploadJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The list is cleared only on a successful refresh, so a failed refresh
                        // keeps the rows already shown.
                        if (state.equals("reflush")) {
                            mList.clear();
                            smOrderLayout.finishRefresh();
                        } else if (state.equals("load")) {
                            isLoadingMore = false;
                            smOrderLayout.finishLoadMore();
                        }
                        String result = response.body();
                        String decryptData = JsonUtils.getDecryptJson(result);
                        MyOrderResponseBean myOrderResponseBean = JsonUtils.getMyOrder(decryptData);
                        // The page is appended only on code 200 with a non-empty data list. A null
                        // parse result, another code or an empty page adds nothing.
                        if (myOrderResponseBean != null && myOrderResponseBean.code == 200 && myOrderResponseBean.data != null && myOrderResponseBean.data.size() > 0) {
                            mList.addAll(myOrderResponseBean.data);
                            // The adapter is created on the first non-empty page and only notified
                            // after that.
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
                        // Final visibility depends only on whether any orders are held. For
                        // example, an empty page 3 after two full pages still shows the 20 rows.
                        if (mList.size() > 0) {
                            rlNoOrderLayout.setVisibility(View.GONE);
                            smOrderLayout.setVisibility(View.VISIBLE);
                        } else {
                            rlNoOrderLayout.setVisibility(View.VISIBLE);
                            smOrderLayout.setVisibility(View.GONE);
                        }
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (state.equals("reflush")) {
                            smOrderLayout.finishRefresh();
                        } else if (state.equals("load")) {
                            // Undoes the earlier increment so the next load-more retries the same
                            // page. For example, a failed request for page 3 sets pageIndex back
                            // to 2.
                            pageIndex--;
                            isLoadingMore = false;
                            smOrderLayout.finishLoadMore();
                        }
                        loadingDialogUtil.dismiss();
                    }
                });
    }

}
