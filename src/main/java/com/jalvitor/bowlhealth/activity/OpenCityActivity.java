/*
 * Lets the user pick a city from chips in a FlowLayout and returns it to the caller in the
 * "openCity" result extra. If the caller passed a city list as the "openCityName" extra, the chips
 * are built from it at once. Otherwise the list is fetched with an OkGo GET, passed through
 * JsonUtils.getDecryptJson and parsed, and the chips are built in the success callback. In that
 * fetched case the result also carries the whole list under "openCityName", the key read at start,
 * so a caller that passes it back next time skips the request.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.bean.OpenCityListResponseBean;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.view.FlowLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.List;

public class OpenCityActivity extends BaseActivity{
    @BindView(R.id.open_city_layout)
    FlowLayout openCityLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if(this.getSubTitle() != null){
            this.getSubTitle().setVisibility(View.GONE);
        }
        if(this.getToolbarTitle() != null){
            this.getToolbarTitle().setText("选择城市");
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        /**
         * 从前面页面传入开通城市数据列表进行处理
         */
        final List<OpenCityListResponseBean.OpenCityBean> openCityList = (List<OpenCityListResponseBean.OpenCityBean>)getIntent().getSerializableExtra("openCityName");

        // Clears any children the layout already holds, so only the chips added below remain.
        this.openCityLayout.removeAllViews();

        // Each chip's TextView carries its list index as a tag, and the listener reads it back to
        // pick the city. For example, a tap on the third chip gives tag 2 and openCityList.get(2).
        if(openCityList != null){
            for(int i = 0; i<openCityList.size(); i++){
                View view = View.inflate(this, R.layout.item_open_city_layout, null);
                TextView tvCityName = (TextView)view.findViewById(R.id.tv_city_name);
                tvCityName.setText(openCityList.get(i).cityName);
                tvCityName.setTag(i);
                tvCityName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //返回选中的城市
                        int position = (int)view.getTag();
                        // The tag was set as an int, so it comes back as an Integer and unboxes to
                        // the list position. openCityList is final so the listener can reach it.
                        OpenCityListResponseBean.OpenCityBean openCityName = openCityList.get(position);

                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("openCity", openCityName);
                        // Result code 0 with the chosen city, then finish, so the caller's result
                        // handler receives it.
                        OpenCityActivity.this.setResult(0, resultIntent);
                        OpenCityActivity.this.finish();
                    }
                });
                this.openCityLayout.addView(view);
            }
        }else{
            //未传入开通城市时重新加载城市列表
            //请求加载开通城市
            OkGo.<String>get("http://api.example:8810/citys/list.html").tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The body is decoded with JsonUtils.getDecryptJson before parsing; a
                            // null bean or a null data list adds no chips.
                            String decryptJson = JsonUtils.getDecryptJson(response.body());
                            //解析开通城市数据格式
                            final OpenCityListResponseBean openCityListResponseBean = JsonUtils.getOpenCityListResponseBean(decryptJson);
                            if(openCityListResponseBean != null && openCityListResponseBean.data != null){
                                // An empty list also adds nothing, leaving the layout blank.
                                if(openCityListResponseBean.data != null && openCityListResponseBean.data.size()>0){
                                    for(int j = 0; j<openCityListResponseBean.data.size(); j++){
                                        View view = View.inflate(OpenCityActivity.this, R.layout.item_open_city_layout, null);
                                        TextView tvCityName = (TextView)view.findViewById(R.id.tv_city_name);
                                        tvCityName.setText(openCityListResponseBean.data.get(j).cityName);
                                        // Tags start at 0 here and index
                                        // openCityListResponseBean.data, which the final local
                                        // keeps reachable from the listener.
                                        tvCityName.setTag(j);
                                        tvCityName.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                //返回选中的城市及城市列表
                                                int position = (int)view.getTag();
                                                OpenCityListResponseBean.OpenCityBean openCityName = openCityListResponseBean.data.get(position);

                                                Intent resultIntent = new Intent();
                                                resultIntent.putExtra("openCity", openCityName);
                                                // The cast selects the Serializable overload of
                                                // putExtra for the list.
                                                resultIntent.putExtra("openCityName", (Serializable) openCityListResponseBean.data);
                                                OpenCityActivity.this.setResult(0, resultIntent);
                                                OpenCityActivity.this.finish();
                                            }
                                        });
                                        // Views are added through OpenCityActivity.this, because
                                        // this inside the callback refers to the StringCallback.
                                        OpenCityActivity.this.openCityLayout.addView(view);
                                    }
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Layout id for this screen, handed to BaseActivity through this override.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_city_page;
    }
}
