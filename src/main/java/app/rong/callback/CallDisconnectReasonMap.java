/*
 * Lookup table from RongCallCommon.CallDisconnectedReason ordinals to case numbers 1 to 14. It is
 * filled once in a static initializer, so callers can switch on REASON_INDEX[reason.ordinal()]
 * instead of on the enum itself.
 */
package app.rong.callback;

import io.rong.calllib.RongCallCommon;

public class CallDisconnectReasonMap {
    // Maps each disconnect reason's ordinal to a case index (0 when not mapped)
    public static final int[] REASON_INDEX = new int[RongCallCommon.CallDisconnectedReason.values().length];

    static {
        // Each assignment sits in its own try, so a constant missing from the call library at run
        // time raises NoSuchFieldError only for that entry, and the other entries are still filled
        // in.
        try {
            // Example: CANCEL maps to 1, so REASON_INDEX[CANCEL.ordinal()] == 1. The array length
            // equals values().length, so every ordinal is a valid index.
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.CANCEL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.REJECT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.NO_RESPONSE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.BUSY_LINE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.REMOTE_BUSY_LINE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.REMOTE_CANCEL.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.REMOTE_REJECT.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.REMOTE_NO_RESPONSE.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.HANGUP.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.REMOTE_HANGUP.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.NETWORK_ERROR.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.REMOTE_NETWORK_ERROR.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.INIT_VIDEO_ERROR.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            // OTHER_DEVICE_HAD_ACCEPTED gets the highest case, 14; enum constants without an entry
            // here keep the array default.
            REASON_INDEX[RongCallCommon.CallDisconnectedReason.OTHER_DEVICE_HAD_ACCEPTED.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
    }
}
