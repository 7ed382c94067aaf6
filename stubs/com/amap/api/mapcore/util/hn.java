// Stand-in for an AMap map-core log helper (obfuscated hn.c): logs the throwable with its class
// and method names.
package com.amap.api.mapcore.util;

import android.util.Log;

public class hn {
    public static void c(Throwable t, String className, String method) {
        Log.w("AMapCore", className + "." + method, t);
    }
}
