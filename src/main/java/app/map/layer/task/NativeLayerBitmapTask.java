/*
 * Captures a layer, a name, a Bitmap and a string, and on each run() passes all four, in that
 * order, to layer.a on whichever thread runs it.
 */
package app.map.layer.task;

import android.graphics.Bitmap;

import com.autonavi.base.amap.mapcore.AMapNativeGlOverlayLayer;

/**
 * Deferred call to {@link AMapNativeGlOverlayLayer#a(String, Bitmap, String)}.
 */
public class NativeLayerBitmapTask implements Runnable {
    private final AMapNativeGlOverlayLayer layer;
    private final String name;
    /**
     * Only the reference is kept, so changes to this Bitmap before run() are what layer.a
     * receives.
     */
    private final Bitmap bitmap;
    private final String string;

    public NativeLayerBitmapTask(AMapNativeGlOverlayLayer layer, String name, Bitmap bitmap, String string){
        this.layer = layer;
        this.name = name;
        this.bitmap = bitmap;
        this.string = string;
    }

    @Override
    public void run() {
        this.layer.a(this.name, this.bitmap, this.string);
    }
}
