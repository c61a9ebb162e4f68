/*
 * Loads one meal's nutrition analysis from the server and fills the page with it once the activity
 * is created. onCreate binds the views, reads the meal type from the launching intent and adjusts
 * the toolbar and status bar. Only then does it call initData, which posts a JSON request built
 * from that meal type. The single success callback decrypts and parses the reply. It then fills
 * the text sections, a list of food groups with their foods, three element lists, and a pie chart
 * of three macronutrients. All percentages shown go through m2, which formats the value to one
 * decimal place.
 */
package com.jalvitor.bowlhealth.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.EveryTodayFoodAnaResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * desc    : 之每餐营养分析
 */
public class EveryMealAnalysicActivity extends BaseActivity {

    @BindView(R.id.tv_suggest)
    TextView tvSuggest;
    @BindView(R.id.tv_improve)
    TextView tvImprove;
    @BindView(R.id.chart_food_view)
    PieChartView chartFoodView;
    @BindView(R.id.tv_water_per)
    TextView tvWaterPer;
    @BindView(R.id.tv_fat_per)
    TextView tvFatPer;
    @BindView(R.id.tv_protein_per)
    TextView tvProteinPer;
    @BindView(R.id.tv_water_weight)
    TextView tvWaterWeight;
    @BindView(R.id.tv_fat_weight)
    TextView tvFatWeight;
    @BindView(R.id.tv_protein_weight)
    TextView tvProteinWeight;
    @BindView(R.id.ll_ement_layout)
    LinearLayout llEmentLayout;
    @BindView(R.id.ll_mineral_layout)
    LinearLayout llMineralLayout;
    @BindView(R.id.ll_vitamin_layout)
    LinearLayout llVitaminLayout;
    @BindView(R.id.ll_dieat_layout)
    LinearLayout llDieatLayout;

    /**
     * Intent extra "mealType", read in onCreate before initData runs, so the request body is built
     * from it.
     */
    private String mealType;
    /**
     * Slice colours, parsed once per activity; they are added to mArcColors in the same order as
     * the descriptions.
     */
    private int bluColor = Color.parseColor("#29B6F6");
    private int greenColor = Color.parseColor("#9ACC04");
    private int redColor = Color.parseColor("#EF4757");
    /**
     * Parallel lists handed to the pie chart, where index i of each list describes one slice; they
     * are filled only inside the network callback.
     */
    final List<Float> mRatios = new ArrayList<>();
    final List<String> mDescription = new ArrayList<>();
    final List<Integer> mArcColors = new ArrayList<>();

    //获取布局文件
    @Override
    protected int getLayoutId() {
        return R.layout.activity_every_meal_analy_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field; this has to happen before initData, because the callback
        // writes to those fields.
        ButterKnife.bind(this);

        // The getters are null-checked because the toolbar views may be absent, and the code hides
        // or sets them only when present.
        if (null != getSubTitle()) {
            getSubTitle().setVisibility(View.GONE);
        }

        mealType = getIntent().getStringExtra("mealType");

        if (null != getToolbarTitle()) {
            getToolbarTitle().setText("今日分析");
        }

        //android6.0以后可以对状态栏文字颜色和图标进行修改 把字体颜色变成灰色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // LAYOUT_FULLSCREEN lets the content draw behind the status bar, and LIGHT_STATUS_BAR
            // switches its icons and text to a dark tint; the flag only exists from API 23, hence
            // the version check.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Runs last, after mealType and the bound views are set, since the request and its
        // callback depend on both.
        initData();

    }

    //加载分析数据
    private void initData() {
        // The upload body is the JSON that UploadParamsUtils builds for the current meal type.
        String everyFoodDetail = UploadParamsUtils.getEveryFoodDetail(mealType);

        PostRequest<String> post = OkGo.<String>post("http://api.example:8081/diet/data/analysis");
        // The request runs asynchronously and only onSuccess is overridden, so a failed request
        // leaves the page as inflated from the layout.
        post.upJson(everyFoodDetail).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String result = response.body();
                // The reply body is decrypted first and only then parsed into the bean; if the
                // bean or its data is null, nothing on the page changes.
                String decryptJson = JsonUtils.getDecryptJson(result);
                final EveryTodayFoodAnaResponseBean everyTodayFoodAnaResponseBean = JsonUtils.getEveryTodayFoodAnaResponseBean(decryptJson);
                if (null != everyTodayFoodAnaResponseBean && null != everyTodayFoodAnaResponseBean.data) {
                    // Turns the two-character sequence backslash-n in the server text into real
                    // line breaks, e.g. "a\\nb" shows as two lines.
                    tvSuggest.setText(everyTodayFoodAnaResponseBean.data.analysis.replace("\\n", "\n"));
                    if (!TextUtils.isEmpty(everyTodayFoodAnaResponseBean.data.suggest)) {
                        // The improvement text is set only when present, so an empty suggestion
                        // keeps the layout's default text.
                        tvImprove.setText(everyTodayFoodAnaResponseBean.data.suggest.replace("\\n", "\n"));
                    }

                    if (null != everyTodayFoodAnaResponseBean.data.structureList && everyTodayFoodAnaResponseBean.data.structureList.size() > 0) {
                        // Clears the food-group container before adding one inflated row per
                        // group, so only the groups from this reply are listed.
                        llDieatLayout.removeAllViews();
                        for (int i = 0; i < everyTodayFoodAnaResponseBean.data.structureList.size(); i++) {
                            final EveryTodayFoodAnaResponseBean.EveryTodayFoodAnaBean.StructureListBean structureListBean = everyTodayFoodAnaResponseBean.data.structureList.get(i);
                            final View view = View.inflate(EveryMealAnalysicActivity.this, R.layout.item_every_dieat_layout, null);

                            TextView tvFoodName = view.findViewById(R.id.tv_food_name);
                            // Each group row has its own inner container, which receives one child
                            // view per food in that group.
                            final LinearLayout llInnerFoodLayout = view.findViewById(R.id.ll_inner_food_layout);

                            tvFoodName.setText(structureListBean.name);

                            if (null != structureListBean.list && structureListBean.list.size() > 0) {
                                for (int j = 0; j < structureListBean.list.size(); j++) {
                                    final EveryTodayFoodAnaResponseBean.EveryTodayFoodAnaBean.StructureListBean.FoodClassFyList classFyList = structureListBean.list.get(j);
                                    View foodLayoutView = View.inflate(EveryMealAnalysicActivity.this, R.layout.item_inner_food_name_layout, null);
                                    TextView tvInnerFoodName = foodLayoutView.findViewById(R.id.tv_inner_food_name);
                                    TextView tvInnerFoodPer = foodLayoutView.findViewById(R.id.tv_inner_food_per);
                                    // An empty or null eatValue shows the placeholder "- -";
                                    // otherwise the value gets a gram suffix, e.g. "150" shows as
                                    // "150克".
                                    if (!TextUtils.isEmpty(classFyList.eatValue)) {
                                        tvInnerFoodPer.setText(classFyList.eatValue + "克");
                                    } else {
                                        tvInnerFoodPer.setText("- -");
                                    }
                                    tvInnerFoodName.setText(classFyList.name);
                                    llInnerFoodLayout.addView(foodLayoutView);
                                }
                            }
                            llDieatLayout.addView(view);
                        }
                    }

                    // Energy, mineral and vitamin entries all use the same row layout and bean
                    // type; these rows are appended to their containers without clearing them
                    // first.
                    if (null != everyTodayFoodAnaResponseBean.data.energyList && everyTodayFoodAnaResponseBean.data.energyList.size() > 0) {
                        for (int i = 0; i < everyTodayFoodAnaResponseBean.data.energyList.size(); i++) {
                            EveryTodayFoodAnaResponseBean.EveryTodayFoodAnaBean.VitaminListBean vitaminListBean = everyTodayFoodAnaResponseBean.data.energyList.get(i);
                            View viewEnergy = View.inflate(EveryMealAnalysicActivity.this, R.layout.item_ement_layout, null);
                            TextView tvFoodName = viewEnergy.findViewById(R.id.tv_food_name);
                            TextView tvFoodUnit = viewEnergy.findViewById(R.id.tv_food_unit);
                            TextView tvFoodKCal = viewEnergy.findViewById(R.id.tv_food_kcal_tips);

                            tvFoodName.setText(vitaminListBean.elementName);
                            // Amount and unit are joined with no space, e.g. "120" and "mg" give
                            // "120mg".
                            tvFoodUnit.setText(vitaminListBean.eatValue + vitaminListBean.unit);
                            // eatPercentage is read as a fraction and scaled to a percent, e.g.
                            // "0.256" becomes 25.6, which m2 formats as "25.6%".
                            tvFoodKCal.setText(m2(Double.valueOf(vitaminListBean.eatPercentage).doubleValue() * 100) + "%");

                            llEmentLayout.addView(viewEnergy);
                        }
                    }

                    if (null != everyTodayFoodAnaResponseBean.data.mineralSubstanceList && everyTodayFoodAnaResponseBean.data.mineralSubstanceList.size() > 0) {
                        for (int i = 0; i < everyTodayFoodAnaResponseBean.data.mineralSubstanceList.size(); i++) {
                            EveryTodayFoodAnaResponseBean.EveryTodayFoodAnaBean.VitaminListBean vitaminListBean = everyTodayFoodAnaResponseBean.data.mineralSubstanceList.get(i);
                            View viewMineral = View.inflate(EveryMealAnalysicActivity.this, R.layout.item_ement_layout, null);
                            TextView tvFoodName = viewMineral.findViewById(R.id.tv_food_name);
                            TextView tvFoodUnit = viewMineral.findViewById(R.id.tv_food_unit);
                            TextView tvFoodKCal = viewMineral.findViewById(R.id.tv_food_kcal_tips);

                            tvFoodName.setText(vitaminListBean.elementName);
                            tvFoodUnit.setText(vitaminListBean.eatValue + vitaminListBean.unit);
                            tvFoodKCal.setText(m2(Double.valueOf(vitaminListBean.eatPercentage).doubleValue() * 100) + "%");

                            llMineralLayout.addView(viewMineral);
                        }
                    }

                    if (null != everyTodayFoodAnaResponseBean.data.vitaminList && everyTodayFoodAnaResponseBean.data.vitaminList.size() > 0) {
                        for (int i = 0; i < everyTodayFoodAnaResponseBean.data.vitaminList.size(); i++) {
                            EveryTodayFoodAnaResponseBean.EveryTodayFoodAnaBean.VitaminListBean vitaminListBean = everyTodayFoodAnaResponseBean.data.vitaminList.get(i);
                            View viewVitamin = View.inflate(EveryMealAnalysicActivity.this, R.layout.item_ement_layout, null);
                            TextView tvFoodName = viewVitamin.findViewById(R.id.tv_food_name);
                            TextView tvFoodUnit = viewVitamin.findViewById(R.id.tv_food_unit);
                            TextView tvFoodKCal = viewVitamin.findViewById(R.id.tv_food_kcal_tips);

                            tvFoodName.setText(vitaminListBean.elementName);
                            tvFoodUnit.setText(vitaminListBean.eatValue + vitaminListBean.unit);
                            tvFoodKCal.setText(m2(Double.valueOf(vitaminListBean.eatPercentage).doubleValue() * 100) + "%");

                            llVitaminLayout.addView(viewVitamin);
                        }
                    }

                    // Each macronutrient present adds its raw fraction to mRatios, in the order
                    // choMap, fatMap, proteinMap; the tvWater views show the choMap values.
                    if (null != everyTodayFoodAnaResponseBean.data.choMap) {
                        mRatios.add(Float.valueOf(everyTodayFoodAnaResponseBean.data.choMap.eatPercentage));

                        tvWaterWeight.setText(everyTodayFoodAnaResponseBean.data.choMap.eatValue + everyTodayFoodAnaResponseBean.data.choMap.unit);
                        tvWaterPer.setText(m2(Double.valueOf(everyTodayFoodAnaResponseBean.data.choMap.eatPercentage).doubleValue() * 100) + "%");
                    }

                    if (null != everyTodayFoodAnaResponseBean.data.fatMap) {
                        mRatios.add(Float.valueOf(everyTodayFoodAnaResponseBean.data.fatMap.eatPercentage));

                        tvFatWeight.setText(everyTodayFoodAnaResponseBean.data.fatMap.eatValue + everyTodayFoodAnaResponseBean.data.fatMap.unit);
                        tvFatPer.setText(m2(Double.valueOf(everyTodayFoodAnaResponseBean.data.fatMap.eatPercentage).doubleValue() * 100) + "%");
                    }

                    if (null != everyTodayFoodAnaResponseBean.data.proteinMap) {
                        mRatios.add(Float.valueOf(everyTodayFoodAnaResponseBean.data.proteinMap.eatPercentage));

                        tvProteinWeight.setText(everyTodayFoodAnaResponseBean.data.proteinMap.eatValue + everyTodayFoodAnaResponseBean.data.proteinMap.unit);
                        tvProteinPer.setText(m2(Double.valueOf(everyTodayFoodAnaResponseBean.data.proteinMap.eatPercentage).doubleValue() * 100) + "%");
                    }

                    // Colours and labels are added in a fixed order, so slice i gets colour i and
                    // label i: blue for carbohydrate, red for fat, green for protein.
                    mArcColors.add(bluColor);
                    mArcColors.add(redColor);
                    mArcColors.add(greenColor);

                    mDescription.add("碳水化合物");
                    mDescription.add("脂肪");
                    mDescription.add("蛋白质");

                    // The chart receives the three parallel lists built above, only after every
                    // section has been filled.
                    chartFoodView.setDatas(mRatios, mArcColors, mDescription);
                }
            }
        });
    }

    /**
     * Formats with the pattern "0.0", which gives one decimal place and at least one integer
     * digit, e.g. 33.33 gives "33.3", 50 gives "50.0" and 0.04 gives "0.0".
     */
    public String m2(double d) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return decimalFormat.format(d);
    }
}
