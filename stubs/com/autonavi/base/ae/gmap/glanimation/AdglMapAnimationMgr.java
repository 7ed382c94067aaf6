// Stand-in for the AMap 3D map's animation manager: only its listener type is used here.
package com.autonavi.base.ae.gmap.glanimation;

import com.amap.api.maps.AMap;

public class AdglMapAnimationMgr {
    public interface MapAnimationListener {
        void a(AMap.CancelableCallback callback);
    }
}
