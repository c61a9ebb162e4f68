/*
 * Shows a list of hot-search strings in a RecyclerView, one row per entry, and reports a tapped
 * entry back through a Handler. The stored list is used directly for both the row count and each
 * row's text. When a row is bound, its text is set and a click listener is attached to its layout.
 * A tap posts a Message to the handler with what set to 0 and the tapped string as obj, so the
 * handler's owner receives the chosen term without depending on this adapter.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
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

import java.util.List;

public class HotSearchDataAdapter extends RecyclerView.Adapter<HotSearchDataAdapter.HotSearchHolder> {

    private final Context context;
    private final List<String> hotSearchList;
    private final Handler handler;

    public HotSearchDataAdapter(Context context, List<String> hotSearchList, Handler handler) {
        this.context = context;
        this.hotSearchList = hotSearchList;
        this.handler = handler;
    }

    @NonNull
    @Override
    public HotSearchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_search_video_layout, parent, false);
        return new HotSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotSearchHolder holder, final int position) {
        // The list index is the adapter position, so the list must contain at least getItemCount()
        // entries at bind time.
        holder.tvSearchVideoName.setText(hotSearchList.get(position));
        holder.rlSearchVideoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured when the row is bound, so the click reads whatever string
                // sits at that index when it happens. If the list changes without a rebind, that
                // may be a different entry.
                Message message = new Message();
                // Only code 0 is ever sent from here. The receiver tells entries apart by the
                // string in obj.
                message.what = 0;
                message.obj = hotSearchList.get(position);
                handler.sendMessage(message);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hotSearchList.size();
    }

    static class HotSearchHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_hot_search_ng)
        ImageView ivHotSearchNg;
        @BindView(R.id.tv_search_video_name)
        TextView tvSearchVideoName;
        @BindView(R.id.rl_search_video_layout)
        RelativeLayout rlSearchVideoLayout;

        public HotSearchHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated binding class. The returned
            // Unbinder is not kept, so these fields are never cleared from this holder.
            ButterKnife.bind(this, itemView);

        }
    }
}
