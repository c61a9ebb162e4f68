/*
 * Lists the user's added training entries, one title string per row, each with the same fixed
 * image cropped and rounded. The adapter does not change the list itself. Tapping the change icon
 * or the rest-time area posts an EditorMyTrainMessage on the default EventBus, carrying the action
 * "delete" or "resetTime" and the row position, for subscribers to act on.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.message.EditorMyTrainMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class MyAddTrainAdapter extends RecyclerView.Adapter<MyAddTrainAdapter.MyAddMyTrainHolder> {
    private final Context context;
    /**
     * Titles, one per row; the list's size is the item count.
     */
    private final List<String> mDatas;

    public MyAddTrainAdapter(Context context, List<String> mDatas) {
        this.context = context;
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public MyAddMyTrainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_my_train_layout, parent, false);
        return new MyAddMyTrainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAddMyTrainHolder viewHolder, int position) {
        // Every row loads the same fixed image address, center-cropped and then rounded by 4 dp on
        // all corners.
        Glide.with(context)
                .load("https://image.cdn.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg")
                .bitmapTransform(new CenterCrop(context),
                        new RoundedCornersTransformation(context, AppUtil.dip2px(context, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(viewHolder.ivTrainLogo);
        // The position indexes the titles directly, so an index outside the list throws.
        viewHolder.tvTrainTitle.setText(mDatas.get(position));

        // The position is stored on the view and read back at click time, so a recycled view
        // reports the position it was last bound to rather than a value frozen into the listener.
        viewHolder.ivChangeTrain.setTag(position);
        viewHolder.ivChangeTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                // The action string and the position make up the whole message, so receivers tell
                // a delete from a reset by the string alone.
                EventBus.getDefault().post(new EditorMyTrainMessage("delete", tag));
            }
        });

        // Same tag scheme as the change icon, with the "resetTime" action.
        viewHolder.llResetTimeLayout.setTag(position);
        viewHolder.llResetTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tag = (int) v.getTag();
                EventBus.getDefault().post(new EditorMyTrainMessage("resetTime", tag));
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyAddMyTrainHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_train_logo)
        ImageView ivTrainLogo;
        @BindView(R.id.tv_rest_time)
        TextView tvRestTime;
        @BindView(R.id.tv_train_title)
        TextView tvTrainTitle;
        @BindView(R.id.tv_train_count)
        TextView tvTrainCount;
        @BindView(R.id.iv_editor_train_count)
        ImageView ivEditorTrainCount;
        @BindView(R.id.iv_change_train)
        ImageView ivChangeTrain;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        @BindView(R.id.ll_reset_time_layout)
        LinearLayout llResetTimeLayout;

        public MyAddMyTrainHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
