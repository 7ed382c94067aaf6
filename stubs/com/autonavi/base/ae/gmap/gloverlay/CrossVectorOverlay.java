// Stand-in for the AMap 3D map's CrossVectorOverlay (plain stand-in): the navigation cross
// image's data holder, reached through the static a(overlay).
package com.autonavi.base.ae.gmap.gloverlay;

public class CrossVectorOverlay extends BaseMapOverlay {
    public static class CrossData {
        private int row;
        private int column;
        private boolean applied;
        private boolean released;

        public void a(int row, int column) {
            this.row = row;
            this.column = column;
            applied = false;
        }

        /** Applies the data set last. */
        public void a() {
            applied = true;
        }

        /** Whether the data was released. */
        public boolean c() {
            return released;
        }
    }

    private final CrossData data = new CrossData();

    public static CrossData a(CrossVectorOverlay overlay) {
        return overlay.data;
    }
}
