/*
 * Shows a message-center screen with three rows. The customer-service row summarises the newest
 * customer-service conversation, and the order and system rows open MsgActivity with a type extra.
 * The conversation list is fetched from RongIMClient on every resume and whenever a
 * ReflushRCConversationListMessage arrives on the EventBus. The result is passed through a Handler
 * to the main thread, stored in mConversationList and rendered by initMsgData. Tapping the
 * customer-service row asks for confirmation, then for the CALL_PHONE permission, and opens the
 * dialer only when it is granted.
 */
package com.jalvitor.bowlhealth.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.message.ReflushRCConversationListMessage;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.tv_custom_msg_count)
    TextView tvCustomMsgCount;
    @BindView(R.id.tv_custom_msg_title)
    TextView tvCustomMsgTitle;
    @BindView(R.id.tv_custom_msg_content)
    TextView tvCustomMsgContent;
    @BindView(R.id.rl_custom_msg_layout)
    RelativeLayout rlCustomMsgLayout;
    @BindView(R.id.rl_order_msg_layout)
    RelativeLayout rlOrderMsgLayout;
    @BindView(R.id.rl_sys_msg_layout)
    RelativeLayout rlSysMsgLayout;

    /**
     * Cleared in the fetch callback and refilled by the handler below; only its first element is
     * ever read.
     */
    private List<Conversation> mConversationList = new ArrayList<>();//会话列表

    /**
     * Moves a fetched list onto the thread of the looper this handler was created on, the
     * activity's main thread, so the views can be touched. what == 0 is the only code handled, and
     * obj carries the List<Conversation>.
     */
    private Handler getConversationListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                List<Conversation>conversationList = (List<Conversation>) msg.obj;
                // Appends rather than replaces, because the clear already happened in
                // getConversationList before the message was posted.
                mConversationList.addAll(conversationList);
                initMsgData();
            }
        }
    };

    /**
     * Renders only the first conversation, and only when it is a customer-service one. With an
     * empty list nothing is touched, so the badge and content keep whatever they showed before;
     * tvCustomMsgTitle is never written here.
     */
    private void initMsgData() {
        if (mConversationList.size() > 0) {
            Conversation conversation = mConversationList.get(0);
            if (conversation.getConversationType() == Conversation.ConversationType.CUSTOMER_SERVICE) {
                //最新消息内容
                MessageContent messageContent = conversation.getLatestMessage();
                //未读消息长度
                int unReadCount = conversation.getUnreadMessageCount();
                if (unReadCount > 0) {
                    tvCustomMsgCount.setVisibility(View.VISIBLE);
                    // Concatenating with an empty string passes text; setText(int) would treat the
                    // count as a string resource id.
                    tvCustomMsgCount.setText(unReadCount + "");
                } else {
                    tvCustomMsgCount.setVisibility(View.GONE);
                }
                // Only plain text messages have their body shown. Any other content type, and a
                // null latest message, fall back to the placeholder label.
                if (messageContent instanceof TextMessage) {
                    TextMessage textMsg = (TextMessage) messageContent;
                    tvCustomMsgContent.setText(textMsg.getContent());
                } else {
                    tvCustomMsgContent.setText("未知消息类型");
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getSubTitle() != null) {
            getSubTitle().setVisibility(View.GONE);
        }
        if (getToolbarTitle() != null) {
            getToolbarTitle().setText("消息中心");
        }

        // On API 23 and above the layout extends under the status bar, and the status-bar icons
        // are drawn dark for a light background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Registration is what lets onMoonEvent receive refresh events; it is undone in onDestroy,
        // so the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread. Any non-null refresh event triggers a new fetch; the event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(ReflushRCConversationListMessage msg) {
        if (msg != null) {
            getConversationList();
        }
    }

    /**
     * Asks the IM client for customer-service conversations only and hands the result to the
     * handler instead of touching views in the callback. Errors are ignored, leaving the screen as
     * it was.
     */
    public void getConversationList() {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // The list is cleared even when the result is null. In that case nothing is
                // posted, and the views keep their old values while the list stays empty.
                mConversationList.clear();
                if (conversations != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = conversations;
                    getConversationListHandler.sendMessage(message);
                }
            }
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        }, Conversation.ConversationType.CUSTOMER_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume refreshes the unread badge each time the screen comes back to
        // the foreground.
        getConversationList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center_page;
    }

    @OnClick({R.id.rl_custom_msg_layout, R.id.rl_order_msg_layout, R.id.rl_sys_msg_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_custom_msg_layout:
                // The confirmation dialog shows the number. The negative button only closes it;
                // the positive one goes on to the permission request.
                AlertDialog.Builder builder =new AlertDialog.Builder(this);
                builder.setMessage("0000-55550100");
                builder.setNegativeButton("取消",null);
                builder.setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // CALL_PHONE is requested at runtime through AndPermission. On denial
                        // nothing happens, and the dialog has already closed.
                        AndPermission.with(MessageCenterActivity.this).permission(
                                Manifest.permission.CALL_PHONE).onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                callPhone("0000-55550100");
                            }
                        }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {

                            }
                        }).start();
                    }
                });
                builder.show();
                break;
            case R.id.rl_order_msg_layout:
                // The order and system rows both open MsgActivity and differ only in the msgType
                // extra, "orderMsg" or "sysMsg".
                Intent intent = new Intent(MessageCenterActivity.this,MsgActivity.class);
                intent.putExtra("msgType","orderMsg");
                startActivity(intent);
                break;
            case R.id.rl_sys_msg_layout:
                Intent intent1 = new Intent(MessageCenterActivity.this,MsgActivity.class);
                intent1.putExtra("msgType","sysMsg");
                startActivity(intent1);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number prefilled from a tel: URI; the user still has
     * to place the call.
     */
    @SuppressLint("MissingPermission")
    public void callPhone(String phoneNum){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
