/*
 * Shows a fixed list of ten training rows, each with the same rounded image, and turns taps into
 * events. Add and remove taps post an AddActionMessage carrying the row position through the
 * default EventBus. When actionlibrary is non-empty, the counters and the first title are hidden,
 * the second title is shown, and tapping a row opens an ActionDetailFragment on the hosting
 * activity. Holders bind their views with ButterKnife when created.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.jalvitor.bowlhealth.activity.CreateMyTrainActivity3;
import com.jalvitor.bowlhealth.fragment.ActionDetailFragment;
import com.jalvitor.bowlhealth.message.AddActionMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;

public class AddTrainCountAdapter extends RecyclerView.Adapter<AddTrainCountAdapter.AddTrainCountHolder> {
    private final Context context;
    /**
     * A non-empty value switches rows to the library layout and makes a row tap open the detail
     * dialog.
     */
    private final String actionlibrary;

    public AddTrainCountAdapter(Context context, String actionlibrary) {
        this.context = context;
        this.actionlibrary = actionlibrary;
    }

    @NonNull
    @Override
    public AddTrainCountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached, since
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_add_train_count_layout, parent, false);
        return new AddTrainCountHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddTrainCountHolder holder, int position) {
        // Each row loads the same image, center-cropped and then rounded with a 4dp corner radius
        // converted to pixels for this screen.
        Glide.with(context).load("https://image.fitapp.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg")
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, AppUtil.dip2px(context, 4.0F), 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(holder.ivTrainLogo);
        // This only hides views and never re-shows them; actionlibrary is fixed per adapter, so
        // every row of one adapter takes the same branch.
        if (!TextUtils.isEmpty(actionlibrary)) {
            holder.rlAddCountLayout.setVisibility(View.GONE);
            holder.rlRemoveCountLayout.setVisibility(View.GONE);
            holder.tvCount.setVisibility(View.GONE);
            holder.tvTrainTitle.setVisibility(View.GONE);
            holder.tvTrainTitle2.setVisibility(View.VISIBLE);
        }

        // The position is stored as a tag so the listener reads the position from the latest bind,
        // because holders are reused.
        holder.rlRemoveCountLayout.setTag(position);
        holder.rlAddCountLayout.setTag(position);
        holder.rlAddCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxes the Integer tag; e.g. tapping add on row 3 posts ("add", 3).
                int position = (int) v.getTag();
                EventBus.getDefault().post(new AddActionMessage("add", position));
            }
        });
        holder.rlRemoveCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                EventBus.getDefault().post(new AddActionMessage("remove", position));
            }
        });

        holder.rlItemLayout.setTag(position);
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(actionlibrary)) {
                    ActionDetailFragment actionDetailFragment = new ActionDetailFragment();
                    // The context is cast to CreateMyTrainActivity3 to reach its fragment manager,
                    // so this tap works only when the adapter was built with that activity.
                    actionDetailFragment.show(((CreateMyTrainActivity3) context).getSupportFragmentManager(), ActionDetailFragment.class.getSimpleName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Fixed at ten rows, with no backing data list.
        return 10;
    }

    /**
     * Static, so it holds no reference to the adapter.
     */
    static class AddTrainCountHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_train_logo)
        ImageView ivTrainLogo;
        @BindView(R.id.tv_train_title)
        TextView tvTrainTitle;
        @BindView(R.id.rl_add_count_layout)
        RelativeLayout rlAddCountLayout;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.rl_remove_count_layout)
        RelativeLayout rlRemoveCountLayout;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        @BindView(R.id.tv_train_title2)
        TextView tvTrainTitle2;

        public AddTrainCountHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
