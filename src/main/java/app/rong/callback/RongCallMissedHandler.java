/*
 * Missed-call listener that records the call in the local message store and then passes the event
 * on. Private calls get a CallSTerminateMessage with reason, media type, a formatted duration and
 * a direction, inserted as outgoing or incoming depending on who invited. Group calls get a
 * MultiCallEndMessage inserted under the caller's id. Other conversation types and sessions with
 * an empty inviter id insert nothing, but the module's static listener is notified in every case.
 */
package app.rong.callback;

import android.text.TextUtils;

import com.dortavio.prinerix.component.RongCallModuleEx;

import io.rong.calllib.RongCallCommon;
import io.rong.calllib.RongCallMissedListener;
import io.rong.calllib.RongCallSession;
import io.rong.calllib.message.CallSTerminateMessage;
import io.rong.calllib.message.MultiCallEndMessage;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Inserts a call-end record into the private or group conversation of a missed call,
 * then forwards the event to the module's registered missed-call listener.
 */
public class RongCallMissedHandler implements RongCallMissedListener {
    public final RongCallModuleEx module;

    public RongCallMissedHandler(RongCallModuleEx module) {
        this.module = module;
    }
    public void onRongCallMissed(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason) {
        if(!TextUtils.isEmpty(callSession.getInviterUserId())) {
            // The end time becomes the message timestamp; a session reporting 0 falls back to the
            // start time, which also makes the duration 0.
            long callTime = callSession.getEndTime();
            if(callTime == 0L) {
                callTime = callSession.getStartTime();
            }
            CallSTerminateMessage callSTerminateMessage;
            String direction;
            if(callSession.getConversationType() == Conversation.ConversationType.PRIVATE) {
                callSTerminateMessage = new CallSTerminateMessage();
                callSTerminateMessage.setReason(reason);
                callSTerminateMessage.setMediaType(callSession.getMediaType());
                // call duration in seconds, shown as h:mm:ss or mm:ss
                long time2 = (callTime - callSession.getStartTime())/1000;
                String time;
                // Example: 3725 s is at least an hour and gives "1:02:05"; 125 s gives "02:05"; 0
                // s gives "00:00".
                if(time2 >= 3600) {
                    time = String.format("%d:%02d:%02d", time2/3600, time2%3600/60, time2%60);
                }
                else {
                    // Below 3600 the %3600 step changes nothing, so the minutes are simply
                    // time2/60.
                    time = String.format("%02d:%02d", time2%3600/60, time2%60);
                }
                callSTerminateMessage.setExtra(time);

                String calleeId = callSession.getInviterUserId();
                // The inviter being the local user marks the call as outgoing (MO); otherwise it
                // is incoming (MT) with the inviter as sender.
                if(calleeId.equals(callSession.getSelfUserId())) {
                    direction = "MO";
                    callSTerminateMessage.setDirection(direction);
                    RongIM.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), Message.SentStatus.SENT, callSTerminateMessage, callTime, null);
                } else {
                    direction = "MT";
                    callSTerminateMessage.setDirection(direction);
                    // A received status built from 0 has no status flags set.
                    Message.ReceivedStatus receivedStatus = new Message.ReceivedStatus(0);
                    RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, callSession.getTargetId(), calleeId, receivedStatus, callSTerminateMessage, callTime, null);
                }
            } else if(callSession.getConversationType() == Conversation.ConversationType.GROUP) {
                MultiCallEndMessage callEndMessage = new MultiCallEndMessage();
                callEndMessage.setReason(reason);
                // Only audio and video are mapped between the two SDK enums; any other media type
                // leaves the message's media type unset.
                if(callSession.getMediaType() == RongCallCommon.CallMediaType.AUDIO) {
                    callEndMessage.setMediaType(RongIMClient.MediaType.AUDIO);
                } else if(callSession.getMediaType() == RongCallCommon.CallMediaType.VIDEO) {
                    callEndMessage.setMediaType(RongIMClient.MediaType.VIDEO);
                }
                // Group records use the caller, not the inviter, as sender, and keep the session's
                // own conversation type.
                RongIM.getInstance().insertMessage(callSession.getConversationType(), callSession.getTargetId(), callSession.getCallerUserId(), callEndMessage, callTime, null);
            }
        }
        // Runs whether or not a record was inserted, after the insert calls have been issued.
        if(RongCallModuleEx.getListener() != null) {
            RongCallModuleEx.getListener().onRongCallMissed(callSession, reason);
        }
    }
}
