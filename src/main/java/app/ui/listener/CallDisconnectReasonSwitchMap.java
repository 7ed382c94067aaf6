/*
 * Maps call disconnect reasons, by enum ordinal, to case numbers for a switch: HANGUP 1,
 * REMOTE_HANGUP 2, OTHER_DEVICE_HAD_ACCEPTED 3, all others 0.
 */
package app.ui.listener;

import io.rong.calllib.RongCallCommon;

public class CallDisconnectReasonSwitchMap {
    public static final int[] $SwitchMap$io$rong$calllib$RongCallCommon$CallDisconnectedReason = new int[RongCallCommon.CallDisconnectedReason.values().length];

    static {
        // Separate try blocks mean a constant missing from the enum at run time leaves only its
        // own slot at 0.
        try {
            $SwitchMap$io$rong$calllib$RongCallCommon$CallDisconnectedReason[RongCallCommon.CallDisconnectedReason.HANGUP.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$rong$calllib$RongCallCommon$CallDisconnectedReason[RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$io$rong$calllib$RongCallCommon$CallDisconnectedReason[RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
    }
}
