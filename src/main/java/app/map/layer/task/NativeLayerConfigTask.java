/*
 * Captures a layer, a MapConfig and a Float, then on each run() forwards the config and level to
 * layer.a.
 */
package app.map.layer.task;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;
import com.autonavi.base.amap.mapcore.MapConfig;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#a(MapConfig, Float)}.
 */
public class NativeLayerConfigTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final MapConfig config;
    /**
     * Boxed, so a null level is stored and forwarded without being unboxed here.
     */
    private final Float level;

    public NativeLayerConfigTask(AMapNativeGlOverlayLayer layer, MapConfig config, Float level){
        this.layer = layer;
        this.config = config;
        this.level = level;
    }

    @Override
    public void run() {
        this.layer.a(this.config, this.level);
    }
}
