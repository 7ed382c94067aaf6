/*
 * Captures a layer, a name and a BaseOptions, and on run() calls layer.b(name, baseOptions). It
 * matches NativeLayerStringOptionsTask except that it calls b instead of a.
 */
package app.map.layer.task;

import com.amap.api.maps.model.BaseOptions;
import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#b(String, BaseOptions)}.
 */
public class NativeLayerStringOptionsCallTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String name;
    private final BaseOptions baseOptions;

    public NativeLayerStringOptionsCallTask(AMapNativeGlOverlayLayer layer, String name, BaseOptions baseOptions){
        this.layer = layer;
        this.name = name;
        this.baseOptions = baseOptions;
    }

    @Override
    public void run() {
        this.layer.b(this.name, this.baseOptions);
    }
}
