/*
 * Runs a video search screen in which the search box drives which view is shown: stored history
 * and hot words while the box is empty, server suggestions once typing pauses with the keyboard
 * open, and a two-tab result pager whose fragments run the actual search. Text changes, taps on
 * suggestions, hot words or history entries, and the search button all end in requestSearchData,
 * which hides the other sections and restarts both fragments at page one. History lives in
 * searchResultVideoHistoryList, one list shared with its adapter and saved through AppUtil only
 * for a logged-in user. Adapters report taps back through Handler messages whose obj is the
 * keyword string.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.AutoSearchVideoAdapter;
import com.jalvitor.bowlhealth.adapter.HotSearchDataAdapter;
import com.jalvitor.bowlhealth.adapter.SearchVideoAdapter;
import com.jalvitor.bowlhealth.adapter.SearchVideoHistoryAdapter;
import com.jalvitor.bowlhealth.adapter.TabFragmentPagerAdapter;
import com.jalvitor.bowlhealth.bean.AutoSearchResponseBean;
import com.jalvitor.bowlhealth.bean.HotSearchListResponseBean;
import com.jalvitor.bowlhealth.constant.Constant;
import com.jalvitor.bowlhealth.fragment.SearchAuthorFragment;
import com.jalvitor.bowlhealth.fragment.SearchVideoFragment;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.ColorFlipPagerTitleView;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

//搜索视频页面
public class SearchVideoActivity extends FragmentActivity {
    @BindView(R.id.iv_status_bg)
    ImageView ivStatusBg;
    @BindView(R.id.edt_search_shop)
    EditText edtSearchShop;
    @BindView(R.id.tv_search_shop)
    TextView tvSearchShop;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.rl_delete_search_shop_layout)
    RelativeLayout rlDeleteSearchShopLayout;

    @BindView(R.id.cy_auto_search_result_list)
    RecyclerView cyAutoSearchResultList;
    @BindView(R.id.rl_no_search_result_layout)
    RelativeLayout rlNoSearchResultLayout;

    @BindView(R.id.cy_search_history_list)
    RecyclerView cySearchHistoryList;
    @BindView(R.id.cy_hot_search_list)
    RecyclerView cyHotSearchList;
    @BindView(R.id.ll_hot_search_layout)
    LinearLayout llHotSearchLayout;
    @BindView(R.id.ll_search_result_layout)
    LinearLayout llSearchResultLayout;

    @BindView(R.id.rl_clear_search_history_layout)
    RelativeLayout rlClearSearchHistoryLayout;
    @BindView(R.id.ll_search_history_layout)
    LinearLayout llSearchHistoryLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private SearchVideoHistoryAdapter searchHistoryAdapter;
    /**
     * Raw history as loaded from storage; it is reassigned on every load, while the adapter reads
     * the copy in searchResultVideoHistoryList.
     */
    private List<String> searchVideoHistoryList;
    /**
     * Opens the keyboard on the search box when its message arrives; onCreate posts that message
     * 500 ms after setup.
     */
    private Handler showSoftHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppUtil.showSoftInput(SearchVideoActivity.this, edtSearchShop);
        }
    };
    /**
     * The one list instance given to SearchVideoHistoryAdapter; it is only cleared and refilled,
     * never replaced, which is why notifyDataSetChanged shows new contents. The newest search sits
     * at index 0.
     */
    private List<String> searchResultVideoHistoryList=new ArrayList<>();
    private int classfyIndexPage = 1;
    private int pageSize = 10;
    private SearchVideoAdapter searchVideoAdapter;
    /**
     * Tab labels, in the same order as the fragments from getFragments, so tab index i selects
     * pager page i.
     */
    private String[] mTitles = {"视频","作者"};
    private List<String> mDataList = Arrays.asList(mTitles);
    /**
     * Set in getFragments; requestSearchData skips either fragment while it is still null.
     */
    private SearchVideoFragment searchVideoFragment;
    private SearchAuthorFragment searchAuthorFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_video_page);
        AppUtil.fullScreen(this);
        ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23, so dark status-bar icons are
        // requested only there; LAYOUT_FULLSCREEN lets content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        showSoftHandler.sendEmptyMessageDelayed(0,500);

        // Touching the history list hides the keyboard; returning false leaves the touch
        // unconsumed so scrolling and item taps still work. The suggestion list below does the
        // same.
        cySearchHistoryList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppUtil.hideSoftInput(SearchVideoActivity.this, edtSearchShop);
                return false;
            }
        });
        cyAutoSearchResultList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                AppUtil.hideSoftInput(SearchVideoActivity.this, edtSearchShop);
                return false;
            }
        });

        edtSearchShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Non-empty text turns the right button into a search action and shows the clear
                // icon; empty text turns it back into cancel, and onViewClicked then closes the
                // screen.
                if (!TextUtils.isEmpty(edtSearchShop.getText().toString().trim())) {
                    tvSearchShop.setText("搜索");
                    rlDeleteSearchShopLayout.setVisibility(View.VISIBLE);
                    // Each change schedules a check 500 ms later; isShowInputHandler reads
                    // whatever text the box holds when it fires, not the text of this change.
                    isShowInputHandler.sendEmptyMessageDelayed(0, 500);
                } else {
                    // Empty box restores the idle view: history and hot words shown, suggestions
                    // and results hidden, history reloaded from storage.
                    tvSearchShop.setText("取消");
                    rlDeleteSearchShopLayout.setVisibility(View.GONE);
                    cyAutoSearchResultList.setVisibility(View.GONE);
                    rlNoSearchResultLayout.setVisibility(View.GONE);
                    llSearchHistoryLayout.setVisibility(View.VISIBLE);
                    cyAutoSearchResultList.setVisibility(View.GONE);
                    llSearchResultLayout.setVisibility(View.GONE);
                    llHotSearchLayout.setVisibility(View.VISIBLE);
                    searchVideoHistoryList = AppUtil.getStrListValue(SearchVideoActivity.this, "searchVideoHistoryList");
                    // Refilled in place so the existing adapter keeps its list. Unlike initData,
                    // this reload does not check login or cap the entries at five.
                    searchResultVideoHistoryList.clear();
                    searchResultVideoHistoryList.addAll(searchVideoHistoryList);
                    if (searchHistoryAdapter == null) {
                        searchHistoryAdapter = new SearchVideoHistoryAdapter(SearchVideoActivity.this, searchResultVideoHistoryList,searHistoryHandler);
                        cySearchHistoryList.setAdapter(searchHistoryAdapter);
                    } else {
                        searchHistoryAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        rlDeleteSearchShopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher's empty branch, which reloads history; the
                // calls below then hide results and the empty-result notice.
                edtSearchShop.setText("");
                rlNoSearchResultLayout.setVisibility(View.GONE);
                llSearchHistoryLayout.setVisibility(View.VISIBLE);
                cyAutoSearchResultList.setVisibility(View.GONE);
                llSearchResultLayout.setVisibility(View.GONE);
            }
        });
        // Suggestions use a plain vertical list; history and hot words use two-column staggered
        // grids with 11 dp spacing.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyAutoSearchResultList.setLayoutManager(linearLayoutManager);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        cySearchHistoryList.addItemDecoration(new GridSpacingItemDecoration(2,AppUtil.dip2px(SearchVideoActivity.this, 11),true));
        cySearchHistoryList.setLayoutManager(staggeredGridLayoutManager);

        StaggeredGridLayoutManager hotSearchStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        cyHotSearchList.addItemDecoration(new GridSpacingItemDecoration(2,AppUtil.dip2px(SearchVideoActivity.this, 11),true));
        cyHotSearchList.setLayoutManager(hotSearchStaggeredGridLayoutManager);
        // History loads from storage synchronously, hot words arrive later from the network, and
        // initSearchResultData creates the two fragments that requestSearchData talks to.
        initData();
        initHotSearData();
        initSearchResultData();
    }

    private void initSearchResultData() {
        initMagicIndicator();

        TabFragmentPagerAdapter pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), getFragments());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 covers both pages, so neither fragment is torn down while the other tab is
        // shown.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows mDataList, two entries here.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title switches from grey to green when selected; tapping it scrolls the
                // pager to the same index with animation.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#44A853"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index, true);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(AppUtil.dip2px(context, 4));
                indicator.setLineWidth(AppUtil.dip2px(context, 20));
                indicator.setRoundRadius(AppUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#44A853"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding keeps the indicator in step when the pager is swiped, not just when a tab is
        // tapped.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * The order here must match mTitles; the references are kept so searches can be pushed into
     * both fragments.
     */
    private List<Fragment> getFragments() {
        List<Fragment> fragments=new ArrayList<>();
        searchVideoFragment=new SearchVideoFragment();
        fragments.add(searchVideoFragment);
        searchAuthorFragment=new SearchAuthorFragment();
        fragments.add(searchAuthorFragment);
        return fragments;
    }

    /**
     * Hot words are appended by the request below and never cleared.
     */
    private List<String> hotSearchList = new ArrayList<>();

    private void initHotSearData() {
        // The response body is decrypted by JsonUtils before parsing; a null bean or null data
        // adds nothing, so the section stays hidden if the list is still empty.
        OkGo.<String>get(Constant.BaseUrl + "/search/shortVedio/getHotWord").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                HotSearchListResponseBean hotSearchListResponseBean = JsonUtils.getHotSearchListResponseBean(JsonUtils.getDecryptJson(response.body()));
                if (hotSearchListResponseBean != null && hotSearchListResponseBean.data != null) {
                    hotSearchList.addAll(hotSearchListResponseBean.data);
                }
                if (hotSearchList.size() > 0) {
                    llHotSearchLayout.setVisibility(View.VISIBLE);
                    HotSearchDataAdapter hotSearchDataAdapter = new HotSearchDataAdapter(SearchVideoActivity.this, hotSearchList,hotSearchHandler);
                    cyHotSearchList.setAdapter(hotSearchDataAdapter);
                } else {
                    llHotSearchLayout.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Runs 500 ms after a text change and requests suggestions only when the keyboard is judged
     * open and the trimmed text is non-empty, so text set after the keyboard is hidden normally
     * sends no request.
     */
    private Handler isShowInputHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            boolean softShowing = isSoftShowing();
            System.out.println("softShowing   "+softShowing);
            if (softShowing) {
                if (!TextUtils.isEmpty(edtSearchShop.getText().toString().trim())) {
                    autoSearchRequest(edtSearchShop.getText().toString().trim());
                }
            }
        }
    };


    private AutoSearchVideoAdapter autoSearchAdapter;
    private List<String> autoSearchList = new ArrayList<>();

    /**
     * Sends the keyword as JSON built by UploadParamsUtils and decrypts the reply before parsing,
     * like the hot-word request.
     */
    private void autoSearchRequest(final String keyWord) {
        String jsonParam = UploadParamsUtils.autoSearchVideo(keyWord);
        OkGo.<String>post(Constant.BaseUrl + "/search/shortVedio/autoAss").upJson(jsonParam).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                AutoSearchResponseBean autoSearchResponseBean = JsonUtils.getAutoSearchResponseBean(JsonUtils.getDecryptJson(response.body()));
                // Only a reply with a non-null nameList switches the screen to suggestions only;
                // otherwise the current view is left as it was. An empty nameList still switches
                // and shows an empty list.
                if (autoSearchResponseBean != null && autoSearchResponseBean.data != null && autoSearchResponseBean.data.nameList != null) {
                    llSearchResultLayout.setVisibility(View.GONE);
                    rlNoSearchResultLayout.setVisibility(View.GONE);
                    llSearchHistoryLayout.setVisibility(View.GONE);
                    llHotSearchLayout.setVisibility(View.GONE);
                    cyAutoSearchResultList.setVisibility(View.VISIBLE);
                    // Refilled in place, the same pattern as the history list, so the adapter
                    // created on the first reply keeps working.
                    autoSearchList.clear();
                    autoSearchList.addAll(autoSearchResponseBean.data.nameList);
                    if (autoSearchAdapter == null) {
                        autoSearchAdapter = new AutoSearchVideoAdapter(SearchVideoActivity.this, autoSearchList,autoSearHandler);
                        cyAutoSearchResultList.setAdapter(autoSearchAdapter);
                    } else {
                        autoSearchAdapter.notifyDataSetChanged();
                    }
                    // Set after every reply, so the adapter always holds the keyword that produced
                    // the list it shows.
                    autoSearchAdapter.setKeyWord(keyWord);
                }
            }
        });
    }

    /**
     * Shows history only for a logged-in user with stored entries, capped at five: with 8 stored,
     * the first 5 are kept, which are the most recent because new searches go in at index 0.
     */
    private void initData() {
        searchVideoHistoryList = AppUtil.getStrListValue(SearchVideoActivity.this, "searchVideoHistoryList");
        if (searchVideoHistoryList != null && searchVideoHistoryList.size() > 0) {
            if (UserInfoUtils.getLoginUserInfo(SearchVideoActivity.this) != null) {
                llSearchHistoryLayout.setVisibility(View.VISIBLE);
                if (searchVideoHistoryList.size() > 5) {
                    // subList is a view of the loaded list; its contents are copied into the
                    // shared list right after.
                    searchVideoHistoryList = searchVideoHistoryList.subList(0, 5);
                }
                searchResultVideoHistoryList.clear();
                searchResultVideoHistoryList.addAll(searchVideoHistoryList);
                if (searchHistoryAdapter == null) {
                    searchHistoryAdapter = new SearchVideoHistoryAdapter(SearchVideoActivity.this, searchResultVideoHistoryList,searHistoryHandler);
                    cySearchHistoryList.setAdapter(searchHistoryAdapter);
                } else {
                    searchHistoryAdapter.notifyDataSetChanged();
                }
            }
        }
    }


    @OnClick({R.id.rl_clear_search_history_layout, R.id.tv_search_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_search_history_layout:
                // Clears both the in-memory list and the stored copy, then hides the section.
                searchResultVideoHistoryList.clear();
                AppUtil.removeStrList(SearchVideoActivity.this,"searchVideoHistoryList");
                llSearchHistoryLayout.setVisibility(View.GONE);
                break;
            case R.id.tv_search_shop:
                // With text, the term is recorded and searched; with an empty box the button reads
                // cancel and the screen closes.
                if (!TextUtils.isEmpty(edtSearchShop.getText().toString().trim())){
                    llSearchHistoryLayout.setVisibility(View.GONE);
                    if (searchResultVideoHistoryList!=null){
                        // A term already present is neither added again nor moved; a new one goes
                        // to the front. With [b, a], searching a leaves it unchanged, searching c
                        // gives [c, b, a].
                        if (!searchResultVideoHistoryList.contains(edtSearchShop.getText().toString().trim())) {
                            searchResultVideoHistoryList.add(0, edtSearchShop.getText().toString().trim());
                        }
                        if (UserInfoUtils.getLoginUserInfo(SearchVideoActivity.this) != null) {
                            // Saved only for a logged-in user; otherwise the term stays in memory
                            // for this screen only.
                            AppUtil.putStrListValue(SearchVideoActivity.this,"searchVideoHistoryList",searchResultVideoHistoryList);
                        }
                    }
                    classfyIndexPage=1;
                    requestSearchData(edtSearchShop.getText().toString().trim());
                    AppUtil.hideKeyBoard(SearchVideoActivity.this);
                    llSearchHistoryLayout.setVisibility(View.GONE);
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * Shows only the result area and restarts both tabs with the same term at page one, passing
     * true to each fragment's request.
     */
    private void requestSearchData(String shopName){
        cyAutoSearchResultList.setVisibility(View.GONE);
        llHotSearchLayout.setVisibility(View.GONE);
        llSearchHistoryLayout.setVisibility(View.GONE);
        llSearchResultLayout.setVisibility(View.VISIBLE);
        rlNoSearchResultLayout.setVisibility(View.GONE);
        if (searchVideoFragment!=null){
            searchVideoFragment.classfyIndexPage=1;
            searchVideoFragment.requestSearchData(shopName,true);
        }
        if (searchAuthorFragment!=null){
            searchAuthorFragment.classfyIndexPage=1;
            searchAuthorFragment.requestSearchData(shopName,true);
        }
    }


    /**
     * Compares the decor view height with the bottom of the visible frame. With a height of 1920
     * the threshold is 1920*2/3 = 1280: a bottom of 1100 means the keyboard covers over a third,
     * so true; a bottom of 1920 gives false. Multiplying before dividing keeps the integer result
     * exact.
     */
    private  boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
         //若不可视区域高度大于1/3屏幕高度，则键盘显示
        if (screenHeight*2/3 > rect.bottom) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Receives a tapped suggestion in msg.obj, expected to be a non-null String; fills the box
     * with the cursor at the end, records the term in history as the search button does, hides the
     * keyboard and searches.
     */
    private Handler autoSearHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String keyWord= (String) msg.obj;
            // setText fires the watcher, which schedules a suggestion check; the keyboard is
            // hidden just below, so that check normally finds it closed and sends nothing.
            edtSearchShop.setText(keyWord);
            edtSearchShop.setSelection(keyWord.length());
            if (searchResultVideoHistoryList!=null){
                if (!searchResultVideoHistoryList.contains(edtSearchShop.getText().toString().trim())) {
                    searchResultVideoHistoryList.add(0, edtSearchShop.getText().toString().trim());
                }
                if (UserInfoUtils.getLoginUserInfo(SearchVideoActivity.this) != null) {
                    AppUtil.putStrListValue(SearchVideoActivity.this,"searchVideoHistoryList",searchResultVideoHistoryList);
                }
            }
            AppUtil.hideSoftInput(SearchVideoActivity.this,edtSearchShop);
            llSearchHistoryLayout.setVisibility(View.GONE);
            llHotSearchLayout.setVisibility(View.GONE);
            cyAutoSearchResultList.setVisibility(View.GONE);
            classfyIndexPage=1;
            requestSearchData(keyWord);

        }
    };


    /**
     * Handles a tapped hot word like a suggestion, except the term is not added to history.
     */
    private Handler hotSearchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String keyWord=(String) msg.obj;
            AppUtil.hideSoftInput(SearchVideoActivity.this,edtSearchShop);
            llSearchHistoryLayout.setVisibility(View.GONE);
            llHotSearchLayout.setVisibility(View.GONE);
            edtSearchShop.setText(keyWord);
            edtSearchShop.setSelection(keyWord.length());
            classfyIndexPage=1;
            requestSearchData(keyWord);
        }
    };

    /**
     * Handles a tapped history entry; the term is already stored, so history is left unchanged
     * before searching.
     */
    private Handler searHistoryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String keyWord=(String) msg.obj;
            AppUtil.hideSoftInput(SearchVideoActivity.this,edtSearchShop);
            llSearchHistoryLayout.setVisibility(View.GONE);
            llHotSearchLayout.setVisibility(View.GONE);
            edtSearchShop.setText(keyWord);
            edtSearchShop.setSelection(keyWord.length());
            classfyIndexPage=1;
            requestSearchData(keyWord);
        }
    };

}
