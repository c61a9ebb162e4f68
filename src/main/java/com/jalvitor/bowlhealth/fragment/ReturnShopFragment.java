/*
 * Shows a paged list of returned-product records fetched from the server, with pull-to-refresh and
 * load-more. onCreateView inflates the layout once, reuses it afterwards, shows a loading dialog
 * and binds the views. onViewCreated then sets up the list, asks for the first page and installs
 * listeners that change pageIndex before calling rerquestData. rerquestData posts the page
 * parameters, decrypts and parses the reply, and adds the rows to mList, which backs the adapter.
 * The state string "reflush" or "load" decides whether the old rows are replaced or kept, and
 * whether a failed call rolls the page back.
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
import com.jalvitor.bowlhealth.adapter.MyReturnShopAdapter;
import com.jalvitor.bowlhealth.bean.ReturnListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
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

public class ReturnShopFragment extends BaseFragment{


    @BindView(R.id.cy_order_list)
    RecyclerView cyOrderList;
    @BindView(R.id.sm_order_layout)
    SmartRefreshLayout smOrderLayout;
    /**
     * 1-based page number sent with each request: refresh sets it to 1, load-more adds one, and a
     * failed load-more takes it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Rows shown so far, across every page loaded; the adapter is built over this list and told to
     * redraw after each change.
     */
    private List<ReturnListResponseBean.ReturnListBean.ProductBackListBean> mList = new ArrayList<>();
    private MyReturnShopAdapter myOrderAdapter;
    @BindView(R.id.rl_no_order_layout)
    RelativeLayout rlNoOrderLayout;
    private LoadingDialogUtil loadingDialogUtil;
    private View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field, so coming back to this fragment reuses the same
        // view hierarchy instead of inflating again.
        if(view == null){
            view = inflater.inflate(R.layout.order_fragment_layout,container,false);
        }
        // A reused view may still be attached to its old container, and a view with a parent
        // cannot be added again, so it is detached first.
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent != null){
            parent.removeView(view);
        }
        // The host must be an AfterSaleActivity, or this cast throws ClassCastException.
        loadingDialogUtil = new LoadingDialogUtil((AfterSaleActivity)getContext());
        loadingDialogUtil.show();
        // Binding has to happen here, after inflation, so the @BindView fields are set before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cyOrderList.setLayoutManager(manager);
        // Loads the first page as a refresh, which clears the list and stops the refresh animation
        // when the reply arrives.
        rerquestData("reflush");
        smOrderLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                rerquestData("reflush");
            }
        });
        smOrderLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after the first page pageIndex goes from 1 to 2, so the next
                // request asks for rows 11 to 20 at the page size of 10.
                pageIndex = pageIndex + 1;
                rerquestData("load");
                smOrderLayout.finishLoadMore();
            }
        });
    }

    //请求数据
    public void rerquestData(final String state) {
        String returnList = UploadParamsUtils.getReturnList(pageSize, pageIndex);
        OkGo.<String>post("http://api.shop-backend.example:8810/app/member/product/back/productbacklist.html").upJson(returnList).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A refresh empties mList before the new page is added, so its rows replace the
                // old ones; a load keeps them and appends.
                if(state.equals("reflush")){
                    mList.clear();
                    smOrderLayout.finishRefresh();
                }else if(state.equals("load")){
                    smOrderLayout.finishLoadMore();
                }
                // The reply body is decrypted before it is parsed; if parsing gives null, neither
                // branch below runs and only the visibility check acts.
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                ReturnListResponseBean returnListResponseBean = JsonUtils.getReturnListResponseBean(decryptJson);
                if(returnListResponseBean != null && returnListResponseBean.code==200){
                    // An empty or missing list adds nothing, so a load-more past the last page
                    // leaves the rows unchanged.
                    if(returnListResponseBean.data!=null && returnListResponseBean.data.productBackList!=null && returnListResponseBean.data.productBackList.size()>0){
                        mList.addAll(returnListResponseBean.data.productBackList);
                        // The adapter is created on the first page that has rows; after that it is
                        // only refreshed.
                        if(myOrderAdapter == null){
                            myOrderAdapter = new MyReturnShopAdapter(getContext(), mList);
                            cyOrderList.setAdapter(myOrderAdapter);
                        }else{
                            myOrderAdapter.notifyDataSetChanged();
                        }
                    }
                }else if(returnListResponseBean!=null && returnListResponseBean.code==205){
                    AppUtil.reStartLogin(getContext());
                    rlNoOrderLayout.setVisibility(View.VISIBLE);
                    smOrderLayout.setVisibility(View.GONE);
                }
                // For example, a refresh that returns no rows leaves mList empty after the clear,
                // so the empty layout is shown and the list is hidden.
                if(mList.size()>0){
                    rlNoOrderLayout.setVisibility(View.GONE);
                    smOrderLayout.setVisibility(View.VISIBLE);
                }else{
                    rlNoOrderLayout.setVisibility(View.VISIBLE);
                    smOrderLayout.setVisibility(View.GONE);
                }
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(state.equals("reflush")){
                    smOrderLayout.finishRefresh();
                }else if(state.equals("load")){
                    // Undoes the increment from onLoadMore so the same page is asked for again: a
                    // failed load of page 3 sets pageIndex back to 2, and the next load-more asks
                    // for 3.
                    pageIndex = pageIndex - 1;
                    smOrderLayout.finishLoadMore();
                }
                loadingDialogUtil.dismiss();
            }
        });
    }
}
