/*
 * Captures a layer and a name so that layer.c(name) can be called later, once for each time run()
 * is invoked.
 */
package app.map.layer.task;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#c(String)}.
 */
public class NativeLayerStringCallTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String name;

    public NativeLayerStringCallTask(AMapNativeGlOverlayLayer layer, String name){
        this.layer = layer;
        this.name = name;
    }

    @Override
    public void run() {
        this.layer.c(this.name);
    }
}
