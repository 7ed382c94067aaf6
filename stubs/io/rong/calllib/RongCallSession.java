// Stand-in for the RongCloud call SDK's RongCallSession: who calls whom, media type and times.
package io.rong.calllib;

import io.rong.imlib.model.Conversation;

public class RongCallSession {
    private Conversation.ConversationType conversationType = Conversation.ConversationType.PRIVATE;
    private String targetId;
    private String callerUserId;
    private String inviterUserId;
    private String selfUserId;
    private RongCallCommon.CallMediaType mediaType = RongCallCommon.CallMediaType.AUDIO;
    private long startTime;
    private long endTime;

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public void setConversationType(Conversation.ConversationType t) { conversationType = t; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String id) { targetId = id; }

    public String getCallerUserId() { return callerUserId; }

    public void setCallerUserId(String id) { callerUserId = id; }

    public String getInviterUserId() { return inviterUserId; }

    public void setInviterUserId(String id) { inviterUserId = id; }

    public String getSelfUserId() { return selfUserId; }

    public void setSelfUserId(String id) { selfUserId = id; }

    public RongCallCommon.CallMediaType getMediaType() { return mediaType; }

    public void setMediaType(RongCallCommon.CallMediaType t) { mediaType = t; }

    public long getStartTime() { return startTime; }

    public void setStartTime(long t) { startTime = t; }

    public long getEndTime() { return endTime; }

    public void setEndTime(long t) { endTime = t; }
}
