/*
 * Shows training types as a single-choice list. The selected row shows its marker line, bolder and
 * darker text and a white background, while the other rows keep a light background and normal
 * text. The selection lives in each bean's isSelect flag in the shared list. A tap sets the flag
 * on the tapped row, clears it on the rest and rebinds every row. The first row also shows the
 * count view.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.CreateMyTrainActivity3;

import java.util.List;

public class MyTrainTypeAdapter extends RecyclerView.Adapter<MyTrainTypeAdapter.MyTrainTypeHolder> {

    private final Context context;
    private final List<CreateMyTrainActivity3.TestTrainTypeBean> mTrainTypeList;

    public MyTrainTypeAdapter(Context context, List<CreateMyTrainActivity3.TestTrainTypeBean> mTrainTypeList) {
        this.context = context;
        this.mTrainTypeList = mTrainTypeList;
    }

    @NonNull
    @Override
    public MyTrainTypeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_train_type_layout, parent, false);
        return new MyTrainTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyTrainTypeHolder holder, int position) {

        CreateMyTrainActivity3.TestTrainTypeBean testTrainTypeBean = mTrainTypeList.get(position);
        // Every bind first restores the unselected look, because a recycled holder may still show
        // selected styling from another row.
        holder.ivSelectLine.setVisibility(View.GONE);
        holder.tvTrainCount.setVisibility(View.GONE);
        // 默认
        holder.tvTrainName.setTextColor(Color.parseColor("#666666"));
        holder.tvTrainName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.rlItemLayout.setBackgroundColor(Color.parseColor("#FAFAFA"));
        // 第一个的话 ，数字
        if (position == 0) {
            holder.tvTrainCount.setVisibility(View.VISIBLE);
        }
        // Reads name through the list again; it is the same element as testTrainTypeBean above.
        holder.tvTrainName.setText(mTrainTypeList.get(position).name);

        // 选中的情况
        if (testTrainTypeBean.isSelect) {
            holder.ivSelectLine.setVisibility(View.VISIBLE);
            holder.tvTrainName.setTextColor(Color.parseColor("#333333"));
            holder.tvTrainName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.rlItemLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        // The tag lets the listener read which row was tapped. It holds the position from the
        // latest bind of this holder.
        holder.rlItemLayout.setTag(position);
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = (int) view.getTag();
                // Walking the whole list enforces a single selection. With three types and a tap
                // on index 1, the flags become false, true, false.
                for (int index = 0; index < mTrainTypeList.size(); index++) {
                    if (index == currentPosition) {
                        mTrainTypeList.get(index).isSelect = true;
                    } else {
                        mTrainTypeList.get(index).isSelect = false;
                    }
                }
                // A full rebind is needed because both the newly selected row and the previously
                // selected one change appearance.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTrainTypeList.size();
    }

    static class MyTrainTypeHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_select_line)
        ImageView ivSelectLine;
        @BindView(R.id.tv_train_name)
        TextView tvTrainName;
        @BindView(R.id.tv_train_count)
        TextView tvTrainCount;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public MyTrainTypeHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
