/*
 * Shows the videos the user has liked in a three-column grid, fetched page by page by POSTing a
 * JSON body to thumbsupList70u20. It uses the same layout, response bean and adapter as the
 * collection screen, and replaces the empty-state image and text with like-specific ones. onResume
 * and pull-to-refresh reset pageIndex to 1 and send "reflush"; load-more increments it and sends
 * "load". The success handler clears or extends the shared mList, creates the adapter once and
 * then only notifies it. The empty-or-list visibility is decided from the size of mList. On error
 * a load-more restores pageIndex, and both indicators are finished without a failure flag.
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

public class MyDoLikeFragment extends BaseFragment {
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
     * The root is kept across onCreateView calls and detached from its old parent before reuse.
     */
    private View view;

    private int pageIndex = 1;
    /**
     * 30 items per page, which is 10 full rows of three.
     */
    private int pageSize = 30;
    /**
     * Holds mList itself, so new pages only need notifyDataSetChanged after the first creation.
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
        // Guarded so that repeated onCreateView calls on the cached grid do not add more spacing
        // decorations.
        if (cyCollectVideo.getItemDecorationCount() == 0) {
            cyCollectVideo.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(getContext(),1), true));
        }
        // The layout manager's 3 columns match the span count given to the decoration above.
        cyCollectVideo.setLayoutManager(new GridLayoutManager(getContext(), 3));
        smCollectVideoLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                pageIndex = 1;
                // The indicator is left running here; the callbacks finish it.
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
        // The layout is shared with the collection screen, so its empty-state image and tip text
        // are replaced with the like-specific ones on every onCreateView.
        ivCollectVideoBg.setImageResource(R.mipmap.ic_empty_do_like_bg);
        tvTips.setText("您还没有点赞的作品");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        pageIndex = 1;
        rerquestData("reflush");
    }

    private void rerquestData(String state) {
        // The same parameter builder as the collection screen is used. For example, page 2 sends
        // "2" and "30".
        String orderStatusString = UploadParamsUtils.getCollectVideoList( "" + pageIndex, "" + pageSize);
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/thumbsupList70u20")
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
                        // The reply has the same shape as the collection list, so the same bean
                        // type and vedioList field are read.
                        MyCollectVideoResponsBean myCollectVideoResponsBean = JsonUtils.getMyCollectVideoResponsBean(jsonString);
                        if (myCollectVideoResponsBean != null) {
                            // Items are added only for code 200 with a non-empty vedioList, and
                            // the adapter is created once over mList and then notified.
                            if ((myCollectVideoResponsBean.code == 200) && (myCollectVideoResponsBean.data != null) && (myCollectVideoResponsBean.data.vedioList!= null) && (myCollectVideoResponsBean.data.vedioList.size() > 0)) {
                                //成功返回视频列表
                                mList.addAll(myCollectVideoResponsBean.data.vedioList);
                                //实例化适配器
                                if (myOrderAdapter == null) {
                                    // mList itself is handed to the adapter; later pages change
                                    // that list in place and notify.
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
                        // The check covers everything accumulated so far, not just this reply.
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
                        if (state.equals("reflush")) {
                            // Unlike the collection screen, the refresh is finished without the
                            // false failure flag. The earlier list is kept because only onSuccess
                            // clears it.
                            smCollectVideoLayout.finishRefresh();
                        } else if (state.equals("load")) {
                            // Brings the page back so that the next load-more repeats the page
                            // that failed.
                            pageIndex--;
                            smCollectVideoLayout.finishLoadMore();
                        }
                    }
                });
    }

}
