/*
 * Shows a list of training entries in which tapping any row opens MyTrainDetailActivity. The
 * adapter holds no data. getItemCount always reports three rows, and onBindViewHolder only sets
 * the click listener, so the text views keep their contents from item_my_train_layout.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.MyTrainDetailActivity;

public class MyTrainAdapter extends RecyclerView.Adapter<MyTrainAdapter.MyTrainHolder> {
    private final Context context;

    public MyTrainAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public MyTrainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself, while the row still takes
        // the parent's layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_train_layout, parent, false);
        return new MyTrainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTrainHolder holder, int position) {
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras, so every row opens the detail screen with the same
                // input.
                Intent intent = new Intent(context, MyTrainDetailActivity.class);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 3;
    }

    static class MyTrainHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_my_train_title)
        TextView tvMyTrainTitle;
        @BindView(R.id.tv_my_train_desc)
        TextView tvMyTrainDesc;
        @BindView(R.id.tv_my_train_create_time)
        TextView tvMyTrainCreateTime;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public MyTrainHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
