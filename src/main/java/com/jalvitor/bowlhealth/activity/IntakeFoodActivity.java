/*
 * Shows the food recorded for each meal. onCreate styles the toolbar and then, while a loading
 * dialog is shown, posts a JSON body built by UploadParamsUtils.getHostoryFood. The response body
 * is decrypted and parsed by JsonUtils into ScientificMealResponsBean. Its four lists are rendered
 * one inflated row per item: micList, pranzList, cinaList and masaList go to the break, lunch,
 * dinner and more containers. The empty-state layout is shown first and hidden as soon as any list
 * has items, so it stays visible only when all four lists are null or empty. All work happens in
 * onCreate and its request callback.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.ScientificMealResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class IntakeFoodActivity extends BaseActivity{
    @BindView(R.id.tv_total_break_kcal)
    TextView tvTotalBreakKcal;
    @BindView(R.id.ll_recommand_break_layout)
    LinearLayout llRecommandBreakLayout;
    @BindView(R.id.tv_total_lunch_kcal)
    TextView tvTotalLunchKcal;
    @BindView(R.id.ll_recommand_lunch_layout)
    LinearLayout llRecommandLunchLayout;
    @BindView(R.id.tv_total_dinner_kcal)
    TextView tvTotalDinnerKcal;
    @BindView(R.id.ll_recommand_dinner_layout)
    LinearLayout llRecommandDinnerLayout;
    @BindView(R.id.ll_history_breakfast_layout)
    LinearLayout llHistoryBreakfastLayout;
    @BindView(R.id.ll_history_lanner_layout)
    LinearLayout llHistoryLannerLayout;
    @BindView(R.id.ll_history_dinner_layout)
    LinearLayout llHistoryDinnerLayout;
    @BindView(R.id.tv_total_more_kcal)
    TextView tvTotalMoreKcal;
    @BindView(R.id.ll_recommand_more_layout)
    LinearLayout llRecommandMoreLayout;
    @BindView(R.id.ll_history_more_layout)
    LinearLayout llHistoryMoreLayout;
    /**
     * Made visible when parsed data arrives, then hidden by each of the four lists that has at
     * least one item.
     */
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_intake_detail_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null)
        {
            getToolbarTitle().setText("摄入详情");
        }
        // These flags exist from API 23 on. They lay content out under the status bar and ask for
        // dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(IntakeFoodActivity.this);
        loadingDialogUtil.show();
        String hostoryFood = UploadParamsUtils.getHostoryFood("");
        OkGo.<String>post("http://health.example:8099/diet/data/detail")
                .upJson(hostoryFood)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Dismissed before parsing, so the dialog closes even if decoding or
                        // rendering below throws.
                        loadingDialogUtil.dismiss();
                        String body = response.body();
                        String decryptJson = JsonUtils.getDecryptJson(body);
                        final ScientificMealResponsBean scientificMealResponsBean = JsonUtils.getScientificMealResponsBean(decryptJson);
                        // When data is null nothing is rendered, and every layout keeps the state
                        // it has in the layout file.
                        if (scientificMealResponsBean.data!=null)
                        {
                            // Starts from the empty state with the recommend containers cleared;
                            // each non-empty list below hides the empty layout again. For example,
                            // if only pranzList has 2 items, the empty layout ends hidden, two
                            // rows appear under lunch, and the breakfast, dinner and more history
                            // sections are left untouched.
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                            llRecommandBreakLayout.removeAllViews();
                            llRecommandLunchLayout.removeAllViews();
                            llRecommandDinnerLayout.removeAllViews();
                            llRecommandMoreLayout.removeAllViews();
                            // Breakfast block: micList rows go into llRecommandBreakLayout in list
                            // order, and llHistoryBreakfastLayout is made visible. The three
                            // blocks below repeat these steps for their own list and containers.
                            if (scientificMealResponsBean.data.micList!=null&&scientificMealResponsBean.data.micList.size()>0)
                            {
                                rlEmptyLayout.setVisibility(View.GONE);
                                llHistoryBreakfastLayout.setVisibility(View.VISIBLE);
                                for (int i=0;i<scientificMealResponsBean.data.micList.size();i++)
                                {
                                    final ScientificMealResponsBean.ScientificMealBean.CinaListBean cinaListBean = scientificMealResponsBean.data.micList.get(i);
                                    View view = View.inflate(IntakeFoodActivity.this, R.layout.item_recommand_food_layout, null);
                                    view.setTag(cinaListBean.nutrientId);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    // Glide.with on a destroyed activity throws, so the load is
                                    // skipped. The return leaves onSuccess entirely: rows already
                                    // added stay, and no further items or lists are rendered.
                                    if (isDestroyed()||isFinishing()){
                                        return;
                                    }
                                    // The placeholder shows until the icon has loaded, and
                                    // dontAnimate drops the fade-in so the image appears at once.
                                    Glide.with(IntakeFoodActivity.this).load(cinaListBean.icon)
                                            .placeholder(R.mipmap.ic_health_defalut_logo)
                                            .dontAnimate()
                                            .into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    // energyConsume is turned into text by concatenation with the
                                    // unit suffix.
                                    tvTotalRecommandKcal.setText(cinaListBean.energyConsume+"千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(cinaListBean.name);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    // Number and unit are joined with no separator, so unitNumber
                                    // 150 and unitName "g" display as 150g.
                                    tvRecommandFoodWeight.setText(cinaListBean.unitNumber+cinaListBean.unitName);
                                    llRecommandBreakLayout.addView(view);
                                }
                            }
                            // Lunch block: the same steps as breakfast, using pranzList,
                            // llHistoryLannerLayout and llRecommandLunchLayout.
                            if (scientificMealResponsBean.data.pranzList!=null&&scientificMealResponsBean.data.pranzList.size()>0)
                            {
                                rlEmptyLayout.setVisibility(View.GONE);
                                llHistoryLannerLayout.setVisibility(View.VISIBLE);
                                for (int i=0;i<scientificMealResponsBean.data.pranzList.size();i++)
                                {
                                    final ScientificMealResponsBean.ScientificMealBean.CinaListBean cinaListBean = scientificMealResponsBean.data.pranzList.get(i);
                                    View view = View.inflate(IntakeFoodActivity.this, R.layout.item_recommand_food_layout, null);
                                    view.setTag(cinaListBean.nutrientId);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    // Same destroyed-activity guard as above; returning here also
                                    // skips the dinner and more lists.
                                    if (isDestroyed()||isFinishing()){
                                        return;
                                    }
                                    Glide.with(IntakeFoodActivity.this).load(cinaListBean.icon)
                                            .placeholder(R.mipmap.ic_health_defalut_logo)
                                            .dontAnimate()
                                            .into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalRecommandKcal.setText(cinaListBean.energyConsume+"千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(cinaListBean.name);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(cinaListBean.unitNumber+cinaListBean.unitName);
                                    llRecommandLunchLayout.addView(view);
                                }
                            }
                            // Dinner block: cinaList rows go into llRecommandDinnerLayout, and
                            // llHistoryDinnerLayout is shown.
                            if (scientificMealResponsBean.data.cinaList!=null&&scientificMealResponsBean.data.cinaList.size()>0)
                            {
                                rlEmptyLayout.setVisibility(View.GONE);
                                llHistoryDinnerLayout.setVisibility(View.VISIBLE);
                                for (int i=0;i<scientificMealResponsBean.data.cinaList.size();i++)
                                {
                                    final ScientificMealResponsBean.ScientificMealBean.CinaListBean cinaListBean = scientificMealResponsBean.data.cinaList.get(i);
                                    View view = View.inflate(IntakeFoodActivity.this, R.layout.item_recommand_food_layout, null);
                                    view.setTag(cinaListBean.nutrientId);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    // Returning here leaves the rest of cinaList and all of
                                    // masaList unrendered.
                                    if (isDestroyed()||isFinishing()){
                                        return;
                                    }
                                    Glide.with(IntakeFoodActivity.this).load(cinaListBean.icon)
                                            .placeholder(R.mipmap.ic_health_defalut_logo)
                                            .dontAnimate()
                                            .into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalRecommandKcal.setText(cinaListBean.energyConsume+"千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(cinaListBean.name);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(cinaListBean.unitNumber+cinaListBean.unitName);
                                    llRecommandDinnerLayout.addView(view);
                                }
                            }
                            // Last block: masaList rows fill llRecommandMoreLayout and reveal
                            // llHistoryMoreLayout.
                            if (scientificMealResponsBean.data.masaList!=null&&scientificMealResponsBean.data.masaList.size()>0)
                            {
                                rlEmptyLayout.setVisibility(View.GONE);
                                llHistoryMoreLayout.setVisibility(View.VISIBLE);
                                for (int i=0;i<scientificMealResponsBean.data.masaList.size();i++)
                                {
                                    final ScientificMealResponsBean.ScientificMealBean.CinaListBean cinaListBean = scientificMealResponsBean.data.masaList.get(i);
                                    View view = View.inflate(IntakeFoodActivity.this, R.layout.item_recommand_food_layout, null);
                                    view.setTag(cinaListBean.nutrientId);
                                    ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);
                                    // A return here stops partway through masaList; the rows
                                    // already added in every block remain.
                                    if (isDestroyed()||isFinishing()){
                                        return;
                                    }
                                    Glide.with(IntakeFoodActivity.this).load(cinaListBean.icon)
                                            .placeholder(R.mipmap.ic_health_defalut_logo)
                                            .dontAnimate()
                                            .into(ivRecommandFood);
                                    TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalRecommandKcal.setText(cinaListBean.energyConsume+"千卡");
                                    TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(cinaListBean.name);
                                    TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(cinaListBean.unitNumber+cinaListBean.unitName);
                                    llRecommandMoreLayout.addView(view);
                                }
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
}
