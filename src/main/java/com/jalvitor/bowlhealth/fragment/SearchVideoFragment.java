/*
 * Shows video search results in a two-column staggered grid, fetching pages by POST from the
 * short-video search endpoint, and keeps the shown items in step with collect, comment, follow and
 * like/share events posted on EventBus. requestSearchData remembers the search word and sends the
 * shared page counter classfyIndexPage. Pull-to-refresh resets that counter to 1 and replaces the
 * list when the response arrives. Load-more increments it and appends, and a failed load-more
 * steps it back. The adapter is built over dataList itself, so each event handler edits that list
 * in place and then calls notifyDataSetChanged. The views must be bound in onCreateView before any
 * response arrives, because onSuccess touches the grid and the empty-result layout.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchVideoFragment extends BaseFragment {
    @BindView(R.id.cy_discovery_classfy_list)
    RecyclerView cyDiscoveryClassfyList;

    @BindView(R.id.sm_layout)
    SmartRefreshLayout smLayout;
    private View view;

    private DiscoveryClassfyAdapter discoveryClassfyAdapter;

    /**
     * Shared by the adapter and every event handler: it is cleared only on a successful refresh
     * and otherwise only grows by appended pages.
     */
    List<ShortVideoListResponseBean.DataBean.VedioListBean> dataList = new ArrayList<>();

    /**
     * Next page to request, starting at 1; the refresh and load-more listeners change it before
     * calling requestSearchData, and onError can roll it back.
     */
    public int classfyIndexPage = 1;
    private int pageSize = 10;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreateView, so no EventBus events reach this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在消息订阅之后，处理消息的方法
    public void onMoonEvent(CancleOrCollectViedeo cancleOrCollectViedeo) {//这是工作在主线程的方法
        // Every item whose id matches is updated, with no break, so duplicate entries all change;
        // a type other than "1" or "0" leaves isCollect as it was but still refreshes the grid.
        if (cancleOrCollectViedeo != null) {
            if (dataList != null) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getId().equals(cancleOrCollectViedeo.videoId)) {
                        if (cancleOrCollectViedeo.type.equals("1")) {
                            dataList.get(i).isCollect = "1";
                        } else if (cancleOrCollectViedeo.type.equals("0")) {
                            dataList.get(i).isCollect = "0";
                        }
                    }
                }
                if (discoveryClassfyAdapter != null) {
                    discoveryClassfyAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在消息订阅之后，处理消息的方法
    public void onMoonEvent(CommentVideoNumMessage videoNumMessage) {//这是工作在主线程的方法
        if (dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                if (videoNumMessage.videoId.equals(dataList.get(i).getId())) {
                    // Counts are held as strings, so the value is parsed, incremented and turned
                    // back into text: "7" becomes "8".
                    dataList.get(i).setCommentNum("" + (Integer.valueOf(dataList.get(i).getCommentNum()) + 1));
                }
            }
            if (discoveryClassfyAdapter != null) {
                discoveryClassfyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在消息订阅之后，处理消息的方法
    public void onMoonEvent(ChangeAttentionStatuMessage changeAttentionStatuMessage) {//这是工作在主线程的方法
        if (changeAttentionStatuMessage != null) {
            for (int i = 0; i < dataList.size(); i++) {
                String authorId = dataList.get(i).authorId;
                // Type "0" sets isAttention to "1" and type "1" sets it to "0". Every video by
                // that author is updated, not just one.
                if (changeAttentionStatuMessage.authorId.equals(authorId) && changeAttentionStatuMessage.type.equals("0")) {
                    dataList.get(i).isAttention = "1";
                } else if (changeAttentionStatuMessage.authorId.equals(authorId) && changeAttentionStatuMessage.type.equals("1")) {
                    dataList.get(i).isAttention = "0";
                }
            }
            if (discoveryClassfyAdapter != null) {
                discoveryClassfyAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在消息订阅之后，处理消息的方法
    public void onMoonEvent(ChangeVideoLikeAndShareNumMessage attentionStatuMessage) {//这是工作在主线程的方法
        if (attentionStatuMessage != null) {
            if (dataList != null && dataList.size() > 0) {
                // An empty video id skips both the loop and the notify call.
                if (!TextUtils.isEmpty(attentionStatuMessage.videoId)) {
                    for (int i = 0; i < dataList.size(); i++) {
                        if (dataList.get(i).getId().equals(attentionStatuMessage.videoId)) {
                            // Type "1" adds a share; type "2" adds a like and sets islike to "1",
                            // so "12" becomes "13"; type "3" removes a like and sets islike to
                            // "0".
                            if (attentionStatuMessage.type.equals("1")) {
                                dataList.get(i).setShareNum("" + (Integer.valueOf(dataList.get(i).getShareNum()) + 1));
                            } else if (attentionStatuMessage.type.equals("2")) {
                                dataList.get(i).setLikeNum("" + (Integer.valueOf(dataList.get(i).getLikeNum()) + 1));
                                dataList.get(i).setIslike("1");
                            } else if (attentionStatuMessage.type.equals("3")) {
                                dataList.get(i).setLikeNum("" + (Integer.valueOf(dataList.get(i).getLikeNum()) - 1));
                                dataList.get(i).setIslike("0");
                            }
                        }
                    }
                    if (discoveryClassfyAdapter != null) {
                        discoveryClassfyAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    private String mSearchWord;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused when the fragment's view is created again, so
        // scroll position and adapter contents survive.
        if (view == null) {
            view = inflater.inflate(R.layout.discovery_classfy_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        // A view can have only one parent, so the cached view is detached from its previous
        // container before it is returned again.
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // onCreateView can run again while the fragment is still registered, and EventBus rejects
        // a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @BindView(R.id.rl_no_search_result_layout)
    RelativeLayout rlNoSearchResultLayout;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // onActivityCreated can run again on the cached view, and this check keeps the 4dp spacing
        // from being added a second time; the 2 matches the layout manager's span count.
        if (cyDiscoveryClassfyList.getItemDecorationCount() == 0) {
            cyDiscoveryClassfyList.addItemDecoration(new GridSpacingItemDecoration(2, AppUtil.dip2px(getContext(), 4), true));
        }
        cyDiscoveryClassfyList.setLayoutManager(staggeredGridLayoutManager);

        smLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page before the request is sent. finishLoadMore runs right
                // after the request is queued, not when the response arrives.
                classfyIndexPage++;
                requestSearchData(mSearchWord, false);
                smLayout.finishLoadMore();
            }
        });
        smLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarts at page 1; the old items stay visible until onSuccess clears them.
                classfyIndexPage = 1;
                requestSearchData(mSearchWord, true);
                smLayout.finishRefresh();
            }
        });

    }

    /**
     * isReflush decides whether a successful response replaces the list or adds to it. The page
     * number and page size are sent as strings along with the search word.
     */
    public void requestSearchData(String searchWord, final boolean isReflush) {
        mSearchWord = searchWord;
        String loadDatas = UploadParamsUtils.searchVideo(searchWord, "" + classfyIndexPage, "" + pageSize, "1");
        OkGo.<String>post(Constant.BaseUrl + "/search/shortVedio/searchShortVedioList").upJson(loadDatas).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isReflush) {
                    // Clearing happens here rather than before the request, so a failed refresh
                    // leaves the previous results on screen.
                    dataList.clear();
                }
                String json = JsonUtils.getDecryptJson(response.body());
                ShortVideoListResponseBean shortVideoListBean = JsonUtils.getShortVideoList(json);
                if (shortVideoListBean != null && shortVideoListBean.getData() != null) {
                    if (shortVideoListBean.getData().getVedioList() != null) {
                        // An unparsable or empty page adds nothing, so an empty refresh falls
                        // through to the no-result layout below.
                        if (shortVideoListBean.getData().getVedioList().size() > 0) {
                            dataList.addAll(shortVideoListBean.getData().getVedioList());
                        }
                    }
                }

                // The adapter is created on the first successful response with a reference to
                // dataList; later responses only notify it.
                if (discoveryClassfyAdapter == null) {
                    discoveryClassfyAdapter = new DiscoveryClassfyAdapter(getContext(), dataList);
                    cyDiscoveryClassfyList.setAdapter(discoveryClassfyAdapter);
                } else {
                    discoveryClassfyAdapter.notifyDataSetChanged();
                }
                // The grid and the no-result layout are switched so that exactly one of them is
                // visible.
                if (dataList.size() > 0) {
                    cyDiscoveryClassfyList.setVisibility(View.VISIBLE);
                    rlNoSearchResultLayout.setVisibility(View.GONE);
                } else {
                    cyDiscoveryClassfyList.setVisibility(View.GONE);
                    rlNoSearchResultLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only a failed load-more is rolled back, and the counter never goes below 1. For
                // example, if page 3 fails, the counter returns to 2 and the next load-more asks
                // for page 3 again.
                if (!isReflush && classfyIndexPage > 1) {
                    classfyIndexPage--;
                }
                // Only a response code of -1 shows the no-network toast; other failures change
                // nothing on screen.
                if (response.code() == -1) {
                    Toast.makeText(getContext(), "无网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
