/*
 * Lets the user find a delivery address by keyword within one city. Each non-empty edit of the
 * search box, each history tap and each keyboard search action starts an asynchronous AMap POI
 * search that is limited to the adcode from the intent, and each result set fills the RecyclerView
 * through a new SearchPoiAddressAdapter that receives fromPage. Search terms sent with the
 * keyboard's search action are kept in a string list stored by AppUtil under
 * "searchAddressHistoryList"; up to four stored terms are shown as tappable rows. The keyboard is
 * opened 500 ms after creation through showSoftHandler, and a city returned under request code 14
 * replaces the shown city name.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.SearchPoiAddressAdapter;
import com.jalvitor.bowlhealth.bean.OpenCityListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索收货地址
 */
public class SearchAddressActivity extends BaseActivity {

    /**
     * Compared with requestCode in onActivityResult to pick out the returned city.
     */
    private static final int REQUEST_OPEN_CITY_CODE = 14;
    @BindView(R.id.edt_search_shop)
    EditText edtSearchShop;
    @BindView(R.id.rl_delete_search_shop_layout)
    RelativeLayout rlDeleteSearchShopLayout;
    @BindView(R.id.ll_empty_layout)
    LinearLayout llEmptyLayout;
    @BindView(R.id.cy_search_poi_list)
    RecyclerView cySearchPoiList;
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.ll_history_layout)
    LinearLayout llHistoryLayout;
    @BindView(R.id.ll_inner_history_layout)
    LinearLayout llInnerHistoryLayout;
    @BindView(R.id.ll_clear_history_layout)
    RelativeLayout llClearHistoryLayout;
    @BindView(R.id.rl_search_address_layout)
    RelativeLayout rlSearchAddressLayout;

    /**
     * A new query is built on every search and replaces the old one here.
     */
    private PoiSearch.Query query;
    /**
     * The area code from the intent; it is passed as the search area of every query.
     */
    private String adcode;
    private String cityName;
    /**
     * This empty type string is passed to every query.
     */
    private String poiType = "";
    /**
     * Null when nothing is stored or after the history is cleared; after initData it can be a
     * subList view of the stored list.
     */
    private List<String> searchAddressHistoryList;
    /**
     * Used only as a fallback source for the shown city name.
     */
    private List<OpenCityListResponseBean.OpenCityBean> openCityList;
    /**
     * Passed unchanged to each adapter.
     */
    private String fromPage;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_sddress_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // 隐藏副标题
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("选择收货地址");
        }

        // 布局延伸到状态栏,切换状态栏文字颜色为黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }

        fromPage = getIntent().getStringExtra("fromPage");
        cityName = getIntent().getStringExtra("cityName");
        adcode = getIntent().getStringExtra("adcode");
        // Unchecked cast of the "openCityName" extra; it is null when the extra is absent.
        openCityList = (List<OpenCityListResponseBean.OpenCityBean>) getIntent().getSerializableExtra("openCityName");
        // The keyboard is requested through the handler 500 ms later, after onCreate has finished,
        // instead of immediately.
        showSoftHandler.sendEmptyMessageDelayed(0, 500);

        // RecyclerView 设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The layout manager is set before any adapter, so the first result list can be laid out.
        cySearchPoiList.setLayoutManager(linearLayoutManager);

        // initData reads cityName and openCityList, so it must run after the intent extras are
        // read above.
        initData();

        edtSearchShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This also fires on programmatic setText, such as history taps and the delete
                // button. An empty box hides the list, the empty view and the delete button
                // without showing the history again; any other text starts a new search.
                if (TextUtils.isEmpty(edtSearchShop.getText().toString().trim())) {
                    cySearchPoiList.setVisibility(View.GONE);
                    llEmptyLayout.setVisibility(View.GONE);
                    rlDeleteSearchShopLayout.setVisibility(View.GONE);
                } else {
                    rlDeleteSearchShopLayout.setVisibility(View.VISIBLE);
                    cySearchPoiList.setVisibility(View.VISIBLE);
                    llHistoryLayout.setVisibility(View.GONE);
                    getPoiAddress(edtSearchShop.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * 执行搜索操作返回POI信息
     */
    private void getPoiAddress(String poiSearchAddress) {
        // keyWord表示搜索字符串，第二个参数表示POI搜索类型，第三个参数表示POI搜索区域
        query = new PoiSearch.Query(poiSearchAddress, poiType, adcode);
        // 只允许搜索当前城市地址 是否限制城市
        query.setCityLimit(true);
        // 构造PoiSearch对象,并设置监听
        PoiSearch poiSearch = new PoiSearch(this, query);
        // Results arrive later on this listener; if several searches overlap, each reply replaces
        // the adapter, so the last reply to arrive is the one shown.
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            /*根据各种查询条件查询到的结果返回
             * 这里主要针对list<PoiItem>进行处理展示*/
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A null result or an empty POI list shows the empty layout instead of the list.
                ArrayList<PoiItem> data = poiResult != null ? poiResult.getPois() : null;
                if (data != null && data.size() > 0) {
                    llEmptyLayout.setVisibility(View.GONE);
                    cySearchPoiList.setVisibility(View.VISIBLE);

                    // A new adapter is created for each result set; nothing is carried over from
                    // the previous search.
                    SearchPoiAddressAdapter searchPoiAddressAdapter = new SearchPoiAddressAdapter(SearchAddressActivity.this, data, fromPage);
                    cySearchPoiList.setAdapter(searchPoiAddressAdapter);
                } else {
                    cySearchPoiList.setVisibility(View.GONE);
                    llEmptyLayout.setVisibility(View.VISIBLE);

                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }

        });
        // 执行搜索操作
        poiSearch.searchPOIAsyn();
    }

    /**
     * Sets the city label, builds the history rows and installs the keyboard search listener.
     */
    private void initData() {

        if (!TextUtils.isEmpty(cityName)) {
            tvCityName.setText(cityName);
        }

        // The first open city is used only when the intent gave no city name.
        if (openCityList != null && openCityList.size() > 0 && TextUtils.isEmpty(cityName)) {
            tvCityName.setText(openCityList.get(0).cityName);
        }

        // 加载历史记录数据
        searchAddressHistoryList = AppUtil.getStrListValue(this, "searchAddressHistoryList");
        if (searchAddressHistoryList != null && searchAddressHistoryList.size() > 0) {
            llHistoryLayout.setVisibility(View.VISIBLE);

            if (searchAddressHistoryList.size() > 4) {
                // With six stored terms, only the first four are kept and shown; subList returns a
                // view backed by the loaded list.
                searchAddressHistoryList = searchAddressHistoryList.subList(0, 4);
            }

            llHistoryLayout.setVisibility(View.VISIBLE);
            cySearchPoiList.setVisibility(View.GONE);
            llInnerHistoryLayout.removeAllViews();
            // Each row's index is stored as its tag so that its click handler can look up the same
            // term.
            for (int i = 0; i < searchAddressHistoryList.size(); i++) {
                String searchHistory = searchAddressHistoryList.get(i);
                View innerView = View.inflate(SearchAddressActivity.this, R.layout.item_search_history_layout, null);
                TextView tvHistoryAddress = (TextView) innerView.findViewById(R.id.tv_search_history);
                tvHistoryAddress.setText(searchHistory);
                innerView.setTag(i);
                innerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tag set in the loop gives this row's index into the shown history
                        // list.
                        int position = (int) v.getTag();
                        llHistoryLayout.setVisibility(View.GONE);
                        edtSearchShop.setText(searchAddressHistoryList.get(position));
                        getPoiAddress(searchAddressHistoryList.get(position));
                    }
                });
                llInnerHistoryLayout.addView(innerView);
            }
        }

        // 监听键盘查询事件
        edtSearchShop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is handled here; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 搜索键事件
                    if (!TextUtils.isEmpty(edtSearchShop.getText().toString().trim())) {
                        llHistoryLayout.setVisibility(View.GONE);
                        getPoiAddress(edtSearchShop.getText().toString().trim());

                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden only when the input method reports itself active.
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                        }

                        if (searchAddressHistoryList != null) {
                            // Terms are inserted first without duplicates, e.g. history ["a","b"]
                            // plus "c" becomes ["c","a","b"], while searching "a" again leaves the
                            // order unchanged.
                            if (!searchAddressHistoryList.contains(edtSearchShop.getText().toString().trim())) {
                                searchAddressHistoryList.add(0, edtSearchShop.getText().toString().trim());
                            }
                            // The whole list is saved again after each search, including terms
                            // that were already present.
                            AppUtil.putStrListValue(SearchAddressActivity.this, "searchAddressHistoryList", searchAddressHistoryList);
                        } else {
                            // With no history, a new one-term list is saved and kept as the
                            // working list.
                            List<String> tempSearchAddressHistoryList = new ArrayList<>();
                            tempSearchAddressHistoryList.add(edtSearchShop.getText().toString().trim());
                            AppUtil.putStrListValue(SearchAddressActivity.this, "searchAddressHistoryList", tempSearchAddressHistoryList);
                            searchAddressHistoryList = tempSearchAddressHistoryList;
                        }
                    }
                    // Returning true consumes the search action.
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.rl_delete_search_shop_layout, R.id.ll_clear_history_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_delete_search_shop_layout:
                // Clearing the text fires the text watcher, which hides the list, the empty view
                // and this button.
                edtSearchShop.setText("");
                break;
            case R.id.ll_clear_history_layout:

                // 清除历史
                AppUtil.removeStrList(this, "searchAddressHistoryList");
                // Setting the list to null makes the next keyboard search start a new one-term
                // history.
                searchAddressHistoryList = null;
                llHistoryLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 显示软键盘的handler
     */
    private Handler showSoftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs when the delayed message sent in onCreate arrives, and asks to open the
            // keyboard for the search box.
            AppUtil.showSoftInput(SearchAddressActivity.this, edtSearchShop);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked; resultCode is not.
        if (requestCode == REQUEST_OPEN_CITY_CODE && data != null) {
            OpenCityListResponseBean.OpenCityBean openCityBean = (OpenCityListResponseBean.OpenCityBean) data.getSerializableExtra("openCity");
            // The chosen city's name replaces both the stored name and the label.
            cityName = openCityBean.cityName;
            tvCityName.setText(openCityBean.cityName);
        }

    }
}
