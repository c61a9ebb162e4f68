/*
 * Shows today's calorie-burn summary and its list of heat-change entries. onCreateView inflates
 * the layout once, reuses it when the view is recreated, binds the views and sets up the list.
 * onActivityCreated then applies a font from assets, shows a loading dialog and posts the "today"
 * request with OkGo. The success callback decrypts and parses the body, fills the two text views
 * and installs a fresh TodatBurnFatAdapter. Both callbacks dismiss the dialog, and the views are
 * already bound because onCreateView runs before onActivityCreated.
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
import com.lzy.okgo.request.PostRequest;

public class TodayBuringFatFragment extends BaseFragment {


    @BindView(R.id.tv_coustom_kcal)
    TextView tvCoustomKcal;
    @BindView(R.id.cy_coustm_list)
    RecyclerView cyCoustmList;
    @BindView(R.id.tv_coustom_desc)
    TextView tvCoustomDesc;

    /**
     * Inflated layout cached across onCreateView calls, so the same view tree is returned when the
     * fragment's view is recreated.
     */
    private View view;
    private TodatBurnFatAdapter todatBurnFatAdapter;

    public static TodayBuringFatFragment getInstance() {
        return new TodayBuringFatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null)
            view = inflater.inflate(R.layout.today_burn_fat_fragment_layout, container, false);
        // A cached view may still be attached to its previous container; detaching it avoids the
        // error a ViewGroup throws when given a child that already has a parent.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null)
            parent.removeView(view);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // setHasFixedSize tells RecyclerView that adapter changes do not resize the list itself;
        // with nested scrolling off, it does not hand scroll gestures to a scrolling parent.
        cyCoustmList.setHasFixedSize(true);
        cyCoustmList.setNestedScrollingEnabled(false);
        cyCoustmList.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //导入字体格式
        Typeface typeFace = Typeface.createFromAsset(getContext().getAssets(),"hzgb.ttf");
        tvCoustomKcal.setTypeface(typeFace);

        // The cast requires BuringFatActivty2 as the host; any other host throws
        // ClassCastException here.
        LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil((BuringFatActivty2) getContext());
        loadingDialogUtil.show();

        // The request body comes from UploadParamsUtils for the "today" key; the same key is
        // passed to the adapter below.
        String today = UploadParamsUtils.getFoodClassfy("today");
        PostRequest<String> postRequest = OkGo.post("http://health.fitapp.example:8081/userHeatChange.html");
        postRequest.upJson(today).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                loadingDialogUtil.dismiss();
                // The dialog is dismissed before parsing, so it closes even when the early returns
                // below skip the rest.
                String decryptJson = JsonUtils.getDecryptJson(response.body());
                BurnFatDetailDataResponseBean burnFatDetailDataResponseBean = JsonUtils.getBurnFatDetailDataResponseBean(decryptJson);
                // A failed parse or a missing data block leaves the text views with their layout
                // defaults.
                if (burnFatDetailDataResponseBean==null || burnFatDetailDataResponseBean.data==null)
                    return;
                tvCoustomKcal.setText(burnFatDetailDataResponseBean.data.heatNumberStr);
                tvCoustomDesc.setText(burnFatDetailDataResponseBean.data.descriptionStr);

                // Without a list, the summary texts stay filled but the RecyclerView keeps
                // whatever adapter it had.
                if (burnFatDetailDataResponseBean.data.heatChangeList==null)
                    return;

                if (todatBurnFatAdapter==null){
                    todatBurnFatAdapter = new TodatBurnFatAdapter(getContext(),burnFatDetailDataResponseBean.data.heatChangeList,"today");
                    cyCoustmList.setAdapter(todatBurnFatAdapter);
                }else {
                    todatBurnFatAdapter = new TodatBurnFatAdapter(getContext(),burnFatDetailDataResponseBean.data.heatChangeList,"today");
                    cyCoustmList.setAdapter(todatBurnFatAdapter);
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
