/*
 * Holds a layer and one string value, and on each run() calls layer.a(value) with the value
 * captured at construction.
 */
package app.map.layer.task;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#a(String)}.
 */
public class NativeLayerStringCallbackTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String value;

    public NativeLayerStringCallbackTask(AMapNativeGlOverlayLayer layer, String value){
        this.layer = layer;
        this.value = value;
    }

    @Override
    public void run() {
        this.layer.a(this.value);
    }
}
