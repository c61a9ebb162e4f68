/*
 * Shows one author's albums in a vertical list with an empty-state panel, and lets the author be
 * switched at runtime through setAuthorId. Both setAuthorId and onResume reset to page 1, clear
 * mList and call loadWorkData, which stamps each request with a new loadSeq value so only the
 * latest reply is applied. A reply with data appends its albums, installs a fresh AlbumAdapter and
 * then the empty panel is toggled from the list size. changeAttentionStatus rewrites the follow
 * flag on every loaded video and refreshes the adapter.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.AlbumAdapter;
import com.jalvitor.bowlhealth.bean.AuthorAlbumListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AlbumFragment1 extends BaseFragment {

    @BindView(R.id.cy_works_list)
    RecyclerView cyWorksList;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.sm_works_layout)
    SmartRefreshLayout smWorksLayout;

    private View view;
    private int pageIndex = 1;
    private int pageSize = 30;
    private List<AuthorAlbumListResponseBean.AuthorAlbumListBean> mList = new ArrayList<>();
    /**
     * Each instance keeps its own author, set in onCreate and changed by setAuthorId.
     */
    private String authorId;
    /**
     * Number of the most recent load request; each callback compares the number it captured with
     * this value and discards itself if they differ.
     */
    private int loadSeq;
    private AlbumAdapter worksAdapter;

    /**
     * Puts authorId in the arguments Bundle, from which onCreate reads it back.
     */
    public static AlbumFragment1 getInstance(String authorId) {
        AlbumFragment1 instance = new AlbumFragment1();
        Bundle bundle = new Bundle();
        bundle.putString("authorId", authorId);
        instance.setArguments(bundle);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the fragment was made through getInstance, since getArguments() is used
        // without a null check.
        authorId = getArguments().getString("authorId");
    }

    /**
     * Switches author and reloads at once from page 1, clearing the shown rows first so the
     * previous author's albums do not linger.
     */
    public void setAuthorId(String newAuthorId){
        authorId = newAuthorId;
        pageIndex = 1;
        mList.clear();
        if (worksAdapter != null) {
            worksAdapter.notifyDataSetChanged();
        }
        loadWorkData(pageIndex);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is inflated once and kept, then detached from any earlier container
        // because a view that has a parent cannot be added to another.
        if (view == null) {
            view = inflater.inflate(R.layout.works_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        cyWorksList.setHasFixedSize(true);
        cyWorksList.setNestedScrollingEnabled(false);
        cyWorksList.setLayoutManager(linearLayoutManager);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Load-more is off, so only page 1, at most pageSize albums, is requested.
        smWorksLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1 with an emptied list.
        pageIndex = 1;
        mList.clear();
        if (worksAdapter != null) {
            worksAdapter.notifyDataSetChanged();
        }
        loadWorkData(pageIndex);
    }

    private void loadWorkData(int pageIndex) {
        // Example: onResume starts request 1, then setAuthorId starts request 2; if reply 1
        // arrives last, 1 != 2 and it returns early, so the earlier author's albums are never
        // appended.
        final int seq = ++loadSeq;
        // The query carries the page, pageSize 30 and the author current when the request starts.
        String url = Constant.BaseUrl + "/app/shortVedio/spacialList70u20?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&authorId=" + authorId;

        OkGo.<String>get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (seq != loadSeq) {
                            return;
                        }

                        // The body goes through JsonUtils.getDecryptJson before parsing; a null
                        // bean or null data leaves mList unchanged.
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        AuthorAlbumListResponseBean authorAlbumListResponseBean = JsonUtils.getAuthorAlbumListResponseBean(decryptJson);
                        if (authorAlbumListResponseBean != null && authorAlbumListResponseBean.data != null) {
                            // There is no clearing here: both callers empty mList before loading,
                            // and the seq check keeps a stale reply from adding to it. A new
                            // adapter replaces the previous one on every reply with data.
                            mList.addAll(authorAlbumListResponseBean.data);
                            worksAdapter = new AlbumAdapter(getContext(),mList);
                            cyWorksList.setAdapter(worksAdapter);
                        }

                // The empty panel is chosen from mList after the update, so a reply that cannot be
                // parsed still shows it when nothing is loaded.
                tvEmptyTips.setText("暂无专辑视频");
                if (mList.size() > 0) {
                    rlEmptyLayout.setVisibility(View.GONE);
                } else {
                    rlEmptyLayout.setVisibility(View.VISIBLE);
                }
                    }
                });
    }

    //关注
    public void changeAttentionStatus(String attentionStatus) {

        // Status "0" sets isAttention to "2" on every loaded video and status "1" sets it to "0";
        // any other value changes nothing but still refreshes. attentionStatus must be non-null.
        if (attentionStatus.equals("0")) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).shortVedioVOApps != null) {
                    for (int j = 0; j < mList.get(i).shortVedioVOApps.size(); j++) {
                        mList.get(i).shortVedioVOApps.get(j).isAttention = "2";
                    }
                }
            }

        } else if (attentionStatus.equals("1")) {
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).shortVedioVOApps != null) {
                    for (int j = 0; j < mList.get(i).shortVedioVOApps.size(); j++) {
                        mList.get(i).shortVedioVOApps.get(j).isAttention = "0";
                    }
                }
            }
        }

        if (worksAdapter != null) {
            worksAdapter.notifyDataSetChanged();
        }
    }
}
