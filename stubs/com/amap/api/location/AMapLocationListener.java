// Stand-in for AMap location's AMapLocationListener: receives each fix (or failure).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
