// Stand-in for the AMap 3D map's AMap (a map renderer; plain stand-in): only its nested
// CancelableCallback, which animations report to, is used here.
package com.amap.api.maps;

public final class AMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
