/*
 * Shows the user's logged sport records and a live step count. On each resume it posts to the
 * detail endpoint, decrypts and parses the reply, and rebuilds one row view per record. Tapping an
 * untyped row opens a bottom dialog whose ruler picks minutes for the update endpoint, and
 * long-pressing one asks before posting to the delete endpoint; a 200 code from either reloads the
 * list. Separately it starts and binds a step service, then polls it through a self-reposting
 * Handler message until onDestroy removes it. The dialog listeners and the save button share
 * sportTime and the dialog field.
 */
package com.jalvitor.bowlhealth.activity;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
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

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.SportDetailResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.BaseScaleView;
import com.jalvitor.bowlhealth.view.HorizontalScaleScrollView;
import com.jalvitor.bowlhealth.view.RuleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mob.MobSDK;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.TodayStepService;

public class ConsumSportActivity extends BaseActivity {

    /**
     * The only message code the handler acts on; onDestroy removes pending messages by this same
     * code.
     */
    private static final int REFRESH_STEP_WHAT = 0;
    //循环取当前时刻的步数中间的间隔时间
    private long TIME_INTERVAL_REFRESH = 500;
    /**
     * Created when the activity is constructed on the main thread, so the polling callbacks run on
     * the UI thread and may touch views directly.
     */
    private Handler mDelayHandler = new Handler(new TodayStepCounterCall());
    /**
     * Stays null until the service connects; the poll checks it before each remote call.
     */
    private ISportStepInterface iSportStepInterface;
    /**
     * Last count read from the service; the poll compares against it to skip redundant UI updates.
     */
    private int mStepSum;
    private int mstepCount;
    @BindView(R.id.tv_today_step_count)
    TextView tvTodayStepCount;
    @BindView(R.id.ll_sport_layout)
    LinearLayout llSportLayout;
    @BindView(R.id.rl_empty_layout)
    LinearLayout rlEmptyLayout;
    @BindView(R.id.ll_today_sport_layout)
    LinearLayout llTodaySportLayout;
    @BindView(R.id.rl_add_sport_layout)
    RelativeLayout rlAddSportLayout;

    private Dialog dialog;
    /**
     * Minutes chosen in the edit dialog, kept as text; showAddFoodDialog and the ruler listener
     * overwrite it before the save button reads it.
     */
    private String sportTime = "30";
    private LoadingDialogUtil loadingDialogUtil;
    private SportDetailResponseBean.SportDetailBean.SportBean dataListBean1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_consum_detail_page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is used, such as tvTodayStepCount at the typeface step
        // below.
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("消耗详情");
        }
        // The light status bar flag needs API 23 (M), hence the guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding is asynchronous; the first count and the start of polling arrive later in
        // onServiceConnected.
        setupService();
        // Loads a bundled font for the step counter; the asset must exist or createFromAsset
        // fails.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "hzgb.ttf");
        tvTodayStepCount.setTypeface(typeFace);
        rlAddSportLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ConsumSportActivity.this, AddSportActivity.class);
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(ConsumSportActivity.this);
                startActivity(intent, activityOptions.toBundle());
            }
        });
        loadingDialogUtil = new LoadingDialogUtil(ConsumSportActivity.this);
        // Shown once here and dismissed by the first reload's callback; later reloads from
        // onResume only call dismiss on the same object.
        loadingDialogUtil.show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes records added in AddSportActivity appear when the user
        // comes back.
        initSportData();
    }

    private void initSportData() {
        // The request body comes from UploadParamsUtils with an empty argument; the reply is
        // encrypted and decoded below.
        String lastUpload = UploadParamsUtils.getHostoryFood("");
        OkGo.<String>post("http://health.example:8081/sport/data/detail")
                .upJson(lastUpload)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        String getJson = response.body();
                        String successJson = JsonUtils.getDecryptJson(getJson);
                        SportDetailResponseBean sportDetailResponseBean = JsonUtils.geSportDetailResponseBean(successJson);
                        // If the parsed bean, its data or its rows is null, both layouts keep
                        // whatever they showed before.
                        if (sportDetailResponseBean != null && sportDetailResponseBean.data != null && sportDetailResponseBean.data.rows != null) {
                            if (sportDetailResponseBean.data.rows.size() > 0) {
                                llSportLayout.setVisibility(View.VISIBLE);
                                rlEmptyLayout.setVisibility(View.GONE);
                                // Needed because this callback runs on every resume and after each
                                // edit or delete; without it rows would pile up as duplicates.
                                llSportLayout.removeAllViews();
                                for (int i = 0; i < sportDetailResponseBean.data.rows.size(); i++) {
                                    SportDetailResponseBean.SportDetailBean.SportBean dataListBean = sportDetailResponseBean.data.rows.get(i);
                                    View view = View.inflate(ConsumSportActivity.this, R.layout.item_recommand_food_layout, null);
                                    // The tag holds the row's index into rows; both listeners read
                                    // it back to find their record in this same response.
                                    view.setTag(i);
                                    ImageView ivRecommandFood = view.findViewById(R.id.iv_recommand_food);
                                    Glide.with(ConsumSportActivity.this).load(dataListBean.icon)
                                            .placeholder(R.mipmap.ic_health_defalut_logo)
                                            .dontAnimate()
                                            .into(ivRecommandFood);
                                    TextView tvRecommandFoodCalories = view.findViewById(R.id.tv_total_recommand_kcal);
                                    tvRecommandFoodCalories.setText(dataListBean.energyConsume + "千卡");
                                    TextView tvRecommandFoodName = view.findViewById(R.id.tv_recommand_food_name);
                                    tvRecommandFoodName.setText(dataListBean.sportName);
                                    TextView tvRecommandFoodWeight = view.findViewById(R.id.tv_recommand_food_weight);

                                    // Type "1" shows sportTime as it is, every other type adds a
                                    // minutes suffix; for example "3000" with type "1" shows 3000,
                                    // while "30" with no type shows 30分钟.
                                    if (!TextUtils.isEmpty(dataListBean.type) && dataListBean.type.equals("1")) {
                                        tvRecommandFoodWeight.setText(dataListBean.sportTime);
                                    } else {
                                        tvRecommandFoodWeight.setText(dataListBean.sportTime + "分钟");
                                    }
                                    llSportLayout.addView(view);
                                    view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Only records with an empty type can be edited; their
                                            // sportTime text is parsed into selectSportTime, so
                                            // "45" becomes 45.0 and seeds the dialog.
                                            int pos = (Integer) view.getTag();
                                            SportDetailResponseBean.SportDetailBean.SportBean dataListBean = sportDetailResponseBean.data.rows.get(pos);
                                            if (TextUtils.isEmpty(dataListBean.type)) {
                                                dataListBean.selectSportTime = Float.valueOf(dataListBean.sportTime);
                                                showAddFoodDialog(dataListBean);
                                            }
                                        }
                                    });
                                    view.setOnLongClickListener(new View.OnLongClickListener() {
                                        @Override
                                        public boolean onLongClick(View view) {
                                            int pos = (Integer) view.getTag();
                                            // The same empty-type rule limits deletion; typed rows
                                            // ignore the long press.
                                            if (TextUtils.isEmpty(sportDetailResponseBean.data.rows.get(pos).type)) {
                                                AlertDialog.Builder dialog;
                                                dialog = new AlertDialog.Builder(ConsumSportActivity.this);
                                                dialog.setMessage("确定删除该记录？");
                                                dialog.setNegativeButton("取消", null);
                                                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialogInterface, int i) {
                                                        // Deletes by the dataId of the record at this row's
                                                        // index.
                                                        removeSport(sportDetailResponseBean.data.rows.get(pos).dataId);
                                                    }
                                                });
                                                dialog.show();
                                            }

                                            // Returning true consumes the long press even for
                                            // typed rows, so no click follows it.
                                            return true;
                                        }
                                    });
                                }
                            } else {
                                // An empty rows list swaps in the empty-state layout.
                                rlEmptyLayout.setVisibility(View.VISIBLE);
                                llSportLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the loading dialog closes; the list keeps its previous
                        // content.
                        loadingDialogUtil.dismiss();
                    }
                });
    }


    private void setupService() {
        Intent intent = new Intent(this, TodayStepService.class);
        // Started as well as bound, so the service's lifetime is not tied only to this binding.
        startService(intent);
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // Wraps the binder so the AIDL step methods can be called on it.
                iSportStepInterface = ISportStepInterface.Stub.asInterface(iBinder);
                try {
                    // Reads the count once right away so the text shows a value before the first
                    // poll tick.
                    mStepSum = iSportStepInterface.getCurrentTimeSportStep();
                    updateStepCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Starts the polling loop; each later tick schedules the next one.
                mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    private void updateStepCount() {

        // Copies the polled sum into the displayed count and renders it as text.
        mstepCount = mStepSum;
        tvTodayStepCount.setText("" + mstepCount);
    }

    class TodayStepCounterCall implements Handler.Callback {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_STEP_WHAT: {
                    //每隔500毫秒获取一次计步数据刷新UI
                    if (null != iSportStepInterface) {
                        // A failed remote read keeps the last count.
                        int step = mStepSum;
                        try {
                            step = iSportStepInterface.getCurrentTimeSportStep();
                        } catch (RemoteException e) {
                            e.printStackTrace();
                        }
                        // The view is rewritten only when the count changes; for example, reading
                        // 1200 twice in a row triggers one update, not two.
                        if (mStepSum != step) {
                            mStepSum = step;
                            updateStepCount();
                        }
                    }

                    // Re-posted on every tick, even while the service is not yet connected, so the
                    // loop runs until onDestroy removes the pending message.
                    mDelayHandler.sendEmptyMessageDelayed(REFRESH_STEP_WHAT, TIME_INTERVAL_REFRESH);
                }
                break;
            }

            // Returning false lets the Handler's own handleMessage run too.
            return false;
        }
    }

    private void removeSport(String dataId) {
        // A local loading dialog is used here, separate from the field shown in onCreate.
        String getJson = UploadParamsUtils.removeSport(dataId);
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(ConsumSportActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>post("http://health.example:8081/sport/data/del")
                .upJson(getJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        String getJson = response.body();
                        String successJson = JsonUtils.getDecryptJson(getJson);
                        BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(successJson);
                        if (baseResponseBean != null) {
                            // Code 200 reloads and rebuilds the list; any other code shows the
                            // server's message, and an unparsable reply does nothing.
                            if (baseResponseBean.code == 200) {
                                initSportData();
                            } else {
                                Toast.makeText(ConsumSportActivity.this, baseResponseBean.msg, Toast.LENGTH_SHORT).show();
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

    private void showAddFoodDialog(SportDetailResponseBean.SportDetailBean.SportBean dataListBean) {
        dataListBean1 = dataListBean;
        // start from the record's current time so saving unchanged keeps it
        sportTime = "" + dataListBean.selectSportTime;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_add_food_layout, null);
        TextView title = inflate.findViewById(R.id.tv_title);
        title.setText("添加运动");
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        TextView tvCurrentSport = inflate.findViewById(R.id.tv_current_sport);
        HorizontalScaleScrollView horizontalScaleScrollView1 = inflate.findViewById(R.id.scroll_view);
        HorizontalScaleScrollView horizontalScaleScrollView2 = inflate.findViewById(R.id.scroll_view2);
        // Both scroll scales are hidden, so the RuleView is the control that actually changes
        // sportTime; the two scroll listeners below stay attached anyway.
        horizontalScaleScrollView1.setVisibility(View.GONE);
        horizontalScaleScrollView2.setVisibility(View.GONE);
        RuleView ruleView3 = inflate.findViewById(R.id.ruler_view);
        tvCurrentSport.setText(dataListBean.selectSportTime + "Min");

        // The ruler goes up to 300 minutes by default and stretches to fit a larger stored time;
        // for example, a record of 450 minutes gives a 0 to 450 range.
        float maxFood = 300;
        if (dataListBean.selectSportTime > maxFood) {
            maxFood = dataListBean.selectSportTime;
        }
        // The ruler starts at the record's current minutes, matching the text set just above.
        ruleView3.setValue(0, maxFood, dataListBean.selectSportTime, 1, 10);
        ruleView3.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                // The value is a float, so 45 minutes becomes the text "45.0", which updateSport
                // sends as is.
                sportTime = value + "";
                tvCurrentSport.setText(value + "Min");
            }
        });

        horizontalScaleScrollView2.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                sportTime = scale + "";
                tvCurrentSport.setText(scale + "Min");
            }

        });

        horizontalScaleScrollView1.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                sportTime = scale + "";
                tvCurrentSport.setText(scale + "Min");
            }

        });

        TextView tvFoodHeat = inflate.findViewById(R.id.tv_food_heat);
        TextView tvFoodUnit = inflate.findViewById(R.id.tv_food_unit);
        tvFoodUnit.setText("/60分钟");
        // Energy is shown per 60 minutes, matching the unit text set above.
        tvFoodHeat.setText(dataListBean.perEngrgy + "千卡");
        TextView tvFoodName = inflate.findViewById(R.id.tv_food_name);
        tvFoodName.setText(dataListBean.sportName);
        ImageView imageView = inflate.findViewById(R.id.iv_food);
        Glide.with(ConsumSportActivity.this).load(dataListBean.icon)
                .placeholder(R.mipmap.ic_health_defalut_logo)
                .dontAnimate()
                .into(imageView);
        // Stored in a field that each call replaces; the save and cancel handlers dismiss whatever
        // the field holds when they run.
        dialog = new Dialog(ConsumSportActivity.this, R.style.transparentFrameWindowStyle);
        TextView tvSave = inflate.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a logged-in user, it opens the verification code screen and closes the
                // dialog without saving.
                if (UserInfoUtils.getLoginUserInfo(MobSDK.getContext()) == null) {
                    startActivity(new Intent(MobSDK.getContext(), GetVerCodeActivity.class));

                } else {
                    // Zero or negative minutes are rejected and the early return keeps the dialog
                    // open; an empty sportTime skips this check.
                    if (!TextUtils.isEmpty(sportTime) && Float.valueOf(sportTime) <= 0) {
                        Toast.makeText(MobSDK.getContext(), "请选择大于0的时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Sends the record's id with the chosen minutes; the list reloads only if the
                    // server answers 200.
                    updateSport(dataListBean.dataId, sportTime);
                }
                dialog.dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.x = 0;
        // Setting y to the display height pushes the dialog against the bottom edge, where the
        // animation style slides it in.
        attributes.y = getWindowManager().getDefaultDisplay().getHeight();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applies the edited x, y, width and height to the dialog window.
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    private void updateSport(String dataId, String sportTime) {
        String getJson = UploadParamsUtils.updateSport(dataId, sportTime);
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(ConsumSportActivity.this);
        loadingDialogUtil.show();
        OkGo.<String>post("http://health.example:8081/sport/data/update")
                .upJson(getJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        String getJson = response.body();
                        String successJson = JsonUtils.getDecryptJson(getJson);
                        BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(successJson);
                        if (baseResponseBean != null) {
                            if (baseResponseBean.code == 200) {
                                initSportData();
                            } else {
                                // Failures show the server's message through the SDK's application
                                // context rather than the activity.
                                Toast.makeText(MobSDK.getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message breaks the self-reposting loop; otherwise the handler would
        // keep polling after the activity is gone.
        mDelayHandler.removeMessages(REFRESH_STEP_WHAT);
    }
}
