/*
 * Shows the daily recommended meal plan for one profile. It posts the profile id and the current
 * plan id, decrypts and parses the reply, then fills a total label and a list of food rows for
 * each of breakfast, lunch and dinner. The plan id from each reply is kept in cateringId. The
 * change panel sends it back to load another plan, and the copy panel posts it to a second
 * endpoint. Each request shows its own loading dialog, and every path through the callbacks
 * dismisses it.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.ScientificMealResponsBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * 功能：科学饮食
 */
public class ScientificMealActivity extends BaseActivity {
    /**
     * Each meal has a kcal total label and a container of food rows, and the total label is filled
     * straight from the response.
     */
    @BindView(R.id.tv_total_break_kcal)
    TextView tvTotalBreakKcal;
    /**
     * Cleared before every fill, so a reload replaces the breakfast rows instead of adding to
     * them.
     */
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
    @BindView(R.id.tv_recommand_total_kcal)
    TextView tvRecommandTotalKcal;
    @BindView(R.id.rl_change_layout)
    RelativeLayout rlChangeLayout;
    @BindView(R.id.rl_copy_layout)
    RelativeLayout rlCopyLayout;

    /**
     * Starts empty, so the first request carries no plan id. After each successful load it holds
     * the id the server returned, and both buttons read it from here.
     */
    private String cateringId = "";
    private String fromPage; //指明是从哪个页面来的
    /**
     * Read once from the launching intent and passed unchanged to every load.
     */
    private String subjectId; //档案id

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in the window's decor view, so this must run after super.onCreate
        // has set the content.
        ButterKnife.bind(this);

        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("每日推荐");
        }

        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23. LAYOUT_FULLSCREEN lets the
        // layout draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//只有23才设置Android M
            //将状态栏设置为黑色字体
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }

        fromPage = getIntent().getStringExtra("fromPage");
        subjectId = getIntent().getStringExtra("subjectId");
        // First load, sent with the empty cateringId.
        initData(subjectId, cateringId);
    }

    /**
     * Shared by the first load and the change button. A new loading dialog is made per call, and
     * the callback closes that same instance.
     */
    private void initData(String subjectId, String cateringId) {
        String paraJson = UploadParamsUtils.todayRecommandFood(subjectId, cateringId);
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(ScientificMealActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>post("http://api.example:8081" + "/diet/cateringSubject/get").upJson(paraJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        // The body is decrypted before it is parsed, and the bean is built from
                        // the decrypted text.
                        String decrypt = JsonUtils.getDecryptJson(result);
                        ScientificMealResponsBean scientificMealResponsBean = JsonUtils.getScientificMealResponsBean(decrypt);
                        // A null bean leaves the screen as it was and only closes the dialog. A
                        // bean with null data shows its msg instead.
                        if (scientificMealResponsBean != null && scientificMealResponsBean.data != null) {
                            tvTotalBreakKcal.setText(scientificMealResponsBean.data.micEnergyConsume + "千卡");
                            tvTotalLunchKcal.setText(scientificMealResponsBean.data.pranzEnergyConsume + "千卡");
                            tvTotalDinnerKcal.setText(scientificMealResponsBean.data.cinaEnergyConsume + "千卡");
                            // The plan total comes from costEnergyConsume as sent, not from adding
                            // up the three meal totals.
                            tvRecommandTotalKcal.setText("当前方案共" + scientificMealResponsBean.data.costEnergyConsume + "千卡");

                            // Kept so that a later change request or copy request refers to the
                            // plan now on screen.
                            ScientificMealActivity.this.cateringId = scientificMealResponsBean.data.cateringId;

                            llRecommandBreakLayout.removeAllViews();
                            // A null list leaves the breakfast container empty, and an empty list
                            // gives the same result.
                            if (scientificMealResponsBean.data.micList != null) {
                                for (int i = 0; i < scientificMealResponsBean.data.micList.size(); i++) {
                                    ScientificMealResponsBean.ScientificMealBean.CinaListBean currentRecommand = scientificMealResponsBean.data.micList.get(i);
                                    View view = View.inflate(ScientificMealActivity.this, R.layout.item_recommand_food_layout, null);
                                    // The nutrientId rides on the row's tag, and the click handler
                                    // reads it back from the view it receives, not from the loop
                                    // variable.
                                    view.setTag(currentRecommand.nutrientId);
                                    ImageView ivRecommandFood = view.findViewById(R.id.iv_recommand_food);
                                    // Glide refuses to start a load for a destroyed activity,
                                    // which can happen when the response arrives after the user
                                    // has left. The dialog is closed and the return leaves
                                    // onSuccess at once. Later items and the other meals are then
                                    // not reached.
                                    if (!isDestroyed() && !isFinishing()) {
                                        Glide.with(ScientificMealActivity.this).load(currentRecommand.icon).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivRecommandFood);
                                    } else {
                                        loadingDialogUtil.dismiss();
                                        return;
                                    }
                                    TextView tvTotalKcal = view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalKcal.setText(currentRecommand.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(currentRecommand.name);
                                    TextView tvRecommandFoodWeight = view.findViewById(R.id.tv_recommand_food_weight);
                                    // Number and unit are joined with no separator, so 100 and "g"
                                    // show as "100g".
                                    tvRecommandFoodWeight.setText(currentRecommand.unitNumber + currentRecommand.unitName);

                                    // The row is added before its listener is set. Both steps
                                    // happen on the main thread, so no click can arrive in
                                    // between.
                                    llRecommandBreakLayout.addView(view);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The cast expects the tag set above to be a String.
                                            // It becomes the foodId extra for the detail screen.
                                            String foodId = (String) v.getTag();
                                            Intent intent = new Intent(ScientificMealActivity.this, FoodDetailactivity.class);
                                            intent.putExtra("foodId", foodId);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }

                            // The lunch container is rebuilt the same way as breakfast, including
                            // the early exit when the activity is going away.
                            llRecommandLunchLayout.removeAllViews();
                            if (scientificMealResponsBean.data.pranzList != null) {
                                for (int i = 0; i < scientificMealResponsBean.data.pranzList.size(); i++) {
                                    ScientificMealResponsBean.ScientificMealBean.CinaListBean currentRecommand = scientificMealResponsBean.data.pranzList.get(i);
                                    View view = View.inflate(ScientificMealActivity.this, R.layout.item_recommand_food_layout, null);
                                    view.setTag(currentRecommand.nutrientId);
                                    ImageView ivRecommandFood = view.findViewById(R.id.iv_recommand_food);
                                    if (!isDestroyed() && !isFinishing()) {
                                        Glide.with(ScientificMealActivity.this).load(currentRecommand.icon).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivRecommandFood);
                                    } else {
                                        loadingDialogUtil.dismiss();
                                        return;
                                    }
                                    TextView tvTotalKcal = view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalKcal.setText(currentRecommand.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(currentRecommand.name);
                                    TextView tvRecommandFoodWeight = view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(currentRecommand.unitNumber + currentRecommand.unitName);

                                    llRecommandLunchLayout.addView(view);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String foodId = (String) v.getTag();
                                            Intent intent = new Intent(ScientificMealActivity.this, FoodDetailactivity.class);
                                            intent.putExtra("foodId", foodId);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }

                            // The dinner container is rebuilt the same way, from cinaList.
                            llRecommandDinnerLayout.removeAllViews();
                            if (scientificMealResponsBean.data.cinaList != null) {
                                for (int i = 0; i < scientificMealResponsBean.data.cinaList.size(); i++) {
                                    ScientificMealResponsBean.ScientificMealBean.CinaListBean currentRecommand = scientificMealResponsBean.data.cinaList.get(i);
                                    View view = View.inflate(ScientificMealActivity.this, R.layout.item_recommand_food_layout, null);
                                    view.setTag(currentRecommand.nutrientId);
                                    ImageView ivRecommandFood = view.findViewById(R.id.iv_recommand_food);
                                    if (!isDestroyed() && !isFinishing()) {
                                        Glide.with(ScientificMealActivity.this).load(currentRecommand.icon).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(ivRecommandFood);
                                    } else {
                                        loadingDialogUtil.dismiss();
                                        return;
                                    }
                                    TextView tvTotalKcal = view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvTotalKcal.setText(currentRecommand.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(currentRecommand.name);
                                    TextView tvRecommandFoodWeight = view.findViewById(R.id.tv_recommand_food_weight);
                                    tvRecommandFoodWeight.setText(currentRecommand.unitNumber + currentRecommand.unitName);

                                    llRecommandDinnerLayout.addView(view);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String foodId = (String) v.getTag();
                                            Intent intent = new Intent(ScientificMealActivity.this, FoodDetailactivity.class);
                                            intent.putExtra("foodId", foodId);
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } else if (scientificMealResponsBean != null) {
                            Toast.makeText(ScientificMealActivity.this, scientificMealResponsBean.msg, Toast.LENGTH_SHORT).show();
                        }
                        // Reached on every path except the early returns in the loops, which close
                        // the dialog themselves.
                        loadingDialogUtil.dismiss();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A failed request only closes the dialog. Rows and totals from an earlier
                        // load stay on screen.
                        loadingDialogUtil.dismiss();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scientific_page;
    }

    /**
     * One handler serves both panels and chooses the action by view id.
     */
    @OnClick({R.id.rl_change_layout, R.id.rl_copy_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_change_layout:
                // Reloads with the plan id of the last reply, not an empty one. Before any reply
                // arrives this is still the initial empty value.
                initData(subjectId, cateringId);
                break;
            case R.id.rl_copy_layout:
                // TextUtils.isEmpty is true for both null and "", so the copy click does nothing
                // until a reply has set a plan id.
                if (!TextUtils.isEmpty(cateringId)) {
                    final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(ScientificMealActivity.this);
                    loadingDialogUtil.show();
                    String uploadJson = UploadParamsUtils.copyScienticMeal(cateringId);
                    OkGo.<String>post("http://api.example:8081/diet/data/copydiet")
                            .upJson(uploadJson)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    String result = response.body();
                                    String decrypt = JsonUtils.getDecryptJson(result);
                                    BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(decrypt);
                                    // Only code 200 counts as success. Any other code on a parsed
                                    // bean shows that bean's msg, and an unparsable body shows
                                    // nothing.
                                    if (baseResponseBean != null && baseResponseBean.code == 200) {
                                        AlertDialog.Builder builder = new AlertDialog.Builder(ScientificMealActivity.this);
                                        builder.setMessage("已成功复制到今日饮食");
                                        // A null listener makes this button just close the dialog.
                                        builder.setNegativeButton("我知道了", null);
                                        builder.setPositiveButton("去看看", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Choosing the positive button closes this screen
                                                // and returns to the previous activity.
                                                finish();
                                            }
                                        });
                                        // Showing a dialog on a finishing or destroyed activity
                                        // throws, so the confirmation is skipped in that case. The
                                        // loading dialog is still dismissed below.
                                        if (!isDestroyed() && !isFinishing()) {
                                            builder.show();
                                        }
                                    } else if (baseResponseBean != null) {
                                        Toast.makeText(ScientificMealActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
                                    }
                                    loadingDialogUtil.dismiss();
                                }

                                @Override
                                public void onError(Response<String> response) {
                                    super.onError(response);
                                    loadingDialogUtil.dismiss();
                                }
                            });
                }
                break;
        }
    }
}
