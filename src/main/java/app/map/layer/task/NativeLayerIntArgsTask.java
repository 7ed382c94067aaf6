/*
 * Holds a layer, a name and three Integers, and on run() forwards them to layer.a in the order
 * name, x, y, width.
 */
package app.map.layer.task;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#a(String, Integer, Integer, Integer)}.
 */
public class NativeLayerIntArgsTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String name;
    /**
     * The three values are boxed, so nulls are stored and forwarded without unboxing here.
     */
    private final Integer x;
    private final Integer y;
    private final Integer width;

    public NativeLayerIntArgsTask(AMapNativeGlOverlayLayer layer, String name, Integer x, Integer y, Integer width){
        this.layer = layer;
        this.name = name;
        this.x = x;
        this.y = y;
        this.width = width;
    }

    @Override
    public void run() {
        this.layer.a(this.name, this.x, this.y, this.width);
    }
}
