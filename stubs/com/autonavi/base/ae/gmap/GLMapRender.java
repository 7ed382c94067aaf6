// Stand-in for the AMap 3D map's GLMapRender (plain stand-in): n is the map it renders, a(r)
// whether rendering is paused.
package com.autonavi.base.ae.gmap;

import com.autonavi.amap.mapcore.interfaces.IAMap;

public class GLMapRender {
    /** The map (obfuscated name kept). */
    public IAMap n;
    private boolean paused;

    public static boolean a(GLMapRender render) {
        return render.paused;
    }
}
