// Stand-in for RongCloud IMLib 2.x RongIMClient (io.rong.imlib): no IM server exists, so the connection, the
// customer-service session and the conversations live in memory; sends are stored as SENT; callbacks run on the main looper.
// deliver() is the IM service's side (not the SDK's): a message to this client, kept and handed to the receive listener.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.CustomServiceMode;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004);

        private final int value;

        ErrorCode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    /** Messages of one conversation, oldest first, and the id up to which they have been read. */
    private static class Chat {
        final Conversation.ConversationType type;
        final List<Message> messages = new ArrayList<>();
        int readUpTo;

        Chat(Conversation.ConversationType type) {
            this.type = type;
        }

        int unread() {
            int n = 0;
            for (Message m : messages) {
                if (m.getMessageDirection() == Message.MessageDirection.RECEIVE && m.getMessageId() > readUpTo) n++;
            }
            return n;
        }
    }

    /** Conversations per user id (the last connected one; null before any), then per type and target. */
    private final Map<String, Map<String, Chat>> stores = new HashMap<>();
    private int lastMessageId;
    private String userId;
    private String serviceId;
    private ICustomServiceListener serviceListener;
    private CustomServiceMode serviceMode = CustomServiceMode.CUSTOM_SERVICE_MODE_NO_SERVICE;
    private static OnReceiveMessageListener receiveListener;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Succeeds for any non-empty token, with a user id derived from it. */
    public static void connect(String token, ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(() -> callback.onError(ErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        INSTANCE.userId = UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8)).toString();
        String id = INSTANCE.userId;
        post(() -> callback.onSuccess(id));
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** The IM service sends the connected user a message from targetId: it is kept unread and handed to the listener. */
    public void deliver(Conversation.ConversationType type, String targetId, MessageContent content) {
        Message message = new Message(++lastMessageId, content, Message.MessageDirection.RECEIVE,
                System.currentTimeMillis(), Message.SentStatus.SENT);
        chat(type, targetId).messages.add(message);
        OnReceiveMessageListener listener = receiveListener;
        if (listener != null) post(() -> listener.onReceived(message, 0));
    }

    /** Ends the customer-service session and disconnects; the user's conversations stay for the next connect. */
    public void logout() {
        stopCustomService(serviceId);
        userId = null;
    }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        int count = 0;
        for (Chat chat : chats().values()) {
            if (Arrays.asList(types).contains(chat.type)) count += chat.unread();
        }
        int total = count;
        post(() -> callback.onSuccess(total));
    }

    /** The conversations of these types that hold messages, the latest first. */
    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Chat> found = new ArrayList<>();
        for (Chat chat : chats().values()) {
            if (Arrays.asList(types).contains(chat.type) && !chat.messages.isEmpty()) found.add(chat);
        }
        found.sort((a, b) -> Long.compare(latest(b).getSentTime(), latest(a).getSentTime()));
        List<Conversation> conversations = new ArrayList<>();
        for (Chat chat : found) {
            conversations.add(new Conversation(chat.type, latest(chat).getContent(), chat.unread()));
        }
        post(() -> callback.onSuccess(conversations));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        chat(type, targetId).readUpTo = lastMessageId;
        if (callback != null) post(() -> callback.onSuccess(true));
    }

    /** Up to count messages, the latest first. */
    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        getHistoryMessages(type, targetId, -1, count, callback);
    }

    /** Up to count messages older than oldestMessageId (or the latest ones for an id <= 0), the latest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        List<Message> messages = chat(type, targetId).messages;
        List<Message> page = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0 && page.size() < count; i--) {
            if (oldestMessageId <= 0 || messages.get(i).getMessageId() < oldestMessageId) page.add(messages.get(i));
        }
        post(() -> callback.onSuccess(page));
    }

    public void sendMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                            String pushData, IRongCallback.ISendMessageCallback callback) {
        Message message = new Message(++lastMessageId, content, Message.MessageDirection.SEND,
                System.currentTimeMillis(), Message.SentStatus.SENDING);
        chat(type, targetId).messages.add(message);
        post(() -> {
            if (callback != null) callback.onAttached(message);
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) callback.onSuccess(message);
        });
    }

    public void startCustomService(String kefuId, ICustomServiceListener listener, CSCustomServiceInfo info) {
        serviceId = kefuId;
        serviceListener = listener;
        serviceMode = CustomServiceMode.CUSTOM_SERVICE_MODE_ROBOT;
        post(() -> listener.onSuccess(new CustomServiceConfig()));
    }

    public void switchToHumanMode(String kefuId) {
        if (kefuId == null || !kefuId.equals(serviceId) || serviceMode == CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN) return;
        serviceMode = CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN;
        ICustomServiceListener listener = serviceListener;
        post(() -> listener.onModeChanged(CustomServiceMode.CUSTOM_SERVICE_MODE_HUMAN));
    }

    public void stopCustomService(String kefuId) {
        if (kefuId == null || !kefuId.equals(serviceId)) return;
        serviceId = null;
        serviceListener = null;
        serviceMode = CustomServiceMode.CUSTOM_SERVICE_MODE_NO_SERVICE;
    }

    private Chat chat(Conversation.ConversationType type, String targetId) {
        return chats().computeIfAbsent(type + "/" + targetId, key -> new Chat(type));
    }

    private Map<String, Chat> chats() {
        return stores.computeIfAbsent(userId, key -> new LinkedHashMap<>());
    }

    private static Message latest(Chat chat) {
        return chat.messages.get(chat.messages.size() - 1);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
