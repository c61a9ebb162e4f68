/*
 * Shows the user's collected videos in a three-column grid, fetched page by page by POSTing a JSON
 * body to myCollect. onResume and pull-to-refresh reset pageIndex to 1 and send "reflush";
 * load-more increments it and sends "load". The success handler clears or extends the shared mList
 * and feeds the one adapter. The refresh indicators are finished only inside the callbacks, and on
 * error with false. Code 200 with a non-empty vedioList adds items, and code 205 shows the empty
 * layout. The final empty-or-list visibility always comes from the size of mList.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * @Description: 收藏视频
 */
public class MyCollectionFragment extends BaseFragment {

    @BindView(R.id.cy_collect_video)
    RecyclerView cyCollectVideo;
    @BindView(R.id.sm_collect_video_layout)
    SmartRefreshLayout smCollectVideoLayout;
    @BindView(R.id.rl_no_collect_video_layout)
    RelativeLayout rlNoCollectVideoLayout;
    @BindView(R.id.iv_collect_video_bg)
    ImageView ivCollectVideoBg;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * The root is cached across onCreateView calls so the same views and adapter are reused.
     */
    private View view;

    private int pageIndex = 1;
    /**
     * 30 items per request, which is 10 full rows in the three-column grid.
     */
    private int pageSize = 30;
    /**
     * Created on the first non-empty success and holds mList itself, so later pages only need a
     * notify.
     */
    private MyCollectVideoAdapter myOrderAdapter;
    private List<MyCollectVideoResponsBean.MyCollectVideoBean.ThumbsupListBean> mList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_my_collect_video_page, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        // onCreateView can run again on the same cached RecyclerView, so the decoration is added
        // only when none exists; adding it each time would stack the spacing.
        if (cyCollectVideo.getItemDecorationCount() == 0) {
            // The span count 3 here must match the 3 columns of the GridLayoutManager below.
            cyCollectVideo.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(),1), true));
        }
        // setLayoutManager replaces any earlier manager, so no guard is needed here.
        cyCollectVideo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The listeners are set again on each onCreateView, on the same cached layout.
        smCollectVideoLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                pageIndex = 1;
                // The indicator keeps running until onSuccess or onError finishes it.
                rerquestData("reflush");
            }
        });
        smCollectVideoLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                pageIndex ++;
                rerquestData("load");
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        rerquestData("reflush");
    }

    private void rerquestData(String state) {
        // Page values are passed as strings, for example "1" and "30", and the result is sent as
        // the JSON body.
        String orderStatusString = UploadParamsUtils.getCollectVideoList( "" + pageIndex, "" + pageSize);
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/myCollect")
                .upJson(orderStatusString)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (state.equals("reflush")) {
                            //下拉刷新
                            mList.clear();
                            smCollectVideoLayout.finishRefresh();
                        } else if (state.equals("load")) {
                            smCollectVideoLayout.finishLoadMore();
                        }
                        //接口返回的加密数据先进行解密，然后再解析
                        String jsonString = JsonUtils.getDecryptJson(response.body());
                        MyCollectVideoResponsBean myCollectVideoResponsBean = JsonUtils.getMyCollectVideoResponsBean(jsonString);
                        // A null bean changes nothing in mList, but the visibility check below
                        // still runs.
                        if (myCollectVideoResponsBean != null) {
                            // Only code 200 with a non-empty vedioList adds items. The adapter
                            // over the whole mList is set once and then notified.
                            if ((myCollectVideoResponsBean.code == 200) && (myCollectVideoResponsBean.data != null) && (myCollectVideoResponsBean.data.vedioList!= null) && (myCollectVideoResponsBean.data.vedioList.size() > 0)) {
                                //成功返回视频列表
                                mList.addAll(myCollectVideoResponsBean.data.vedioList);
                                //实例化适配器
                                if (myOrderAdapter == null) {
                                    myOrderAdapter = new MyCollectVideoAdapter(getContext(), mList);
                                    cyCollectVideo.setAdapter(myOrderAdapter);
                                } else {
                                    myOrderAdapter.notifyDataSetChanged();
                                }
                            } else if (myCollectVideoResponsBean.code == 205) {
                                rlNoCollectVideoLayout.setVisibility(View.VISIBLE);
                                smCollectVideoLayout.setVisibility(View.GONE);
                            }
                        }
                        // With a "reflush" that returned no items, mList is empty here and the
                        // empty layout is shown.
                        if(mList.size()>0){
                            rlNoCollectVideoLayout.setVisibility(View.GONE);
                            smCollectVideoLayout.setVisibility(View.VISIBLE);
                        }else{
                            rlNoCollectVideoLayout.setVisibility(View.VISIBLE);
                            smCollectVideoLayout.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // false tells the layout that the refresh failed. mList keeps its earlier
                        // contents because only onSuccess clears it.
                        if (state.equals("reflush")) {
                            smCollectVideoLayout.finishRefresh(false);
                        } else if (state.equals("load")) {
                            // Undoes the increment made before the request, so the next load-more
                            // asks for the same page.
                            pageIndex--;
                            smCollectVideoLayout.finishLoadMore(false);
                        }
                    }
                });
    }

}
