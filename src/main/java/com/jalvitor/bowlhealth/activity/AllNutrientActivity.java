/*
 * Shows a vertical list of nutrient entries loaded from a remote endpoint. onCreate binds the
 * views, sets up the toolbar and status bar, and attaches a linear layout manager. It then shows a
 * loading dialog and starts an asynchronous GET request. The success callback decrypts the body,
 * parses it into a list bean and attaches an adapter only when the list has entries. The dialog is
 * dismissed on both the success and the error path.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.AllNutrientAdapter;
import com.jalvitor.bowlhealth.bean.AllNutrientListResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.LoadingDialogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * 所有营养元素
 */
public class AllNutrientActivity extends BaseActivity {

    @BindView(R.id.cy_all_nutrient_list)
    RecyclerView cyAllNutrientList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills cyAllNutrientList, so it must run before any use of the list below.
        ButterKnife.bind(this);

        // The toolbar views are touched only when they exist, so a layout without them does not
        // crash.
        if(getSubTitle() != null)
            getSubTitle().setVisibility(View.GONE);

        if(getToolbarTitle() != null)
            getToolbarTitle().setText("营养元素");
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the guard; content draws
        // under the status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        cyAllNutrientList.setLayoutManager(linearLayoutManager);

        // Declared final so the anonymous callback can dismiss the same dialog instance it shows
        // here.
        final LoadingDialogUtil loadingDialogUtil = new LoadingDialogUtil(this);
        loadingDialogUtil.show();

        OkGo.<String>get("http://health.example:8081/home/dietary/detail")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        String result = response.body();
                        // The response is decrypted first, and only the decrypted text is handed
                        // to the bean parser.
                        String decryResult = JsonUtils.getDecryptJson(result);
                        AllNutrientListResponseBean allNutrientListResponseBean = JsonUtils.getAllNutrientListResponseBean(decryResult);
                        // A null bean, null data or empty list leaves the RecyclerView without an
                        // adapter, so the screen stays blank.
                        if(allNutrientListResponseBean != null && allNutrientListResponseBean.data != null && allNutrientListResponseBean.data.size() > 0){
                            AllNutrientAdapter allNutrientAdapter = new AllNutrientAdapter(AllNutrientActivity.this, allNutrientListResponseBean.data);
                            cyAllNutrientList.setAdapter(allNutrientAdapter);
                        }
                        loadingDialogUtil.dismiss();

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error path also dismisses the dialog, so a failed request does not
                        // leave it showing.
                        loadingDialogUtil.dismiss();
                    }
                });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_nutrient_page;
    }

}
