/*
 * Holds a layer plus four strings and, when run, calls layer.a with name, f1, f2 and f3 in that
 * order. Each run repeats the same call with the same values.
 */
package app.map.layer.task;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#a(String, String, String, String)}.
 */
public class NativeLayerFourStringsTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String name;
    private final String f1;
    private final String f2;
    private final String f3;

    public NativeLayerFourStringsTask(AMapNativeGlOverlayLayer layer, String name, String f1, String f2, String f3){
        this.layer = layer;
        this.name = name;
        this.f1 = f1;
        this.f2 = f2;
        this.f3 = f3;
    }

    @Override
    public void run() {
        this.layer.a(this.name, this.f1, this.f2, this.f3);
    }
}
