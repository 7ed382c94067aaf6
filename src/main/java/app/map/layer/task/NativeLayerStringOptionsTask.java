/*
 * Captures a layer, a name and a BaseOptions, and on run() calls layer.a(name, baseOptions). It
 * matches NativeLayerStringOptionsCallTask except that it calls a instead of b.
 */
package app.map.layer.task;

import com.amap.api.maps.model.BaseOptions;
import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#a(String, BaseOptions)}.
 */
public class NativeLayerStringOptionsTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String name;
    private final BaseOptions baseOptions;

    public NativeLayerStringOptionsTask(AMapNativeGlOverlayLayer layer, String name, BaseOptions baseOptions){
        this.layer = layer;
        this.name = name;
        this.baseOptions = baseOptions;
    }

    @Override
    public void run() {
        this.layer.a(this.name, this.baseOptions);
    }
}
