// Stand-in for the RongIM kit's UIConversation: a Conversation as shown in the conversation list.
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

public class UIConversation {
    private Conversation.ConversationType conversationType;
    private String conversationTargetId;
    private String uiConversationTitle;
    private Uri iconUrl;
    private boolean isTop;
    private boolean gathered;
    private int unReadMessageCount;
    private long uiConversationTime;
    private int latestMessageId;
    private MessageContent messageContent;
    private String conversationSenderId;
    private String draft;
    private String extra;

    public static UIConversation obtain(Context context, Conversation conversation, boolean gatherState) {
        UIConversation ui = new UIConversation();
        ui.updateConversation(conversation, gatherState);
        return ui;
    }

    public void updateConversation(Conversation conversation, boolean gatherState) {
        conversationType = conversation.getConversationType();
        conversationTargetId = conversation.getTargetId();
        uiConversationTitle = conversation.getConversationTitle();
        if (conversation.getPortraitUrl() != null) iconUrl = Uri.parse(conversation.getPortraitUrl());
        isTop = conversation.isTop();
        gathered = gatherState;
        unReadMessageCount = conversation.getUnreadMessageCount();
        uiConversationTime = Math.max(conversation.getSentTime(), conversation.getReceivedTime());
        latestMessageId = conversation.getLatestMessageId();
        messageContent = conversation.getLatestMessage();
        conversationSenderId = conversation.getSenderUserId();
        draft = conversation.getDraft();
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public String getConversationTargetId() { return conversationTargetId; }

    public String getUIConversationTitle() { return uiConversationTitle; }

    public void setUIConversationTitle(String title) { uiConversationTitle = title; }

    public Uri getIconUrl() { return iconUrl; }

    public boolean isTop() { return isTop; }

    public void setTop(boolean top) { isTop = top; }

    public boolean getConversationGatherState() { return gathered; }

    public int getUnReadMessageCount() { return unReadMessageCount; }

    public void setUnReadMessageCount(int n) { unReadMessageCount = n; }

    public long getUIConversationTime() { return uiConversationTime; }

    public int getLatestMessageId() { return latestMessageId; }

    public MessageContent getMessageContent() { return messageContent; }

    public String getDraft() { return draft; }

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }
}
