/*
 * Shows an empty message screen whose toolbar title and placeholder text depend on the msgType
 * intent extra; BaseActivity inflates the layout named by getLayoutId.
 */
package com.jalvitor.bowlhealth.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvitor.bowlhealth.R;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.tv_empty_msg_content)
    TextView tvEmptyMsgContent;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if(getSubTitle()!=null){
            // The shared toolbar's subtitle is hidden on this screen; the null check covers
            // layouts without one.
            getSubTitle().setVisibility(View.GONE);
        }
        String msgType = getIntent().getStringExtra("msgType");
        if(getToolbarTitle()!=null){
            // The caller must supply msgType. Only "orderMsg" and "sysMsg" change the texts; any
            // other value keeps the layout's defaults, and both texts are set only when a toolbar
            // title exists.
            if(msgType.equals("orderMsg")){
                getToolbarTitle().setText("订单消息");
                tvEmptyMsgContent.setText("暂无订单消息");
            }else if(msgType.equals("sysMsg")){
                getToolbarTitle().setText("系统消息");
                tvEmptyMsgContent.setText("暂无系统消息");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msy_page;
    }
}
