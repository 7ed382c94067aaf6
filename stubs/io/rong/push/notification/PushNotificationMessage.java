// Stand-in for the RongIM SDK's PushNotificationMessage: the fields of one push notification.
package io.rong.push.notification;

import io.rong.push.RongPushClient;

public class PushNotificationMessage {
    public enum PushSourceType { LOCAL_MESSAGE, FROM_OFFLINE_MESSAGE, FROM_ADMIN, UNKNOWN }

    private RongPushClient.ConversationType conversationType;
    private String targetId;
    private String targetUserName;
    private String senderId;
    private String objectName;
    private String pushTitle;
    private String pushContent;
    private String pushData;
    private PushSourceType sourceType = PushSourceType.LOCAL_MESSAGE;

    public RongPushClient.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(RongPushClient.ConversationType t) { conversationType = t; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String id) { targetId = id; }

    public String getTargetUserName() { return targetUserName; }

    public void setTargetUserName(String name) { targetUserName = name; }

    public String getSenderId() { return senderId; }

    public void setSenderId(String id) { senderId = id; }

    public String getObjectName() { return objectName; }

    public void setObjectName(String name) { objectName = name; }

    public String getPushTitle() { return pushTitle; }

    public void setPushTitle(String title) { pushTitle = title; }

    public String getPushContent() { return pushContent; }

    public void setPushContent(String content) { pushContent = content; }

    /**
     * This stub has no getPushData, so the stored value cannot be read back, unlike the SDK class.
     */
    public void setPushData(String data) { pushData = data; }

    public PushSourceType getSourceType() { return sourceType; }

    public void setSourceType(PushSourceType type) { sourceType = type; }
}
