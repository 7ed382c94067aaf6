/*
 * Captures a layer and a name so that layer.d(name) can be called later, once for each time run()
 * is invoked.
 */
package app.map.layer.task;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#d(String)}.
 */
public class NativeLayerStringTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String name;

    public NativeLayerStringTask(AMapNativeGlOverlayLayer layer, String name){
        this.layer = layer;
        this.name = name;
    }

    @Override
    public void run() {
        this.layer.d(this.name);
    }
}
