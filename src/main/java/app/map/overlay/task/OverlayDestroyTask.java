/*
 * Tears down a BaseMapOverlay, and does nothing at all when overlay.b() returns null.
 */
package app.map.overlay.task;

import com.autonavi.amap.mapcore.interfaces.IAMap;
import com.autonavi.base.ae.gmap.gloverlay.BaseMapOverlay;

/**
 * Detaches the overlay from the map engine and clears its reference.
 */
public class OverlayDestroyTask implements Runnable {
    private final BaseMapOverlay overlay;

    public OverlayDestroyTask(BaseMapOverlay overlay){
        this.overlay = overlay;
    }

    @Override
    public void run() {
        if(this.overlay.b() != null) {
            IAMap map = this.overlay.d;
            // Engine removal is skipped when d is null or the map is not loaded, but b().k() and
            // clearing a still happen.
            if (map != null && map.isMaploaded()) {
                this.overlay.d.removeEngineGLOverlay(this.overlay);
            }

            this.overlay.b().k();
            // a is cleared only after k() has been called.
            this.overlay.a = null;
        }
    }
}
