/*
 * Renders the authors the user follows in a RecyclerView. Each row shows the author's name,
 * introduction and picture, the picture rounded by 4 dp, with a default logo until the image
 * loads. Tapping a row opens AuthorInfoActivity with that author's id in the "authorId" extra. The
 * list is read at both bind and click time, so the adapter must be notified of any change to it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AuthorInfoActivity;
import com.jalvitor.bowlhealth.bean.MyAttentionListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MyAttentionAdapter extends RecyclerView.Adapter<MyAttentionAdapter.MyAttentionViewHolder> {
    private final Context context;
    private final List<MyAttentionListResponseBean.MyAttentionListBean> mList;

    public MyAttentionAdapter(Context context, List<MyAttentionListResponseBean.MyAttentionListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public MyAttentionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_attention_layout, parent, false);
        return new MyAttentionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAttentionViewHolder holder, final int position) {
        // The listener captures this bind's position and looks up the author only when tapped.
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AuthorInfoActivity.class);
                intent.putExtra("authorId", mList.get(position).authorId);
                context.startActivity(intent);
            }
        });

        holder.tvAuthorDesc.setText(mList.get(position).authorIntroduction);
        holder.tvAuthorName.setText(mList.get(position).authorName);

        // The placeholder also covers a recycled row while the new picture loads, so the previous
        // author's image is not left showing.
        Glide.with(context)
                .load(mList.get(position).authorPic)
                .bitmapTransform(new RoundedCornersTransformation(context, AppUtil.dip2px(context, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                .placeholder(R.mipmap.ic_author_defalut_logo)
                .dontAnimate()
                .into(holder.ivAuthorHead);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the matching _ViewBinding
     * class, and they are null again once that binding is unbound.
     */
    static class MyAttentionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_author_head)
        ImageView ivAuthorHead;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_author_desc)
        TextView tvAuthorDesc;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public MyAttentionViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
