/*
 * Shows a daily nutrition analysis fetched in one POST request and lets the user share a
 * screenshot of it. onCreate turns the toolbar subtitle into a share button, starts initData, and
 * fills the label and color lists for two pie charts. The response callback decrypts and parses
 * the reply, then fills two pages, a "flod" page and an "open" page, with status words,
 * percentages, charts and mineral and vitamin rows. After filling, both pages' scroll views are
 * drawn into bitmaps held in fields. The bottom tabs call clickBottomTag, which swaps the visible
 * page and records it in tagName, and the share button passes the bitmap matching tagName to
 * showShareDialog.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.DiaAnalyDetailDataResponseBean;
import com.jalvitor.bowlhealth.util.AppUtil;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.CircleScaleView;
import com.jalvitor.bowlhealth.view.PieChartView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class DialyAnalysisActivity2 extends BaseActivity {
    @BindView(R.id.ll_ement_layout)
    LinearLayout llEmentLayout;
    @BindView(R.id.ll_ement_layout2)
    LinearLayout llEmentLayout2;
    @BindView(R.id.chart_food_view)
    PieChartView chartFoodView;
    @BindView(R.id.circleScaleView)
    CircleScaleView circleScaleView;
    @BindView(R.id.chart_food_view2)
    PieChartView chartFoodView2;
    @BindView(R.id.circleScaleView2)
    CircleScaleView circleScaleView2;
    @BindView(R.id.tv_eat_count)
    TextView tvEatCount;
    @BindView(R.id.sm_fold_layout)
    SmartRefreshLayout smFoldLayout;
    @BindView(R.id.sm_open_layout)
    SmartRefreshLayout smOpenLayout;
    @BindView(R.id.rl_empty_layout)
    RelativeLayout rlEmptyLayout;
    @BindView(R.id.rl_bottom_layout)
    RelativeLayout rlBottomLayout;
    @BindView(R.id.iv_flod)
    ImageView ivFlod;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_protein_per)
    TextView tvProteinPer;
    @BindView(R.id.tv_fat_per)
    TextView tvFatPer;
    @BindView(R.id.tv_water_per)
    TextView tvWaterPer;
    @BindView(R.id.tv_protein_per1)
    TextView tvProteinPer1;
    @BindView(R.id.tv_fat_per1)
    TextView tvFatPer1;
    @BindView(R.id.tv_other_per1)
    TextView tvOtherPer1;
    @BindView(R.id.tv_water_per1)
    TextView tvWaterPer1;
    @BindView(R.id.rl_flod_layout)
    RelativeLayout rlFlodLayout;
    @BindView(R.id.rl_open_layout)
    RelativeLayout rlOpenLayout;
    @BindView(R.id.scroll_view_fold)
    ScrollView scrollViewFold;
    @BindView(R.id.scroll_view_open)
    ScrollView scrollViewOpen;
    @BindView(R.id.tv_eat_desc)
    TextView tvEatDesc;
    @BindView(R.id.iv_top_open)
    ImageView iv_top_open;
    @BindView(R.id.tv_eat_tips)
    TextView tvEatTips;
    @BindView(R.id.tv_flod_meat)
    TextView tvFlodMeat;
    @BindView(R.id.tv_flod_fruit)
    TextView tvFlodFruit;
    @BindView(R.id.tv_flod_water)
    TextView tvFlodWater;
    @BindView(R.id.tv_flod_staple_food)
    TextView tvFlodStapleFood;
    @BindView(R.id.tv_flod_fat)
    TextView tvFlodFat;
    @BindView(R.id.tv_flod_protein)
    TextView tvFlodProtein;
    @BindView(R.id.tv_flod_other)
    TextView tvFlodOther;
    /**
     * Arc colors shared by both charts: the first three go, in the same order, to the
     * macronutrient chart and the food-group chart, and orgenColor is used only as the fourth
     * food-group arc.
     */
    private int yellowColor=Color.parseColor("#FDCB14");
    private int greenColor=Color.parseColor("#F98200");
    private int blueColor=Color.parseColor("#63CB68");
    private int orgenColor=Color.parseColor("#F13C3C");
    /**
     * Parallel lists for chartFoodView, where index 0 is protein, 1 fat and 2 carbohydrate; a
     * ratio must sit at the same index as its label and color. Labels and colors are added in
     * onCreate, ratios in the response callback.
     */
    List<Float> mRatios = new ArrayList<Float>();
    List<String> mDescription = new ArrayList<String>();
    List<Integer> mArcColors = new ArrayList<Integer>();

    /**
     * Parallel four-entry lists for chartFoodView2 in the order staple food, meat/eggs/milk,
     * vegetables/fruit, oil and other; ratios are added only when all four food maps are present
     * in the reply.
     */
    List<Float> mRatios1 = new ArrayList<Float>();
    List<String> mDescription1 = new ArrayList<String>();
    List<Integer> mArcColors1 = new ArrayList<Integer>();
    /**
     * On the open page, the unsuffixed views hold macronutrient status and message, while the
     * views ending in 1 hold the food groups: Protein1 for staple food, Fat1 for meat/eggs/milk,
     * Water1 for vegetables/fruit and Other1 for oil and other.
     */
    @BindView(R.id.tv_open_protein)
    TextView tvOpenProtein;
    @BindView(R.id.tv_open_protein_desc)
    TextView tvOpenProteinDesc;
    @BindView(R.id.tv_open_fat)
    TextView tvOpenFat;
    @BindView(R.id.tv_open_fat_desc)
    TextView tvOpenFatDesc;
    @BindView(R.id.tv_open_water)
    TextView tvOpenWater;
    @BindView(R.id.tv_open_water_desc)
    TextView tvOpenWaterDesc;
    @BindView(R.id.tv_open_protein1)
    TextView tvOpenProtein1;
    @BindView(R.id.tv_open_protein_desc1)
    TextView tvOpenProteinDesc1;
    @BindView(R.id.tv_open_fat1)
    TextView tvOpenFat1;
    @BindView(R.id.tv_open_fat_desc1)
    TextView tvOpenFatDesc1;
    @BindView(R.id.tv_open_water1)
    TextView tvOpenWater1;
    @BindView(R.id.tv_open_water_desc1)
    TextView tvOpenWaterDesc1;
    @BindView(R.id.tv_open_other1)
    TextView tvOpenOther1;
    @BindView(R.id.tv_open_other_desc1)
    TextView tvOpenOtherDesc1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dialy_analysis_page2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before any bound view is touched, such as tvEatCount a few lines
        // below.
        ButterKnife.bind(this);
        // The subtitle is reshaped into a 20dp square share icon and hidden; the response callback
        // makes it visible only once data has arrived, so the button is not offered before there
        // is a page to capture.
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
            getSubTitle().setText("");
            ViewGroup.LayoutParams params = getSubTitle().getLayoutParams();
            params.width = AppUtil.dip2px(this, 20);
            params.height = AppUtil.dip2px(this, 20);
            getSubTitle().setLayoutParams(params);
            getSubTitle().setBackgroundResource(R.mipmap.ic_share_step);
            getSubTitle().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tagName is the page last chosen in clickBottomTag, so the shared image
                    // matches the visible page. Each bitmap field stays null until the capture
                    // posted at the end of the response callback has run.
                    if(tagName.equals("flod")){
                        showShareDialog(scrollViewFoldBitmap);
                    }else if(tagName.equals("open")){
                        showShareDialog(scrollViewOpenBitmap);
                    }
                }
            });
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("健康分析");
        }
        // On API 23 and above the content is laid out under the status bar and the status bar
        // icons are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // initData only starts the request; the chart labels and colors below are added before the
        // reply is handled, because OkGo delivers callbacks on the main thread, which cannot run
        // them until onCreate returns.
        initData();
        // Custom font loaded from the app's assets and applied only to the calorie figure.
        Typeface typeface=Typeface.createFromAsset(getAssets(),"hzgb.ttf");
        tvEatCount.setTypeface(typeface);
        mDescription.add("蛋白质");
        mDescription.add("脂肪");
        mDescription.add("碳水化合物");
        mArcColors.add(yellowColor);
        mArcColors.add(greenColor);
        mArcColors.add(blueColor);

        // Food-group labels: staple food, meat/eggs/milk, vegetables/fruit, oil and other, each
        // paired by index with the color added below it.
        mDescription1.add("主食");
        mDescription1.add("肉类蛋奶");
        mDescription1.add("蔬菜水果");
        mDescription1.add("油脂及其它");
        mArcColors1.add(yellowColor);
        mArcColors1.add(greenColor);
        mArcColors1.add(blueColor);
        mArcColors1.add(orgenColor);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged with this activity, which initData does, so a reply arriving
        // after destruction does not reach the callback and its views.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Sends the analysis POST while a loading dialog is shown; the dialog is dismissed on both
     * success and error. On success the body is decrypted with JsonUtils.getDecryptJson and parsed
     * into DiaAnalyDetailDataResponseBean before any view is filled.
     */
    private void initData() {
        final LoadingDialogUtil loadingDialogUtil=new LoadingDialogUtil(this);
        loadingDialogUtil.show();
        PostRequest request = OkGo.post("http://api.example:8081/home/data/analysis").tag(this);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Dismissed before parsing, so the dialog closes whatever the reply contains.
                loadingDialogUtil.dismiss();
                String resultStr = JsonUtils.getDecryptJson(response.body());
                DiaAnalyDetailDataResponseBean diaAnalyDetailDataResponseBean = JsonUtils.getDiaAnalyDetailDataResponseBean(resultStr);
                // Only a parsed reply with non-null data fills the pages. A reply with null data
                // shows its msg as a toast, and a reply that does not parse shows nothing more.
                if (diaAnalyDetailDataResponseBean != null && diaAnalyDetailDataResponseBean.data!=null) {
                    rlEmptyLayout.setVisibility(View.GONE);
                    smFoldLayout.setVisibility(View.VISIBLE);
                    getSubTitle().setVisibility(View.VISIBLE);
                    // The bottom tab bar appears only when masaList has at least one entry; a null
                    // or empty list hides it.
                    if(diaAnalyDetailDataResponseBean.data.masaList!=null && diaAnalyDetailDataResponseBean.data.masaList.size()>0){
                        rlBottomLayout.setVisibility(View.VISIBLE);
                    }else{
                        rlBottomLayout.setVisibility(View.GONE);
                    }
                    // type picks the calorie headline: "1" shows the remaining allowance under
                    // "can still eat today", "3" shows the excess under "you ate extra today", and
                    // "2" hides the headline and tips. Any other value leaves them as the layout
                    // set them. energyConsume is shown as given, with no formatting.
                    if(diaAnalyDetailDataResponseBean.data.type.equals("2")){
                        tvEatDesc.setVisibility(View.GONE);
                        tvEatTips.setVisibility(View.GONE);
                    }else if(diaAnalyDetailDataResponseBean.data.type.equals("1")){
                        tvEatDesc.setText("今日还可以吃");
                        tvEatCount.setTextColor(Color.parseColor("#44BE59"));
                        tvEatCount.setText(diaAnalyDetailDataResponseBean.data.energyConsume);
                    }else if(diaAnalyDetailDataResponseBean.data.type.equals("3")){
                        tvEatDesc.setText("今日您多吃了");
                        tvEatCount.setTextColor(Color.parseColor("#FC462A"));
                        tvEatCount.setText(diaAnalyDetailDataResponseBean.data.energyConsume);
                    }

                    //蛋白质摄入 1不足，2正常，3超量
                    if(diaAnalyDetailDataResponseBean.data.proteinType.equals("1")){
                        // Each status code sets the same word and color on both pages: "1"
                        // insufficient, "2" normal, "3" excess. For the three macronutrients code
                        // "2" reads 正常 on the fold page but 标准 on the open page, while the food
                        // groups below use 正常 on both. A code other than these three leaves both
                        // views unchanged.
                        tvFlodProtein.setTextColor(Color.parseColor("#8879FE"));
                        tvFlodProtein.setText("不足");

                        tvOpenProtein.setTextColor(Color.parseColor("#8879FE"));
                        tvOpenProtein.setText("不足");
                    }else if(diaAnalyDetailDataResponseBean.data.proteinType.equals("2")){
                        tvFlodProtein.setTextColor(Color.parseColor("#44BE59"));
                        tvFlodProtein.setText("正常");

                        tvOpenProtein.setTextColor(Color.parseColor("#44BE59"));
                        tvOpenProtein.setText("标准");
                    }else if(diaAnalyDetailDataResponseBean.data.proteinType.equals("3")){
                        tvFlodProtein.setTextColor(Color.parseColor("#F64747"));
                        tvFlodProtein.setText("超量");

                        tvOpenProtein.setTextColor(Color.parseColor("#F64747"));
                        tvOpenProtein.setText("超量");
                    }
                    // Set outside the branches, so the server message still shows when proteinType
                    // matched none of them.
                    tvOpenProteinDesc.setText(diaAnalyDetailDataResponseBean.data.proteinMsg);
                    //脂肪摄入 1不足，2正常，3超量
                    if(diaAnalyDetailDataResponseBean.data.fatType.equals("1")){
                        tvFlodFat.setTextColor(Color.parseColor("#8879FE"));
                        tvFlodFat.setText("不足");

                        tvOpenFat.setTextColor(Color.parseColor("#8879FE"));
                        tvOpenFat.setText("不足");
                    }else if(diaAnalyDetailDataResponseBean.data.fatType.equals("2")){
                        tvFlodFat.setTextColor(Color.parseColor("#44BE59"));
                        tvFlodFat.setText("正常");

                        tvOpenFat.setTextColor(Color.parseColor("#44BE59"));
                        tvOpenFat.setText("标准");
                    }else if(diaAnalyDetailDataResponseBean.data.fatType.equals("3")){
                        tvFlodFat.setTextColor(Color.parseColor("#F64747"));
                        tvFlodFat.setText("超量");

                        tvOpenFat.setTextColor(Color.parseColor("#F64747"));
                        tvOpenFat.setText("超量");
                    }
                    tvOpenFatDesc.setText(diaAnalyDetailDataResponseBean.data.fatMsg);
                    //碳水化合物 1不足，2正常，3超量
                    if(diaAnalyDetailDataResponseBean.data.choType.equals("1")){
                        // choType drives the views named Water; on both pages they hold the
                        // carbohydrate status.
                        tvFlodWater.setTextColor(Color.parseColor("#8879FE"));
                        tvFlodWater.setText("不足");

                        tvOpenWater.setTextColor(Color.parseColor("#8879FE"));
                        tvOpenWater.setText("不足");
                    }else if(diaAnalyDetailDataResponseBean.data.choType.equals("2")){
                        tvFlodWater.setTextColor(Color.parseColor("#44BE59"));
                        tvFlodWater.setText("正常");

                        tvOpenWater.setTextColor(Color.parseColor("#44BE59"));
                        tvOpenWater.setText("标准");
                    }else if(diaAnalyDetailDataResponseBean.data.choType.equals("3")){
                        tvFlodWater.setTextColor(Color.parseColor("#F64747"));
                        tvFlodWater.setText("超量");

                        tvOpenWater.setTextColor(Color.parseColor("#F64747"));
                        tvOpenWater.setText("超量");
                    }
                    tvOpenWaterDesc.setText(diaAnalyDetailDataResponseBean.data.choMsg);

                    //主食   1不足，2正常，3超量
                    if(diaAnalyDetailDataResponseBean.data.principalFoodMap!=null){
                        // Staple food status goes to tvFlodStapleFood and to the open page's
                        // Protein1 views. Its message is set only inside this null check, so a
                        // missing principalFoodMap leaves these views as the layout defined them.
                        if(diaAnalyDetailDataResponseBean.data.principalFoodMap.commendType.equals("1")){
                            tvFlodStapleFood.setTextColor(Color.parseColor("#8879FE"));
                            tvFlodStapleFood.setText("不足");

                            tvOpenProtein1.setTextColor(Color.parseColor("#8879FE"));
                            tvOpenProtein1.setText("不足");
                        }else if(diaAnalyDetailDataResponseBean.data.principalFoodMap.commendType.equals("2")){
                            tvFlodStapleFood.setTextColor(Color.parseColor("#44BE59"));
                            tvFlodStapleFood.setText("正常");

                            tvOpenProtein1.setTextColor(Color.parseColor("#44BE59"));
                            tvOpenProtein1.setText("正常");
                        }else if(diaAnalyDetailDataResponseBean.data.principalFoodMap.commendType.equals("3")){
                            tvFlodStapleFood.setTextColor(Color.parseColor("#F64747"));
                            tvFlodStapleFood.setText("超量");

                            tvOpenProtein1.setTextColor(Color.parseColor("#F64747"));
                            tvOpenProtein1.setText("超量");
                        }
                        tvOpenProteinDesc1.setText(diaAnalyDetailDataResponseBean.data.principalFoodMap.commendMsg);
                    }

                    //肉类蛋奶 1不足，2正常，3超量
                    if(diaAnalyDetailDataResponseBean.data.beanAddMilkMap!=null){
                        // Meat/eggs/milk status fills tvFlodMeat and the open page's Fat1 views.
                        if(diaAnalyDetailDataResponseBean.data.beanAddMilkMap.commendType.equals("1")){
                            tvFlodMeat.setTextColor(Color.parseColor("#8879FE"));
                            tvFlodMeat.setText("不足");

                            tvOpenFat1.setTextColor(Color.parseColor("#8879FE"));
                            tvOpenFat1.setText("不足");
                        }else if(diaAnalyDetailDataResponseBean.data.beanAddMilkMap.commendType.equals("2")){
                            tvFlodMeat.setTextColor(Color.parseColor("#44BE59"));
                            tvFlodMeat.setText("正常");

                            tvOpenFat1.setTextColor(Color.parseColor("#44BE59"));
                            tvOpenFat1.setText("正常");
                        }else if(diaAnalyDetailDataResponseBean.data.beanAddMilkMap.commendType.equals("3")){
                            tvFlodMeat.setTextColor(Color.parseColor("#F64747"));
                            tvFlodMeat.setText("超量");

                            tvOpenFat1.setTextColor(Color.parseColor("#F64747"));
                            tvOpenFat1.setText("超量");
                        }
                        tvOpenFatDesc1.setText(diaAnalyDetailDataResponseBean.data.beanAddMilkMap.commendMsg);
                    }

                    //蔬菜水果
                    if(diaAnalyDetailDataResponseBean.data.fruitMap!=null){
                        // Vegetables/fruit status fills tvFlodFruit and the open page's Water1
                        // views.
                        if(diaAnalyDetailDataResponseBean.data.fruitMap.commendType.equals("1")){
                            tvFlodFruit.setTextColor(Color.parseColor("#8879FE"));
                            tvFlodFruit.setText("不足");

                            tvOpenWater1.setTextColor(Color.parseColor("#8879FE"));
                            tvOpenWater1.setText("不足");
                        }else if(diaAnalyDetailDataResponseBean.data.fruitMap.commendType.equals("2")){
                            tvFlodFruit.setTextColor(Color.parseColor("#44BE59"));
                            tvFlodFruit.setText("正常");

                            tvOpenWater1.setTextColor(Color.parseColor("#44BE59"));
                            tvOpenWater1.setText("正常");
                        }else if(diaAnalyDetailDataResponseBean.data.fruitMap.commendType.equals("3")){
                            tvFlodFruit.setTextColor(Color.parseColor("#F64747"));
                            tvFlodFruit.setText("超量");

                            tvOpenWater1.setTextColor(Color.parseColor("#F64747"));
                            tvOpenWater1.setText("超量");
                        }
                        tvOpenWaterDesc1.setText(diaAnalyDetailDataResponseBean.data.fruitMap.commendMsg);
                    }

                    if(diaAnalyDetailDataResponseBean.data.greaseMap!=null){

                        // Oil and other status fills tvFlodOther and the open page's Other1 views.
                        if(diaAnalyDetailDataResponseBean.data.greaseMap.commendType.equals("1")){
                            tvFlodOther.setTextColor(Color.parseColor("#8879FE"));
                            tvFlodOther.setText("不足");

                            tvOpenOther1.setTextColor(Color.parseColor("#8879FE"));
                            tvOpenOther1.setText("不足");
                        }else if(diaAnalyDetailDataResponseBean.data.greaseMap.commendType.equals("2")){
                            tvFlodOther.setTextColor(Color.parseColor("#44BE59"));
                            tvFlodOther.setText("正常");

                            tvOpenOther1.setTextColor(Color.parseColor("#44BE59"));
                            tvOpenOther1.setText("正常");
                        }else if(diaAnalyDetailDataResponseBean.data.greaseMap.commendType.equals("3")){
                            tvFlodOther.setTextColor(Color.parseColor("#F64747"));
                            tvFlodOther.setText("超量");

                            tvOpenOther1.setTextColor(Color.parseColor("#F64747"));
                            tvOpenOther1.setText("超量");
                        }
                        tvOpenOtherDesc1.setText(diaAnalyDetailDataResponseBean.data.greaseMap.commendMsg);
                    }


                    // The proportions arrive as fraction strings; Float.valueOf throws on a null
                    // or non-numeric string. They are appended in the protein, fat, carbohydrate
                    // order that mDescription and mArcColors already use.
                    mRatios.add(Float.valueOf(diaAnalyDetailDataResponseBean.data.proteinProportion));
                    mRatios.add(Float.valueOf(diaAnalyDetailDataResponseBean.data.fatProportion));
                    mRatios.add(Float.valueOf(diaAnalyDetailDataResponseBean.data.choProportion));
                    chartFoodView.setCanClickAnimation(false);
                    chartFoodView.setDatas(mRatios, mArcColors,mDescription);

                    // The ring takes four slices; with only three macronutrients the fourth is
                    // passed as 0.
                    circleScaleView.setCirclePercent(Float.valueOf(diaAnalyDetailDataResponseBean.data.proteinProportion),Float.valueOf(diaAnalyDetailDataResponseBean.data.fatProportion),Float.valueOf(diaAnalyDetailDataResponseBean.data.choProportion),0.0F);

                    // The food-group chart and percentages are filled only when all four maps are
                    // present, each with a numeric proportion string.
                    boolean hasFoodMaps=diaAnalyDetailDataResponseBean.data.principalFoodMap!=null && diaAnalyDetailDataResponseBean.data.beanAddMilkMap!=null
                            && diaAnalyDetailDataResponseBean.data.fruitMap!=null && diaAnalyDetailDataResponseBean.data.greaseMap!=null;
                    if(hasFoodMaps){
                    mRatios1.add(Float.valueOf(diaAnalyDetailDataResponseBean.data.principalFoodMap.proportion));
                    mRatios1.add(Float.valueOf(diaAnalyDetailDataResponseBean.data.beanAddMilkMap.proportion));
                    mRatios1.add(Float.valueOf(diaAnalyDetailDataResponseBean.data.fruitMap.proportion));
                    mRatios1.add(Float.valueOf(diaAnalyDetailDataResponseBean.data.greaseMap.proportion));
                    chartFoodView2.setCanClickAnimation(false);
                    chartFoodView2.setDatas(mRatios1, mArcColors1,mDescription1);
                    circleScaleView2.setCirclePercent(Float.valueOf(diaAnalyDetailDataResponseBean.data.principalFoodMap.proportion),Float.valueOf(diaAnalyDetailDataResponseBean.data.beanAddMilkMap.proportion),Float.valueOf(diaAnalyDetailDataResponseBean.data.fruitMap.proportion),Float.valueOf(diaAnalyDetailDataResponseBean.data.greaseMap.proportion));
                    }

                    // Each fraction becomes a percentage with at most two decimals. A
                    // proteinProportion of "0.35678" gives 35.678, getTwoDecimal returns 35.68,
                    // and the label reads "35.68%". Because a double prints without trailing
                    // zeros, "0.25" reads "25.0%", not "25.00%".
                    double per3=getTwoDecimal(Double.valueOf(diaAnalyDetailDataResponseBean.data.proteinProportion)*100);
                    tvProteinPer.setText(per3+"%");
                    double per4=getTwoDecimal(Double.valueOf(diaAnalyDetailDataResponseBean.data.fatProportion)*100);
                    tvFatPer.setText(per4+"%");
                    double per5=getTwoDecimal(Double.valueOf(diaAnalyDetailDataResponseBean.data.choProportion)*100);
                    tvWaterPer.setText(per5+"%");

                    if(hasFoodMaps){
                    // Food-group percentages use the same rounding and go, in the order staple
                    // food, meat/eggs/milk, vegetables/fruit, oil and other, to the Protein1,
                    // Fat1, Water1 and Other1 percentage views.
                    double per6=getTwoDecimal(Double.valueOf(diaAnalyDetailDataResponseBean.data.principalFoodMap.proportion)*100);
                    tvProteinPer1.setText(per6+"%");

                    double per7=getTwoDecimal(Double.valueOf(diaAnalyDetailDataResponseBean.data.beanAddMilkMap.proportion)*100);
                    tvFatPer1.setText(per7+"%");

                    double per8=getTwoDecimal(Double.valueOf(diaAnalyDetailDataResponseBean.data.fruitMap.proportion)*100);
                    tvWaterPer1.setText(per8+"%");

                    double per9=getTwoDecimal(Double.valueOf(diaAnalyDetailDataResponseBean.data.greaseMap.proportion)*100);
                    tvOtherPer1.setText(per9+"%");
                    }

                    // Both row containers are emptied first, so any rows already in them are not
                    // left beside the new ones.
                    llEmentLayout.removeAllViews();
                    llEmentLayout2.removeAllViews();
                    // Each mineral becomes one inflated item_ement_layout row showing elementName
                    // and eatValue as given; a null list leaves the container empty.
                    if(diaAnalyDetailDataResponseBean.data.mineralList!=null){
                        for(int i=0;i<diaAnalyDetailDataResponseBean.data.mineralList.size();i++){
                            DiaAnalyDetailDataResponseBean.DiaAnalyDetailDataBean.MineralListBean mineralListBean=diaAnalyDetailDataResponseBean.data.mineralList.get(i);
                            View emView=View.inflate(DialyAnalysisActivity2.this,R.layout.item_ement_layout,null);
                            TextView tv_food_name=emView.findViewById(R.id.tv_food_name);
                            tv_food_name.setText(mineralListBean.elementName);
                            TextView tv_food_kcal_tips=emView.findViewById(R.id.tv_food_kcal_tips);
                            tv_food_kcal_tips.setText(mineralListBean.eatValue);
                            llEmentLayout.addView(emView);
                        }
                    }
                    //维生素
                    if(diaAnalyDetailDataResponseBean.data.vitaminList!=null){
                        // Vitamins reuse the same row layout and the MineralListBean type, but go
                        // into the second container.
                        for(int i=0;i<diaAnalyDetailDataResponseBean.data.vitaminList.size();i++){
                            DiaAnalyDetailDataResponseBean.DiaAnalyDetailDataBean.MineralListBean mineralListBean=diaAnalyDetailDataResponseBean.data.vitaminList.get(i);
                            View emView2=View.inflate(DialyAnalysisActivity2.this,R.layout.item_ement_layout,null);
                            TextView tv_food_name2=emView2.findViewById(R.id.tv_food_name);
                            tv_food_name2.setText(mineralListBean.elementName);
                            TextView tv_food_kcal_tips2=emView2.findViewById(R.id.tv_food_kcal_tips);
                            tv_food_kcal_tips2.setText(mineralListBean.eatValue);
                            llEmentLayout2.addView(emView2);
                        }
                    }


                    // The capture is posted so that it runs after this callback returns, which
                    // gives the views just filled a layout pass before getBitmapByView reads their
                    // heights. Both pages are captured here, whichever one is visible, so sharing
                    // needs no fresh capture; anything changed after this point is missing from
                    // the shared images.
                    ivFlod.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollViewFoldBitmap=getBitmapByView(scrollViewFold);
                            scrollViewOpenBitmap=getBitmapByView(scrollViewOpen);
                        }
                    });

                }else if(diaAnalyDetailDataResponseBean != null){
                    // The server's msg is shown as sent, and no view visibility is changed in this
                    // branch.
                    Toast.makeText(DialyAnalysisActivity2.this,diaAnalyDetailDataResponseBean.msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the loading dialog is dismissed; no message is shown and the views keep
                // their initial visibility.
                super.onError(response);
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Builds a share sheet with two targets and a cancel button. Each target dismisses the sheet,
     * then shares the given bitmap as an image if a user is logged in, or opens GetVerCodeActivity
     * otherwise. The bitmap is fixed when the sheet is built, so switching tabs while it is open
     * does not change what is shared.
     */
    private void showShareDialog(final Bitmap bitmap) {
        View dialogView=this.getLayoutInflater().inflate(R.layout.share_video_dialog,null);
        final Dialog dialog=new Dialog(this, R.style.transparentFrameWindowStyle);
        LinearLayout ll_share_wx_layout=dialogView.findViewById(R.id.ll_share_wx_layout);
        ll_share_wx_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Login is checked at the moment of the tap, not when the sheet opens.
                if(UserInfoUtils.getLoginUserInfo(DialyAnalysisActivity2.this)!=null){
                    Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                    // When the Wechat client is not valid on the device the user is asked to
                    // install it, and nothing is shared.
                    if (!wechat.isClientValid()) {
                        Toast.makeText(DialyAnalysisActivity2.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Platform.ShareParams sp = new Platform.ShareParams();

                    // The bitmap is sent as raw image data with share type SHARE_IMAGE. A
                    // completed share gives no visible feedback, a failure is only logged, and a
                    // cancel shows a toast.
                    sp.setImageData(bitmap);
                    sp.setShareType(Platform.SHARE_IMAGE);
                    wechat.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("分享失败",String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(DialyAnalysisActivity2.this,"取消分享",Toast.LENGTH_SHORT).show();
                        }
                    });
                    wechat.share(sp);
                }else{
                    Intent loginIntent=new Intent(DialyAnalysisActivity2.this,GetVerCodeActivity.class);
                    startActivity(loginIntent);
                }
            }
        });
        // Same flow as the Wechat target above, but published through the WechatMoments platform.
        LinearLayout ll_share_friends_layout=dialogView.findViewById(R.id.ll_share_friends_layout);
        ll_share_friends_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if(UserInfoUtils.getLoginUserInfo(DialyAnalysisActivity2.this)!=null){
                    Platform wechatFriends = ShareSDK.getPlatform(WechatMoments.NAME);
                    if (!wechatFriends.isClientValid()) {
                        Toast.makeText(DialyAnalysisActivity2.this, "请先安装微信", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Platform.ShareParams sp1 = new Platform.ShareParams();

                    sp1.setImageData(bitmap);
                    sp1.setShareType(Platform.SHARE_IMAGE);
                    wechatFriends.setPlatformActionListener(new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            Log.e("分享失败",String.valueOf(throwable.getMessage()));
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {
                            Toast.makeText(DialyAnalysisActivity2.this,"取消分享",Toast.LENGTH_SHORT).show();
                        }
                    });
                    wechatFriends.share(sp1);
                }else{
                    Intent loginIntent=new Intent(DialyAnalysisActivity2.this,GetVerCodeActivity.class);
                    startActivity(loginIntent);
                }
            }
        });
        TextView tv_cancle_share=dialogView.findViewById(R.id.tv_cancle_share);
        tv_cancle_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Content fills the width and wraps its height.
        dialog.setContentView(dialogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The window gets the menu animation style, x 0, y equal to the display height, full width
        // and wrapped height; onWindowAttributesChanged applies these before show, and touching
        // outside the sheet cancels it.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Bottom tab clicks, wired by ButterKnife, select the fold or open page by tag name.
     */
    @OnClick({R.id.rl_flod_layout, R.id.rl_open_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_flod_layout:
                clickBottomTag("flod");
                break;
            case R.id.rl_open_layout:
                clickBottomTag("open");
                break;
        }
    }

    /**
     * Page currently shown and shared, either "flod" or "open"; it starts as "flod", so before any
     * tab click the share button sends the fold page.
     */
    private String tagName="flod";

    /**
     * Records the tag, then swaps the pages and the two tab icons. The hidden page is made
     * INVISIBLE rather than GONE, which keeps it in the layout so its size stays nonzero. A tag
     * other than the two names updates tagName but changes no view, and the share button then does
     * nothing.
     */
    private void clickBottomTag(String tag) {
        tagName=tag;
        if (tagName.equals("flod")) {
            smFoldLayout.setVisibility(View.VISIBLE);
            smOpenLayout.setVisibility(View.INVISIBLE);
            ivFlod.setBackgroundResource(R.mipmap.ic_flod_press);
            ivOpen.setBackgroundResource(R.mipmap.ic_open_normal);
        } else if (tagName.equals("open")) {
            smFoldLayout.setVisibility(View.INVISIBLE);
            smOpenLayout.setVisibility(View.VISIBLE);
            ivFlod.setBackgroundResource(R.mipmap.ic_flod_normal);
            ivOpen.setBackgroundResource(R.mipmap.ic_open_press);
        }
    }
    /**
     * Draws v at its current on-screen width and height into an ARGB_8888 bitmap;
     * Bitmap.createBitmap throws IllegalArgumentException if either size is 0, as it is before
     * layout. Unlike getBitmapByView, it covers only the view's own bounds, not scrolled-off
     * content.
     */
    public Bitmap createBitmap2(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(returnedBitmap);
        v.draw(c);
        return returnedBitmap;
    }

    private Bitmap scrollViewFoldBitmap;
    private Bitmap scrollViewOpenBitmap;

    /**
     * 截图ScrollView，内容高度或宽度为0时返回null
     */
    public Bitmap getBitmapByView(ScrollView nestedScrollView) {
        // Summing child heights gives the full scrollable content height rather than the visible
        // height: a 1080-wide ScrollView holding one 3200-high child yields a 1080 by 3200 bitmap.
        int h = 0;
        Bitmap bitmap = null;
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            h += nestedScrollView.getChildAt(i).getHeight();
        }
        // With a zero width or zero content height no bitmap is made and null is returned, which
        // is what the share button then receives.
        if (h>0 && nestedScrollView.getWidth()>0){
            bitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), h, Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            // RGB_565 has no alpha channel, so areas the view leaves transparent would come out
            // black; the canvas is filled with a solid background first.
            canvas.drawColor(Color.parseColor("#F9F9F9"));
            nestedScrollView.draw(canvas);
        }
        return bitmap;
    }

    /**
     * Rounds to two decimals by formatting with "#.00" and parsing the text back. Locale.ROOT
     * forces a '.' separator, so Double.valueOf can parse the result whatever the device locale.
     * With "#" no integer digit is forced: 0.5 formats as ".50", which still parses to 0.5.
     */
    private double getTwoDecimal(double num) {
        DecimalFormat dFormat=new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
        return Double.valueOf(dFormat.format(num));
    }
}
