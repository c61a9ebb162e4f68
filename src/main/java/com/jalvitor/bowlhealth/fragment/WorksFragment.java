/*
 * Lists one author's short-video works in a three-column staggered grid, with paged loading and an
 * empty-state layout. The author id comes in through the fragment arguments. onResume restarts
 * from page 1 and load-more asks for the next page. Each page is fetched with a GET whose query
 * holds page, size and author id, then decrypted and parsed. changeAttentionStatus rewrites the
 * isAttention value of every loaded item and refreshes the grid.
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
 * 短视频 -  作品
 */

public class WorksFragment extends BaseFragment {


    @BindView(R.id.cy_works_list)
    RecyclerView cyWorksList;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    /**
     * 1-based page number. onResume resets it to 1, load-more raises it, and a failed request for
     * a later page lowers it again.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    private String authorId;
    private WorksAdapter worksAdapter;
    private View view;
    /**
     * The adapter is built on this same list instance, so changes to it followed by
     * notifyDataSetChanged update the grid.
     */
    private List<ShortVideoListResponseBean.DataBean.VedioListBean> mList = new ArrayList<>();
    @BindView(R.id.tv_empty_tips)
    TextView tvEmptyTips;
    @BindView(R.id.sm_works_layout)
    SmartRefreshLayout smWorksLayout;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    /**
     * Stores the id under "authorId". onCreate reads that key back, so this factory is how the
     * fragment gets its arguments.
     */
    public static WorksFragment getInstance(String id) {
        WorksFragment worksFragment = new WorksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("authorId", id);
        worksFragment.setArguments(bundle);
        return worksFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null, so creating the fragment without the factory makes this
        // line throw.
        authorId = getArguments().getString("authorId");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null == view) {
            view = inflater.inflate(R.layout.works_fragment_layout, container, false);
        }
        // A cached view that is still attached elsewhere must be detached before it is returned.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if (null != viewGroup) {
            viewGroup.removeView(view);
        }
        ButterKnife.bind(this, view);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        // The cached view keeps its decorations, so spacing is added only once. Otherwise each
        // view re-creation would stack another 3dp gap.
        if (cyWorksList.getItemDecorationCount() == 0) {
            cyWorksList.addItemDecoration(new GridSpacingItemDecoration(3,AppUtil.dip2px(getContext(), 3.0f),true));
        }
        cyWorksList.setHasFixedSize(true);
        cyWorksList.setNestedScrollingEnabled(false);
        cyWorksList.setLayoutManager(staggeredGridLayoutManager);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        smWorksLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced, requested and the spinner stopped at once, with no guard
                // against overlapping loads.
                pageIndex++;
                loadWorkData(pageIndex);
                smWorksLayout.finishLoadMore();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        // Clears the list and redraws before reloading, so the grid is empty until page 1 arrives.
        mList.clear();
        if (worksAdapter != null) {
            worksAdapter.notifyDataSetChanged();
        }
        loadWorkData(pageIndex);
    }

    /**
     * 加载作品
     */
    private void loadWorkData(final int index) {
        // Page, size and author id are joined into the query string as plain text.
        String url = Constant.BaseUrl + "/app/shortVedio/authorVideoList70u20?" + "pageIndex=" + index + "&pageSize=" + pageSize + "&authorId=" + authorId;
        OkGo.<String>get(url)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        String decryptJson = JsonUtils.getDecryptJson(result);
                        ShortVideoListResponseBean shortVideoList = JsonUtils.getShortVideoList(decryptJson);
                        if (null!=shortVideoList&&shortVideoList.getData() != null&&shortVideoList.getData().getVedioList() != null) {
                            // Page 1 replaces the list in the callback too, so only one refresh's
                            // rows remain even if requests overlap.
                            if (index == 1) {
                                mList.clear();
                            }
                            mList.addAll(shortVideoList.getData().getVedioList());
                            if (worksAdapter == null) {
                                worksAdapter = new WorksAdapter(getContext(), mList);
                                cyWorksList.setAdapter(worksAdapter);
                            } else {
                                worksAdapter.notifyDataSetChanged();
                            }
                        }
                        // The empty layout also updates after an unparsable response, based on
                        // whatever the list already holds.
                        if (mList.size() > 0) {
                            rlEmptyLayout.setVisibility(View.GONE);
                        } else {
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only later pages roll back. For example, a failed page 3 sets pageIndex
                        // to 2, while a failed page 1 stays at 1.
                        if (index > 1) {
                            pageIndex--;
                        }
                    }
                });
    }

    /**
     * 更新关注状态
     */
    public void changeAttentionStatus(String status){
        // "0" sets every loaded item's isAttention to "2", "1" sets it to "0", and any other value
        // leaves the items unchanged but still redraws. A null status throws.
        if(status.equals("0")){
            for(int i =0;i<mList.size();i++){
                mList.get(i).isAttention = "2";
            }
        }else if(status.equals("1")){
            for(int i =0;i<mList.size();i++){
                mList.get(i).isAttention = "0";
            }
        }
        if(null!=worksAdapter){
            worksAdapter.notifyDataSetChanged();
        }
    }



}
