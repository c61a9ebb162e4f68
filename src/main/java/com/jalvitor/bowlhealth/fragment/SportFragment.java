/*
 * Loads the signed-in user's sport summary from a server each time the fragment resumes, and draws
 * it. Step counts go to a bar chart, and each recorded sport becomes a tappable row. Tapping an
 * editable row opens a bottom dialog where a ruler picks a new duration; saving posts an update. A
 * long press asks for confirmation and posts a delete. After either request succeeds with code
 * 200, the summary is fetched again, so the chart and rows are rebuilt from fresh data. The ruler
 * and the save button share the `sportTime` field.
 */
package com.jalvitor.bowlhealth.fragment;

import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AddSportActivity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.HomePageActivity;
import com.jalvitor.bowlhealth.bean.BaseResponseBean;
import com.jalvitor.bowlhealth.bean.SportFoodResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.BaseScaleView;
import com.jalvitor.bowlhealth.view.DoubleLineChatView;
import com.jalvitor.bowlhealth.view.HorizontalScaleScrollView;
import com.jalvitor.bowlhealth.view.RuleView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.today.step.lib.ISportStepInterface;

public class SportFragment extends BaseFragment {
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.tv_kilometer)
    TextView tvKilometer;
    @BindView(R.id.tv_custume)
    TextView tvCustume;
    @BindView(R.id.line_chat_one)
    DoubleLineChatView sportBar;
    @BindView(R.id.ll_intake_layout)
    LinearLayout llIntakeLayout;
    @BindView(R.id.ll_sport_layout)
    LinearLayout llSportLayout;
    @BindView(R.id.ll_coustom_layout)
    LinearLayout llCoustomLayout;
    @BindView(R.id.rl_add_sport_layout)
    RelativeLayout rlAddSportLayout;
    @BindView(R.id.ll_today_sport_layout)
    LinearLayout llTodaySportLayout;
    @BindView(R.id.rl_empty_layout)
    LinearLayout rlEmptyLayout;
    private ISportStepInterface iSportStepInterface;
    private View view;
    private Dialog dialog;
    /**
     * Holds the duration chosen in the dialog as text. It is overwritten from the entry each time
     * the dialog opens, so this initial value only applies before any dialog has been shown.
     */
    private String sportTime = "30";
    private SportFoodResponseBean.SportFoodBean.DataListBean dataListBean1;
    /**
     * `setSportData` replaces `mDataLeft` with a zero array sized to the step list once data
     * arrives.
     */
    private int[] mDataLeft = {0, 0, 0, 0};
    private int[] mDataRight = {0, 0, 0, 0};
    private String[] mDataTextX = {"6", "7", "8", "9"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and reused when the view is recreated. Removing it from an
        // old parent below avoids adding one view to two parents.
        if (view == null) {
            view = inflater.inflate(R.layout.sport_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.rl_add_sport_layout)
    public void onViewClicked() {
        // The cast requires the host activity to be `HomePageActivity`, because the scene
        // transition needs an `Activity`.
        startActivity(new Intent(getContext(), AddSportActivity.class), ActivityOptions.makeSceneTransitionAnimation((HomePageActivity) getContext()).toBundle());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a stored login, nothing is fetched and the views keep whatever they last showed.
        if (UserInfoUtils.getLoginUserInfo(getContext()) != null) {
            initSportData();
        }
    }

    private void initSportData() {
        OkGo.<String>get("http://api.example:8081/sport/data/index").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the fragment has been detached. Stopping here
                // avoids Glide and view work on a fragment without a context.
                if (getContext() == null)
                    return;
                final SportFoodResponseBean sportFoodResponseBean = JsonUtils.getSportFoodResponseBean(JsonUtils.getDecryptJson(response.body()));
                // The body is decrypted before it is parsed. An unparseable reply, or one without
                // `data`, leaves the screen unchanged and reports nothing.
                if (sportFoodResponseBean == null || sportFoodResponseBean.data == null)
                    return;
                setSportData(sportFoodResponseBean);
            }

        });
    }

    private void setSportData(final SportFoodResponseBean sportFoodResponseBean) {
        if (sportFoodResponseBean.data.stepslist != null && sportFoodResponseBean.data.stepslist.size() > 0) {
            // These locals shadow the fields of the same name. The local `mDataLeft` receives the
            // steps, while the field becomes a new all-zero array of the same length.
            String[] mDataTextX = new String[sportFoodResponseBean.data.stepslist.size()];
            int[] mDataLeft = new int[sportFoodResponseBean.data.stepslist.size()];
            SportFragment.this.mDataLeft = new int[sportFoodResponseBean.data.stepslist.size()];

            for (int i = 0; i < sportFoodResponseBean.data.stepslist.size(); i++) {
                mDataTextX[i] = sportFoodResponseBean.data.stepslist.get(i).time;
                mDataLeft[i] = sportFoodResponseBean.data.stepslist.get(i).memberStep;
            }

            // For three entries with times "6", "7", "8" and steps 1200, 800, 0, the chart
            // receives, in order, [0,0,0], [1200,800,0] and the three time labels. The chart is
            // left untouched when the step list is null or empty.
            sportBar.setData(SportFragment.this.mDataLeft, mDataLeft, mDataTextX);
            sportBar.start();
        }

        // Old rows are cleared first, because this runs on every resume and after each update or
        // delete; without it the rows would pile up.
        llSportLayout.removeAllViews();
        if (sportFoodResponseBean.data.dataList != null && sportFoodResponseBean.data.dataList.size() > 0) {
            llSportLayout.setVisibility(View.VISIBLE);
            rlEmptyLayout.setVisibility(View.GONE);

            for (int i = 0; i < sportFoodResponseBean.data.dataList.size(); i++) {
                SportFoodResponseBean.SportFoodBean.DataListBean dataListBean = sportFoodResponseBean.data.dataList.get(i);
                View inflate = View.inflate(getContext(), R.layout.item_recommand_food_layout, null);
                // The row index is stored in the tag. The click and long-press handlers read it
                // back to pick the matching entry from the same response's `dataList`.
                inflate.setTag(i);
                ImageView ivRecommandFood = inflate.findViewById(R.id.iv_recommand_food);
                TextView tvTotalRecommandKcal = inflate.findViewById(R.id.tv_total_recommand_kcal);
                TextView tvRecommandFoodName = inflate.findViewById(R.id.tv_recommand_food_name);
                TextView tvRecommandFoodWeight = inflate.findViewById(R.id.tv_recommand_food_weight);

                Glide.with(getContext()).load(dataListBean.sportPic).dontAnimate().into(ivRecommandFood);
                tvTotalRecommandKcal.setText(dataListBean.personEnergyConsume + "千卡");
                tvRecommandFoodName.setText(dataListBean.sportName);
                // Entries of type "1" show `sportTime` as given, and others get a minutes suffix.
                // Type "1" rows also ignore taps and long presses below, so only the other types
                // can be edited or deleted.
                if (dataListBean.type.equals("1")) {
                    tvRecommandFoodWeight.setText(dataListBean.sportTime);
                } else {
                    tvRecommandFoodWeight.setText(dataListBean.sportTime + "分钟");
                }
                inflate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (Integer) v.getTag();
                        SportFoodResponseBean.SportFoodBean.DataListBean dataBean = sportFoodResponseBean.data.dataList.get(position);
                        if (!dataBean.type.equals("1")) {
                            // The dialog starts from the entry's current duration, parsed from
                            // text into `selectSportTime`.
                            dataBean.selectSportTime = Float.valueOf(dataBean.sportTime);
                            showAddFoodDialog(dataBean);
                        }
                    }
                });

                inflate.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        final int position = (Integer) v.getTag();
                        SportFoodResponseBean.SportFoodBean.DataListBean dataBean = sportFoodResponseBean.data.dataList.get(position);
                        if (!dataBean.type.equals("1")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                            builder.setMessage("确定删除该记录？");
                            builder.setNegativeButton("取消", null);
                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The id is read when "确定" is pressed, from the response
                                    // captured when the rows were built.
                                    removeSport(sportFoodResponseBean.data.dataList.get(position).id);
                                }
                            });
                            builder.show();
                        }
                        // Returning true consumes the long press, so the row's click handler does
                        // not also open the edit dialog.
                        return true;
                    }
                });

                llSportLayout.addView(inflate);
            }
        } else {
            llSportLayout.setVisibility(View.GONE);
            rlEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * `removeSport` and `updateSport` follow the same flow. Each builds a JSON body with
     * `UploadParamsUtils`, shows a loading dialog, and posts the body. On success it decrypts and
     * parses the reply, reloads on code 200, and otherwise toasts the server's message. A reply
     * that does not parse only closes the loading dialog.
     */
    private void removeSport(String id) {
        String removeSport = UploadParamsUtils.removeSport(id);
        // The loading dialog needs the host to be `HomePageActivity`; any other host fails at this
        // cast.
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(((HomePageActivity) getContext()));
        loadingDialogUtil.show();
        OkGo.<String>post("http://api.example:8081/sport/data/del").upJson(removeSport).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                if (baseResponseBean != null) {
                    if (baseResponseBean.code == 200) {
                        initSportData();
                    } else {
                        Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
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
     * Builds and shows a bottom sheet for changing one entry's duration. The dialog is kept in the
     * `dialog` field so the button handlers can dismiss it.
     */
    private void showAddFoodDialog(final SportFoodResponseBean.SportFoodBean.DataListBean dataListBean) {
        dataListBean1 = dataListBean;
        View inflate = getLayoutInflater().inflate(R.layout.dialog_add_food_layout, null);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText("添加运动");
        TextView tvCancle = inflate.findViewById(R.id.tv_cancle);
        final TextView tvCurrentSport = inflate.findViewById(R.id.tv_current_sport);
        HorizontalScaleScrollView scrollView = inflate.findViewById(R.id.scroll_view);
        HorizontalScaleScrollView scrollView2 = inflate.findViewById(R.id.scroll_view2);
        // Both horizontal scales are hidden, so only the ruler changes the time in practice. Their
        // listeners are still wired and would write `sportTime` if the scales were shown.
        scrollView.setVisibility(View.GONE);
        scrollView2.setVisibility(View.GONE);
        RuleView ruler_view = inflate.findViewById(R.id.ruler_view);
        tvCurrentSport.setText(dataListBean.selectSportTime + "Min");
        // Because `selectSportTime` is a float, a duration of "45" becomes the text "45.0" here
        // and "45.0Min" on screen. The save step later parses this text back into a number.
        sportTime = dataListBean.selectSportTime + "";

        // The ruler runs from 0 up to 300, or up to the current value when that value is larger.
        // For example, 45 gives a range of 0–300 with 45 selected, and 420 gives a range of 0–420.
        ruler_view.setValue(0, dataListBean.selectSportTime > 300 ? dataListBean.selectSportTime : 300, dataListBean.selectSportTime, 1, 10);
        ruler_view.setOnValueChangedListener(new RuleView.OnValueChangedListener() {
            @Override
            public void onValueChanged(float value) {
                sportTime = value + "";
                tvCurrentSport.setText(value + "Min");
            }
        });

        scrollView2.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                sportTime = scale + "";
                tvCurrentSport.setText(scale + "Min");
            }
        });
        scrollView.setOnScrollListener(new BaseScaleView.OnScrollListener() {
            @Override
            public void onScaleScroll(int scale) {
                sportTime = scale + "";
                tvCurrentSport.setText(scale + "Min");
            }
        });

        TextView tvFoodHeat = inflate.findViewById(R.id.tv_food_heat);
        TextView tvFoodUnit = inflate.findViewById(R.id.tv_food_unit);
        // The calorie figure is shown as a rate per 60 minutes, not as the total for the chosen
        // duration.
        tvFoodUnit.setText("/60分钟");
        tvFoodHeat.setText(dataListBean.energyConsume + "千卡");
        TextView tvFoodName = inflate.findViewById(R.id.tv_food_name);
        tvFoodName.setText(dataListBean.sportName);
        ImageView imageView = inflate.findViewById(R.id.iv_food);
        Glide.with(getContext()).load(dataListBean.sportPic).placeholder(R.mipmap.ic_health_defalut_logo).dontAnimate().into(imageView);

        dialog = new Dialog(getContext(), R.style.transparentFrameWindowStyle);
        TextView tvSave = inflate.findViewById(R.id.tv_save);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user without a login is sent to the verification screen instead of saving. The
                // dialog still closes afterwards.
                if (UserInfoUtils.getLoginUserInfo(getContext()) == null) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                } else {
                    // A duration of zero or less shows a toast and returns before the dismiss
                    // call, so the dialog stays open for another choice.
                    if (!TextUtils.isEmpty(sportTime) && Float.valueOf(sportTime) <= 0) {
                        Toast.makeText(getContext(), "请选择大于0的时间", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // `sportTime` holds the last value reported by the ruler, or the initial
                    // duration if the ruler was never moved.
                    updateSport(dataListBean.id, sportTime);
                }

                // The dialog closes as soon as the update request starts, so a failing request
                // shows its toast after the dialog is gone.
                dialog.dismiss();
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(inflate, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting the vertical offset to the full display height pushes the window to the bottom
        // edge. Together with full width and wrapped height, this makes the dialog a bottom sheet.
        wl.y = ((HomePageActivity) getContext()).getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The changed attributes take effect only through this call, which must come before
        // `show`.
        dialog.onWindowAttributesChanged(wl);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Posts the chosen duration for entry `id`. On code 200 it reloads, which rebuilds both the
     * rows and the chart with the new value.
     */
    private void updateSport(String id, String time) {
        String updateSport = UploadParamsUtils.updateSport(id, time);
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(((HomePageActivity) getContext()));
        loadingDialogUtil.show();
        OkGo.<String>post("http://api.example:8081/sport/data/update").upJson(updateSport).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                loadingDialogUtil.dismiss();
                BaseResponseBean baseResponseBean = JsonUtils.getSuccessJsonBean(JsonUtils.getDecryptJson(response.body()));
                if (baseResponseBean != null) {
                    if (baseResponseBean.code == 200) {
                        initSportData();
                    } else {
                        Toast.makeText(getContext(), baseResponseBean.msg, Toast.LENGTH_SHORT).show();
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
