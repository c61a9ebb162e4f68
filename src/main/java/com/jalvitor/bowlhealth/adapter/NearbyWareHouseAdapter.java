/*
 * Shows a list of warehouses and lets the user pick one for NearbyWareHouseActivity. Each row
 * shows a warehouse's name, address and distance. A tap on a row puts that warehouse's id into the
 * activity's result and closes the activity. The list passed in is kept by reference, not copied,
 * so the row count and contents follow later changes to it once the adapter is notified.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.NearbyWareHouseActivity;
import com.jalvitor.bowlhealth.bean.MallProductListResponseBean;

import java.util.List;

public class NearbyWareHouseAdapter extends RecyclerView.Adapter<NearbyWareHouseAdapter.NearbyWareHouseViewHolder>{
    private final Context mContext;
    /**
     * Same list object the caller passed in; getItemCount and onBindViewHolder both read it
     * directly.
     */
    private final List<MallProductListResponseBean.MallProductListBean.MallProductResultBean.WarehourseListBean> nearbyWareHouse;

    public NearbyWareHouseAdapter(Context context, List<MallProductListResponseBean.MallProductListBean.MallProductResultBean.WarehourseListBean> warehounseList) {
        this.nearbyWareHouse = warehounseList;
        this.mContext = context;
    }

    @Override
    public NearbyWareHouseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_nearby_ware_house_layout, parent, false);
        return new NearbyWareHouseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NearbyWareHouseViewHolder holder, int position) {
        // Holders are recycled, so a new click listener is set on every bind; each click then uses
        // the bean of the row shown at that time.
        MallProductListResponseBean.MallProductListBean.MallProductResultBean.WarehourseListBean warehourseListBean = nearbyWareHouse.get(position);
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("warehourseId", warehourseListBean.warehourseid);
                // The cast holds only when the adapter was built with a NearbyWareHouseActivity as
                // its context; any other context throws ClassCastException on the first tap.
                NearbyWareHouseActivity activity = (NearbyWareHouseActivity) mContext;
                // Result code 0 equals Activity.RESULT_CANCELED, so the caller must read
                // warehourseId from the returned intent rather than rely on the code.
                activity.setResult(0, intent);
                activity.finish();
            }
        });
        holder.tvWareHouseName.setText(warehourseListBean.warehourseName);
        // Distance is shown as the raw value plus the metre suffix "米", e.g. 350 becomes "350米";
        // no unit conversion is done.
        holder.tvWareHouseDistance.setText(warehourseListBean.distance + "米");
        holder.tvWareHouseAddress.setText(warehourseListBean.address);
    }

    @Override
    public int getItemCount() {
        return nearbyWareHouse.size();
    }

    /**
     * The four fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class NearbyWareHouseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ware_house_name)
        TextView tvWareHouseName;
        @BindView(R.id.tv_ware_house_address)
        TextView tvWareHouseAddress;
        @BindView(R.id.tv_ware_house_distance)
        TextView tvWareHouseDistance;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public NearbyWareHouseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
