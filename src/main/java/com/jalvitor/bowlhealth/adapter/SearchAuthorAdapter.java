/*
 * Lists authors found by a search. Each row shows the author's name, introduction, a line with
 * follower and video counts, and a square avatar with rounded corners. Tapping a row opens
 * AuthorInfoActivity with that author's id. The holder's views are filled through ButterKnife when
 * each row is inflated.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AuthorInfoActivity;
import com.jalvitor.bowlhealth.bean.ShortVideoListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class SearchAuthorAdapter extends RecyclerView.Adapter<SearchAuthorAdapter.SearchAuthorHolder> {

    private final Context context;
    /**
     * Kept as the list passed in, so its size at each call is the row count.
     */
    private final List<ShortVideoListResponseBean.DataBean.AuthorVosBean> dataList;

    public SearchAuthorAdapter(Context context, List<ShortVideoListResponseBean.DataBean.AuthorVosBean> authorVos) {
        this.context = context;
        this.dataList = authorVos;
    }

    @NonNull
    @Override
    public SearchAuthorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_author_layout, parent, false);
        return new SearchAuthorHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchAuthorHolder holder, final int position) {
        holder.tvAuthorName.setText(dataList.get(position).authorName);
        holder.tvAuthorDesc.setText(dataList.get(position).authorIntroduction);
        // The two counts are joined with fixed labels and no formatting. Example: attentionNumber
        // 12 and vedioNumber 3 give "12粉丝  3视频".
        holder.tvAuthorFuns.setText(dataList.get(position).attentionNumber + "粉丝  " + dataList.get(position).vedioNumber + "视频");
        // Transformations run in the order given, so the picture is center-cropped first and its
        // corners rounded afterwards, with radius dip2px(context, 4), margin 0 and all four
        // corners.
        Glide.with(context)
                .load(dataList.get(position).authorPic)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, AppUtil.dip2px(context, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(holder.ivAuthorHead);
        // The listener uses the position captured at bind time to read the author id when tapped.
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AuthorInfoActivity.class);
                intent.putExtra("authorId", dataList.get(position).authorId);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class SearchAuthorHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_author_head)
        ImageView ivAuthorHead;
        @BindView(R.id.tv_author_name)
        TextView tvAuthorName;
        @BindView(R.id.tv_author_desc)
        TextView tvAuthorDesc;
        @BindView(R.id.tv_author_funs)
        TextView tvAuthorFuns;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public SearchAuthorHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
