/*
 * Shows one author's albums in a vertical list inside a pull-to-refresh layout, with an
 * empty-state panel when there are none. The author id travels in the arguments Bundle from
 * getInstance to onCreate. Each onResume resets to page 1 and calls loadWorkData, whose success
 * callback fills mList, creates the AlbumAdapter on the first data and toggles the empty panel.
 * The root view is kept across view recreations, and changeAttentionStatus rewrites the follow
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

public class AlbumFragment extends BaseFragment {

    @BindView(R.id.cy_works_list)
    RecyclerView cyWorksList;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.sm_works_layout)
    SmartRefreshLayout smWorksLayout;

    private View view;
    /**
     * Page sent with the next request; reset to 1 on every resume, and with load-more disabled it
     * never goes past 1.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Albums currently loaded; handed to the adapter when it is first built and refreshed through
     * notifyDataSetChanged after each later change.
     */
    private List<AuthorAlbumListResponseBean.AuthorAlbumListBean> mList = new ArrayList<>();
    private String authorId;
    /**
     * Stays null until the first response that carries data.
     */
    private AlbumAdapter worksAdapter;

    /**
     * Puts authorId in the arguments Bundle, from which onCreate reads it back, so the id is also
     * there when the system re-creates the fragment.
     */
    public static AlbumFragment getInstance(String authorId) {
        AlbumFragment instance = new AlbumFragment();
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The root view is inflated once and kept in the field, so a later onCreateView returns
        // the same view instead of a fresh one.
        if (view == null) {
            view = inflater.inflate(R.layout.works_fragment_layout, container, false);
        }
        // A kept view may still be attached to the previous container; it is detached first
        // because a view that has a parent cannot be added to another.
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

        // Load-more is off, so only page 1, at most pageSize albums, is ever requested.
        smWorksLayout.setEnableLoadMore(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts from page 1: the list is emptied and the adapter notified before
        // the request, so old rows disappear at once instead of staying until the reply arrives.
        pageIndex = 1;
        mList.clear();
        if (worksAdapter != null) {
            worksAdapter.notifyDataSetChanged();
        }
        loadWorkData(pageIndex);
    }

    private void loadWorkData(int pageIndex) {
        // Example: pageIndex 1, pageSize 30 and authorId "42" give
        // ".../spacialList70u20?pageIndex=1&pageSize=30&authorId=42".
        String url = Constant.BaseUrl + "/app/shortVedio/spacialList70u20?pageIndex=" + pageIndex + "&pageSize=" + pageSize + "&authorId=" + authorId;

        OkGo.<String>get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        // The body goes through JsonUtils.getDecryptJson before parsing; a null
                        // bean or null data leaves mList unchanged.
                        String decryptJson = JsonUtils.getDecryptJson(response.body());
                        AuthorAlbumListResponseBean authorAlbumListResponseBean = JsonUtils.getAuthorAlbumListResponseBean(decryptJson);
                        if (authorAlbumListResponseBean != null && authorAlbumListResponseBean.data != null) {
                            // Page 1 replaces the list and a later page appends, so two
                            // overlapping page-1 replies do not stack their albums.
                            if (pageIndex == 1) {
                                mList.clear();
                            }
                            mList.addAll(authorAlbumListResponseBean.data);
                            if (worksAdapter == null) {
                                worksAdapter = new AlbumAdapter(getContext(), mList);
                                cyWorksList.setAdapter(worksAdapter);
                            }else {
                                worksAdapter.notifyDataSetChanged();
                            }
                        }

                        // The empty panel is chosen from mList after the update, so a reply that
                        // cannot be parsed still shows it when nothing is loaded.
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
        // any other value changes nothing but still refreshes the list. attentionStatus must be
        // non-null, as equals is called on it.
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
