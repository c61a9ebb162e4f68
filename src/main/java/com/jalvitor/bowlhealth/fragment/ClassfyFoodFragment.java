/*
 * Shows one food category's items in a three-column staggered grid, fetching them page by page
 * from a remote list endpoint. The category id arrives in the arguments bundle built by getIntance
 * and is read in onCreate. lazyLoad starts the first fetch, and the pull-to-refresh and load-more
 * listeners set in initView start later ones. Every fetch goes through initData, which posts a
 * JSON body built from the id, pageIndex and pageSize, then clears or appends to mList and updates
 * the adapter. pageIndex is the paging state shared by the listeners and the callbacks: a refresh
 * resets it to 1, a load-more advances it, and a failed load-more rolls it back.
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
import com.jalvitor.bowlhealth.adapter.FoodAdapter;
import com.jalvitor.bowlhealth.bean.FoodDataResponsBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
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

public class ClassfyFoodFragment extends BaseFragment2 {

    @BindView(R.id.cy_mine_attention_list)
    RecyclerView cyMineAttentionList;
    @BindView(R.id.sm_mine_attention_layout)
    SmartRefreshLayout smMineAttentionLayout;
    Unbinder unbinder;

    /**
     * Category id read from the arguments; it is sent unchanged with every request.
     */
    private String classfyFoodId;
    private View view;
    /**
     * Page number sent with each request; it starts at 1 and changes only through the refresh and
     * load-more listeners and the failure rollbacks.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private FoodAdapter foodAdapter;
    /**
     * The same list object is passed to the FoodAdapter constructor; the callbacks clear or append
     * to it and then call notifyDataSetChanged.
     */
    private List<FoodDataResponsBean.FoodDataBean.FoodData> mList = new ArrayList<>();
    /**
     * Handler given to the adapter; its handleMessage only defers to the default behavior.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Use this factory rather than the empty constructor, because onCreate calls getString on
     * getArguments() directly to read the classfyFoodId key stored here.
     */
    public static ClassfyFoodFragment getIntance(String classfyId) {
        ClassfyFoodFragment fragment = new ClassfyFoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classfyFoodId", classfyId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public ClassfyFoodFragment() {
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
        // initView can run again on the cached view, so the spacing decoration is added only when
        // none exists; adding it on every call would stack the gaps.
        if (cyMineAttentionList.getItemDecorationCount() == 0) {
            // Spacing for 3 columns, with 6dp converted to pixels for the screen density.
            cyMineAttentionList.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(), 6), true));
        }
        cyMineAttentionList.setLayoutManager(staggeredGridLayoutManager);
        smMineAttentionLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at the first page; the success callback clears mList
                // before appending.
                pageIndex = 1;
                initData("reflush", classfyFoodId);
            }
        });
        smMineAttentionLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request so initData asks for the next page, e.g. 1 becomes
                // 2; if the request fails, pageIndex goes back to 1, so the next load-more asks
                // for page 2 again.
                pageIndex++;
                initData("load", classfyFoodId);
                // The indicator is closed at once here, and the callback calls finishLoadMore
                // again when the reply arrives.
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
     * state is either "reflush" or "load". It decides which indicator to close, whether mList is
     * cleared and whether pageIndex is rolled back on failure.
     */
    private void initData(String state, String foodId) {

        // Body built from an empty first argument, the category id, and the page values converted
        // to strings.
        String foodList = UploadParamsUtils.getFoodList("", foodId, pageIndex + "", pageSize + "");

        OkGo.<String>post("http://api.example:8081/foodList.html")
                .upJson(foodList)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after onDestroyView has nulled the bound views or
                        // after the fragment has lost its context, so nothing further is done
                        // then.
                        if (smMineAttentionLayout == null || getContext() == null) {
                            return;
                        }
                        if (state.equals("reflush")) {
                            mList.clear();
                            smMineAttentionLayout.finishRefresh();
                        } else if (state.equals("load")) {
                            smMineAttentionLayout.finishLoadMore();

                        }
                        // The body is decrypted first and then parsed into the bean.
                        FoodDataResponsBean foodDataResponsBean = JsonUtils.getFoodDataResponsBean(JsonUtils.getDecryptJson(response.body()));
                        // No items to add when the bean, its data or its nutrientList is missing;
                        // a code of 200 without data keeps pageIndex unchanged.
                        if (foodDataResponsBean == null || foodDataResponsBean.data == null || foodDataResponsBean.data.nutrientList == null) {
                            if (foodDataResponsBean != null && foodDataResponsBean.code != 200) {
                                Toast.makeText(getContext(), foodDataResponsBean.msg, Toast.LENGTH_SHORT).show();
                                // Undo the advance made in onLoadMore so the same page is
                                // requested again next time.
                                if (state.equals("load")) {
                                    pageIndex--;
                                }

                            }
                            // Notify anyway, since a refresh may have just emptied mList.
                            if (foodAdapter != null) {
                                foodAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // After a refresh the list was cleared above, so it now holds only the
                            // first page.
                            mList.addAll(foodDataResponsBean.data.nutrientList);
                            // The adapter is created on the first successful reply and reused
                            // afterwards.
                            if (foodAdapter == null) {
                                foodAdapter = new FoodAdapter(getContext(), mList, mHandler);
                                cyMineAttentionList.setAdapter(foodAdapter);

                            } else {
                                foodAdapter.notifyDataSetChanged();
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
                            // false tells the layout that the refresh failed.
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
        // Keeps this binding so that onDestroyView can release it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; the null checks in the network callbacks test for
        // exactly this.
        unbinder.unbind();
    }

}
