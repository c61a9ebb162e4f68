/*
 * Shows a paginated list of exchanged products inside AfterSaleActivity with pull-to-refresh and
 * load-more. rerquestData posts the page size and current pageIndex, passes the reply through
 * JsonUtils.getDecryptJson, parses it and appends items to mList, which the adapter renders; the
 * tag string decides whether the list is reset first and which spinner to stop. pageIndex is
 * shared state: refresh resets it to 1, load-more increments it, and a failed load-more rolls it
 * back. An empty-state layout replaces the list whenever mList ends up empty.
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
import com.jalvitor.bowlhealth.activity.AfterSaleActivity;
import com.jalvitor.bowlhealth.adapter.MyExchangeShopAdapter;
import com.jalvitor.bowlhealth.bean.ExchangeListResponseBean;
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

public class ExchangeShopFragment extends BaseFragment {
    private View view;
    @BindView(R.id.cy_order_list)
    RecyclerView cyOrderList;
    @BindView(R.id.sm_order_layout)
    SmartRefreshLayout smOrderLayout;
    @BindView(R.id.rl_no_order_layout)
    RelativeLayout rlNoOrderLayout;
    private MyExchangeShopAdapter myOrderAdapter;
    private LoadingDialogUtil loadingDialogUtil;
    /**
     * pageIndex is 1-based; pageSize is the number of items requested per call.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Items accumulated across pages; the adapter holds this same list, so it is changed in place
     * and the adapter notified rather than replaced.
     */
    private List<ExchangeListResponseBean.ExchangeListBean.ProductExchangeListBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.order_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // The cast requires the host to be an AfterSaleActivity; any other host throws
        // ClassCastException here.
        loadingDialogUtil = new LoadingDialogUtil(((AfterSaleActivity) getContext()));
        // Shown before the first request and dismissed in both onSuccess and onError.
        loadingDialogUtil.show();
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cyOrderList.setLayoutManager(linearLayoutManager);
        // The initial load uses the refresh path with pageIndex still at 1.
        rerquestData("reflush");
        smOrderLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                rerquestData("reflush");

            }
        });
        smOrderLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; onError decrements it so a failed page is requested
                // again on the next load-more.
                pageIndex++;
                rerquestData("load");
                smOrderLayout.finishLoadMore();
            }
        });
    }

    public void rerquestData(final String tag) {
        String returnList = UploadParamsUtils.getReturnList(pageSize, pageIndex);
        PostRequest<String> post = OkGo.<String>post("http://api.shop-backend.example:8810/app/member/product/exchange/productexchangelist.html").upJson(returnList);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Refresh clears the old items before the new page is parsed, so a refresh that
                // returns nothing leaves the list empty.
                if (tag.equals("reflush")) {
                    mList.clear();
                    if (myOrderAdapter != null) {
                        myOrderAdapter.notifyDataSetChanged();
                    }
                    smOrderLayout.finishRefresh();
                } else if (tag.equals("load")) {
                    smOrderLayout.finishLoadMore();
                }
                ExchangeListResponseBean mExchangeListResponseBean = JsonUtils.getExchangeListResponseBean(JsonUtils.getDecryptJson(response.body()));
                // Items are appended only for code 200 with a non-empty list; the adapter is
                // created on the first such page and only notified afterwards.
                if (mExchangeListResponseBean != null && mExchangeListResponseBean.code == 200
                        && mExchangeListResponseBean.data != null && mExchangeListResponseBean.data.productExchangeList != null
                        && mExchangeListResponseBean.data.productExchangeList.size()>0){
                    mList.addAll(mExchangeListResponseBean.data.productExchangeList);
                    if (myOrderAdapter == null) {
                        myOrderAdapter = new MyExchangeShopAdapter(getContext(), mList);
                        cyOrderList.setAdapter(myOrderAdapter);
                    } else {
                        myOrderAdapter.notifyDataSetChanged();
                    }
                }else if (mExchangeListResponseBean != null && mExchangeListResponseBean.code == 205){
                    AppUtil.reStartLogin(getContext());
                    rlNoOrderLayout.setVisibility(View.VISIBLE);
                    smOrderLayout.setVisibility(View.GONE);
                }
                // Visibility depends on the whole accumulated list, e.g. a load-more that returns
                // no items after a filled page 1 still shows the list.
                if (mList.size()>0){
                    rlNoOrderLayout.setVisibility(View.GONE);
                    smOrderLayout.setVisibility(View.VISIBLE);
                }else {
                    rlNoOrderLayout.setVisibility(View.VISIBLE);
                    smOrderLayout.setVisibility(View.GONE);
                }
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (tag.equals("reflush")) {
                    smOrderLayout.finishRefresh();
                } else if (tag.equals("load")) {
                    // Undoes the increment from onLoadMore so pageIndex again matches the last
                    // page actually loaded.
                    pageIndex--;
                    smOrderLayout.finishLoadMore();
                }
                loadingDialogUtil.dismiss();
            }
        });
    }

}
