// Stand-in for the AMap 3D map's AeUtil: a(key, context) prepares the engine's resources; the
// stand-in only records which keys were prepared.
package com.autonavi.base.amap.mapcore;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class AeUtil {
    private static final Set<String> PREPARED = new HashSet<>();

    public static synchronized void a(String key, Context context) {
        PREPARED.add(key);
    }
}
