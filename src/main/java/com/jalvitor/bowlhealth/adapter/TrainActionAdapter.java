/*
 * Feeds a RecyclerView with training action rows. onCreateViewHolder inflates the row layout and
 * binds its views through the holder. onBindViewHolder loads one remote image into each row with
 * rounded corners and makes a tap open an ActionDetailFragment dialog. No data list is held; the
 * row count is fixed in getItemCount.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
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
import com.jalvitor.bowlhealth.activity.BodyCustomDetailActivity;
import com.jalvitor.bowlhealth.fragment.ActionDetailFragment;
import com.jalvitor.bowlhealth.util.AppUtil;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class TrainActionAdapter extends RecyclerView.Adapter<TrainActionAdapter.TrainActionHolder> {
    /**
     * Used for inflation, Glide and the fragment manager. It must be a BodyCustomDetailActivity
     * for the cast in the click handler to succeed.
     */
    private final Context context;
    public TrainActionAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TrainActionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_train_action_layout, parent, false);
        TrainActionHolder trainActionHolder = new TrainActionHolder(view);
        return trainActionHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TrainActionHolder holder, int position) {
        String url = "https://images.example/operation/image/2019-06-27/31/674c1e7a-e591-4e25-bb15-25d78967f1d3.jpg";

        // CenterCrop runs before the corner transformation, so the corners are cut from the
        // cropped image. The radius is 4 dp converted to pixels, with margin 0 on all corners.
        // dontAnimate shows the bitmap without a crossfade.
        Glide.with(context)
                .load(url)
                .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, AppUtil.dip2px(context, 4), 0, RoundedCornersTransformation.CornerType.ALL))
                .dontAnimate()
                .into(holder.ivTrainLogo);

        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActionDetailFragment actionDetailFragment = new ActionDetailFragment();
                // A new fragment is created on each tap, and the class's simple name is the
                // transaction tag. Any other Context than BodyCustomDetailActivity makes this cast
                // throw ClassCastException.
                actionDetailFragment.show(((BodyCustomDetailActivity) context).getSupportFragmentManager(), ActionDetailFragment.class.getSimpleName());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Constant count: the list always shows ten rows.
        return 10;
    }

    static class TrainActionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_train_logo)
        ImageView ivTrainLogo;
        @BindView(R.id.tv_train_name)
        TextView tvTrainName;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;
        public TrainActionHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class. The returned
            // Unbinder is not kept.
            ButterKnife.bind(this,itemView);
        }
    }
}
