/*
 * Shows a vertical, pageable list of the user's followed entries, fetched ten at a time, with an
 * empty-state layout when nothing comes back. onCreate only sets up the toolbar, list, dialog and
 * pull listeners. onResume does every load, including the first, always restarting from page 1.
 * rerquestData shares pageIndex with the listeners, merges results into mList, and switches
 * between the list and the empty layout from the merged size.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.MyAttentionAdapter;
import com.jalvitor.bowlhealth.bean.MyAttentionListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyAttentionActivity extends BaseActivity {
    @BindView(R.id.cy_mine_attention_list)
    RecyclerView cyMineAttentionList;
    @BindView(R.id.sm_mine_attention_layout)
    SmartRefreshLayout smMineAttentionLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    /**
     * 1-based page shared by the pull listeners, onResume and the error rollback.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<MyAttentionListResponseBean.MyAttentionListBean> mList = new ArrayList<>();
    private MyAttentionAdapter myAttentionAdapter;
    private LoadingDialogUtil loadingDialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("我的关注");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyMineAttentionList.setLayoutManager(linearLayoutManager);
        loadingDialogUtil = new LoadingDialogUtil(this);
        // Shown only here; the first onResume request dismisses it when it answers.
        loadingDialogUtil.show();
        smMineAttentionLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                rerquestData("reflush");
                // The refresh animation is ended at once rather than when data arrives; onSuccess
                // finishes it again.
                smMineAttentionLayout.finishRefresh();
            }
        });

        smMineAttentionLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex += 1;
                rerquestData("load");
                smMineAttentionLayout.finishLoadMore();
            }
        });
    }

    /**
     * onResume follows onCreate, so this performs the initial load. Returning from another screen
     * also reloads from page 1 and replaces the current list.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        rerquestData("reflush");
    }

    public void rerquestData(final String state) {
        // For pageIndex 3 this asks for pageIndex=3&pageSize=10, which is items 21 to 30. The
        // request carries no tag.
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/myAttentionList70u20?pageIndex=" + pageIndex + "&pageSize=" + pageSize).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (state.equals("reflush")) {
                    mList.clear();
                    smMineAttentionLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smMineAttentionLayout.finishLoadMore();
                }
                MyAttentionListResponseBean myAttentionListResponseBean = JsonUtils.getMyAttentionListResponseBean(JsonUtils.getDecryptJson(response.body()));
                if (myAttentionListResponseBean != null) {
                    if (myAttentionListResponseBean.data != null) {
                        // Here data is itself the list of entries, appended after any clear done
                        // above.
                        mList.addAll(myAttentionListResponseBean.data);
                        if (myAttentionAdapter == null) {
                            myAttentionAdapter = new MyAttentionAdapter(MyAttentionActivity.this, mList);
                            cyMineAttentionList.setAdapter(myAttentionAdapter);
                        } else {
                            myAttentionAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Decided from the merged list, not the latest page. A refresh returning nothing
                // shows the empty layout and hides the refresh layout, while an empty load-more
                // page keeps the list visible.
                if (mList.size() > 0) {
                    rlEmptyLayout.setVisibility(View.GONE);
                    smMineAttentionLayout.setVisibility(View.VISIBLE);
                } else {
                    rlEmptyLayout.setVisibility(View.VISIBLE);
                    smMineAttentionLayout.setVisibility(View.GONE);
                }
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (state.equals("load")) {
                    // Rolls back the page raised in onLoadMore, so the next pull asks for the same
                    // page again.
                    pageIndex -= 1;
                }
                loadingDialogUtil.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_attention_page;
    }
}
