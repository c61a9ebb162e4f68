/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more. onResume and every
 * pull reset pageIndex to 1 and request the first page; each load-more raises pageIndex before
 * requesting. rerquestData posts the page request. On success it either clears mList for a refresh
 * or appends to it for a load, creates the adapter on the first non-empty result and only notifies
 * it after that, and switches between the list and the no-order layout based on the accumulated
 * list. A loading dialog shown when the view is created is dismissed by both callbacks.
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
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部订单
 */
public class TotalOrderFragment extends BaseFragment {

    private View view;
    /**
     * 1-based page number sent to the server; reset to 1 on refresh and resume, raised by
     * load-more and lowered again if that load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MyOrderAdapter myOrderAdapter;
    /**
     * The same list instance is handed to MyOrderAdapter, so it is cleared and appended in place
     * rather than replaced.
     */
    private List<MyOrderResponseBean.MyOrderBean> mList = new ArrayList<>();
    private LoadingDialogUtil loadingDialogUtil;

    @BindView(R.id.cy_order_list)
    RecyclerView cyOrderList;
    @BindView(R.id.sm_order_layout)
    SmartRefreshLayout smOrderLayout;
    @BindView(R.id.rl_no_order_layout)
    RelativeLayout rlNoOrderLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view==null)
            view = inflater.inflate(R.layout.order_fragment_layout,container,false);
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent!=null)
            parent.removeView(view);

        // The cast requires MyOrderActivity as the host. The dialog is shown before the first
        // request and dismissed by whichever callback of a request finishes.
        loadingDialogUtil = new LoadingDialogUtil((MyOrderActivity) getContext());
        loadingDialogUtil.show();

        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cyOrderList.setLayoutManager(linearLayoutManager);
        smOrderLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from the first page; the "reflush" state makes the success
                // callback clear mList before adding.
                pageIndex = 1;
                rerquestData("reflush");
            }
        });
        smOrderLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the next page is fetched; onError lowers it again,
                // so the following load-more asks for the same page.
                pageIndex ++;
                rerquestData("load");
                smOrderLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here means that returning to the fragment reloads from page 1 and replaces
        // what was shown.
        pageIndex = 1;
        rerquestData("reflush");
    }

    public void rerquestData(String state){
        // The empty first argument, pageSize 10 and the current pageIndex go into the JSON body;
        // for example, after two load-mores the body asks for page 3.
        String myOrder = UploadParamsUtils.getMyOrder("",pageSize,pageIndex);
        PostRequest<String> postRequest = OkGo.post("http://api.fitapp.example:8810/member/order.html");
        postRequest.upJson(myOrder).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // state decides how the result merges: "reflush" clears mList first and "load"
                // appends; any other value appends without stopping either indicator.
                if (state.equals("reflush")){
                    mList.clear();
                    smOrderLayout.finishRefresh();
                }else if (state.equals("load")){
                    smOrderLayout.finishLoadMore();
                }
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                MyOrderResponseBean myOrderResponseBean = JsonUtils.getMyOrder(decryptJson);
                if (myOrderResponseBean!=null) {
                    if (myOrderResponseBean.code == 200 && myOrderResponseBean.data!=null){
                        // An empty page shows the no-order layout here, but the mList check below
                        // overrides that while earlier pages are held; for example, a load past
                        // the last page keeps the list visible.
                        if (myOrderResponseBean.data.size()>0){
                            mList.addAll(myOrderResponseBean.data);
                            if (myOrderAdapter==null){
                                myOrderAdapter = new MyOrderAdapter(getContext(),mList);
                                cyOrderList.setAdapter(myOrderAdapter);
                            }else {
                                myOrderAdapter.notifyDataSetChanged();
                            }
                        }else {
                            rlNoOrderLayout.setVisibility(View.VISIBLE);
                            smOrderLayout.setVisibility(View.GONE);
                        }
                    }else {
                        rlNoOrderLayout.setVisibility(View.VISIBLE);
                        smOrderLayout.setVisibility(View.GONE);
                    }
                }else {
                    rlNoOrderLayout.setVisibility(View.VISIBLE);
                    smOrderLayout.setVisibility(View.GONE);
                }

                // Final visibility follows the accumulated list, not just this response: a refresh
                // returning 0 orders shows the empty layout, while a load returning 0 after 10 are
                // held keeps the list.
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
                // A failed load steps the page counter back; a failed refresh leaves mList as it
                // was.
                if (state.equals("reflush")){
                    smOrderLayout.finishRefresh();
                }else if (state.equals("load")){
                    pageIndex --;
                    smOrderLayout.finishLoadMore();
                }
                loadingDialogUtil.dismiss();
            }
        });
    }
}
