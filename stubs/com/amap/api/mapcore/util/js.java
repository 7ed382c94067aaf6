// Stand-in for an AMap map-core thread task (obfuscated js): run() calls runTask() and logs any
// throwable.
package com.amap.api.mapcore.util;

public abstract class js implements Runnable {
    public abstract void runTask();

    @Override
    public final void run() {
        try {
            runTask();
        } catch (Throwable t) {
            hn.c(t, "ThreadTask", "run");
        }
    }
}
