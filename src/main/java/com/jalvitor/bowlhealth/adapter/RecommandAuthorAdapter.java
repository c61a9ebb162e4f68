/*
 * Lists recommended authors, each with an avatar, name, introduction, fan and video counts, and a
 * follow label. Tapping a row opens AuthorInfoActivity for that author. Tapping the shown label
 * sends a follow request whose type is the author's current status string. When the server answers
 * with code 200, a ChangeAttentionStatuMessage goes out on EventBus. The adapter does not change
 * its own list or labels. Any refresh depends on whoever receives that event and then updates the
 * list and notifies the adapter.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AuthorInfoActivity;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.RecommandAuthorListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.message.ChangeAttentionStatuMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class RecommandAuthorAdapter extends RecyclerView.Adapter<RecommandAuthorAdapter.RecommandAauthorHolder> {
    /**
     * Kept by reference, not copied; rows, labels and click targets all read it by position.
     */
    private final List<RecommandAuthorListResponseBean.RecommandAuthorListBean.AuthorsBean> authors;
    private final Context context;

    public RecommandAuthorAdapter(Context context, List<RecommandAuthorListResponseBean.RecommandAuthorListBean.AuthorsBean> authors) {
        this.context = context;
        this.authors = authors;
    }

    @NonNull
    @Override
    public RecommandAauthorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommand_author_layout, parent, false);
        return new RecommandAauthorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommandAauthorHolder holder, final int position) {
        // Glide center-crops the avatar, then rounds all four corners with a 4 dp radius converted
        // to pixels by AppUtil.dip2px. The margin is 0, so the rounding touches the image edge.
        // dontAnimate stops a fade when recycled rows are rebound.
        Glide.with(context)
                .load(authors.get(position).authorPic)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context,
                        AppUtil.dip2px(context, 4.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate().into(holder.ivAuthorHead);
        holder.tvAuthorName.setText(authors.get(position).authorName);
        holder.tvAuthorDesc.setText(authors.get(position).authorIntroduction);
        // The fan count comes first, then the video count, each with its own suffix. For example,
        // 12 and 3 show as "12粉丝  3视频".
        holder.tvAuthorFuns.setText(authors.get(position).attentionNumber + "粉丝  " + authors.get(position).vedioNumber + "视频");
        // Both labels are hidden first because holders are recycled; without this, a label shown
        // for an earlier author would stay visible on this row.
        holder.tvAttention.setVisibility(View.GONE);
        holder.tvYourAttention.setVisibility(View.GONE);
        // Only "0" or "1" shows a label: "0" shows tvAttention and "1" shows tvYourAttention. A
        // null, empty or other status leaves both hidden.
        if (!TextUtils.isEmpty(authors.get(position).isAttention)) {
            if (authors.get(position).isAttention.equals("0")) {
                holder.tvAttention.setVisibility(View.VISIBLE);
            } else if (authors.get(position).isAttention.equals("1")) {
                holder.tvYourAttention.setVisibility(View.VISIBLE);
            }
        }
        // The click listeners read authors.get(position) when clicked, using the position captured
        // at this bind. They are set again on every bind, so a recycled holder always uses its
        // latest position.
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AuthorInfoActivity.class);
                intent.putExtra("authorId", authors.get(position).authorId);
                context.startActivity(intent);
            }
        });
        holder.tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request type is the status the label stands for, here "0". The same string
                // comes back in the broadcast message.
                attentionOrCancleAuthor("0", authors.get(position).authorId);
            }
        });
        holder.tvYourAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attentionOrCancleAuthor("1", authors.get(position).authorId);
            }
        });
    }

    /**
     * Builds the JSON body with UploadParamsUtils and POSTs it to the attention endpoint under
     * Constant.BaseUrl. The response is handled asynchronously in the callback. Only onSuccess is
     * overridden, so transport failures produce no toast and no event.
     */
    private void attentionOrCancleAuthor(final String type, final String authorId) {
        final String params = UploadParamsUtils.attentionAuthor(authorId, type);
        OkGo.<String>post(Constant.BaseUrl + "/app/shortVedio/attention70u20")
                .upJson(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is decrypted before parsing. A null bean, for an unparsable or
                        // non-success reply, falls through to the else branch, which then shows
                        // nothing.
                        BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                        if (baseResponseBean != null && baseResponseBean.code == 200) {
                            // The event echoes the type that was sent, so "0" posts status "0" and
                            // "1" posts "1". Any other type, which this adapter never sends, posts
                            // nothing.
                            if (type.equals("0")) {
                                EventBus.getDefault().post(new ChangeAttentionStatuMessage(authorId, "0"));
                            } else if (type.equals("1")) {
                                EventBus.getDefault().post(new ChangeAttentionStatuMessage(authorId, "1"));
                            }
                        } else {
                            if (baseResponseBean != null) {
                                // The server's msg is shown as a short toast, using the adapter's
                                // context.
                                Toast.makeText(context, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    @Override
    public int getItemCount() {
        // Follows the current size of the shared list; an empty list shows no rows.
        return authors.size();
    }

    /**
     * ButterKnife.bind in the constructor fills all seven fields through the generated
     * RecommandAauthorHolder binding class.
     */
    static class RecommandAauthorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_author_head)
        ImageView ivAuthorHead;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_author_desc)
        TextView tvAuthorDesc;
        @BindView(R.id.tv_author_funs)
        TextView tvAuthorFuns;
        @BindView(R.id.tv_attention)
        TextView tvAttention;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        @BindView(R.id.tv_your_attention)
        TextView tvYourAttention;

        public RecommandAauthorHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
