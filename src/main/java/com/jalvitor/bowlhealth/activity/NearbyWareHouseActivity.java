/*
 * Shows a vertical list of nearby warehouses that the caller passes as the "nearbyWareHouse"
 * intent extra. The list sits under a toolbar titled 附近微仓, with the subtitle hidden, and the
 * layout comes from getLayoutId.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.NearbyWareHouseAdapter;

import java.util.List;

public class NearbyWareHouseActivity extends BaseActivity {
    @BindView(R.id.cy_nearby_ware_house_list)
    RecyclerView cyNearbyWareHouseList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views bound here must already be in the window when bind runs; a missing required
        // view makes it throw.
        ButterKnife.bind(this);

        if(this.getSubTitle() != null){
            this.getSubTitle().setVisibility(View.GONE);
        }
        if(this.getToolbarTitle() != null){
            this.getToolbarTitle().setText("附近微仓");
        }

        // Same window flags as the other screens; the light status bar flag needs API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Raw cast of the serializable extra. It is null when the caller sent no such extra, and
        // it is handed to the adapter as it is.
        List nearbyWareHouseList = (List)getIntent().getSerializableExtra("nearbyWareHouse");

        // A LinearLayoutManager with default settings lays the rows out vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        this.cyNearbyWareHouseList.setLayoutManager(linearLayoutManager);

        NearbyWareHouseAdapter nearbyWareHouseAdapter = new NearbyWareHouseAdapter(this, nearbyWareHouseList);
        this.cyNearbyWareHouseList.setAdapter(nearbyWareHouseAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nearby_ware_house_page;
    }
}
