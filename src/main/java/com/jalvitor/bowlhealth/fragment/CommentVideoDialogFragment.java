/*
 * Shows one video's comments in a bottom sheet and lets a logged-in user post new ones.
 * newInstance packs the video id into the arguments, onCreate reads it back, and onViewCreated
 * loads the first page with initCommentData. Each load-more swipe raises pageIndex and appends the
 * next page to mShortVideoCommentList, a list the adapter shares. A comment can be posted from the
 * inline field or from the pop-up editor that the bottom bar opens. On code 200 the fragment posts
 * a CommentVideoNumMessage, resets pageIndex to 1, clears the list and reloads from the first
 * page, and on code 205 it restarts the login flow.
 */
package com.jalvitor.bowlhealth.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.adapter.CommentVideoAadapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoCommentListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.message.CommentVideoNumMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.MyDialog;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CommentVideoDialogFragment extends BaseBottomSheetFragment {
    /**
     * Argument key for the video id; the position uses the literal key "position" instead of a
     * constant.
     */
    private static final String VIDEO_ID = "videoId";
    @BindView(R.id.cy_comment_list)
    RecyclerView cyCommentList;
    @BindView(R.id.sw_comment_layout)
    SmartRefreshLayout swCommentLayout;
    @BindView(R.id.tv_public_comment)
    TextView tvPublicComment;
    @BindView(R.id.rl_bottom_comment_layout)
    RelativeLayout rlBottomCommentLayout;
    @BindView(R.id.tv_no_content_tips)
    TextView tvNoContentTips;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;
    @BindView(R.id.edt_comment_video)
    TextView edtCommentVideo;
    /**
     * Created on the first non-empty load and then reused; it holds the same list object as
     * mShortVideoCommentList, so later loads only change that list and call notifyDataSetChanged.
     */
    private CommentVideoAadapter commentVideoAadapter;
    private String videoId;
    private int position;
    /**
     * Page number sent to the server, starting at 1; load-more increments it and a successful post
     * resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Number of comments requested per page.
     */
    private int pageSize = 10;
    /**
     * Holds every page loaded so far; onViewCreated starts a fresh load only while it is empty, so
     * a recreated view reuses the comments already fetched.
     */
    private List<ShortVideoCommentListResponseBean.DataBean.ShortVideoCommentBean> mShortVideoCommentList = new ArrayList<>();
    /**
     * The pop-up editor most recently built by showCommentPop; each call replaces it with a new
     * dialog.
     */
    public MyDialog dialog;
    private EditText edtCommentPop;
    @BindView(R.id.rl_close_comment_layout)
    RelativeLayout rlCloseCommentLayout;
    private int edtHeightDifference;
    /**
     * Inflated once and kept across view recreation; onCreateView detaches it from any former
     * parent before returning it.
     */
    private View view;
    // Opens the soft keyboard for the comment pop-up after it has been shown
    private Handler softInputHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppUtil.showSoftInput(getContext(),edtCommentPop);
        }
    };

    /**
     * Puts the video id and position into the arguments so they survive fragment recreation;
     * onCreate reads them back.
     */
    public static CommentVideoDialogFragment newInstance(String videoId, int position) {
        CommentVideoDialogFragment fragment = new CommentVideoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(VIDEO_ID, videoId);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        videoId = getArguments().getString(VIDEO_ID);
        position = getArguments().getInt("position", 0);
        // Hands the base class a top offset of 171 dp, converted to pixels for the current screen
        // density.
        setTopOffset(AppUtil.dip2px(getActivity(), 171));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.comment_video_list_layout, container, false);
        }
        // A View can have only one parent, so a reused view still attached to an old container
        // must be removed before it is returned again.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Rebinds the annotated fields and click handlers on every call, including when the cached
        // view is reused.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only load-more is used; pull-to-refresh is turned off.
        swCommentLayout.setEnableRefresh(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cyCommentList.setLayoutManager(linearLayoutManager);
        if (mShortVideoCommentList.isEmpty()) {
            initCommentData();
        }
        swCommentLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances the page before requesting; for example, after page 1 a swipe asks for
                // page 2, and its rows are appended after the first ten.
                pageIndex++;
                initCommentData();
                swCommentLayout.finishLoadMore();
            }
        });
    }

    /**
     * Handles the three clickable views of the sheet: close, publish from the inline field, and
     * open the pop-up editor.
     */
    @OnClick({R.id.rl_close_comment_layout, R.id.tv_public_comment, R.id.rl_bottom_comment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_close_comment_layout:
                // The sheet is closed by setting its bottom-sheet behavior to hidden, and the
                // behavior is null-checked first.
                if (getBehavior() != null) {
                    getBehavior().setState(BottomSheetBehavior.STATE_HIDDEN);
                }
                break;
            case R.id.tv_public_comment:
                // A user with no stored login is sent to the verification-code screen instead of
                // posting.
                if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                } else {
                    // Text made only of whitespace counts as empty and produces only a prompt
                    // toast.
                    if (!TextUtils.isEmpty(edtCommentVideo.getText().toString().trim())) {
                        // Content type "1" is the same value the comment fetch sends as
                        // contentType=1.
                        String commentVideoParams = UploadParamsUtils.commentVideo(videoId, "1", edtCommentVideo.getText().toString().trim());
                        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/addCommentNew")
                                .upJson(commentVideoParams)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // The body is decrypted and then parsed; a null bean
                                        // matches none of the branches below, so nothing is shown.
                                        BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                        if (baseResponseBean != null && baseResponseBean.code == 200) {
                                            // The callback can arrive after the fragment has left
                                            // its activity, so the context is checked before the
                                            // toast.
                                            if (getContext() != null) {
                                                Toast.makeText(getContext(), "评论成功", Toast.LENGTH_LONG).show();
                                            }
                                            // Posts the video id on the default EventBus for any
                                            // subscriber that tracks comment counts.
                                            EventBus.getDefault().post(new CommentVideoNumMessage(videoId));
                                            // The list is cleared and reloaded from page 1, so the
                                            // fresh first page replaces the old rows instead of
                                            // being appended after them.
                                            pageIndex = 1;
                                            mShortVideoCommentList.clear();
                                            initCommentData();
                                        } else if (baseResponseBean != null && baseResponseBean.code == 205) {
                                            AppUtil.reStartLogin(getContext());
                                        } else if (baseResponseBean != null && getContext() != null) {
                                            // Any other code shows the server's own message.
                                            Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                    } else {
                        Toast.makeText(getContext(), "请填写评论内容", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case R.id.rl_bottom_comment_layout:
                showCommentPop();
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new full-width pop-up editor on every tap of the bottom bar, wires up its
     * background and publish button, shows it, and schedules the soft keyboard.
     */
    private void showCommentPop() {
        // Inflated with no parent because setContentView below supplies the layout params.
        View inflate = getLayoutInflater().inflate(R.layout.comment_video_pop_layout, null);
        dialog = new MyDialog(getActivity(), R.style.transparentFrameWindowStyle);
        // The field is overwritten for each pop-up, so softInputHandler focuses the field of the
        // pop-up currently shown.
        edtCommentPop = inflate.findViewById(R.id.edt_comment_video);
        RelativeLayout rlDialogLayout = inflate.findViewById(R.id.rl_dialog_layout);
        // Tapping the pop-up's root layout dismisses it.
        rlDialogLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // This local shadows the field of the same name; it is the pop-up's own publish button.
        TextView tvPublicComment = inflate.findViewById(R.id.tv_public_comment);
        tvPublicComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                } else {
                    if (!TextUtils.isEmpty(edtCommentPop.getText().toString().trim())) {
                        // A tap that AppUtil.isFastClick reports as a rapid repeat is dropped, so
                        // a quick double tap does not send the comment twice.
                        if (AppUtil.isFastClick()) {
                            return;
                        }
                        String commentVideoParams = UploadParamsUtils.commentVideo(videoId, "1", edtCommentPop.getText().toString().trim());
                        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/addCommentNew")
                                .upJson(commentVideoParams)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                                        if (baseResponseBean != null && baseResponseBean.code == 200) {
                                            if (getContext() != null) {
                                                Toast.makeText(getContext(), "评论成功", Toast.LENGTH_LONG).show();
                                            }
                                            // Unlike the inline path, a success here also closes
                                            // the pop-up before the list is reloaded.
                                            dialog.dismiss();
                                            EventBus.getDefault().post(new CommentVideoNumMessage(videoId));
                                            pageIndex = 1;
                                            mShortVideoCommentList.clear();
                                            initCommentData();
                                        } else if (baseResponseBean != null && baseResponseBean.code == 205) {
                                            AppUtil.reStartLogin(getContext());
                                        } else if (baseResponseBean != null && getContext() != null) {
                                            Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                    } else {
                        Toast.makeText(getContext(), "请填写评论内容", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        // Places the window full width at x 0, with y set to the display height, and applies the
        // attributes through onWindowAttributesChanged.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;//新位置X坐标
        lp.y = getActivity().getWindowManager().getDefaultDisplay().getHeight();//新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);//点击外部可消失
        dialog.show();
        // The keyboard request is delayed 200 ms so that it runs after show() has put the dialog
        // on screen.
        softInputHandler.sendEmptyMessageDelayed(0,200);

    }

    /**
     * Requests page pageIndex of size pageSize for this video, appends its comments to
     * mShortVideoCommentList, and then switches between the list and the empty-state text. It
     * never clears the list itself; a caller that wants a fresh list clears it and resets
     * pageIndex first, as the publish callbacks do. A failed parse or a non-200 code adds nothing
     * but still updates the visibility.
     */
    public void initCommentData() {
        OkGo.<String>get(Constant.BaseUrl + "/app/shortVedio/getComment?contentId=" + videoId + "&contentType=1&pageIndex=" + pageIndex + "&pageSize=" + pageSize)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ShortVideoCommentListResponseBean shortVideoCommentListResponseBean = JsonUtils.getShortVideoCommentList(JsonUtils.getDecryptJson(response.body()));
                        if (shortVideoCommentListResponseBean != null && shortVideoCommentListResponseBean.code == 200) {
                            // Null data or a null comment list is treated as an empty page.
                            if (shortVideoCommentListResponseBean.getData() != null && shortVideoCommentListResponseBean.getData().getCommentList() != null) {
                                for (int i = 0; i < shortVideoCommentListResponseBean.getData().getCommentList().size(); i++) {
                                    mShortVideoCommentList.add(shortVideoCommentListResponseBean.getData().getCommentList().get(i));
                                }
                            }
                        }
                        // Visibility depends on the total gathered so far, so an empty later page
                        // keeps the earlier comments on screen.
                        if (mShortVideoCommentList.size() > 0) {
                            swCommentLayout.setVisibility(View.VISIBLE);
                            tvNoContentTips.setVisibility(View.GONE);
                            // The adapter is created on the first non-empty result and reused for
                            // later loads.
                            if (commentVideoAadapter == null) {
                                commentVideoAadapter = new CommentVideoAadapter(getContext(), mShortVideoCommentList);
                                cyCommentList.setAdapter(commentVideoAadapter);
                            } else {
                                commentVideoAadapter.notifyDataSetChanged();
                            }
                        } else {
                            swCommentLayout.setVisibility(View.GONE);
                            tvNoContentTips.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }
}
