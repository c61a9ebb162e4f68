/*
 * Shows the user's shipping addresses. onCreate binds the views, registers with EventBus and
 * requests the list from the server. The parsed response switches between the list layout and the
 * empty layout. When an AddShopAaddressSuccessMessage is posted, the request runs again, so the
 * list refreshes after an address is added. Both add buttons open AddShopAddressActivity, passing
 * a fixed fromPage marker when this screen was itself opened with one. The EventBus registration
 * in onCreate is paired with the unregister in onDestroy.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.ShopAddressListAdapter;
import com.jalvitor.bowlhealth.bean.ShopAddressListResponseBean;
import com.jalvitor.bowlhealth.message.AddShopAaddressSuccessMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址列表
 */
public class ShopAddresActivity extends BaseActivity {

	@BindView(R.id.cy_address_list)
	RecyclerView cyAddressList;
	@BindView(R.id.tv_add_shop_address)
	TextView tvAddShopAddress;
	@BindView(R.id.rl_addres_content_layout)
	RelativeLayout rlAddresContentLayout;
	@BindView(R.id.tv_add_shop_address1)
	TextView tvAddShopAddress1;
	@BindView(R.id.rl_empty_address_layout)
	RelativeLayout rlEmptyAddressLayout;
	/**
	 * Holds the "fromPage" extra, which is null when the caller passed none; it goes to the
	 * adapter and decides whether the add screen gets a marker.
	 */
	private String fromPage ;

	/**
	 * Runs on the main thread for each posted AddShopAaddressSuccessMessage while this activity is
	 * registered, and reloads the list.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMoonEvent(AddShopAaddressSuccessMessage message){
		initData();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binding must come before anything touches the @BindView fields, including the layout
		// manager set up below.
		ButterKnife.bind(this);
		// Adds this activity to a shared list held by AppUtil.
		AppUtil.closeSelectAdressActivityList.add(this);
		fromPage = getIntent().getStringExtra("fromPage");
		if (getSubTitle() != null) {
			getSubTitle().setVisibility(View.GONE);
		}
		if (getToolbarTitle() != null) {
			getToolbarTitle().setText("收货地址");
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		// Registers before the first load so that a later add-address message is not missed;
		// onDestroy undoes this.
		EventBus.getDefault().register(this);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		cyAddressList.setLayoutManager(linearLayoutManager);
		initData();
	}

	/**
	 * Posts to the address endpoint, decrypts the body and then parses it. There are three
	 * outcomes: non-empty data shows the list, code 205 restarts login, and anything else (a null
	 * bean, or null or empty data) shows the empty layout.
	 */
	private void initData() {
		OkGo.<String>post("http://api.shop.example:8810/member/address.html")
				.execute(new StringCallback() {

					// Belongs to this callback object, which each initData call creates afresh.
					private ShopAddressListAdapter shopAddressListAdapter ;

					@Override
					public void onSuccess(Response<String> response) {
						ShopAddressListResponseBean shopAddressListResponse = JsonUtils.getShopAddressListResponse(JsonUtils.getDecryptJson(response.body()));
						// For example, a response whose data has size 0 fails this test and shows
						// the empty layout, unless its code is 205.
						if (shopAddressListResponse != null && shopAddressListResponse.getData() != null && shopAddressListResponse.getData().size()>0) {
							rlAddresContentLayout.setVisibility(View.VISIBLE);
							rlEmptyAddressLayout.setVisibility(View.GONE);
							if (shopAddressListAdapter == null){
								shopAddressListAdapter = new ShopAddressListAdapter(ShopAddresActivity.this,shopAddressListResponse.getData(),fromPage);
								cyAddressList.setAdapter(shopAddressListAdapter);
							}else {
								shopAddressListAdapter.notifyDataSetChanged();
							}
						} else if (shopAddressListResponse != null && shopAddressListResponse.code == 205){
							// 205: login expired
							AppUtil.reStartLogin(ShopAddresActivity.this);
						}else {
							rlAddresContentLayout.setVisibility(View.GONE);
							rlEmptyAddressLayout.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_shop_address_page;
	}


	@OnClick({R.id.tv_add_shop_address, R.id.tv_add_shop_address1})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_add_shop_address:
				Intent intent = new Intent(ShopAddresActivity.this,AddShopAddressActivity.class);
				// The value of fromPage is not forwarded; any non-empty value becomes the fixed
				// string "ConfimOrderActivity".
				if (!TextUtils.isEmpty(fromPage)){
					intent.putExtra("fromPage","ConfimOrderActivity");
				}
				startActivity(intent);
				break;
			case R.id.tv_add_shop_address1:
				// Same behavior as the first button: it opens the add screen and passes the same
				// marker rule.
				Intent intent1 = new Intent(ShopAddresActivity.this,AddShopAddressActivity.class);
				if (!TextUtils.isEmpty(fromPage)){
					intent1.putExtra("fromPage","ConfimOrderActivity");
				}
				startActivity(intent1);
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Without this, the bus would keep delivering events to a destroyed activity.
		EventBus.getDefault().unregister(this);
	}
}
