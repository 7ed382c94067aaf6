/*
 * Delivers onFinish to an AMap.CancelableCallback when run, printing any Throwable from it,
 * including the NullPointerException a null callback would cause.
 */
package map.engine;

import com.amap.api.maps.AMap;
import com.autonavi.base.ae.gmap.GLMapEngine;

public class FinishCallbackRunnable implements Runnable {

    public final GLMapEngine engine;
    public final AMap.CancelableCallback callback;

    public FinishCallbackRunnable(GLMapEngine engine, AMap.CancelableCallback callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            callback.onFinish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
