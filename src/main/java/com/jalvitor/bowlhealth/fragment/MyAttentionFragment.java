/*
 * Shows a paged list fetched with GET from the myAttentionList70u20 endpoint, with pull-to-refresh
 * and load-more controlling which page is requested. onResume and pull-to-refresh reset pageIndex
 * to 1 and call rerquestData with "reflush", whose success handler clears mList before adding the
 * new page. Load-more increments pageIndex, appends the next page, and undoes the increment if the
 * request fails. mList is one shared list object that the adapter also holds, so the adapter is
 * created once and only notified afterwards. After each success, the empty layout or the refresh
 * layout is shown depending on whether mList holds any items.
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
import com.jalvitor.bowlhealth.adapter.MyAttentionAdapter;
import com.jalvitor.bowlhealth.bean.MyAttentionListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionFragment extends BaseFragment{

    @BindView(R.id.cy_mine_attention_list)
    RecyclerView cyMineAttentionList;
    @BindView(R.id.sm_mine_attention_layout)
    SmartRefreshLayout smMineAttentionLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    /**
     * The root inflated on the first call is kept here and returned again by later onCreateView
     * calls.
     */
    private View view;

    /**
     * One-based page number sent in the query string; it is reset to 1 by refresh and onResume and
     * moved by load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * The adapter holds this same list object, so it must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing stale items.
     */
    private List<MyAttentionListResponseBean.MyAttentionListBean> mList = new ArrayList<>();
    private MyAttentionAdapter myAttentionAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated only once; later calls reuse the cached root.
        if (view == null) {
            view = inflater.inflate(R.layout.my_attention_fragment_layout5, container, false);
        }
        // A View can have only one parent, so the cached root is detached from its old container
        // before being returned; otherwise attaching it again throws IllegalStateException.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Binding runs on every call, so the fields always point into the cached root.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The views are bound in onCreateView, which runs before this callback, so the fields are
        // usable here.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        cyMineAttentionList.setLayoutManager(linearLayoutManager);
        smMineAttentionLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                pageIndex= 1;
                rerquestData("reflush");
                // The indicator is closed as soon as the request is sent, without waiting for the
                // reply; onSuccess closes it again when data arrives.
                smMineAttentionLayout.finishRefresh();
            }
        });
        smMineAttentionLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                pageIndex ++;
                // For example, from page 1 the counter becomes 2 and page 2 is requested; if that
                // request fails, onError brings it back to 1.
                rerquestData("load");
                smMineAttentionLayout.finishLoadMore();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this fragment reloads the first page, so the list reflects changes made
        // on other screens.
        pageIndex= 1;
        rerquestData("reflush");
    }

    //关注列表
    public void rerquestData(String state) {
        // For example, pageIndex 2 and pageSize 10 append "?pageIndex=2&pageSize=10" to BaseUrl.
        // state decides only whether the reply replaces or extends mList.
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/myAttentionList70u20?pageIndex="+pageIndex+"&pageSize="+pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Only "reflush" clears the list and only "load" appends to it; any other
                        // string does neither and finishes neither indicator.
                        if (state.equals("reflush")) {
                            //下拉刷新
                            mList.clear();
                            smMineAttentionLayout.finishRefresh();
                        } else if (state.equals("load")) {
                            smMineAttentionLayout.finishLoadMore();
                        }
                        //接口返回的加密数据先进行解密，然后再解析
                        String jsonString = JsonUtils.getDecryptJson(response.body());
                        MyAttentionListResponseBean myAttentionListResponseBean = JsonUtils.getMyAttentionListResponseBean(jsonString);
                        // A null bean or null data adds nothing. After a "reflush" the list stays
                        // cleared, and the empty layout is shown below.
                        if(myAttentionListResponseBean!=null&&myAttentionListResponseBean.data!=null) {
                            mList.addAll(myAttentionListResponseBean.data);
                            if (myAttentionAdapter == null) {
                                //如果为空，实例化适配器
                                myAttentionAdapter = new MyAttentionAdapter(getContext(), mList);
                                cyMineAttentionList.setAdapter(myAttentionAdapter);
                            } else {
                                //不为空，刷新数据
                                myAttentionAdapter.notifyDataSetChanged();
                            }
                        }
                        // Visibility depends on the whole accumulated list, not on this page
                        // alone. For example, an empty second page after 10 earlier items keeps
                        // the list visible.
                        if(mList.size()>0){
                            rlEmptyLayout.setVisibility(View.GONE);
                            smMineAttentionLayout.setVisibility(View.VISIBLE);
                        }else{
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                            smMineAttentionLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed refresh leaves pageIndex at 1. Only load-more undoes its
                        // increment, so the next load-more asks for the same page again.
                        if (state.equals("load")) {
                            pageIndex--;
                        }
                    }
                });

    }
}
