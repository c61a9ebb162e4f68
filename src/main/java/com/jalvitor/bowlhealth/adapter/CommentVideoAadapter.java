/*
 * Shows a list of short-video comments, one row each, with the author's name, a round avatar, a
 * like icon, the like count, the comment text and a formatted time. Tapping a row's content layout
 * toggles the like on the server through the same endpoint, sending "0" when the comment is not
 * yet liked and "1" when it is. A successful reply updates that comment bean in place and redraws
 * the list. One adapter-wide canPraise flag lets only one like request be in flight at a time.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ShortVideoCommentListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

//视频评论列表
public class CommentVideoAadapter extends RecyclerView.Adapter<CommentVideoAadapter.CommentItemViewHolder> {

    /**
     * Used for inflating rows, loading images, starting activities and showing toasts.
     */
    private final Context mContext;
    /**
     * The constructor keeps this list reference as given, so the adapter and its caller share it.
     * The like callbacks change the like state and count of its items directly.
     */
    private final List<ShortVideoCommentListResponseBean.DataBean.ShortVideoCommentBean> shortVideoCommentList;

    public CommentVideoAadapter(Context mContext, List<ShortVideoCommentListResponseBean.DataBean.ShortVideoCommentBean> shortVideoCommentList) {
        this.mContext = mContext;
        this.shortVideoCommentList = shortVideoCommentList;
    }

    @Override
    public CommentItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item__comment_video_layout, parent, false);
        return new CommentItemViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final CommentItemViewHolder holder, final int position) {
        // Every field of the row comes from the bean at the bound position, read fresh on each
        // bind.
        holder.tvusernameame.setText(shortVideoCommentList.get(position).getUserName());
        //加载用户的头像
        Glide.with(mContext).load(shortVideoCommentList.get(position).getUserPic())
                .placeholder(R.mipmap.ic_small_user_defalut)
                .bitmapTransform(new CropCircleTransformation(mContext))
                .into(holder.ivUserHead);

        // Only "1" and "0" set the icon; for any other value this bind sets no image.
        if (shortVideoCommentList.get(position).getIsLike().equals("1")) {
            holder.ivItemCommentVideoideo.setImageResource(R.mipmap.ic_comment_item_press);
        } else if (shortVideoCommentList.get(position).getIsLike().equals("0")) {
            holder.ivItemCommentVideoideo.setImageResource(R.mipmap.ic_comment_item_normal);
        }

        //给点赞的按钮加点击事件
        holder.rlContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A user who is not logged in goes to GetVerCodeActivity and returns before
                // canPraise is touched, so no request is blocked.
                if (UserInfoUtils.getLoginUserInfo(mContext) == null) {
                    mContext.startActivity(new Intent(mContext, GetVerCodeActivity.class));
                    return;
                }

                // The flag belongs to the adapter, not the row, so while one row's request is
                // pending, taps on every row are ignored.
                if (!canPraise) {
                    return;
                }
                // Cleared before the request is sent. onSuccess or onError sets it back to true,
                // or it is set back at once when no request is sent.
                canPraise = false;
                // The position used here is the one captured when this row was last bound;
                // notifyDataSetChanged rebinds and replaces the listener.
                if (shortVideoCommentList != null && shortVideoCommentList.size() > 0 && shortVideoCommentList.get(position).getIsLike().equals("0")) {
                    //用户没有点赞，那么就去给这个用户的这个评论点赞
                    String doPraise = UploadParamsUtils.doLike("0", shortVideoCommentList.get(position).getId(), "7");
                    // The body is the JSON from UploadParamsUtils.doLike, with the comment id and
                    // the current like state as its first argument.
                    PostRequest request = OkGo.post(Constant.BaseUrl + "/app/shortVedio/thumbsupNew").upJson(doPraise);
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            canPraise = true;
                            //后台返回的已点赞数量居然是String类型
                            String responseBody = response.body();
                            // The reply body is decrypted first and only then parsed into a code
                            // and message.
                            String decryptJson = JsonUtils.getDecryptJson(responseBody);
                            BaseResponseBean doPraisMessageBean = JsonUtils.getSuccessJsonBean(decryptJson);
                            // A null bean does nothing here, but the flag has already been
                            // restored above.
                            if (doPraisMessageBean != null && doPraisMessageBean.code == 205) {
                                //重新登录
                                AppUtil.reStartLogin(mContext);
                            } else if (doPraisMessageBean != null && doPraisMessageBean.code == 200) {
                                // The bean is marked liked only after the server answers 200, so a
                                // failed call leaves the icon as it was.
                                shortVideoCommentList.get(position).setIsLike("1");
                                // The count is stored as a String, so it is parsed, increased and
                                // turned back into text, for example "12" becomes "13".
                                shortVideoCommentList.get(position).setLikeNum((Integer.valueOf(shortVideoCommentList.get(position).getLikeNum()) + 1) + "");
                                // Redraws every row so this row's icon and count text pick up the
                                // new bean values.
                                notifyDataSetChanged();
                            } else if (doPraisMessageBean != null && (doPraisMessageBean.code != 200 && doPraisMessageBean.code != 205)) {
                                // Any code other than 200 or 205 shows the server's message and
                                // changes no state.
                                Toast.makeText(mContext, doPraisMessageBean.msg, Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // A transport error only restores the flag, so the user can tap again;
                            // the bean and icon stay unchanged.
                            canPraise = true;
                        }
                    });
                } else if (shortVideoCommentList != null && shortVideoCommentList.size() > 0 && shortVideoCommentList.get(position).getIsLike().equals("1")) {
                    //用户已经点赞了，那么就去给这个用户的这个评论取消点赞
                    String doPraise = UploadParamsUtils.doLike("1", shortVideoCommentList.get(position).getId(), "7");
                    PostRequest request = OkGo.post(Constant.BaseUrl + "/app/shortVedio/thumbsupNew").upJson(doPraise);
                    request.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            canPraise = true;
                            //后台返回的已点赞数量居然是String类型
                            String responseBody = response.body();
                            String decryptJson = JsonUtils.getDecryptJson(responseBody);
                            BaseResponseBean doPraisMessageBean = JsonUtils.getSuccessJsonBean(decryptJson);
                            // In the unlike branch 205 restarts login and any other non-200 code
                            // shows the server message. A null bean changes nothing.
                            if (doPraisMessageBean != null && doPraisMessageBean.code == 205) {
                                //重新登录
                                AppUtil.reStartLogin(mContext);
                            } else if (doPraisMessageBean != null && doPraisMessageBean.code != 200) {
                                // The server message is shown and the bean keeps its liked state.
                                Toast.makeText(mContext, doPraisMessageBean.msg, Toast.LENGTH_LONG).show();
                            } else if (doPraisMessageBean != null) {
                                shortVideoCommentList.get(position).setIsLike("0");
                                // Same String round trip as for liking, in reverse: "13" becomes
                                // "12".
                                shortVideoCommentList.get(position).setLikeNum((Integer.valueOf(shortVideoCommentList.get(position).getLikeNum()) - 1) + "");
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            canPraise = true;
                        }
                    });
                } else {
                    // Reached when the list is empty or the like state is neither "0" nor "1"; no
                    // request is sent, so the flag is restored here.
                    canPraise = true;
                }
            }
        });

        //然后设置其他的信息
        holder.tvCommentCount.setText(shortVideoCommentList.get(position).getLikeNum());
        // The count text set above comes from likeNum, so after a like or unlike the redraw shows
        // the new number.
        holder.tvCommentContent.setText(shortVideoCommentList.get(position).getCommentContent());
        // The raw createTime is formatted by AppUtil.getConmmentTime before display.
        holder.tvCommentTime.setText(AppUtil.getConmmentTime(shortVideoCommentList.get(position).getCreateTime()));
    }

    /**
     * Starts true so that the first tap can send a request.
     */
    private boolean canPraise = true;

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so changes the caller makes show up on its next
        // notify.
        return shortVideoCommentList.size();
    }

    /**
     * Looks up each child view once per inflated row, so recycled rows are bound without searching
     * the layout again.
     */
    class CommentItemViewHolder extends RecyclerView.ViewHolder {

        private final ImageView ivUserHead;
        private final TextView tvusernameame;
        private final TextView tvCommentCount;
        private final ImageView ivItemCommentVideoideo;
        private final TextView tvCommentContent;
        private final TextView tvCommentTime;
        private final RelativeLayout rlContentLayout;

        public CommentItemViewHolder(View itemView) {
            super(itemView);
            ivUserHead = itemView.findViewById(R.id.iv_user_head);
            tvusernameame = itemView.findViewById(R.id.tv_user_name);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            ivItemCommentVideoideo = itemView.findViewById(R.id.iv_item_comment_video);
            tvCommentContent = itemView.findViewById(R.id.tv_comment_content);
            tvCommentTime = itemView.findViewById(R.id.tv_comment_time);
            rlContentLayout = itemView.findViewById(R.id.rl_content_layout);
        }
    }
}
