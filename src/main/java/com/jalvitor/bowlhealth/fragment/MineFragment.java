package com.jalvitor.bowlhealth.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.activity.AfterSaleActivity;
import com.jalvitor.bowlhealth.activity.GetVerCodeActivity;
import com.jalvitor.bowlhealth.activity.MessageCenterActivity;
import com.jalvitor.bowlhealth.activity.MineInfoActivity;
import com.jalvitor.bowlhealth.activity.MyAttentionActivity;
import com.jalvitor.bowlhealth.activity.MyCollectVideoActivity;
import com.jalvitor.bowlhealth.activity.MyOrderActivity;
import com.jalvitor.bowlhealth.activity.MyPreSaleActivity;
import com.jalvitor.bowlhealth.activity.SettingActivity;
import com.jalvitor.bowlhealth.activity.ShopAddresActivity;
import com.jalvitor.bowlhealth.activity.UserCenterActivity;
import com.jalvitor.bowlhealth.bean.MyOrderStatueCountResponseBean;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.message.GetTotalUnreadMsgCountMessage;
import com.jalvitor.bowlhealth.util.JsonUtils;
import com.jalvitor.bowlhealth.util.UserInfoUtils;
import com.jalvitor.bowlhealth.view.HeadZoomScrollView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {
    private View view;

    @BindView(R.id.iv_user_big_head)
    ImageView ivUserBigHead;
    @BindView(R.id.iv_user_oval_head)
    ImageView ivUserOvalHead;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.zoom_view)
    HeadZoomScrollView zoomView;
    @BindView(R.id.rl_messgae_layout)
    RelativeLayout rlMessgaeLayout;
    @BindView(R.id.rl_mine_attention_layout)
    RelativeLayout rl_mine_attention_layout;
    @BindView(R.id.rl_mine_info_layout)
    RelativeLayout rl_mine_info_layout;

    @BindView(R.id.rl_setting_layout)
    RelativeLayout rlSettingLayout;

    @BindView(R.id.tv_has_message)
    TextView tvHasMessage;

    @BindView(R.id.rl_mine_order_layout)
    RelativeLayout rlMineOrderLayout;

    @BindView(R.id.rl_mine_service_layout)
    RelativeLayout rlMineServiceLayout;

    @BindView(R.id.ll_wait_pay_layout)
    LinearLayout llWaitPayLayout;

    @BindView(R.id.ll_wait_send_layout)
    LinearLayout llWaitSendLayout;

    @BindView(R.id.ll_wait_receive_layout)
    LinearLayout llWaitReceiveLayout;

    @BindView(R.id.ll_finish_layout)
    LinearLayout llFinishLayout;


    @BindView(R.id.tv_warit_pay_count)
    TextView tvWaritPayCount;

    @BindView(R.id.tv_wait_send_count)
    TextView tvWaitSendCount;

    @BindView(R.id.tv_wait_receive_count)
    TextView tvWaitReceiveCount;

    @BindView(R.id.tv_finish_count)
    TextView tvFinishCount;

    @BindView(R.id.rl_do_like_layout)
    RelativeLayout rlDoLikeLayout;

    @BindView(R.id.rl_after_sale_layout)
    RelativeLayout rlAfterSaleLayout;

    @BindView(R.id.rl_manager_address_layout)
    RelativeLayout rlManagerAddressLayout;

    @BindView(R.id.rl_mine_preslae_layout)
    RelativeLayout rlMinePreslaeLayout;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // 我的fragment界面
            view = inflater.inflate(R.layout.mine_fragment_layout, container, false);
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        ButterKnife.bind(this, view);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivUserOvalHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isLogin()) {
                    //判断当前是否登录，如果已经登录则跳转到用户中心
                    startActivity(new Intent(getContext(), UserCenterActivity.class));
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
            }
        });
    }

    public boolean isLogin() {
        UserInfoResponseBean responseBean = UserInfoUtils.getLoginUserInfo(getContext());
        if (responseBean != null) {
            return true;
        } else return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            UserInfoResponseBean responseBean = UserInfoUtils.getLoginUserInfo(getContext());
            if (responseBean != null) {
                if (responseBean.getData() != null) {
                    if (responseBean.getData().getMember() != null) {
                        tvUserName.setText(responseBean.getData().getMember().getName());
                        Glide.with(getContext()).load(responseBean.getData().getMember().getPic()).placeholder(R.mipmap.ic_small_user_defalut).dontAnimate().bitmapTransform(new CropCircleTransformation(getContext())).into(ivUserOvalHead);
                    }
                }
            }

            //获取订单各个状态下的数量
            getOrderCount();
            getTotalUnreadCount();
        } else {
            tvUserName.setText("请登录");
            ivUserBigHead.setImageResource(R.mipmap.ic_big_user_defalut);
            ivUserOvalHead.setImageResource(R.mipmap.ic_small_user_defalut);
            tvHasMessage.setVisibility(View.GONE);
            tvWaritPayCount.setVisibility(View.GONE);
            tvWaitSendCount.setVisibility(View.GONE);
            tvWaitReceiveCount.setVisibility(View.GONE);
            tvFinishCount.setVisibility(View.GONE);
        }
    }

    /**
     * 获取订单各个状态下的数量
     */
    public void getOrderCount() {
        OkGo.<String>post("http://shop.service.example:8810/order/orderStateCount.html")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        final MyOrderStatueCountResponseBean statueCountResponseBean = JsonUtils.getMyOrderStatueCountResponseBean(JsonUtils.getDecryptJson(response.body()));
                        if (statueCountResponseBean != null && statueCountResponseBean.data != null) {
                            tvWaritPayCount.setVisibility(View.GONE);
                            tvWaitSendCount.setVisibility(View.GONE);
                            tvWaitReceiveCount.setVisibility(View.GONE);
                            tvFinishCount.setVisibility(View.GONE);

                            if (statueCountResponseBean.data.orderState1 > 0) {
                                tvWaritPayCount.setVisibility(View.VISIBLE);
                                tvWaritPayCount.setText(statueCountResponseBean.data.orderState1 + "");
                            }

                            if (statueCountResponseBean.data.orderState3 > 0) {
                                tvWaitSendCount.setVisibility(View.VISIBLE);
                                tvWaitSendCount.setText(statueCountResponseBean.data.orderState3 + "");
                            }

                            if (statueCountResponseBean.data.orderState4 > 0) {
                                tvWaitReceiveCount.setVisibility(View.VISIBLE);
                                tvWaitReceiveCount.setText(statueCountResponseBean.data.orderState4 + "");
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.ll_finish_layout, R.id.ll_wait_pay_layout, R.id.ll_wait_receive_layout, R.id.ll_wait_send_layout, R.id.rl_do_like_layout, R.id.rl_after_sale_layout, R.id.rl_manager_address_layout, R.id.rl_messgae_layout, R.id.rl_mine_attention_layout
            , R.id.rl_mine_info_layout, R.id.rl_mine_order_layout, R.id.rl_mine_service_layout, R.id.rl_setting_layout, R.id.tv_user_name, R.id.rl_mine_preslae_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_finish_layout:
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("position", 4);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }

                break;
            case R.id.ll_wait_pay_layout:
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.ll_wait_receive_layout:
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("position", 3);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.ll_wait_send_layout:
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), MyOrderActivity.class);
                    intent.putExtra("position", 2);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.rl_do_like_layout:
                if (isLogin()) {
                    startActivity(new Intent(getContext(), MyCollectVideoActivity.class));
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.rl_after_sale_layout:
                if (isLogin()) {
                    Intent intent = new Intent(getContext(), AfterSaleActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }

                break;

            case R.id.rl_manager_address_layout:
                if (isLogin()) {
                    startActivity(new Intent(getContext(), ShopAddresActivity.class));
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.rl_messgae_layout:    //消息中心

                if (isLogin()) {
                    Intent intent = new Intent(getContext(), MessageCenterActivity.class);
                    startActivity(intent);

                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.rl_setting_layout:    //设置
                Intent intent = new Intent(getContext(), SettingActivity.class);
                startActivity(intent);
                break;

            case R.id.rl_mine_attention_layout: //我的关注
                if (isLogin()) {
                    Intent intent2 = new Intent(getContext(), MyAttentionActivity.class);
                    startActivity(intent2);
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.tv_user_name:
                if (!isLogin()) {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }

                break;

            case R.id.rl_mine_info_layout:  //我的信息
                if (isLogin()) {
                    Intent intent3 = new Intent(getContext(), MineInfoActivity.class);
                    startActivity(intent3);
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.rl_mine_order_layout: //全部订单
                if (isLogin()) {
                    Intent intent1 = new Intent(getContext(), MyOrderActivity.class);
                    intent1.putExtra("position", 0);
                    startActivity(intent1);
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.rl_mine_preslae_layout:
                if (isLogin()) {
                    startActivity(new Intent(getContext(), MyPreSaleActivity.class));
                } else {
                    startActivity(new Intent(getContext(), GetVerCodeActivity.class));
                }
                break;

            case R.id.rl_mine_service_layout: //联系客服
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("0100-12345678");

                builder.setNegativeButton("取消", null);

                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        AndPermission.with(getContext())
                                .permission(Manifest.permission.CALL_PHONE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        callPhone("0100-12345678");
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {

                                    }
                                }).start();
                    }
                });

                builder.show();

                break;

            default:
                break;
        }
    }

    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //当前是否有未读消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(GetTotalUnreadMsgCountMessage message) {
        getTotalUnreadCount();

    }

    public void getTotalUnreadCount() {
        //获取融云未读消息数量
        RongIMClient.getInstance().getUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                if (integer > 0) {
                    tvHasMessage.setVisibility(View.VISIBLE);
                } else {
                    tvHasMessage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.CUSTOMER_SERVICE);
    }
}
