/*
 * Shows the outcome of a payment described by the launching intent and decides where the user goes
 * next. onCreate copies the extras fromPage, payresult and orderId into fields and sets the image
 * and texts for success or failure; the toolbar navigation listener, the back key and the buttons
 * read those fields later. When fromPage is "buyNowFragment", leaving finishes every activity in
 * the shared AppUtil.closeConfimOrderActivityList, which this activity joins in onCreate.
 * Otherwise leaving opens HomePageActivity with a "mallIndex" extra. The order-detail button, and
 * the main button after a failed payment, open OrderDetailActivity with orderId converted to an
 * Integer.
 */
package com.jalvitor.bowlhealth.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.util.AppUtil;

public class PayResultActivity extends BaseActivity {
    @BindView(R.id.iv_pay_status_bg)
    ImageView ivPayStatusBg;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.tv_order_detail)
    TextView tvOrderDetail;
    @BindView(R.id.tv_go_to_home)
    TextView tvGoToHome;
    @BindView(R.id.rl_pay_success_layout)
    RelativeLayout rlPaySuccessLayout;

    /**
     * Set once in onCreate from the intent extras and read by every click and key handler
     * afterwards.
     */
    private String payresult;
    private String orderId;
    private String fromPage;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked; the views used below are null until
        // this runs.
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("支付结果");
        }
        // On API 23 and up, content is laid out under the status bar and the status bar asks for
        // dark icons, a flag that needs that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Joining the shared list lets a later exit from a buyNowFragment flow finish this screen
        // together with the other activities in that list.
        AppUtil.closeConfimOrderActivityList.add(this);
        fromPage = getIntent().getStringExtra("fromPage");
        payresult = getIntent().getStringExtra("payresult");
        orderId = getIntent().getStringExtra("orderId");
        // Any value other than exactly "success", another casing included, takes the failure
        // branch; the button texts chosen here match what tv_go_to_home does in onViewClicked.
        if (payresult.equals("success")) {
            ivPayStatusBg.setImageResource(R.mipmap.ic_pay_success);
            tvPayStatus.setText("支付成功");
            tvGoToHome.setText("返回首页");
        } else {
            ivPayStatusBg.setImageResource(R.mipmap.ic_pay_faile);
            tvPayStatus.setText("支付失败");
            tvGoToHome.setText("重新支付");
        }

        if(getToolbar()!=null){
            getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same exit as onKeyDown and the success path of tv_go_to_home: finish the
                    // listed activities when coming from buyNowFragment, otherwise open the home
                    // page.
                    if (!TextUtils.isEmpty(fromPage) && fromPage.equals("buyNowFragment")) {
                        for (int i = 0; i < AppUtil.closeConfimOrderActivityList.size(); i++) {
                            AppUtil.closeConfimOrderActivityList.get(i).finish();
                        }
                    } else {
                        Intent intent = new Intent(PayResultActivity.this, HomePageActivity.class);
                        intent.putExtra("mallIndex","mallIndex");
                        startActivity(intent);
                    }
                }
            });
        }


    }

    @OnClick({R.id.tv_order_detail, R.id.tv_go_to_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_detail:
                Intent intent = new Intent(PayResultActivity.this, OrderDetailActivity.class);
                // orderId arrives as a String but is passed on as an Integer, so a non-numeric
                // value makes Integer.valueOf throw NumberFormatException.
                intent.putExtra("orderId", Integer.valueOf(orderId));
                startActivity(intent);
                break;
            case R.id.tv_go_to_home:

                // After a failure this button reads as pay again but leads to the order detail,
                // the same target as tv_order_detail.
                if (payresult.equals("success")) {
                    if (!TextUtils.isEmpty(fromPage) && fromPage.equals("buyNowFragment")) {
                        for (int i = 0; i < AppUtil.closeConfimOrderActivityList.size(); i++) {
                            AppUtil.closeConfimOrderActivityList.get(i).finish();
                        }
                    } else {
                        Intent intent1 = new Intent(PayResultActivity.this, HomePageActivity.class);
                        intent1.putExtra("mallIndex","mallIndex");
                        startActivity(intent1);
                    }
                } else {
                    Intent intent1 = new Intent(PayResultActivity.this, OrderDetailActivity.class);
                    intent1.putExtra("orderId", Integer.valueOf(orderId));
                    startActivity(intent1);
                }
                break;
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!TextUtils.isEmpty(fromPage) && fromPage.equals("buyNowFragment")) {
                for (int i = 0; i < AppUtil.closeConfimOrderActivityList.size(); i++) {
                    AppUtil.closeConfimOrderActivityList.get(i).finish();
                }
            } else {
                Intent intent = new Intent(PayResultActivity.this, HomePageActivity.class);
                intent.putExtra("mallIndex","mallIndex");
                startActivity(intent);
            }
            // Returning true consumes the back key, so the default finish never runs; in the
            // home-page branch this activity is not finished here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result_page;
    }
}
