// Stand-in for AMap location's AMapLocationQualityReport: the conditions a fix was taken under.
package com.amap.api.location;

/**
 * Getters return fixed defaults in this stub, unlike AMap's, which reflects actual device
 * conditions.
 */
public class AMapLocationQualityReport {
    public static final int GPS_STATUS_OK = 0;

    private boolean wifiAble;
    private int gpsStatus = GPS_STATUS_OK;
    private int gpsSatellites;
    private String networkType = "";
    private long netUseTime;

    public boolean isWifiAble() {
        return wifiAble;
    }

    public int getGPSStatus() {
        return gpsStatus;
    }

    public int getGPSSatellites() {
        return gpsSatellites;
    }

    public String getNetworkType() {
        return networkType;
    }

    public long getNetUseTime() {
        return netUseTime;
    }
}
