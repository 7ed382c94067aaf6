// Stand-in for the AMap 3D map's internal IAMap (map renderer; plain stand-in): what the map's
// engine tasks ask of the map.
package com.autonavi.amap.mapcore.interfaces;

import com.autonavi.base.ae.gmap.gloverlay.BaseMapOverlay;

public interface IAMap {
    int getRenderMode();

    void requestRender();

    boolean isMaploaded();

    void removeEngineGLOverlay(BaseMapOverlay overlay);
}
