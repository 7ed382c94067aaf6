// Stand-in for the AMap 3D map's AMapLoader (tile download; plain stand-in). Obfuscated names
// kept: b() runs the request, i is set once waiters were woken.
package com.autonavi.base.amap.mapcore.maploader;

public class AMapLoader {
    /** Whether waiters on this loader were woken (obfuscated name kept). */
    public volatile boolean i;
    private int requests;

    public void b() {
        requests++;
    }
}
