// Stand-in for the RongIM SDK's Conversation: one chat of the current user with a target, as kept in the stand-in's store.
package io.rong.imlib.model;

public class Conversation {
    /**
     * Unlike the SDK's ConversationType, this stub's enum has no NONE (0) or PUSH_SERVICE (9)
     * constant, while RongPushClient.ConversationType in these stubs keeps both.
     */
    public enum ConversationType {
        PRIVATE(1, "private"), DISCUSSION(2, "discussion"), GROUP(3, "group"),
        CHATROOM(4, "chatroom"), CUSTOMER_SERVICE(5, "customer_service"), SYSTEM(6, "system"),
        APP_PUBLIC_SERVICE(7, "app_public_service"), PUBLIC_SERVICE(8, "public_service"),
        ENCRYPTED(11, "encrypted");

        private final int value;
        private final String name;

        ConversationType(int value, String name) {
            this.value = value;
            this.name = name;
        }

        public int getValue() { return value; }

        public String getName() { return name; }
    }

    public enum PublicServiceType {
        APP_PUBLIC_SERVICE(7), PUBLIC_SERVICE(8);
        private final int value;
        PublicServiceType(int v) { value = v; }
    }

    private ConversationType conversationType;
    private String targetId;
    private String conversationTitle;
    private String portraitUrl;
    private int unreadMessageCount;
    private boolean isTop;
    private long receivedTime;
    private long sentTime;
    private String objectName;
    private String senderUserId;
    private int latestMessageId;
    private MessageContent latestMessage;
    private String draft;

    public Conversation() {
    }

    public static Conversation obtain(ConversationType type, String targetId, String title) {
        Conversation c = new Conversation();
        c.conversationType = type;
        c.targetId = targetId;
        c.conversationTitle = title;
        return c;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public String getConversationTitle() { return conversationTitle; }

    public void setConversationTitle(String title) { conversationTitle = title; }

    public String getPortraitUrl() { return portraitUrl; }

    public int getUnreadMessageCount() { return unreadMessageCount; }

    public void setUnreadMessageCount(int n) { unreadMessageCount = n; }

    public boolean isTop() { return isTop; }

    public void setTop(boolean top) { isTop = top; }

    public long getReceivedTime() { return receivedTime; }

    public void setReceivedTime(long t) { receivedTime = t; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long t) { sentTime = t; }

    public void setObjectName(String n) { objectName = n; }

    public String getSenderUserId() { return senderUserId; }

    public void setSenderUserId(String id) { senderUserId = id; }

    public int getLatestMessageId() { return latestMessageId; }

    public void setLatestMessageId(int id) { latestMessageId = id; }

    public MessageContent getLatestMessage() { return latestMessage; }

    public void setLatestMessage(MessageContent m) { latestMessage = m; }

    public String getDraft() { return draft; }

    public void setDraft(String d) { draft = d; }
}
