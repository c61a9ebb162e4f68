/*
 * Loads and shows the current month's calorie figure, a description and a list of heat changes.
 * onCreateView inflates the layout only once, reuses the cached view after detaching it from any
 * old parent, binds the fields and sets up the list. onActivityCreated then applies a custom font,
 * shows a loading dialog and posts a "month" request. Its decrypted and parsed response fills the
 * two text views and replaces the list adapter, and the dialog is dismissed on both success and
 * error.
 */
package com.jalvitor.bowlhealth.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.BuringFatActivty2;
import com.jalvitor.bowlhealth.adapter.TodatBurnFatAdapter;
import com.jalvitor.bowlhealth.bean.BurnFatDetailDataResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.jalvitor.bowlhealth.util.UploadParamsUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class MonthBuringFatFragment extends BaseFragment {
    /**
     * Inflated layout cached across onCreateView calls, so the same view tree is reused when the
     * fragment's view is recreated.
     */
    private View view;
    @BindView(R.id.tv_coustom_kcal)
    TextView tvCoustomKcal;
    @BindView(R.id.cy_coustm_list)
    RecyclerView cyCoustmList;
    /**
     * Null until the first successful response, then replaced by a new instance on each later one.
     */
    private TodatBurnFatAdapter todatBurnFatAdapter;

    @BindView(R.id.tv_coustom_desc)
    TextView tvCoustomDesc;


    /**
     * Creates a new fragment on each call, with no arguments set.
     */
    public static MonthBuringFatFragment getInstance() {
        return new MonthBuringFatFragment();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.today_burn_fat_fragment_layout, container, false);
        }
        // 缓存的view需要判断是否已经被加入parent， 如果有就直接弹出
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Runs on each onCreateView, after the view exists; it fills the three @BindView fields
        // that the list setup below and the response handler use.
        ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        cyCoustmList.setHasFixedSize(true);
        // With nested scrolling off, the list does not take part in nested scrolling with a
        // scrolling parent.
        cyCoustmList.setNestedScrollingEnabled(false);
        cyCoustmList.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The font is loaded from assets on every onActivityCreated and is applied only to the
        // calorie figure.
        Typeface mtypeface = Typeface.createFromAsset(getContext().getAssets(),"hzgb.ttf");
        tvCoustomKcal.setTypeface(mtypeface);

        //查询本月的热量变化信息
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil((BuringFatActivty2) getContext());
        loadingDialogUtil.show();
        String body = UploadParamsUtils.getFoodClassfy("month");
        OkGo.<String>post("http://diet.service.example:8081/userHeatChange.html")
                .upJson(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        loadingDialogUtil.dismiss();
                        // The body is decrypted before parsing; a null bean or null data leaves
                        // every view unchanged, though the dialog is already gone.
                        final BurnFatDetailDataResponseBean burnFatDetailDataResponseBean = JsonUtils.getBurnFatDetailDataResponseBean(JsonUtils.getDecryptJson(response.body()));
                        if (null != burnFatDetailDataResponseBean) {
                            if (null != burnFatDetailDataResponseBean.data) {
                                //设置显示的热量
                                tvCoustomKcal.setText(burnFatDetailDataResponseBean.data.heatNumberStr);

                                //设置描述
                                tvCoustomDesc.setText(burnFatDetailDataResponseBean.data.descriptionStr);

                                if (null != burnFatDetailDataResponseBean.data.heatChangeList) {
                                    // Both branches build a fresh adapter from the new list, so a
                                    // repeated load replaces the rows instead of appending to
                                    // them.
                                    if (todatBurnFatAdapter == null) {
                                        todatBurnFatAdapter = new TodatBurnFatAdapter(getContext(), burnFatDetailDataResponseBean.data.heatChangeList, "month");
                                        cyCoustmList.setAdapter(todatBurnFatAdapter);
                                    } else {
                                        todatBurnFatAdapter = new TodatBurnFatAdapter(getContext(), burnFatDetailDataResponseBean.data.heatChangeList, "month");
                                        cyCoustmList.setAdapter(todatBurnFatAdapter);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On failure only the dialog is closed; the views keep what they showed
                        // before.
                        loadingDialogUtil.dismiss();
                    }
                });
    }
}
