/*
 * Runs a customer-service chat screen over the RongIM client. On creation it binds views, attaches
 * the adapter to the shared chatBeanList, clears unread status, loads the ten latest stored
 * messages and starts a service session that switches to human mode. Fetched messages arrive in
 * callbacks and are copied into loclChatBeanList or moreLoclChatBeanList, then moved into
 * chatBeanList only inside upDataHandler, which reverses each batch first. Pull-to-refresh pages
 * ten older messages and is enabled only while the list is scrolled to its very top. Sent messages
 * are appended in the send callback and redrawn through notifyDataHandler, and onDestroy clears
 * the shared list, drops the adapter and stops the service.
 */
package com.jalvitor.bowlhealth.activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalvitor.bowlhealth.R;
import com.jalvitor.bowlhealth.adapter.IMChatAdapter;
import com.jalvitor.bowlhealth.bean.UserInfoResponseBean;
import com.jalvitor.bowlhealth.util.UserInfoUtils;

import io.rong.imlib.CustomServiceConfig;
import io.rong.imlib.ICustomServiceListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.CSGroupItem;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.CustomServiceMode;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//在线客服聊天
public class ImchatActivity extends AppCompatActivity {

    /**
     * Target id for every client call in this screen: unread clearing, history, sending, and
     * starting and stopping the service.
     */
    public static String KEFUID = "KEFU156324204983093";//客服ID
    /**
     * Holds the batch from getLatestMessages; after upDataHandler reverses it in place, its
     * element 0 anchors the first history page.
     */
    private ArrayList<io.rong.imlib.model.Message> loclChatBeanList = new ArrayList<>();  //获取本地缓存的集合
    /**
     * Holds the latest history page; after the in-place reverse in upDataHandler, its element 0
     * anchors the next older page.
     */
    private ArrayList<io.rong.imlib.model.Message> moreLoclChatBeanList = new ArrayList<>();  //加载更多，获取本地缓存的集合
    /**
     * Static list handed to IMChatAdapter in initData and read by every scroll-to-end step; being
     * static, it keeps its rows until onDestroy clears it.
     */
    public static ArrayList<io.rong.imlib.model.Message> chatBeanList = new ArrayList<>(); //聊天记录的集合
    /**
     * Public and static, so it can be read outside this class; it is null before initData and
     * after onDestroy, which is why the handlers check it.
     */
    public static IMChatAdapter imChatAdapter = null;
    @BindView(R.id.back_btn)
    RelativeLayout back_btn;//返回按钮
    @BindView(R.id.message_list_view)
    ListView messageListView;//展示消息的ListView
    @BindView(R.id.swipe_reflush)
    SwipeRefreshLayout mSwipeLayout;//消息的下拉刷新
    @BindView(R.id.chat_text_et)
    EditText chatTextEt;//输入框
    @BindView(R.id.chat_text_send_tv)
    TextView chatTextSendTv;//发送按钮

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_chat_page);
        // Fills the @BindView fields and hooks the send button, so it must run before any of those
        // fields are used below.
        ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs before initView attaches the focus listener, so this initial clearing triggers no
        // transcript-mode change.
        closeKeyBoardAndLoseFocus();
        initView();
        initData();
        // Marks the conversation as read; the null callback means the result is ignored.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.CUSTOMER_SERVICE, KEFUID, null);
        // Requested after initData so the adapter exists when upDataHandler case 0 copies the
        // batch in.
        getLatestMessages();
        // Starting the session is asynchronous; only onSuccess acts, switching to human mode and
        // scrolling to the end.
        RongIMClient.getInstance().startCustomService(KEFUID, new ICustomServiceListener() {
            @Override
            public void onSuccess(CustomServiceConfig customServiceConfig) {
                //客服发起聊天成功
                RongIMClient.getInstance().switchToHumanMode(KEFUID);//自动切换人工模式
                // Jumps to a fixed position first, then 300 ms later to the last index, since the
                // list may not be laid out yet; with 25 messages the delayed call selects index
                // 24.
                messageListView.setSelection(130);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        //滚动至当前会话底部  防止未完全拉起导致滚动事件失败无法滚动至底部
                        messageListView.setSelection(chatBeanList.size() - 1);
                    }
                }, 300);
            }

            @Override
            public void onError(int i, String s) {
                //客服发起聊天失败
            }

            @Override
            public void onModeChanged(CustomServiceMode customServiceMode) {
                //客服聊天模式的改变
            }

            @Override
            public void onPullEvaluation(String s) {
                //客服评价
            }

            @Override
            public void onSelectGroup(List<CSGroupItem> list) {
                //选择客服分组
            }

            @Override
            public void onQuit(String s) {
                //客服中间页退出
            }
        }, null);
    }

    //初始化聊天界面View
    private void initView() {
        mSwipeLayout.setColorSchemeColors(Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED);
        mSwipeLayout.setDistanceToTriggerSync(200);
        mSwipeLayout.setProgressBackgroundColorSchemeColor(Color.WHITE);
        mSwipeLayout.setSize(SwipeRefreshLayout.DEFAULT);
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (loclChatBeanList != null) {
                    // With no initial batch there is no anchor to page before, so case 2 just
                    // stops the spinner.
                    if (loclChatBeanList.size() == 0) {
                        upDataHandler.sendEmptyMessage(2);
                    } else {
                        // The anchor is the oldest known id. For example, if moreLoclChatBeanList
                        // now starts with id 41, the next request asks for 10 messages before id
                        // 41; before any page has loaded, the initial batch supplies it.
                        int msgid = 0;
                        if (moreLoclChatBeanList != null && moreLoclChatBeanList.size() > 0) {
                            msgid = moreLoclChatBeanList.get(0).getMessageId();
                        } else {
                            msgid = loclChatBeanList.get(0).getMessageId();
                        }
                        // Requests up to 10 messages older than msgid; the callback only fills the
                        // buffer and hands off to upDataHandler for the view work.
                        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.CUSTOMER_SERVICE, KEFUID, msgid, 10, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                            @Override
                            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                                if (messages != null && messages.size() > 0) {
                                    // Cleared so that only this page is prepended; an empty or
                                    // failed result leaves the previous page, and so the anchor,
                                    // unchanged.
                                    moreLoclChatBeanList.clear();
                                    for (int i = 0; i < messages.size(); i++) {
                                        moreLoclChatBeanList.add(messages.get(i));
                                    }
                                    upDataHandler.sendEmptyMessage(1);
                                } else {
                                    upDataHandler.sendEmptyMessage(2);
                                }
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                upDataHandler.sendEmptyMessage(2);
                            }
                        });
                    }
                }
            }
        });
        messageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Refresh is allowed only when position 0 is first and its top edge sits exactly
                // at the list top; otherwise a downward drag mid-list would load history instead
                // of scrolling.
                boolean enable = false;
                if (messageListView != null && messageListView.getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = messageListView.getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = messageListView.getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mSwipeLayout.setEnabled(enable);
            }
        });

        chatTextEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-blank text requests focus for the input, which in turn fires the focus
                // listener below.
                if (!TextUtils.isEmpty(chatTextEt.getText().toString().trim())) {
                    chatTextEt.requestFocus();//获取焦点
                }
            }
        });
        chatTextEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus makes moveHandler set always-scroll transcript mode, so the list
                // follows later changes down to the bottom.
                if (hasFocus) {
                    moveHandler.sendEmptyMessage(0);
                }
            }
        });
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list hides the keyboard; returning false lets the list still handle
                // the touch for scrolling.
                if (chatTextEt.hasFocus()) {
                    closeKeyBoardAndLoseFocus();//失去焦点
                }
                return false;
            }
        });
    }

    //获取本地聊天记录信息
    private void getLatestMessages() {
        // Fetches the 10 newest stored messages; an empty result or an error leaves chatBeanList
        // as it was.
        RongIMClient.getInstance().getLatestMessages(Conversation.ConversationType.CUSTOMER_SERVICE, KEFUID, 10, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
            @Override
            public void onSuccess(List<io.rong.imlib.model.Message> messages) {
                if (messages != null && messages.size() > 0) {
                    loclChatBeanList.clear();
                    for (int i = 0; i < messages.size(); i++) {
                        loclChatBeanList.add(messages.get(i));
                    }
                    upDataHandler.sendEmptyMessage(0);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });

    }

    //发送消息
    public void sendTextMessage(String sendChatMessage) {
        // The input is cleared before the login check, so the text is gone even when no member
        // data is found and nothing is sent.
        chatTextEt.setText("");
        TextMessage textMessage = TextMessage.obtain(sendChatMessage);
        UserInfoResponseBean userInfoResponseBean = UserInfoUtils.getLoginUserInfo(ImchatActivity.this);
        // Sending happens only when the stored login user has data and a member; that member's id,
        // name and picture travel with the message as its user info.
        if (userInfoResponseBean != null && userInfoResponseBean.getData() != null && userInfoResponseBean.getData().getMember() != null) {
            Uri imageUri = Uri.parse(userInfoResponseBean.getData().getMember().getPic());
            UserInfo userinfo = new UserInfo(userInfoResponseBean.getData().getMember().getId()+ "", userInfoResponseBean.getData().getMember().getName(), imageUri);
            textMessage.setUserInfo(userinfo);//携带用户信息
            // The push content is the sender name, " : " and the text, so a member named X sending
            // hello yields "X : hello"; pushData is empty.
            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.CUSTOMER_SERVICE, KEFUID, textMessage, userInfoResponseBean.getData().getMember().getName()+ " : " + sendChatMessage, "", new IRongCallback.ISendMessageCallback() {

                // Keeps the instance from onAttached so later callbacks update the same object
                // that was added to chatBeanList.
                public io.rong.imlib.model.Message sendTextMessage;

                @Override
                public void onAttached(io.rong.imlib.model.Message message) {
                    //消息成功存到本地数据库的回调
                    this.sendTextMessage = message;
                    // Added to the displayed list as soon as it is stored locally, before network
                    // delivery is known.
                    chatBeanList.add(message);
                    notifyDataHandler.sendEmptyMessage(0);

                }

                @Override
                public void onSuccess(io.rong.imlib.model.Message message) {
                    //消息通过网络发送成功的回调
                    if (this.sendTextMessage != null) {
                        // Status is set on the stored instance rather than the callback argument,
                        // so the row already in chatBeanList changes; this is skipped if
                        // onAttached never ran.
                        this.sendTextMessage.setSentStatus(io.rong.imlib.model.Message.SentStatus.SENT);
                        notifyDataHandler.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                    //消息发送失败的回调
                    if (this.sendTextMessage != null) {
                        // Same pattern as onSuccess, marking the stored row as failed.
                        this.sendTextMessage.setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                        notifyDataHandler.sendEmptyMessage(0);
                    }

                }
            });

        }

    }

    //刷新消息
    private void initData() {
        // The adapter gets the shared list itself, so edits made elsewhere show after a notify,
        // plus chatHandler, whose messages trigger the scroll-to-end step.
        imChatAdapter = new IMChatAdapter(this, chatBeanList, chatHandler);
        messageListView.setAdapter(imChatAdapter);
    }


    //把chatTextEt 滚动到底部
    private Handler moveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message, whatever its what code, sets always-scroll mode; upDataHandler case 1
            // sets normal mode back so that prepending history does not jump to the bottom.
            messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        }
    };
    //更新聊天记录
    private Handler upDataHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread: 0 replaces the list with the initial batch, 1 prepends an
            // older page and 2 only stops the refresh spinner.
            switch (msg.what) {
                case 2:
                    //没有更多数据
                    mSwipeLayout.setRefreshing(false);
                    break;
                case 1:
                    //数据追加
                    if (imChatAdapter != null) {
                        messageListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                        // Reversed in place before prepending; for example a page held as [9, 8,
                        // 7] is inserted ahead of existing rows as [7, 8, 9].
                        Collections.reverse(moreLoclChatBeanList);
                        chatBeanList.addAll(0, moreLoclChatBeanList);
                        imChatAdapter.notifyDataSetChanged();
                        mSwipeLayout.setRefreshing(false);
                    }
                    break;
                case 0:
                    //数据替换
                    chatBeanList.clear();
                    if (imChatAdapter != null) {
                        Collections.reverse(loclChatBeanList);
                        chatBeanList.addAll(0, loclChatBeanList);
                        imChatAdapter.notifyDataSetChanged();
                    }
                    // Same two-step scroll as in onCreate, with a 200 ms delay.
                    messageListView.setSelection(130);// 防止快速滚动，而导致没有滚动至最底部
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            //滚动至当前会话底部  防止未完全拉起导致滚动事件失败无法滚动至底部
                            messageListView.setSelection(chatBeanList.size() - 1);
                        }
                    }, 200);
                    break;
            }
        }

    };

    private Handler chatHandler = new Handler() {
        // 主要接受子线程发送的数据
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message, regardless of content, repeats the two-step scroll to the last row.
            messageListView.setSelection(130);// 防止快速滚动，而导致没有滚动至最底部
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    //滚动至当前会话底部  防止未完全拉起导致滚动事件失败无法滚动至底部
                    messageListView.setSelection(chatBeanList.size() - 1);
                }
            }, 200);
        }
    };


    //刷新消息
    public Handler notifyDataHandler = new Handler() {
        // 主要接受子线程发送的数据
        @Override
        public void handleMessage(Message msg) {
            // Uses the adapter's own mynotifyDataSetChanged for sent-message additions and status
            // changes.
            if (imChatAdapter != null) {
                imChatAdapter.mynotifyDataSetChanged();
            }
        }
    };


    @OnClick(R.id.chat_text_send_tv)
    public void onViewClicked() {
        // Blank or whitespace-only input is ignored, and the trimmed text is what gets sent.
        if (!TextUtils.isEmpty(chatTextEt.getText().toString().trim())) {
            sendTextMessage(chatTextEt.getText().toString().trim());
        }
    }


    private void closeKeyBoardAndLoseFocus() {
        chatTextEt.clearFocus();//失去焦点
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard through the input's window token; flag 0 adds no extra hide
        // conditions.
        imm.hideSoftInputFromWindow(chatTextEt.getWindowToken(), 0);
    }

    //获取键盘焦点，并调出键盘
    private void openKeyBoardAndGetFocus() {
        // Focus comes first so the keyboard targets this input; both calls below ask for forced
        // display.
        chatTextEt.requestFocus();//获取焦点
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(chatTextEt, InputMethodManager.SHOW_FORCED);
        // 切换软键盘显示状态
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁时清空数据源
        if (chatBeanList != null) {
            chatBeanList.clear();
        }
        imChatAdapter = null;
        RongIMClient.getInstance().stopCustomService(KEFUID);
    }
}
