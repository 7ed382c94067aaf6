// Stand-in for the AMap 3D map's native overlay layer (a renderer; plain stand-in). Every call
// (obfuscated names) is kept per overlay name, in order, so its state can be read back.
package com.autonavi.base.amap.mapcore;

import android.graphics.Bitmap;

import com.amap.api.maps.model.BaseOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AMapNativeGlOverlayLayer {
    private final Map<String, List<String>> calls = new LinkedHashMap<>();
    private MapConfig mapConfig;
    private Float level;

    private synchronized void record(String name, String call) {
        List<String> list = calls.get(name);
        if (list == null) {
            list = new ArrayList<>();
            calls.put(name, list);
        }
        list.add(call);
    }

    public void a(String name) {
        record(name, "a");
    }

    public void a(MapConfig config, Float level) {
        this.mapConfig = config;
        this.level = level;
    }

    public void a(String name, BaseOptions options) {
        record(name, "add " + options);
    }

    public void a(String name, int[] values) {
        record(name, "a " + Arrays.toString(values));
    }

    public void a(String name, Bitmap bitmap, String extra) {
        record(name, "bitmap " + extra);
    }

    public void a(String name, Integer x, Integer y, Integer width) {
        record(name, "a " + x + "," + y + "," + width);
    }

    public void a(String name, String f1, String f2, String f3) {
        record(name, "a " + f1 + "," + f2 + "," + f3);
    }

    public void b(String name, BaseOptions options) {
        record(name, "update " + options);
    }

    public void c(String name) {
        record(name, "c");
    }

    public void d(String name) {
        record(name, "remove");
    }
}
