// Stand-in for the AMap 3D map's BaseMapOverlay (plain stand-in). Obfuscated names kept: a the
// native overlay (b() returns it), d the map it is on.
package com.autonavi.base.ae.gmap.gloverlay;

import com.autonavi.amap.mapcore.interfaces.IAMap;

public class BaseMapOverlay {
    public GLOverlay a = new GLOverlay();
    public IAMap d;

    public GLOverlay b() {
        return a;
    }
}
