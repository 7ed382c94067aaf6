/*
 * Runs a loader's request step unless the engine's v flag is set, reports any Throwable through
 * hn.c and er.a, and then wakes one thread waiting on the loader's monitor.
 */
package map.engine;

import com.amap.api.mapcore.util.er;
import com.amap.api.mapcore.util.hn;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.amap.mapcore.maploader.AMapLoader;

public class MapLoadRunnable implements Runnable {

    public final GLMapEngine engine;
    public final AMapLoader loader;

    public MapLoadRunnable(GLMapEngine engine, AMapLoader loader) {
        this.engine = engine;
        this.loader = loader;
    }

    @Override
    public void run() {
        try {
            // The finally block still runs on this early return, so a waiter is woken even when no
            // request is made.
            if (engine.v) {
                return;
            }
            if (loader != null) {
                loader.b();
            }

        } catch (Throwable e) {
            hn.c(e, "download Thread", "AMapLoader doRequest");
            er.a(e);

        } finally {
            // wake up whoever waits on the loader, once
            if (loader != null && !loader.i) {
                synchronized (loader) {
                    // Rechecked under the lock since another thread may set i after the first
                    // check; setting it keeps notify to one call.
                    if (!loader.i) {
                        loader.notify();
                        loader.i = true;
                    }
                }
            }
        }
    }
}
