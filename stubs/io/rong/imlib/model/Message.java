// Stand-in for the RongIM SDK's Message: one stored message (envelope around a MessageContent).
package io.rong.imlib.model;

public class Message {
    public enum MessageDirection {
        SEND(1), RECEIVE(2);
        private final int value;
        MessageDirection(int v) { value = v; }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50);
        private final int value;
        SentStatus(int v) { value = v; }
    }

    /** Received flags as a bit set: 1 read, 2 listened, 4 downloaded, 8 retrieved, 16 multiple-receive. */
    public static class ReceivedStatus {
        private int flag;

        public ReceivedStatus(int flag) { this.flag = flag; }

        /**
         * Only the read bit (1) has accessors in this stub; the SDK's ReceivedStatus also reads
         * and sets the listened, downloaded, retrieved and multiple-receive bits.
         */
        public boolean isRead() { return (flag & 1) == 1; }

        public void setRead() { flag |= 1; }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus = new ReceivedStatus(0);
    private SentStatus sentStatus = SentStatus.SENT;
    private long receivedTime;
    private long sentTime;
    private long readTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private String uId;
    private ReadReceiptInfo readReceiptInfo;

    public Message() {
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(Conversation.ConversationType t) { conversationType = t; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String id) { targetId = id; }

    public int getMessageId() { return messageId; }

    public void setMessageId(int id) { messageId = id; }

    public MessageDirection getMessageDirection() { return messageDirection; }

    public void setMessageDirection(MessageDirection d) { messageDirection = d; }

    public String getSenderUserId() { return senderUserId; }

    public void setSenderUserId(String id) { senderUserId = id; }

    public ReceivedStatus getReceivedStatus() { return receivedStatus; }

    public void setReceivedStatus(ReceivedStatus s) { receivedStatus = s; }

    public SentStatus getSentStatus() { return sentStatus; }

    public void setSentStatus(SentStatus s) { sentStatus = s; }

    public long getReceivedTime() { return receivedTime; }

    public void setReceivedTime(long t) { receivedTime = t; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long t) { sentTime = t; }

    public long getReadTime() { return readTime; }

    public void setReadTime(long t) { readTime = t; }

    public String getObjectName() { return objectName; }

    public void setObjectName(String name) { objectName = name; }

    public MessageContent getContent() { return content; }

    public void setContent(MessageContent c) { content = c; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public String getUId() { return uId; }

    public void setUId(String uid) { uId = uid; }

    public ReadReceiptInfo getReadReceiptInfo() { return readReceiptInfo; }

    public void setReadReceiptInfo(ReadReceiptInfo info) { readReceiptInfo = info; }
}
