/*
 * Lets the user pick foods to record: a strip of food categories kept in step with a ViewPager, a
 * paged three-column grid of foods for the chosen category, a keyword search that swaps in a
 * second grid, and a bottom panel listing what has already been recorded. Taps in either grid
 * reach mHandler, which merges the tapped food into hasAddFoodList, and the confirm button posts
 * that whole list in one request. Event-bus messages start a flying-image animation that saves one
 * food at once, or ask to delete or edit a recorded item. The single-food save, edit and delete
 * responses each rebuild the recorded-items adapter and call changeBottomView. Most view wiring
 * waits for postDealyHandler, fired 500 ms after onCreate.
 */
package com.jalvitor.bowlhealth.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import com.jalvitor.bowlhealth.adapter.FoodAdapter;
import com.jalvitor.bowlhealth.adapter.ShowAddFoodAdapter;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.EveryFoodDetailResponseBean;
import com.jalvitor.bowlhealth.bean.FoodClassfyResponseBean;
import com.jalvitor.bowlhealth.bean.FoodDataResponsBean;
import com.jalvitor.bowlhealth.bean.ShowHasAddFoodListBean;
import com.jalvitor.bowlhealth.bean.request.SaveFoodRequestBean;
import com.jalvitor.bowlhealth.fragment.ClassfyFoodFragment;
import com.jalvitor.bowlhealth.fragment.TabClassfyFragmentAdapter;
import com.jalvitor.bowlhealth.message.AutoAddfoodAnimationMessage;
import com.jalvitor.bowlhealth.message.DeleteAddFoodMessage;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddFoodActivity extends AppCompatActivity {
    @BindView(R.id.rl_back_layout)
    RelativeLayout rl_back_layout;
    @BindView(R.id.cy_search_sport_list)
    RecyclerView cySearchSportList;
    /**
     * Holds one ClassfyFoodFragment per category; setFoodClassfy fills the list and
     * initClassfyFragment attaches it. Its page index is the same index used for foodTypeScrool
     * items and classfyViewMap.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;//分类fragment中
    /**
     * Accumulated category grid data, shared by reference with foodAdapter, so
     * notifyDataSetChanged is enough after each change. It is cleared only when a "reflush"
     * request succeeds and appended on every successful page.
     */
    private List<FoodDataResponsBean.FoodDataBean.FoodData> mList = new ArrayList<>();
    /**
     * Accumulated search grid data, shared by reference with requestFoodAdapter. Positions
     * reported by that adapter index into this list, which mHandler relies on while the search box
     * has text.
     */
    private List<FoodDataResponsBean.FoodDataBean.FoodData> mSearchList = new ArrayList<>();
    private FoodAdapter foodAdapter;
    /**
     * 1-based page of the category grid. It is reset to 1 on pull-to-refresh and category change,
     * incremented before a load-more request, and decremented back if that request fails, so the
     * next load retries the same page.
     */
    private int pageIndex = 1;//页码
    /**
     * Sent as a string with every category page request; the search uses its own searchpageSize.
     */
    private int pageSize = 30;//每一页多少条数
    /**
     * Kept after the category request so onPageSelected can map a pager index to a category id by
     * position.
     */
    private FoodClassfyResponseBean foodClassfyResponseBean;
    /**
     * Category id sent with each list request. It holds the int default 0 until a category is
     * chosen, so the first request from postDealyHandler sends "0" unless a tap came earlier.
     */
    private int foodClassfyId;
    /**
     * Counts entries newly appended to hasAddFoodList by mHandler; a tap that only raises the
     * quantity of an existing entry does not count. The confirm button sends nothing while this is
     * 0.
     */
    private int selectFoodCount = 0;


    @BindView(R.id.cy_food_list)
    RecyclerView cyFoodList;

    @BindView(R.id.main_layout)
    RelativeLayout main_layout;


    /**
     * 显示已添加食物列表的recycleview
     */
    @BindView(R.id.cy_add_food_list)
    RecyclerView cyAddFoodList;

    /**
     * Read from the "addFoodType" intent extra in onCreate and sent with the category request and
     * every food-list page; it is null if the extra is missing.
     */
    private String addFoodType;

    /**
     * 下拉刷新,上拉加载更多
     */
    @BindView(R.id.sm_sport_list_layout)
    SmartRefreshLayout smSportListLayout;

    @BindView(R.id.tv_add_food_count)
    TextView tvAddFoodCount;

    @BindView(R.id.edt_search_food)
    EditText edtSearchFood;
    @BindView(R.id.ll_meat_layout)
    LinearLayout llMeatLayout;

    @BindView(R.id.food_type_scrool)
    CenterShowHorizontalScrollView foodTypeScrool;

    /**
     * 饮食热量值
     */
    @BindView(R.id.tv_total_kcal)
    TextView tvTotalKcal;

    @BindView(R.id.ll_druit_and_vegetable_layout)
    LinearLayout llDruitAndVegetableLayout;

    @BindView(R.id.iv_down_add_food)
    ImageView ivDownAddFood;

    @BindView(R.id.tv_search_food)
    TextView tvSearchFood;

    @BindView(R.id.tv_confim_add_food)
    TextView tvConfimAddFood;

    @BindView(R.id.rl_has_add_food_content_layout)
    RelativeLayout rlHasAddFoodContentLayout;

    @BindView(R.id.rl_has_add_food_list_content_layout)
    RelativeLayout rlHasAddFoodListContentLayout;

    @BindView(R.id.rl_close_add_food_dialog)
    RelativeLayout rl_close_add_food_dialog;

    @BindView(R.id.ll_staple_food_layout)
    LinearLayout llStapleFoodLayout;

    @BindView(R.id.ll_other_layout)
    LinearLayout llOtherLayout;

    @BindView(R.id.tv_no_add_food)
    TextView tvNoAddFood;

    @BindView(R.id.tv_has_add_food)
    TextView tvHasAddFood;

    @BindView(R.id.rl_has_add_food_layout)
    RelativeLayout rlHasAddFoodLayout;


    /**
     * Row of unit labels in the most recently built edit dialog. showAddFoodDialog assigns it
     * before any unit click can fire, and changeUnitView restyles its children, so it must be set
     * first.
     */
    private LinearLayout llFoodUnitLayout;

    @BindView(R.id.rl_content_layout)
    RelativeLayout rlContentLayout;

    @BindView(R.id.rl_no_search_result_layout)
    RelativeLayout rlNoSearchResultLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_total_kcal_tips)
    TextView tvTotalKcalTips;


    /**
     * Deferred setup run on the main looper 500 ms after onCreate. It ignores msg.what, so any
     * message posted to it runs the whole setup again, and onDestroy removes a pending one.
     */
    private Handler postDealyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //根据渲染出来的布局,计算间距
            LinearLayout.LayoutParams llMeatLayoutParams = (LinearLayout.LayoutParams) llMeatLayout.getLayoutParams();
            // The width left after two 20dp margins and four 22dp items is split into three gaps.
            // For example, on a 1080px screen where dip2px gives 60 for 20 and 66 for 22, the
            // margin is (1080 − 120 − 264) / 3 = 232px. The same params object is also given to
            // llDruitAndVegetableLayout.
            llMeatLayoutParams.leftMargin = (AppUtil.getScreenWidth(AddFoodActivity.this) - AppUtil.dip2px(AddFoodActivity.this, 20) * 2 - AppUtil.dip2px(AddFoodActivity.this, 22) * 4) / 3;
            llMeatLayout.setLayoutParams(llMeatLayoutParams);
            llDruitAndVegetableLayout.setLayoutParams(llMeatLayoutParams);


            // Only hides the keyboard. It returns false so the grid still receives the touch and
            // scrolls as usual; the two listeners below do the same for the search grid and the
            // empty-result view.
            cyFoodList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AppUtil.hideSoftInput(AddFoodActivity.this, edtSearchFood);
                    return false;
                }
            });

            // The top-left back button collapses the recorded-items panel first when it is open,
            // and leaves the screen only when the panel is already hidden, the same rule onKeyDown
            // applies to the hardware back key.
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

            cySearchSportList.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AppUtil.hideSoftInput(AddFoodActivity.this, edtSearchFood);
                    return false;
                }
            });

            rlNoSearchResultLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    AppUtil.hideSoftInput(AddFoodActivity.this, edtSearchFood);
                    return false;
                }
            });

            // The field is created only here, yet initData's callbacks dismiss it, so the first
            // category request is sent further down in this handler, after the dialog exists.
            loadingDialogUtil = new LoadingDialogUtil(AddFoodActivity.this);
            loadingDialogUtil.show();

            //瀑布流布局
            StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            // Same spacing decoration as the search grid below: three columns with 6dp gaps.
            cyFoodList.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(AddFoodActivity.this, 6), true));
            cyFoodList.setLayoutManager(mLayoutManager);

            //瀑布流布局
            StaggeredGridLayoutManager searchLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            cySearchSportList.addItemDecoration(new GridSpacingItemDecoration(3, AppUtil.dip2px(AddFoodActivity.this, 6), true));
            // GAP_HANDLING_NONE stops the layout manager from moving items around to close gaps
            // between columns; only the search grid sets it.
            searchLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            cySearchSportList.setLayoutManager(searchLayoutManager);

            // Recorded items are shown as a plain vertical list inside the bottom panel.
            LinearLayoutManager manager = new LinearLayoutManager(AddFoodActivity.this);
            cyAddFoodList.setLayoutManager(manager);


            // First category page, loaded with whatever foodClassfyId holds at this moment, 0
            // unless a category was tapped during the first 500 ms.
            initData("reflush", foodClassfyId);

            // Pull-to-refresh reloads whichever grid is in use, chosen by whether the trimmed
            // search text is empty, and resets only that grid's page counter.
            smSportListLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                        pageIndex = 1;
                        initData("reflush", foodClassfyId);
                    } else {
                        searchpageIndex = 1;
                        requestSearchData("reflush");
                    }
                }
            });

            // Load-more advances the matching page counter before requesting. finishLoadMore is
            // called at once here whatever the request does, and the category success callback
            // calls it again when data arrives.
            smSportListLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    if (TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                        pageIndex++;
                        initData("load", foodClassfyId);
                    } else {
                        searchpageIndex++;
                        requestSearchData("load");
                    }

                    smSportListLayout.finishLoadMore();
                }
            });



            edtSearchFood.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Any edit restarts paging at 1, so the next search and any later load-more
                    // begin from the first page.
                    searchpageIndex = 1;
                    // Empty text returns to category mode: header and category grid shown, search
                    // views hidden, list placed back at its normal top margin.
                    if (TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                        rlContentLayout.setVisibility(View.VISIBLE);
                        rlNoSearchResultLayout.setVisibility(View.GONE);
                        cySearchSportList.setVisibility(View.GONE);
                        cyFoodList.setVisibility(View.VISIBLE);
                        smSportListLayout.setEnableRefresh(true);
                        smSportListLayout.setEnableLoadMore(true);

                        // A 0dp top margin puts the list back under the category header.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) smSportListLayout.getLayoutParams();
                        params.topMargin = AppUtil.dip2px(AddFoodActivity.this, 0);
                        smSportListLayout.setLayoutParams(params);
                    } else {
                        rlContentLayout.setVisibility(View.GONE);
                        cyFoodList.setVisibility(View.GONE);
                        smSportListLayout.setEnableRefresh(true);
                        smSportListLayout.setEnableLoadMore(true);

                        // While searching, rlContentLayout is gone and the list is pulled up 40dp
                        // into the freed space. A new search request is then sent on every
                        // keystroke that leaves non-empty text.
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) smSportListLayout.getLayoutParams();
                        params.topMargin = AppUtil.dip2px(AddFoodActivity.this, -40);
                        smSportListLayout.setLayoutParams(params);

                        //请求搜索
                        requestSearchData("reflush");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });


            // Turns the keyboard's search action into a first-page search and closes the keyboard.
            edtSearchFood.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                    //修改回车键功能
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (!TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                            //搜索并隐藏软键盘
                            searchpageIndex = 1;
                            requestSearchData("reflush");
                            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
                            if (imm.isActive()) {
                                imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                            }
                        }
                        // The search action is consumed even when the box is empty, so nothing
                        // else happens on it then; every other action returns false and keeps its
                        // default handling.
                        return true;
                    }
                    return false;
                }
            });

            // Tapping the dimmed area around the recorded-items list collapses the panel.
            rlHasAddFoodContentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startDownAnimation();
                }
            });
        }
    };

    /**
     * Receives taps forwarded by both FoodAdapter instances. Only what == 1 is handled. msg.obj
     * must be a boxed Integer position, because it is unboxed before the switch: a null or other
     * type throws here whatever the value of what. The position indexes mSearchList while the
     * search box has text and mList otherwise, so it must come from the adapter that matches the
     * current mode.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int position = (int) msg.obj;
            boolean exit;

            switch (msg.what) {

                case 1:
                    // Search mode reads the tapped food from mSearchList, category mode (the else
                    // branch) from mList; both branches follow the same merge rules.
                    if (!TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                        exit = false;
                        // An existing entry matches only when both foodId and unitId are equal, so
                        // the same food under a different default unit becomes a separate entry.
                        // The loop stops at the first match.
                        if (hasAddFoodList.size() > 0) {
                            for (int i = 0; i < hasAddFoodList.size(); i++) {
                                ShowHasAddFoodListBean showHasAddFoodListBean = hasAddFoodList.get(i);
                                if (showHasAddFoodListBean.foodId.equals(mSearchList.get(position).id)
                                        && showHasAddFoodListBean.unitId.equals(mSearchList.get(position).defaultUnitId)) {
                                    //如果有相同的数据的话，就只增加数量
                                    String unitNum = showHasAddFoodListBean.foodUnitNum;
                                    String addUnitNum = mSearchList.get(position).defaultNumber;
                                    // Quantities are kept as strings and summed as floats. For
                                    // example "1.5" plus "2" gives 3.5, stored as "3.5", and "1"
                                    // plus "2" is stored as "3.0". Float.valueOf throws
                                    // NumberFormatException if either string is not a number.
                                    float addNum = Float.valueOf(unitNum) + Float.valueOf(addUnitNum);
                                    showHasAddFoodListBean.foodUnitNum = "" + addNum;
                                    exit = true;
                                    break;
                                }
                            }

                            if (!exit) {
                                //如果没有,则添加新的
                                ShowHasAddFoodListBean showHasAddFoodListBean = new ShowHasAddFoodListBean();
                                showHasAddFoodListBean.unitType = mSearchList.get(position).defaultType;
                                showHasAddFoodListBean.conversion = mSearchList.get(position).defaultConversion;
                                showHasAddFoodListBean.tags = mSearchList.get(position).tags;
                                showHasAddFoodListBean.unitId = mSearchList.get(position).defaultUnitId;
                                showHasAddFoodListBean.foodId = mSearchList.get(position).id;
                                showHasAddFoodListBean.foodImage = mSearchList.get(position).nutrientPic;
                                showHasAddFoodListBean.foodName = mSearchList.get(position).name;
                                showHasAddFoodListBean.foodKcal = mSearchList.get(position).defaultHeatCcal;
                                //千克,两,个
                                showHasAddFoodListBean.foodUnitName = mSearchList.get(position).defaultUnitName;
                                showHasAddFoodListBean.foodUnitNum = "" + mSearchList.get(position).defaultNumber;
                                hasAddFoodList.add(showHasAddFoodListBean);

                                // Only a new entry raises selectFoodCount; merges leave it
                                // unchanged.
                                selectFoodCount++;
                            }

                        } else {
                            // Empty list: the food is appended without scanning, with the same
                            // fields as the no-match case.
                            ShowHasAddFoodListBean showHasAddFoodListBean = new ShowHasAddFoodListBean();
                            showHasAddFoodListBean.unitType = mSearchList.get(position).defaultType;
                            showHasAddFoodListBean.conversion = mSearchList.get(position).defaultConversion;
                            showHasAddFoodListBean.tags = mSearchList.get(position).tags;
                            showHasAddFoodListBean.unitId = mSearchList.get(position).defaultUnitId;
                            showHasAddFoodListBean.foodId = mSearchList.get(position).id;
                            showHasAddFoodListBean.foodImage = mSearchList.get(position).nutrientPic;
                            showHasAddFoodListBean.foodName = mSearchList.get(position).name;
                            showHasAddFoodListBean.foodKcal = mSearchList.get(position).defaultHeatCcal;
                            //千克,两,个
                            showHasAddFoodListBean.foodUnitName = mSearchList.get(position).defaultUnitName;
                            showHasAddFoodListBean.foodUnitNum = "" + mSearchList.get(position).defaultNumber;
                            hasAddFoodList.add(showHasAddFoodListBean);

                            selectFoodCount++;
                        }

                    } else {
                        // Category mode: the same merge-or-append rules as above, reading the food
                        // at position from mList.
                        exit = false;
                        if (hasAddFoodList.size() > 0) {
                            for (int i = 0; i < hasAddFoodList.size(); i++) {
                                ShowHasAddFoodListBean showHasAddFoodListBean = hasAddFoodList.get(i);
                                if (showHasAddFoodListBean.foodId.equals(mList.get(position).id)
                                        && showHasAddFoodListBean.unitId.equals(mList.get(position).defaultUnitId)) {
                                    //如果有相同的数据的话，就只增加数量
                                    String unitNum = showHasAddFoodListBean.foodUnitNum;
                                    String addUnitNum = mList.get(position).defaultNumber;
                                    float addNum = Float.valueOf(unitNum) + Float.valueOf(addUnitNum);
                                    showHasAddFoodListBean.foodUnitNum = "" + addNum;
                                    exit = true;
                                    break;
                                }
                            }

                            if (!exit) {
                                //如果没有,则添加新的
                                ShowHasAddFoodListBean showHasAddFoodListBean = new ShowHasAddFoodListBean();
                                showHasAddFoodListBean.unitType = mList.get(position).defaultType;
                                showHasAddFoodListBean.conversion = mList.get(position).defaultConversion;
                                showHasAddFoodListBean.tags = mList.get(position).tags;
                                showHasAddFoodListBean.unitId = mList.get(position).defaultUnitId;
                                showHasAddFoodListBean.foodId = mList.get(position).id;
                                showHasAddFoodListBean.foodImage = mList.get(position).nutrientPic;
                                showHasAddFoodListBean.foodName = mList.get(position).name;
                                showHasAddFoodListBean.foodKcal = mList.get(position).defaultHeatCcal;
                                //千克,两,个
                                showHasAddFoodListBean.foodUnitName = mList.get(position).defaultUnitName;
                                showHasAddFoodListBean.foodUnitNum = "" + mList.get(position).defaultNumber;
                                hasAddFoodList.add(showHasAddFoodListBean);
                                selectFoodCount++;
                            }
                        } else {
                            ShowHasAddFoodListBean showHasAddFoodListBean = new ShowHasAddFoodListBean();
                            showHasAddFoodListBean.unitType = mList.get(position).defaultType;
                            showHasAddFoodListBean.conversion = mList.get(position).defaultConversion;
                            showHasAddFoodListBean.tags = mList.get(position).tags;
                            showHasAddFoodListBean.unitId = mList.get(position).defaultUnitId;
                            showHasAddFoodListBean.foodId = mList.get(position).id;
                            showHasAddFoodListBean.foodImage = mList.get(position).nutrientPic;
                            showHasAddFoodListBean.foodName = mList.get(position).name;
                            showHasAddFoodListBean.foodKcal = mList.get(position).defaultHeatCcal;
                            //千克,两,个
                            showHasAddFoodListBean.foodUnitName = mList.get(position).defaultUnitName;
                            showHasAddFoodListBean.foodUnitNum = "" + mList.get(position).defaultNumber;
                            hasAddFoodList.add(showHasAddFoodListBean);

                            selectFoodCount++;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Pending selections built by mHandler. Nothing shown here removes entries from it, and the
     * confirm button sends all of them in one request.
     */
    private List<ShowHasAddFoodListBean> hasAddFoodList = new ArrayList<>();


    /**
     * 是否正在执行添加的动画
     */
    private boolean isAddingFood = false;


    /**
     * 加载中
     */
    private LoadingDialogUtil loadingDialogUtil;
    private ShowAddFoodAdapter showAddFoodAdapter;

    /**
     * 记录滚动到了第几页数据
     */
    private int searchpageIndex = 1;
    /**
     * Page size sent with every search request.
     */
    private int searchpageSize = 30;

    private List<FoodDataResponsBean.FoodDataBean.FoodData> searchFoodList = new ArrayList<>();

    /**
     * 输入框搜索
     */
    private FoodAdapter requestFoodAdapter;
    /**
     * Serialises SaveFoodRequestBean objects before UploadParamsUtils wraps them.
     */
    private Gson gson;

    /**
     * Order matters: views are bound before any callback can touch them, the deferred setup is
     * scheduled before the two requests, and every network callback writes to bound views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food_page);
        // Both window transitions slide the screen in and out over 200 ms.
        getWindow().setEnterTransition(new Slide().setDuration(200));
        getWindow().setExitTransition(new Slide().setDuration(200));

        // Registered before ButterKnife.bind, but events are delivered on the main thread, which
        // is still running onCreate, so handlers only run after the views are bound.
        EventBus.getDefault().register(this);

        ButterKnife.bind(this);

        AppUtil.fullScreen(this);
        // null when the launching intent carries no "addFoodType" extra.
        addFoodType = getIntent().getStringExtra("addFoodType");

        /**
         * 转json
         */
        gson = new Gson();

        //设置状态栏黑色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            // Layout extends behind the status bar, and the light-status-bar flag asks for dark
            // status icons; that flag only exists from API 23, hence the version check.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }

        // The 500 ms delay lets the first layout pass finish so the spacing calculation in
        // postDealyHandler reads rendered sizes.
        postDealyHandler.sendEmptyMessageDelayed(0, 500);

        //请求食物分类
        String requestJson = UploadParamsUtils.getFoodClassfy(addFoodType);
        // Category request; the response body is decrypted by JsonUtils before parsing, as in
        // every request in this class.
        PostRequest<String> postRequest = OkGo.<String>post("http://food-api.example:8081/foodSortList.html").upJson(requestJson);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                result = JsonUtils.getDecryptJson(result);
                foodClassfyResponseBean = JsonUtils.getFoodClassfyResponseBean(result);
                // A missing bean or data leaves the category strip and pager empty; there is no
                // error callback.
                if (foodClassfyResponseBean != null && foodClassfyResponseBean.data != null) {
                    setFoodClassfy(foodClassfyResponseBean.data);
                }
            }
        });

        //获取已添加的食物列表
        OkGo.<String>post("http://food-api.example:8081/todayDataList.html").execute(new StringCallback() {
            // Loads the items already recorded. The request sends no body, and the response
            // carries the count, the total heat and the list shown in the bottom panel.
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                result = JsonUtils.getDecryptJson(result);
                EveryFoodDetailResponseBean everyFoodDetailResponseBean = JsonUtils.getEveryFoodDetailResponseBean(result);
                if (everyFoodDetailResponseBean != null && everyFoodDetailResponseBean.data != null) {
                    changeBottomView(everyFoodDetailResponseBean.data.dataNumber, everyFoodDetailResponseBean.data.intakeHeat);
                    if (everyFoodDetailResponseBean.data.datalist != null) {
                        // A new adapter is built for each response instead of updating one in
                        // place.
                        ShowAddFoodAdapter showAddFoodAdapter = new ShowAddFoodAdapter(AddFoodActivity.this, everyFoodDetailResponseBean.data.datalist);
                        cyAddFoodList.setAdapter(showAddFoodAdapter);
                    }
                }
            }
        });
    }

    /**
     * 隐藏底部栏
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the recorded-items panel is visible, the back key only starts its collapse
        // animation and the activity stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK && rlHasAddFoodContentLayout.getVisibility() == View.VISIBLE) {
            startDownAnimation();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Highlights the unit label at position and resets the rest. Children were added in unitList
     * order, so child index i is unitList index i.
     */
    private void changeUnitView(int position) {
        for (int i = 0; i < llFoodUnitLayout.getChildCount(); i++) {
            TextView tvFoodUnitName = llFoodUnitLayout.getChildAt(i).findViewById(R.id.tv_food_unit_name);
            if (i == position) {
                tvFoodUnitName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(this, 20));
                tvFoodUnitName.setTextColor(Color.parseColor("#5BB430"));
            } else {
                tvFoodUnitName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(this, 15));
                tvFoodUnitName.setTextColor(Color.parseColor("#999999"));
            }
        }
    }

    private Dialog addFoodContentDialog;
    /**
     * Index into the current dialog's unitList. Unit clicks, both ruler listeners and the save
     * button all read this shared field.
     */
    private int position;
    /**
     * Quantity chosen on the ruler, not a position. It is sent as the amount on save and
     * multiplied by heatKcal for the heat label.
     */
    public float selectFoodPosition;


    /**
     * 显示选中的饮食以及饮食单位
     */
    private void showAddFoodDialog(EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean datalistBean) {
        // Reset first so the ruler listeners and save start from the first unit until a click or
        // the preselect loop below changes it.
        position = 0;
        View view = getLayoutInflater().inflate(R.layout.dialog_add_food_layout, null);
        final TextView tvCancle = view.findViewById(R.id.tv_cancle);
        final TextView tvSave = view.findViewById(R.id.tv_save);
        final RuleView rulerView1 = view.findViewById(R.id.ruler_view);
        final RuleView rulerView2 = view.findViewById(R.id.ruler_view2);
        TextView tvTotalHeight = view.findViewById(R.id.tv_total_height);

        TextView tvFoodHeat = view.findViewById(R.id.tv_food_heat);
        // The recorded heat is shown as given until a ruler moves.
        tvFoodHeat.setText(datalistBean.energyConsume + "千卡");

        TextView tvFoodHeight = view.findViewById(R.id.tv_food_height);
        if (datalistBean.unitList != null && datalistBean.unitList.size() > 0) {
            tvFoodHeight.setText(datalistBean.unitList.get(0).unitName);
        }

        /**
         * 底部单位
         * ---------------------------
         */
        TextView tvFoodUnit = view.findViewById(R.id.tv_food_unit);
        // Bottom label reads "/" plus amount plus unit name, for example "/150g" when intakeAmount
        // is "150" and unitName is "g". The ruler listeners rewrite it with the chosen quantity.
        tvFoodUnit.setText("/" + datalistBean.intakeAmount + datalistBean.unitName);

        TextView tvFoodName = view.findViewById(R.id.tv_food_name);
        tvFoodName.setText(datalistBean.nutrientName);


        // Initial ruler from the first unit's type: "1" shows rulerView1 and "2" shows rulerView2.
        // Any other type leaves both rulers as the layout set them.
        if (datalistBean.unitList != null && datalistBean.unitList.size() > 0) {
            if (datalistBean.unitList.get(0).unitType.equals("1")) {
                rulerView1.setVisibility(View.VISIBLE);
                rulerView2.setVisibility(View.GONE);
                selectFoodPosition = 100;
                // The second argument is the larger of maxNum and intakeAmount, so the ruler's
                // upper bound never drops below the recorded amount. For example, maxNum "500"
                // with intakeAmount "650" passes 650; maxNum "800" passes 800.
                rulerView1.setValue(0, Float.valueOf(datalistBean.unitList.get(0).maxNum) <= Float.valueOf(datalistBean.intakeAmount) ? Float.valueOf(datalistBean.intakeAmount) : Float.valueOf(datalistBean.unitList.get(0).maxNum), 100, 1, 10);

                tvTotalHeight.setText(selectFoodPosition + datalistBean.unitList.get(0).unitName);
            } else if (datalistBean.unitList.get(0).unitType.equals("2")) {
                selectFoodPosition = 1;
                tvTotalHeight.setText(selectFoodPosition + datalistBean.unitList.get(0).unitName);
                rulerView2.setValue(0, Float.valueOf(datalistBean.unitList.get(0).maxNum) <= Float.valueOf(datalistBean.intakeAmount) ? Float.valueOf(datalistBean.intakeAmount) : Float.valueOf(datalistBean.unitList.get(0).maxNum), 1, 0.5f, 2);

                rulerView1.setVisibility(View.GONE);
                rulerView2.setVisibility(View.VISIBLE);
            }
        }


        ImageView ivFood = view.findViewById(R.id.iv_food);
        // Shows the default logo until the image loads; dontAnimate skips Glide's fade.
        Glide.with(AddFoodActivity.this).load(datalistBean.nutrientPic).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivFood);

        // Set before any unit label exists, so changeUnitView works on this dialog's row.
        llFoodUnitLayout = view.findViewById(R.id.ll_food_unit_layout);

        if (datalistBean.unitList != null) {
            for (int i = 0; i < datalistBean.unitList.size(); i++) {
                // Returning here leaves the method, so the dialog is never shown when the activity
                // is closing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                View viewItem = View.inflate(AddFoodActivity.this, R.layout.item_food_unit_layout, null);
                final TextView tvFoodUnitName = viewItem.findViewById(R.id.tv_food_unit_name);
                tvFoodUnitName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(this, 15));

                // The first label starts highlighted; the preselect loop below moves the highlight
                // if the recorded unit is elsewhere.
                if (i == 0) {
                    tvFoodUnitName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.sp2px(this, 20));
                    tvFoodUnitName.setTextColor(Color.parseColor("#5BB430"));
                }

                tvFoodUnitName.setText(datalistBean.unitList.get(i).unitName);
                // The tag carries the unitList index back into the click handler.
                tvFoodUnitName.setTag(i);
                tvFoodUnitName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A unit click updates the shared position, switches the ruler, and resets
                        // the quantity to the third value passed to setValue (100 for type "1", 1
                        // for type "2").
                        position = (int) view.getTag();
                        EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean.UnitListBean unitListBean = datalistBean.unitList.get(position);

                        //更换标尺
                        if (unitListBean.unitType.equals("1")) {
                            rulerView1.setVisibility(View.VISIBLE);
                            rulerView2.setVisibility(View.GONE);
                            selectFoodPosition = 100;

                            //默认单位时最大值取maxNum与intakeAmount中较大者
                            if (unitListBean.unitId.equals(datalistBean.unitId)) {
                                // For the recorded unit the bound is max(maxNum, intakeAmount);
                                // any other unit uses its own maxNum alone.
                                rulerView1.setValue(0, Float.valueOf(unitListBean.maxNum) <= Float.valueOf(datalistBean.intakeAmount) ? Float.valueOf(datalistBean.intakeAmount) : Float.valueOf(unitListBean.maxNum), 100, 1, 10);
                            } else {
                                rulerView1.setValue(0, Float.valueOf(unitListBean.maxNum), 100, 1, 10);
                            }

                            // The total label takes the ruler's own current value after setValue,
                            // not selectFoodPosition.
                            tvTotalHeight.setText(rulerView1.getCurrentValue() + datalistBean.unitList.get(position).unitName);
                        } else if (unitListBean.unitType.equals("2")) {
                            // Same switch for type "2": rulerView2 becomes visible, and
                            // selectFoodPosition is set to 1, the same value passed third to
                            // setValue.
                            selectFoodPosition = 1;
                            rulerView1.setVisibility(View.GONE);
                            rulerView2.setVisibility(View.VISIBLE);

                            if (unitListBean.unitId.equals(datalistBean.unitId)) {
                                rulerView2.setValue(0, Float.valueOf(unitListBean.maxNum) <= Float.valueOf(datalistBean.intakeAmount) ? Float.valueOf(datalistBean.intakeAmount) : Float.valueOf(unitListBean.maxNum), 1, 0.5f, 2);
                            } else {
                                rulerView2.setValue(0, Float.valueOf(unitListBean.maxNum), 1, 0.5f, 2);
                            }

                            tvTotalHeight.setText(rulerView2.getCurrentValue() + datalistBean.unitList.get(position).unitName);

                        }

                        // Restyles the labels and shows the new unit's name in the header.
                        changeUnitView(position);
                        tvFoodHeight.setText(datalistBean.unitList.get(position).unitName);
                    }
                });


                llFoodUnitLayout.addView(viewItem);
            }
        }


        // Preselects the recorded unit: the first unit whose unitId equals the record's unitId
        // wins. If none matches, position stays 0 and the quantity keeps the value chosen by the
        // first-unit block above.
        if (datalistBean.unitList != null && datalistBean.unitList.size() > 0) {
            for (int j = 0; j < datalistBean.unitList.size(); j++) {
                EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean.UnitListBean unitListBean = datalistBean.unitList.get(j);
                if (unitListBean.unitId.equals(datalistBean.unitId)) {
                    //设置指定位置的标尺
                    if (unitListBean.unitType.equals("1")) {
                        rulerView1.setVisibility(View.VISIBLE);
                        rulerView2.setVisibility(View.GONE);

                        // This label is set before setValue and is overwritten again at the end of
                        // this block.
                        tvTotalHeight.setText(rulerView1.getCurrentValue() + datalistBean.unitList.get(j).unitName);
                        /**
                         * 如果maxNum小于选中的数量，则修改最大的数量,再次增加,
                         */
                        rulerView1.setValue(0, Float.valueOf(unitListBean.maxNum) <= Float.valueOf(datalistBean.intakeAmount) ? Float.valueOf(datalistBean.intakeAmount) : Float.valueOf(unitListBean.maxNum), Float.valueOf(datalistBean.intakeAmount), 1, 10);


                    } else if (unitListBean.unitType.equals("2")) {
                        rulerView1.setVisibility(View.GONE);
                        rulerView2.setVisibility(View.VISIBLE);

                        // rulerView2 gets intakeAmount third and 0.5f where the other rulerView2
                        // calls pass 1, 0.5f.
                        rulerView2.setValue(0, Float.valueOf(unitListBean.maxNum) <= Float.valueOf(datalistBean.intakeAmount) ? Float.valueOf(datalistBean.intakeAmount) : Float.valueOf(unitListBean.maxNum), Float.valueOf(datalistBean.intakeAmount), 0.5f, 2);

                        tvTotalHeight.setText(rulerView2.getCurrentValue() + datalistBean.unitList.get(j).unitName);
                    }

                    changeUnitView(j);
                    position = j;
                    //默认显示intakeAmount 自动显示单位
                    tvTotalHeight.setText(datalistBean.intakeAmount + datalistBean.unitList.get(position).unitName);
                    selectFoodPosition = Float.valueOf(datalistBean.intakeAmount);
                    tvFoodHeight.setText(datalistBean.unitList.get(position).unitName);
                    break;
                }
            }
        }

        // Each move updates the quantity and both labels, and recomputes heat as heatKcal of the
        // unit at position times the value, rounded by m2. For example heatKcal "1.2" at 150 shows
        // "180.0千卡".
        rulerView1.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                selectFoodPosition = value;
                tvTotalHeight.setText(selectFoodPosition + datalistBean.unitList.get(position).unitName);
                tvFoodUnit.setText("/" + selectFoodPosition + datalistBean.unitList.get(position).unitName);
                tvFoodHeat.setText(m2(Float.valueOf(datalistBean.unitList.get(position).heatKcal) * selectFoodPosition) + "千卡");
            }
        });

        // Same as above for rulerView2; for example heatKcal "95" at 1.5 shows "142.5千卡".
        rulerView2.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                selectFoodPosition = value;
                tvTotalHeight.setText(selectFoodPosition + datalistBean.unitList.get(position).unitName);
                tvFoodUnit.setText("/" + selectFoodPosition + datalistBean.unitList.get(position).unitName);
                tvFoodHeat.setText(m2(Float.valueOf(datalistBean.unitList.get(position).heatKcal) * selectFoodPosition) + "千卡");
            }
        });


        // Created after the rulers are wired but before the buttons, because the save and cancel
        // listeners capture this final local to dismiss it.
        final Dialog dialog = new Dialog(AddFoodActivity.this, R.style.transparentFrameWindowStyle);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a logged-in user it opens GetVerCodeActivity; the dialog is still
                // dismissed afterwards because dismiss sits after the if/else.
                if (UserInfoUtils.getLoginUserInfo(AddFoodActivity.this) == null) {
                    Intent loginIntent = new Intent(AddFoodActivity.this, GetVerCodeActivity.class);
                    startActivity(loginIntent);
                } else {

                    // A zero or negative quantity shows a toast and returns before dismiss, so the
                    // dialog stays open for another try.
                    if (selectFoodPosition <= 0) {
                        Toast.makeText(AddFoodActivity.this, "请选择大于0的数量", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A local loading dialog, separate from the field, so this request never
                    // touches the list's dialog.
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(AddFoodActivity.this);
                    loadingDialogUtil.show();

                    // Sends the record's dataId, the unit at the shared position and the quantity
                    // as a string, for example "150.0".
                    String requestJson = UploadParamsUtils.updateFood(datalistBean.dataId, datalistBean.unitList.get(position).unitId
                            , datalistBean.unitList.get(position).unitName, selectFoodPosition + "");
                    PostRequest<String> postRequest = OkGo.<String>post("http://food-api.example:8081/editDietData.html").upJson(requestJson);
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            loadingDialogUtil.dismiss();
                            String result = response.body();
                            result = JsonUtils.getDecryptJson(result);
                            EveryFoodDetailResponseBean everyFoodDetailResponseBean = JsonUtils.getEveryFoodDetailResponseBean(result);
                            if (everyFoodDetailResponseBean != null && everyFoodDetailResponseBean.data != null) {
                                changeBottomView(everyFoodDetailResponseBean.data.dataNumber, everyFoodDetailResponseBean.data.intakeHeat);
                                if (everyFoodDetailResponseBean.data.datalist != null) {
                                    ShowAddFoodAdapter showAddFoodAdapter = new ShowAddFoodAdapter(AddFoodActivity.this, everyFoodDetailResponseBean.data.datalist);
                                    cyAddFoodList.setAdapter(showAddFoodAdapter);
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
                // Runs right after the request is sent; the callbacks only touch the activity's
                // views.
                dialog.dismiss();
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Full-width content with its own height, matching the width and height set on the window
        // attributes below.
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // x is 0 and y is the full display height; these attributes are applied through
        // onWindowAttributesChanged before show.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        // 以下这两句是为了保证按钮可以水平满屏
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // 设置显示位置
        dialog.onWindowAttributesChanged(wl);
        // 设置点击外围解散
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 执行添加动画并保存到后台
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    //在ui线程执行
    public void autoAddFoodAnima(AutoAddfoodAnimationMessage autoAddfoodAnimationMessage) {
        System.out.println("isAddingFood::  " + isAddingFood);
        // Allows one flight at a time: while isAddingFood is true, a new message only toasts
        // "正在添加..." and saves nothing. The flag is set here and cleared only when the text
        // animation ends, about 1000 ms later.
        if (autoAddfoodAnimationMessage != null && !isAddingFood) {

            isAddingFood = true;
            //获取起点、终点及列表在窗口中的位置
            int[] startLocation = new int[2];    //[0]=x, [1]=y
            // Both points are taken in window coordinates so they can be subtracted from the
            // visible grid's own window position.
            int[] endLocation = new int[2];    //[0]=x, [1]=y
            int[] foodListLoacation = new int[2];
            autoAddfoodAnimationMessage.view.getLocationInWindow(startLocation);
            rlHasAddFoodLayout.getLocationInWindow(endLocation);
            // The grid in use is chosen the same way as elsewhere, from whether the trimmed search
            // text is empty.
            if (!TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                cySearchSportList.getLocationInWindow(foodListLoacation);
            } else {
                cyFoodList.getLocationInWindow(foodListLoacation);
            }
            PointF startPointF = new PointF();
            PointF endPointF = new PointF();
            PointF controlPointF = new PointF();
            // Start point: 30dp right of the tapped view, and its height below the grid top plus
            // 160dp when searching or 190dp otherwise. For example, with the view at y 900, the
            // grid at 600 and dip2px(190) giving 570, y is 870.
            startPointF.x = startLocation[0] + AppUtil.dip2px(AddFoodActivity.this, 30);
            if (!TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                startPointF.y = startLocation[1] - foodListLoacation[1] + AppUtil.dip2px(AddFoodActivity.this, 160);
            } else {
                startPointF.y = startLocation[1] - foodListLoacation[1] + AppUtil.dip2px(AddFoodActivity.this, 190);
            }


            // End point: 20dp right of the panel button, with 110dp added when searching and 160dp
            // otherwise, measured the same way from the grid top.
            endPointF.x = endLocation[0] + AppUtil.dip2px(AddFoodActivity.this, 20);

            //搜索结果不一样
            if (!TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                endPointF.y = endLocation[1] - foodListLoacation[1] + AppUtil.dip2px(AddFoodActivity.this, 110);
            } else {
                endPointF.y = endLocation[1] - foodListLoacation[1] + AppUtil.dip2px(AddFoodActivity.this, 160);
            }

            // The control point takes the end's x and the start's y, the corner of the box between
            // the two points, and is handed to BezierTypeEvaluator.
            controlPointF.x = endPointF.x;
            controlPointF.y = startPointF.y;

            // The flying image is added to main_layout first, since getLayoutParams below needs
            // the params that addView creates, then sized to 50dp.
            final ImageView imageView = new ImageView(AddFoodActivity.this);
            main_layout.addView(imageView);
            imageView.setImageDrawable(autoAddfoodAnimationMessage.imageDrable);

            imageView.getLayoutParams().width = AppUtil.dip2px(AddFoodActivity.this, 50);
            imageView.getLayoutParams().height = AppUtil.dip2px(AddFoodActivity.this, 50);

            imageView.setVisibility(View.VISIBLE);
            imageView.setX(startPointF.x);
            imageView.setY(startPointF.y);

            // Label shown 10dp left of and 15dp above the start point.
            final TextView textView = new TextView(AddFoodActivity.this);
            textView.setText(autoAddfoodAnimationMessage.defalutName);
            textView.setTextSize(20);
            textView.setTextColor(Color.parseColor("#EC5E23"));
            main_layout.addView(textView);
            textView.setVisibility(View.VISIBLE);
            // The cast relies on main_layout being a RelativeLayout, as its field type states, so
            // addView gives the text RelativeLayout params.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
            layoutParams.leftMargin = (int) startPointF.x - AppUtil.dip2px(AddFoodActivity.this, 10);
            layoutParams.topMargin = (int) startPointF.y - AppUtil.dip2px(AddFoodActivity.this, 15);
            textView.setLayoutParams(layoutParams);

            ObjectAnimator animatorTv = new ObjectAnimator();
            // The label rises 30dp and fades out together over 1000 ms.
            ObjectAnimator textY = ObjectAnimator.ofFloat(textView, "translationY", new float[]{0, -AppUtil.dip2px(AddFoodActivity.this, 30)});
            ObjectAnimator alpha1 = new ObjectAnimator();
            ObjectAnimator textA = ObjectAnimator.ofFloat(textView, "alpha", 1f, 0f);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.play(textY).with(textA);
            animatorSet.setDuration(1000);
            // The listener is attached after start(); it still gets onAnimationEnd because the set
            // runs for 1000 ms.
            animatorSet.start();
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    textView.setVisibility(View.GONE);
                    main_layout.removeView(textView);


                    // The only place the guard flag is cleared.
                    isAddingFood = false;
                }

                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });

            // Feeds PointF values from start to end through BezierTypeEvaluator, and each frame
            // moves the image to the returned point.
            ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(controlPointF), startPointF, endPointF);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    PointF pointF = (PointF) valueAnimator.getAnimatedValue();
                    imageView.setX(pointF.x);
                    imageView.setY(pointF.y);
                }
            });

            ObjectAnimator animator = new ObjectAnimator();
            ObjectAnimator alpha = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
            AnimatorSet animatorSet1 = new AnimatorSet();
            // Path and fade run together for 1000 ms.
            animatorSet1.play(valueAnimator).with(alpha);
            animatorSet1.setDuration(1000);
            animatorSet1.start();

            // The image is removed from main_layout when the path ends.
            valueAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    imageView.setVisibility(View.GONE);
                    main_layout.removeView(imageView);
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }

                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }
            });

            // The save is sent at once, not after the animation, with the message's sportId,
            // muConsumeId, muConsumeNum and sportNmae as the food id, unit id, quantity and unit
            // name.
            autoAddFood(autoAddfoodAnimationMessage.sportId, autoAddfoodAnimationMessage.muConsumeId,
                    autoAddfoodAnimationMessage.muConsumeNum, autoAddfoodAnimationMessage.sportNmae);
        } else {
            Toast.makeText(AddFoodActivity.this, "正在添加...", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * 自动保存食物到后台
     */
    private List<SaveFoodRequestBean.SaveFoodBean> data = new ArrayList<>();

    /**
     * Saves one food by reusing the shared data list, then refreshes the bottom bar and the
     * recorded list from the response. There is no error callback, so a failure changes nothing on
     * screen.
     */
    private void autoAddFood(String dataId, String unitId, String unitNum, String unitName) {
        // The list is shared with the confirm button, so it is cleared first to keep earlier
        // entries out of this one-item request.
        data.clear();
        SaveFoodRequestBean saveFoodRequestBean = new SaveFoodRequestBean();
        SaveFoodRequestBean.SaveFoodBean saveFoodBean = new SaveFoodRequestBean.SaveFoodBean();
        saveFoodBean.nutrientId = dataId;
        saveFoodBean.unitId = unitId;
        saveFoodBean.unitNumber = unitNum;
        saveFoodBean.unitName = unitName;
        data.add(saveFoodBean);
        saveFoodRequestBean.data = data;
        // Gson serialises the bean, and UploadParamsUtils.saveFoodJson builds the final request
        // body from that string.
        String requestJson = UploadParamsUtils.saveFoodJson(gson.toJson(saveFoodRequestBean));
        PostRequest<String> postRequest = OkGo.<String>post("http://food-api.example:8081/saveDietData.html").upJson(requestJson);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                result = JsonUtils.getDecryptJson(result);
                EveryFoodDetailResponseBean everyFoodDetailResponseBean = JsonUtils.getEveryFoodDetailResponseBean(result);
                if (everyFoodDetailResponseBean != null && everyFoodDetailResponseBean.data != null) {
                    changeBottomView(everyFoodDetailResponseBean.data.dataNumber, everyFoodDetailResponseBean.data.intakeHeat);
                    if (everyFoodDetailResponseBean.data.datalist != null) {
                        ShowAddFoodAdapter showAddFoodAdapter = new ShowAddFoodAdapter(AddFoodActivity.this, everyFoodDetailResponseBean.data.datalist);
                        cyAddFoodList.setAdapter(showAddFoodAdapter);
                    }
                }
            }
        });
    }


    /**
     * 删除添加的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)    //在ui线程执行
    public void onMoonEvent(DeleteAddFoodMessage deleteAddFoodMessage) {
        // Only messages with a datalistBean act: type "delete" removes the record on the server,
        // type "update" opens the edit dialog, and any other type is ignored.
        if (deleteAddFoodMessage != null && deleteAddFoodMessage.datalistBean != null && deleteAddFoodMessage.type.equals("delete")) {
            final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(AddFoodActivity.this);
            loadingDialogUtil.show();
            String requestJson = UploadParamsUtils.removeSport(deleteAddFoodMessage.datalistBean.dataId);
            PostRequest<String> postRequest = OkGo.<String>post("http://food-api.example:8081/deleteDietData.html").upJson(requestJson);
            postRequest.execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    loadingDialogUtil.dismiss();
                    String result = response.body();
                    result = JsonUtils.getDecryptJson(result);
                    EveryFoodDetailResponseBean everyFoodDetailResponseBean = JsonUtils.getEveryFoodDetailResponseBean(result);
                    if (everyFoodDetailResponseBean != null && everyFoodDetailResponseBean.data != null) {
                        changeBottomView(everyFoodDetailResponseBean.data.dataNumber, everyFoodDetailResponseBean.data.intakeHeat);
                        if (everyFoodDetailResponseBean.data.datalist != null) {
                            ShowAddFoodAdapter showAddFoodAdapter = new ShowAddFoodAdapter(AddFoodActivity.this, everyFoodDetailResponseBean.data.datalist);
                            cyAddFoodList.setAdapter(showAddFoodAdapter);
                        }

                        //删除后如果数量为零则隐藏下面弹出的
                        if (everyFoodDetailResponseBean.data.datalist != null && everyFoodDetailResponseBean.data.datalist.size() == 0) {

                            rlHasAddFoodContentLayout.setBackgroundColor(Color.TRANSPARENT);
                            // Moves the list from its place down by 100% of its own height over
                            // 300 ms.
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
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    loadingDialogUtil.dismiss();
                }
            });
        } else if (deleteAddFoodMessage != null && deleteAddFoodMessage.datalistBean != null && deleteAddFoodMessage.type.equals("update")) {
            // The edit dialog reads everything it shows from this record.
            showAddFoodDialog(deleteAddFoodMessage.datalistBean);
        }
    }

    /**
     * 动态修饰底部view
     */
    private void changeBottomView(String dataNumber, String intakeHeat) {
        // Only the exact string "0" counts as empty; it hides the count, the heat and the panel
        // button and shows the empty text. Any other value, for example "3" with heat "420", shows
        // "3" and "420千卡".
        if (dataNumber.equals("0")) {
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

            tvAddFoodCount.setText(dataNumber);
            tvTotalKcal.setText(intakeHeat + "千卡");
        }
    }

    /**
     * 格式化热量，取一位小数
     */
    public String m2(float kcalStr) {
        // DecimalFormat "0.0" keeps one decimal with its default half-even rounding. For example
        // 142.46 becomes "142.5", 2.25 becomes "2.2" and 0.04 becomes "0.0".
        DecimalFormat df = new DecimalFormat("0.0");
        return df.format(kcalStr);
    }


    /**
     * Switching category stores the id, restarts paging at 1, reloads the first page, and restyles
     * the strip so only position1 has the selected color and the 17dp size.
     */
    private void changeSportClassfyUI(int position1, int id) {
        this.foodClassfyId = id;
        pageIndex = 1;
        initData("reflush", id);

        LinearLayout content = foodTypeScrool.getLinear();
        for (int i = 0; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            //图片
            ImageView ivFoodType = view.findViewById(R.id.iv_food_type);
            ImageView ivFoodType1 = view.findViewById(R.id.iv_food_type1);
            TextView tvAddFoodTypeName = view.findViewById(R.id.tv_add_food_type_name);
            // Both images are hidden in either branch; only text color and size mark the
            // selection.
            if (i == position1) {
                ivFoodType1.setVisibility(View.GONE);
                ivFoodType.setVisibility(View.GONE);
                tvAddFoodTypeName.setTextColor(Color.parseColor("#FFFFFF"));
                tvAddFoodTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.dip2px(AddFoodActivity.this, 17));
            } else {
                ivFoodType1.setVisibility(View.GONE);
                ivFoodType.setVisibility(View.GONE);
                tvAddFoodTypeName.setTextColor(Color.parseColor("#80FFFFFF"));
                tvAddFoodTypeName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtil.dip2px(AddFoodActivity.this, 15));
            }
        }
    }

    /**
     * 分类fragment及对应的分类view
     */
    private List<ClassfyFoodFragment> classfyFragmentList = new ArrayList<>();
    /**
     * Strip item by index, so onPageSelected can scroll the strip to the item that matches the
     * page.
     */
    private Map<Integer, View> classfyViewMap = new HashMap<>();

    /**
     * 设置食物分类器的UI
     */
    private void setFoodClassfy(final FoodClassfyResponseBean.FoodClassfyBean foodClassfyBean) {
        // A null category list leaves the strip and pager untouched.
        if (foodClassfyBean.nutrientFoodSortList != null) {

            // Fragments and the index map are rebuilt from scratch each call.
            classfyFragmentList.clear();
            classfyViewMap.clear();

            for (int i = 0; i < foodClassfyBean.nutrientFoodSortList.size(); i++) {
                FoodClassfyResponseBean.FoodClassfyBean.NutrientFoodSortListBean nutrientFoodSortListBean = foodClassfyBean.nutrientFoodSortList.get(i);
                View view = View.inflate(AddFoodActivity.this, R.layout.item_food_new_type_layout, null);
                view.setTag(i);
                RelativeLayout rlFoodTypeLayout = view.findViewById(R.id.rl_food_type_layout);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlFoodTypeLayout.getLayoutParams();
                // Each item is a fifth of the screen width, for example 216px on a 1080px screen,
                // so five items fit across.
                layoutParams.width = AppUtil.getScreenWidth(AddFoodActivity.this) / 5;
                rlFoodTypeLayout.setLayoutParams(layoutParams);

                //图片
                ImageView ivFoodType = view.findViewById(R.id.iv_food_type);
                TextView tvAddFoodTypeName = view.findViewById(R.id.tv_add_food_type_name);
                ImageView ivFoodType1 = view.findViewById(R.id.iv_food_type1);

                // Returning here also skips initClassfyFragment, so the pager gets no adapter when
                // the activity is closing.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                // The first item starts with the selected color, though its text size is not set
                // here as in changeSportClassfyUI.
                if (i == 0) {
                    ivFoodType1.setVisibility(View.GONE);
                    ivFoodType.setVisibility(View.GONE);
                    tvAddFoodTypeName.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    ivFoodType1.setVisibility(View.GONE);
                    ivFoodType.setVisibility(View.GONE);
                    tvAddFoodTypeName.setTextColor(Color.parseColor("#80FFFFFF"));
                }

                tvAddFoodTypeName.setText(nutrientFoodSortListBean.sortName);
                foodTypeScrool.addItemView(view, i);

                classfyViewMap.put(i, view);

                // Scrolls the strip, loads the tapped category and moves the pager. When the page
                // actually changes, onPageSelected also calls changeSportClassfyUI for the same
                // position.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //改变item的位置
                        foodTypeScrool.onClicked(v);

                        //得到点击的位置
                        int position = (int) v.getTag();
                        changeSportClassfyUI(position, foodClassfyBean.nutrientFoodSortList.get(position).id);
                        viewPager.setCurrentItem(position);
                    }
                });

                // One fragment per category, created from the category id as a string.
                ClassfyFoodFragment classfyFoodFragment = ClassfyFoodFragment.getIntance("" + nutrientFoodSortListBean.id);
                classfyFragmentList.add(classfyFoodFragment);
            }

            // Built only after the loop, so the adapter sees every fragment.
            initClassfyFragment();
        }
    }

    /**
     * 初始化分类的fragment
     */
    private void initClassfyFragment() {
        TabClassfyFragmentAdapter tabClassfyFragmentAdapter = new TabClassfyFragmentAdapter(classfyFragmentList, getSupportFragmentManager());
        viewPager.setAdapter(tabClassfyFragmentAdapter);
        // The limit equals the category count, so once created, every category fragment is kept
        // alive rather than destroyed off screen.
        viewPager.setOffscreenPageLimit(classfyFragmentList.size());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Swiping keeps the strip and the list in step by looking up the strip view and
                // the category id at the same index.
                if (classfyViewMap != null && classfyViewMap.containsKey(position)) {
                    View view = classfyViewMap.get(position);

                    foodTypeScrool.onClicked(view);
                    if (foodClassfyResponseBean != null && foodClassfyResponseBean.data != null && foodClassfyResponseBean.data.nutrientFoodSortList != null) {
                        changeSportClassfyUI(position, foodClassfyResponseBean.data.nutrientFoodSortList.get(position).id);
                    }

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }


    /**
     * 拉取列表数据
     */
    private void initData(final String state, int foodClassfyId) {
        // Page request with type, category, page and size sent as strings, for example page "2",
        // size "30".
        String requestJson = UploadParamsUtils.getFoodList(addFoodType, foodClassfyId + "", pageIndex + "", pageSize + "");
        PostRequest<String> postRequest = OkGo.<String>post("http://food-api.example:8081/foodList.html").upJson(requestJson);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // On a successful refresh the old items are cleared before appending, so a failed
                // refresh keeps what was shown.
                if (state.equals("reflush")) {
                    mList.clear();
                    if (foodAdapter != null) {
                        foodAdapter.notifyDataSetChanged();
                    }
                    smSportListLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smSportListLayout.finishLoadMore();
                }

                String result = response.body();
                result = JsonUtils.getDecryptJson(result);
                FoodDataResponsBean foodDataResponsBean = JsonUtils.getFoodDataResponsBean(result);
                // Items are appended only when a list is present; a bean whose code is not 200
                // shows its msg instead.
                if (foodDataResponsBean != null && foodDataResponsBean.data != null && foodDataResponsBean.data.nutrientList != null) {
                    mList.addAll(foodDataResponsBean.data.nutrientList);

                    // Created on the first page that returns data; it shares mList and mHandler,
                    // so taps reach mHandler with indexes into mList.
                    if (foodAdapter == null) {
                        foodAdapter = new FoodAdapter(AddFoodActivity.this, mList, mHandler);
                        cyFoodList.setAdapter(foodAdapter);
                    } else {
                        foodAdapter.notifyDataSetChanged();
                    }

                } else if (foodDataResponsBean != null && foodDataResponsBean.code != 200) {
                    Toast.makeText(AddFoodActivity.this, foodDataResponsBean.msg, Toast.LENGTH_SHORT).show();
                }

                //加载中结束
                loadingDialogUtil.dismiss();
            }

            @Override
            public void onError(Response<String> response) {
                // On failure a refresh just stops its spinner, while a load moves the page back,
                // for example from 3 to 2, so the next load asks for page 3 again.
                super.onError(response);
                if (state.equals("reflush")) {
                    smSportListLayout.finishRefresh();
                } else if (state.equals("load")) {
                    pageIndex--;
                }
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * 请求搜索数据
     */
    private void requestSearchData(final String state) {
        // Captured at request time and compared in the callbacks: a response for "ap" that arrives
        // after the box reads "app" is dropped.
        final String keyword = edtSearchFood.getText().toString().trim();
        String requestJson = UploadParamsUtils.searchFood(keyword, searchpageIndex + "", searchpageSize + "");
        PostRequest<String> postRequest = OkGo.<String>post("http://food-api.example:8081/searchNutrient.html").upJson(requestJson);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // A stale response only stops the refresh spinner; the list and page counter stay
                // as the newer request left them.
                if (!keyword.equals(edtSearchFood.getText().toString().trim())) {
                    if (state.equals("reflush")) {
                        smSportListLayout.finishRefresh();
                    }
                    return;
                }
                if (state.equals("reflush")) {
                    mSearchList.clear();
                    smSportListLayout.finishRefresh();
                } else if (state.equals("load")) {
                    smSportListLayout.finishLoadMore();
                }
                String result = response.body();
                result = JsonUtils.getDecryptJson(result);
                FoodDataResponsBean foodDataResponsBean = JsonUtils.getFoodDataResponsBean(result);

                if (TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                    rlNoSearchResultLayout.setVisibility(View.GONE);
                    cySearchSportList.setVisibility(View.GONE);
                    cyFoodList.setVisibility(View.VISIBLE);
                } else {
                    // Unlike the category list, results are used only when code is 200.
                    if (foodDataResponsBean != null && foodDataResponsBean.code == 200 && foodDataResponsBean.data != null && foodDataResponsBean.data.nutrientList != null) {
                        mSearchList.addAll(foodDataResponsBean.data.nutrientList);
                        if (requestFoodAdapter == null) {
                            requestFoodAdapter = new FoodAdapter(AddFoodActivity.this, mSearchList, mHandler);
                            cySearchSportList.setAdapter(requestFoodAdapter);
                        } else {
                            requestFoodAdapter.notifyDataSetChanged();
                        }
                    }
                    // Visibility follows the whole accumulated list, so an empty later page keeps
                    // earlier results on screen.
                    if (mSearchList.size() > 0) {
                        cySearchSportList.setVisibility(View.VISIBLE);
                        rlNoSearchResultLayout.setVisibility(View.GONE);
                    } else {
                        cySearchSportList.setVisibility(View.GONE);
                        rlNoSearchResultLayout.setVisibility(View.VISIBLE);
                    }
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
     * ButterKnife routes clicks from these ids here.
     */
    @OnClick({R.id.ll_meat_layout, R.id.tv_search_food, R.id.tv_confim_add_food, R.id.ll_staple_food_layout, R.id.ll_other_layout, R.id.rl_close_add_food_dialog, R.id.ll_druit_and_vegetable_layout, R.id.rl_has_add_food_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_meat_layout:
                AppUtil.hideSoftInput(AddFoodActivity.this, edtSearchFood);
                break;
            case R.id.tv_search_food:
                AppUtil.hideSoftInput(AddFoodActivity.this, edtSearchFood);

                if (!TextUtils.isEmpty(edtSearchFood.getText().toString().trim())) {
                    searchpageIndex = 1;
                    requestSearchData("reflush");
                }
                break;
            case R.id.tv_confim_add_food:
                //把数据保存到后台
                if (selectFoodCount > 0) {
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(AddFoodActivity.this);
                    loadingDialogUtil.show();
                    // data is shared with autoAddFood, so it is cleared before filling.
                    data.clear();
                    SaveFoodRequestBean saveFoodRequestBean = new SaveFoodRequestBean();
                    for (int i = 0; i < hasAddFoodList.size(); i++) {
                        ShowHasAddFoodListBean tempData = hasAddFoodList.get(i);
                        SaveFoodRequestBean.SaveFoodBean saveFoodBean = new SaveFoodRequestBean.SaveFoodBean();
                        saveFoodBean.nutrientId = tempData.foodId;
                        saveFoodBean.unitId = tempData.unitId;
                        // The quantity string is sent as mHandler left it, for example "3.0" after
                        // a merge.
                        saveFoodBean.unitNumber = tempData.foodUnitNum;
                        saveFoodBean.unitName = tempData.foodUnitName;
                        data.add(saveFoodBean);
                    }
                    saveFoodRequestBean.data = data;
                    String requestJson = UploadParamsUtils.saveFoodJson(gson.toJson(saveFoodRequestBean));
                    PostRequest<String> postRequest = OkGo.<String>post("http://food-api.example:8081/diet/data/savediet").upJson(requestJson);
                    postRequest.execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            loadingDialogUtil.dismiss();
                            String result = response.body();
                            result = JsonUtils.getDecryptJson(result);
                            BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(result);
                            if (baseResponseBean != null && baseResponseBean.code == 200) {
                                Toast.makeText(AddFoodActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                onBackPressed();
                            } else if (baseResponseBean != null) {
                                Toast.makeText(AddFoodActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            loadingDialogUtil.dismiss();
                        }
                    });
                }
                break;
            case R.id.ll_staple_food_layout:
                AppUtil.hideSoftInput(AddFoodActivity.this, edtSearchFood);
                break;
            case R.id.ll_other_layout:
                AppUtil.hideSoftInput(AddFoodActivity.this, edtSearchFood);
                break;
            case R.id.rl_close_add_food_dialog:
                startDownAnimation();
                break;
            case R.id.ll_druit_and_vegetable_layout:
                AppUtil.hideSoftInput(AddFoodActivity.this, edtSearchFood);
                break;
            case R.id.rl_has_add_food_layout:
                // The panel button opens the panel when it is gone and collapses it otherwise.
                if (rlHasAddFoodContentLayout.getVisibility() == View.GONE) {
                    startUpAnimation();
                } else {
                    startDownAnimation();
                }
                break;
        }
    }


    /**
     * 向上
     */
    private void startUpAnimation() {
        // The container gets its dimmed background and becomes visible before the list slides in,
        // so the slide is visible.
        rlHasAddFoodContentLayout.setBackgroundColor(Color.parseColor("#80000000"));
        rlHasAddFoodContentLayout.setVisibility(View.VISIBLE);

        // The list slides up from 100% of its own height below to its place over 300 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(300);
        rlHasAddFoodListContentLayout.startAnimation(mShowAction);
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The arrow turns to −180° over 500 ms; setFillAfter keeps it there after the animation.
        RotateAnimation animation = new RotateAnimation(0, -180, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ivDownAddFood.startAnimation(animation);
    }

    /**
     * 向下
     */
    private void startDownAnimation() {
        // The dim is removed at once, and the container stays visible until the 300 ms slide-down
        // ends.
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
                // Until this runs, the container is still VISIBLE, so a back press during the
                // slide starts another collapse.
                rlHasAddFoodContentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Turns the arrow back from −180° to 0.
        RotateAnimation animation = new RotateAnimation(-180, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(500);
        animation.setFillAfter(true);
        ivDownAddFood.startAnimation(animation);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, EventBus messages no longer reach this activity.
        EventBus.getDefault().unregister(this);
        // Drops a setup message still pending when the activity closes within the first 500 ms, so
        // postDealyHandler never runs on a destroyed activity.
        postDealyHandler.removeCallbacksAndMessages(null);
    }
}
