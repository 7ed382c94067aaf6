package com.dortavio.prinerix.utils;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click within MIN_CLICK_DELAY_TIME of the previous accepted one counts as
 * a double click. One clock is shared by every caller.
 */
public class NoDoubleClickUtils {

    public static final long MIN_CLICK_DELAY_TIME = 500;

    /**
     * Time of the last accepted click; far in the past until the first one.
     */
    public static long lastClickTime = Long.MIN_VALUE / 2;

    /**
     * True when this click comes too soon after the last accepted one; otherwise it is accepted
     * and its time kept.
     */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
