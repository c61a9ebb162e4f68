/*
 * Lists the user's liked short videos in a three-column grid, with pull-to-refresh and load-more
 * paging. pageIndex and mList are shared by refresh, load-more and onResume. A refresh resets
 * pageIndex to 1 and clears mList before adding the reply, while load-more increments pageIndex
 * and appends. Every successful reply builds a new adapter over the whole mList, then switches
 * between the grid and the empty layout based only on whether mList holds anything.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.MyCollectVideoAdapter;
import com.jalvitor.bowlhealth.bean.MyCollectVideoResponsBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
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

/**
 * @类的功能描述:  我的点赞列表
 */
public class MyCollectVideoActivity extends BaseActivity {

    @BindView(R.id.cy_collect_video)
    RecyclerView cyCollectVideo;
    @BindView(R.id.sm_collect_video_layout)
    SmartRefreshLayout smCollectVideoLayout;
    @BindView(R.id.rl_no_collect_video_layout)
    RelativeLayout rlNoCollectVideoLayout;

    /**
     * 1-based page number sent to the server. It is reset to 1 on refresh and resume, incremented
     * on load-more, and rolled back if that load fails. For example, on page 1 a load-more sends
     * 2; if it fails, pageIndex returns to 1, so the next attempt asks for 2 again.
     */
    private int pageIndex = 1;
    /**
     * Number of items requested per page, sent as a string.
     */
    private int pageSize = 30;

    /**
     * Rows gathered across all loaded pages; each new adapter is built over this list.
     */
    private List<MyCollectVideoResponsBean.MyCollectVideoBean.ThumbsupListBean> mList = new ArrayList<>();
    private MyCollectVideoAdapter myOrderAdapter;
    /**
     * Created and shown once in onCreate, and dismissed by every request callback.
     */
    private LoadingDialogUtil loadingDialogUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect_video_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("我的点赞");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


        // A 3-column grid with 1dp spacing; the decoration's column count matches the layout
        // manager's span count of 3.
        cyCollectVideo.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(MyCollectVideoActivity.this, 1), true));
        cyCollectVideo.setLayoutManager(new GridLayoutManager(MyCollectVideoActivity.this, 3));
        loadingDialogUtil = new LoadingDialogUtil(MyCollectVideoActivity.this);
        loadingDialogUtil.show();
        smCollectVideoLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                rerquestData("reflush");
            }
        });
        smCollectVideoLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                rerquestData("load");
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();

        // Reloads from page 1 each time the screen becomes visible again, and this also makes the
        // first load after onCreate.
        pageIndex = 1;
        rerquestData("reflush");
    }

    /**
     * state is "reflush" or "load". It decides whether mList is cleared and which refresh-layout
     * animation is finished.
     */
    private void rerquestData(final String state) {
        String url = Constant.BaseUrl + "/app/shortVedio/thumbsupList70u20";
        // Page number and page size are sent as strings, taken from the fields at the moment of
        // the call.
        String params = UploadParamsUtils.getCollectVideoList("" + pageIndex, "" + pageSize);
        OkGo.<String>post(url).upJson(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The list is cleared only when the refresh reply arrives, so old items stay on
                // screen while the request is in flight. It is cleared even if the reply turns out
                // empty or invalid.
                if (state.equals("reflush")) {
                    mList.clear();
                    smCollectVideoLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smCollectVideoLayout.finishLoadMore();
                }

                String body = response.body();
                MyCollectVideoResponsBean myCollectVideoResponsBean = JsonUtils.getMyCollectVideoResponsBean(JsonUtils.getDecryptJson(body));
                if (myCollectVideoResponsBean != null && myCollectVideoResponsBean.code == 200
                        && myCollectVideoResponsBean.data != null && myCollectVideoResponsBean.data.vedioList != null
                        && myCollectVideoResponsBean.data.vedioList.size() > 0) {
                    mList.addAll(myCollectVideoResponsBean.data.vedioList);
                    myOrderAdapter = new MyCollectVideoAdapter(MyCollectVideoActivity.this, mList);
                    cyCollectVideo.setAdapter(myOrderAdapter);
                } else if (myCollectVideoResponsBean != null && myCollectVideoResponsBean.code == 205) {
                    rlNoCollectVideoLayout.setVisibility(View.VISIBLE);
                    smCollectVideoLayout.setVisibility(View.GONE);
                }
                // Visibility follows mList alone, so after an empty or failed load-more the
                // earlier pages keep the grid visible.
                if (mList.size()>0){
                    rlNoCollectVideoLayout.setVisibility(View.GONE);
                    smCollectVideoLayout.setVisibility(View.VISIBLE);
                }else {
                    rlNoCollectVideoLayout.setVisibility(View.VISIBLE);
                    smCollectVideoLayout.setVisibility(View.GONE);
                }

                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Passing false ends the refresh or load-more animation as failed; mList is left
                // untouched.
                if (state.equals("reflush")) {
                    smCollectVideoLayout.finishRefresh(false);
                } else if (state.equals("load")) {
                    pageIndex--;
                    smCollectVideoLayout.finishLoadMore(false);
                }
                loadingDialogUtil.dismiss();

            }
        });
    }

}
