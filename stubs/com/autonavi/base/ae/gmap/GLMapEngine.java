// Stand-in for the AMap 3D map's GLMapEngine (native renderer; plain stand-in that keeps state).
// Obfuscated names kept: v (destroyed), a(engine) native handle, a(handle, flag) sets the
// engine's flag, a(engine, callback) records a finished animation callback.
package com.autonavi.base.ae.gmap;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class GLMapEngine {
    private static long nextHandle = 1;
    private static final java.util.Map<Long, Integer> FLAGS = new java.util.HashMap<>();

    /** Whether the engine is destroyed (obfuscated name kept). */
    public boolean v;
    private final long handle;
    private final List<AMap.CancelableCallback> finishedCallbacks = new ArrayList<>();

    public GLMapEngine() {
        synchronized (GLMapEngine.class) {
            handle = nextHandle++;
        }
    }

    public static long a(GLMapEngine engine) {
        return engine.handle;
    }

    public static void a(long handle, int flag) {
        synchronized (GLMapEngine.class) {
            FLAGS.put(handle, flag);
        }
    }

    public static void a(GLMapEngine engine, AMap.CancelableCallback callback) {
        engine.finishedCallbacks.add(callback);
    }
}
