// Stand-in for RongCloud IMLib 2.x Message (io.rong.imlib.model): one stored message of a conversation.
package io.rong.imlib.model;

public class Message {
    public enum MessageDirection { SEND, RECEIVE }

    /**
     * Only three statuses exist here, while RongCloud's SentStatus also has RECEIVED, READ and
     * others.
     */
    public enum SentStatus { SENDING, SENT, FAILED }

    private final int messageId;
    private final MessageContent content;
    private final MessageDirection messageDirection;
    private final long sentTime;
    private SentStatus sentStatus;

    public Message(int messageId, MessageContent content, MessageDirection messageDirection, long sentTime, SentStatus sentStatus) {
        this.messageId = messageId;
        this.content = content;
        this.messageDirection = messageDirection;
        this.sentTime = sentTime;
        this.sentStatus = sentStatus;
    }

    public int getMessageId() {
        return messageId;
    }

    public MessageContent getContent() {
        return content;
    }

    public MessageDirection getMessageDirection() {
        return messageDirection;
    }

    public long getSentTime() {
        return sentTime;
    }

    public SentStatus getSentStatus() {
        return sentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        this.sentStatus = sentStatus;
    }
}
