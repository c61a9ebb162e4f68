/*
 * Shows a two-column staggered grid of the videos that belong to the spacialId passed in the
 * launching intent, fetched from the server six at a time. onCreate binds the views, sets the
 * title from the intent and configures the grid. It then shows a loading dialog, wires pull-up
 * paging and asks for page 1. rerquestData builds the GET URL from the shared pageIndex, pageSize
 * and spacialId and tags the request with this activity. Its callback merges results into mList,
 * the list the adapter displays. onDestroy cancels any request still tagged with the activity.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.MoreAlbumAdapter;
import com.jalvitor.bowlhealth.bean.MoreAlbumListResponseBean;
import com.jalvitor.bowlhealth.bean.MyCollectVideoResponsBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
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

public class MoreAlbumActivity extends Activity {
    @BindView(R.id.cy_more_album_list)
    RecyclerView cyMoreAlbumList;
    @BindView(R.id.rl_top_layout)
    RelativeLayout rlTopLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rlBackLayout;
    @BindView(R.id.sm_more_album_layout)
    SmartRefreshLayout smMoreAlbumLayout;

    private String spacialId;
    /**
     * 1-based page number shared by the listeners and the callback: set to 1 for a refresh, raised
     * before each load-more, and lowered again if that load fails.
     */
    private int pageIndex = 1;
    private int pageSize = 6;
    /**
     * The same list instance is handed to the adapter when it is created, so later appends and
     * clears only need notifyDataSetChanged.
     */
    private List<MyCollectVideoResponsBean.MyCollectVideoBean.ThumbsupListBean> mList = new ArrayList<>();
    private MoreAlbumAdapter moreAlbumAdapter;
    private LoadingDialogUtil loadingDialogUtil;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_album_page);
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);

        spacialId = getIntent().getStringExtra("spacialId");
        String spacialName = getIntent().getStringExtra("spacialName");
        tvTitle.setText(spacialName);

        // Two spans per row; the decoration below also uses 2 columns and a 1dp gap converted to
        // pixels, so the span count and the decoration must change together.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        cyMoreAlbumList.addItemDecoration(new GridSpacingItemDecoration(2, AppUtil.dip2px(this, 1), true));
        cyMoreAlbumList.setLayoutManager(gridLayoutManager);
        // The light status bar flag only exists from API 23, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        loadingDialogUtil = new LoadingDialogUtil(this);
        // Shown before the first request; both onSuccess and onError dismiss it, so every response
        // path closes it.
        loadingDialogUtil.show();

        smMoreAlbumLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. After page 1, the first pull asks for
                // page 2, which with pageSize 6 means items 7 to 12.
                pageIndex += 1;
                rerquestData("load");
                // Ends the footer animation at once instead of waiting for the response; onSuccess
                // calls finishLoadMore again when data arrives.
                smMoreAlbumLayout.finishLoadMore();
            }
        });
        // With refresh disabled, the pull-down gesture cannot fire the refresh listener registered
        // next.
        smMoreAlbumLayout.setEnableRefresh(false);

        smMoreAlbumLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                rerquestData("reflush");
                smMoreAlbumLayout.finishRefresh();
            }
        });
        // The first load goes through the "reflush" path with pageIndex still at 1.
        rerquestData("reflush");
    }

    /**
     * state must be "reflush" or "load". Any other value neither clears the list nor finishes an
     * animation, and the results are still appended.
     */
    public void rerquestData(final String state) {
        // For pageIndex 2 the query ends in pageIndex=2&pageSize=6&spacialId=<id>. Tagging with
        // this lets onDestroy cancel it.
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/authorSpacialVideoList70u20?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&spacialId=" + spacialId).tag(this).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The list is cleared only when the new response arrives, so the old items stay on
                // screen while a refresh is in flight.
                if (state.equals("reflush")) {
                    mList.clear();
                    smMoreAlbumLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smMoreAlbumLayout.finishLoadMore();
                }
                // The body is decrypted first and then parsed. A null bean, data or vedioList
                // skips the append, so a load-more leaves the list as it was.
                MoreAlbumListResponseBean moreAlbumListResponseBean = JsonUtils.getMoreAlbumListResponseBean(JsonUtils.getDecryptJson(response.body()));
                if (moreAlbumListResponseBean != null) {
                    if (moreAlbumListResponseBean.data != null && moreAlbumListResponseBean.data.vedioList != null) {
                        mList.addAll(moreAlbumListResponseBean.data.vedioList);
                        // The adapter is created lazily on the first successful response; later
                        // responses reuse it and only signal a data change.
                        if (moreAlbumAdapter == null) {
                            moreAlbumAdapter = new MoreAlbumAdapter(MoreAlbumActivity.this, mList);
                            cyMoreAlbumList.setAdapter(moreAlbumAdapter);
                        } else {
                            moreAlbumAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Runs whether or not parsing produced data.
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On failure the dialog is dismissed, the list is left untouched and a failed
                // "load" page is requested again on the next pull-up.
                super.onError(response);
                if (state.equals("load")) {
                    pageIndex -= 1;
                }
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Tapping the back area simply closes this screen.
     */
    @OnClick({R.id.rl_back_layout})
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Closes the dialog if it is still up, then cancels pending requests tagged by
        // rerquestData so their callbacks do not touch views after destruction.
        loadingDialogUtil.dismiss();
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
