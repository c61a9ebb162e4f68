/*
 * Shows this week's heat summary as a number, a description and a list of heat-change rows. A
 * single request is posted with the "week" parameter when the host activity is created. The
 * response body is decrypted and parsed, and the text views and list adapter are filled from its
 * data part. The inflated view is cached and reused across view re-creation.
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

/**
 * 本周
 */

public class WeekBuringFatFragment extends BaseFragment {

    @BindView(R.id.tv_coustom_kcal)
    TextView tvCoustomKcal;
    @BindView(R.id.cy_coustm_list)
    RecyclerView cyCoustmList;
    @BindView(R.id.tv_coustom_desc)
    TextView tvCoustomDesc;

    /**
     * Replaced with a new adapter on each successful response that carries a heat-change list.
     */
    private TodatBurnFatAdapter todatBurnFatAdapter;
    /**
     * The first inflated layout is kept and reused. Later onCreateView calls only detach it from
     * its old parent and bind it again.
     */
    private  View view;
    public static WeekBuringFatFragment getInstance() {
        return new WeekBuringFatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(null==view){
            view = inflater.inflate(R.layout.today_burn_fat_fragment_layout, container, false);
        }
        // A view that still has a parent cannot be attached to a new container, so it is removed
        // from the old one first.
        ViewGroup viewGroup = (ViewGroup) view.getParent();
        if(null!=viewGroup){
            viewGroup.removeView(view);
        }
        ButterKnife.bind(this,view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // The list is laid out without scrolling of its own, with nested scrolling off.
        cyCoustmList.setHasFixedSize(true);
        cyCoustmList.setNestedScrollingEnabled(false);
        cyCoustmList.setLayoutManager(linearLayoutManager);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The custom font is loaded from the app assets on each activity creation and used only
        // for the kcal number.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "hzgb.ttf");
        tvCoustomKcal.setTypeface(typeface);
        // The host must be BuringFatActivty2 or this cast throws. The dialog is final so that both
        // callbacks can dismiss it.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil((BuringFatActivty2) getContext());
        loadingDialogUtil.show();
        String url = "http://health.shopserver.example:8081/userHeatChange.html";
        String uploadJson = UploadParamsUtils.getFoodClassfy("week");
        OkGo.<String>post(url)
                .upJson(uploadJson)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The dialog is dismissed before parsing, so it closes even if the
                        // response has no usable data.
                        loadingDialogUtil.dismiss();
                        String result = response.body();
                        String decryptData = JsonUtils.getDecryptJson(result);
                        BurnFatDetailDataResponseBean burnFatDetailDataResponseBean = JsonUtils.getBurnFatDetailDataResponseBean(decryptData);
                        // If the parsed bean or its data is null, the views keep their earlier
                        // content.
                        if (null != burnFatDetailDataResponseBean && null != burnFatDetailDataResponseBean.data) {
                            tvCoustomKcal.setText(burnFatDetailDataResponseBean.data.heatNumberStr);
                            tvCoustomDesc.setText(burnFatDetailDataResponseBean.data.descriptionStr);
                            // The texts are set even when the list is null, and then the list part
                            // is skipped.
                            if (null != burnFatDetailDataResponseBean.data.heatChangeList) {
                                if (todatBurnFatAdapter == null) {
                                    todatBurnFatAdapter = new TodatBurnFatAdapter(getContext(), burnFatDetailDataResponseBean.data.heatChangeList,"week");
                                    cyCoustmList.setAdapter(todatBurnFatAdapter);
                                } else {
                                    todatBurnFatAdapter = new TodatBurnFatAdapter(getContext(), burnFatDetailDataResponseBean.data.heatChangeList,"week");
                                    cyCoustmList.setAdapter(todatBurnFatAdapter);
                                }
                            }
                        }
                    }
                    @Override
                    public void onError(Response<String> response) {
                        // A failed request only closes the dialog, and nothing is retried.
                        super.onError(response);
                        loadingDialogUtil.dismiss();
                    }
                });
    }
}
