/*
 * Shows the sports in one category in a three-column staggered grid, fetching them page by page
 * with GET requests. The category id arrives in the arguments bundle from getIntance under the
 * classfyFoodId key and is read in onCreate. lazyLoad starts the first fetch, and the refresh and
 * load-more listeners set in initView start later ones. initData puts pageIndex, pageSize and the
 * id in the query string, then clears or appends to mList, the list given to the adapter. A
 * refresh resets pageIndex to 1, a load-more advances it, and a failed load-more rolls it back.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.SportAdapter;
import com.jalvitor.bowlhealth.bean.SpostListResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ClassfySportFragment extends BaseFragment2 {

    @BindView(R.id.cy_mine_attention_list)
    RecyclerView cyMineAttentionList;
    @BindView(R.id.sm_mine_attention_layout)
    SmartRefreshLayout smMineAttentionLayout;
    Unbinder unbinder;

    /**
     * Sort id read from the arguments; it is sent as the sortId query parameter.
     */
    private String classfyFoodId;
    private View view;
    /**
     * Page number for the next request; it starts at 1 and is changed only by the listeners and
     * the failure rollbacks.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private SportAdapter sportAdapter;
    /**
     * The same list object is passed to the SportAdapter constructor; the callbacks change it and
     * then call notifyDataSetChanged.
     */
    private List<SpostListResponsBean.SpostListDataBean> mList = new ArrayList<>();
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Stores the id under the classfyFoodId key, which onCreate reads back with getString on
     * getArguments().
     */
    public static ClassfySportFragment getIntance(String classfyId) {
        ClassfySportFragment fragment = new ClassfySportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classfyFoodId", classfyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ClassfySportFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classfyFoodId = getArguments().getString("classfyFoodId");
    }


    @Override
    protected void initListener() {

    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from any previous parent first
        if (view == null) {
            view = inflater.inflate(R.layout.activity_mine_attention_page, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initView(View view) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // initView can run again on the cached view, so the spacing decoration is added only the
        // first time.
        if (cyMineAttentionList.getItemDecorationCount() == 0) {
            cyMineAttentionList.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(), 6), true));
        }

        cyMineAttentionList.setLayoutManager(staggeredGridLayoutManager);
        smMineAttentionLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, and the success callback clears mList before
                // appending.
                pageIndex = 1;
                initData("reflush", classfyFoodId);
            }
        });
        smMineAttentionLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Goes from 1 to 2 before the request; if the request fails, it goes back to 1, so
                // the next load-more asks for page 2 again.
                pageIndex++;
                initData("load", classfyFoodId);
                smMineAttentionLayout.finishLoadMore();

            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Drops old items, then fetches as a refresh with the current pageIndex.
        mList.clear();
        initData("reflush", classfyFoodId);

    }

    /**
     * state is "reflush" or "load" and decides whether mList is cleared, which indicator is closed
     * and whether pageIndex is rolled back.
     */
    private void initData(String state, String sortId) {

        System.out.println("sortId:: " + sortId);

        // Page values and sortId are joined into the query string as they are; with the defaults
        // the first request carries pageIndex=1 and pageSize=30.
        OkGo.<String>get("http://api.example:8081/sport/library/list?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&sortId=" + sortId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after onDestroyView has nulled the bound views;
                        // unlike the food list, this callback does not check the context.
                        if (smMineAttentionLayout == null) {
                            return;
                        }
                        if (state.equals("reflush")) {
                            mList.clear();
                            smMineAttentionLayout.finishRefresh();
                        } else if (state.equals("load")) {
                            smMineAttentionLayout.finishLoadMore();

                        }

                        // The body is decrypted and then parsed into the bean.
                        SpostListResponsBean spostListResponsBean = JsonUtils.getSpostListResponsBean(JsonUtils.getDecryptJson(response.body()));
                        // Any code other than 200 goes to this branch even when data is present,
                        // so only 200 replies with data reach the list.
                        if (spostListResponsBean == null || spostListResponsBean.code != 200 || spostListResponsBean.data == null ) {
                            if (spostListResponsBean != null && spostListResponsBean.code != 200) {
                                Toast.makeText(getContext(), spostListResponsBean.msg, Toast.LENGTH_SHORT).show();
                                // Undo the advance made in onLoadMore.
                                if (state.equals("load")) {
                                    pageIndex--;
                                }

                            }
                            // Notify anyway, since a refresh may have just emptied mList.
                            if (sportAdapter != null) {
                                sportAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // data is itself the item list and is appended whole.
                            mList.addAll(spostListResponsBean.data);
                            // The adapter is created on the first successful reply and reused
                            // afterwards.
                            if (sportAdapter == null) {
                                sportAdapter = new SportAdapter(getContext(), mList, mHandler);
                                cyMineAttentionList.setAdapter(sportAdapter);

                            } else {
                                sportAdapter.notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Rolled back before the view check, so the page count is restored even
                        // when the views are gone.
                        if (state.equals("load")) {
                            pageIndex--;
                        }
                        if (smMineAttentionLayout == null) {
                            return;
                        }
                        if (state.equals("reflush")) {
                            // false marks the refresh as failed.
                            smMineAttentionLayout.finishRefresh(false);
                        } else if (state.equals("load")) {
                            smMineAttentionLayout.finishLoadMore(false);
                        }
                    }
                });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeps the binding that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the callbacks' null checks detect.
        unbinder.unbind();
    }

}
