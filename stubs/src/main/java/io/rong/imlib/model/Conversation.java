// Stand-in for RongCloud IMLib 2.x Conversation (io.rong.imlib.model): a snapshot of one conversation of the local store.
package io.rong.imlib.model;

public class Conversation {
    /**
     * Only CUSTOMER_SERVICE exists here, while RongCloud's enum also has PRIVATE, GROUP and
     * others.
     */
    public enum ConversationType { CUSTOMER_SERVICE }

    private final ConversationType conversationType;
    private final MessageContent latestMessage;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, MessageContent latestMessage, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    public MessageContent getLatestMessage() {
        return latestMessage;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }
}
