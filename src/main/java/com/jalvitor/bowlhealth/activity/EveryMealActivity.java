/*
 * A screen for one meal of the day: it shows the calories eaten and suggested, and lists each
 * recorded food, letting the user delete an entry or change its amount and unit. The meal type
 * from the launching intent drives every request, the title and header image, and whether the
 * analysis button appears. initData runs on each resume and rebuilds the list from the server.
 * Each item opens a bottom dialog whose rulers write into the shared fields position and
 * selectFoodPosition, which updateFood then sends. A successful edit or delete calls initData
 * again, so the list always shows what the server returned.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.EveryFoodDetailResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.view.HorizontalScaleScrollView;
import com.jalvitor.bowlhealth.view.HorizontalScaleScrollView2;
import com.jalvitor.bowlhealth.view.RuleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

/**
 * The layout comes from getLayoutId, and ButterKnife binds the annotated views in onCreate, so
 * these fields are only usable after that bind call.
 */
public class EveryMealActivity extends BaseActivity {

    @BindView(R.id.iv_every_meal_bg)
    ImageView ivEveryMealBg;
    @BindView(R.id.tv_eat_cal)
    TextView tvEatCal;
    @BindView(R.id.tv_suggest_cal)
    TextView tvSuggestCal;
    @BindView(R.id.rl_add_food_layout)
    RelativeLayout rlAddFoodLayout;
    @BindView(R.id.tv_suggest_desc)
    TextView tvSuggestDesc;
    @BindView(R.id.tv_analysic)
    TextView tvAnalysic;
    @BindView(R.id.tv_ips)
    TextView tv_ips;
    /**
     * Meal type read once from the intent; the code branches on the values "1" to "4", and "4" is
     * the only one that keeps the analysis button hidden.
     */
    private String mealType;

    @BindView(R.id.ll_food_layout)
    LinearLayout llFoodLayout;

    @BindView(R.id.rl_empty_layout)
    LinearLayout rlEmptyLayout;
    /**
     * Index into the open dialog's unitList; unit clicks, the preselection loop and updateFood all
     * read or write it, so it must match the unit shown when Save is pressed.
     */
    private int position;
    /**
     * Unit row container of the most recently built dialog; changeUnitView recolours the children
     * of this layout only.
     */
    private LinearLayout llFoodUnitLayout;
    /**
     * Amount currently picked on a ruler; the ruler listeners, the unit buttons and the
     * preselection all overwrite it, and Save sends it only when it is above zero.
     */
    public float selectFoodPosition;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_every_meal_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after super.onCreate has set the content view, or the bound
        // views are not found.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        mealType = getIntent().getStringExtra("mealType");

        // Each known meal type gets its own title text and header image; any other value leaves
        // the defaults in place.
        if (getToolbarTitle() != null) {
            if (mealType.equals("1")) {
                getToolbarTitle().setText("早餐");
                ivEveryMealBg.setBackgroundResource(R.mipmap.ic_meal_break_top_bg);
            } else if (mealType.equals("2")) {
                getToolbarTitle().setText("午餐");
                ivEveryMealBg.setBackgroundResource(R.mipmap.ic_meal_lanner_top_bg);
            } else if (mealType.equals("3")) {
                getToolbarTitle().setText("晚餐");
                ivEveryMealBg.setBackgroundResource(R.mipmap.ic_meal_dinner_top_bg);
            } else if (mealType.equals("4")) {
                getToolbarTitle().setText("加餐");
                tvAnalysic.setVisibility(View.GONE);
                ivEveryMealBg.setBackgroundResource(R.mipmap.ic_meal_more_top_bg);
            }
        }
        // On API 23 and above the content is laid out under the status bar, and the status bar
        // icons are drawn dark.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The font is loaded from the app assets and is applied only to the calories-eaten figure.
        Typeface fromAsset = Typeface.createFromAsset(getAssets(), "hzgb.ttf");
        tvEatCal.setTypeface(fromAsset);

    }

    /**
     * Loading in onResume instead of onCreate refreshes the list whenever the user comes back, for
     * example after adding food in AddFoodActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initData() {
        // The request body is built from mealType and posted as JSON. The reply is decrypted
        // before it is parsed.
        String everyFoodDetail = UploadParamsUtils.getEveryFoodDetail(mealType);
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://diet-api.example:8099/diet/data/getdietdata")
                .upJson(everyFoodDetail);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                String decryptJson = JsonUtils.getDecryptJson(body);
                final EveryFoodDetailResponseBean everyFoodDetailResponseBean = JsonUtils.getEveryFoodDetailResponseBean(decryptJson);

                // If parsing fails or there is no data, the screen is left exactly as it was.
                if (everyFoodDetailResponseBean != null && everyFoodDetailResponseBean.data != null) {
                    tvEatCal.setText(everyFoodDetailResponseBean.data.intakeHeat);
                    tvSuggestCal.setText("建议摄入" + everyFoodDetailResponseBean.data.suggestEnergy + "千卡");

                    // The tip view appears only when there is description text. Empty or null text
                    // hides it.
                    if (TextUtils.isEmpty(everyFoodDetailResponseBean.data.discript)) {
                        tv_ips.setVisibility(View.GONE);
                    } else {
                        tv_ips.setVisibility(View.VISIBLE);
                    }

                    tvSuggestDesc.setText(everyFoodDetailResponseBean.data.discript);

                    // Old rows are cleared first so that repeated loads do not stack duplicates.
                    // Both the list and the empty view start hidden, and they stay hidden when
                    // datalist is null.
                    llFoodLayout.removeAllViews();
                    llFoodLayout.setVisibility(View.GONE);
                    rlEmptyLayout.setVisibility(View.GONE);
                    if (everyFoodDetailResponseBean.data.datalist != null) {


                        if (everyFoodDetailResponseBean.data.datalist.size() > 0) {
                            llFoodLayout.setVisibility(View.VISIBLE);
                            rlEmptyLayout.setVisibility(View.GONE);
                            // The analysis button is shown for a non-empty list except for meal
                            // type "4", matching how onCreate hides it for that type.
                            if (!mealType.equals("4")) {
                                tvAnalysic.setVisibility(View.VISIBLE);
                            }
                        } else {
                            llFoodLayout.setVisibility(View.GONE);
                            rlEmptyLayout.setVisibility(View.VISIBLE);
                            tvAnalysic.setVisibility(View.GONE);
                        }

                        // One row is inflated per record and tagged with its index. The listeners
                        // read the index back from the tag and look up the record in the same
                        // captured response.
                        for (int i = 0; i < everyFoodDetailResponseBean.data.datalist.size(); i++) {
                            final EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean datalistBean = everyFoodDetailResponseBean.data.datalist.get(i);
                            View view = View.inflate(EveryMealActivity.this, R.layout.item_recommand_food_layout, null);
                            view.setTag(i);
                            ImageView ivRecommandFood = (ImageView) view.findViewById(R.id.iv_recommand_food);

                            // Glide cannot start a load for a destroyed activity. This returns
                            // from the whole callback, so any rows already added stay on screen
                            // and the rest are skipped.
                            if (isFinishing() || isDestroyed()) {
                                return;
                            }

                            Glide.with(EveryMealActivity.this)  //配置上下文
                                    .load(datalistBean.nutrientPic)
                                    .placeholder(R.mipmap.ic_health_defalut_logo)
                                    .dontAnimate()
                                    .into(ivRecommandFood);

                            TextView tvTotalRecommandKcal = (TextView) view.findViewById(R.id.tv_total_recommand_kcal);
                            tvTotalRecommandKcal.setText(datalistBean.energyConsume + "千卡");

                            TextView tvRecommandFoodName = (TextView) view.findViewById(R.id.tv_recommand_food_name);
                            tvRecommandFoodName.setText(datalistBean.nutrientName);

                            TextView tvRecommandFoodWeight = (TextView) view.findViewById(R.id.tv_recommand_food_weight);
                            // Amount and unit are joined without a space. For example,
                            // intakeAmount "200" and unitName "g" give "200g".
                            tvRecommandFoodWeight.setText(datalistBean.intakeAmount + datalistBean.unitName);

                            // These seed the dialog's preselection: the saved unit id, and
                            // intakeAmount parsed as a float ("200" becomes 200.0), which becomes
                            // the ruler's starting value.
                            datalistBean.lastSelectUnitId = datalistBean.unitId;
                            datalistBean.lastSelectPosition = Float.valueOf(datalistBean.intakeAmount);


                            view.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {

                                    // The row index comes from the tag set when the row was built,
                                    // not from the loop variable.
                                    final int position = (int) v.getTag();

                                    AlertDialog.Builder builder = new AlertDialog.Builder(EveryMealActivity.this);
                                    builder.setMessage("确定删除该记录？");

                                    //设置按钮
                                    builder.setNegativeButton("取消", null);
                                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The delete request uses the record's dataId. On
                                            // success, removeFood reloads the list.
                                            removeFood(everyFoodDetailResponseBean.data.datalist.get(position).dataId);
                                        }
                                    });

                                    builder.show();


                                    // Returning true consumes the long press, so the ordinary
                                    // click handler does not also open the edit dialog.
                                    return true;
                                }
                            });

                            view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    int position = (int) v.getTag();

                                    // The last-selected unit and amount are reset from the server
                                    // record before the dialog opens, so it always starts from the
                                    // stored values.
                                    everyFoodDetailResponseBean.data.datalist.get(position).lastSelectUnitId = everyFoodDetailResponseBean.data.datalist.get(position).unitId;
                                    everyFoodDetailResponseBean.data.datalist.get(position).lastSelectPosition = Float.valueOf(everyFoodDetailResponseBean.data.datalist.get(position).intakeAmount);

                                    showAddFoodDialog(everyFoodDetailResponseBean.data.datalist.get(position));
                                }
                            });

                            llFoodLayout.addView(view);
                        }
                    }
                }
            }
        });

    }

    /**
     * Builds a bottom-sheet dialog for editing one record. It lists the food's units as tappable
     * labels, shows one of two rulers depending on the chosen unit's type, preselects the record's
     * current unit and amount, and on Save hands the record to updateFood.
     */
    private void showAddFoodDialog(final EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean selectFood) {

        // The unit index starts at 0. The preselection loop below overwrites it only when a unit
        // matches lastSelectUnitId.
        position = 0;
        final View view = getLayoutInflater().inflate(R.layout.dialog_add_food_layout, null);
        TextView tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView tvSave = (TextView) view.findViewById(R.id.tv_save);
        final RuleView rulerView = (RuleView) view.findViewById(R.id.ruler_view);

        final RuleView rulerView2 = (RuleView) view.findViewById(R.id.ruler_view2);

        final TextView tvTotalHeight = (TextView) view.findViewById(R.id.tv_total_height);

        // Both scroll views are looked up but are hidden in every branch below, so only the two
        // rulers are ever visible.
        final HorizontalScaleScrollView2 scrollView3 = (HorizontalScaleScrollView2) view.findViewById(R.id.scroll_view3);
        final HorizontalScaleScrollView scrollViewiew = (HorizontalScaleScrollView) view.findViewById(R.id.scroll_view);


        TextView tvFoodHeat = (TextView) view.findViewById(R.id.tv_food_heat);
        tvFoodHeat.setText(selectFood.nutrientHeatKcal + "千卡");

        final TextView tvFoodHeight = (TextView) view.findViewById(R.id.tv_food_height);

        // The unit label first shows the first unit's name; preselection or a unit tap replaces
        // it.
        if (selectFood.unitList != null && selectFood.unitList.size() > 0) {
            tvFoodHeight.setText(selectFood.unitList.get(0).unitName);
        }

        // Each ruler move stores the value and redraws the total label with the unit at the
        // current position. For example, 150.0 with unit "g" shows "150.0g".
        rulerView.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                selectFoodPosition = value;

                tvTotalHeight.setText(selectFoodPosition +
                        selectFood.unitList.get(position).unitName);
            }
        });
        rulerView2.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                selectFoodPosition = value;

                tvTotalHeight.setText(selectFoodPosition +
                        selectFood.unitList.get(position).unitName);
            }
        });

        // The per-unit text appends defaultUnit with a fixed suffix, whatever unit is selected.
        TextView tvFoodUnit = (TextView) view.findViewById(R.id.tv_food_unit);
        tvFoodUnit.setText("/" + selectFood.defaultUnit + "克");

        TextView tvFoodName = (TextView) view.findViewById(R.id.tv_food_name);
        tvFoodName.setText(selectFood.nutrientName);

        ImageView ivFood = (ImageView) view.findViewById(R.id.iv_food);
        Glide.with(EveryMealActivity.this)  //配置上下文
                .load(selectFood.nutrientPic)
                .placeholder(R.mipmap.ic_health_defalut_logo)
                .dontAnimate()
                .into(ivFood);

        llFoodUnitLayout = (LinearLayout) view.findViewById(R.id.ll_food_unit_layout);
        // One label per unit, each tagged with its index so the shared click handler knows which
        // unit was tapped.
        if (selectFood.unitList != null) {
            for (int i = 0; i < selectFood.unitList.size(); i++) {

                // Same destroyed-activity guard as in initData. Returning here drops the dialog
                // before it is shown.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                View unitView = View.inflate(EveryMealActivity.this, R.layout.item_food_unit_layout, null);

                TextView tvFoodUnitName = (TextView) unitView.findViewById(R.id.tv_food_unit_name);
                tvFoodUnitName.setText(selectFood.unitList.get(i).unitName);
                tvFoodUnitName.setTag(i);
                tvFoodUnitName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tapped index becomes the shared position, which updateFood later
                        // uses to pick the unit id and name.
                        position = (int) v.getTag();

                        EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean.UnitListBean unitFood = selectFood.unitList.get(position);

                        // Type "1" shows the first ruler, reset to 100 with setValue arguments 0,
                        // 1000, 1 and 10. Type "2" shows the second ruler, reset to 1 with 0, 20,
                        // 0.5 and 2. Any other type changes no ruler but still selects the unit.
                        if (unitFood.unitType.equals("1")) {
                            scrollView3.setVisibility(View.GONE);
                            scrollViewiew.setVisibility(View.GONE);
                            rulerView.setVisibility(View.VISIBLE);
                            rulerView2.setVisibility(View.GONE);

                            // Switching units by hand discards the previous amount instead of
                            // converting it.
                            selectFoodPosition = 100;
                            rulerView.setValue(0, 1000, selectFoodPosition, 1, 10);

                            tvTotalHeight.setText(rulerView.getCurrentValue() +
                                    selectFood.unitList.get(position).unitName);
                        } else if (unitFood.unitType.equals("2")) {

                            selectFoodPosition = 1;

                            scrollView3.setVisibility(View.GONE);
                            scrollViewiew.setVisibility(View.GONE);
                            rulerView.setVisibility(View.GONE);
                            rulerView2.setVisibility(View.VISIBLE);
                            rulerView2.setValue(0, 20, selectFoodPosition, 0.5f, 2);

                            tvTotalHeight.setText(rulerView2.getCurrentValue() +
                                    selectFood.unitList.get(position).unitName);
                        }


                        // The tapped label is highlighted even when its unit type matches neither
                        // branch.
                        changeUnitView(position);

                        tvFoodHeight.setText(selectFood.unitList.get(position).unitName);
                    }
                });


                llFoodUnitLayout.addView(unitView);
            }

        }

        // Finds the unit the record was saved with and restores it. The matching ruler is set to
        // lastSelectPosition, that label is highlighted, and position is set to it. The first
        // match wins.
        if (selectFood.unitList != null && selectFood.unitList.size() > 0) {

            for (int i = 0; i < selectFood.unitList.size(); i++) {
                EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean.UnitListBean unitListBean = selectFood.unitList.get(i);
                if (unitListBean.unitId.equals(selectFood.lastSelectUnitId)) {
                    if (unitListBean.unitType.equals("1")) {

                        scrollView3.setVisibility(View.GONE);
                        scrollViewiew.setVisibility(View.GONE);
                        rulerView.setVisibility(View.VISIBLE);
                        rulerView2.setVisibility(View.GONE);

                        // For example, a saved amount of 200.0 in a type "1" unit opens the first
                        // ruler at 200.
                        selectFoodPosition = selectFood.lastSelectPosition;
                        rulerView.setValue(0, 1000, selectFoodPosition, 1, 10);
                        tvTotalHeight.setText(rulerView.getCurrentValue() +
                                selectFood.unitList.get(i).unitName);
                    } else if (unitListBean.unitType.equals("2")) {
                        selectFoodPosition = selectFood.lastSelectPosition;

                        scrollView3.setVisibility(View.GONE);
                        scrollViewiew.setVisibility(View.GONE);
                        rulerView.setVisibility(View.GONE);
                        rulerView2.setVisibility(View.VISIBLE);
                        rulerView2.setValue(0, 20, selectFoodPosition, 0.5f, 2);
                        tvTotalHeight.setText(rulerView2.getCurrentValue() +
                                selectFood.unitList.get(i).unitName);
                    }

                    changeUnitView(i);
                    // Without this, Save would send the unit at index 0 and not the restored one.
                    position = i;
                    tvFoodHeight.setText(selectFood.unitList.get(i).unitName);
                    break;
                }
            }
        }
        // The dialog is created after all listeners are wired. The Cancel and Save handlers
        // capture it as a final local.
        final Dialog dialog = new Dialog(EveryMealActivity.this, R.style.transparentFrameWindowStyle);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero or less is refused with a toast and the dialog stays open. A positive
                // amount closes it and sends the update.
                if (selectFoodPosition > 0) {
                    dialog.dismiss();
                    updateFood(selectFood);
                } else {
                    Toast.makeText(EveryMealActivity.this, "请选择大于0的数", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Full-width content with wrapped height, so the sheet spans the screen horizontally.
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Window window = dialog.getWindow();
        // 设置显示动画
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the display height, with full width and wrapped height, places the window
        // at the bottom of the screen.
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
     * Posts an edit for the record with the unit at the shared position and the current
     * selectFoodPosition. A loading dialog stays up until the reply or an error arrives.
     */
    private void updateFood(EveryFoodDetailResponseBean.EveryFoodDetailBean.DatalistBean selectFood) {

        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(EveryMealActivity.this);
        loadingDialogUtil.show();


        // The amount is sent as the float's string form. For example, 2.5 is sent as "2.5" and 100
        // as "100.0".
        final String removeSport = UploadParamsUtils.updateFood(selectFood.dataId, selectFood.unitList.get(position).unitId,
                selectFood.unitList.get(position).unitName, selectFoodPosition + "");
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://diet-api.example:8099/diet/data/edit")
                .upJson(removeSport);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                // The loading dialog is dismissed before parsing, so it closes even when the reply
                // cannot be parsed.
                loadingDialogUtil.dismiss();

                String decryptJson = JsonUtils.getDecryptJson(body);
                BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(decryptJson);

                if (successJsonBean != null) {
                    // A code of 200 reloads the list so the totals and rows reflect the edit. Any
                    // other code shows the server's message. An unparsable reply shows nothing.
                    if (successJsonBean.code == 200) {
                        initData();
                    } else {
                        Toast.makeText(EveryMealActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network or server error only the loading dialog is closed; the list is left
                // unchanged.
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Recolours every unit label in llFoodUnitLayout, giving the one at the given index the
     * highlight colour and the rest grey. An index outside the range leaves them all grey.
     */
    private void changeUnitView(int potition) {
        for (int i = 0; i < llFoodUnitLayout.getChildCount(); i++) {
            View childAt = llFoodUnitLayout.getChildAt(i);
            TextView tvFoodUnitName = (TextView) childAt.findViewById(R.id.tv_food_unit_name);
            if (i == potition) {
                tvFoodUnitName.setTextColor(Color.parseColor("#5BB430"));
            } else {
                tvFoodUnitName.setTextColor(Color.parseColor("#999999"));
            }
        }

    }


    /**
     * Posts a delete for one record by dataId, using the same loading-dialog and reply handling as
     * updateFood.
     */
    private void removeFood(String dataId) {

        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(EveryMealActivity.this);
        loadingDialogUtil.show();

        // The request body comes from UploadParamsUtils.removeSport with the record's dataId.
        final String removeSport = UploadParamsUtils.removeSport(dataId);
        PostRequest<String> stringPostRequest = OkGo.<String>post("http://diet-api.example:8099/diet/data/del")
                .upJson(removeSport);
        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();

                loadingDialogUtil.dismiss();

                String decryptJson = JsonUtils.getDecryptJson(body);
                BaseResponseBean successJsonBean = JsonUtils.getSuccessJsonBean(decryptJson);

                if (successJsonBean != null) {
                    // A code of 200 reloads the list so the deleted row and the totals update. Any
                    // other code shows the server's message.
                    if (successJsonBean.code == 200) {
                        initData();
                    } else {
                        Toast.makeText(EveryMealActivity.this, successJsonBean.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // An error only closes the loading dialog.
                loadingDialogUtil.dismiss();
            }
        });
    }

    /**
     * Handles the two bound click targets. Both pass mealType on, so the next screen works on the
     * same meal.
     */
    @OnClick({R.id.rl_add_food_layout, R.id.tv_analysic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_add_food_layout:
                // AddFoodActivity receives the meal type under the key "addFoodType" and opens
                // with a scene transition. On return, onResume reloads this list.
                Intent intent = new Intent(EveryMealActivity.this, AddFoodActivity.class);
                intent.putExtra("addFoodType", mealType);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
                break;
            case R.id.tv_analysic:
                // The analysis screen receives the meal type under the key "mealType".
                Intent intent1 = new Intent(EveryMealActivity.this, EveryMealAnalysicActivity.class);
                intent1.putExtra("mealType", mealType);
                startActivity(intent1);
                break;
        }
    }
}
