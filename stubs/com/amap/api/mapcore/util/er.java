// Stand-in for an AMap map-core error reporter (obfuscated er.a): logs the throwable.
package com.amap.api.mapcore.util;

import android.util.Log;

public class er {
    public static void a(Throwable t) {
        Log.w("AMapCore", "error", t);
    }
}
