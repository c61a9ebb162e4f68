/*
 * Shows the feed of followed authors. It shows either a paged list of videos from those authors
 * or, when the server sends recommended authors instead, a list of those authors with a button to
 * follow them all. One GET endpoint fills both lists, and its response decides which of the two
 * panels is visible. That request runs again on pull-to-refresh, on load-more, whenever the
 * fragment is shown again, and after a successful follow-all. EventBus messages posted elsewhere
 * change the follow, collect, comment, share and like fields in the cached lists and redraw the
 * adapters, so the lists stay in step without a new request.
 */
package com.jalvitor.bowlhealth.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.AttentionDataAdapter;
import com.jalvitor.bowlhealth.adapter.RecommandAuthorAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.RecommandAuthorListResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.bean.request.AttentionAllAuthorRequestBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.message.CancleOrCollectViedeo;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.message.ChangeVideoLikeAndShareNumMessage;
import com.jalvitor.bowlhealth.message.CommentVideoNumMessage;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.google.gson.Gson;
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

public class AttentionFragment extends BaseFragment {

    private View view;
    /**
     * Page number sent to the server, starting at 1. Every full reload resets it to 1. It goes up
     * before a load-more request and back down if that request fails, so the same page is asked
     * for again next time.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.cy_attention_data_list)
    RecyclerView cyAttentionDataList;
    @BindView(R.id.attention_data_list)
    SmartRefreshLayout attentionDataList;
    private Gson gson;
    @BindView(R.id.cy_recommadn_author_list)
    RecyclerView cyRecommadnAuthorList;
    @BindView(R.id.tv_attention_all_author)
    TextView tvAttentionAllAuthor;
    @BindView(R.id.rl_recommand_author_layout)
    RelativeLayout rlRecommandAuthorLayout;
    private AttentionDataAdapter attentionDataAdapter;
    /**
     * Rows for the video panel. The adapter is built from this list once and afterwards only
     * notified, so updates change this list in place instead of replacing it.
     */
    private List<ShortVideoListResponseBean.DataBean.VedioListBean> mList = new ArrayList<>();
    /**
     * Rows for the recommended-author panel. Their authorIds are exactly what follow-all sends.
     */
    private List<RecommandAuthorListResponseBean.RecommandAuthorListBean.AuthorsBean> authorList = new ArrayList<>();
    private RecommandAuthorAdapter recommandAuthorAdapter;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated root is kept across onCreateView calls, so a second call reuses the same
        // view tree instead of inflating again.
        if (view == null) {
            view = inflater.inflate(R.layout.attention_fragment_layout,container,false);
        }
        //缓存的rootView需要判断是否已经被加过parent，如果有parent需要从parent删除，
        // 要不然会发生这个rootview已经有parent的错误。
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Runs on every call so the bound fields point at the views of the current, possibly
        // cached, root.
        ButterKnife.bind(this,view);
        gson = new Gson();
        // onCreateView can run more than once for this fragment, and EventBus rejects registering
        // the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        cyAttentionDataList.setLayoutManager(manager);
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        cyRecommadnAuthorList.setLayoutManager(manager1);
        // Both panels stay hidden until the first response decides which one to show.
        rlRecommandAuthorLayout.setVisibility(View.GONE);
        attentionDataList.setVisibility(View.GONE);
        attentionDataList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Going back to page 1 together with "reflush" makes onSuccess clear mList before
                // it adds the new page.
                pageIndex = 1;
                getAttentionAuthorAndVideo("reflush");
            }
        });
        attentionDataList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent. onError undoes this if the
                // request fails.
                pageIndex++;
                getAttentionAuthorAndVideo("load");
                attentionDataList.finishLoadMore();
            }
        });
        getAttentionAuthorAndVideo("reflush");
    }

    @OnClick(R.id.tv_attention_all_author)
    public void onViewClicked() {
        attentionAllAuthor();
    }

    /**
     * Posts the ids of every recommended author now shown in a single request. On code 200 it
     * hides the author panel and reloads page 1. For any other parsed response it shows the server
     * message in a toast. If the body can't be parsed into a bean, nothing changes. The loading
     * dialog is dismissed on both success and error.
     */
    private void attentionAllAuthor() {
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(getActivity());
        loadingDialogUtil.show();
        List<String> list = new ArrayList<>();
        for (int i = 0;i < authorList.size();i++){
            list.add(authorList.get(i).authorId);
        }
        AttentionAllAuthorRequestBean attentionAllAuthorRequestBean = new AttentionAllAuthorRequestBean();
        attentionAllAuthorRequestBean.authorIds = list;
        // The serialized id list goes through UploadParamsUtils before being posted as the JSON
        // body. The response body goes through JsonUtils.getDecryptJson before parsing.
        String json =  UploadParamsUtils.attentionAllAuthor(gson.toJson(attentionAllAuthorRequestBean));
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/aKeyConcern").upJson(json).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                String json = JsonUtils.getDecryptJson(response.body());
                BaseResponseBean userRegisterResponseBean = JsonUtils.getSuccessJsonBean(json);
                if (userRegisterResponseBean != null && userRegisterResponseBean.code == 200){
                    rlRecommandAuthorLayout.setVisibility(View.GONE);
                    pageIndex = 1;
                    getAttentionAuthorAndVideo("reflush");
                }else if (userRegisterResponseBean != null){
                    Toast.makeText(getContext(), userRegisterResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * state is "reflush" for a full reload or "load" for the next page. authorList is emptied at
     * once, but mList is only emptied once a reload succeeds. For example, a load with pageIndex 2
     * appends page 2's videos to mList; if that request fails, pageIndex goes back to 1 and the
     * old rows stay.
     */
    private void getAttentionAuthorAndVideo(final String state) {
        authorList.clear();
        if (recommandAuthorAdapter != null){
            recommandAuthorAdapter.notifyDataSetChanged();
        }
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/getAttentionRecommend?pageIndex=" +pageIndex
                + "&pageSize=" + pageSize).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Clearing here, not before the request, keeps the old videos on screen until the
                // new ones arrive.
                if (state.equals("reflush")){
                    mList.clear();
                    attentionDataList.finishRefresh();
                }else if (state.equals("load")){
                    attentionDataList.finishLoadMore();
                }
                String json = JsonUtils.getDecryptJson(response.body());
                RecommandAuthorListResponseBean recommandAuthorListResponseBean = JsonUtils.getRecommandAuthorListResponseBean(json);
                if (recommandAuthorListResponseBean != null && recommandAuthorListResponseBean.data != null){
                    // A non-empty authors list wins: the author panel is shown and the video panel
                    // hidden, even if vedioList is also present. Only when there are no authors
                    // are the videos shown and appended.
                    if (recommandAuthorListResponseBean.data.authors != null && recommandAuthorListResponseBean.data.authors.size() > 0){
                        rlRecommandAuthorLayout.setVisibility(View.VISIBLE);
                        attentionDataList.setVisibility(View.GONE);
                        authorList.addAll(recommandAuthorListResponseBean.data.authors);
                        // The adapter is created once, on the first non-empty response, and only
                        // notified after that.
                        if (recommandAuthorAdapter == null){
                            recommandAuthorAdapter = new RecommandAuthorAdapter(getContext(),authorList);
                            cyRecommadnAuthorList.setAdapter(recommandAuthorAdapter);
                        }else {
                            recommandAuthorAdapter.notifyDataSetChanged();
                        }
                    }else {
                        rlRecommandAuthorLayout.setVisibility(View.GONE);
                        attentionDataList.setVisibility(View.VISIBLE);
                        // A null vedioList appends nothing, so a "load" then only refreshes the
                        // same rows.
                        if (recommandAuthorListResponseBean.data.vedioList != null){
                            mList.addAll(recommandAuthorListResponseBean.data.vedioList);
                        }
                        if (attentionDataAdapter == null){
                            attentionDataAdapter = new AttentionDataAdapter(getContext(),mList);
                            cyAttentionDataList.setAdapter(attentionDataAdapter);
                        }else {
                            attentionDataAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure only the spinner is stopped. The shown data is left as it was.
                if (state.equals("reflush")){
                    attentionDataList.finishRefresh();
                }else if (state.equals("load")){
                    pageIndex--;
                    attentionDataList.finishLoadMore();
                }
            }
        });
    }

    // 注意 @Subscribe 方法不能是private 或者static
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ChangeAttentionStatuMessage message){
        if (message != null){
            for (int i = 0;i < authorList.size();i++){
                String authorId = authorList.get(i).authorId;
                if (message.authorId.equals(authorId) && message.type.equals("0")){
                    authorList.get(i).isAttention = "1";
                }else if (message.authorId.equals(authorId) && message.type.equals("1")){
                    authorList.get(i).isAttention = "0";
                }
            }
            if (recommandAuthorAdapter != null){
                recommandAuthorAdapter.notifyDataSetChanged();
            }
            for (int i = 0;i < mList.size();i++){
                String authorId = mList.get(i).authorId;
                if (message.authorId.equals(authorId) && message.type.equals("0")){
                    mList.get(i).isAttention = "1";
                }else if (message.authorId.equals(authorId) && message.type.equals("1")){
                    mList.get(i).isAttention = "0";
                }
            }
            if (attentionDataAdapter != null){
                attentionDataAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it reloads from page 1, so follow changes
        // made on other screens show up.
        if (!hidden){
            pageIndex = 1;
            getAttentionAuthorAndVideo("reflush");
        }
    }

    //收藏或取消收藏短视频
    // 注意 @Subscribe 方法不能是private 或者static
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CancleOrCollectViedeo viedeo){
        if (viedeo != null){
            if (mList != null){
                for (int i = 0;i < mList.size();i++){
                    if (mList.get(i).getId().equals(viedeo.videoId)){
                        if (viedeo.type.equals("1")){
                            mList.get(i).isCollect = "1";
                        }else if (viedeo.type.equals("0")){
                            mList.get(i).isCollect = "0";
                        }
                    }
                }
                if (attentionDataAdapter != null){
                    attentionDataAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    //评论完视频，然后评论列表评论数量加一
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(CommentVideoNumMessage message){
        if (mList != null){
            for (int i = 0;i < mList.size();i++){
                if (message.videoId.equals(mList.get(i).getId())){
                    mList.get(i).setCommentNum("" + (Integer.valueOf(mList.get(i).getCommentNum()) + 1));
                }
            }
            if (attentionDataAdapter != null){
                attentionDataAdapter.notifyDataSetChanged();
            }
        }
    }
    //分享、点赞或取消点赞视频，然后更新列表中的分享数和点赞数
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ChangeVideoLikeAndShareNumMessage message){
        if (message != null ){
            if (mList != null && mList.size() > 0){
                if (!TextUtils.isEmpty(message.videoId)){
                    for (int i = 0;i < mList.size();i++){
                        if (mList.get(i).getId().equals(message.videoId)){
                            if (message.type.equals("1")){
                                mList.get(i).setShareNum("" + (Integer.valueOf(mList.get(i).getShareNum()) + 1));
                            }else if (message.type.equals("2")){
                                mList.get(i).setLikeNum("" + (Integer.valueOf(mList.get(i).getLikeNum()) + 1));
                                mList.get(i).setIslike("1");
                            }else if (message.type.equals("3")){
                                mList.get(i).setLikeNum("" + (Integer.valueOf(mList.get(i).getLikeNum()) - 1));
                                mList.get(i).setIslike("0");
                            }
                        }
                    }
                    if (attentionDataAdapter != null){
                        attentionDataAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreateView. Until then, events keep updating the lists
        // even while the fragment is hidden.
        EventBus.getDefault().unregister(this);
    }
}
