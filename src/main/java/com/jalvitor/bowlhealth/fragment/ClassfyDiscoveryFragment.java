/*
 * Shows a paged, two-column staggered grid of short videos for one category and keeps each item's
 * counters in step with events from elsewhere in the app. `getIntance` stores the category id in
 * the arguments, and `onCreate` reads it back. `onCreateView` inflates or reuses a cached root,
 * binds fields and registers for EventBus. `onActivityCreated` sets up the grid, loads the first
 * page and wires pull-to-refresh and load-more. Both of those call `requestClassfyData`, which
 * fetches, decrypts and parses a page into `mList`, the list shared with the adapter. The
 * `@Subscribe` handlers edit matching items in `mList` and redraw the grid. The registration is
 * removed in `onDestroy`.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.DiscoveryClassfyAdapter;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.message.CancleOrCollectViedeo;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.message.ChangeVideoLikeAndShareNumMessage;
import com.jalvitor.bowlhealth.message.CommentVideoNumMessage;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassfyDiscoveryFragment extends BaseFragment {
    /**
     * Root view cached across `onCreateView` calls, so the same views and their state survive the
     * fragment's view being recreated.
     */
    private View view;
    /**
     * Category id taken from the arguments and sent to the server as `manageId`.
     */
    private String discoveryTypaId;
    @BindView(R.id.sm_layout)
    SmartRefreshLayout smLayout;
    @BindView(R.id.cy_discovery_classfy_list)
    RecyclerView cyDiscoveryClassfyList;

    /**
     * Page numbers start at 1. Refresh resets to 1, load-more adds one, and a failed load takes
     * that one back.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Passed by reference to the adapter, so it is cleared and refilled in place rather than
     * replaced; a new list would not be seen by the adapter.
     */
    private List<ShortVideoListResponseBean.DataBean.VedioListBean> mList = new ArrayList<>();
    private DiscoveryClassfyAdapter discoveryClassfyAdapter;

    /**
     * Use this to create the fragment. `onCreate` reads the id back from the arguments under the
     * same key, so they must be set.
     */
    public static Fragment getIntance(String manageId) {
        Fragment f = new ClassfyDiscoveryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("discoveryTypaId", manageId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        discoveryTypaId = getArguments().getString("discoveryTypaId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused; detach it from any previous parent first
        if (view == null) {
            view = inflater.inflate(R.layout.discovery_classfy_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Rebinds the annotated fields to the cached view each time it is returned.
        ButterKnife.bind(this, view);
        // A second `onCreateView` on the same instance would otherwise register twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The RecyclerView can be reused from the cache, so the 4dp spacing decoration is added
        // only once; otherwise the gaps would stack each time this runs.
        if (cyDiscoveryClassfyList.getItemDecorationCount() == 0) {
            cyDiscoveryClassfyList.addItemDecoration(new GridSpacingItemDecoration(2, AppUtil.dip2px(getContext(), 4), true));
        }
        cyDiscoveryClassfyList.setLayoutManager(staggeredGridLayoutManager);
        initDiscoveryClassfyData();
        smLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestClassfyData("reflush", discoveryTypaId);
            }
        });
        smLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; the indicator is closed right away and
                // closed again when the response arrives.
                pageIndex++;
                requestClassfyData("load", discoveryTypaId);
                smLayout.finishLoadMore();
            }
        });
    }

    private void initDiscoveryClassfyData() {
        requestClassfyData("reflush", discoveryTypaId);
    }

    /**
     * `type` is `"reflush"` or `"load"`. Any other value appends results without clearing the list
     * and closes no indicator. For id `abc` on page 2 the query is
     * `?manageId=abc&pageIndex=2&pageSize=20`.
     */
    private void requestClassfyData(String type, String manageId) {
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/getFindCategoryId" +
                "?manageId=" + manageId +
                "&pageIndex=" + pageIndex +
                "&pageSize=" + pageSize
        ).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (type.equals("reflush")) {
                    smLayout.finishRefresh();
                } else if (type.equals("load")) {
                    // Rolls the page back so the next load-more asks for the same page again. For
                    // example, a failed request for page 3 leaves `pageIndex` at 2.
                    pageIndex--;
                    smLayout.finishLoadMore();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                if (type.equals("reflush")) {
                    // The list is cleared only on a successful refresh, so a failed refresh leaves
                    // the old items showing.
                    mList.clear();
                    smLayout.finishRefresh();
                } else if (type.equals("load")) {
                    smLayout.finishLoadMore();
                }
                // The body is decrypted before parsing. If the parsed data or its list is missing,
                // nothing is added, so a refresh then shows an empty grid.
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                ShortVideoListResponseBean shortVideoList = JsonUtils.getShortVideoList(decryptJson);
                if (shortVideoList != null && shortVideoList.getData() != null && shortVideoList.getData().getVedioList() != null) {
                    mList.addAll(shortVideoList.getData().getVedioList());
                }
                // The adapter is created on the first successful response; later responses only
                // notify it, because it already shares `mList`.
                if (discoveryClassfyAdapter == null) {
                    discoveryClassfyAdapter = new DiscoveryClassfyAdapter(getContext(), mList);
                    cyDiscoveryClassfyList.setAdapter(discoveryClassfyAdapter);
                } else {
                    discoveryClassfyAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Every item by the event's author is updated, since one author can have several videos here.
     * Type `"0"` sets `isAttention` to `"1"` and type `"1"` sets it to `"0"`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ChangeAttentionStatuMessage event) {
        if (event != null) {
            for (int j = 0; j < mList.size(); j++) {
                String id = mList.get(j).authorId;
                if (event.authorId.equals(id) && event.type.equals("0")) {
                    mList.get(j).isAttention = "1";
                } else if (event.authorId.equals(id) && event.type.equals("1")) {
                    mList.get(j).isAttention = "0";
                }
            }
            if (discoveryClassfyAdapter != null) {
                discoveryClassfyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies type `"1"` or `"0"` into `isCollect` for each item with the event's video id; any
     * other type leaves the items unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CancleOrCollectViedeo event) {
        if (event != null && mList != null) {
            for (int j = 0; j < mList.size(); j++) {
                if (mList.get(j).getId().equals(event.videoId)) {
                    if (event.type.equals("1")) {
                        mList.get(j).isCollect = "1";
                    } else if (event.type.equals("0")) {
                        mList.get(j).isCollect = "0";
                    }
                }
            }
            if (discoveryClassfyAdapter != null) {
                discoveryClassfyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Adds one to the matching item's comment count, stored as a string: `"7"` becomes `"8"`. A
     * non-numeric count makes `Integer.valueOf` throw `NumberFormatException`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentVideoNumMessage event) {
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                if (event.videoId.equals(mList.get(i).getId())) {
                    mList.get(i).setCommentNum("" + (Integer.valueOf(mList.get(i).getCommentNum()) + 1));
                }
            }
            if (discoveryClassfyAdapter != null) {
                discoveryClassfyAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * For the matching video, type `"1"` adds a share, type `"2"` adds a like and marks it liked,
     * and type `"3"` removes a like and unmarks it. For example, a like count of `"10"` with type
     * `"3"` becomes `"9"`.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ChangeVideoLikeAndShareNumMessage event) {
        if (event != null) {
            // Events with an empty video id, or arriving before any data is loaded, change
            // nothing.
            if (mList != null && mList.size() > 0 && !TextUtils.isEmpty(event.videoId)) {
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getId().equals(event.videoId)) {
                        if (event.type.equals("1")) {
                            mList.get(i).setShareNum("" + (Integer.valueOf(mList.get(i).getShareNum()) + 1));
                        } else if (event.type.equals("2")) {
                            mList.get(i).setLikeNum("" + (Integer.valueOf(mList.get(i).getLikeNum()) + 1));
                            mList.get(i).setIslike("1");
                        } else if (event.type.equals("3")) {
                            mList.get(i).setLikeNum("" + (Integer.valueOf(mList.get(i).getLikeNum()) - 1));
                            mList.get(i).setIslike("0");
                        }
                    }
                }
                if (discoveryClassfyAdapter != null) {
                    discoveryClassfyAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Registration is tied to the fragment, not its view, so `mList` keeps receiving updates while
     * the view is destroyed but the fragment still exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
