/*
 * Shows authors found by a search, one page at a time, with pull-to-refresh and load-more. Other
 * code starts a search by calling the public requestSearchData with a search word. The word is
 * stored so that the refresh and load-more listeners, installed in onActivityCreated, can repeat
 * the search with a changed page number. Each reply is decrypted and parsed, and its authors are
 * added to dataList, which backs the adapter. The list and the no-result layout are switched
 * according to whether dataList has any rows.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.SearchAuthorAdapter;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.JsonUtils;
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

public class SearchAuthorFragment extends BaseFragment {

    @BindView(R.id.cy_discovery_classfy_list)
    RecyclerView cyDiscoveryClassfyList;
    @BindView(R.id.sm_layout)
    SmartRefreshLayout smLayout;

    /**
     * 1-based page number: refresh sets it to 1, load-more adds one, and a failed load-more takes
     * it back, never below 1.
     */
    public int classfyIndexPage =1;
    private int pageSize = 10;
    private List<ShortVideoListResponseBean.DataBean.AuthorVosBean> dataList = new ArrayList<>();
    private SearchAuthorAdapter searchAuthorAdapter;
    private String mSearchWord;
    private View view;
    @BindView(R.id.rl_no_search_result_layout)
    RelativeLayout rlNoSearchResultLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused, and it is detached from any old parent, because a
        // view cannot be added to a second parent.
        if(view == null){
            view = inflater.inflate(R.layout.discovery_classfy_fragment_layout,container,false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if(parent!=null){
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onActivityCreated(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cyDiscoveryClassfyList.setLayoutManager(manager);
        smLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                classfyIndexPage = classfyIndexPage + 1;
                requestSearchData(mSearchWord, false);
                smLayout.finishLoadMore();
            }
        });
        smLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                classfyIndexPage = 1;
                // Repeats the last search word from page 1 and asks for the list to be cleared
                // when the reply arrives.
                requestSearchData(mSearchWord, true);
                smLayout.finishRefresh();
            }
        });
    }

    public void requestSearchData(String searchWord, final boolean isReflush){
        // The word is stored for later refresh and load-more calls; if they run before any search,
        // the stored word is still null.
        mSearchWord = searchWord;
        // Page and size are sent as strings, for example "1" and "10" for the first page.
        String searchParams = UploadParamsUtils.searchVideo(searchWord, classfyIndexPage + "", pageSize + "", "2");
        OkGo.<String>post(Constant.BaseUrl+"/search/shortVedio/searchShortVedioList").upJson(searchParams).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A refresh clears the old results so the new page replaces them; otherwise the
                // new authors are appended.
                if(isReflush){
                    dataList.clear();
                }
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                ShortVideoListResponseBean shortVideoList = JsonUtils.getShortVideoList(decryptJson);
                if(shortVideoList!=null && shortVideoList.getData()!=null && shortVideoList.getData().authorVos!=null &&shortVideoList.getData().authorVos.size()>0){
                    dataList.addAll(shortVideoList.getData().authorVos);
                }
                // The adapter is created on the first reply even when it has no authors, so later
                // replies only need notifyDataSetChanged.
                if(searchAuthorAdapter == null){
                    searchAuthorAdapter = new SearchAuthorAdapter(getContext(), dataList);
                    cyDiscoveryClassfyList.setAdapter(searchAuthorAdapter);
                }else{
                    searchAuthorAdapter.notifyDataSetChanged();
                }
                // For example, a refresh whose reply has no authors leaves dataList empty after
                // the clear, so the no-result layout is shown in place of the list.
                if(dataList.size()>0){
                    cyDiscoveryClassfyList.setVisibility(View.VISIBLE);
                    rlNoSearchResultLayout.setVisibility(View.GONE);
                }else{
                    cyDiscoveryClassfyList.setVisibility(View.GONE);
                    rlNoSearchResultLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a failed load-more rolls the page back, and the page never goes below 1: a
                // failed request for page 2 sets it back to 1.
                if(!isReflush && classfyIndexPage > 1){
                    classfyIndexPage--;
                }
                // A response code of -1 is treated as having no network, and a short toast is
                // shown.
                if(response.code() == -1){
                    Toast.makeText(getContext(),"无网络",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
