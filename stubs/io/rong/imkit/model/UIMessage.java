// Stand-in for the RongIM kit's UIMessage: a Message as shown in a chat list (copy of its fields plus row state).
package io.rong.imkit.model;

import android.text.SpannableStringBuilder;

import io.rong.imlib.CustomServiceConfig;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class UIMessage extends Message {
    private Message message;
    private UserInfo userInfo;
    private boolean checked;
    private String unDestructTime;
    private CustomServiceConfig csConfig;
    private SpannableStringBuilder textMessageContent;

    public static UIMessage obtain(Message message) {
        UIMessage ui = new UIMessage();
        ui.message = message;
        ui.setConversationType(message.getConversationType());
        ui.setTargetId(message.getTargetId());
        ui.setMessageId(message.getMessageId());
        ui.setMessageDirection(message.getMessageDirection());
        ui.setSenderUserId(message.getSenderUserId());
        ui.setReceivedStatus(message.getReceivedStatus());
        ui.setSentStatus(message.getSentStatus());
        ui.setReceivedTime(message.getReceivedTime());
        ui.setSentTime(message.getSentTime());
        ui.setReadTime(message.getReadTime());
        ui.setObjectName(message.getObjectName());
        ui.setContent(message.getContent());
        ui.setExtra(message.getExtra());
        ui.setUId(message.getUId());
        ui.setReadReceiptInfo(message.getReadReceiptInfo());
        if (message.getContent() != null) ui.userInfo = message.getContent().getUserInfo();
        return ui;
    }

    public Message getMessage() { return message; }

    @Override
    public void setSentStatus(SentStatus status) {
        super.setSentStatus(status);
        if (message != null && message != this) message.setSentStatus(status);
    }

    public UserInfo getUserInfo() { return userInfo; }

    public void setUserInfo(UserInfo info) { userInfo = info; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    public String getUnDestructTime() { return unDestructTime; }

    public void setUnDestructTime(String time) { unDestructTime = time; }

    public void setCsConfig(CustomServiceConfig config) { csConfig = config; }

    /** The text of a TextMessage, kept as a spannable for the row. */
    public SpannableStringBuilder getTextMessageContent() {
        if (textMessageContent == null && getContent() instanceof TextMessage) {
            String text = ((TextMessage) getContent()).getContent();
            textMessageContent = new SpannableStringBuilder(text == null ? "" : text);
        }
        return textMessageContent;
    }
}
