/*
 * Lets the user log today's exercise. It loads sport categories into a horizontal tab strip paired
 * with a ViewPager of ClassfySportFragment pages, offers a paged keyword search, and keeps a
 * bottom bar plus a slide-up list of what has been added today. Taps on a sport arrive as
 * AutoAddfoodAnimationMessage events over EventBus; each one plays a flying-icon animation and
 * sends a save request. DeleteAddSportMessage events either delete a row or open a duration dialog
 * that sends an update. Every reply goes through JsonUtils.getDecryptJson before parsing, and
 * showTodaySport is the single place that redraws the bottom bar and sets hasAddSportCount.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Slide;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.ShowAddSportAdapter;
import com.jalvitor.bowlhealth.adapter.SportAdapter;
import com.jalvitor.bowlhealth.adapter.TabSportClassfyFragmentAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.SportClassfyResponseBean;
import com.jalvitor.bowlhealth.bean.SpostListResponsBean;
import com.jalvitor.bowlhealth.bean.TodaySportDataResponseBean;
import com.jalvitor.bowlhealth.bean.request.SaveSportRequestBean;
import com.jalvitor.bowlhealth.fragment.ClassfySportFragment;
import com.jalvitor.bowlhealth.message.AutoAddfoodAnimationMessage;
import com.jalvitor.bowlhealth.message.DeleteAddSportMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.BezierTypeEvaluator;
import com.jalvitor.bowlhealth.view.CenterShowHorizontalScrollView;
import com.jalvitor.bowlhealth.view.GridSpacingItemDecoration;
import com.jalvitor.bowlhealth.view.RuleView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加运动：按运动分类翻页或搜索，点一下运动就按默认单位记到今天的运动里，底部列表可删除、点一行可改时长
 */
public class AddSportActivity extends AppCompatActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate, so they are null until that call
     * and must not be touched earlier.
     */
    @BindView(R.id.edt_search_food)
    EditText edtSearchFood;
    @BindView(R.id.rl_search_shop_layout)
    RelativeLayout rlSearchShopLayout;
    @BindView(R.id.tv_search_sport)
    TextView tvSearchSport;
    @BindView(R.id.rl_title_layout)
    RelativeLayout rlTitleLayout;
    @BindView(R.id.ll_run_layout)
    LinearLayout llRunLayout;
    @BindView(R.id.ll_other_layout)
    LinearLayout llOtherLayout;
    @BindView(R.id.ll_equipment_layout)
    LinearLayout llEquipmentLayout;
    @BindView(R.id.ll_aerobics_layout)
    LinearLayout llAerobicsLayout;
    @BindView(R.id.cy_food_list)
    RecyclerView cyFoodList;
    @BindView(R.id.sm_sport_list_layout)
    SmartRefreshLayout smSportListLayout;
    @BindView(R.id.cy_search_sport_list)
    RecyclerView cySearchSportList;
    @BindView(R.id.rl_no_search_result_layout)
    RelativeLayout rlNoSearchResultLayout;
    /**
     * Holds the category tabs built by setSportClassfy; changeSportClassfyUI treats child index i
     * of its inner layout as category position i.
     */
    @BindView(R.id.food_type_scrool)
    CenterShowHorizontalScrollView foodTypeScrool;
    @BindView(R.id.rl_back_layout)
    RelativeLayout rl_back_layout;
    /**
     * Overlay that holds the list of added sports; when it is visible, the back button and back
     * key close it instead of leaving the page.
     */
    @BindView(R.id.rl_has_add_food_content_layout)
    RelativeLayout rlHasAddFoodContentLayout;
    @BindView(R.id.tv_no_add_food)
    TextView tvNoAddFood;
    @BindView(R.id.tv_confim_add_food)
    TextView tvConfimAddFood;
    @BindView(R.id.iv_down_add_food)
    ImageView ivDownAddFood;
    @BindView(R.id.tv_has_add_food)
    TextView tvHasAddFood;
    @BindView(R.id.tv_add_food_count)
    TextView tvAddFoodCount;
    /**
     * Shown only when at least one sport is added; it also serves as the landing target of the add
     * animation when visible.
     */
    @BindView(R.id.rl_has_add_food_layout)
    RelativeLayout rlHasAddFoodLayout;
    @BindView(R.id.tv_total_kcal)
    TextView tvTotalKcal;
    @BindView(R.id.tv_total_kcal_tips)
    TextView tvTotalKcalTips;
    @BindView(R.id.rl_has_add_food_list_content_layout)
    RelativeLayout rlHasAddFoodListContentLayout;
    @BindView(R.id.rl_close_add_food_dialog)
    RelativeLayout rl_close_add_food_dialog;
    @BindView(R.id.cy_add_food_list)
    RecyclerView cyAddFoodList;
    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;
    /**
     * Has one page per category, and its page positions match the tags stored on the tab views.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Root container; the add animation's temporary views are added here, and their y coordinates
     * are measured relative to its top.
     */
    @BindView(R.id.main_layout)
    RelativeLayout main_layout;

    /**
     * The last parsed category reply, read only inside the category request callback.
     */
    private SportClassfyResponseBean sportClassfyResponseBean;
    /**
     * Fragments in category order, cleared and rebuilt on each setSportClassfy call.
     */
    private List<ClassfySportFragment> classfyFragmentList = new ArrayList<>();
    /**
     * Maps page position to tab view so a swipe in the ViewPager can move and restyle the matching
     * tab.
     */
    private Map<Integer, View> classfyViewMap = new HashMap<>();

    /**
     * Backing list shared with searchSportAdapter. A refresh clears it, a load-more appends to it,
     * and the adapter is told through notifyDataSetChanged.
     */
    private List<SpostListResponsBean.SpostListDataBean> mSearchList = new ArrayList<>();
    private SportAdapter searchSportAdapter;
    /**
     * 1-based page number. It is reset to 1 for a new keyword, a refresh or an explicit search,
     * raised by load-more, and lowered again when a load-more fails.
     */
    private int searchpageIndex = 1;
    /**
     * Page size sent with every search request.
     */
    private int searchpageSize = 30;

    /**
     * 今天已添加的运动条数
     */
    private int hasAddSportCount = 0;

    /**
     * 是否正在执行添加的动画
     */
    private boolean isAddingSport = false;
    /**
     * Used only to serialize the save request before UploadParamsUtils wraps it.
     */
    private Gson gson;

    /**
     * 搜索结果的点击，添加由 AutoAddfoodAnimationMessage 完成
     */
    private Handler mHandler = new Handler() {
        // Any message, whatever its content, only hides the keyboard; the handler is handed to
        // SportAdapter, and it is bound to the main looper because it is created on the main
        // thread.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AppUtil.hideSoftInput(AddSportActivity.this, edtSearchFood);
        }
    };

    /**
     * Views must be inflated and bound before initView runs. The two requests then start
     * independently, so the category tabs and the bottom bar can fill in either order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sport_page);
        // Both entering and leaving the page use a 200 ms slide.
        getWindow().setEnterTransition(new Slide().setDuration(200));
        getWindow().setExitTransition(new Slide().setDuration(200));
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        AppUtil.fullScreen(this);
        gson = new Gson();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR only exists from API 23, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        initView();

        //请求运动分类
        OkGo.<String>get("http://api.example:8081/sport/sort/list").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // If data is present, the tabs and pages are built. If the code is 205,
                // AppUtil.reStartLogin is called. Any other reply, including an unparsable one,
                // leaves the category area empty.
                String result = JsonUtils.getDecryptJson(response.body());
                sportClassfyResponseBean = JsonUtils.getSportClassfyResponseBean(result);
                if (sportClassfyResponseBean != null && sportClassfyResponseBean.data != null) {
                    setSportClassfy(sportClassfyResponseBean.data);
                } else if (sportClassfyResponseBean != null && sportClassfyResponseBean.code == 205) {
                    AppUtil.reStartLogin(AddSportActivity.this);
                }
            }
        });

        //获取今天已添加的运动
        getTodaySportList();
    }

    /**
     * Configures the lists and listeners; it relies on the views bound in onCreate.
     */
    private void initView() {
        // The search results use three columns, and the spacing decoration is given the same span
        // count of 3.
        StaggeredGridLayoutManager searchLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        cySearchSportList.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(this, 6), true));
        cySearchSportList.setLayoutManager(searchLayoutManager);
        cyAddFoodList.setLayoutManager(new LinearLayoutManager(this));

        // Back first closes an open added-list overlay, matching onKeyDown, and only otherwise
        // leaves the page.
        rl_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rlHasAddFoodContentLayout.getVisibility() == View.VISIBLE) {
                    startDownAnimation();
                } else {
                    onBackPressed();
                }
            }
        });

        // Tapping the dimmed backdrop around the added list closes it.
        rlHasAddFoodContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startDownAnimation();
            }
        });

        // Pull-to-refresh reloads page 1 for the current keyword; the spinner stops in
        // requestSearchData's success or error path.
        smSportListLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                searchpageIndex = 1;
                requestSearchData("reflush");
            }
        });
        // Requests the next page. finishLoadMore is called here at once, before the reply arrives,
        // so the footer stops whether or not the page loads.
        smSportListLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                searchpageIndex++;
                requestSearchData("load");
                smSportListLayout.finishLoadMore();
            }
        });

        // Every text change starts over at page 1. Empty text returns to the category view and
        // hides both search panels; otherwise a search is sent on each keystroke, and
        // requestSearchData drops replies whose keyword no longer matches the box.
        edtSearchFood.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchpageIndex = 1;
                if (TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                    rlContentLayout.setVisibility(View.VISIBLE);
                    smSportListLayout.setVisibility(View.GONE);
                    rlNoSearchResultLayout.setVisibility(View.GONE);
                } else {
                    rlContentLayout.setVisibility(View.GONE);
                    smSportListLayout.setVisibility(View.VISIBLE);
                    requestSearchData("reflush");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The IME search action re-runs page 1 and hides the keyboard. It returns true even for
        // empty text, so the editor does no further default handling of the search key.
        edtSearchFood.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                        searchpageIndex = 1;
                        requestSearchData("reflush");
                        AppUtil.hideSoftInput(AddSportActivity.this, edtSearchFood);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 今天已添加的运动
     */
    private void getTodaySportList() {
        // The request has no body. The decrypted reply goes to showTodaySport, which deals with
        // null data and code 205.
        OkGo.<String>post("http://api.example:8081/sport/data/todaylist").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = JsonUtils.getDecryptJson(response.body());
                showTodaySport(JsonUtils.getTodaySportDataResponseBean(result));
            }
        });
    }

    /**
     * 刷新底部栏及已添加列表，返回今天已添加的条数
     */
    private int showTodaySport(TodaySportDataResponseBean todaySportDataResponseBean) {
        // Returns the number of rows (0 when data has no rows list) after redrawing the bar and
        // list, or -1 when there is no data, including the 205 case. For example, data with 3 rows
        // shows a badge of 3 and the total, and returns 3. The delete flow collapses the overlay
        // only on 0.
        if (todaySportDataResponseBean != null && todaySportDataResponseBean.data != null) {
            List<TodaySportDataResponseBean.TodaySportDataBean.SportRowsList> rows = todaySportDataResponseBean.data.rows;
            if (rows == null) {
                rows = new ArrayList<>();
            }
            changeBottomView(rows.size(), todaySportDataResponseBean.data.costEnergyConsume);
            // A new adapter is built on every call rather than updating the old one.
            ShowAddSportAdapter showAddSportAdapter = new ShowAddSportAdapter(AddSportActivity.this, rows);
            cyAddFoodList.setAdapter(showAddSportAdapter);
            return rows.size();
        } else if (todaySportDataResponseBean != null && todaySportDataResponseBean.code == 205) {
            AppUtil.reStartLogin(AddSportActivity.this);
        }
        return -1;
    }

    /**
     * 设置运动分类
     */
    private void setSportClassfy(final List<SportClassfyResponseBean.SportClassfyBean> sportClassfyList) {
        // Clearing both collections first keeps positions from an earlier call from mixing with
        // the new ones.
        classfyFragmentList.clear();
        classfyViewMap.clear();
        for (int i = 0; i < sportClassfyList.size(); i++) {
            // Stops building once the activity is finishing or destroyed, since Glide.with rejects
            // a destroyed activity; in that case no pager adapter is set.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            SportClassfyResponseBean.SportClassfyBean sportClassfyBean = sportClassfyList.get(i);
            View view = View.inflate(AddSportActivity.this, R.layout.item_food_new_type_layout, null);
            // The tag stores the position that the click listener reads back.
            view.setTag(i);
            RelativeLayout rlFoodTypeLayout = view.findViewById(R.id.rl_food_type_layout);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlFoodTypeLayout.getLayoutParams();
            // Each tab is one fifth of the screen width, so five fit on screen; a 1080 px screen
            // gives 216 px tabs.
            layoutParams.width = AppUtil.getScreenWidth(AddSportActivity.this) / 5;
            rlFoodTypeLayout.setLayoutParams(layoutParams);

            TextView tvAddFoodTypeName = view.findViewById(R.id.tv_add_food_type_name);
            tvAddFoodTypeName.setText(sportClassfyBean.sortName);
            //选中与未选中的图标
            ImageView ivFoodType = view.findViewById(R.id.iv_food_type);
            ImageView ivFoodType1 = view.findViewById(R.id.iv_food_type1);
            // sortPic goes into the icon shown when the tab is selected and sortPicBack into the
            // one shown otherwise; dontAnimate skips Glide's fade so switching tabs shows no
            // transition.
            Glide.with(AddSportActivity.this).load(sportClassfyBean.sortPic).dontAnimate().into(ivFoodType);
            Glide.with(AddSportActivity.this).load(sportClassfyBean.sortPicBack).dontAnimate().into(ivFoodType1);

            // The position passed here must match the tag and the fragment index, because all
            // three are used to pair tab, page and style.
            foodTypeScrool.addItemView(view, i);
            classfyViewMap.put(i, view);

            // A tab click moves the strip, restyles the tabs and switches the page; if the page
            // changes, onPageSelected repeats the same styling, which leaves the result unchanged.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    foodTypeScrool.onClicked(v);
                    int position = (int) v.getTag();
                    changeSportClassfyUI(position);
                    viewPager.setCurrentItem(position);
                }
            });

            // One fragment per category, created with the category id as a string, in the same
            // order as the tabs.
            classfyFragmentList.add(ClassfySportFragment.getIntance("" + sportClassfyBean.id));
        }
        // Styles tab 0 as selected, matching the ViewPager's initial page; with no categories the
        // styling loop has nothing to do.
        changeSportClassfyUI(0);

        TabSportClassfyFragmentAdapter tabSportClassfyFragmentAdapter = new TabSportClassfyFragmentAdapter(classfyFragmentList, getSupportFragmentManager());
        viewPager.setAdapter(tabSportClassfyFragmentAdapter);
        // Keeping every page alive means switching categories does not recreate fragments; a value
        // below 1, as with an empty list, is treated by ViewPager as 1.
        viewPager.setOffscreenPageLimit(classfyFragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping keeps the tab strip in step with the page; the containsKey check skips
                // positions with no tab view.
                if (classfyViewMap.containsKey(position)) {
                    foodTypeScrool.onClicked(classfyViewMap.get(position));
                    changeSportClassfyUI(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 选中的分类显示亮图标和白色大字
     */
    private void changeSportClassfyUI(int position) {
        // The selected tab gets the bright icon, fully opaque white text and 17dp text; the others
        // get the alternate icon, white at alpha 0x80 and 15dp. The text size uses COMPLEX_UNIT_PX
        // because dip2px already returns pixels.
        LinearLayout content = foodTypeScrool.getLinear();
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            ImageView ivFoodType = view.findViewById(R.id.iv_food_type);
            ImageView ivFoodType1 = view.findViewById(R.id.iv_food_type1);
            TextView tvAddFoodTypeName = view.findViewById(R.id.tv_add_food_type_name);
            if (i == position) {
                ivFoodType.setVisibility(View.VISIBLE);
                ivFoodType1.setVisibility(View.GONE);
                tvAddFoodTypeName.setTextColor(Color.parseColor("#FFFFFF"));
                tvAddFoodTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.dip2px(AddSportActivity.this, 17));
            } else {
                ivFoodType.setVisibility(View.GONE);
                ivFoodType1.setVisibility(View.VISIBLE);
                tvAddFoodTypeName.setTextColor(Color.parseColor("#80FFFFFF"));
                tvAddFoodTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.dip2px(AddSportActivity.this, 15));
            }
        }
    }

    /**
     * 搜索运动
     */
    private void requestSearchData(final String state) {
        // The keyword is captured when the request is sent so the reply can be checked against the
        // box when it arrives.
        final String keyword = edtSearchFood.getText().toString().trim();
        // Page index and size are sent as strings.
        String requestJson = UploadParamsUtils.searchSport(keyword, searchpageIndex + "", searchpageSize + "");
        PostRequest<String> postRequest = OkGo.<String>post("http://api.example:8081/sport/library/search").upJson(requestJson);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Discards the reply if the text changed meanwhile, including the refresh/load
                // finishing below. For example, if "ru" then "run" is typed and the "ru" reply
                // arrives last, it is ignored.
                if (!keyword.equals(edtSearchFood.getText().toString().trim())) {
                    return;
                }
                // A refresh replaces the list, while a load-more keeps it and appends the new
                // page.
                if (state.equals("reflush")) {
                    mSearchList.clear();
                    smSportListLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smSportListLayout.finishLoadMore();
                }
                // Only true when the keyword itself was empty, given the check above. The list
                // stays as cleared, and the adapter and panels are not updated.
                if (TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                    return;
                }
                String result = JsonUtils.getDecryptJson(response.body());
                SpostListResponsBean spostListResponsBean = JsonUtils.getSpostListResponsBean(result);
                // Rows are appended only for code 200 with data. Any other reply adds nothing, so
                // a refresh that fails this way shows the no-result panel.
                if (spostListResponsBean != null && spostListResponsBean.code == 200 && spostListResponsBean.data != null) {
                    mSearchList.addAll(spostListResponsBean.data);
                }
                // The adapter is created once around the shared list and handler; later replies
                // only notify it.
                if (searchSportAdapter == null) {
                    searchSportAdapter = new SportAdapter(AddSportActivity.this, mSearchList, mHandler);
                    cySearchSportList.setAdapter(searchSportAdapter);
                } else {
                    searchSportAdapter.notifyDataSetChanged();
                }
                // An empty list swaps the grid for the no-result panel.
                if (mSearchList.size() > 0) {
                    cySearchSportList.setVisibility(View.VISIBLE);
                    rlNoSearchResultLayout.setVisibility(View.GONE);
                } else {
                    cySearchSportList.setVisibility(View.GONE);
                    rlNoSearchResultLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (state.equals("reflush")) {
                    smSportListLayout.finishRefresh();
                } else if (state.equals("load") && keyword.equals(edtSearchFood.getText().toString().trim())) {
                    searchpageIndex--;
                }
            }
        });
    }

    /**
     * 执行添加动画并保存到后台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void autoAddSportAnima(AutoAddfoodAnimationMessage autoAddfoodAnimationMessage) {
        // Ignores null events.
        if (autoAddfoodAnimationMessage == null) {
            return;
        }
        // Allows one add at a time. The flag is cleared in onAnimationEnd, so a second tap within
        // the 1000 ms animation only shows a toast and is not saved.
        if (isAddingSport) {
            Toast.makeText(AddSportActivity.this, "正在添加...", Toast.LENGTH_SHORT).show();
            return;
        }
        isAddingSport = true;
        // Positions are read in window coordinates. y is made relative to main_layout by
        // subtracting its top, while x is used as is. A source at (100, 900) with main_layout at
        // (0, 60) starts at (100 + 30dp, 840).
        int[] startLocation = new int[2];
        int[] endLocation = new int[2];
        int[] mainLocation = new int[2];
        autoAddfoodAnimationMessage.view.getLocationInWindow(startLocation);
        // The icon lands on the added-count bar when it is shown, otherwise on the no-added text.
        View endView = rlHasAddFoodLayout.getVisibility() == View.VISIBLE ? rlHasAddFoodLayout : tvNoAddFood;
        endView.getLocationInWindow(endLocation);
        main_layout.getLocationInWindow(mainLocation);
        PointF startPointF = new PointF(startLocation[0] + AppUtil.dip2px(this, 30), startLocation[1] - mainLocation[1]);
        PointF endPointF = new PointF(endLocation[0] + AppUtil.dip2px(this, 20), endLocation[1] - mainLocation[1]);
        // The control point takes the end's x and the start's y, and BezierTypeEvaluator uses it
        // to bend the path between start and end.
        PointF controlPointF = new PointF(endPointF.x, startPointF.y);

        // The view is added first because its layout params are null until it has a parent.
        final ImageView imageView = new ImageView(AddSportActivity.this);
        main_layout.addView(imageView);
        imageView.setImageDrawable(autoAddfoodAnimationMessage.imageDrable);
        // The flying icon is 50dp square.
        imageView.getLayoutParams().width = AppUtil.dip2px(this, 50);
        imageView.getLayoutParams().height = AppUtil.dip2px(this, 50);
        imageView.setX(startPointF.x);
        imageView.setY(startPointF.y);

        // A label with the default name starts 10dp left of and 15dp above the icon;
        // setTextSize(20) is in sp.
        final TextView textView = new TextView(AddSportActivity.this);
        textView.setText(autoAddfoodAnimationMessage.defalutName);
        textView.setTextSize(20);
        textView.setTextColor(Color.parseColor("#EC5E23"));
        main_layout.addView(textView);
        textView.setX(startPointF.x - AppUtil.dip2px(this, 10));
        textView.setY(startPointF.y - AppUtil.dip2px(this, 15));

        // The label rises 30dp and fades out while the icon follows the curve and fades; all four
        // animators run together for 1000 ms.
        ObjectAnimator textY = ObjectAnimator.ofFloat(textView, "y", textView.getY(), textView.getY() - AppUtil.dip2px(this, 30));
        ObjectAnimator textA = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(controlPointF), startPointF, endPointF);
        // Each frame moves the icon to the point the evaluator produces.
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
            }
        });
        ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(valueAnimator).with(alpha).with(textY).with(textA);
        animatorSet.setDuration(1000);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            // Removes both temporary views and releases the one-at-a-time flag; cancel does
            // nothing here.
            @Override
            public void onAnimationEnd(Animator animator) {
                main_layout.removeView(imageView);
                main_layout.removeView(textView);
                isAddingSport = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animatorSet.start();

        // The save is sent as soon as the animation starts and does not wait for it to finish.
        autoAddSport(autoAddfoodAnimationMessage.sportId, autoAddfoodAnimationMessage.muConsumeId,
                autoAddfoodAnimationMessage.muConsumeNum, autoAddfoodAnimationMessage.sportNmae);
    }

    /**
     * 按默认单位保存一条运动
     */
    private void autoAddSport(String sportId, String muConsumeId, String muConsumeNum, String sportMuName) {
        // A single entry is wrapped in a one-element data list, serialized by gson, and passed to
        // saveSportJson to build the final body.
        SaveSportRequestBean saveSportRequestBean = new SaveSportRequestBean();
        SaveSportRequestBean.SaveSportBean saveSportBean = new SaveSportRequestBean.SaveSportBean();
        saveSportBean.sportId = sportId;
        saveSportBean.muConsumeId = muConsumeId;
        saveSportBean.muConsumeNum = muConsumeNum;
        saveSportBean.sportMuName = sportMuName;
        List<SaveSportRequestBean.SaveSportBean> data = new ArrayList<>();
        data.add(saveSportBean);
        saveSportRequestBean.data = data;
        String requestJson = UploadParamsUtils.saveSportJson(gson.toJson(saveSportRequestBean));
        PostRequest<String> postRequest = OkGo.<String>post("http://api.example:8081/sport/data/save").upJson(requestJson);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The save reply is parsed as today's data. Codes other than 200 and 205 show the
                // server message, and showTodaySport then redraws from the same reply (and
                // restarts login on 205).
                String result = JsonUtils.getDecryptJson(response.body());
                TodaySportDataResponseBean todaySportDataResponseBean = JsonUtils.getTodaySportDataResponseBean(result);
                if (todaySportDataResponseBean != null && todaySportDataResponseBean.code != 200 && todaySportDataResponseBean.code != 205) {
                    Toast.makeText(AddSportActivity.this, todaySportDataResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
                showTodaySport(todaySportDataResponseBean);
            }
        });
    }

    /**
     * 删除已添加的运动；点一行（update）则重新选一遍它的时长
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(DeleteAddSportMessage deleteAddSportMessage) {
        // type "update" with a row opens the duration dialog, and "delete" with a row deletes it.
        // Any other type or a missing row is ignored.
        if (deleteAddSportMessage != null && deleteAddSportMessage.sortRowsList != null && "update".equals(deleteAddSportMessage.type)) {
            showAddSportDialog(deleteAddSportMessage.sortRowsList);
            return;
        }
        if (deleteAddSportMessage == null || deleteAddSportMessage.sortRowsList == null || !"delete".equals(deleteAddSportMessage.type)) {
            return;
        }
        // One loading dialog covers both the delete and the follow-up list request, and every
        // success, failure-code and error path dismisses it.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(AddSportActivity.this);
        loadingDialogUtil.show();
        String requestJson = UploadParamsUtils.removeSport(deleteAddSportMessage.sortRowsList.id);
        PostRequest<String> postRequest = OkGo.<String>post("http://api.example:8081/sport/data/del").upJson(requestJson);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = JsonUtils.getDecryptJson(response.body());
                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(result);
                // After a successful delete, today's list is fetched again; a result of 0
                // collapses the overlay, while -1 (no data) leaves it open.
                if (baseResponseBean != null && baseResponseBean.code == 200) {
                    OkGo.<String>post("http://api.example:8081/sport/data/todaylist").execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            loadingDialogUtil.dismiss();
                            String result = JsonUtils.getDecryptJson(response.body());
                            //删除后如果没有了则收起列表
                            if (showTodaySport(JsonUtils.getTodaySportDataResponseBean(result)) == 0) {
                                startDownAnimation();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                        }
                    });
                } else {
                    loadingDialogUtil.dismiss();
                    if (baseResponseBean != null && baseResponseBean.code == 205) {
                        AppUtil.reStartLogin(AddSportActivity.this);
                    } else if (baseResponseBean != null) {
                        Toast.makeText(AddSportActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * 添加运动的弹框：按分钟改已添加运动的时长，保存后刷新已添加列表和总消耗
     */
    private void showAddSportDialog(final TodaySportDataResponseBean.TodaySportDataBean.SportRowsList sportRow) {
        // Reuses the add-food dialog layout with a new title and both scroll views hidden.
        View inflate = getLayoutInflater().inflate(R.layout.dialog_add_food_layout, null);
        ((TextView) inflate.findViewById(R.id.tv_title)).setText("添加运动");
        ((TextView) inflate.findViewById(R.id.tv_food_name)).setText(sportRow.sportName);
        ((TextView) inflate.findViewById(R.id.tv_food_heat)).setText(sportRow.personEnergyConsume + "千卡");
        inflate.findViewById(R.id.scroll_view).setVisibility(View.GONE);
        inflate.findViewById(R.id.scroll_view2).setVisibility(View.GONE);
        final TextView tvCurrentSport = inflate.findViewById(R.id.tv_current_sport);
        // A one-element array lets the ruler listener and the save button share a changeable
        // value. muConsumeNum must be a numeric string, since parseFloat throws on null or bad
        // text.
        final float[] sportTime = {Float.parseFloat(sportRow.muConsumeNum)};
        // Float concatenation keeps the decimal: "30" shows as "30.0Min".
        tvCurrentSport.setText(sportTime[0] + "Min");
        RuleView ruleView = inflate.findViewById(R.id.ruler_view);
        // The ruler's top is at least 300 but stretches to fit a larger stored value; for 450 the
        // range is 0 to 450.
        ruleView.setValue(0, Math.max(300, sportTime[0]), sportTime[0], 1, 10);
        ruleView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                sportTime[0] = value;
                tvCurrentSport.setText(value + "Min");
            }
        });
        // The dialog fills the width and wraps its height through the LayoutParams given in
        // setContentView.
        final Dialog dialog = new Dialog(this, R.style.transparentFrameWindowStyle);
        inflate.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        inflate.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A time of 0 or less is refused with a toast, and the dialog stays open.
                if (sportTime[0] <= 0) {
                    Toast.makeText(AddSportActivity.this, "请选择大于0的时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                dialog.dismiss();
                // The minutes are sent as a float string such as "45.0".
                updateSport(sportRow.id, sportTime[0] + "");
            }
        });
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }

    /**
     * On code 200 today's list is requested again. Code 205 restarts login, and other codes show
     * the server message.
     */
    private void updateSport(String dataId, String sportTime) {
        PostRequest<String> postRequest = OkGo.<String>post("http://api.example:8081/sport/data/update").upJson(UploadParamsUtils.updateSport(dataId, sportTime));
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                if (baseResponseBean != null && baseResponseBean.code == 200) {
                    getTodaySportList();
                } else if (baseResponseBean != null && baseResponseBean.code == 205) {
                    AppUtil.reStartLogin(AddSportActivity.this);
                } else if (baseResponseBean != null) {
                    Toast.makeText(AddSportActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 动态修饰底部view
     */
    private void changeBottomView(int count, String costEnergyConsume) {
        // The stored count is what the confirm button checks. A count of 0 shows only the no-added
        // text; otherwise the badge shows the count and the total shows the given energy string
        // with a 千卡 suffix.
        hasAddSportCount = count;
        if (count == 0) {
            tvNoAddFood.setVisibility(View.VISIBLE);
            tvAddFoodCount.setVisibility(View.GONE);
            rlHasAddFoodLayout.setVisibility(View.GONE);
            tvTotalKcalTips.setVisibility(View.GONE);
            tvTotalKcal.setVisibility(View.GONE);
        } else {
            tvNoAddFood.setVisibility(View.GONE);
            tvAddFoodCount.setVisibility(View.VISIBLE);
            rlHasAddFoodLayout.setVisibility(View.VISIBLE);
            tvTotalKcalTips.setVisibility(View.VISIBLE);
            tvTotalKcal.setVisibility(View.VISIBLE);
            tvAddFoodCount.setText(count + "");
            tvTotalKcal.setText(costEnergyConsume + "千卡");
        }
    }

    /**
     * While the added list is open, the back key closes it and consumes the event instead of
     * finishing the page.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && rlHasAddFoodContentLayout.getVisibility() == View.VISIBLE) {
            startDownAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分类快捷入口只收起键盘
     */
    @OnClick({R.id.tv_search_sport, R.id.ll_run_layout, R.id.ll_other_layout, R.id.ll_equipment_layout, R.id.ll_aerobics_layout, R.id.tv_confim_add_food, R.id.rl_has_add_food_layout, R.id.rl_close_add_food_dialog})
    public void onViewClicked(View view) {
        // The four category shortcut rows only hide the keyboard. Confirm shows a success toast
        // only when something was added, since items are saved on tap, and then leaves. Tapping
        // the bar toggles the overlay based on its current visibility.
        switch (view.getId()) {
            case R.id.tv_search_sport:
                AppUtil.hideSoftInput(AddSportActivity.this, edtSearchFood);
                if (!TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                    searchpageIndex = 1;
                    requestSearchData("reflush");
                }
                break;
            case R.id.ll_run_layout:
            case R.id.ll_other_layout:
            case R.id.ll_equipment_layout:
            case R.id.ll_aerobics_layout:
                AppUtil.hideSoftInput(AddSportActivity.this, edtSearchFood);
                break;
            case R.id.tv_confim_add_food:
                //点选的运动已经保存，确认后返回
                if (hasAddSportCount > 0) {
                    Toast.makeText(AddSportActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                }
                onBackPressed();
                break;
            case R.id.rl_has_add_food_layout:
                if (rlHasAddFoodContentLayout.getVisibility() == View.GONE) {
                    startUpAnimation();
                } else {
                    startDownAnimation();
                }
                break;
            case R.id.rl_close_add_food_dialog:
                startDownAnimation();
                break;
        }
    }

    /**
     * 向上
     */
    private void startUpAnimation() {
        // The backdrop is dimmed (black at alpha 0x80) and the overlay shown before the slide, so
        // the list rises from one full height below into place over 300 ms. The arrow turns to
        // -180° over 500 ms, and fillAfter keeps it there.
        rlHasAddFoodContentLayout.setBackgroundColor(Color.parseColor("#80000000"));
        rlHasAddFoodContentLayout.setVisibility(View.VISIBLE);
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        rlHasAddFoodListContentLayout.startAnimation(mShowAction);
        RotateAnimation animation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ivDownAddFood.startAnimation(animation);
    }

    /**
     * 向下
     */
    private void startDownAnimation() {
        // The backdrop clears at once while the list slides down by its own height. The overlay is
        // set GONE only when the slide ends, so it stays visible during the motion, and the arrow
        // turns back to 0°.
        rlHasAddFoodContentLayout.setBackgroundColor(Color.TRANSPARENT);
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mHiddenAction.setDuration(300);
        rlHasAddFoodListContentLayout.startAnimation(mHiddenAction);
        mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlHasAddFoodContentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        RotateAnimation animation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ivDownAddFood.startAnimation(animation);
    }

    /**
     * Pairs with the register call in onCreate, so EventBus stops holding and calling this
     * activity after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
