/*
 * Lists AMap PoiItem search results, showing each place's title and a joined province, city and
 * snippet line. What a tap does depends on fromPage. When it is null or empty, the place is posted
 * as a ResetMallLocationMessage and every activity in AppUtil.activityList is finished. Otherwise
 * the PoiItem is returned as a result to the hosting SearchAddressActivity, which then finishes.
 */
package com.jalvitor.bowlhealth.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.SearchAddressActivity;
import com.jalvitor.bowlhealth.message.ResetMallLocationMessage;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SearchPoiAddressAdapter extends RecyclerView.Adapter<SearchPoiAddressAdapter.SearchPoiAddressViewHolder> {

    private final Context context;
    private final ArrayList<PoiItem> pois;
    /**
     * Chooses the tap behavior; null and "" both count as empty.
     */
    private final String fromPage;

    public SearchPoiAddressAdapter(Context context, ArrayList<PoiItem> poiItems, String fromPage) {
        this.context = context;
        this.pois = poiItems;
        this.fromPage = fromPage;
    }

    @Override
    public SearchPoiAddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_poi_address_layout, parent, false);
        return new SearchPoiAddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchPoiAddressViewHolder holder, final int position) {
        final PoiItem poiItem = pois.get(position);
        holder.tvSearchAddressTitle.setText(poiItem.getTitle());
        // The three parts are joined with no separator, so "ProvinceA", "CityB" and "Road 5" show
        // as "ProvinceACityBRoad 5".
        holder.tvSearchAddressDesc.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getSnippet());
        holder.rlItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(fromPage)) {
                    // Latitude and longitude become decimal strings through concatenation with "".
                    // The fourth argument is always the empty string here.
                    EventBus.getDefault().post(new ResetMallLocationMessage(
                            poiItem.getLatLonPoint().getLatitude() + "",
                            poiItem.getLatLonPoint().getLongitude() + "",
                            poiItem.getAdCode(),
                            "",
                            poiItem.getCityName(),
                            poiItem.getTitle()
                    ));
                    // Finishes each activity in the shared list, checking the size again on every
                    // pass.
                    for (int i = 0; i < AppUtil.activityList.size(); i++) {
                        AppUtil.activityList.get(i).finish();
                    }
                } else {
                    // The item goes back under the key "poiItem" with result code 0. The cast
                    // requires the context to be a SearchAddressActivity whenever fromPage is
                    // non-empty; any other context throws ClassCastException.
                    Intent intent = new Intent();
                    intent.putExtra("poiItem", poiItem);
                    SearchAddressActivity activity = (SearchAddressActivity) context;
                    activity.setResult(0, intent);
                    activity.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return pois.size();
    }

    static class SearchPoiAddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_search_address_title)
        TextView tvSearchAddressTitle;
        @BindView(R.id.tv_search_address_desc)
        TextView tvSearchAddressDesc;
        @BindView(R.id.rl_item_layout)
        RelativeLayout rlItemLayout;

        public SearchPoiAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
