// Stand-in for the AMap 3D map's native GL overlay handle (plain stand-in): j() whether it is
// live, k() releases it.
package com.autonavi.base.ae.gmap.gloverlay;

public class GLOverlay {
    private boolean live = true;

    public boolean j() {
        return live;
    }

    public void k() {
        live = false;
    }
}
