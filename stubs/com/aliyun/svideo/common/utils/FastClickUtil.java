// Stand-in for the Aliyun short-video FastClickUtil: true for a click within 500 ms of the previous one.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL = 500;
    private static long lastClickTime = -MIN_INTERVAL;

    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        boolean fast = now - lastClickTime < MIN_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
