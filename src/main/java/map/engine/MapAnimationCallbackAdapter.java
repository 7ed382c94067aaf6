/*
 * Implements AdglMapAnimationMgr.MapAnimationListener by handing each callback it receives,
 * together with the engine, to the static GLMapEngine.a.
 */
package map.engine;

import com.amap.api.maps.AMap;
import com.autonavi.base.ae.gmap.GLMapEngine;
import com.autonavi.base.ae.gmap.glanimation.AdglMapAnimationMgr;

public class MapAnimationCallbackAdapter implements AdglMapAnimationMgr.MapAnimationListener {

    public final GLMapEngine engine;

    public MapAnimationCallbackAdapter(GLMapEngine engine) {
        this.engine = engine;
    }

    @Override
    public void a(AMap.CancelableCallback callback) {
        GLMapEngine.a(engine, callback);
    }
}
