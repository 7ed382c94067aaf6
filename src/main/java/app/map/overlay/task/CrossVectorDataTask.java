/*
 * Runs a guarded two-step call on a CrossVectorOverlay using the row and column captured at
 * construction. Every run rereads the overlay's state, so nothing happens while overlay.a is null,
 * its j() is false, or CrossVectorOverlay.a returns null or an object whose c() is true.
 */
package app.map.overlay.task;

import com.amap.api.mapcore.util.hn;
import com.autonavi.base.ae.gmap.gloverlay.CrossVectorOverlay;

/**
 * Passes data to the cross vector overlay once the map is ready.
 */
public class CrossVectorDataTask implements Runnable {
    private final CrossVectorOverlay overlay;
    private final int row;
    private final int column;

    public CrossVectorDataTask(CrossVectorOverlay overlay, int row, int column){
        this.overlay = overlay;
        this.row = row;
        this.column = column;
    }

    @Override
    public void run() {
        try {
            // Checked left to right, so j() is only called once overlay.a is non-null.
            if(this.overlay.a != null && this.overlay.a.j()) {
                if(CrossVectorOverlay.a(this.overlay) != null && !CrossVectorOverlay.a(this.overlay).c()) {
                    // The two-argument a(row, column) always runs before the no-argument a().
                    CrossVectorOverlay.a(this.overlay).a(this.row, this.column);
                    CrossVectorOverlay.a(this.overlay).a();
                }
            }
        } catch (Throwable e) {
            // Any Throwable, Errors included, is handed to hn.c with these two tag strings and
            // does not leave run().
            hn.c(e, "CrossVectorOverlay", "setData");
        }

    }
}
