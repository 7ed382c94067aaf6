/*
 * Keeps a layer, an overlay name and an int array, and on run() passes the name and array to
 * layer.a.
 */
package app.map.layer.task;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#a(String, int[])}.
 */
public class NativeLayerIntArrayTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String overlay;
    /**
     * The array itself is held, not a copy, so writes to it before run() reach layer.a.
     */
    private final int[] index;

    public NativeLayerIntArrayTask(AMapNativeGlOverlayLayer layer, String overlay, int[] index){
        this.layer = layer;
        this.overlay = overlay;
        this.index = index;
    }

    @Override
    public void run() {
        this.layer.a(this.overlay, this.index);
    }
}
