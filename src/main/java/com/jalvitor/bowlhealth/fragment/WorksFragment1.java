/*
 * Lists one author's short videos in a three-column staggered grid, 30 per page, appending each
 * reply to mList, the list the adapter draws from. The author id comes from getInstance's
 * arguments in onCreate, or later from setAuthorId. onResume and setAuthorId restart at page 1,
 * and the load-more listener asks for the next page. Each restart bumps loadGeneration, and each
 * request keeps the generation it was sent in, so replies that come back after a restart are
 * dropped.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.WorksAdapter;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现->作品
 */
public class WorksFragment1 extends BaseFragment {
    @BindView(R.id.cy_works_list)
    RecyclerView cyWorksList;
    @BindView(R.id.sm_works_layout)
    SmartRefreshLayout smWorksLayout;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    /**
     * Inflated once and reused by later onCreateView calls, so the grid setup done on it persists.
     */
    private View view;
    /**
     * Held per instance; each instance's requests send its own last value set.
     */
    private String authorId;
    /**
     * Bumped whenever the list is restarted, so responses to older requests are ignored.
     */
    private int loadGeneration;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private int pageIndex = 1, pageSize = 30;
    private WorksAdapter worksAdapter;
    /**
     * The adapter wraps this very list, so it is cleared and filled in place and never reassigned.
     */
    private List<ShortVideoListResponseBean.DataBean.VedioListBean> mList = new ArrayList<>();

    /**
     * The key "authorId" must match the one onCreate reads back.
     */
    public static WorksFragment1 getInstance(String authorid) {
        WorksFragment1 worksFragment = new WorksFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("authorId", authorid);
        worksFragment.setArguments(bundle);
        return worksFragment;
    }

    /**
     * The generation is bumped before clearing, so an old author's reply still in flight is
     * dropped: a page-2 request sent at generation 3 returns after this call set 4, and onSuccess
     * exits early.
     */
    public void setAuthorId(String newAuthorId) {
        authorId = newAuthorId;
        pageIndex = 1;
        loadGeneration++;
        mList.clear();
        if (worksAdapter != null) {
            worksAdapter.notifyDataSetChanged();
        }
        loadWorkData(pageIndex);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        authorId = getArguments().getString("authorId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.works_fragment_layout, container, false);
        }
        // The reused view may still sit in an earlier container, and a view that has a parent
        // cannot be added to another.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // Runs only on the first pass; repeating it on the reused list would stack a second
        // spacing decoration.
        if (staggeredGridLayoutManager == null) {
            staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);// 1.指定三列，2.指定排列方式为垂直方向
            cyWorksList.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(), 3), true));//间距
            cyWorksList.setHasFixedSize(true);
            cyWorksList.setNestedScrollingEnabled(false);
            cyWorksList.setLayoutManager(staggeredGridLayoutManager);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        smWorksLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                pageIndex = pageIndex + 1;
                loadWorkData(pageIndex);
                // Closes the footer as soon as the request is sent, not when its reply arrives.
                smWorksLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        loadGeneration++;
        mList.clear();
        if (worksAdapter != null) {
            worksAdapter.notifyDataSetChanged();
        }
        loadWorkData(pageIndex);
    }

    /**
     * The parameter shadows the field; the query and onError use this copy, which is the page
     * actually asked for.
     */
    private void loadWorkData(int pageIndex) {
        final int generation = loadGeneration;
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/authorVideoList70u20?" + "pageIndex=" + pageIndex + "&" + "pageSize=" + pageSize + "&" + "authorId=" + authorId).execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (generation != loadGeneration) {
                            return;
                        }
                        // Decrypted before parsing; a null bean, data or list adds nothing, yet
                        // the empty-state check below still runs.
                        ShortVideoListResponseBean shortVideoList = JsonUtils.getShortVideoList(JsonUtils.getDecryptJson(response.body()));
                        if (shortVideoList != null && shortVideoList.getData() != null && shortVideoList.getData().getVedioList() != null) {
                            mList.addAll(shortVideoList.getData().getVedioList());
                            if (worksAdapter == null) {
                                worksAdapter = new WorksAdapter(getContext(), mList);
                                cyWorksList.setAdapter(worksAdapter);
                            } else {
                                worksAdapter.notifyDataSetChanged();
                            }
                        }
                        // Judged on the whole list: an empty page 3 after full pages keeps the
                        // empty layout hidden, while an empty page 1 shows it.
                        if (mList.size() > 0) {
                            rlEmptyLayout.setVisibility(View.GONE);
                        } else {
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Steps the field back so load-more retries the failed page: the field
                        // moved to 3, page 3 fails, the field returns to 2, and the next load-more
                        // asks for 3 again. Page 1 and stale replies change nothing.
                        if (generation == loadGeneration && pageIndex > 1) {
                            WorksFragment1.this.pageIndex--;
                        }
                    }
                }
        );
    }

    /**
     * type must not be null. "0" sets every item to "2", "1" sets every item to "0", and other
     * values change nothing; the adapter is refreshed either way.
     */
    public void changeAttentionStatus(String type) {
        if (type.equals("0")) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isAttention = "2";
            }
        } else if (type.equals("1")) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isAttention = "0";
            }
        }
        if (worksAdapter != null) {
            worksAdapter.notifyDataSetChanged();
        }
    }
}
