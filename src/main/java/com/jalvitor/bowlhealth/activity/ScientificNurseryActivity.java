/*
 * Loads the nursery list once with a GET request. It fills a row of sized, rounded-corner cards
 * from the hot items and hands the problem items to a RecyclerView adapter. Tapping a card opens
 * the detail screen with that item's id and title. The request is tagged with the activity, and
 * onDestroy cancels it so that no callback runs after the screen is gone.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.CommanProblemAdapter;
import com.jalvitor.bowlhealth.bean.ScientificNurseryListResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 功能：科学调养
 */
public class ScientificNurseryActivity extends BaseActivity {
    /**
     * Filled with one inflated card per hot item, in list order.
     */
    @BindView(R.id.ll_current_hot_layout)
    LinearLayout llCurrentHotLayout;
    /**
     * Has no adapter until a response with at least one problem arrives.
     */
    @BindView(R.id.cy_common_problem_list)
    RecyclerView cyCommonProblemList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("科学调养");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//只有23才设置Android M
            //将状态栏设置为黑色字体
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        //设置列表样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ScientificNurseryActivity.this);
        cyCommonProblemList.setLayoutManager(linearLayoutManager);
        // The size is declared fixed and nested scrolling is turned off, so the list does not run
        // its own nested scroll.
        cyCommonProblemList.setHasFixedSize(true);
        cyCommonProblemList.setNestedScrollingEnabled(false);

        // Loaded only once, from onCreate. No control on this screen reloads it.
        initData();
    }

    private void initData() {
        // Cleared before the request is sent, so the hot cards are empty while it is in flight.
        llCurrentHotLayout.removeAllViews();
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(ScientificNurseryActivity.this);
        loadingDialogUtil.show();
        // The tag is what onDestroy cancels with cancelTag.
        OkGo.<String>get("http://api.example:8081/stress/nurse/list")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        String decryptJson = JsonUtils.getDecryptJson(result);
                        ScientificNurseryListResponseBean scientificNurseryListResponseBean = JsonUtils.getScientificNurseryListResponseBean(decryptJson);
                        if (scientificNurseryListResponseBean != null && scientificNurseryListResponseBean.data != null) {
                            // A null or empty hot list leaves the container empty and adds no
                            // cards.
                            if (scientificNurseryListResponseBean.data.hot != null && scientificNurseryListResponseBean.data.hot.size() > 0) {
                                for (int i = 0; i < scientificNurseryListResponseBean.data.hot.size(); i++) {
                                    ScientificNurseryListResponseBean.ScientificNurseryList.ScientificNurseryBean scientificNurseryBean = scientificNurseryListResponseBean.data.hot.get(i);
                                    View childLayout = View.inflate(ScientificNurseryActivity.this, R.layout.item_current_hot_layout, null);
                                    LinearLayout llContentLayout = childLayout.findViewById(R.id.ll_content_layout);
                                    // Only the first card gets a 20 dp left margin. The rest keep
                                    // the margin from the item layout.
                                    if (i == 0) {
                                        LinearLayout.LayoutParams llContentLayoutParams = (LinearLayout.LayoutParams) llContentLayout.getLayoutParams();
                                        llContentLayoutParams.leftMargin = AppUtil.dip2px(ScientificNurseryActivity.this, 20.0f);
                                        llContentLayout.setLayoutParams(llContentLayoutParams);
                                    }
                                    ImageView hotImageView = childLayout.findViewById(R.id.iv_current_hot);
                                    LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) hotImageView.getLayoutParams();
                                    // If the screen is 1080 px wide and 53 dp converts to 160 px,
                                    // the width is (1080 - 160) / 2 = 460.
                                    ll.width = (AppUtil.getScreenWidth(ScientificNurseryActivity.this) - AppUtil.dip2px(ScientificNurseryActivity.this, 53)) / 2;
                                    // Integer arithmetic runs left to right, giving a 160:100
                                    // shape: 460 * 100 / 160 = 287, with the remainder dropped.
                                    ll.height = (AppUtil.getScreenWidth(ScientificNurseryActivity.this) - AppUtil.dip2px(ScientificNurseryActivity.this, 53)) / 2 * 100 / 160;
                                    hotImageView.setLayoutParams(ll);
                                    hotImageView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(ScientificNurseryActivity.this, ScientificNurseryDetailActivity.class);
                                            // Appending "" turns the id into a String whatever its
                                            // declared type, and the detail screen receives it
                                            // that way.
                                            intent.putExtra("nurseryId", scientificNurseryBean.id + "");
                                            intent.putExtra("nurseryTitle", scientificNurseryBean.title);
                                            startActivity(intent);
                                        }
                                    });
                                    TextView currentHotText = childLayout.findViewById(R.id.tv_current_hot);
                                    currentHotText.setText(scientificNurseryBean.title);
                                    // The placeholder shows until the image loads. The
                                    // transformation rounds the corners with radius 15 and margin
                                    // 15.
                                    Glide.with(ScientificNurseryActivity.this).load(scientificNurseryBean.imageWidthPath)
                                            .placeholder(R.mipmap.ic_science_nurseruy_hot)
                                            .bitmapTransform(new RoundedCornersTransformation(ScientificNurseryActivity.this, 15, 15)).into(hotImageView);
                                    llCurrentHotLayout.addView(childLayout);
                                }
                            }

                            // The adapter is set only when there is at least one problem, so an
                            // empty list leaves any earlier adapter in place.
                            if (scientificNurseryListResponseBean.data.problem != null && scientificNurseryListResponseBean.data.problem.size() > 0) {
                                CommanProblemAdapter commanProblemAdapter = new CommanProblemAdapter(ScientificNurseryActivity.this, scientificNurseryListResponseBean.data.problem);
                                cyCommonProblemList.setAdapter(commanProblemAdapter);
                            }
                        } else if (scientificNurseryListResponseBean != null) {
                            // Data is null but a bean was parsed, so the server's msg is shown. An
                            // unparsable body shows nothing.
                            Toast.makeText(ScientificNurseryActivity.this, scientificNurseryListResponseBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Only code -1 shows the no-connection toast. Other failures just close
                        // the dialog.
                        if (response.code() == -1) {
                            Toast.makeText(ScientificNurseryActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                        }
                        loadingDialogUtil.dismiss();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the tagged request before the activity is torn down, so its callbacks do not
        // touch released views.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scientific_nursery_page;
    }
}
