// Stand-in for the RongCloud call SDK's RongCallMissedListener: a call that ended unanswered.
package io.rong.calllib;

public interface RongCallMissedListener {
    void onRongCallMissed(RongCallSession callSession, RongCallCommon.CallDisconnectedReason reason);
}
